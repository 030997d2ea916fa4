/*
 * An immutable toolbar state made through its Builder: callers chain the setters, then build()
 * copies the builder's current fields into a new ViewState, so later builder changes leave built
 * states untouched.
 */
package o;

import android.graphics.drawable.Drawable;

/** A toolbar state: its title, the add-on's icon, the number's avatar, and whether the toolbar hides. */
public final class ViewState {
    public final CharSequence title;
    /**
     * Boxed so it stays null when setIcon was never called; setIcon autoboxes its int argument.
     */
    public final Integer icon;
    public final Drawable avatar;
    public final boolean hideToolbar;

    private ViewState(Builder builder) {
        title = builder.title;
        icon = builder.icon;
        avatar = builder.avatar;
        hideToolbar = builder.hideToolbar;
    }

    public static final class Builder {
        private CharSequence title;
        private Integer icon;
        private Drawable avatar;
        private boolean hideToolbar;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setAvatar(Drawable avatar) {
            this.avatar = avatar;
            return this;
        }

        public ViewState build() {
            return new ViewState(this);
        }
    }
}
