/*
 * The upload test kind has the result key "upload", and its name comes from its class's simple
 * name.
 */
package com.calvevik.android

object UPLOAD: TestType(resultKey = "upload") {
    override val name: String = UPLOAD::class.java.simpleName
}
