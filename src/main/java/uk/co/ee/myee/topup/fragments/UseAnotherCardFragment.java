/*
 * Lists a top-up's saved cards. newInstance packs the request and the selected card index into the
 * arguments, and onCreateView adds one text row per card from them, ticking the selected one and
 * letting only usable cards call the host.
 */
package uk.co.ee.myee.topup.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import core.CheckAndConfirmListener;
import o.Card;
import o.CardState;
import o.ExpiryParts;
import o.Selection;
import o.TopUpViewModel;
import uk.co.ee.myee.R;

/**
 * Check-and-confirm's card choice: the top-up's saved cards, the one in use marked; a card that
 * can pay (eligible, not expired) is handed to the host, which returns to check-and-confirm.
 */
public class UseAnotherCardFragment extends Fragment {
    /**
     * The view model is stored as a Serializable, so TopUpViewModel must stay serializable for the
     * arguments to survive recreation.
     */
    public static UseAnotherCardFragment newInstance(TopUpViewModel request, int selectedCardIndex, double amount, String msisdn) {
        UseAnotherCardFragment fragment = new UseAnotherCardFragment();
        Bundle args = new Bundle();
        args.putSerializable("viewModel", request);
        args.putInt("selectedCardIndex", selectedCardIndex);
        args.putDouble("amount", amount);
        args.putString("msisdn", msisdn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_use_another_card, container, false);
        TopUpViewModel request = (TopUpViewModel) requireArguments().getSerializable("viewModel");
        int selected = requireArguments().getInt("selectedCardIndex");
        LinearLayout cardsLayout = view.findViewById(R.id.cardsLayout);
        Selection<java.util.Date> today = Selection.of(request.date);
        for (Card card : request.cards) {
            // Usable means eligible and not expired on the request's date, not the device clock.
            // An eligible expired card shows the expired text, is disabled and gets no listener.
            boolean usable = card.eligible && !CardState.isExpired(card.expiryDate, today);
            ExpiryParts expiry = CardState.expiryParts(card.expiryDate);
            // The row's text view is taken out of its inflated parent below so it can be added to
            // cardsLayout on its own.
            TextView row = (TextView) inflater.inflate(R.layout.item_select_amount, cardsLayout, false).findViewById(R.id.amountTextView);
            ((ViewGroup) row.getParent()).removeView(row);
            // The tick follows each card's own index field, not its position in the list.
            row.setText(getString(R.string.paygTopUp_cumulative_cardDigits, card.lastFourDigits) + "  "
                    + getString(usable ? R.string.paygTopUp_cumulative_dateExpires : R.string.paygTopUp_cumulative_dateExpired, expiry.month, expiry.year)
                    + (card.index == selected ? "  \u2713" : ""));
            row.setEnabled(usable);
            if (usable) {
                // The host must implement CheckAndConfirmListener, or the cast fails when a row is
                // tapped.
                row.setOnClickListener(v -> ((CheckAndConfirmListener) requireActivity()).onCardSelected(card));
            }
            cardsLayout.addView(row);
        }
        return view;
    }
}
