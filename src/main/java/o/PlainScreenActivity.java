package o;

/** Base of the app's screens that have no presenter of their own. */
public abstract class PlainScreenActivity extends PresenterHostActivity {
    /** The page's analytics data, as last tracked. */
    protected AnalyticsContextData ComponentActivity$1;
}
