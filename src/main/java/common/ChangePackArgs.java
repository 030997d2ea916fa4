package common;

import android.os.Parcel;

/** The change-pack screen's start from the pay as you go tab (o.PacksPageChangePackModel, the form the screen and its overlay read). */
public class ChangePackArgs extends o.PacksPageChangePackModel {
    ChangePackArgs(Builder builder) {
        super(builder.msisdn, core.ProductGroup.of((shared.PacksData) builder.packs), builder.buyPack,
                builder.allowancesUrl, builder.packsAvailableUrl, builder.selfUrl, builder.creditUrl);
    }

    protected ChangePackArgs(Parcel in) {
        super(in);
    }

    public static class Builder {
        public Gl2Packs packs;
        public boolean buyPack;
        public String msisdn;
        public String allowancesUrl;
        public String packsAvailableUrl;
        public String creditUrl;
        public String selfUrl;

        public ChangePackArgs build() {
            return new ChangePackArgs(this);
        }
    }
}
