package shared;

import android.graphics.drawable.Drawable;

/** The buy flow's toolbar: the page (its help), the title and the number's avatar. */
public final class ToolbarModel {
    public final ToolbarPage page;
    public final CharSequence title;
    public final Drawable icon;

    private ToolbarModel(Builder builder) {
        page = builder.page;
        title = builder.title;
        icon = builder.icon;
    }

    public static final class Builder {
        public ToolbarPage page;
        public CharSequence title;
        public Drawable icon;

        public ToolbarModel build() {
            return new ToolbarModel(this);
        }
    }
}
