package o;

import java.util.List;

/** The CMS content flattened by CmsDeserializer: its entries in document order. */
public final class cancelAll {
    public final List<concatenateArrays> entries;

    public cancelAll(List<concatenateArrays> entries) {
        this.entries = entries;
    }
}
