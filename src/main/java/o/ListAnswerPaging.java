package o;

import java.util.HashMap;
import java.util.Map;

/** The paging of a list answer: its links by relation ("next" while pages remain). */
public class ListAnswerPaging {
    private Map<String, String> links = new HashMap<>();

    public Map<String, String> getLinks() {
        return links;
    }
}
