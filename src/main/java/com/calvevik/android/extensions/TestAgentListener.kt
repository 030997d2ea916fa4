/*
 * Adapts the ITestAgent.Listener callbacks to optional Kotlin lambdas, so callers register only
 * the events they need. Each registration method stores one lambda in its matching private field.
 * Each override forwards its arguments to that field's lambda, and does nothing when no lambda is
 * set.
 */
package com.calvevik.android.extensions

import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.agent.ITestAgent
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.result.IResult

class TestAgentListener : ITestAgent.Listener {
  /**
   * Each field holds at most one handler, and null means the event is ignored.
   */
  private var _onAllComplete: ((TestResults?) -> Unit)? = null
  private var _onCancelled: ((TestType) -> Unit)? = null
  private var _onComplete: ((TestType, IResult?) -> Unit)? = null
  private var _onError: ((TestType, IResult?, ErrorCode?) -> Unit)? = null
  private var _onInitialised: ((TestType) -> Unit)? = null
  private var _onProgress: ((TestType, Double, Double) -> Unit)? = null
  private var _onStarted: ((TestType) -> Unit)? = null

  /**
   * Calling a registration method again replaces the earlier handler instead of adding another.
   */
  fun allComplete(listener: (TestResults?) -> Unit) {
    this._onAllComplete = listener
  }

  fun cancelled(listener: (TestType) -> Unit) {
    this._onCancelled = listener
  }

  fun complete(listener: (TestType, IResult?) -> Unit) {
    this._onComplete = listener
  }

  fun error(listener: (TestType, IResult?, ErrorCode?) -> Unit) {
    this._onError = listener
  }

  fun initialised(listener: (TestType) -> Unit) {
    this._onInitialised = listener
  }

  /**
   * The two Doubles reach the handler in the order onProgress receives them: value, then progress.
   */
  fun progress(listener: (TestType, Double, Double) -> Unit) {
    this._onProgress = listener
  }

  fun started(listener: (TestType) -> Unit) {
    this._onStarted = listener
  }

  override fun onAllComplete(results: TestResults?) {
    this._onAllComplete?.invoke(results)
  }

  override fun onCancelled(type: TestType) {
    this._onCancelled?.invoke(type)
  }

  override fun onComplete(type: TestType, result: IResult?) {
    this._onComplete?.invoke(type, result)
  }

  /**
   * Result and error code may be null and are forwarded unchanged.
   */
  override fun onError(
    type: TestType,
    result: IResult?,
    errorCode: ErrorCode?
  ) {
    this._onError?.invoke(type, result, errorCode)
  }

  override fun onInitialised(type: TestType) {
    this._onInitialised?.invoke(type)
  }

  override fun onProgress(
    type: TestType,
    value: Double,
    progress: Double
  ) {
    this._onProgress?.invoke(type, value, progress)
  }

  override fun onStarted(type: TestType) {
    this._onStarted?.invoke(type)
  }
}
