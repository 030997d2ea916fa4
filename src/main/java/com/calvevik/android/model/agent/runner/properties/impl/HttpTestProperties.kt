/*
 * Carries an HTTP test's host, port, duration, concurrent connection count and update interval as
 * one serializable value.
 */
package com.calvevik.android.model.agent.runner.properties.impl

import com.calvevik.android.model.agent.runner.properties.ITestProperties

import java.io.Serializable

data class HttpTestProperties(
  val host: String?,
  val port: String,
  val duration: String,
  val numConcurrentConnections: Int,
  val updateInterval: Float
) : ITestProperties, Serializable
