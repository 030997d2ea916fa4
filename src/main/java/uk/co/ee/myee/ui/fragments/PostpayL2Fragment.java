/*
 * Shows a postpay user's level-2 screen: the last bill card, a restart notice and minute and
 * message usage. newInstance packs the arguments, and onCreate reads the account and bills back.
 * onViewCreated then decides what the restart text and last-bill card show. The base class feeds
 * allowances into setAllowances, which fills the two usage widgets or shows an allowances button.
 * showEmptyState sets buttonsShown, and setAllowances reads it, so the button stays hidden only if
 * showEmptyState ran first.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Optional;

import java.util.List;

import core.Account;
import core.Allowance;
import core.AllowanceUtils;
import core.BillSummary;
import core.Bill;
import core.BindView;
import core.FragmentComponent;
import core.LastBillView;
import core.OnClick;
import core.PackUtils;
import core.Person;
import core.Subscription;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.billsandpayments.BillsAndPaymentsFragment;
import uk.co.ee.myee.ui.widget.UsageWidget;

/**
 * Level-2 screen for postpay users, showing the last bill and usage.
 */
public class PostpayL2Fragment extends BaseAllowanceFragment {
	static {
		LoggerFactory.getLogger("PostpayL2Fragment");
	}

	private BillSummary bills;
	private Account account;
	/**
	 * Set only by showEmptyState; once true, every later setAllowances call hides
	 * allowancesButton.
	 */
	private boolean buttonsShown;

	@BindView LastBillView lastBillView;
	@BindView TextView txtAllowanceRestart;

	@Override
	public final void showEmptyState() {
		// Buttons are allowed only for an account that is not prepay, disconnected, barred or
		// terminated.
		final boolean canShowButtons = !account.isPrepay() && !account.isDisconnected() && !account.isBarred() && !account.isTerminated();
		// At least one of allowances, bundles, rollover or shared data must exist as well.
		// Otherwise nothing changes and buttonsShown keeps its previous value.
		if ((subscription.hasAllowances() || subscription.hasBundles() || subscription.hasRollover() || subscription.hasSharedData()) && canShowButtons) {
			buttonsShown = true;
			PackUtils.setVisibility(true, new View[]{buttonsLayout});
			PackUtils.setVisibility(false, new View[]{allowancesLayout});
			PackUtils.setVisibility(false, new View[]{allowancesButton});
			// With add-ons, the see-allowances button is hidden as well, leaving only the buttons
			// layout.
			if (subscription.hasAddOns()) {
				PackUtils.setVisibility(false, new View[]{buttonSeeAllowances});
				PackUtils.setVisibility(false, new View[]{allowancesButton});
			}
		}
	}

	/**
	 * Creates a new fragment with the given subscription, person, account and bills as arguments.
	 * @return A fragment view
	 */
	public static PostpayL2Fragment newInstance(final Subscription subscription, final Person person, final Account account, final BillSummary bills) {
		final PostpayL2Fragment fragment = new PostpayL2Fragment();
		final Bundle args = new Bundle();
		// These keys must match the ones read in onCreate: account and bills are read here, while
		// subscription and person are used through inherited fields.
		args.putSerializable("subscription", subscription);
		args.putSerializable("person", person);
		args.putSerializable("account", account);
		args.putSerializable("bills", bills);
		fragment.setArguments(args);
		return fragment;
	}

	@OnClick
	void onLastBillClicked() {
		// For a disconnected account a tap does nothing.
		if (!account.isDisconnected()) {
			// With no bills, the container shows the no-bill screen under the tag "NoBillScreen";
			// otherwise it opens bills and payments for this subscription.
			if (bills.getBills().isEmpty()) {
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, new L2NoBillFragment(), "NoBillScreen")
						.commit();
			} else {
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, BillsAndPaymentsFragment.newInstance(subscription, bills, account, true))
						.commit();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, account and bills stay null, and the later methods that read account
		// without a check would throw.
		if (getArguments() != null) {
			account = (Account) getArguments().getSerializable("account");
			bills = (BillSummary) getArguments().getSerializable("bills");
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_postpay_l2;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		usageMinutes.setTitleText(cmsStrings, getResources().getString(R.string.global_common_qualifierMinutes));
		usageMessages.setTitleText(cmsStrings, getResources().getString(R.string.global_common_qualifierMessages));

		// Restart text is set only when AllowanceUtils returns some. It is hidden for a
		// disconnected account, for a non-postpay account that is terminated or prepay, and for a
		// postpay account whose last bill is overdue.
		if(!account.isDisconnected()) {
			final Optional<Spanned> restartText = AllowanceUtils.restartText(cmsStrings, account, person.getDisplayName(), getResources());
			if (restartText.isPresent()) {
				txtAllowanceRestart.setText(restartText.get());
			}

			if (account.isPostpay()) {
				if (bills != null) {
					// findLastBill may return null, and in that case the restart text stays
					// visible.
					final Bill bill = AllowanceUtils.findLastBill(bills);
					if (bill != null && bill.isOverdue()) {
						txtAllowanceRestart.setVisibility(View.GONE);
					}
				}
			} else if (account.isTerminated() || account.isPrepay()) {
				txtAllowanceRestart.setVisibility(View.GONE);
			}
		} else {
			txtAllowanceRestart.setVisibility(View.GONE);
		}

		// Populate the last bill widget if there is a current bill
		if (account.isPostpay() && bills != null && !bills.getBills().isEmpty()) {
			boolean hasCurrentBill = false;
			for (final Bill b : bills.getBills()) {
				if (b.isCurrent()) {
					hasCurrentBill = true;
					break;
				}
			}
			if (hasCurrentBill) {
				lastBillView.populate(cmsStrings, bills, account, getJourney(), accountType);
			} else {
				lastBillView.setVisibility(View.GONE);
			}
		} else {
			lastBillView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void setAllowances(List<Allowance> accountAllowances) {
		// Both layouts show loading and both widgets start invisible, so a widget appears only
		// when one of the branches below shows it.
		minutesLayout.showLoading();
		messagesLayout.showLoading();
		usageMinutes.setVisibility(View.INVISIBLE);
		usageMessages.setVisibility(View.INVISIBLE);
		allowancesButton.setVisibility(View.GONE);

		// More than two allowances switch to the button instead of the widgets. For a disconnected
		// account in that case, the widgets stay INVISIBLE and the button stays GONE.
		if (accountAllowances.size() > 2) {
			if (!account.isDisconnected()) {
				boolean hasOverdue = false;
				if (bills != null && !bills.getBills().isEmpty()) {
					// A bill blocks the button only when it is both overdue and current. An
					// overdue older bill does not.
					for (Bill b : bills.getBills()) {
						// is the current bill overdue
						if (b.isOverdue() && b.isCurrent()) hasOverdue = true;
					}
				}

				if (!hasOverdue) {
					// Show the allowances button unless the current bill is overdue
					allowancesButton.setVisibility(View.VISIBLE);
					allowancesButton.setOnClickListener(new AllowancesClickListener(this));
				} else {
					allowancesButton.setVisibility(View.GONE);
				}

				usageMinutes.setVisibility(View.GONE);
				usageMessages.setVisibility(View.GONE);
			}
		} else {
			for (Allowance allowance : accountAllowances) {
				final UsageWidget usageWidget;
				final String usageUnit;
				// indexOf uses equals, so the first position gets the minutes widget and any later
				// one gets the messages widget. An entry equal to the first also lands on the
				// minutes widget.
				if (accountAllowances.indexOf(allowance) == 0) {
					usageWidget = usageMinutes;
					// The unit is minutes unless the type is "messages", ignoring case.
					usageUnit = getUsageUnit(!"messages".equalsIgnoreCase(allowance.getType()), allowance.getAmount());
				} else {
					usageWidget = usageMessages;
					usageUnit = getUsageUnit(!"messages".equalsIgnoreCase(allowance.getType()), allowance.getAmount());
				}
				usageWidget.setVisibility(View.VISIBLE);
				usageWidget.setIsUnlimited(allowance.isUnlimited());
				// For example, amount "1" of type minutes gives "1 " followed by the singular
				// minute qualifier. A non-numeric amount gets an empty unit, leaving a trailing
				// space.
				usageWidget.setValue(cmsStrings, allowance.getAmount() + " " + usageUnit);
				usageWidget.getValueView().setText(cmsStrings.get(allowance.getKey(), new String[0]));
				usageWidget.getSharedView().setVisibility(View.GONE);
				usageWidget.setIsShared(cmsStrings, allowance.isShared());
			}
		}
		if (buttonsShown) {
			// we have already used buttons - allowance should always be hidden.
			allowancesButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Parses the quantity: 1 gives the singular qualifier and any other number, including 0, gives
	 * the plural. isUnit picks minutes over texts. A non-numeric quantity returns the empty
	 * string.
	 */
	private String getUsageUnit(boolean isUnit, String quantity) {
		String unit = "";
		try {
			final int units = Integer.parseInt(quantity);
			if (isUnit) {
				unit = (units == 1) ? getString(R.string.global_common_qualifierMIN) : getString(R.string.global_common_qualifierMINS);
			} else {
				unit = (units == 1) ? getString(R.string.global_common_qualifierTEXT) : getString(R.string.global_common_qualifierTEXTS);
			}
		} catch (NumberFormatException e) {
		}
		return unit;
	}

	@Override
	protected final void inject(FragmentComponent component) {
		component.inject(this);
	}
}
