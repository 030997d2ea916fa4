package o;

import java.io.Serializable;

/** What the accessories screen is opened for: the number (getDefaultImpl) whose plan gets the accessory. */
public class compositeComponent implements Serializable {
    public final String getDefaultImpl;

    public compositeComponent(String msisdn) {
        this.getDefaultImpl = msisdn;
    }
}
