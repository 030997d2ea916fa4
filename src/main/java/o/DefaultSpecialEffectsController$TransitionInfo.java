package o;

/** A screen that reports its page view (x_()). */
public interface DefaultSpecialEffectsController$TransitionInfo {
    void x_();
}
