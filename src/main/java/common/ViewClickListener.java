package common;

import android.view.View;

/** A bound view's click, handed to the method the binding names. */
public abstract class ViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        onViewClicked(view);
    }

    public abstract void onViewClicked(View view);
}
