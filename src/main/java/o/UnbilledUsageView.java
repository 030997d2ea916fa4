package o;

/** The current-usage tab as its unbilled usage loader sees it: the period and what it cost so far. */
public interface UnbilledUsageView extends PresenterView {
    void asInterface(Multimaps$UnmodifiableMultimap usage);
}
