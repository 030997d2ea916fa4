/*
 * Implements IResult with empty callbacks, so both success results and errors are silently
 * ignored.
 */
package com.calvevik.android.response

class ResultResponse<T> : IResult<T> {
    override fun onSuccess(result: T) {

    }

    override fun onError(throwable: Throwable) {

    }
}
