/*
 * Hands each help index it accepts to the navigator, which starts the help screen from its
 * activity.
 */
package shared;

import o.Multimaps$TransformedEntriesMultimap$3;

/** Opens the help screen at the index. */
public final class OpenHelpAction implements HelpAction {
    private final Navigator navigator;

    public OpenHelpAction(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void accept(Multimaps$TransformedEntriesMultimap$3 target) {
        navigator.openHelp(target);
    }
}
