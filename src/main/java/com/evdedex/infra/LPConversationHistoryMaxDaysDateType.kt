/*
 * Which conversation date a history age limit is measured from.
 */
package com.evdedex.infra

@Suppress("EnumEntryName")
enum class LPConversationHistoryMaxDaysDateType { startConversationDate, endConversationDate }
