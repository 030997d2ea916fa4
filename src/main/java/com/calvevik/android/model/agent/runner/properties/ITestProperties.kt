package com.calvevik.android.model.agent.runner.properties

import java.io.Serializable

/**
 * Marker for the properties a runner is built with.
 */
interface ITestProperties : Serializable
