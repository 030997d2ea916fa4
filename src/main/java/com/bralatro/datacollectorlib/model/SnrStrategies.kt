/*
 * Serializable wrapper holding a list of SnrStrategy entries as one object.
 */
package com.bralatro.datacollectorlib.model

import kotlinx.serialization.Serializable

@Serializable
data class SnrStrategies(
    val snrStrategies: List<SnrStrategy>
)
