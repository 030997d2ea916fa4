/*
 * Builds the UserIdentity shown for the "to" or "from" side of a gift, with the title chosen by
 * PickerMode. emptyIdentity gives only the title and the choose-member prompt; toIdentity adds the
 * name, the data-left text and a percentage bar computed from the model's allowance strings.
 */
package app;

import android.content.Context;

import uk.co.ee.myee.R;

/** Shows a side of the gift: empty (nobody picked yet) or the picked member with their data left. */
public class IdentityMapper {
    /** The side being picked. */
    public enum PickerMode {
        MODE_TO, MODE_FROM
    }

    private final Context context;

    public IdentityMapper(Context context) {
        this.context = context;
    }

    private String title(PickerMode mode) {
        return context.getString(mode == PickerMode.MODE_TO ? R.string.familyGifting_dataGifting_labelTo : R.string.familyGifting_dataGifting_labelFrom);
    }

    public UserIdentity emptyIdentity(PickerMode mode) {
        UserIdentity identity = new UserIdentity();
        identity.title = title(mode);
        identity.userName = context.getString(R.string.familyGifting_dataGifting_labelChooseMember);
        return identity;
    }

    public UserIdentity toIdentity(DataGiftingBundleModel model, PickerMode mode) {
        UserIdentity identity = new UserIdentity();
        identity.title = title(mode);
        identity.userName = model.displayName;
        identity.dataLeftText = context.getString(R.string.familyGifting_dataGifting_labelDataLeft, model.allowanceRemaining,
                model.allowanceTotal, model.allowanceUnit);
        // Both allowance strings must parse as doubles, else parseDouble throws
        // NumberFormatException. Example: remaining "1.5" of total "20" gives 100*1.5/20 = 7.5,
        // rounded to 8, which is under 10 and picks the low-allowance drawable; a total of 0 or
        // less gives 0 instead of dividing.
        double left = Double.parseDouble(model.allowanceRemaining);
        double total = Double.parseDouble(model.allowanceTotal);
        identity.progress = total <= 0 ? 0 : (int) Math.round(100 * left / total);
        identity.progressDrawableRes = identity.progress < 10 ? R.drawable.dark_progress_bar_background_low_allowance
                : R.drawable.dark_progress_bar_background_sufficient_allowance;
        return identity;
    }
}
