/*
 * Shows a paged welcome journey built from the subscription passed in the intent. It leaves for
 * the home screen, carrying the same person and subscription, when the user presses skip, presses
 * back, or presses next on the last page. onCreate only sets the layout and a flag. View binding,
 * reading the intent extras and building the pager all happen in onStart, so they run again each
 * time the activity comes back to the foreground. When the page changes, the next button's text is
 * updated from the page model and skip is hidden on the final page. The other lifecycle overrides
 * only log and then call super.
 */
package uk.co.ee.myee.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.ActivityComponent;
import common.LifecycleLogger;
import common.PageIndicator;
import common.Person;
import common.Preferences;
import common.Subscription;
import common.TabPager;
import common.WelcomePages;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.adapters.WelcomePagerAdapter;

public class WelcomeJourneyActivity extends BaseActivity
                                    implements TabPager.OnPageChangeListener {
    @Bind(R.id.intro_journey_viewPager) TabPager       viewPager;
    @Bind(R.id.indicator) PageIndicator  indicator;
    @Bind(R.id.button_skip) TextView       skip;
    @Bind(R.id.button_next) TextView       next;

    @Inject Preferences tracker;

    private Person        person;
    private Subscription  subscription;

    private WelcomePages welcomePages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_journey);

        // The flag is set on every create, including after a configuration change.
        tracker.setFlag("VUJ_1005", true);
    }

    @Override
    protected void onStart() {
        LifecycleLogger.onStart(this);
        super.onStart();
        // The bound views stay null until the first onStart, and onPageSelected depends on them.
        ButterKnife.bind(this);

        // getSerializableExtra returns null for a missing extra, and that null is passed straight
        // on to the navigator.
        person = (Person) getIntent().getSerializableExtra("person");
        subscription = (Subscription) getIntent().getSerializableExtra("subscription");
        // Kept in a field because onPageSelected looks up its pages by position.
        welcomePages = new WelcomePages(this, subscription);

        WelcomePagerAdapter mViewPagerAdapter = new WelcomePagerAdapter(this, fragmentManager, welcomePages.getPages());
        viewPager.setAdapter(mViewPagerAdapter);
        indicator.setViewPager(viewPager);

        // The "WelcomeJourneyState" extra picks the starting page and defaults to the first page
        // (0).
        int page = getIntent().getIntExtra("WelcomeJourneyState", 0);
        viewPager.setCurrentItem(page);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Inject dependencies.
     */
    @Override
    protected final void inject(ActivityComponent appComponent) {
        appComponent.inject(WelcomeJourneyActivity.this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default, and the steps after it repeat the
        // skip exit: log, go home, finish.
        super.onBackPressed();
        tracker.logEvent("10", 2);
        navigator.navigateToHome(person, subscription);
        finish();
    }

    @OnClick(R.id.button_skip) void onClickSkip() {
        // Every exit route logs event "10" with value 2 before leaving.
        tracker.logEvent("10", 2);
        navigator.navigateToHome(person, subscription);
        finish();
    }

    @OnClick(R.id.button_next) void onClickNext() {
        // Pages are indexed 0 to 2, with page 2 as the last. From page 1, next moves to page 2; on
        // page 2 it leaves the journey.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem < 2) {
            if (currentItem < 2) {
                viewPager.setCurrentItem(currentItem + 1);
            }
        } else {
            tracker.logEvent("10", 2);
            navigator.navigateToHome(person, subscription);
            finish();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {}

    @Override
    public final void onPageSelected(int position) {
        LifecycleLogger.enterCallback();
        // This assumes the page list has an entry at every pager position.
        next.setText(welcomePages.getPages().get(position).getButtonText());
        if (position == 2) {
            // INVISIBLE keeps the button's space in the layout, so the next button does not shift.
            skip.setVisibility(View.INVISIBLE);
        } else {
            skip.setVisibility(View.VISIBLE);
        }
        LifecycleLogger.exitCallback();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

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
    public void onStop() {
        LifecycleLogger.onStop(this);
        super.onStop();
    }
}
