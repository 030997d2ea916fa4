package uk.co.ee.myee.addons;

import android.app.Activity;

/** What the add-on group list loads its partner images for (onTransact: the screen's activity, as Glide takes it). */
public class Iterators$14 {
    public final Activity onTransact;

    public Iterators$14(Activity activity) {
        this.onTransact = activity;
    }
}
