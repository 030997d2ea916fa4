package o;

import java.util.List;

/** The top-up history view: the top-ups (onTransact), none (cancel), loading and errors. */
public interface TopUpHistoryView extends PresenterView {
    void onTransact(List<TopUpHistoryEntry> topUps);

    void cancel();
}
