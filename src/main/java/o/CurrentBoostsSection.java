package o;

import java.util.List;

/**
 * The current boosts section: whether the line has boosts (onTransact), the title (access$001) and
 * rows (cancel), the info line (Cancellable, or null), the completed boosts card (asInterface, or
 * null), whether the stamps are (re)loaded after it (ComponentActivity), the tracker (active boosts
 * addOnContextAvailableListener of addContentView, with its text getDefaultImpl) and the analytics
 * action it leaves (initViewTreeOwners, or null).
 */
public final class CurrentBoostsSection {
    public boolean onTransact;
    public String access$001;
    public List<BoostRowModel> cancel;
    public CharSequence Cancellable;
    public CompletedBoostsCard asInterface;
    public boolean ComponentActivity;
    public int addOnContextAvailableListener;
    public int addContentView;
    public String getDefaultImpl;
    public BoostsStateAction initViewTreeOwners;
}
