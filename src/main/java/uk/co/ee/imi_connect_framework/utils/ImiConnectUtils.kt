/*
 * Reports whether the default FirebaseApp exists. FirebaseApp.getInstance() throws
 * IllegalStateException when Firebase has not been initialised, and that case is logged and
 * returns false.
 */
package uk.co.ee.imi_connect_framework.utils

import android.util.Log
import com.google.firebase.FirebaseApp

class ImiConnectUtils {
    companion object {
        fun isFirebaseInitialized(): Boolean {
            try {
                FirebaseApp.getInstance()
                return true
            } catch (e: IllegalStateException) {
                Log.d("ImiConnectFramework", "Firebase is not initialized")
            }

            return false
        }
    }
}
