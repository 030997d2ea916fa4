package o;

/** Click listener of the generated _ViewBinding classes: ButterKnife's debouncing listener, clicks go to doClick(View). */
public abstract class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
}
