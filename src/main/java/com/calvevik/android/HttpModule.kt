/*
 * Provides the HTTP download and upload tests as runner factories bound to an
 * IHttpNativeInteractor. Each factory method captures the given HttpTestProperties and returns a
 * RunnerFactoryImpl whose create builds the matching runner from a descriptor, casting between the
 * generic and concrete type parameters. The companion holds a lazily built singleton over a
 * default HttpNativeInteractor and a properties builder with defaults from ValuesProviderSDK. It
 * also loads the native library once, when the companion is initialised, and records success in
 * nativeLibraryLoaded.
 */
package com.calvevik.android

import android.util.Log
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.impl.DownloadTestRunner
import com.calvevik.android.model.agent.runner.impl.UploadTestRunner
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.agent.runner.properties.impl.HttpTestProperties
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.interactor.IHttpNativeInteractor
import com.calvevik.android.model.interactor.impl.HttpNativeInteractor
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.android.values.ValuesProviderSDK
import kotlin.jvm.JvmStatic

/**
 * The public constructor accepts any interactor; the private one backs the singleton.
 */
class HttpModule(val nativeInteractor : IHttpNativeInteractor) : IModule {

    private constructor() : this(HttpNativeInteractor())

    override val tests = listOf(
        DOWNLOAD,
        UPLOAD
    )

    fun download(properties : HttpTestProperties): IRunnerFactory<TestType, ITestProperties, IResult> {
        return object : RunnerFactoryImpl<TestType, ITestProperties, IResult>(
            testType = DOWNLOAD,
            testTarget = TestTarget.INTERNET,
            props = properties
        ) {
            /**
             * The casts are unchecked: type arguments are erased, so at runtime only the
             * TestDescriptor and IRunner classes are checked, not their type parameters.
             */
            override fun create(
                descriptor: TestDescriptor<TestType, IResult>
            ): IRunner<TestType, ITestProperties, IResult> =
                @Suppress("UNCHECKED_CAST")
                (DownloadTestRunner(nativeInteractor, descriptor as TestDescriptor<DOWNLOAD, HttpResult>, properties) as IRunner<TestType, ITestProperties, IResult>)
        }
    }

    /**
     * Same shape as download, with UPLOAD and UploadTestRunner; props and the runner both receive
     * the same properties argument.
     */
    fun upload(properties : HttpTestProperties): IRunnerFactory<TestType, ITestProperties, IResult> {
        return object : RunnerFactoryImpl<TestType, ITestProperties, IResult>(
            testType = UPLOAD,
            testTarget = TestTarget.INTERNET,
            props = properties
        ) {
            @Suppress("UNCHECKED_CAST")
            override fun create(descriptor: TestDescriptor<TestType, IResult>) =
                UploadTestRunner(nativeInteractor, descriptor as TestDescriptor<UPLOAD, HttpResult>, properties) as IRunner<TestType, ITestProperties, IResult>
        }
    }

    companion object {
        val TAG = "HttpModule"

        @get:JvmName("lazyInstance")
        private val instance: HttpModule by lazy {
            HttpModule()
        }

        @JvmStatic
        fun properties(
            host: String,
            port: String = "80",
            duration: String = "5",
            numConcurrentConnections: Int = ValuesProviderSDK.numConcurrentConnections(),
            updateIntervalSecs: Float = ValuesProviderSDK.reportUpdateIntervalSecs()
        ): HttpTestProperties {
            return HttpTestProperties(
                host = host,
                port = port,
                duration = duration,
                numConcurrentConnections = numConcurrentConnections,
                updateInterval = updateIntervalSecs
            )
        }

        @JvmStatic
        fun getInstance(): HttpModule = instance

        /** False where the native library could not be loaded; the interactor then runs its stand-in. */
        internal var nativeLibraryLoaded = false

        /**
         * Runs once, when the companion is initialised together with the HttpModule class, so the
         * load is attempted before any companion member is used.
         */
        init {
            val start = System.currentTimeMillis()
            loadNativeLibrary()
            val end = System.currentTimeMillis()
            val timeTaken = end - start
            Log.i(TAG, "Time taken to load library: ${timeTaken}ms")
        }

        private fun loadNativeLibrary() {
            // Throwable rather than Exception is caught, because a failed System.loadLibrary
            // throws UnsatisfiedLinkError, which is an Error.
            try {
                System.loadLibrary("dead04")
                nativeLibraryLoaded = true
                Log.i(TAG, "calvevik-native-lib-http library loaded.")
            } catch (t: Throwable) {
                // A failed load leaves nativeLibraryLoaded false.
            }
        }
    }
}
