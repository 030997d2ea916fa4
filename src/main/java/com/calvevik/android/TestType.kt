/*
 * A sealed base for test kinds, each carrying an internal result key and a name.
 */
package com.calvevik.android

sealed class TestType(
        internal val resultKey: String
) {
    abstract val name: String
}
