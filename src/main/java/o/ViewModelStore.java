package o;

/** The view model store the boosts tab is given (its presenters keep their own state). */
public final class ViewModelStore {
}
