package com.evdedex.messaging.model

import com.evdedex.infra.log.LPLog

/**
 * The UserProfile class holds details about a consumer.
 */
data class UserProfile(val firstName: String?, val lastName: String?, val phoneNumber: String?,
                       val nickname: String?, val avatarUrl: String?) {

    companion object {
        private const val TAG = "UserProfile"
    }

    init {
        // The data class toString includes names and a phone number, so the instance is logged
        // through LPLog.mask.
        LPLog.v(TAG, "Built a ${LPLog.mask(this)}")
    }

    /**
     * Builder class used to generate a UserProfile.
     */
    class Builder() {
        /**
         * Fields that are never set stay null in the built UserProfile.
         */
        private var firstName: String? = null
        private var lastName: String? = null
        private var nickname: String? = null
        private var phoneNumber: String? = null
        private var avatarUrl: String? = null

        /**
         * Sets the first name of a consumer.
         *
         * @param firstName The consumer's first name.
         * @return The Builder used to construct a UserProfile.
         */
        fun firstName(firstName: String?) : Builder {
            this.firstName = firstName
            return this
        }

        /**
         * Sets the last name of a consumer.
         *
         * @param lastName The consumer's last name.
         * @return The Builder used to construct a UserProfile.
         */
        fun lastName(lastName: String?) : Builder {
            this.lastName = lastName
            return this
        }

        /**
         * Sets the nickname of a consumer.
         *
         * @param nickname The consumer's nickname.
         * @return The Builder used to construct a UserProfile.
         */
        fun nickname(nickname: String?) : Builder {
            this.nickname = nickname
            return this
        }

        /**
         * Sets the phone number of a consumer.
         *
         * @param phoneNumber The consumer's phone number.
         * @return The Builder used to construct a UserProfile.
         */
        fun phoneNumber(phoneNumber: String?) : Builder {
            this.phoneNumber = phoneNumber
            return this
        }

        /**
         * Sets the avatar URL of a consumer.
         *
         * @param avatarUrl The consumer's avatar URL.
         * @return The Builder used to construct a UserProfile.
         */
        fun avatarUrl(avatarUrl: String?) : Builder {
            this.avatarUrl = avatarUrl
            return this
        }

        /**
         * Builds a UserProfile based on the Builder's set values.
         *
         * @return A [UserProfile] with the values provided to [Builder].
         */
        fun build() : UserProfile {
            // Arguments are positional and follow the constructor order, with phoneNumber before
            // nickname. This differs from the field order above, so keep them matched when
            // reordering.
            return UserProfile(firstName, lastName, phoneNumber, nickname, avatarUrl)
        }
    }
}
