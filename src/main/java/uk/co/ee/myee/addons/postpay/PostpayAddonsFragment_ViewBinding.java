/*
 * Finds addons_layout, which must be a readShort, and stores it as the fragment's addonLayout;
 * Cancellable() nulls that field once, and a second call throws.
 */
package uk.co.ee.myee.addons.postpay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.readShort;

import uk.co.ee.myee.R;

public class PostpayAddonsFragment_ViewBinding implements Unbinder {
    private PostpayAddonsFragment target;

    public PostpayAddonsFragment_ViewBinding(PostpayAddonsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if addons_layout is absent from source or is not a
        // readShort.
        target.addonLayout = Utils.findRequiredViewAsType(source, R.id.addons_layout, "field 'addonLayout'", readShort.class);
    }

    @Override
    public final void Cancellable() {
        PostpayAddonsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addonLayout = null;
    }
}
