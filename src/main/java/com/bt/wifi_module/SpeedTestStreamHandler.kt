/*
 * Forwards speed-test results to a Flutter EventChannel listener. onListen stores the sink and
 * onCancel clears it. While no listener is attached, each send method logs a warning and drops its
 * data.
 */
package com.bt.wifi_module

import android.util.Log
import com.bt.wifi_module.awsspeedtest.ResultType
import com.google.gson.Gson
import io.flutter.plugin.common.EventChannel

class SpeedTestStreamHandler() : EventChannel.StreamHandler  {
    /**
     * Null until Flutter subscribes, and null again after a cancel.
     */
    private var eventSink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        this.eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        this.eventSink = null    }

    /**
     * Sends a plain map, and the progress key appears only when Progress is non-null.
     */
    fun sendCalvevikSpeedData(Method:String,State:String,Speed: Double, Progress: Double? = null){
           if(eventSink == null){
               Log.w("SK_SH", "sendData: sink is null")
               return
           }

        val hashMap = HashMap<String, Any>()
            hashMap["method"] = Method
            hashMap["state"] = State
            hashMap["speed"] = Speed
            if (Progress != null) {
                hashMap["progress"] = Progress
            }
            this.eventSink?.success(hashMap)
    }

    fun sendHubSpeedData(Type : ResultType,Data: Any){
        if(eventSink == null){
            Log.w("SK_SH", "sendData: sink is null")
            return
        }

        val hashMap = HashMap<String, Any>()
        hashMap["type"] = Type
        hashMap["data"] = Data
        // Unlike the Calvevik map, this sends one JSON string that listeners must decode.
        val jsonMap = Gson().toJson(hashMap)
        this.eventSink?.success(jsonMap)
    }
}
