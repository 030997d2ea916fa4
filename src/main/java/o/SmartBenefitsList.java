package o;

import java.util.List;

/** The smart benefits list as loaded: its rows (getDefaultImpl) in order. */
public class SmartBenefitsList {
    public final List<isColorInt> getDefaultImpl;

    public SmartBenefitsList(List<isColorInt> rows) {
        this.getDefaultImpl = rows;
    }
}
