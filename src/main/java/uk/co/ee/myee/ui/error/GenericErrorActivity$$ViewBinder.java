/*
 * Binds the generic error screen. bind looks up the title, message, image and call-to-action
 * views, stores each in its activity field and wires the call-to-action to onClickErrorButton;
 * unbind clears all four fields. onCreate writes to these fields, so bind must run first.
 */
package uk.co.ee.myee.ui.error;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class GenericErrorActivity$$ViewBinder<T extends GenericErrorActivity> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    GenericErrorActivity activity = (GenericErrorActivity) target;
    View view;
    view = finder.findRequiredView(source, 2131624021, "field 'titleText'");
    activity.titleText = finder.castView(view, 2131624021, "field 'titleText'");
    view = finder.findRequiredView(source, 2131624094, "field 'messageText'");
    activity.messageText = finder.castView(view, 2131624094, "field 'messageText'");
    // This image id is also used by the no-network screen's binder, so both screens look up a view
    // with the same id.
    view = finder.findRequiredView(source, 2131624089, "field 'imageView'");
    activity.imageView = finder.castView(view, 2131624089, "field 'imageView'");
    view = finder.findRequiredView(source, 2131624123, "field 'genericErrorCta' and method 'onClickErrorButton'");
    activity.genericErrorCta = finder.castView(view, 2131624123, "field 'genericErrorCta'");
    view.setOnClickListener(new ErrorButtonClickListener(this, activity));
  }

  @Override public final void unbind(BaseFragment fragment) {
    // Cast through Object since the parameter type is unrelated to the activity
    GenericErrorActivity activity = (GenericErrorActivity) (Object) fragment;
    // Mirrors the four field assignments made in bind.
    activity.titleText = null;
    activity.messageText = null;
    activity.imageView = null;
    activity.genericErrorCta = null;
  }
}
