/*
 * Wraps a 3-D Secure 2 SDK service for one Activity. initialize builds a card-scheme configuration
 * from the directory server info in BTThreeDSConfig and starts the service.
 * getAuthenticationParameters then opens a transaction, shows its progress view and returns the
 * request parameters. startChallenge feeds the server's JSON auth response into that same
 * transaction, and closeTransaction closes it, cleans up the service and hides the progress view.
 * The config and the open transaction live in fields, so initialize must run before any
 * transaction call.
 */
package uk.co.ee.three_domain_secure_plugin

import android.app.Activity
import android.util.Log
import com.albedor.threeds.sdk.ThreeDS2ServiceInstance
import com.albedor.threeds.sdk.api.ThreeDS2Service
import com.albedor.threeds.sdk.api.configparameters.builder.ConfigurationBuilder
import com.albedor.threeds.sdk.api.configparameters.builder.SchemeConfiguration
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException
import com.albedor.threeds.sdk.api.transaction.AuthenticationRequestParameters
import com.albedor.threeds.sdk.api.transaction.Transaction
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver
import com.albedor.threeds.sdk.api.ui.ProgressView
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization
import java.util.EnumMap
import uk.co.ee.three_domain_secure_plugin.models.AuthResponseDto
import uk.co.ee.three_domain_secure_plugin.models.AuthResponseVestaDto
import uk.co.ee.three_domain_secure_plugin.models.BTThreeDSConfig

/**
 * Instances come only through the companion, which keeps the Activity used for asset lookup, the
 * progress view and the challenge screen; the plugin hands it the current Activity on each attach.
 */
class TransactionManager private constructor(internal var context: Activity) {
    companion object : SingletonHolder<TransactionManager, Activity>((::TransactionManager))

    /**
     * Set by createTransaction and cleared by closeTransaction; while it is null, startChallenge
     * does nothing and getAuthenticationRequestParameters throws.
     */
    private var sdkTransaction: Transaction? = null
    /**
     * Stored first in initialize and read by createTransaction for the directory server RID, so
     * creating a transaction before initialize fails on this lateinit field.
     */
    private lateinit var threeDSConfig: BTThreeDSConfig
    /**
     * Not cleared after closeTransaction hides it, so a later close hides the same view again.
     */
    private var sdkProgressDialog: ProgressView? = null
    private val threeDS2Service: ThreeDS2Service = ThreeDS2ServiceInstance.get()

    @Throws(Exception::class)
    fun initialize(config: BTThreeDSConfig) {
        try {
            threeDSConfig = config

            // Maestro reuses the Mastercard scheme configuration; any other value, including a
            // differently cased one such as "Visa", is rejected and reaches the caller wrapped by
            // the catch below.
            val schemeConfig = when (config.directoryServerInfo.cardType) {
                "visa" -> {
                    SchemeConfiguration.visaSchemeConfiguration()
                }
                "mastercard" -> {
                    SchemeConfiguration.mastercardSchemeConfiguration()
                }
                "maestro" -> {
                    SchemeConfiguration.mastercardSchemeConfiguration()
                }
                else -> {
                    throw InvalidInputException("Unsupported card type")
                }
            }
            schemeConfig?.ids(listOf(config.directoryServerInfo.RID))

            // An empty CA adds no root key. PEM text is stripped to its bare body and passed
            // inline, and anything else is treated as a file name in the Activity's assets.
            if (config.directoryServerInfo.CA.isNotEmpty()) {
                if (config.directoryServerInfo.CA.isPEMCertificate()) {
                    schemeConfig?.rootPublicKey(config.directoryServerInfo.CA.removeCertHeaders())
                } else {
                    schemeConfig?.rootPublicKeyFromAssetCertificate(context.assets, config.directoryServerInfo.CA)
                }
            }

            // Add encryption public key configuration if provided
            if (config.directoryServerInfo.publicKey.isNotEmpty()) {
                if (config.directoryServerInfo.publicKey.isPEMCertificate()) {
                    schemeConfig?.encryptionPublicKey(config.directoryServerInfo.publicKey.removeCertHeaders())
                } else {
                    schemeConfig?.encryptionPublicKeyFromAssetCertificate(context.assets, config.directoryServerInfo.publicKey)
                }
            }

            /** Create configuration parameters via ConfigurationBuilder. */
             val configParameters = ConfigurationBuilder()
                 .apiKey(config.apiKey)
                 .supportBridgingMessageExtension(false)
                 .configureScheme(schemeConfig.build())
                 .build()


            /** Process scheme specific Ui Customisation. */
            val schemeSpecificUiCustomization: EnumMap<UiCustomization.UiCustomizationType, UiCustomization> =
                EnumMap<UiCustomization.UiCustomizationType, UiCustomization>(UiCustomization.UiCustomizationType::class.java)

            schemeSpecificUiCustomization[UiCustomization.UiCustomizationType.DEFAULT] = BTUICustomization().getUiCustomisation()
            schemeSpecificUiCustomization[UiCustomization.UiCustomizationType.DARK] = BTUICustomization().getDarkUiCustomisation()

            threeDS2Service.initialize(
               this.context,
               configParameters,
                null,
                schemeSpecificUiCustomization,
            )


            // Output warnings
            for (warning in threeDS2Service.warnings) {
               Log.i("warnings:", warning.message)
            }


           Log.i("VERSION", threeDS2Service.sdkVersion)

        } catch (e: Exception) {
            // Any failure, including the unsupported card type above, reaches the caller wrapped
            // with the original exception as its cause.
            throw Exception(e)
        }
    }


    /**
     * Each call creates a new transaction and shows its progress view, which stays up until
     * closeTransaction hides it.
     */
    fun getAuthenticationParameters(): AuthenticationRequestParameters? {

        this.createTransaction()
        this.sdkProgressDialog = this.sdkTransaction?.getProgressView(this.context)
        this.sdkProgressDialog?.showProgress()

        return this.getAuthenticationRequestParameters()
    }

    /**
     * Uses the configured RID as the directory server id and requests message version 2.1.0.
     */
    private fun createTransaction() {
        /** Create transaction. */
        this.sdkTransaction = this.threeDS2Service.createTransaction(
            threeDSConfig.directoryServerInfo.RID,
            "2.1.0",
        )
    }

    /**
     * Runs on the transaction opened by getAuthenticationParameters; parse errors from
     * getChallengeParameters propagate to the caller.
     */
    fun startChallenge(authResponse: String, statusReceiver: ChallengeStatusReceiver) {
        this.sdkTransaction?.doChallenge(
            this.context,
            this.getChallengeParameters(authResponse),
            statusReceiver,
            5
        )

    }

    private fun getChallengeParameters(authResponse: String): ChallengeParameters {
        val challengeParameters = ChallengeParameters();
        try {
            // The nested response shape is tried first. A flat response leaves transactionResult
            // null, so reading its fields throws and control moves to the flat shape below.
            val authResponseObj = AuthResponseDto.fromJson(authResponse)

            challengeParameters.setAcsTransactionID(authResponseObj.transactionResult.acsTransID)
            challengeParameters.setAcsSignedContent(authResponseObj.challengeData.acsSignedContent)
            challengeParameters.setAcsRefNumber(authResponseObj.transactionResult.acsReferenceNumber)
            challengeParameters.set3DSServerTransactionID(authResponseObj.transactionResult.threeDSServerTransID)
        }catch (e: Exception) {
            // Nothing catches a failure here, so a response matching neither shape makes
            // startChallenge throw.
            val authResponseVestaObj = AuthResponseVestaDto.fromJson(authResponse)

            challengeParameters.setAcsTransactionID(authResponseVestaObj.acsTransID)
            challengeParameters.setAcsSignedContent(authResponseVestaObj.acsSignedContent)
            challengeParameters.setAcsRefNumber(authResponseVestaObj.acsReferenceNumber)
            challengeParameters.set3DSServerTransactionID(authResponseVestaObj.threeDSServerTransID)
        }

        return challengeParameters
    }

    /**
     * The service is cleaned up only when a transaction was open, but the progress view is hidden
     * either way, so a second call only hides the view again.
     */
    fun closeTransaction() {
        if (this.sdkTransaction != null){
            this.sdkTransaction?.close()
            this.sdkTransaction = null
            this.threeDS2Service.cleanup(this.context)
        }

        if(this.sdkProgressDialog != null){
            this.sdkProgressDialog?.hideProgress()
        }
    }


    fun getAuthenticationRequestParameters(): AuthenticationRequestParameters? {
        if (sdkTransaction == null) {
            // Rejects calls made before getAuthenticationParameters or after closeTransaction.
            throw IllegalArgumentException("Transaction does not exist.")
        }
        return sdkTransaction?.getAuthenticationRequestParameters();
    }
}

// Helper extension function to check if a string is a PEM certificate
private fun String.isPEMCertificate(): Boolean {
    // find matches a certificate block anywhere in the string, and DOT_MATCHES_ALL lets the body
    // span line breaks.
    val pemPattern = Regex("-----BEGIN CERTIFICATE-----.*?-----END CERTIFICATE-----", RegexOption.DOT_MATCHES_ALL)
    return pemPattern.find(this) != null
}

// Helper extension function to remove PEM certificate headers/footers and newlines
private fun String.removeCertHeaders(): String {
    // For example "-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----" becomes "MIIB";
    // only \n line breaks are removed.
    return this
        .replace("-----BEGIN CERTIFICATE-----", "")
        .replace("-----END CERTIFICATE-----", "")
        .replace("\n", "")
}
