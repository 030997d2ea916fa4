/*
 * Looks up the title and body text views by id and assigns them to the fragment, then clears both
 * on unbind. Unbind works once; a second call throws.
 */
package uk.co.ee.myee.addons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class AddonsUnavailableFragment_ViewBinding implements Unbinder {
    private AddonsUnavailableFragment target;

    public AddonsUnavailableFragment_ViewBinding(AddonsUnavailableFragment target, View source) {
        this.target = target;

        target.mainBodyTitle = Utils.findRequiredViewAsType(source, R.id.body_title, "field 'mainBodyTitle'", TextView.class);
        target.mainBodyText = Utils.findRequiredViewAsType(source, R.id.body_text, "field 'mainBodyText'", TextView.class);
    }

    @Override
    public final void unbind() {
        AddonsUnavailableFragment target = this.target;
        // A repeated unbind throws here because the fragment reference was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainBodyTitle = null;
        target.mainBodyText = null;
    }
}
