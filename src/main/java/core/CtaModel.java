/*
 * An immutable description of the allowances button; the constructor wraps the url in an Action,
 * so callers read it through action.getValue().
 */
package core;

/** The allowances page's button: its label, the page it opens, shown or not. */
public class CtaModel {
    public static final class Action {
        private final String value;

        public Action(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public final boolean visible;
    public final String label;
    public final Action action;
    public final String analyticsTag;

    /**
     * A hidden button is built with null label, url and tag, as CtaPresenter does.
     */
    public CtaModel(boolean visible, String label, String url, String analyticsTag) {
        this.visible = visible;
        this.label = label;
        this.action = new Action(url);
        this.analyticsTag = analyticsTag;
    }
}
