/*
 * Converts the host app's consumer details into the controller's user profile.
 */
package com.evdedex.messaging.sdk.api.model

import com.evdedex.messaging.model.UserProfile

/** The consumer's details as the host app gives them. */
class ConsumerProfile(val firstName: String?, val lastName: String?, val nickname: String?,
                      val phoneNumber: String?, val avatarUrl: String?) {

    /**
     * Each field, nulls included, is copied unchanged; setUserProfile stores the result.
     */
    fun toUserProfile(): UserProfile = UserProfile.Builder().firstName(firstName).lastName(lastName)
        .nickname(nickname).phoneNumber(phoneNumber).avatarUrl(avatarUrl).build()
}
