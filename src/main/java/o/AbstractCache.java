package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;

/**
 * The help hub page: how to call us and when, and the ways on (help topics, feedback, social media),
 * which its host (Suppliers$SupplierFunction) opens.
 */
public class AbstractCache extends Fragment {
    public static AbstractCache Cancellable(propagateIfPossible model) {
        AbstractCache fragment = new AbstractCache();
        Bundle args = new Bundle();
        args.putSerializable("hub", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_hub, container, false);
        propagateIfPossible model = (propagateIfPossible) requireArguments().getSerializable("hub");
        ((TextView) view.findViewById(R.id.hubPhone)).setText(getString(R.string.help_hub_callUs, model.phone));
        ((TextView) view.findViewById(R.id.hubOpeningTimes)).setText(model.openingTimes);
        Suppliers$SupplierFunction host = (Suppliers$SupplierFunction) requireActivity();
        view.findViewById(R.id.hubTopics).setOnClickListener(v -> host.asInterface());
        view.findViewById(R.id.hubFeedback).setOnClickListener(v -> host.Cancellable());
        view.findViewById(R.id.hubSocial).setOnClickListener(v -> host.getDefaultImpl());
        view.findViewById(R.id.hubSurvey).setOnClickListener(v -> host.onTransact());
        return view;
    }
}
