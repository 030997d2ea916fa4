/*
 * Turns Medallia form and feedback callbacks into JSON strings pushed onto a single Flutter event
 * stream. The stored sink is set when Dart starts listening and cleared on cancel. Each listener
 * callback emits only while that sink exists, so events raised with no listener are dropped. Form
 * callbacks map one-to-one onto MedalliaFormEvent values. A feedback submission reuses SUBMITTED
 * but fills the correlation id and payload in place of the form fields. Every event is built
 * through MedalliaFormModel.Factory and serialized by Moshi with adapters for the trigger type and
 * the event enum.
 */
package com.bt.medallia_framework.managers

import com.bt.medallia_framework.models.MedalliaFormEvent
import com.bt.medallia_framework.models.MedalliaFormModel
import com.bt.medallia_framework.models.MedalliaFormTriggerTypeAdapter
import com.bt.medallia_framework.models.MedalliaFromEventAdapter
import com.bt.medallia_framework.models.Payload
import com.medallia.digital.mobilesdk.FormTriggerType
import com.medallia.digital.mobilesdk.MDFeedbackListener
import com.medallia.digital.mobilesdk.MDFeedbackListenerData
import com.medallia.digital.mobilesdk.MDFormListener
import com.medallia.digital.mobilesdk.MDFormListenerData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.flutter.plugin.common.EventChannel

class MedalliaFormManager: EventChannel.StreamHandler {
    /**
     * Non-null only between onListen and onCancel; every listener callback checks it before
     * emitting.
     */
    private var eventsSink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventsSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventsSink = null
    }

    /**
     * Returns the same object on each call, so the listener the plugin registers is tied to this
     * manager's sink.
     */
    fun getFeedbackListener(): MDFeedbackListener {
        return feedbackListener
    }

    fun getFormListener() : MDFormListener {
        return formListener
    }


    /**
     * A feedback event has no formId, while a form SUBMITTED event has no
     * feedbackClientCorrelationId, so the two can be told apart by these fields.
     */
    private val feedbackListener = object : MDFeedbackListener {
        override fun onFeedbackSubmitted(data: MDFeedbackListenerData?) {
            eventsSink?.let { emitter ->
                val event = createFeedbackEvent(data)
                emitter.success(event)
            }
        }
    }

    private val formListener = object: MDFormListener {
        override fun onFormSubmitted(data: MDFormListenerData?) {
            eventsSink?.let {emitter ->
                val event = createFormEvent(MedalliaFormEvent.SUBMITTED,data)
                emitter.success(event)
            }
        }

        override fun onFormDismissed(data: MDFormListenerData?) {
            eventsSink?.let {emitter ->
                val event = createFormEvent(MedalliaFormEvent.DISMISSED,data)
                emitter.success(event)
            }
        }

        override fun onFormClosed(data: MDFormListenerData?) {
            eventsSink?.let {emitter ->
                val event = createFormEvent(MedalliaFormEvent.CLOSED,data)
                emitter.success(event)
            }
        }

        override fun onFormDisplayed(data: MDFormListenerData?) {
            eventsSink?.let {emitter ->
                val event = createFormEvent(MedalliaFormEvent.DISPLAYED,data)
                emitter.success(event)
            }
        }

        override fun onFormLinkSelected(data: MDFormListenerData?) {
            eventsSink?.let {emitter ->
                val event = createFormEvent(MedalliaFormEvent.LINK_SELECTED,data)
                emitter.success(event)
            }
        }

        override fun onFormThankYouPrompt(data: MDFormListenerData?) {
            eventsSink?.let {emitter ->
                val event = createFormEvent(MedalliaFormEvent.THANK_YOU_PROMPT,data)
                emitter.success(event)
            }
        }
    }


    /**
     * Every field except the event type defaults to null, so each caller fills only what its SDK
     * data provides. A null isBlocked is stored as false, which means feedback events always carry
     * false.
     */
    private fun createEvent(
        eventType:  MedalliaFormEvent,
        timestamp: Long? = null,
        formId: String? = null,
        feedbackClientCorrelationId: String? = null,
        formTriggerType: FormTriggerType? = null,
        formLocaleSet: String? = null,
        formLocaleDisplay: String? = null,
        url: String? = null,
        isBlocked: Boolean? = null,
        payload: Map<String, Any?>? = null
    ) : String {
        val eventFactory: MedalliaFormModel.Factory = MedalliaFormModel.Factory

        val medalliaEventModel = eventFactory.create(
            eventType,
            timestamp,
            formId,
            feedbackClientCorrelationId,
            formTriggerType,
            formLocaleSet,
            formLocaleDisplay,
            url,
            isBlocked ?: false,
            payload
        )

        // A new Moshi instance is built for every event; the two adapters supply the JSON form of
        // FormTriggerType and MedalliaFormEvent.
        val moshi = Moshi.Builder()
            .add(MedalliaFormTriggerTypeAdapter)
            .add(MedalliaFromEventAdapter)
            .build()

        val jsonAdapter: JsonAdapter<MedalliaFormModel> = moshi.adapter(MedalliaFormModel::class.java)

        return jsonAdapter.toJson(medalliaEventModel)
    }

    /**
     * When the SDK passes null data, the timestamp and correlation id are null, and
     * Payload.getPayloadData receives null.
     */
    private fun createFeedbackEvent(feedbackListenerData: MDFeedbackListenerData?) =
        createEvent(
            eventType = MedalliaFormEvent.SUBMITTED,
            timestamp = feedbackListenerData?.timestamp,
            feedbackClientCorrelationId = feedbackListenerData?.feedbackClientCorrelationId,
            payload = Payload.getPayloadData(feedbackListenerData?.feedbackPayload)
        )

    /**
     * The SDK's engagementId is exposed to Dart under the name formId.
     */
    private fun createFormEvent(eventType: MedalliaFormEvent, formListenerData: MDFormListenerData?) = createEvent(
        eventType = eventType,
        timestamp = formListenerData?.timestamp,
        formId = formListenerData?.engagementId,
        formTriggerType = formListenerData?.formTriggerType,
        formLocaleSet = formListenerData?.formLocaleSet,
        formLocaleDisplay = formListenerData?.formLocaleDisplay,
        url = formListenerData?.url,
        isBlocked = formListenerData?.isBlocked
    )

}
