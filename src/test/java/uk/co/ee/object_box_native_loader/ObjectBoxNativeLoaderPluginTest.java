/*
 * Adds the native-loader plugin to an engine twice, in a test run where the native library cannot
 * be loaded. There are no assertions, so any exception thrown by either add fails the test.
 */
package uk.co.ee.object_box_native_loader;

import io.flutter.embedding.engine.FlutterEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectBoxNativeLoaderPluginTest {
    @Test
    public void attachingWithoutTheNativeLibraryDoesNotFail() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.add(new ObjectBoxNativeLoaderPlugin());
        engine.add(new ObjectBoxNativeLoaderPlugin());
    }
}
