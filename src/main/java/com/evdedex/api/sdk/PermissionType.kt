/*
 * Lists the permission-backed features a user can deny: photo sharing and voice recording.
 */
package com.evdedex.api.sdk

enum class PermissionType { PHOTO_SHARING, VOICE_RECORDING }
