/*
 * Binds the no-network screen. bind finds the root layout, image, title and info views and stores
 * them in the activity's fields. It then attaches a mainButtonClick listener to one more view,
 * which gets no field. unbind nulls the four stored fields. onCreate restyles these views, so
 * binding has to happen first.
 */
package uk.co.ee.myee.ui.error;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class NoNetworkCoverageActivity$$ViewBinder<T extends NoNetworkCoverageActivity> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    NoNetworkCoverageActivity activity = (NoNetworkCoverageActivity) target;
    View view;
    view = finder.findRequiredView(source, 2131624098, "field 'rootLayout'");
    activity.rootLayout = finder.castView(view, 2131624098, "field 'rootLayout'");
    view = finder.findRequiredView(source, 2131624089, "field 'imageView'");
    activity.imageView = finder.castView(view, 2131624089, "field 'imageView'");
    view = finder.findRequiredView(source, 2131624083, "field 'titleTextView'");
    activity.titleTextView = finder.castView(view, 2131624083, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131624118, "field 'infoTextView'");
    activity.infoTextView = finder.castView(view, 2131624118, "field 'infoTextView'");
    // This view is looked up only to receive the listener, which is why unbind has no field to
    // clear for it.
    view = finder.findRequiredView(source, 2131624116, "method 'mainButtonClick'");
    view.setOnClickListener(new MainButtonClickListener(this, activity));
  }

  @Override public final void unbind(BaseFragment fragment) {
    // Cast through Object since the parameter type is unrelated to the activity
    NoNetworkCoverageActivity activity = (NoNetworkCoverageActivity) (Object) fragment;
    activity.rootLayout = null;
    activity.imageView = null;
    activity.titleTextView = null;
    activity.infoTextView = null;
  }
}
