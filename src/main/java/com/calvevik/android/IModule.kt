package com.calvevik.android

/**
 * A test module and the test types it offers.
 */
interface IModule {
    val tests: List<TestType>
}
