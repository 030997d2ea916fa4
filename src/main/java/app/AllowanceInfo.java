package app;

/** When the data allowance restarts. */
public class AllowanceInfo {
    public final String restartText;

    public AllowanceInfo(String restartText) {
        this.restartText = restartText;
    }
}
