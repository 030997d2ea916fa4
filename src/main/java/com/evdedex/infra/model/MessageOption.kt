package com.evdedex.infra.model

/** A quick reply under the welcome message: what it shows and what it sends. */
class MessageOption(val displayText: String, val value: String)
