/*
 * Gson model of the flat auth response shape, the fallback getChallengeParameters uses when
 * reading the nested AuthResponseDto fails.
 */
package uk.co.ee.three_domain_secure_plugin.models

import com.google.gson.Gson
import java.io.Serializable

data class AuthResponseVestaDto(
    var threeDSServerTransID: String,
    var acsTransID: String,
    var acsReferenceNumber: String,
    var acsSignedContent: String
) : Serializable {
    companion object {
        fun fromJson(str: String): AuthResponseVestaDto {
            return Gson().fromJson(
                str,
                AuthResponseVestaDto::class.java
            )
        }
    }
}
