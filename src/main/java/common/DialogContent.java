package common;

/** A question's texts and what its answers do besides closing it. */
public class DialogContent {
    public String title;
    public String message;
    public String positiveButtonText;
    public String negativeButtonText;
    public String neutralButtonText;
    public Runnable confirmAction = () -> { };
    public Runnable dismissAction = () -> { };
    public Runnable cancelAction = () -> { };
}
