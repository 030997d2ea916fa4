/*
 * Binds ConfigurableToolbarView's title, subtitle and progress views from a source view by id, and
 * clears them again on unbind. The target is held until unbind, and a second unbind throws.
 */
package uk.co.ee.myee.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.onFragmentViewDestroyed;

import uk.co.ee.myee.R;

public class ConfigurableToolbarView_ViewBinding implements Unbinder {
  private ConfigurableToolbarView target;

  public ConfigurableToolbarView_ViewBinding(ConfigurableToolbarView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or holds a view of another
    // type, and names the field in its message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbarSubtitle, "field 'subtitleTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.toolbarProgressBar, "field 'loadingProgressBar'", onFragmentViewDestroyed.class);
  }

  @Override
  public final void unbind() {
    final ConfigurableToolbarView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.loadingProgressBar = null;
  }
}
