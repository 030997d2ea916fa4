/*
 * Stand-in for androidx.viewbinding (the Android build tools' view-binding runtime, served only by
 * Google's repository): the one member generated bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
