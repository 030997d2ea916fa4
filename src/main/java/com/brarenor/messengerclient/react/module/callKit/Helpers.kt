/*
 * Builds payloads from call notification bundles and emits them to JavaScript through the device
 * event emitter of the current React context. Reject events go out as "GLOBAL_EVENT" with a
 * payload from getCallRejectPayload, and end events go out as "onEndVideoCall" with fields copied
 * straight from the bundle.
 */
package com.brarenor.messengerclient.react.module.callKit

import android.app.Application
import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.brarenor.messengerclient.config.SPRMessenger

fun getCallRejectPayload(notification: Bundle): WritableMap {
  val payload = Arguments.createMap()

  payload.putString("conversationId", notification.getConversationId())

  // The "et" key must be present, or this throws before any payload is returned.
  val eventType: String = notification.getString("et")!!
  // Only the video call type maps to a reject type, so for any other type the payload carries just
  // conversationId, which is null.
  val rejectEventType =
      when (eventType) {
        "VIDEO_CALL_MOBILE_NOTIFICATION" -> "REJECT_VIDEO_CALL"
        else -> null
      }
  if (rejectEventType != null) {
    payload.putString("eventType", rejectEventType)
  }

  return payload
}

/**
 * For example, et = "VIDEO_CALL_MOBILE_NOTIFICATION" reads "videoConversationId", and any other
 * type yields null; a missing "et" throws.
 */
fun Bundle.getConversationId(): String? {
  return when (getString("et")!!) {
    "VIDEO_CALL_MOBILE_NOTIFICATION" -> getString("videoConversationId")
    else -> null
  }
}

fun sendEventToJs(application: Application, eventName: String, params: WritableMap?) {
  // When no React context is live, the event is dropped and not queued.
  val currentReactContext =
      SPRMessenger.shared()
          .reactNativeHost
          .reactInstanceManager
          .currentReactContext
          ?: return
  currentReactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName, params)
}

fun sendEndCallEvent(application: Application, notification: Bundle) {
  val payload = Arguments.createMap()
  // Missing keys read as null and are stored as null values in the payload.
  val conversationId: String? = notification.getString("conversationId")
  val notificationType: String? = notification.getString("notificationType")
  payload.putString("conversationId", conversationId)
  payload.putString("notificationType", notificationType)

  sendEventToJs(application, "onEndVideoCall", payload)
}

fun sendRejectCallEvent(application: Application, notification: Bundle) {
  val payload = getCallRejectPayload(notification)

  sendEventToJs(
      application,
      "GLOBAL_EVENT",
      payload,
  )
}
