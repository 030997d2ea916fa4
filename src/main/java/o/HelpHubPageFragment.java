/*
 * Builds the help hub page from a serialized propagateIfPossible model passed in its arguments:
 * Cancellable stores it under "hub", and onCreateView reads it back to show the phone and opening
 * times. Tapping the phone opens a calling-options dialog with this fragment as its listener, and
 * any numbered button dials the number. The topics, feedback, social and survey rows call the
 * hosting activity. Opening times launch the hours screen with whether the activity's segment is
 * small business.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;
import uk.co.ee.myee.help.view.HelpHubClickToCallDialog;
import uk.co.ee.myee.help.view.HelpHubOpeningHoursActivity;

/**
 * The help hub page: how to call us and when, and the ways on (help topics, feedback, social media),
 * which its host (HelpHubHost) opens. The phone offers the number to call (HelpHubClickToCallDialog, a
 * chosen number goes to the dialler), the opening times open the week's hours for the line's kind and segment (the
 * segment home keeps for the line shown).
 */
public class HelpHubPageFragment extends Fragment implements ClickToCallListener {
    public static HelpHubPageFragment Cancellable(propagateIfPossible model) {
        HelpHubPageFragment fragment = new HelpHubPageFragment();
        Bundle args = new Bundle();
        args.putSerializable("hub", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_hub, container, false);
        // requireArguments throws IllegalStateException when no arguments were set, so the page
        // has to be created through Cancellable or given a "hub" argument in the same way.
        propagateIfPossible model = (propagateIfPossible) requireArguments().getSerializable("hub");
        ((TextView) view.findViewById(R.id.hubPhone)).setText(getString(R.string.help_hub_callUs, model.phone));
        ((TextView) view.findViewById(R.id.hubOpeningTimes)).setText(model.openingTimes);
        view.findViewById(R.id.hubPhone).setOnClickListener(v -> {
            HelpHubClickToCallDialog dialog = HelpHubClickToCallDialog.newInstance(getString(R.string.help_callingOptions_title),
                    getString(R.string.help_callingOptions_info), getString(R.string.help_callingOptions_cancel), model.phone, null, null, null);
            dialog.listener = this;
            dialog.show(getChildFragmentManager(), "click_to_call_dialog");
        });
        // The extra is read here, but help.onTransact is used only at tap time, so a missing extra
        // fails on the opening-times tap, not when the view is built.
        HelpScreenModel help = requireActivity().getIntent().getParcelableExtra("EXTRA_BUNDLE_MODEL");
        view.findViewById(R.id.hubOpeningTimes).setOnClickListener(v ->
                startActivity(HelpHubOpeningHoursActivity.newIntent(requireContext(), null, ((shared.SegmentHolder) shared.BaseActivity
                        .provide(shared.SegmentHolder.class, requireActivity())).segment == shared.Segment.SMALL_BUSINESS, help.onTransact)));
        // The activity must implement HelpHubHost, or this cast throws ClassCastException.
        HelpHubHost host = (HelpHubHost) requireActivity();
        view.findViewById(R.id.hubTopics).setOnClickListener(v -> host.asInterface());
        view.findViewById(R.id.hubFeedback).setOnClickListener(v -> host.Cancellable());
        view.findViewById(R.id.hubSocial).setOnClickListener(v -> host.getDefaultImpl());
        view.findViewById(R.id.hubSurvey).setOnClickListener(v -> host.onTransact());
        return view;
    }

    @Override
    public void onButton0Clicked(String number) {
        // ACTION_DIAL opens the dialler with the number filled in but doesn't place the call, so
        // no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    @Override
    public void onButton1Clicked(String number) {
        onButton0Clicked(number);
    }

    @Override
    public void onButton2Clicked(String number) {
        onButton0Clicked(number);
    }

    @Override
    public void onButton3Clicked(String number) {
        onButton0Clicked(number);
    }

    /**
     * Cancelling needs no action from the page.
     */
    @Override
    public void onCancelClicked() {
    }
}
