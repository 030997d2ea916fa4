package o;

/** Click listener of the generated _ViewBinding classes: ButterKnife's debouncing listener. */
public abstract class DebouncingOnClickListener extends butterknife.internal.DebouncingOnClickListener {
}
