/*
 * Shows one help topic as a title above a vertical list of its items. newInstance stores the topic
 * in the arguments bundle. onCreate reads the topic back, logs an error if it is missing, and
 * records a page view when the topic title matches the feedback section title. onCreateView
 * inflates the layout and binds views through ButterKnife, and onViewCreated fills the title and
 * list only when both the topic and menuConfig are set. onDestroyView releases the bindings.
 */
package uk.co.ee.myee.help.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import o.Analytics;
import o.AnalyticsEvent;
import o.AnalyticsContextEvent;
import o.HelpItemsAdapter;
import o.HelpTopic;
import o.MenuConfig;
import o.TitleFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.AppDataUnavailableException;

/**
 * Fragment for individual single help topic or Hub landing Page
 */
public class HelpMenuFragment extends Fragment {

    @Inject
    public Resources resources;
    @Inject
    public Analytics analytics;
    @Inject
    public TitleFormatter titleFormatter;

    private static final Logger logger = LoggerFactory.getLogger("HelpL2Fragment");

    private HelpTopic helpTopic;

    @BindView(R.id.helpRecyclerView)
    RecyclerView helpItemsRecyclerView;

    @BindView(R.id.help_title)
    TextView helpTitle;

    HelpItemsAdapter helpItemsAdapter;

    MenuConfig menuConfig;


    private Unbinder unbinder;

    /**
     * The topic is stored as a Serializable under the "help_topic" key, and onCreate reads it back
     * under the same key.
     */
    public static HelpMenuFragment newInstance(HelpTopic helpTopic) {
        final HelpMenuFragment fragment = new HelpMenuFragment();
        final Bundle args = new Bundle();
        args.putSerializable("help_topic", helpTopic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start from null so an argument that is absent or not a HelpTopic counts as unset.
        helpTopic = null;
        if (getArguments() != null && (getArguments().getSerializable("help_topic")
                instanceof HelpTopic)) {
            helpTopic = (HelpTopic) getArguments().getSerializable("help_topic");
        }

        // With no topic nothing is tracked, and onViewCreated also skips filling the view because
        // it checks the topic for null.
        if (helpTopic == null) {
            logger.error("Trying to initialise Help Menu but the Help Topic is not set.",
                    new AppDataUnavailableException(
                            "Trying to initialise Help Menu but the Help Topic is not set."));
            return;
        }
        // The match is against the localized feedback title string, and the topic title must be
        // non-null here.
        if (helpTopic.title.equals(getString(R.string.help_hub_feedbackSectionViewTitle))) {
            Analytics analytics = this.analytics;

            // Track the feedback landing page with its channel and clickstream
            AnalyticsEvent.Builder builder = analytics.analyticsHelpProvider.get();
            builder.channel = analytics.getString(R.string.anl_feedback_landing_channel);
            builder.clickstream = analytics.getString(R.string.anl_feedback_landing_clickstream);
            analytics.trackPage(R.string.anl_feedback_landing_pagename, (AnalyticsContextEvent) builder.build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is still null when onViewCreated did not build it, for example when no topic
        // was set.
        if (helpItemsAdapter != null) {
            helpItemsAdapter.Cancellable = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.fragment_help_menu, container, false);
        // Keep the Unbinder so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (helpTopic != null && menuConfig != null) {

            // The title view is made visible only when there is text to show; otherwise it keeps
            // the visibility set by the layout.
            if (!TextUtils.isEmpty(helpTopic.title)) {
                helpTitle.setVisibility(View.VISIBLE);
                helpTitle.setText(titleFormatter.format(helpTopic.title));
            }
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            helpItemsRecyclerView.setLayoutManager(linearLayoutManager);
            // Each new view gets a fresh adapter built from the topic's items, using the injected
            // formatter, analytics and resources.
            helpItemsAdapter = new HelpItemsAdapter(helpTopic.items, menuConfig, titleFormatter,
                    analytics, resources);
            helpItemsAdapter.getItemCount();

            helpItemsRecyclerView.setAdapter(helpItemsAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; a second unbind on the same binding throws.
        unbinder.unbind();
    }

}
