/*
 * Wires the group row's title text and icon image into the view holder when the holder binds, and
 * clears both references on unbind.
 */
package uk.co.ee.myee.sc.ui.fragments.addons.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class AddToPlanAddonGroupDelegate$AddToPlanAddonsViewHolder_ViewBinding implements Unbinder {
   private AddToPlanAddonGroupDelegate.AddToPlanAddonsViewHolder target;

   public AddToPlanAddonGroupDelegate$AddToPlanAddonsViewHolder_ViewBinding(AddToPlanAddonGroupDelegate.AddToPlanAddonsViewHolder target, View source) {
      this.target = target;
      // A missing view or a view of the wrong type makes this lookup throw, so the row layout must
      // contain both ids with these view types.
      target.groupTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.groupTitleTextView, "field 'groupTitle'", TextView.class);
      target.groupIcon = Utils.<ImageView>findRequiredViewAsType(source, R.id.groupIconImageView, "field 'groupIcon'", ImageView.class);
   }

   @Override
   public final void unbind() {
      AddToPlanAddonGroupDelegate.AddToPlanAddonsViewHolder target = this.target;
      // The target is nulled on the first unbind, so a second call reaches this branch and throws
      // instead of clearing twice.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.groupTitle = null;
         target.groupIcon = null;
      }
   }
}
