/*
 * Base for success screens that inflate a shared layout and fill its title, message and button
 * from string resources chosen by subclasses. Views are bound in onViewCreated, and each text
 * passes through localizer.format with an empty argument array. A CTA click is forwarded to the
 * subclass through onCtaClicked.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import o.BindView;
import o.OnClick;
import o.ViewBinder;

import uk.co.ee.myee.R;

public abstract class BaseSuccessFragment extends BaseFragment {

    @BindView
    TextView titleTextView;

    @BindView
    TextView messageTextView;

    @BindView
    Button okCta;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setText calls, which use the bound fields.
        ViewBinder.bind(this, view);

        titleTextView.setText(localizer.format(getString(getTitleResId()), new String[0]));
        messageTextView.setText(localizer.format(getString(getMessageResId()), new String[0]));
        okCta.setText(localizer.format(getString(getButtonResId()), new String[0]));
    }

    @OnClick
    void onCtaButtonClick(Button button) {
        onCtaClicked();
    }

    protected abstract int getTitleResId();

    protected abstract int getMessageResId();

    protected abstract int getButtonResId();

    protected abstract void onCtaClicked();
}
