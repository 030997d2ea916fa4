package o;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** A _ViewBinding's click listener (this build's name): ButterKnife's debounced listener, its click as asInterface(view). */
public abstract class cancel extends DebouncingOnClickListener {
    public abstract void asInterface(View view);

    @Override
    public final void doClick(View view) {
        asInterface(view);
    }
}
