/*
 * Binds the upgrade text view found in the given source to the activity's onUpgradeClicked
 * handler; the unbinding method does nothing, because the activity keeps no bound view fields.
 */
package uk.co.ee.myee.ui.error;

import android.view.KeyEvent;
import android.view.View;

import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class UpgradeActivity$$ViewBinder<T extends UpgradeActivity> implements u632.u2cb {
    @Override
    public final void ˎ(u632.u2ca finder, Object object, KeyEvent.Callback source) {
        final UpgradeActivity target = (UpgradeActivity) object;
        View view;
        view = finder.findRequiredView(source, R.id.upgrade_upgradeTextView, "method \'onUpgradeClicked\'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onUpgradeClicked();
            }
        });

    }

    @Override
    public final void ˏ(BaseFragment fragment) {
    }
}
