package common;

import butterknife.internal.DebouncingOnClickListener;

/** A click listener that drops the taps that follow one too closely (ButterKnife's). */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
