package o;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click listener of the generated _ViewBinding classes: ButterKnife's debouncing listener, clicks go to asInterface(View). */
public abstract class asInterface extends DebouncingOnClickListener {
    public abstract void asInterface(View view);

    @Override
    public final void doClick(View view) {
        asInterface(view);
    }
}
