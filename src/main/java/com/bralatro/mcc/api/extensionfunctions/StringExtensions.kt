package com.bralatro.mcc.api.extensionfunctions

import com.bralatro.mcc.api.tools.BralatroTools

/** Hex SHA-256 of this string, upper case when asked. */
fun String.asSha256Hash(upperCase: Boolean): String? = BralatroTools.sha256Hash(this, upperCase)
