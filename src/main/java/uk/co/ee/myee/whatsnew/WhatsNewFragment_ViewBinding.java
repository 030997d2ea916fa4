/*
 * Finds a WhatsNewFragment's views by ID under a source view, stores them in the fragment's
 * fields, and gives the see-more and refresh views click listeners. The constructor does all of
 * this wiring in one pass. unbind undoes it and may run only once.
 */
package uk.co.ee.myee.whatsnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

public class WhatsNewFragment_ViewBinding implements Unbinder {
  private WhatsNewFragment target;

  /**
   * Kept so unbind can remove the see-more click listener.
   */
  private View view7f0b046a;

  private View view7f0b0469;

  public WhatsNewFragment_ViewBinding(final WhatsNewFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.seeMoreView, "field 'seeMoreView' and method 'onSeeMoreClick'");
    target.seeMoreView = Utils.castView(view, R.id.seeMoreView, "field 'seeMoreView'", TextView.class);
    view7f0b046a = view;
    view.setOnClickListener(new WhatsNewFragment_ViewBinding$4(target));
    view = Utils.findRequiredView(source, R.id.refreshView, "field 'refreshView' and method 'onRefreshClick'");
    target.refreshView = Utils.castView(view, R.id.refreshView, "field 'refreshView'", ImageView.class);
    view7f0b0469 = view;
    view.setOnClickListener(new WhatsNewFragment_ViewBinding$3(target));
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessageView'", TextView.class);
    target.contentStateLayout = Utils.findRequiredViewAsType(source, R.id.whatsNewStateLayout, "field 'contentStateLayout'", makeFragmentName.class);
  }

  @Override
  public final void unbind() {
    WhatsNewFragment target = this.target;
    // A second call fails here before it reaches the view fields, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.seeMoreView = null;
    target.refreshView = null;
    target.recycler = null;
    target.errorMessageView = null;
    target.contentStateLayout = null;

    // Each listener holds the fragment, so clearing them drops the views' link back to it.
    view7f0b046a.setOnClickListener(null);
    view7f0b046a = null;
    view7f0b0469.setOnClickListener(null);
    view7f0b0469 = null;
  }
}
