package com.galbevel.connect.core.enums;

/** How much the SDK logs. */
public enum ICLogType {
    None, Production, Debug
}
