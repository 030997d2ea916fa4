/*
 * Forwards Medallia intercept callbacks to Flutter as JSON strings on one event stream. The stored
 * sink is set by onListen and cleared by onCancel, and each of the four listener callbacks emits
 * only while it is set. Each callback builds a MedalliaInterceptModel through its Factory, tagged
 * with the matching MedalliaInterceptEvent, and serializes it with Moshi using the model-type and
 * event adapters.
 */
package com.bt.medallia_framework.managers

import com.bt.medallia_framework.models.MedalliaInterceptEvent
import com.bt.medallia_framework.models.MedalliaInterceptEventAdapter
import com.bt.medallia_framework.models.MedalliaInterceptModel
import com.bt.medallia_framework.models.MedalliaInterceptModelTypeAdapter
import com.medallia.digital.mobilesdk.MDInterceptListener
import com.medallia.digital.mobilesdk.MDInterceptListenerData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.flutter.plugin.common.EventChannel

class MedalliaInterceptManager : EventChannel.StreamHandler {

    private var eventsSink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventsSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventsSink = null
    }

    /**
     * Public so the plugin can register it with MedalliaDigital.setInterceptListener. Each
     * override maps one SDK callback onto one MedalliaInterceptEvent value.
     */
    val interceptV3Listener = object : MDInterceptListener {
        override fun onInterceptDisplayed(data: MDInterceptListenerData?) {
            eventsSink?.let { emitter ->
                val event = createEvent(MedalliaInterceptEvent.DISPLAYED, data)
                emitter.success(event)
            }
        }

        override fun onInterceptAccepted(data: MDInterceptListenerData?) {
            eventsSink?.let { emitter ->
                val event = createEvent(MedalliaInterceptEvent.ACCEPTED, data)
                emitter.success(event)
            }
        }

        override fun onInterceptDeclined(data: MDInterceptListenerData?) {
            eventsSink?.let { emitter ->
                val event = createEvent(MedalliaInterceptEvent.DECLINED, data)
                emitter.success(event)
            }
        }

        override fun onInterceptDeferred(data: MDInterceptListenerData?) {
            eventsSink?.let { emitter ->
                val event = createEvent(MedalliaInterceptEvent.DEFERRED, data)
                emitter.success(event)
            }
        }
    }

    private fun createEvent(
        eventType: MedalliaInterceptEvent,
        interceptListenerData: MDInterceptListenerData?
    ): String {
        val eventFactory: MedalliaInterceptModel.Factory = MedalliaInterceptModel.Factory

        // Null SDK data gives a timestamp of 0 rather than null, which differs from the form
        // manager. The engagement id and type stay nullable.
        val medalliaEventModel = eventFactory.create(
            eventType,
            interceptListenerData?.timestamp ?: 0L,
            interceptListenerData?.engagementId,
            interceptListenerData?.engagementType
        )

        // Moshi and its adapter are rebuilt on every event, with adapters for the engagement type
        // and the intercept event enum.
        val moshi = Moshi.Builder()
            .add(MedalliaInterceptModelTypeAdapter)
            .add(MedalliaInterceptEventAdapter)
            .build()
        val jsonAdapter: JsonAdapter<MedalliaInterceptModel> = moshi.adapter(MedalliaInterceptModel::class.java)
        return jsonAdapter.toJson(medalliaEventModel)
    }
}
