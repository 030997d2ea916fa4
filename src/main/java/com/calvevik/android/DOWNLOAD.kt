/*
 * Singleton TestType passing "download" to TestType and overriding name as "DOWNLOAD".
 */
package com.calvevik.android

object DOWNLOAD : TestType("download") {
    override val name = "DOWNLOAD"
}
