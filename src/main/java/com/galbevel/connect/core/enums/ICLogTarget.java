package com.galbevel.connect.core.enums;

/** Where the SDK logs. */
public enum ICLogTarget {
    Console, File
}
