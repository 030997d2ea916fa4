/*
 * Generated ButterKnife binder for the tour activity. The constructor finds the pager, done button
 * and page indicator by id in the source view and assigns them to the activity's fields.
 * Utils.findRequiredViewAsType fails if any of them is missing or of the wrong type. unbind clears
 * those fields and its own target, so it runs once, and a second call throws
 * IllegalStateException.
 */
package uk.co.ee.myee.versionupgrade;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.pickPivotInVariables;

import uk.co.ee.myee.R;

public class VersionUpgradeJourneyActivity_ViewBinding implements Unbinder {
  private VersionUpgradeJourneyActivity target;

  public VersionUpgradeJourneyActivity_ViewBinding(VersionUpgradeJourneyActivity target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.pageDone = Utils.findRequiredViewAsType(source, R.id.page_done, "field 'pageDone'", Button.class);
    target.multiPageIndicator = Utils.findRequiredViewAsType(source, R.id.multi_page_indicator, "field 'multiPageIndicator'", pickPivotInVariables.class);
  }

  @Override
  public final void unbind() {
    VersionUpgradeJourneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageDone = null;
    target.multiPageIndicator = null;
  }
}
