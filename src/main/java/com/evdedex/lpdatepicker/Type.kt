package com.evdedex.lpdatepicker

/** A date picker picks one date or a range. */
enum class Type { SINGLE, RANGE }
