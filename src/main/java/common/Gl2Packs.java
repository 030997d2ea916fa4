package common;

import android.os.Parcelable;

/** The line's packs as the home screen hands them to the pay as you go tab (shared.PacksData). */
public interface Gl2Packs extends Parcelable {
}
