package o;

import java.util.List;

/** The CMS content flattened by CmsDeserializer: its entries in document order. */
public final class FlattenedCmsContent {
    public final List<FlattenedCmsEntry> entries;

    public FlattenedCmsContent(List<FlattenedCmsEntry> entries) {
        this.entries = entries;
    }
}
