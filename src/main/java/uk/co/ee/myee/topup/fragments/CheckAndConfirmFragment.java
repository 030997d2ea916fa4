/*
 * Shows the check-and-confirm step of a top-up. It reads the amount, saved cards and an expiry
 * date from a serialized view model in its arguments, picks one card to show, and lets the user
 * pay with it or move elsewhere through the host activity's callback. onCreate copies the cards
 * and expiry into the injected CardState, which onViewCreated and bindCard then read to judge
 * expiry. onViewCreated chooses the card. bindCard sets the card views and buttons for a valid,
 * not-eligible or expired card and sends one matching analytics event. Payment, card changes and
 * top-up changes all go to the callback set in onAttach.
 */
package uk.co.ee.myee.topup.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import common.AnalyticsEvent;
import common.ContextData;

import o.Card;
import o.CardBrand;
import o.CardState;
import o.CheckAndConfirmCallback;
import javax.inject.Inject;
import o.ExpiryParts;
import o.CheckAndConfirmBaseFragment;
import o.MoneyFormatter;
import o.PaymentDetails;
import javax.inject.Provider;
import o.Selection;
import o.TextFormatter;
import o.TopUpViewModel;
import o.Tracker;

import uk.co.ee.myee.R;
import uk.co.ee.myee.topup.TopUpCheckAndConfirmActivity;

public class CheckAndConfirmFragment extends CheckAndConfirmBaseFragment {

    @Inject
    public Provider<AnalyticsEvent.Builder> builderProvider;

    @Inject
    public Tracker analytics;

    @Inject
    public TextFormatter textFormatter;

    /**
     * onCreate overwrites its cards and selectedExpiry, so it must be injected before onCreate
     * runs; card selection and bindCard read those values back.
     */
    @Inject
    public CardState cardState;

    @Inject
    public CardBrand cardBrand;

    @BindView(R.id.useAnotherCardButton)
    Button useAnotherCardButton;
    @BindView(R.id.makePaymentButton)
    Button makePaymentButton;
    @BindView(R.id.yourTopUpTextView)
    TextView yourTopUpTextView;

    @BindView(R.id.cardDigitsTextView)
    TextView cardDigitsTextView;
    @BindView(R.id.dateExpiresTextView)
    TextView dateExpiresTextView;
    @BindView(R.id.dateExpiredTextView)
    TextView dateExpiredTextView;
    @BindView(R.id.cardImageView)
    ImageView cardImageView;
    @BindView(R.id.cardInvalidTextView)
    TextView cardInvalidTextView;

    @BindView(R.id.addNewCardCta)
    View addNewCardCta;
    @BindView(R.id.changeTopUpCta)
    View changeTopUpCta;
    @BindView(R.id.yourCardTextView)
    TextView yourCardTextView;
    @BindView(R.id.addCardButton)
    Button addCardButton;
	/**
	 * Hidden for every card that is not valid, and for a valid card when bindCard is told no other
	 * card can be used.
	 */
	@BindView(R.id.useOtherCardCta)
	View useOtherCardCta;


    private TopUpViewModel viewModel;

    private Unbinder unbinder;

    /**
     * Top-up amount as a decimal; onMakePaymentClick multiplies it by 100 and casts it to int
     * before paying.
     */
    private double amount;
    /**
     * Starts as an empty list, so a missing view model or a null card list leaves an empty list
     * rather than null.
     */
    private List<Card> cards = new ArrayList<>();
    /**
     * May stay null; it is wrapped into cardState.selectedExpiry and passed to every
     * CardState.isExpired check.
     */
    private Date selectedExpiry;

    /**
     * Starts empty. If it already holds a card when the view is created, onViewCreated binds that
     * card directly and skips the automatic choice. While it is empty, the payment button does
     * nothing.
     */
    public Selection<Card> selectedCard = Selection.empty();
    /**
     * Assigned in onAttach, which Android calls before onCreate and onViewCreated, so both can use
     * it.
     */
    private CheckAndConfirmCallback callback;

    /**
     * The view model is stored with putSerializable, so it must be Serializable. The msisdn is
     * stored, but onCreate reads it and keeps nothing.
     */
    public static CheckAndConfirmFragment newInstance(TopUpViewModel viewModel, String msisdn) {

        CheckAndConfirmFragment fragment = new CheckAndConfirmFragment();

        Bundle args = new Bundle();
        args.putSerializable("viewModel",viewModel);
        args.putString("msisdn",msisdn);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // With no arguments or a null view model, amount stays 0, cards stays empty and
            // selectedExpiry stays null.
            viewModel = (TopUpViewModel) getArguments().getSerializable("viewModel");
            if (viewModel != null) {
                amount = viewModel.amount;
                if (viewModel.cards != null) {
                    cards = viewModel.cards;
                }
                selectedExpiry = viewModel.expiryDate;
            }
            getArguments().getString("msisdn");

        }
        if (cards != null) {
            // cardState receives the same list object, so indexing cards and cardState.cards in
            // onViewCreated reads the same items.
            cardState.cards = cards;
        }
        // Selection.of receives null when no expiry was supplied.
        cardState.selectedExpiry = Selection.of(selectedExpiry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater,container,savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_check_and_confirm, container, false);

        // The bound views and the @OnClick handlers below stay wired until onDestroyView calls
        // unbind.
        this.unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        yourTopUpTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_topUpAmountTitle), MoneyFormatter.format(amount)));

        // Choice order: an existing selection, then a lone card, then a preferred or usable card,
        // then an expired card, then the first card.
        if (selectedCard.isPresent()) {
            bindCard(selectedCard.get(), true);
        } else {
            // A lone card is chosen whatever its state and bound with canUseAnotherCard false. The
            // not-eligible and expired layouts then offer adding a card instead of switching to
            // one.
            if (cardState.cards.size() == 1) {
                selectedCard = Selection.of(cards.get(0));
                bindCard(cards.get(0), false);
            } else {
				Card selected = null;
                // Pick the preferred card, or else the first unexpired eligible one
                for (Card card : cardState.cards) {
                    // Cards are taken in list order. A preferred card wins even if it is expired
                    // or not eligible, but an unexpired eligible card earlier in the list wins
                    // over a later preferred one. For example, with [not eligible, eligible,
                    // preferred], index 1 is picked.
                    if (card != null && (card.preferred || (!CardState.isExpired(card.expiryDate, cardState.selectedExpiry) && card.eligible))) {
                        selected = card;
                        break;
                    }
                }
                if (selected == null) {
                    // No card is preferred or usable, so the first card that isExpired reports as
                    // expired is picked, and bindCard shows the expired layout.
                    for (Card card : cardState.cards) {
                        if (card == null || CardState.isExpired(card.expiryDate, cardState.selectedExpiry)) {
                            selected = card;
                            break;
                        }
                    }
                    if (selected == null) {
                        // Only unexpired, not-eligible cards can remain here, so the first one is
                        // shown with the not-eligible layout.
                        if (cardState.cards.size() > 0) {
                            selected = cardState.cards.get(0);
                        }
                    }
                }
                selectedCard = Selection.of(selected);
                if (selected != null) {
                    bindCard(selected, true);
                } else {
                    // With an empty list none of the loops finds a card, so the user goes straight
                    // to adding a card. bindCard is not called, and the card views keep their
                    // layout defaults.
                    callback.addNewCard();
                }
            }
        }

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {
            // The cast is to the concrete activity class, so any other host fails here and the
            // exception is rethrown with a message naming the activity.
            callback = (TopUpCheckAndConfirmActivity) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement CheckAndConfirmCallback.");
        }
    }

    @Override
    public void onDestroyView()
    {
		super.onDestroyView();

		// After this call the bound view fields must not be touched, because the views belong to
		// the destroyed hierarchy.
		unbinder.unbind();
	}

	@OnClick(R.id.changeTopUpCta)
	void onChangeTopUpCtaClick()
	{
		callback.changeTopUp();
	}

	@OnClick({R.id.addCardButton, R.id.addNewCardCta})
	void onAddCardClicked()
	{
		callback.addNewCard();
	}

	@OnClick({R.id.useAnotherCardButton, R.id.useOtherCardCta})
	void onUseAnotherCardClick()
	{
		// Passes the current amount so the next step can carry it forward.
		callback.useAnotherCard(amount);
	}

    @OnClick(R.id.makePaymentButton)
    void onMakePaymentClick() {
        // Does nothing until a card has been selected.
        if (selectedCard.isPresent()) {
            PaymentDetails details = new PaymentDetails();
            details.amount = amount;
            Card card = this.selectedCard.get();
            // Maps the raw brand through CardState.brandOf; a null card falls back to OTHER.
            details.brand = card != null ? CardState.brandOf(card.brand, getResources()) : CardState.Brand.OTHER;
            details.lastFourDigits = this.selectedCard.get().lastFourDigits;
            details.subscription = cardState.subscription();
            // The amount is sent in hundredths, for example 12.5 becomes 1250. The card id and
            // last four digits come from the same selected card.
            callback.makePayment((int) (amount * 100.0), this.selectedCard.get().cardId, details, selectedCard.get().lastFourDigits);
        }
    }

    /**
     * Three outcomes: an unexpired eligible card gets the normal layout. An unexpired card that is
     * not eligible gets a warning and no payment button. A null or expired card gets the expired
     * layout. canUseAnotherCard decides whether the fallback action is switching cards or adding a
     * new one. Each outcome tracks one analytics state event with its own card status.
     */
    private void bindCard(Card card, boolean canUseAnotherCard) {
        // A null card fails this test, so it takes the expired branch.
        if (card != null && !CardState.isExpired(card.expiryDate, cardState.selectedExpiry)) {
            if (card.eligible) {
                cardInvalidTextView.setVisibility(View.GONE);

                cardImageView.setImageResource(CardState.imageResource(card != null ? CardState.brandOf(card.brand, getResources()) : CardState.Brand.OTHER, false, false));
                cardDigitsTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_cardDigits), card.lastFourDigits));
				bindExpiry(card, R.string.paygTopUp_cumulative_dateExpires, dateExpiresTextView);


				// When canUseAnotherCard is true, the link keeps its layout visibility.
				if (!canUseAnotherCard) {
					useOtherCardCta.setVisibility(View.GONE);
				}
                    // Context data pairs the card-status key with the valid status, and the
                    // top-up-amount key with the labelled formatted amount.
                    AnalyticsEvent event =
                            builderProvider.get()
                                    .setChannel(getString(R.string.anl_paygTopUps_checkAndConfirm_channel))
                                    .setSubChannel(getString(R.string.anl_paygTopUps_checkAndConfirm_sub_channel))
                                    .setClickstream(getString(R.string.anl_paygTopUps_checkAndConfirm_clickstream))
                                    .setContextData(ContextData.of
                                            (
                                                    getString(R.string.anl_paygTopUps_keys_card_status_key),
                                                    getString(R.string.anl_paygTopUps_values_card_status_valid),
                                                    getString(R.string.anl_paygTopUps_keys_top_up_amount_key),
													textFormatter.formatWithLabel(getString(R.string.global_common_amount),
																	  MoneyFormatter.format(amount))

                                            ))
                                    .build();

                    analytics.track(getString(R.string.anl_paygTopUps_checkAndConfirm_state), event);
                } else {
                    cardInvalidTextView.setVisibility(View.VISIBLE);
                    cardInvalidTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_checkConfirmNotEligibleInfo)));

                    // The second imageResource flag is set only in this not-eligible branch; the
                    // expired branch sets the third instead.
                    cardImageView.setImageResource(CardState.imageResource(card != null ? CardState.brandOf(card.brand, getResources()) : CardState.Brand.OTHER, true, false));
                    cardDigitsTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_cardDigits), card.lastFourDigits));
                    cardDigitsTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.ee_grey));

                    bindExpiry(card, R.string.paygTopUp_cumulative_dateExpires, dateExpiresTextView);

                    // A not-eligible card cannot be paid with, so only adding or switching cards
                    // is offered.
                    makePaymentButton.setVisibility(View.GONE);
					useOtherCardCta.setVisibility(View.GONE);
					// Without other cards, the small add-card link gives way to the full add-card
					// button and the card heading is hidden.
					if (!canUseAnotherCard) {
						addNewCardCta.setVisibility(View.GONE);
						addCardButton.setVisibility(View.VISIBLE);
                        yourCardTextView.setVisibility(View.GONE);
                    } else {
                        useAnotherCardButton.setVisibility(View.VISIBLE);
                    }

                // Same event as the valid case, but the card status value is not-eligible.
                AnalyticsEvent event =
                        builderProvider.get()
                                .setChannel(getString(R.string.anl_paygTopUps_checkAndConfirm_channel))
                                .setSubChannel(getString(R.string.anl_paygTopUps_checkAndConfirm_sub_channel))
                                .setClickstream(getString(R.string.anl_paygTopUps_checkAndConfirm_clickstream))
                                .setContextData(ContextData.of
                                        (
                                                getString(R.string.anl_paygTopUps_keys_card_status_key),
                                                getString(R.string.anl_paygTopUps_values_card_status_not_eligible),
                                                getString(R.string.anl_paygTopUps_keys_top_up_amount_key),
                                                textFormatter.formatWithLabel(getString(R.string.global_common_amount),
                                                        MoneyFormatter.format(amount))
                                        ))
                                .build();

                analytics.track(getString(R.string.anl_paygTopUps_checkAndConfirm_state), event);
            }

        }
        else {
            // Also reached for a null card, so every card access below is null-guarded.
            cardInvalidTextView.setVisibility(View.VISIBLE);
            cardInvalidTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_checkConfirmInfo)));

            yourCardTextView.setVisibility(View.GONE);

            cardImageView.setImageResource(CardState.imageResource(card != null ? CardState.brandOf(card.brand, getResources()) : CardState.Brand.OTHER, false, true));
            // A null card shows the digits template filled with an empty string.
            cardDigitsTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_cardDigits), card != null ? card.lastFourDigits : ""));
            cardDigitsTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.ee_coral));

			// The expired date view replaces the expiry view for this state.
			bindExpiry(card, R.string.paygTopUp_cumulative_dateExpired, dateExpiredTextView);
			dateExpiredTextView.setVisibility(View.VISIBLE);
			dateExpiresTextView.setVisibility(View.GONE);

            useOtherCardCta.setVisibility(View.GONE);
            makePaymentButton.setVisibility(View.GONE);
			if (!canUseAnotherCard) {
				addNewCardCta.setVisibility(View.GONE);
				addCardButton.setVisibility(View.VISIBLE);
			} else {
                useAnotherCardButton.setVisibility(View.VISIBLE);
            }


            // Same event shape as the other branches, with the expired card status.
            AnalyticsEvent event =
                    builderProvider.get()
                            .setChannel(getString(R.string.anl_paygTopUps_checkAndConfirm_channel))
                            .setSubChannel(getString(R.string.anl_paygTopUps_checkAndConfirm_sub_channel))
                            .setClickstream(getString(R.string.anl_paygTopUps_checkAndConfirm_clickstream))
                            .setContextData(ContextData.of
                                    (
                                            getString(R.string.anl_paygTopUps_keys_card_status_key),
                                            getString(R.string.anl_paygTopUps_values_card_status_expired),
                                            getString(R.string.anl_paygTopUps_keys_top_up_amount_key),
                                          	  	textFormatter.formatWithLabel(getString(R.string.global_common_amount),
                                                    MoneyFormatter.format(amount))
                                    ))
                            .build();

            analytics.track(getString(R.string.anl_paygTopUps_checkAndConfirm_state), event);
        }
    }

	private void bindExpiry(Card card, int resId, TextView expiryView) {
		// A null card gets a default ExpiryParts, so the text shows whatever month and year that
		// constructor leaves.
		ExpiryParts expiryParts = card != null ? CardState.expiryParts(card.expiryDate) : new ExpiryParts();

		// The format string receives the month first, then the year.
		expiryView.setText(textFormatter.format(getString(resId), expiryParts.month, expiryParts.year));
	}

}
