/*
 * Shows a screen whose title and info text come from formatted string resources, plus one button
 * that opens the link held in the global_urls_paygAddons string.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.ExternalLinks;
import o.OnClick;
import o.BindView;
import o.FragmentComponent;
import o.ViewBinder;

import uk.co.ee.myee.R;

public class PrepayAddonsL2Fragment extends BaseFragment {

    @BindView
    TextView titleTextView;
    @BindView
    TextView infoTextView;

    /**
     * The arguments bundle is empty; nothing in this class reads from it.
     */
    public static PrepayAddonsL2Fragment newInstance() {
        PrepayAddonsL2Fragment fragment = new PrepayAddonsL2Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130968689, container, false);
        ViewBinder.bind(this, v);
        // Both strings are formatted with no arguments before they are displayed.
        titleTextView.setText(textFormatter.format(getString(R.string.packAddons_cumulative_addonsSoonTitle), new String[0]));
        infoTextView.setText(textFormatter.format(getString(R.string.packAddons_cumulative_addonsSoonInfo), new String[0]));

        return v;
    }

    /**
     * Target of the click binding on action_button; opens the configured link against the host
     * activity.
     */
    @OnClick
    void continueButtonClicked(){
        ExternalLinks.open(getActivity(), getString(R.string.global_urls_paygAddons));
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }
}
