/*
 * Shows one help article full screen from intent extras, then records an analytics event labelled
 * with the article title. The article arrives either whole as a HelpArticle or as separate image,
 * title and content extras. Any segment given is applied to textProvider before title and content
 * are resolved through it. A whole article also supplies items, each turned into a numbered link
 * on the content view. The close view's handler finishes the activity, and each lifecycle override
 * logs through LifecycleLogger before calling super.
 */
package uk.co.ee.myee.ui.help;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import common.ActivityComponent;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.BoundView;
import common.CustomerType;
import common.HelpArticle;
import common.LifecycleLogger;
import common.ModelUtils;
import common.OnViewClick;
import common.ViewBinding;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.widget.CtaTextView;

/**
 * 
 * This activity provides the full screen view for a help article
 * <p/>
 */
public class HelpOverlayActivity extends BaseActivity {

    @BoundView
    ImageView headerImageView;
    @BoundView
    TextView title;
    @BoundView
    CtaTextView content;

    private CustomerType segment;
    /**
     * Kept outside the extras block so the analytics label can use it. It stays null when no
     * extras arrive.
     */
    private String articleTitle;

    static {
        LoggerFactory.getLogger("HelpOverlayActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(2130968620);
        ViewBinding.bind(this);

        // Without extras nothing is displayed, but analytics still run. Their label is built from
        // String.valueOf of a null title, which gives the text null.
        if (getIntent().getExtras() != null) {

            // Get the segment
            segment = (CustomerType) getIntent().getExtras().getSerializable("segment");
            // Set the text provider to use the given segment
            if (segment != null) {
                // Must run before the title and content are resolved below so that they use the
                // segment's text.
                textProvider.setSegment(segment);
            }

            // Only the whole-article path fills this, so separate extras produce no links.
            List<String> textArrays = null;
            int imageId;
            String titleText;
            String contentText;

            HelpArticle helpArticle = (HelpArticle) getIntent().getExtras().getSerializable("help_article");

            if (helpArticle != null) {
                // The article is passed as a whole
                imageId = helpArticle.getImage();
                titleText = helpArticle.getTitle();
                articleTitle = titleText;
                contentText = helpArticle.getContent();
                textArrays = helpArticle.getItems();
            } else {
                // The article is passed as separate extras
                imageId = getIntent().getExtras().getInt("help_image");
                // Missing keys fall back to defaults: getInt gives 0, which selects the default
                // image below, and getString gives null.
                titleText = getIntent().getExtras().getString("help_title");
                articleTitle = titleText;
                contentText = getIntent().getExtras().getString("help_content");
            }

            // Set the image
            if (imageId > 0) {
                // Any positive id is used. Zero or a negative value, such as from a missing
                // help_image extra, shows help_largel instead.
                headerImageView.setImageResource(imageId);
            // Default image
            } else {
                headerImageView.setImageResource(R.drawable.help_largel);
            }

            // Set the title
            title.setText(textProvider.getText(titleText));

            // Set the list of hyperlinks with click listeners.
            if (textArrays != null) {
                int index = 0;
                for (String currentText : textArrays) {
                    // Links are indexed by position, so items a, b and c become links 0, 1 and 2,
                    // each with a listener holding its own text.
                    content.addLink(index, new LinkClickListener(HelpOverlayActivity.this, currentText));
                    index++;
                }
            }

            // Set the content
            content.setText(textProvider.getContent(contentText));

        }

        // Analytics
        analyticsEvent = new AnalyticsEvent.Builder().customer(analytics.getAccount().getId()).brand(AnalyticsBrand.EE)
                .name(getString(R.string.analytics_help)).build();

        // Label made of the page and the article title
        String label = ModelUtils.buildLabel(getString(R.string.analytics_help), String.valueOf(articleTitle));

        // Track the page action
        analyticsTracker.track(label, analyticsEvent.toMap());

    }

    @OnViewClick
    void onCloseClick()
    {
        // Closes the overlay and returns to the screen that started it.
        finish();
    }

    @Override
    final protected void injectInto(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onPause() {
        LifecycleLogger.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleLogger.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        LifecycleLogger.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LifecycleLogger.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.onStop(this);
        super.onStop();
    }

}
