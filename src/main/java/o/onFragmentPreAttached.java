/*
 * A numeric masked field capped at four characters that hands the complete PIN, through a text
 * watcher, to the single listener registered with setPinEnteredListener.
 */
package o;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** PIN entry: four digits; the listener hears the PIN once the fourth is typed. */
public class onFragmentPreAttached extends AppCompatEditText {
    /** Hears that the fourth digit was typed. */
    public interface getDefaultImpl extends Listener {
        void onTransact();

        /**
         * Lets callers that do not need the digits implement only onTransact; the PIN string is
         * dropped.
         */
        @Override
        default void onPinEntered(String pin) {
            onTransact();
        }
    }

    public interface Listener {
        void onPinEntered(String pin);
    }

    public static final int LENGTH = 4;
    /** The digits typed so far. */
    public Editable getDefaultImpl;
    private Listener listener;

    public onFragmentPreAttached(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input past four characters, so the watcher fires when the length
        // reaches exactly four, and again if the last digit is deleted and retyped.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        getDefaultImpl = getText();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the public field pointing at the Editable after each edit.
                getDefaultImpl = s;
                // Nothing is reported while no listener is set, so a PIN completed before
                // setPinEnteredListener is called goes unheard.
                if (s.length() == LENGTH && listener != null) {
                    listener.onPinEntered(s.toString());
                }
            }
        });
    }

    /** The digits typed. */
    public String Cancellable() {
        return String.valueOf(getText());
    }

    public void setPinEnteredListener(Listener listener) {
        this.listener = listener;
    }

    /** Marks the entry as wrong or right. */
    public void getDefaultImpl(boolean error) {
        // A single space sets an error with no readable message, so only the error marker shows;
        // null clears it.
        setError(error ? " " : null);
    }
}
