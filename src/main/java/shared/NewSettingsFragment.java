/*
 * Builds its settings arguments on first attach from the host activity's intent and stores them
 * under bundle_model. The person, account and line come from intent extras, and the account and
 * line are replaced by the ones matching the msisdn held in AppFlags.
 */
package shared;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import uk.co.ee.myee.sc.ui.fragments.settings.SettingsL2Fragment;

/**
 * The settings page of an open pay monthly account: the settings screen for the person the home screen was opened
 * with and the line it shows now (the one the line switcher last picked).
 */
public class NewSettingsFragment extends SettingsL2Fragment {
    public static NewSettingsFragment newInstance() {
        return new NewSettingsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs only when no arguments exist yet, so arguments set by a caller or kept across
        // recreation are not rebuilt.
        if (getArguments() == null) {
            Intent intent = requireActivity().getIntent();
            Person person = (Person) intent.getSerializableExtra("person");
            Subscription subscription = (Subscription) intent.getSerializableExtra("subscription");
            Account account = (Account) intent.getSerializableExtra("account");
            String msisdn = ((AppFlags) BaseActivity.provide(AppFlags.class, requireActivity())).getMsisdn();
            // Every line of every account is checked and the last match wins; with no match, the
            // intent's own account and subscription stay. A null person extra throws here.
            for (Account each : person.getAccounts()) {
                for (Subscription line : each.getSubscriptions()) {
                    if (line.getMsisdn().equals(msisdn)) {
                        account = each;
                        subscription = line;
                    }
                }
            }
            Bundle args = new Bundle();
            args.putSerializable("bundle_model", new SettingsParams(Links.find(subscription.getLinks(), "content-lock"),
                    Links.find(account.getLinks(), "self"), Links.find(subscription.getLinks(), "self"), AccountType.POSTPAY,
                    account.getGiftingEligibility().asIn(GiftingEligibility.FULL, GiftingEligibility.PARTIAL),
                    account.isLegalOwner(), false, person.getEmail(), true));
            setArguments(args);
        }
    }
}
