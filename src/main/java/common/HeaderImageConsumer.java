/*
 * Puts a drawable resource id into the add-on details fragment's header image view, for example
 * the value handed in by a ValueConsumer.
 */
package common;

import android.view.View;
import android.widget.ImageView;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

import uk.co.ee.myee.R;

/** Shows the header image of a resource. */
public final class HeaderImageConsumer implements ValueConsumer<Integer> {
    private final AddonDetailsFragment fragment;

    public HeaderImageConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer value) {
        // getView is null before the fragment's view is created and after it is destroyed; the
        // value is then dropped rather than kept for later.
        View view = fragment.getView();
        if (view != null) {
            ((ImageView) view.findViewById(R.id.addon_details_header)).setImageResource(value);
        }
    }
}
