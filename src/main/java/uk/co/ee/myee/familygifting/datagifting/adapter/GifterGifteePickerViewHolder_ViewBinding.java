/*
 * Looks up the row's state layout, label and checkbox by id under source and assigns them to the
 * holder's package-visible fields. onTransact nulls those fields again and clears target, so a
 * second call throws.
 */
package uk.co.ee.myee.familygifting.datagifting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

public class GifterGifteePickerViewHolder_ViewBinding implements Unbinder {
  private GifterGifteePickerViewHolder target;

  public GifterGifteePickerViewHolder_ViewBinding(GifterGifteePickerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, naming the field in the message.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.giftee_gifter_state_layout, "field 'stateLayout'", makeFragmentName.class);
    target.userLabel = Utils.findRequiredViewAsType(source, R.id.giftee_gifter_picker_row, "field 'userLabel'", TextView.class);
    target.selectionCheckBox = Utils.findRequiredViewAsType(source, R.id.giftee_gifter_checkbox, "field 'selectionCheckBox'", CheckBox.class);
  }

  @Override
  public final void onTransact() {
    GifterGifteePickerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.userLabel = null;
    target.selectionCheckBox = null;
  }
}
