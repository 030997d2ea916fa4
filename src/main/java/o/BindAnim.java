package o;

import java.io.Serializable;
import java.util.List;

/** A version-upgrade tour: the app version it is about and its screens in order (asInterface). */
public class BindAnim implements Serializable {
    public final String version;
    public final List<String> asInterface;

    public BindAnim(String version, List<String> screens) {
        this.version = version;
        this.asInterface = screens;
    }
}
