package com.galbevel.connect.core.enums;

/** The Connect environment a config names; the server address itself comes from a setting. */
public enum ICEnvironment {
    UK, US, IN, CA, SYDNEY, AZURE_US, TC, LDN
}
