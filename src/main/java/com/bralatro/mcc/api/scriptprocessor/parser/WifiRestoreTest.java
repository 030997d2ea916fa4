package com.bralatro.mcc.api.scriptprocessor.parser;

/** A script step that restores the Wi-Fi state a WifiOffTest changed. */
public class WifiRestoreTest extends BaseTest {
}
