/*
 * Finds the charges header view by id in the fragment's layout, assigns it to the fragment's field
 * and clears that field on unbind.
 */
package uk.co.ee.myee.sc.ui.fragments.billingitemization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.ChargesHeader;

import uk.co.ee.myee.R;

public class MultiCtnHeaderFragment_ViewBinding implements Unbinder {
   private MultiCtnHeaderFragment target;

   public MultiCtnHeaderFragment_ViewBinding(MultiCtnHeaderFragment target, View source) {
      this.target = target;
      // Throws if the layout has no view with this id or it is not a ChargesHeader.
      target.userChargesHeader = Utils.<ChargesHeader>findRequiredViewAsType(source, R.id.userChargesHeader, "field 'userChargesHeader'", ChargesHeader.class);
   }

   @Override
   public final void unbind() {
      MultiCtnHeaderFragment target = this.target;
      // A second unbind finds the target already null and throws here.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.userChargesHeader = null;
      }
   }
}
