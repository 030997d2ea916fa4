/*
 * Gson model of the nested auth response shape, which getChallengeParameters tries before the flat
 * one.
 */
package uk.co.ee.three_domain_secure_plugin.models

import com.google.gson.Gson
import java.io.Serializable

data class AuthResponseDto(
    var transactionResult: TransactionResult,
    var challengeData: ChallengeData

) : Serializable {
    companion object {
        fun fromJson(str: String): AuthResponseDto {
            return Gson().fromJson(
                str,
                AuthResponseDto::class.java
                )
        }
    }
}
