/*
 * Reports whether SDK initialization succeeded or failed; the exception may be null.
 */
package com.evdedex.infra.callbacks

interface InitEvdeDexCallBack {
    fun onInitSucceed()

    fun onInitFailed(e: Exception?)
}
