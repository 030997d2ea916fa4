/*
 * Confirms the user's existing PIN on a settings screen. Once the view is created and its fields
 * are bound, a listener on the PIN view reacts to each complete entry. It hashes the entered PIN
 * together with the stored email address through a static method on a class loaded by reflection,
 * then compares that hash with the stored PIN hash. A match resets the failure count and posts a
 * success action. A mismatch posts a failure action and raises the count kept in preferences,
 * showing a lockout dialog on the third failure and an incorrect-PIN dialog before that.
 * Subclasses supply only the title text.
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

import common.BoundView;
import common.Injected;
import common.LockoutDialog;
import common.PackUtils;
import common.PinIncorrectDialog;
import common.Preferences;
import common.ReflectUtils;
import common.UserStore;
import common.ViewBinder;
import uk.co.ee.myee.ui.PinHost;
import uk.co.ee.myee.ui.widget.PinView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SettingsPinConfirmBaseFragment extends SettingsActionBarFragment {

	private static final Logger logger = LoggerFactory.getLogger("SettingsPinConfirmFragment");

	// Encoded string data read by decode()
	private static final byte[] ENCODED_DATA = {55, -49, -5, -32, 59, -59, -20};

	private static int encodedSeed = 50;

	@Injected UserStore userStore;

	@Injected Preferences pinState;

	@Injected Handler handler;

	@BoundView PinView pinView;

	@BoundView TextView changePinTitleView;

	@BoundView ScrollView scrollView;

	public SettingsPinConfirmBaseFragment() {

	}

	/**
	 * Does nothing when the hosting activity does not implement PinHost.
	 */
	static void notifyPinConfirmed(SettingsPinConfirmBaseFragment fragment) {
		if (fragment.getActivity() instanceof PinHost) {
			((PinHost) fragment.getActivity()).onPinConfirmed();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = inflater.inflate(2130968697, container, false);
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding has to happen before the next lines, because pinView, scrollView and
		// changePinTitleView stay null until it runs.
		ViewBinder.bind(this, view);
		PackUtils.link(getContentView(), pinView);
		PackUtils.link(scrollView, pinView);
		pinView.setPinEnteredListener(new PinEnteredHandler());
		changePinTitleView.setText(TextFormat.format(getString(getTitleRes()), new String[0]));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the bound view references once the view is destroyed.
		ViewBinder.unbind(this);
	}

	/**
	 * String resource id for the heading shown above the PIN entry.
	 */
	protected abstract int getTitleRes();

	/**
	 * Builds a string of lengthOffset*2+4 bytes, so 4 bytes when every offset is zero. The first
	 * byte is the starting value, and each later byte comes from the previous one minus the next
	 * table entry minus 6, reading the table from index 4-indexOffset*2.
	 */
	private static String decode(short lengthOffset, int indexOffset, short valueOffset) {
		int index = 4 - indexOffset * 2;
		byte[] data = ENCODED_DATA;
		int size = lengthOffset * 2 + 4;
		int position = 0;
		int value = 111 - valueOffset * 4;
		byte[] out = new byte[size];
		int last = size - 1;
		if (data == null) {
			index++;
			value = value + -last - 6;
		}
		while (true) {
			out[position] = (byte) value;
			if (position++ == last) {
				// This constructor uses 0 as the high byte of each char, so each output byte
				// becomes one char.
				return new String(out, 0);
			}
			byte next = data[index];
			index++;
			value = value + -next - 6;
		}
	}

	/**
	 * Runs once the PIN view reports a complete PIN. It compares hashes and updates the failure
	 * state.
	 */
	final class PinEnteredHandler implements PinView.PinEnteredListener {
		@Override
		public final void onPinEntered() {

			try {
				try {
					String login = userStore.get(UserStore.Key.EMAIL_ADDRESS);
					String storedHash = userStore.get(UserStore.Key.PIN_HASH);
					String enteredPin = pinView.getPin();
					String ourHash;
					// The hash of the entered PIN is computed through a reflectively loaded class
					try {
						Object[] args = new Object[2];
						args[1] = login;
						args[0] = enteredPin;
						// The static method named by the string literal takes the PIN first and
						// the login second, which is why args[0] is the PIN. The null receiver in
						// invoke marks a static call.
						ourHash = (String) ReflectUtils.loadClass(decode((short) 0, 0, (short) 0))
								.getMethod("\u02ca", String.class, String.class).invoke(null, args);
					} catch (Throwable e) {
						// A failure inside the invoked method arrives wrapped, so its cause is
						// rethrown, and an IOException or NoSuchAlgorithmException from the
						// hashing can then reach the catches below.
						throw e.getCause();
					}

					if (ourHash.equals(storedHash)) {
						// A correct PIN resets the failure count kept under key "4". The success
						// action runs 500 ms later through the injected handler.
						pinState.putInt("4", 0);
						handler.postDelayed(new ConfirmSuccessAction(this), 500);

					} else {
						handler.postDelayed(new ConfirmFailureAction(this), 500);
						// The count survives between entries because it lives in preferences.
						// Example: a stored count of 2 becomes 3 here, which triggers the lockout
						// branch.
						int count = pinState.getInt("4") + 1;
						pinState.putInt("4", count);
						if (count >= 3) {
							// On lockout the count goes back to 0 and key "7" is set to true
							// before the lockout dialog is shown.
							pinState.putInt("4", 0);
							pinState.putBoolean("7", true);
							LockoutDialog dialog = LockoutDialog.getInstance();
							dialog.setListener(new LockoutDialogListener(this));
							dialog.show(getFragmentManager(), LockoutDialog.class.getName());
						} else {
							PinIncorrectDialog dialog = PinIncorrectDialog.getInstance();
							dialog.show(getFragmentManager(), PinIncorrectDialog.class.getName());
						}
					}
				} catch (IOException e) {
					// the entered PIN is dropped
				} catch (NoSuchAlgorithmException e) {
					// the entered PIN is dropped
				}
			} catch (Throwable throwable) {
				// Any other throwable, checked ones included, leaves onPinEntered unchanged, even
				// though the method declares no checked exceptions.
				throw sneakyThrow(throwable);
			}
		}

		// Rethrows any throwable without declaring it
		private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// At the call site T is inferred as an unchecked type, so the cast compiles and the
			// original throwable is thrown as it is. The method never returns normally, and its
			// return type exists only so callers can write throw.
			throw (T) thrown;
		}
	}


}
