/*
 * Describes one what's new section as two enum choices. One is what the section lists, with its
 * title and see-more string resources. The other is how it is laid out, with its fragment and item
 * layout resources. In a Parcel the config travels as the two constant names, content first and
 * then layout, and CREATOR reads them back in that order with valueOf.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.ee.myee.R;

/** How a what's new section is set up: what it lists (asInterface) and how (cancel). */
public final class WhatsNewSectionConfig implements Parcelable {
    /** What the section lists: fixed items, or items the API picks for the line. */
    public enum getDefaultImpl {
        STATIC(R.string.whatsNew_static_title, R.string.whatsNew_static_seeMore),
        API_DRIVEN(R.string.whatsNew_forYou_title, R.string.whatsNew_forYou_seeMore);

        private final int title;
        private final int seeMore;

        getDefaultImpl(int title, int seeMore) {
            this.title = title;
            this.seeMore = seeMore;
        }

        public int getTitleResId() {
            return title;
        }

        public int getSeeMoreCtaTextId() {
            return seeMore;
        }
    }

    /** A row of cards, or a grid (the see-more screen). */
    public enum onTransact {
        HORIZONTAL(R.layout.fragment_whats_new_section, R.layout.item_whats_new_card),
        /**
         * Both layouts use the same fragment layout; only the item layout differs, cards for the
         * row and tiles for the grid.
         */
        VERTICAL(R.layout.fragment_whats_new_section, R.layout.item_whats_new_tile);

        private final int fragmentLayout;
        private final int itemLayout;

        onTransact(int fragmentLayout, int itemLayout) {
            this.fragmentLayout = fragmentLayout;
            this.itemLayout = itemLayout;
        }

        public int getFragmentLayoutRes() {
            return fragmentLayout;
        }

        public int getItemLayoutRes() {
            return itemLayout;
        }
    }

    /** A section's error: its message (onTransact) and whether refresh may retry (asInterface). */
    public static final class cancel {
        public final int onTransact;
        public final boolean asInterface;

        public cancel(int message, boolean refreshable) {
            this.onTransact = message;
            this.asInterface = refreshable;
        }
    }

    public final getDefaultImpl asInterface;
    public final onTransact cancel;

    public WhatsNewSectionConfig(getDefaultImpl content, onTransact layout) {
        this.asInterface = content;
        this.cancel = layout;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Names are written rather than ordinals, so reordering constants keeps parcels readable,
        // but renaming one breaks reading; a null field throws NullPointerException here.
        out.writeString(asInterface.name());
        out.writeString(cancel.name());
    }

    public static final Creator<WhatsNewSectionConfig> CREATOR = new Creator<WhatsNewSectionConfig>() {
        @Override
        public WhatsNewSectionConfig createFromParcel(Parcel in) {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and
            // this read order must match writeToParcel.
            return new WhatsNewSectionConfig(getDefaultImpl.valueOf(in.readString()), onTransact.valueOf(in.readString()));
        }

        @Override
        public WhatsNewSectionConfig[] newArray(int size) {
            return new WhatsNewSectionConfig[size];
        }
    };
}
