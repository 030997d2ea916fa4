package com.calvevik.android.response

/**
 * Callback for an asynchronous result.
 */
interface IResult<T> {
    fun onSuccess(result: T)
    fun onError(throwable: Throwable)
}
