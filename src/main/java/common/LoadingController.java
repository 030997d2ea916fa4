package common;

/** Whether the screen's long job (a pack purchase) came to an end. */
public class LoadingController {
    public boolean complete;

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
