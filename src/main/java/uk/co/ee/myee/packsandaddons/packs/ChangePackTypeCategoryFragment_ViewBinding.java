/*
 * Finds the fragment's title view and container by id, stores them in its fields and fails if
 * either view is missing or of the wrong type. unbind sets both fields back to null.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class ChangePackTypeCategoryFragment_ViewBinding implements Unbinder {
  private ChangePackTypeCategoryFragment target;

  public ChangePackTypeCategoryFragment_ViewBinding(ChangePackTypeCategoryFragment target,
      View source) {
    this.target = target;

    target.packTitleTextView = Utils.findRequiredViewAsType(source, R.id.pack_title_text_view, "field 'packTitleTextView'", TextView.class);
    target.packCategoriesContainer = Utils.findRequiredViewAsType(source, R.id.packCategoriesContainer, "field 'packCategoriesContainer'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    ChangePackTypeCategoryFragment target = this.target;
    // Clearing target first makes a second unbind call throw rather than repeat silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packTitleTextView = null;
    target.packCategoriesContainer = null;
  }
}
