/*
 * Holds a version name and version code as string constants.
 */
package com.bralatro.mcc.api;

public class AptusInfo {

    public static final String APTUS_VERSION_NAME = "3.7.1";
    public static final String APTUS_VERSION_CODE = "2022034";
}
