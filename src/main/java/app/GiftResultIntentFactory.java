package app;

import android.content.Context;
import android.content.Intent;

import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;

/** Where a gift made is shown: the giver's gifting history, which lists it first. */
public final class GiftResultIntentFactory {
    private GiftResultIntentFactory() {
    }

    public static Intent create(Context context, GiftResult result) {
        return DataGiftingHistoryActivity.createIntent(context, result.senderMsisdn, UserType.LEGAL_OWNER, null);
    }
}
