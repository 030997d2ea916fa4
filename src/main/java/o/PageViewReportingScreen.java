package o;

/** A screen that reports its page view (x_()). */
public interface PageViewReportingScreen {
    void x_();
}
