package o;

import java.time.LocalDate;

/** The day a pay-as-you-go add-on bought for later starts. */
public final class PaygAddonStartDay {
    public final LocalDate onTransact;

    public PaygAddonStartDay(LocalDate day) {
        this.onTransact = day;
    }
}
