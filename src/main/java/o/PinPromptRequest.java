package o;

/** Arguments of the step after the PIN prompt. */
public class PinPromptRequest extends HomeScreenArgs {
}
