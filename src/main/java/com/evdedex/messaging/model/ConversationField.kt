/*
 * Value type for one conversation field change: a field name, a change type, a user id and a role.
 */
package com.evdedex.messaging.model

data class ConversationField(val field: String,
                             val type: String,
                             val userId: String,
                             val role: String)
