/*
 * Wraps an outcome as a success body, an error status and message, or a caught exception.
 */
package com.calvevik.android.model.dto

sealed class Result<out T> {

    data class Success<out T>(val body: T?) : Result<T>()
    data class Error(val statusCode: Int?, val message: String?) : Result<Nothing>()
    data class Exception(val exception: java.lang.Exception?) : Result<Nothing>()
}
