/*
 * Wires the welcome-journey activity's pager, page indicator and skip and next buttons to their
 * layout views, and routes the two button clicks to the activity's skip and next handlers; unbind
 * clears the same four fields.
 */
package uk.co.ee.myee.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import uk.co.ee.myee.R;

public class WelcomeJourneyActivity$$ViewBinder<T extends WelcomeJourneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public final void unbind(T target) {
      // After unbind the activity no longer holds these views, so any later use of the fields sees
      // null until bind runs again.
      target.viewPager = null;
      target.indicator = null;
      target.skip = null;
      target.next = null;
    }

    @Override
    public final void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.intro_journey_viewPager, "field 'viewPager'");
      target.viewPager = finder.castView(view, R.id.intro_journey_viewPager, "field 'viewPager'");
      view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
      target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
      // The message names both the field and the click method, so a missing button reports both
      // uses.
      view = finder.findRequiredView(source, R.id.button_skip, "field 'skip' and method 'onClickSkip'");
      target.skip = finder.castView(view, R.id.button_skip, "field 'skip'");
      // DebouncingOnClickListener drops extra taps that arrive before the first one has been
      // handled, so a fast double tap calls onClickSkip only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
                              View p0) {
          target.onClickSkip();
        }
      });
      view = finder.findRequiredView(source, R.id.button_next, "field 'next' and method 'onClickNext'");
      target.next = finder.castView(view, R.id.button_next, "field 'next'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
                              View p0) {
          target.onClickNext();
        }
      });
    }
}
