/*
 * Fills the eight views of a benefit card holder by looking each one up by id in the root view
 * with its expected type: the card itself, title, help icon, logo, description, the two buttons
 * and the pending label. Unbind sets all eight back to null. The help icon and logo must be
 * ImageViews and the two buttons must be Buttons, or the lookup fails with an error naming the
 * field.
 */
package uk.co.ee.myee.smartbenefits.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class SmartBenefitItemDelegate$SmartBenefitItemViewHolder_ViewBinding implements Unbinder {
    private SmartBenefitItemDelegate.SmartBenefitItemViewHolder target;

    public SmartBenefitItemDelegate$SmartBenefitItemViewHolder_ViewBinding(SmartBenefitItemDelegate.SmartBenefitItemViewHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.benefit_card, "field 'cardView'", CardView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.helpIcon = Utils.findRequiredViewAsType(source, R.id.help_icon, "field 'helpIcon'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.availableButton = Utils.findRequiredViewAsType(source, R.id.available_button, "field 'availableButton'", Button.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
        target.pendingText = Utils.findRequiredViewAsType(source, R.id.pending, "field 'pendingText'", TextView.class);
    }

    @Override
    public final void unbind() {
        // The local copy lets target be cleared before the fields, so a repeated unbind throws
        // instead of running a second time.
        SmartBenefitItemDelegate.SmartBenefitItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.title = null;
        target.helpIcon = null;
        target.logo = null;
        target.description = null;
        target.availableButton = null;
        target.cancelButton = null;
        target.pendingText = null;
    }
}
