/*
 * Runs a hub speed test through AWS AppSync in two phases: a token exchange, then the test itself.
 * getAWSExchangeToken validates the input, stores the context and hub details, and sends an
 * exchange-tokens query on an API-key client; the returned session credentials are kept on the
 * shared instance. getAWSSpeedTestResult must come after a successful exchange: it builds an
 * IAM-signed client from those credentials, subscribes to speed-test status changes for the hub's
 * line, and then fires the trigger mutation. Subscription responses move progress through 40, 60
 * and 80, then parse the UDP or TCP result into one completion callback. Two atomic flags, stopped
 * and completed, are shared by the callbacks, the stop path and the error handlers to drop late
 * responses and suppress repeat terminal callbacks.
 */
package com.bt.wifi_module.awsspeedtest

import android.content.Context
import android.util.Log
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.ExchangeTokensQuery
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.OnSpeedTestChangesSubscription
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.TriggerSpeedTestMutation
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.ClientName
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.CreateSpeedTestInput
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.HubTestType
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.MobileServiceHeader
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Status
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.TokensInput
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import kotlin.jvm.Volatile

/**
 * Holds all per-run state in mutable fields. One instance is meant to serve both the token
 * exchange and the later speed test, because the second phase reads what the first one stored.
 */
class AWSManager {

    /**
     * Set only by onExchangeTokenSuccess. It is read when the IAM client is built and when
     * customerAtHome is copied into results.
     */
    private var credentials: ExchangeTokensQuery.ExchangeTokens? = null
    /**
     * Stored by getAWSExchangeToken and force-unwrapped by both client builders, so it must be set
     * before either phase runs.
     */
    private var context: Context? = null
    private var hubInfo: HubInfo? = null
    private var hubSpeedTestConfig: HubSpeedTestConfig? = null
    private var exchangeTokenListener: AWSExchangeTokenListener? = null
    private var speedTestError: AWSSpeedTestError? = null
    private var awsSpeedTestListener: AWSSpeedTestListener? = null
    private var hubType: HubType? = null
    private var environment: SpeedtestEnv? = null
    /**
     * The live status subscription. It is non-null from the first subscribe onwards and is never
     * reset to null, so stopHubSpeedTest and cancelSubscriptionWatcher treat any earlier
     * subscription as active.
     */
    private var subcriptionWatcher: AppSyncSubscriptionCall<OnSpeedTestChangesSubscription.Data>? = null
    /**
     * True once a terminal outcome (result, error or stop) has been handled for the current run.
     * getAWSSpeedTestResult resets it, and getAndSet is used where only the first terminal path
     * may report.
     */
    @Volatile
    private var isHubSpeedTestCompleted = AtomicBoolean(false)
    /**
     * Set before the watcher is cancelled. Responses that are already queued see it at the top of
     * onResponse and return without calling the listener.
     */
    @Volatile
    private var isSpeedTestStoped = AtomicBoolean(false)
    /**
     * API-key client used only for the exchange-tokens query. It is rebuilt on every
     * requestExchangeToken call.
     */
    private var publicAwsAppSyncClient: AWSAppSyncClient? = null
    /**
     * IAM client built from the exchanged credentials. The subscription and the trigger both
     * return silently while it is null.
     */
    private var privateAwsAppSyncClient: AWSAppSyncClient? = null


    companion object {

        const val TAG = "AWSManager"
        /**
         * Created lazily on the first getInstance call and then reused, so fields persist between
         * calls from different callers.
         */
        private var instance: AWSManager? = null

        @JvmStatic
        fun getInstance(): AWSManager {
            if (instance == null) {
                instance = AWSManager()
            }
            return instance!!
        }
    }

    /**
     * The listener is stored first so that every later progress, error and completion callback of
     * this run reaches it. Both flags are reset so that a previous run's stop or completion does
     * not suppress this one. hubSpeedFlutterParams is not read here.
     */
    fun getAWSSpeedTestResult(
            hubSpeedFlutterParams: HubSpeedFlutterParams?,
            speedTestCompleteListener: AWSSpeedTestListener
    ) {
        isHubSpeedTestCompleted.set(false)
        isSpeedTestStoped.set(false)
        this.awsSpeedTestListener = speedTestCompleteListener
        speedTestCompleteListener?.onSpeedTestInProgress(ResultType.inProgress, 20)
        // Without exchanged credentials no new private client is built. If none was built before,
        // the subscription and the trigger both return early and the listener only ever receives
        // progress 20.
        if (credentials != null) {
            privateAuthentication(credentials = credentials!!, context = context!!)
        }
        // The subscription is opened before the trigger mutation so that status changes caused by
        // the trigger already have a watcher to arrive on.
        speedTestSubscription()
        speedTestTriggerCall()
    }

    /**
     * Builds privateAwsAppSyncClient from the exchanged session credentials and reports progress
     * 30. A builder exception is reported to the speed-test listener with code 1104, and the
     * previous client value is kept.
     */
    private fun privateAuthentication(
            credentials: ExchangeTokensQuery.ExchangeTokens,
            context: Context,
    ) {


        this.awsSpeedTestListener?.onSpeedTestInProgress(ResultType.inProgress, 30)
        // JSON AppSync configuration with named sections. Each section gives an endpoint, a
        // region, an auth mode and a client database prefix. AWSConfiguration uses the section
        // whose name matches defaultKey.
        val cfg = JSONObject("{\n" +
                "    'UserAgent': 'aws-amplify-cli/0.1.0',\n" +
                "    'Version': '1.0',\n" +
                "    'IdentityManager': {\n" +
                "        'Default': {},\n" +
                "        'SH2': {},\n" +
                "        'SH3': {}\n" +
                "    },\n" +
                "    'AppSync': {\n" +
                "        'Default': {\n" +
                "            'ApiUrl': 'https://speedtest-prod.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'API_KEY',\n" +
                "            'ApiKey': 'YOUR_PROD_API_KEY',\n" +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_API_KEY'\n" +
                "        },\n" +
                "        'Production': {\n" +
                "            'ApiUrl': 'https://speedtest-prod.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'API_KEY',\n" +
                "            'ApiKey': 'YOUR_PROD_API_KEY',\n" +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_API_KEY'\n" +
                "        },\n" +
                "        'Production_IAM': {\n" +
                "            'ApiUrl': 'https://speedtest-prod.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'AWS_IAM',\n" +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_AWS_IAM'\n" +
                "        },\n" +
                "        'Development': {\n" +
                "            'ApiUrl': 'https://speedtest-dev.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'API_KEY',\n" +
                "            'ApiKey': 'YOUR_DEV_API_KEY',\n" +
                "            'ClientDatabasePrefix': 'dev-speedtest-SpeedTestApi-euwe1_API_KEY'\n" +
                "        },\n" +
                "        'Development_IAM': {\n" +
                "            'ApiUrl': 'https://speedtest-dev.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'AWS_IAM',\n" +
                "            'ClientDatabasePrefix': 'dev-speedtest-SpeedTestApi-euwe1_AWS_IAM'\n" +
                "        }\n" +
                "    }\n" +
                "}\n")
        // Picks the IAM section for the current environment, for example PROD gives
        // "Production_IAM" and a null environment gives "Default".
        val defaultKey = getAWSEndPointKey(AwsAuthMode.IAM);
        val awsConfiguration = AWSConfiguration(
            cfg,
            defaultKey
        )


        try {
            privateAwsAppSyncClient = AWSAppSyncClient.builder()
                .context(context)
                .awsConfiguration(awsConfiguration)
                .credentialsProvider(object : AWSCredentialsProvider {
                    override fun getCredentials(): AWSCredentials {
                        val acKeyID = credentials.AccessKeyId()
                        val secretKey = credentials.SecretAccessKey()
                        val sessionToken = credentials.SessionToken()
                        return BasicSessionCredentials(acKeyID, secretKey, sessionToken)
                    }

                    // refresh only logs. New credentials come only from another token exchange
                    // followed by another getAWSSpeedTestResult call.
                    override fun refresh() {
                        Log.d(TAG, "Response: ".plus("late api calls ")
                                .plus("Exception: "))
                    }
                })
                .build()

        } catch (e: Exception) {
            // Sets speedTestError so that the listener callback below can force-unwrap it.
            speedTestError = AWSSpeedTestError("private authentication failure", 1104)
            awsSpeedTestListener?.onSpeedTestError(ResultType.failure, speedTestError!!)
        }
    }


    /**
     * Subscribes to status changes for the hub's line (rbsId) and turns each status into a
     * listener callback. A null client or a null rbsId returns without any callback.
     */
    private fun speedTestSubscription() {
        if (privateAwsAppSyncClient == null) {
            return
        }

        // Without a line id there is nothing to subscribe to
        val subscription = hubInfo?.rbsId?.let { OnSpeedTestChangesSubscription.builder().line(it).build() } ?: return

        // The call is stored before execute so that stop and cancel paths can reach it while
        // responses are still arriving.
        this.subcriptionWatcher = privateAwsAppSyncClient?.subscribe(subscription)
        this.subcriptionWatcher?.execute(object : AppSyncSubscriptionCall.Callback<OnSpeedTestChangesSubscription.Data?> {
            override fun onResponse(response: Response<OnSpeedTestChangesSubscription.Data?>) {

                val status = response.data()?.onSpeedTestChanges()?.status()
                Log.d(TAG, "speedTestSubscription() onResponse()- watcher status is $status")

                // Set by cancelSubscriptionWatcher or stopHubSpeedTest. This drops responses that
                // were delivered after the subscription was cancelled.
                if (isSpeedTestStoped.get()) {
                    Log.d(TAG, "speedTestSubscription() speed test is already Stopped")
                    return
                }

                // Locks on the anonymous callback object, so status handling is serialized only
                // among responses of this subscription.
                synchronized(this) {
                    when (status) {
                        Status.PENDING_HUB_TRIGGERING -> {
                            awsSpeedTestListener?.onSpeedTestInProgress(ResultType.inProgress, 40)
                        }

                        Status.IN_PROGRESS -> {
                            awsSpeedTestListener?.onSpeedTestInProgress(ResultType.inProgress, 60)
                        }

                        // The watcher is cancelled first, which also sets the stopped flag, so
                        // later responses are ignored. The completed check then makes sure the
                        // result is parsed and reported at most once.
                        Status.SUCCESS -> {
                            cancelSubscriptionWatcher()
                            if (!isHubSpeedTestCompleted.get()) {
                                isHubSpeedTestCompleted.set(true)

                                awsSpeedTestListener?.onSpeedTestInProgress(ResultType.inProgress, 80)
                                // Matches the trigger: high-speed hubs run a UDP test and read
                                // UDPTestResult, all others read TCPTestResult. If the chosen
                                // result is null, only progress 80 is reported.
                                if (hubInfo != null && hubInfo!!.isHighSpeed) {
                                    response.data()?.onSpeedTestChanges()?.UDPTestResult()?.let {
                                        parseAWSSpeedTestResponse(
                                            it
                                        )
                                    };
                                } else {
                                    response.data()?.onSpeedTestChanges()?.TCPTestResult()?.let {
                                        parseAWSSpeedTestResponse(
                                            it
                                        )
                                    };
                                }
                            }
                        }

                        Status.ERROR -> {
                            cancelSubscriptionWatcher()
                            awsSpeedTestListener?.onSpeedTestInProgress(ResultType.failure, 100)

                            val errorMsg = response.data()?.onSpeedTestChanges()?.hubError()?.message()
                            // When the hub error or its message is missing, the string template
                            // turns null into the text "null" and reports it with code 1110.
                            speedTestError = AWSSpeedTestError("$errorMsg", 1110)
                            awsSpeedTestListener?.onSpeedTestError(ResultType.failure, speedTestError!!)
                            isHubSpeedTestCompleted.set(true)
                        }

                        else -> {
                            // This branch also handles a null status, for example a response with
                            // no data, and reports code 1107.
                            Log.d(TAG, "Unknown Status")
                            speedTestError = AWSSpeedTestError("AWS Subscription general error", 1107)
                            awsSpeedTestListener?.onSpeedTestError(ResultType.failure, speedTestError!!)
                            isHubSpeedTestCompleted.set(true)
                        }
                    }
                }

            }

            // Subscription failures report code 1106 and mark the run completed without checking
            // whether it already was.
            override fun onFailure(e: ApolloException) {
                Log.d(TAG, "speedTestSubscription() onFailure() Error in subscription call $e")
                speedTestError = AWSSpeedTestError(e.toString(), 1106)
                awsSpeedTestListener?.onSpeedTestError(ResultType.failure, speedTestError!!)
                isHubSpeedTestCompleted.set(true)
            }

            override fun onCompleted() {
                Log.d(TAG, "speedTestSubscription() onCompleted() Speed test subscription call success")
            }
        })
    }

    /**
     * Starts the test on the hub's line with the test type that matches the subscription's result
     * parsing. A null client returns silently; a missing rbsId reports code 1108.
     */
    private fun speedTestTriggerCall() {
        if (privateAwsAppSyncClient == null) {
            return
        }
        // High-speed hubs get HubTestType.UDPSpeedTest; all others, including a null hubInfo, get
        // TCPSpeedTestMT.
        val hubType = if (hubInfo != null && hubInfo!!.isHighSpeed )  HubTestType.UDPSpeedTest else HubTestType.TCPSpeedTestMT
        // Any null along the way (hubInfo or rbsId) leaves speedInput null, which is handled just
        // below.
        val mutate = hubInfo?.rbsId?.let { CreateSpeedTestInput.builder().line(it).platform("Android").type(hubType).build() }
        val speedInput = mutate?.let { TriggerSpeedTestMutation.builder().input(it).build() }
        if (speedInput == null) {
            speedTestError = AWSSpeedTestError("AWS Speedtest Mutation general error", 1108)
            awsSpeedTestListener?.onSpeedTestError(ResultType.failure, speedTestError!!)
            return
        }
        // The mutation's response carries no result. Results arrive only through the subscription
        // opened just before.
        privateAwsAppSyncClient?.mutate(speedInput)?.enqueue(object : GraphQLCall.Callback<TriggerSpeedTestMutation.Data>() {
            override fun onResponse(response: Response<TriggerSpeedTestMutation.Data>) {
                // awsTriggerSpeedErrors itself sends any reported GraphQL errors to the speed-test
                // listener. Here the returned text is only logged.
                val awsErrors = awsTriggerSpeedErrors(response.errors())
                if (awsErrors.isNotBlank()) {
                    Log.d(TAG, "Speed test third call error ${awsErrors}")
                }
            }

            /**
             * This will trigger if API call is failed and response is not received in [onResponse]
             *
             * @param e exception
             */
            override fun onFailure(e: ApolloException) {
                Log.d(TAG, "Speed test third call failed with message ${e.message}")
                // The subscription is cancelled so that no status arrives for a test that never
                // started. getAndSet reports code 1108 only if no other terminal path has done so.
                cancelSubscriptionWatcher()
                if (!isHubSpeedTestCompleted.getAndSet(true)) {
                    speedTestError = AWSSpeedTestError(e.toString(), 1108)
                    awsSpeedTestListener?.onSpeedTestError(ResultType.failure, speedTestError!!)
                }
            }
        })
    }

    /**
     * Builds the completion result from a UDP run. If reading the up figures throws, the up text
     * falls back to errorDetails and the speeds become 0.0. If reading the down figures throws,
     * the down text falls back to errorCode.
     */
    private fun parseAWSSpeedTestResponse(response: OnSpeedTestChangesSubscription.UDPTestResult) {

        var upSpeedMbps: Double = 0.0
        var upSpeedGbps: Double = 0.0
        var upSpeedWithUnit: String = ""

        try {
            upSpeedMbps = response.up().speedMbps()
            upSpeedGbps = response.up().speedGbps()
            upSpeedWithUnit = response.up().speedWithUnit()
        } catch (e: Exception) {
            // This fallback is read outside any try, so an exception here leaves the method before
            // the listener is called.
            upSpeedWithUnit = response.up().errorDetails()
            upSpeedMbps = 0.0
            upSpeedGbps = 0.0
        }

        var downSpeedMbps: Double = 0.0
        var downSpeedGbps = 0.0
        var downSpeedWithUnit = ""
        try {
            downSpeedMbps = response.down().speedMbps()
            downSpeedGbps = response.down().speedGbps()
            downSpeedWithUnit = response.down().speedWithUnit()
        } catch (e: Exception) {
            downSpeedWithUnit = response.down().errorCode()
            downSpeedMbps = 0.0
            downSpeedGbps = 0.0
        }

        // Strips the unit text and parses the number, for example "3.5 Mbps" becomes 3.5. If
        // parsing fails, usageMbps is used instead. The combined fields below read usageMbps
        // directly, not this value.
        var upUsageMbs = 0.0
        try {
            upUsageMbs = formatSpeedTestResultValue(response.up().usageWithUnit()).toDouble()
        } catch (e: Exception) {
            upUsageMbs = response.up().usageMbps()
        }

        var downUsageMbs = 0.0
        try {
            downUsageMbs = formatSpeedTestResultValue(response.down().usageWithUnit()).toDouble()
        } catch (e: Exception) {
            downUsageMbs = response.down().usageMbps()
        }


        var completeResult = AWSSpeedTestCompleteResult()
        val upResult = AWSSpeedTestResult(true, upSpeedMbps, upSpeedGbps, upSpeedWithUnit)
        // When both directions report a wanType, the down value is written last and wins. When
        // neither does, hubOperationalMode keeps its default.
        if (response.up().wanType().length > 0) {
            completeResult.hubOperationalMode = response.up().wanType()
        }
        val downResult = AWSSpeedTestResult(true, downSpeedMbps, downSpeedGbps, downSpeedWithUnit)
        if (response.down().wanType().length > 0) {
            completeResult.hubOperationalMode = response.down().wanType()
        }
        completeResult.errorCode = 0
        // Results are stored as whole thousandths of Mbps and truncated. For example, speed 45.5
        // plus usage 2.25 gives 47.75 × 1000 = 47750.
        completeResult.throughputCombinedUpstreamSpeed = ((upSpeedMbps + response.up().usageMbps()) * 1000).toInt()
        completeResult.hubUpstreamNonspeed = (response.up().usageMbps() * 1000).toInt()
        completeResult.errorMessage = response.up().errorCode()
        // A null credentials value or a null flag both give false.
        completeResult.customerAtHome = credentials?.customerAtHome() == true
        completeResult.upResult = upResult
        completeResult.downResult = downResult
        completeResult.hubDownstreamNonspeed = (response.down().usageMbps() * 1000).toInt()
        completeResult.throughputCombinedDownstreamSpeed = ((downSpeedMbps + response.down().usageMbps()) * 1000).toInt()
        completeResult.isSuccess = true

        awsSpeedTestListener?.onSpeedTestComplete(ResultType.success, completeResult)

    }

    /**
     * Same as the UDP parser, except that a failed read leaves empty text instead of error
     * details, and errorMessage is always empty.
     */
    private fun parseAWSSpeedTestResponse(response: OnSpeedTestChangesSubscription.TCPTestResult) {

        var upSpeedMbps: Double = 0.0
        var upSpeedGbps: Double = 0.0
        var upSpeedWithUnit: String = ""
        try {
            upSpeedMbps = response.up().speedMbps()
            upSpeedGbps = response.up().speedGbps()
            upSpeedWithUnit = response.up().speedWithUnit()
        } catch (e: Exception) {
            // Unlike the UDP parser, no error text from the response is kept when reading the
            // speeds fails.
            upSpeedWithUnit = ""
            upSpeedMbps = 0.0
            upSpeedGbps = 0.0
        }

        var downSpeedMbps: Double = 0.0
        var downSpeedGbps = 0.0
        var downSpeedWithUnit = ""
        try {
            downSpeedMbps = response.down().speedMbps()
            downSpeedGbps = response.down().speedGbps()
            downSpeedWithUnit = response.down().speedWithUnit()
        } catch (e: Exception) {
            downSpeedWithUnit = ""
            downSpeedMbps = 0.0
            downSpeedGbps = 0.0
        }

        var upUsageMbs = 0.0
        try {
            upUsageMbs = formatSpeedTestResultValue(response.up().usageWithUnit()).toDouble()
        } catch (e: Exception) {
            upUsageMbs = response.up().usageMbps()
        }

        var downUsageMbs = 0.0
        try {
            downUsageMbs = formatSpeedTestResultValue(response.down().usageWithUnit()).toDouble()
        } catch (e: Exception) {
            downUsageMbs = response.down().usageMbps()
        }

        var completeResult = AWSSpeedTestCompleteResult()
        val upResult = AWSSpeedTestResult(true, upSpeedMbps, upSpeedGbps, upSpeedWithUnit)
        if (response.up().wanType().length > 0) {
            completeResult.hubOperationalMode = response.up().wanType()
        }
        val downResult = AWSSpeedTestResult(true, downSpeedMbps, downSpeedGbps, downSpeedWithUnit)
        if (response.down().wanType().length > 0) {
            completeResult.hubOperationalMode = response.down().wanType()
        }
        completeResult.errorCode = 0
        completeResult.throughputCombinedUpstreamSpeed = ((upSpeedMbps + response.up().usageMbps()) * 1000).toInt()
        completeResult.hubUpstreamNonspeed = (response.up().usageMbps() * 1000).toInt()
        // Always empty for TCP runs, whereas UDP runs copy the up direction's errorCode.
        completeResult.errorMessage = ""
        completeResult.customerAtHome = credentials?.customerAtHome() == true
        completeResult.upResult = upResult
        completeResult.downResult = downResult
        completeResult.hubDownstreamNonspeed = (response.down().usageMbps() * 1000).toInt()
        completeResult.throughputCombinedDownstreamSpeed = ((downSpeedMbps + response.down().usageMbps()) * 1000).toInt()
        completeResult.isSuccess = true

        awsSpeedTestListener?.onSpeedTestComplete(ResultType.success, completeResult)
    }


    /**
     * For a non-empty error list, builds an "AWS Mutation Error …" text, reports it with code 1111
     * and returns it. For an empty list it returns "" and reports nothing.
     */
    private fun awsTriggerSpeedErrors(errorsResponse: List<Error>): String {
        var errorType = ""
        val errorsList: MutableList<String> = mutableListOf()
        if (errorsResponse.size > 0) {
            for (i in errorsResponse) {
                try {
                    val errInfo = i.customAttributes()
                    // Each successful read overwrites errorType, so the last error's errorType
                    // ends up in the message. A missing key throws into the catch below.
                    errorType = errInfo.getValue("errorType").toString()
                    Log.d(TAG, "Error Type : $errorType")
                } catch (e: Exception) {
                    // Only failed attribute reads add to errorsList. The named branches below
                    // match only strings that appear in this list.
                    errorsList.add("AWS Mutation Error Trigger-Failure")
                }
            }
            when {
                (errorsList.contains("HUB_NOT_CONNECTED")) -> {
                    errorType = "AWS Mutation Error HUB_NOT_CONNECTED"
                }
                (errorsList.contains("HUB_NOT_FOUND_FOR_LINE")) -> {
                    errorType = "AWS Mutation Error HUB_NOT_FOUND_FOR_LINE"
                }
                (errorsList.contains("AWS_Backend_Error")) -> {
                    errorType = "AWS Mutation Error AWS_Backend_Error"
                }
                else -> {

                    errorType = "AWS Mutation Error $errorType"
                }
            }
            // Reported to the speed-test listener, not the exchange-token listener, during the
            // trigger phase.
            var error = AWSSpeedTestError(errorType, 1111)
            if (awsSpeedTestListener != null) {
                awsSpeedTestListener?.onSpeedTestError(ResultType.failure, error)
            }
        }
        return errorType
    }


    /**
     * Validates the input before storing anything. A missing rbsId or authToken reports code 1101
     * to the given listener and leaves the previous state unchanged.
     */
    fun getAWSExchangeToken(context: Context, hubInfo: HubInfo, hubSpeedTestConfig: HubSpeedTestConfig, exchangeTokenListener: AWSExchangeTokenListener) {

        if (hubInfo.rbsId == null || hubSpeedTestConfig.authToken == null) {
            val error = AWSSpeedTestError("Start speedtest input error", 1101)
            exchangeTokenListener.onExchangeTokenFailure(AWSExchangeTokenResponse(data = null, error = error))
            return
        }
        // These fields stay set after this call and are read later by the speed-test phase, for
        // example hubInfo for the line and high-speed flag, and environment for endpoint
        // selection.
        this.exchangeTokenListener = exchangeTokenListener
        this.context = context
        this.hubInfo = hubInfo
        this.hubSpeedTestConfig = hubSpeedTestConfig
        this.hubType = hubInfo.hubType
        this.environment = hubInfo.environment

        requestExchangeToken();
    }

    /**
     * Builds a fresh API-key client and queries exchangeTokens. A result containing tokens goes to
     * onExchangeTokenSuccess; errors are mapped by exchangeTokenErrorHandling or reported with
     * code 1103.
     */
    private fun requestExchangeToken() {


        val cfg = JSONObject("{\n" +
                "    'UserAgent': 'aws-amplify-cli/0.1.0',\n" +
                "    'Version': '1.0',\n" +
                "    'IdentityManager': {\n" +
                "        'Default': {},\n" +
                "        'SH2': {},\n" +
                "        'SH3': {}\n" +
                "    },\n" +
                "    'AppSync': {\n" +
                "        'Default': {\n" +
                "            'ApiUrl': 'https://speedtest-prod.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'API_KEY',\n" +
                "            'ApiKey': 'YOUR_PROD_API_KEY',\n" +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_API_KEY'\n" +
                "        },\n" +
                "        'Production': {\n" +
                "            'ApiUrl': 'https://speedtest-prod.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'API_KEY',\n" +
                "            'ApiKey': 'YOUR_PROD_API_KEY',\n" +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_API_KEY'\n" +
                "        },\n" +
                "        'Production_IAM': {\n" +
                "            'ApiUrl': 'https://speedtest-prod.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'AWS_IAM',\n" +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_AWS_IAM'\n" +
                "        },\n" +
                "        'Development': {\n" +
                "            'ApiUrl': 'https://speedtest-dev.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'API_KEY',\n" +
                "            'ApiKey': 'YOUR_DEV_API_KEY',\n" +
                "            'ClientDatabasePrefix': 'dev-speedtest-SpeedTestApi-euwe1_API_KEY'\n" +
                "        },\n" +
                "        'Development_IAM': {\n" +
                "            'ApiUrl': 'https://speedtest-dev.appsync-api.example/graphql',\n" +
                "            'Region': 'eu-west-1',\n" +
                "            'AuthMode': 'AWS_IAM',\n" +
                "            'ClientDatabasePrefix': 'dev-speedtest-SpeedTestApi-euwe1_AWS_IAM'\n" +
                "        }\n" +
                "    }\n" +
                "}\n")

        // Same JSON as in privateAuthentication, but here the API-key section is selected, for
        // example DEV gives "Development".
        val defaultKey = getAWSEndPointKey(AwsAuthMode.API_KEY)
        val awsConfiguration = AWSConfiguration(
            cfg,
            defaultKey
        )

        // Uses the application context, so the client does not hold on to an activity passed in by
        // the caller.
        publicAwsAppSyncClient = AWSAppSyncClient.builder()
            .context(context!!.applicationContext)
            .awsConfiguration(awsConfiguration)
            .build()


        // Integer division drops the milliseconds, for example 12345678 ms becomes 12345 s, which
        // is sent as the header timestamp.
        val currentMilliSeconds = System.currentTimeMillis()
        val currentSeconds = currentMilliSeconds / 1000

        val mobileServiceHeader = MobileServiceHeader.builder().aDN("1.0").appName("EE").requestType("Sync").timestamp("${currentSeconds}").build();
        // Both values were already checked in getAWSExchangeToken, so the null branch only applies
        // if the fields change in between.
        val tokenInput = if (hubInfo?.rbsId == null || hubSpeedTestConfig?.authToken == null) null else TokensInput.builder().line("${hubInfo?.rbsId}".orEmpty()).serialNumber(hubInfo?.serialNumber).authToken("${hubSpeedTestConfig?.authToken}").client(ClientName.WifiPlugin).ipAddress(hubInfo?.publicIp).mobileServiceHeader(mobileServiceHeader).build()

        val query = ExchangeTokensQuery.builder().input(tokenInput).build()

        // CACHE_AND_NETWORK can answer from the AppSync cache and then from the network, so
        // onResponse may run more than once for one request.
        publicAwsAppSyncClient?.query(query)
            ?.responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
            ?.enqueue(object : GraphQLCall.Callback<ExchangeTokensQuery.Data?>() {
                override fun onResponse(response: Response<ExchangeTokensQuery.Data?>) {
                    Log.d(TAG, "requestExchangeToken() Exchange token callback success")
                    Log.d(TAG, response.data().toString())
                    // A response without exchangeTokens is treated as a failure, even if its error
                    // list is empty.
                    val exchangeTokens = response.data()?.exchangeTokens()
                    if (exchangeTokens != null) {
                        // Response success
                        Log.d(TAG, "Exchange token Available received successfully")
                        onExchangeTokenSuccess(exchangeTokens)
                    } else {
                        // Response fail
                        val errorResponse = response.errors()
                        // With an empty error list this yields code 1112 and the text "AWS
                        // Exchange Token Error 1112 " with an empty description.
                        var errorInfo = exchangeTokenErrorHandling(errorResponse)
                        Log.d(TAG, "Exchange token not available Failed")
                        var tokenResponse = AWSExchangeTokenResponse(
                            data = null, error = errorInfo
                        )
                        exchangeTokenListener?.onExchangeTokenFailure(tokenResponse)
                    }
                }

                override fun onFailure(e: ApolloException) {
                    Log.d(TAG, "requestExchangeToken() onFailure()")
                    // Network or parsing failures report the exception text with code 1103.
                    var error = AWSSpeedTestError(e.toString(), 1103)
                    var tokenResponse = AWSExchangeTokenResponse(
                        data = null, error = error
                    )
                    exchangeTokenListener?.onExchangeTokenFailure(tokenResponse)
                }
            })
    }

    /**
     * Stores the tokens for the speed-test phase before notifying the listener, so a listener that
     * starts the test at once finds the credentials in place.
     */
    private fun onExchangeTokenSuccess(exchangeToken: ExchangeTokensQuery.ExchangeTokens) {
        credentials = exchangeToken
        val client = ClientCredentials(exchangeToken.AccessKeyId(), exchangeToken.SecretAccessKey(), exchangeToken.SessionToken())
        val token = AWSToken(
            credentials = client, // Hub Client Credentials
            expiration = exchangeToken.Expiration(), // Hub Credentials expiration
            customerAtHome = exchangeToken.customerAtHome(), // Check if customer is at home
            hubSupported = exchangeToken.hubSupported(), // Check if hub is supported or not
        )
        val tokenResponse = AWSExchangeTokenResponse(data = token, error = null);
        exchangeTokenListener?.onExchangeTokenSuccess(tokenResponse)
    }


    /**
     * Collects an errorCode from each error's "errorInfo" custom attribute and maps the collected
     * codes to one AWSSpeedTestError. The default code is 1112.
     */
    private fun exchangeTokenErrorHandling(errorResponse: List<Error>): AWSSpeedTestError {
        val errorsList: MutableList<String> = mutableListOf()
        var errorCode = 1112
        var errorDescription = ""
        // The branches are tested in the order written, not in the order the errors arrived. For
        // example, codes ["MB5-03", "MB4-17"] match the "MB4-17" branch first and give "AWS
        // Exchange Token Error 1112 throttle_limit_exceeded".
        if (errorResponse.size > 0) {
            for (i in errorResponse) {
                try {
                    // A missing attribute, a missing key or a value of the wrong type falls into
                    // the catch, which adds the marker string matched further down.
                    val errInfo = i.customAttributes().getValue("errorInfo") as Map<String, Any>
                    errorsList.add(errInfo.getValue("errorCode") as String)
                } catch (e: Exception) {
                    errorsList.add("MB-ExchangeToken-Failure")
                }
            }
            when {
                (errorsList.contains("MBAF2-01")) -> {
                    errorDescription = "you are not allowed to perform this operation"
                }
                (errorsList.contains("MB4-02")) -> {
                    errorDescription = "invalid_url"
                }
                (errorsList.contains("MB4-06")) -> {
                    errorDescription = "parameters_invalid"
                }
                (errorsList.contains("MB4-17")) -> {
                    errorDescription = "throttle_limit_exceeded"
                }
                (errorsList.contains("MB5-03")) -> {
                    errorDescription = "server_internal_exception_occurred"
                }
                (errorsList.contains("MB4-06")) -> {
                    errorDescription = "parameters_invalid"
                }
                (errorsList.contains("53")) -> {
                    errorDescription = "TOO Many requests."
                }
                (errorsList.contains("MB4-12")) -> {
                    // Returns early, so this error is not given the "AWS Exchange Token Error"
                    // prefix and uses code 1001.
                    return AWSSpeedTestError("access token expired", 1001)
                }
                (errorsList.contains("61")) -> {
                    errorDescription = "Method not allowed"
                }
                (errorsList.contains("400")) -> {
                    errorDescription = "Bad Request"
                }
                (errorsList.contains("MB4-14")) -> {
                    errorDescription = "scope_invalid"
                }
                (errorsList.contains("MB5-05")) -> {
                    errorDescription = "Unplanned service outage"
                }
                (errorsList.contains("MB5-01")) -> {
                    errorDescription = "invalid_data_error_occurred"
                }
                (errorsList.contains("AWS_Backend_Error")) -> {
                    errorDescription = "An AWS Backend Error occurred"
                }
                (errorsList.contains("MB-ExchangeToken-Failure")) -> {
                    // Reached when at least one error's attributes could not be read and no
                    // earlier code matched. The error code becomes 1107.
                    errorDescription = "SubscriptionExpiredTokenException"
                    errorCode = 1107
                }
                else -> {
                    // A non-empty list with no recognised code reports code 1102.
                    errorCode = 1102
                    errorDescription = "Unspecified error during exchange tokens"
                }
            }
        }

        // For example, a matched "MB4-02" gives "AWS Exchange Token Error 1112 invalid_url".
        errorDescription = "AWS Exchange Token Error $errorCode $errorDescription"
        return AWSSpeedTestError(errorDescription, errorCode)
    }


    private fun formatSpeedTestResultValue(number: String): String {
        return number.replace("[^\\d.]".toRegex(), "")
    }

    /**
     * With an active watcher, the stopped flag is set before cancel so that in-flight callbacks
     * return early. A run still going then gets an empty success result. The stop listener always
     * receives true.
     */
    fun stopHubSpeedTest(awsStopHubSpeedTestListener: AWSStopHubSpeedTestListener? = null) {
        Log.d(TAG, "stopHubSpeedTest()")
        if (subcriptionWatcher != null) {
            isSpeedTestStoped.set(true)
            subcriptionWatcher?.cancel()
            privateAwsAppSyncClient?.clearCaches()

            // Only a run still going is answered; a finished run's call was answered already.
            if (awsSpeedTestListener != null && !isHubSpeedTestCompleted.getAndSet(true)) {
                awsSpeedTestListener?.onSpeedTestComplete(ResultType.success, AWSSpeedTestCompleteResult())
            }
            awsStopHubSpeedTestListener?.onStopHubSpeedTest(true)
        } else awsStopHubSpeedTestListener?.onStopHubSpeedTest(true)
    }

    /**
     * Sets the stopped flag before cancelling so that queued responses return early. When called
     * from inside the subscription's own onResponse, the current response has already passed that
     * check and goes on being handled.
     */
    private fun cancelSubscriptionWatcher() {
        if (subcriptionWatcher != null) {
            isSpeedTestStoped.set(true)
            subcriptionWatcher?.cancel()
            privateAwsAppSyncClient?.clearCaches()
        } else Log.d(TAG, "subcriptionWatcher is null")
    }

    /**
     * Maps the environment and auth mode to a configuration section name. PROD and DEV each have
     * an API-key section and an IAM section, and any other or null environment uses "Default".
     */
    private fun getAWSEndPointKey(authMode: AwsAuthMode): String {

        return when (environment) {
            SpeedtestEnv.PROD -> {
                when (authMode) {
                    AwsAuthMode.API_KEY -> "Production"
                    AwsAuthMode.IAM -> "Production_IAM"
                }
            }
            SpeedtestEnv.DEV -> {
                when (authMode) {
                    AwsAuthMode.API_KEY -> "Development"
                    AwsAuthMode.IAM -> "Development_IAM"
                }
            }
            else -> {
                "Default"
            }
        }
    }



}
