package o;

import uk.co.ee.myee.R;

/** The styleable attribute sets of the settings rows. */
public final class SettingsRowStyleables {
    private SettingsRowStyleables() {
    }

    public static final class Cancellable {
        /** ContentLockSettingsView: description, help icon shown, label. */
        public static final int[] Cancellable = R.styleable.ContentLockSettingsView;
        /** SettingsItemView: itemCaption, itemText. */
        public static final int[] onBackPressed = R.styleable.SettingsItemView;
        /** SettingsUnderlinedSwitchView: itemText. */
        public static final int[] onCreate = R.styleable.SettingsUnderlinedSwitchView;

        private Cancellable() {
        }
    }
}
