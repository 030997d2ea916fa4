/*
 * Checks the form plugin's method channel without an activity. A form request before initSDK fails
 * with "3", initSDK answers true even when repeated, and the locale set before a form appears in
 * that form's "displayed" event. While the SDK is stopped, a notification-triggered form fails
 * with "4" until the stop is reverted. Form events arrive on
 * "com.bt.medallia_framework/form_events" as JSON strings in the order the forms are shown.
 * Replies are read straight from invoke without idling any looper, so these calls answer before
 * invoke returns.
 */
package com.bt.medallia_framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.FlutterEngine;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MedalliaFrameworkPluginTest {
    private static final String CHANNEL = "com.bt.medallia_framework/methods_channel";

    @Test
    public void formsShowAfterInitAndNotWhileStopped() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.add(new MedalliaFrameworkPlugin());
        FlutterEngine.Events forms = engine.listen("com.bt.medallia_framework/form_events", null);

        // Before initSDK, showing a form fails with error code "3" instead of throwing.
        assertEquals("3", engine.invoke(CHANNEL, "showFormVOCSDK", Collections.singletonMap("formID", "f1")).errorCode);
        assertEquals(true, engine.invoke(CHANNEL, "initSDK", Collections.singletonMap("token", "t")).value);
        // A second initSDK with the same token is answered true as well, so repeating it is
        // accepted.
        assertEquals(true, engine.invoke(CHANNEL, "initSDK", Collections.singletonMap("token", "t")).value);
        assertEquals("Locale set to fr-FR", engine.invoke(CHANNEL, "updateCustomLocaleVOCSDK", Collections.singletonMap("locale", "fr-FR")).value);
        assertEquals(true, engine.invoke(CHANNEL, "showFormVOCSDK", Collections.singletonMap("formID", "f1")).value);
        // The first event is f1's "displayed" event: trigger type "code" marks a form shown
        // through showFormVOCSDK, and the locale is the one set by the earlier call.
        String event = (String) forms.received.get(0);
        assertTrue(event, event.startsWith("{\"eventType\":\"displayed\",") && event.contains("\"formId\":\"f1\",\"formTriggerType\":\"code\",\"formLocaleSet\":\"fr-FR\""));

        // The stop reply is not checked here; settingCallsAreAnswered checks it.
        engine.invoke(CHANNEL, "stopSDKVOCSDK", Collections.singletonMap("clearData", false));
        // While stopped, a notification form fails with "4"; after revertStopSDKVOCSDK the same
        // call shows f2 with trigger type "invite".
        assertEquals("4", engine.invoke(CHANNEL, "handleNotificationVOCSDK", Collections.singletonMap("formId", "f2")).errorCode);
        engine.invoke(CHANNEL, "revertStopSDKVOCSDK", null);
        assertEquals(true, engine.invoke(CHANNEL, "handleNotificationVOCSDK", Collections.singletonMap("formId", "f2")).value);
        assertTrue((String) forms.received.get(1), ((String) forms.received.get(1)).contains("\"formTriggerType\":\"invite\""));
        // closeForms is not a method the plugin answers.
        assertEquals("notImplemented", engine.invoke(CHANNEL, "closeForms", null).kind);
    }

    @Test
    public void settingCallsAreAnswered() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.add(new MedalliaFrameworkPlugin());
        assertEquals(true, engine.invoke(CHANNEL, "setDebugLogLevelVOCSDK", null).value);
        assertEquals(true, engine.invoke(CHANNEL, "disableInterceptVOCSDK", null).value);
        assertEquals(true, engine.invoke(CHANNEL, "stopSDKVOCSDK", Collections.singletonMap("clearData", false)).value);
        assertEquals(true, engine.invoke(CHANNEL, "revertStopSDKVOCSDK", null).value);
    }
}
