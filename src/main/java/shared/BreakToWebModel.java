package shared;

import java.io.Serializable;

/** A web page to open outside the app. */
public class BreakToWebModel implements Serializable {
    public final String url;

    public BreakToWebModel(String url) {
        this.url = url;
    }
}
