package o;

/** Base of the bill charges fragments (this build's name): its annotated fields are filled when attached. */
public class DefaultSpecialEffectsController$AnimationInfo extends InjectedPresenterFragment {
}
