/*
 * Looks up the title, description and three bullet text views of an info row by id in the root
 * view and assigns them to the holder; unbind sets all five back to null. Each lookup fails with
 * an error naming the field if the id is absent or the view is not a TextView.
 */
package uk.co.ee.myee.smartbenefits.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class SmartBenefitInfoDelegate$SmartBenefitInfoViewHolder_ViewBinding implements Unbinder {
    private SmartBenefitInfoDelegate.SmartBenefitInfoViewHolder target;

    public SmartBenefitInfoDelegate$SmartBenefitInfoViewHolder_ViewBinding(SmartBenefitInfoDelegate.SmartBenefitInfoViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.bulletPoint1 = Utils.findRequiredViewAsType(source, R.id.bullet_point_1, "field 'bulletPoint1'", TextView.class);
        target.bulletPoint2 = Utils.findRequiredViewAsType(source, R.id.bullet_point_2, "field 'bulletPoint2'", TextView.class);
        target.bulletPoint3 = Utils.findRequiredViewAsType(source, R.id.bullet_point_3, "field 'bulletPoint3'", TextView.class);
    }

    @Override
    public final void unbind() {
        // The target is cleared before the fields, so calling unbind a second time throws rather
        // than running again.
        SmartBenefitInfoDelegate.SmartBenefitInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.description = null;
        target.bulletPoint1 = null;
        target.bulletPoint2 = null;
        target.bulletPoint3 = null;
    }
}
