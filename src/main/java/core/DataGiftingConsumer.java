package core;

import android.content.Context;

import uk.co.ee.myee.allowances.postpay.AllowancesFragment;
import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;

/** Starts gifting data from the allowances page's line. */
public class DataGiftingConsumer implements ValueConsumer<DataGiftingBundleModel> {
    private final AllowancesFragment fragment;

    public DataGiftingConsumer(AllowancesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(DataGiftingBundleModel gifting) {
        // The family's gifting state gives the giver's data and the gift on offer; the page's line is the giver.
        app.DataGiftingBundleModel bundle = gifting instanceof o.FamilyGiftingState
                ? FamilyGiftingDataGiftingActivity.giver((o.FamilyGiftingState) gifting) : new app.DataGiftingBundleModel();
        AllowancesBundleModel line = fragment.requireArguments().getParcelable("allowancesBundleModel");
        bundle.msisdn = line.msisdn;
        bundle.userId = bundle.msisdn;
        bundle.ownerMsisdn = bundle.msisdn;
        bundle.displayName = bundle.msisdn;
        bundle.isGifter = true;
        Context context = fragment.navigator.activity;
        context.startActivity(FamilyGiftingDataGiftingActivity.newIntent(context, bundle));
    }
}
