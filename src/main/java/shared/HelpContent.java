package shared;

import o.Multimaps$TransformedEntriesMultimap$3;

/** The help a toolbar page leads to: its help index, when it has one. */
public final class HelpContent {
    private final Multimaps$TransformedEntriesMultimap$3 target;

    private HelpContent(Multimaps$TransformedEntriesMultimap$3 target) {
        this.target = target;
    }

    public static HelpContent forPage(ToolbarPage page) {
        return new HelpContent(page == null ? null : page.helpIndex());
    }

    public Multimaps$TransformedEntriesMultimap$3 getLink() {
        return target;
    }

    public boolean isAvailable() {
        return target != null;
    }

    public Multimaps$TransformedEntriesMultimap$3 getTarget() {
        return target;
    }
}
