package shared;

import o.Multimaps$TransformedEntriesMultimap$3;

/** Opens help at an index. */
public interface HelpAction {
    void accept(Multimaps$TransformedEntriesMultimap$3 target);
}
