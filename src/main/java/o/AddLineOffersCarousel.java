/*
 * Builds one button per offer, once, in the constructor, and lays them out in a horizontal row
 * inside a sideways scroll view. Each button reads title, newline, description, and a tap hands
 * that offer to the click function.
 */
package o;

import android.content.Context;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The add-line offers carousel: a button an offer, in a row that scrolls sideways. */
public class AddLineOffersCarousel extends HorizontalScrollView {
    public AddLineOffersCarousel(Context context, List<AddLineOffer> offers, Function1<AddLineOffer, setThumbTintList> onOfferClick) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (AddLineOffer offer : offers) {
            Button button = new Button(context);
            button.setText(offer.asInterface + "\n" + offer.getDefaultImpl);
            // Each lambda captures its own loop offer, so a tap reports the offer of that button.
            // An empty list gives an empty row.
            button.setOnClickListener(view -> onOfferClick.invoke(offer));
            row.addView(button);
        }
        addView(row);
    }
}
