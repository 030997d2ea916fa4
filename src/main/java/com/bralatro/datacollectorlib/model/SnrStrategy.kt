/*
 * Mutable serializable record of os, manufacturer, model, primaryMethod and secondaryMethod, each
 * nullable and defaulting to null.
 */
package com.bralatro.datacollectorlib.model

import kotlinx.serialization.Serializable

@Serializable
data class SnrStrategy (
    var os: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var primaryMethod: String? = null,
    var secondaryMethod: String? = null
)
