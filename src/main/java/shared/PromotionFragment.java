/*
 * Inflates the promotion layout and wires its call-to-action to open the rewards web address from
 * resources through WebBreakout.
 */
package shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;

/** Rewards, the loyalty programme: what it offers, and its page on the web. */
public class PromotionFragment extends Fragment {
    public static PromotionFragment newInstance() {
        return new PromotionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_promotion, container, false);
        // The activity is looked up on each tap, not at creation.
        view.findViewById(R.id.promotionCta).setOnClickListener(v ->
                new WebBreakout(requireActivity()).open(new BreakToWebModel(getString(R.string.global_urls_eeUp)), null));
        return view;
    }
}
