package uk.co.ee.myee.sc.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.drawHorizontalDivider;
import o.saveState;

import uk.co.ee.myee.R;

/**
 * The type Springboard l 2 tabbed fragment view binding.
 */
public class SpringboardL2TabbedFragment_ViewBinding implements Unbinder {
	
	private SpringboardL2TabbedFragment target;
	
	/**
	 * Instantiates a new Springboard l 2 tabbed fragment view binding.
	 *
	 * @param target the target
	 * @param source the source
	 */
	@UiThread
	public SpringboardL2TabbedFragment_ViewBinding(final SpringboardL2TabbedFragment target, final View source) {

        // Each field is looked up by its view id in source. The description string names the field
        // being bound.
        this.target = target;
		target.bottomTabs = Utils.findRequiredViewAsType(source, R.id.bottomTabs, "field 'bottomTabs'", saveState.class);
		target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'slidingLayout'", drawHorizontalDivider.class);
    }

    @CallSuper
    @Override
	public final void unbind() {
        SpringboardL2TabbedFragment target = this.target;

        // A second unbind fails here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the view references so the fragment holds no views once its view is destroyed.
        target.bottomTabs = null;
        target.slidingLayout = null;
    }
}
