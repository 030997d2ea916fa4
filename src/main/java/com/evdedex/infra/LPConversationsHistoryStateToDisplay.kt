/*
 * Which past conversations the history shows: all, closed or open.
 */
package com.evdedex.infra

enum class LPConversationsHistoryStateToDisplay { ALL, CLOSE, OPEN }
