package com.galbevel.connect.core.enums;

/** Device profile attributes that can be updated. */
public enum ICDeviceProfileParam {
    UserId, CustomerId
}
