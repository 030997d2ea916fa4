package o;

import android.content.Context;

import uk.co.ee.myee.R;

/** The texts of the smart benefit cards while a benefit is being chosen. */
public class SmartBenefitChoosingTexts {
    final String swapFor;
    final String cancel;

    public SmartBenefitChoosingTexts(Context context) {
        swapFor = context.getString(R.string.smartBenefits_ctaSwapForThis);
        cancel = context.getString(R.string.smartBenefit_addBenefit_ctaCancel);
    }
}
