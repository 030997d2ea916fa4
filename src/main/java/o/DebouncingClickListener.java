package o;

/** Click listener of the generated _ViewBinding classes: ButterKnife's debouncing listener. */
public abstract class DebouncingClickListener extends butterknife.internal.DebouncingOnClickListener {
}
