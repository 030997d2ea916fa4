/*
 * Loads a native library when the Flutter engine attaches this plugin. The loaded flag lives in
 * the companion object, so later engines in the same process skip the load. A failed load leaves
 * the flag false, so the next attach tries again.
 */
package uk.co.ee.object_box_native_loader

import io.flutter.embedding.engine.plugins.FlutterPlugin

class ObjectBoxNativeLoaderPlugin : FlutterPlugin {

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        loadLibrary()
    }

    private fun loadLibrary() {
        try {
            if (isLibraryLoaded) {
                return
            }

            System.loadLibrary("f99574")
            isLibraryLoaded = true
        } catch (e: Throwable) {
            // A missing or unloadable library is an UnsatisfiedLinkError, not an Exception.
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }

    companion object {
        private var isLibraryLoaded : Boolean = false
    }
}
