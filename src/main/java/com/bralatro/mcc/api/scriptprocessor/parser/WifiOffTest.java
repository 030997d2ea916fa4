package com.bralatro.mcc.api.scriptprocessor.parser;

/** A script step that turns Wi-Fi off so the following tests run on mobile data. */
public class WifiOffTest extends BaseTest {
}
