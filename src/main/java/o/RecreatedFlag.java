package o;

/** Whether the screen was recreated after its state was saved. */
public class RecreatedFlag {
    public boolean recreated;
}
