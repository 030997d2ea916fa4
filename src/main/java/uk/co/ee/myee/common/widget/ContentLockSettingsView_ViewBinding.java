/*
 * Binds ContentLockSettingsView's five views from a source view by id and clears them on unbind.
 * Most of the target's fields are package-private, which is why this binder sits in the same
 * package. After unbind the target reference is dropped, and any further unbind throws
 * IllegalStateException.
 */
package uk.co.ee.myee.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

public class ContentLockSettingsView_ViewBinding implements Unbinder {
  private ContentLockSettingsView target;

  public ContentLockSettingsView_ViewBinding(ContentLockSettingsView target, View source) {
    this.target = target;

    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.helpImage, "field 'helpIcon'", ImageView.class);
    target.contentLockLabel = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'contentLockLabel'", TextView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionLabel'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);
    // The subscription state is looked up as makeFragmentName, so the layout's view with this id
    // must be of that type.
    target.subscriptionState = Utils.findRequiredViewAsType(source, R.id.subscriptionState, "field 'subscriptionState'", makeFragmentName.class);
  }

  @Override
  public final void unbind() {
    final ContentLockSettingsView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.helpIcon = null;
    target.contentLockLabel = null;
    target.descriptionLabel = null;
    target.arrowImage = null;
    target.subscriptionState = null;
  }
}
