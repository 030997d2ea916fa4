package o;

/** The home screen's usage message (shown under the toolbar's title). */
public interface UsageMessageView extends PresenterView {
    void cancel(UsageMessage message);
}
