/*
 * Shows a subscription's allowances or its prepay pack usage. setAllowances fills up to two usage
 * slots from a list, or offers a see-all button when the list holds more than two. updateUsage
 * draws data, minutes and messages from a PackBoostsResponse and a Credit balance. For minutes and
 * for messages it shows either a remaining-value usage item or a rate view, turning the other off.
 * The buy and renew buttons send clicks to onPrepayActionButtonClick, which opens a link chosen by
 * the button's id.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import o.AccountType;
import o.Allowance;
import o.BindView;
import o.Credit;
import o.ExternalLinks;
import o.FragmentComponent;
import o.Journey;
import o.OnClick;
import o.PackBoostsResponse;
import o.Person;
import o.Subscription;
import o.ViewUtils;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.widget.RateView;
import uk.co.ee.myee.ui.widget.UsageItemView;

public class UsageFragment extends BaseAllowanceFragment {

    static {
        LoggerFactory.getLogger("UsageFragment");
    }

    @BindView(R.id.remaining_layout)
    LinearLayout usageRemainingLayout;
    @BindView(R.id.rateMinutes)
    RateView rateMinutes;
    @BindView(R.id.rateMessages)
    RateView rateMessages;
    @BindView(R.id.buy_pack)
    Button buyPackCta;
    @BindView(R.id.renew_pack)
    Button renewPackCta;

    /**
     * Subscription and person travel in the argument bundle, so the framework can restore them
     * when it recreates the fragment.
     */
    public static UsageFragment newInstance(Subscription subscription, Person person) {
        UsageFragment fragment = new UsageFragment();
        Bundle args = new Bundle();
        args.putSerializable("subscription", subscription);
        args.putSerializable("person", person);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2130968705;
    }

    @Override
    public void setAllowances(final List<Allowance> allowances) {
        // Every slot is reset and hidden before filling, so nothing from an earlier call survives.
        // Usage items are INVISIBLE rather than GONE, so they keep their space in the layout.
        markReloadPending();
        minutesLayout.reset();
        messagesLayout.reset();
        rateMessages.setVisibility(View.GONE);
        rateMinutes.setVisibility(View.GONE);
        usageMinutes.setVisibility(View.INVISIBLE);
        usageMessages.setVisibility(View.INVISIBLE);

        allowancesButton.setVisibility(View.GONE);
        // The label is looked up in cmsStrings, using the string resource as the key.
        allowancesButton.setText(cmsStrings.get(getString(R.string.springboard_paymL1_ctaSeeAllAllowances)));

        // With three or more allowances only the button is shown and both usage items stay
        // invisible. With none, the loop does nothing and the button stays gone.
        if (allowances.size() > 2) {
            allowancesButton.setVisibility(View.VISIBLE);
            allowancesButton.setOnClickListener(new SeeAllowancesClickListener(this));
        } else {
            for (Allowance allowance : allowances) {
                UsageItemView item;
                // The first allowance goes to the minutes slot and any other to the messages slot.
                // indexOf returns the first equal element, so two equal allowances both resolve to
                // index 0 and fill usageMinutes.
                int index = allowances.indexOf(allowance);
                if (index == 0) {
                    item = usageMinutes;
                } else {
                    item = usageMessages;
                }
                item.setIsPrepay(subscription.isPrepay());
                item.setVisibility(View.VISIBLE);
                item.setIsUnlimited(allowance.isUnlimited());
                item.setValue(cmsStrings, allowance.getValue());
                item.getTitle().setText(cmsStrings.get(allowance.getName()));
                item.getBadge().setVisibility(View.GONE);
                item.setIsShared(cmsStrings, allowance.isShared());
            }
        }
    }

    @Override
    public void showEmptyState() {
        // Acts only when the subscription has both allowances and packs; otherwise visibility is
        // left unchanged.
        if (subscription.hasAllowances() && subscription.hasPacks()) {
            ViewUtils.setVisible(true, new View[]{buttonsLayout});
            ViewUtils.setVisible(false, new View[]{allowancesLayout});
            if (subscription.isHidden()) {
                ViewUtils.setVisible(false, new View[]{buttonSeeAllowances});
            }
        }
    }

    /**
     * All items are marked prepay here whatever subscription.isPrepay() says, unlike
     * setAllowances, which reads it from the subscription.
     */
    public void updateUsage(PackBoostsResponse packBoostsResponse, Credit credit) {
        dataView.setIsShared(cmsStrings, subscription.isShared());

        dataView.setIsPrepay(true);
        usageMessages.setIsPrepay(true);
        usageMinutes.setIsPrepay(true);
        rateMinutes.setIsPrepay(true);
        rateMessages.setIsPrepay(true);

        updateDataView(packBoostsResponse.getPackName(), packBoostsResponse.getPackValue(), packBoostsResponse.isSharedPack(),
                packBoostsResponse.isDataFree(), packBoostsResponse.isRenewable());

        if (!subscription.isHidden()) {
            // The remaining value is shown if minutes are unlimited, expired or shared, or if
            // minutes exist and the balance is exactly the string "0". With minutes and balance
            // "0" it shows remaining. With minutes and balance "5" or null credit it shows the
            // rate. "0.00" does not equal "0", so it takes the rate branch. Without minutes and
            // with no flag set, neither branch runs and the views keep their state.
            if (packBoostsResponse.isMinutesUnlimited() || packBoostsResponse.isMinutesExpired()
                    || packBoostsResponse.isMinutesShared() || (packBoostsResponse.hasMinutes() && credit != null && "0".equals(credit.getBalance()))) {
                usageMinutes.setRemainingValue(cmsStrings, String.valueOf(packBoostsResponse.getMinutesRemaining()), packBoostsResponse.isMinutesShared(),
                        packBoostsResponse.isMinutesUnlimited(), packBoostsResponse.isMinutesExpired(), packBoostsResponse.hasMinutes());
                minutesLayout.reset();
                rateMinutes.setVisibility(View.GONE);
                usageMinutes.setVisibility(View.VISIBLE);
            } else if (packBoostsResponse.hasMinutes() && (credit == null || !"0".equals(credit.getBalance()))) {
                rateMinutes.setTitleText(cmsStrings, getString(R.string.springboard_paygL1_minutesRates));
                rateMinutes.setRate(cmsStrings,
                        getContext().getString(R.string.springboard_paygL1_minutesRates),
                        getContext().getString(R.string.springboard_paygL1_minutesRatesUnit),
                        getContext().getString(R.string.springboard_paygL1_minutesRatesPrice));
                minutesLayout.reset();
                usageMinutes.setVisibility(View.GONE);
                rateMinutes.setVisibility(View.VISIBLE);
            }
            // Same decision as for minutes, using the message flags and the same zero-balance
            // string check.
            if (packBoostsResponse.isMessagesUnlimited() || packBoostsResponse.isMessagesExpired()
                    || packBoostsResponse.isMessagesShared() || (packBoostsResponse.hasMessages() && credit != null && "0".equals(credit.getBalance()))) {
                usageMessages.setRemainingValue(cmsStrings, String.valueOf(packBoostsResponse.getMessagesRemaining()),
                        packBoostsResponse.isMessagesShared(), packBoostsResponse.isMessagesUnlimited(), packBoostsResponse.isMessagesExpired(),
                        packBoostsResponse.hasMessages());
                messagesLayout.reset();
                rateMessages.setVisibility(View.GONE);
                usageMessages.setVisibility(View.VISIBLE);
            } else if (packBoostsResponse.hasMessages() && (credit == null || !"0".equals(credit.getBalance()))) {
                rateMessages.setTitleText(cmsStrings, getContext().getString(R.string.springboard_paygL1_messageAllowance));
                rateMessages.setRate(cmsStrings,
                        getContext().getString(R.string.springboard_paygL1_messageAllowance),
                        getContext().getString(R.string.springboard_paygL1_messageRatesUnit),
                        getContext().getString(R.string.springboard_paygL1_messageRatesPrice));
                messagesLayout.reset();
                usageMessages.setVisibility(View.GONE);
                rateMessages.setVisibility(View.VISIBLE);
            }
        } else {
            // A hidden subscription shows neither usage nor rates for minutes and messages.
            messagesLayout.reset();
            minutesLayout.reset();
            rateMinutes.setVisibility(View.GONE);
            rateMessages.setVisibility(View.GONE);
            usageMinutes.setVisibility(View.INVISIBLE);
            usageMessages.setVisibility(View.INVISIBLE);
        }

        // canBuyPack takes priority. Renew appears only for a renewable pack holding both messages
        // and minutes. Neither button is hidden here, so a button shown by an earlier call stays
        // visible.
        if (!subscription.isHidden()) {
            if (subscription.canBuyPack()) {
                buyPackCta.setVisibility(View.VISIBLE);
            } else if (packBoostsResponse.hasMessages() && packBoostsResponse.hasMinutes() && packBoostsResponse.isRenewable()) {
                renewPackCta.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @OnClick({R.id.buy_pack, R.id.renew_pack})
    public void onPrepayActionButtonClick(Button button) {
        // The account type sent with the link follows the subscription's prepay flag.
        AccountType accountType = subscription.isPrepay() ? AccountType.PREPAY : AccountType.POSTPAY;
        // Only the two pack buttons are handled; any other id does nothing.
        switch (button.getId()) {
            case R.id.renew_pack:
                ExternalLinks.open(getActivity(), getString(R.string.global_urls_paygPack), accountType, Journey.L1);
                break;
            case R.id.buy_pack:
                ExternalLinks.open(getActivity(), getString(R.string.global_urls_paygNavigationCtaPackAndAddons), accountType, Journey.L1);
                break;
        }
    }
}
