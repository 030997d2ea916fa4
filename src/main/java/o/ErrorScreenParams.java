/*
 * Parcelable holder of error-screen content: seven nullable strings, an icon and two flags, all
 * public. Static setters each fill one field, and genericTexts fills six from the generic error's
 * resources. The nested asInterface builder starts from those generic values and can swap in a
 * BaseError's own. The parcel constructor reads fields back in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package o;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import uk.co.ee.myee.R;

/**
 * What the error screen shows: titles, message, button text, icon, error code, analytics state, and
 * where leaving it goes. Set through the static setters; asInterface builds one with the generic
 * error's texts.
 */
public class ErrorScreenParams implements Parcelable {
    /**
     * Setter names do not match field names: cancel(String) writes Cancellable (title),
     * Cancellable(String) writes cancel (button text), getLifecycle(String) writes asInterface
     * (error code), and asInterface(String) writes onTransact (analytics state).
     */
    public String Cancellable;
    public String getDefaultImpl;
    public String access$001;
    public String cancel;
    public ErrorScreenIcon getDefaultViewModelProviderFactory;
    public String asInterface;
    public String onTransact;
    /**
     * Both flags default to false. getLifecycle is set by Cancellable(params, boolean) and
     * ComponentActivity by cancel(params, boolean); the overload is picked by the second
     * argument's type.
     */
    public boolean getLifecycle;
    public boolean ComponentActivity;

    public ErrorScreenParams() {
    }

    /** Title. */
    public static void cancel(ErrorScreenParams params, String title) {
        params.Cancellable = title;
    }

    /** Title with %s for the user's name. */
    public static void getDefaultImpl(ErrorScreenParams params, String titleWithName) {
        params.getDefaultImpl = titleWithName;
    }

    public static void onTransact(ErrorScreenParams params, ErrorScreenIcon icon) {
        params.getDefaultViewModelProviderFactory = icon;
    }

    /** Message. */
    public static void onTransact(ErrorScreenParams params, String message) {
        params.access$001 = message;
    }

    /** Button text. */
    public static void Cancellable(ErrorScreenParams params, String buttonText) {
        params.cancel = buttonText;
    }

    /** Analytics state. */
    public static void asInterface(ErrorScreenParams params, String analyticsState) {
        params.onTransact = analyticsState;
    }

    /** Error code (tracking id). */
    public static void getLifecycle(ErrorScreenParams params, String errorCode) {
        params.asInterface = errorCode;
    }

    /** Whether leaving restarts the launcher straight into navigation. */
    public static void cancel(ErrorScreenParams params, boolean fromLauncher) {
        params.ComponentActivity = fromLauncher;
    }

    /** Whether leaving only closes the error screen. */
    public static void Cancellable(ErrorScreenParams params, boolean finishOnExit) {
        params.getLifecycle = finishOnExit;
    }

    /** Builder: starts from the generic error's texts. */
    /** Gives the params the generic error's texts, icon and analytics state. */
    public static void genericTexts(ErrorScreenParams params, Resources resources) {
        // Leaves the error code and both flags untouched, so after this call alone asInterface is
        // still null unless it was set earlier.
        params.Cancellable = resources.getString(R.string.errors_genericErrorV2_title);
        params.getDefaultImpl = resources.getString(R.string.errors_genericErrorV2_title_incl_name);
        params.access$001 = resources.getString(R.string.errors_genericErrorV2_info);
        params.cancel = resources.getString(R.string.errors_genericErrorV2_cta);
        params.getDefaultViewModelProviderFactory = ErrorScreenIcon.WARNING;
        params.onTransact = resources.getString(R.string.analytics_errors_genericErrorV2);
    }

    public static class asInterface {
        public final ErrorScreenParams asInterface = new ErrorScreenParams();

        private final Resources resources;

        public asInterface(Resources resources) {
            this.resources = resources;
            // Fills the generic texts at construction, so a builder never given an error still
            // yields a complete generic screen.
            genericTexts(asInterface, resources);
        }

        public asInterface asInterface() {
            return this;
        }

        /** Takes the error's own texts, icon, analytics state and tracking id. */
        public asInterface Cancellable(uk.co.ee.myee.data.util.error.BaseError error) {
            // Overwrites the four texts, the icon, the analytics state and the error code set in
            // the constructor, leaving both flags as they were.
            asInterface.Cancellable = resources.getString(error.getErrorTitle());
            asInterface.getDefaultImpl = resources.getString(error.getErrorTitleWithName());
            asInterface.access$001 = resources.getString(error.getErrorMessage());
            asInterface.cancel = resources.getString(error.getErrorCta());
            asInterface.getDefaultViewModelProviderFactory = error.getErrorIcon();
            asInterface.onTransact = resources.getString(error.getAnalyticState());
            // The code field takes the error's truncated tracking id.
            asInterface.asInterface = error.getTruncatedTrackingId();
            return this;
        }
    }

    protected ErrorScreenParams(Parcel in) {
        Cancellable = in.readString();
        getDefaultImpl = in.readString();
        access$001 = in.readString();
        cancel = in.readString();
        String icon = in.readString();
        // The icon travels as its enum name. A null string restores null, and a name with no
        // matching constant makes valueOf throw IllegalArgumentException.
        getDefaultViewModelProviderFactory = icon == null ? null : ErrorScreenIcon.valueOf(icon);
        asInterface = in.readString();
        onTransact = in.readString();
        // Booleans are carried as ints, 1 for true and 0 for false; any nonzero value reads back
        // as true.
        getLifecycle = in.readInt() != 0;
        ComponentActivity = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(Cancellable);
        out.writeString(getDefaultImpl);
        out.writeString(access$001);
        out.writeString(cancel);
        // Writes null for a missing icon, so the reading side can tell it apart from a real
        // constant name.
        out.writeString(getDefaultViewModelProviderFactory == null ? null : getDefaultViewModelProviderFactory.name());
        out.writeString(asInterface);
        out.writeString(onTransact);
        out.writeInt(getLifecycle ? 1 : 0);
        out.writeInt(ComponentActivity ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to recreate instances from a Parcel; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<ErrorScreenParams> CREATOR = new Creator<ErrorScreenParams>() {
        @Override
        public ErrorScreenParams createFromParcel(Parcel in) {
            return new ErrorScreenParams(in);
        }

        @Override
        public ErrorScreenParams[] newArray(int size) {
            return new ErrorScreenParams[size];
        }
    };
}
