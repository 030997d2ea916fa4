/*
 * Finds the fragment's list and title views by id in the inflated layout and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package uk.co.ee.myee.help.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * ButterKnife binding class for HelpMenuFragment
 */
public class HelpMenuFragment_ViewBinding implements Unbinder {
  private HelpMenuFragment target;

  @UiThread
  public HelpMenuFragment_ViewBinding(HelpMenuFragment target, View source) {
    this.target = target;

    target.helpItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.helpRecyclerView, "field 'helpItemsRecyclerView'", RecyclerView.class);
    target.helpTitle = Utils.findRequiredViewAsType(source, R.id.help_title, "field 'helpTitle'", TextView.class);
  }

  @Override
  public final void unbind() {
    HelpMenuFragment target = this.target;
    // Setting target to null below means any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpItemsRecyclerView = null;
    target.helpTitle = null;
  }
}
