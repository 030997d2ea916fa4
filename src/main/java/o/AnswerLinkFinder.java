package o;

import java.util.Map;

/** Finds a link of an answer by its relation. */
public final class AnswerLinkFinder {
    private AnswerLinkFinder() {
    }

    public static addTransition<String> Cancellable(Map<String, String> links, String relation) {
        return addTransition.Cancellable(links == null ? null : links.get(relation));
    }
}
