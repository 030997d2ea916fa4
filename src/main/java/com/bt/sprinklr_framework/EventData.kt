/*
 * Pairs an event group and type with a payload of any type.
 */
package com.bt.sprinklr_framework

data class EventData(val eventGroup: String,val eventType: String,val payload:Any)
