/*
 * Connects the version-update activity's three view fields to the layout views by resource id and
 * clears them again on unbind. bind finds each required view with a label naming its field and
 * casts it into the field. No listeners are set here; the activity attaches the skip listener
 * itself.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class VersionUpdateJourneyActivity$$ViewBinder<T extends VersionUpdateJourneyActivity> implements ViewBinder.Binder {
    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        VersionUpdateJourneyActivity activity = (VersionUpdateJourneyActivity) target;
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        activity.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.btnSkip, "field 'btnSkip'");
        activity.btnSkip = finder.castView(view, R.id.btnSkip, "field 'btnSkip'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        activity.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        // The cast goes through Object because the declared BaseFragment parameter cannot be cast
        // straight to the activity type. It succeeds only if the object is really a
        // VersionUpdateJourneyActivity.
        VersionUpdateJourneyActivity activity = (VersionUpdateJourneyActivity) (Object) target;
        activity.viewPager = null;
        activity.btnSkip = null;
        activity.indicator = null;
    }
}
