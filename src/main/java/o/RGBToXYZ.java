package o;

import java.time.LocalDate;

/** The day a pay-as-you-go add-on bought for later starts. */
public final class RGBToXYZ {
    public final LocalDate onTransact;

    public RGBToXYZ(LocalDate day) {
        this.onTransact = day;
    }
}
