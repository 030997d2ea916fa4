package core;

/** A view a presenter of this build shows on. */
public interface BaseView {
}
