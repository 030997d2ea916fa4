package o;

/** The settings host: told that the phone contacts setting or permission changed. */
public interface ContactsSettingHost {
    void ComponentActivity();
}
