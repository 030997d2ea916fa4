/*
 * Builds a TestAgentListener from a lambda block and sets it as the agent's listener.
 */
package com.calvevik.android.extensions

import com.calvevik.android.model.agent.ITestAgent

fun ITestAgent.listener(init: TestAgentListener.() -> Unit) {
  val listener = TestAgentListener()
  listener.init()
  this.listener = listener
}
