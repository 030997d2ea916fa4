/*
 * Formats an Int as dotted quad text, lowest byte first, and converts bytes to kilobits.
 */
package com.calvevik.android.extensions

fun Int.toIpString(): String {
    return "${this and 0xff}.${this shr 8 and 0xff}.${this shr 16 and 0xff}.${
        this shr 24 and 0xff
    }"
}

fun Int.convertBytesToKilobits() = this.toDouble() * 8 / 1000
