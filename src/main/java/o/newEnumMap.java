package o;

import android.view.View;

/** The content lock error bar's retry: loads the content lock again. */
public final class newEnumMap implements View.OnClickListener {
    private final Multimaps$1 view;

    public newEnumMap(Multimaps$1 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Iterators$2.of(view).load();
    }
}
