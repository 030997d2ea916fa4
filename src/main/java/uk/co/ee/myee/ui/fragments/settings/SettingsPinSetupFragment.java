/*
 * Lets the user create a PIN from settings through two entries. The confirming flag picks which
 * title and navigation title are shown, and firstPin and confirmPin hold the two entries.
 * completePinSetup compares them. When they match, it hashes the PIN with the stored email address
 * through a reflectively loaded static method, stores the hash and a flag, marks setup as done and
 * notifies a PinHost activity. When they differ, it shows a dialog whose listener handles the
 * retry. An analytics event is tracked each time the view is created.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsTracker;
import common.BoundView;
import common.FragmentComponent;
import common.Injected;
import common.Journey;
import common.NotificationDialog;
import common.PackUtils;
import common.Preferences;
import common.ReflectUtils;
import common.UserStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.PinHost;
import uk.co.ee.myee.ui.widget.PinView;

public class SettingsPinSetupFragment extends SettingsActionBarFragment {

	private static final Logger logger = LoggerFactory.getLogger("SettingsPinSetupFragment");

	// Encoded string data read by decode()
	private static final byte[] ENCODED_DATA = {42, -40, 28, 22, -59, 59, 20};

	private static int encodedSeed = 155;

	/**
	 * The first entry and the repeat to compare against. completePinSetup expects both to be set.
	 */
	String firstPin;
	String confirmPin;
	/**
	 * False during the first entry and true while the user repeats the PIN. Both title methods
	 * read it.
	 */
	boolean confirming = false;

	@Injected UserStore userStore;

	@Injected Preferences pinState;

	@Injected Handler handler;

	@Injected AnalyticsTracker tracker;

	@BoundView PinView pinView;

	@BoundView TextView pinTitleView;

	@BoundView ScrollView scrollView;

	public static SettingsPinSetupFragment newInstance() {
		return new SettingsPinSetupFragment();
	}

	public SettingsPinSetupFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		AnalyticsEvent event = new AnalyticsEvent.Builder().brand(AnalyticsBrand.EE).screen(getString(R.string.analytics_settings)).journey(Journey.L2).build();
		// Sent on every view creation, before the layout is inflated, so tracker must already be
		// injected.
		tracker.track(getString(R.string.analytics_settings_loggingInPinSetUp), event.getData());
		View contentView = inflater.inflate(2130968696, container, false);
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PackUtils.link(getContentView(), pinView);
		PackUtils.link(scrollView, pinView);
		updateTitle2();
		pinView.setPinEnteredListener(new PinSetupListener(this));
	}

	@Override
	protected final int getTitleResId() {
		// The navigation bar title depends on the phase, so re-querying it after confirming
		// changes shows the matching title.
		return confirming ? R.string.settings_loggingInCreatePinConfirm_navBarTitle : R.string.settings_loggingInCreatePin_navBarTitle;
	}

	@Override
	protected final void inject(FragmentComponent component) {
		// Fills the @Injected fields (store, preferences, handler and tracker) from the component.
		component.inject(this);
	}

    final void updateTitle2() {
        int title_xref = confirming ? R.string.settings_loggingInCreatePinConfirm_title : R.string.settings_loggingInCreatePin_title;
        pinTitleView.setText(TextFormat.format(getString(title_xref), new String[0]));
        updateTitle();
        // Clears the digits so the next phase starts with an empty PIN view.
        pinView.clear();
    }

    /**
     * If firstPin is null, equals throws a NullPointerException, which is rethrown unchanged. On a
     * match the method returns early, so the mismatch dialog below runs only when the entries
     * differ.
     */
    static void completePinSetup(SettingsPinSetupFragment fragment) {
        try {
            if (fragment.firstPin.equals(fragment.confirmPin)) {
                try {
                    String login = fragment.userStore.get(UserStore.Key.EMAIL_ADDRESS);
                    String pin = fragment.confirmPin;
                    String pinHash;
                    // The hash of the new PIN is computed through a reflectively loaded class
                    try {
                        Object[] args = new Object[2];
                        args[1] = login;
                        args[0] = pin;
                        // With arguments (0, -1, 0), decode starts reading the table at index 4
                        // and produces 4 bytes. The method called then gets the PIN first and the
                        // login second.
                        pinHash = (String) ReflectUtils.loadClass(decode((byte) 0, (byte) -1, (short) 0))
                                .getMethod("\u02ca", String.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps the invoked method's own exception so the multi-catch below can
                        // handle hashing failures.
                        throw e.getCause();
                    }
                    // Key "3" is set before the hash is stored, and neither happens when hashing
                    // throws.
                    fragment.pinState.putBoolean("3", true);
                    fragment.userStore.put(UserStore.Key.PIN_HASH, pinHash);
                } catch (NoSuchAlgorithmException | IOException e) {
                    // the hash is not stored; setup still completes
                }
                // Reached after hashing either succeeds or is caught, so key "19" is set and the
                // host is told the PIN was created even when no hash was saved.
                fragment.pinState.putBoolean("19", true);
                if (fragment.getActivity() instanceof PinHost) {
                    ((PinHost) fragment.getActivity()).onPinCreated();
                }
                return;
            }
            // Shown only on mismatch, with a title and a try-again button label.
            // PinMismatchListener receives the fragment so it can act on the retry.
            NotificationDialog dialog = NotificationDialog.newInstance(null, fragment.getString(R.string.errors_pinNotMatched_title),
                    fragment.getString(R.string.errors_pinNotMatched_ctaTryAgain), null);
            dialog.setListener(new PinMismatchListener(fragment));
            dialog.show(fragment.getFragmentManager(), "notification_dialog");
        } catch (Throwable throwable) {
            // Passes any throwable, checked or not, to the caller without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Produces 4-lengthOffset*2 bytes. Each byte after the first is the previous value plus a
     * table entry minus 6.
     */
    static String decode(byte valueOffset, byte indexOffset, short lengthOffset) {
        int value = 111 - valueOffset * 2;
        int index = indexOffset + 4;
        byte[] data = ENCODED_DATA;
        int size = 4 - lengthOffset * 2;
        int position = 0;
        byte[] out = new byte[size];
        if (data == null) {
            value = size + index - 6;
        }
        while (true) {
            int current = position;
            // The index is advanced before each table read, so a start of indexOffset+4 means the
            // first entry read is at indexOffset+5.
            index++;
            position++;
            out[current] = (byte) value;
            // The position is compared after its increment, so the loop returns once the last slot
            // is filled and does not read a further table entry.
            if (position == size) {
                return new String(out, 0);
            }
            value = value + data[index] - 6;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T resolves to an unchecked type, so the original throwable passes
        // through unchanged and this method never returns.
        throw (T) thrown;
    }


}
