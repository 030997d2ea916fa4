/*
 * Connects the activity's layout to its fields and click handlers. The constructor finds each
 * required view in the source view, casts it to the field's type and assigns it, then attaches
 * listeners to the swap and cancel buttons. The two button views are kept so unbind can detach
 * their listeners later. unbind reverses all of this once and rejects a second call.
 */
package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.SwapStateLayout;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class SwapSmartBenefitActivity_ViewBinding implements Unbinder {
    private SwapSmartBenefitActivity target;

    private View view2131297995;
    private View view2131297996;

    public SwapSmartBenefitActivity_ViewBinding(final SwapSmartBenefitActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with a message naming the field if the layout lacks that id or the
        // view has another type, so a renamed layout id breaks binding at startup rather than
        // later.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        target.swapStateLayout = Utils.findRequiredViewAsType(source, R.id.swap_state_layout, "field 'swapStateLayout'", SwapStateLayout.class);
        target.swapBenefitsLayout = Utils.findRequiredViewAsType(source, R.id.swap_layout, "field 'swapBenefitsLayout'", ConstraintLayout.class);
        target.currentBenefitTitleTextView = Utils.findRequiredViewAsType(source, R.id.current_benefit_title_text_view, "field 'currentBenefitTitleTextView'", TextView.class);
        target.currentBenefitLogoImageView = Utils.findRequiredViewAsType(source, R.id.current_benefit_logo, "field 'currentBenefitLogoImageView'", ImageView.class);
        target.currentBenefitDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.current_benefit_description, "field 'currentBenefitDescriptionTextView'", TextView.class);
        target.currentBenefitHelpIcon = Utils.findRequiredViewAsType(source, R.id.current_benefit_help_icon, "field 'currentBenefitHelpIcon'", ImageView.class);
        target.selectedBenefitTitleTextView = Utils.findRequiredViewAsType(source, R.id.selected_title_text_view, "field 'selectedBenefitTitleTextView'", TextView.class);
        target.selectedBenefitLogoImageView = Utils.findRequiredViewAsType(source, R.id.selected_benefit_logo, "field 'selectedBenefitLogoImageView'", ImageView.class);
        target.selectedBenefitDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.selected_benefit_description, "field 'selectedBenefitDescriptionTextView'", TextView.class);
        target.selectedBenefitHelpIcon = Utils.findRequiredViewAsType(source, R.id.selected_benefit_help_icon, "field 'selectedBenefitHelpIcon'", ImageView.class);
        target.chargeableAddonWarningTextView = Utils.findRequiredViewAsType(source, R.id.chargeable_addon_info_text_view, "field 'chargeableAddonWarningTextView'", TextView.class);
        // The found button is stored before its listener is set, so unbind can later remove the
        // listener from the same view.
        view = Utils.findRequiredView(source, R.id.swap_button, "method 'onSwapButtonClick'");
        view2131297996 = view;
        view.setOnClickListener(new SwapSmartBenefitActivity_ViewBinding$1(target));
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
        view2131297995 = view;
        view.setOnClickListener(new SwapSmartBenefitActivity_ViewBinding$2(target));
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeated call throws instead of clearing
        // the fields a second time.
        SwapSmartBenefitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the layout's views; any use of these fields after
        // unbind sees null.
        target.rootLayout = null;
        target.toolbar = null;
        target.swapStateLayout = null;
        target.swapBenefitsLayout = null;
        target.currentBenefitTitleTextView = null;
        target.currentBenefitLogoImageView = null;
        target.currentBenefitDescriptionTextView = null;
        target.currentBenefitHelpIcon = null;
        target.selectedBenefitTitleTextView = null;
        target.selectedBenefitLogoImageView = null;
        target.selectedBenefitDescriptionTextView = null;
        target.selectedBenefitHelpIcon = null;
        target.chargeableAddonWarningTextView = null;

        // Listeners are removed so the buttons no longer reach the activity through them.
        view2131297996.setOnClickListener(null);
        view2131297996 = null;
        view2131297995.setOnClickListener(null);
        view2131297995 = null;
    }
}
