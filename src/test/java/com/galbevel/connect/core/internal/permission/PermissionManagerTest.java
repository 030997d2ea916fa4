/*
 * Checks that asking for the notification permission through PermissionManager launches
 * PermissionActivity, and that the screen, built from the very intent that was started, is already
 * finishing once created. Each test gets a fresh ConnectTestSupport, which is closed after it.
 */
package com.galbevel.connect.core.internal.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galbevel.connect.core.ConnectTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private ConnectTestSupport connect;

    @Before
    public void setUp() throws Exception {
        connect = new ConnectTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        connect.close();
    }

    @Test
    public void aNotificationPermissionRequestOpensThePermissionScreen() {
        connect.start();
        Robolectric.buildActivity(Activity.class).setup();
        PermissionManager.requestPermissions(connect.app, new String[]{Manifest.permission.POST_NOTIFICATIONS}, true,
                result -> { });
        // Drains the main looper so any work the request posted there has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns null when nothing was launched, so the next line would
        // then fail with a NullPointerException rather than an assertion message.
        Intent started = shadowOf(connect.app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        // the request's extras are keyed by hidden strings, shipped empty: the screen finds no permissions and closes
        Activity screen = Robolectric.buildActivity(PermissionActivity.class, started).create().get();
        assertTrue(screen.isFinishing());
    }
}
