/*
 * Drives the task-switcher plugin over its method channel with the engine attached to an activity.
 * It expects a platform-version string, a true rooted-device answer once a given package is
 * installed, success for four calls that do nothing, and notImplemented for an unknown method.
 */
package uk.co.ee.task_switcher_cloak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import androidx.appcompat.app.AppCompatActivity;
import io.flutter.embedding.engine.FlutterEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskSwitcherCloakPluginTest {
    private static final String CHANNEL = "uk.co.ee.task_switcher_cloak/methods_channel";

    @Test
    public void answersVersionRootAndTheNoOpCalls() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(activity);
        engine.add(new TaskSwitcherCloakPlugin());
        engine.attachToActivity(activity);

        assertEquals("Android 15", engine.invoke(CHANNEL, "getPlatformVersion", null).value);
        PackageInfo rootManager = new PackageInfo();
        rootManager.packageName = "com.topjohnwu.magisk";
        // Installing this package in Robolectric's package manager is what makes the rooted-device
        // call answer true.
        shadowOf(activity.getPackageManager()).installPackage(rootManager);
        assertEquals(true, engine.invoke(CHANNEL, "getIsRootedDevice", null).value);
        // Each listed method must reply success, with the method name as the failure message.
        for (String noOp : new String[] {"blurAppTaskSwitcher", "setBackgroundColor", "setLogo", "excludeFoldersFromBackup"}) {
            FlutterEngine.Reply reply = engine.invoke(CHANNEL, noOp, null);
            assertEquals(noOp, "success", reply.kind);
        }
        assertEquals("notImplemented", engine.invoke(CHANNEL, "hide", null).kind);
    }
}
