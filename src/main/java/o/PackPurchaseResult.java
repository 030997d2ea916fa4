/*
 * Immutable holder of the texts a pack purchase or change result screen shows, set once in the
 * constructor and read through getters. Being Serializable, every field must itself be
 * serializable: all are strings apart from the enum Type.
 */
package o;

import java.io.Serializable;

/** What a pack purchase or change came to, as its result screen shows it (texts may hold simple HTML). */
public class PackPurchaseResult implements Serializable {
    /**
     * The kind of result: a first pack, a change of pack, or EMPTY_PARTIAL; nothing here attaches
     * behaviour to these values.
     */
    public enum Type {
        FIRST_TIME,
        CHANGE_PACK,
        EMPTY_PARTIAL
    }

    private final Type type;
    private final String title;
    private final String info;
    private final String packName;
    private final String allowances;
    private final String totalLabel;
    private final String totalAmount;
    private final String ctaText;

    /**
     * No argument is checked; any may be null, and the getters return it as given.
     */
    public PackPurchaseResult(Type type, String title, String info, String packName, String allowances,
                              String totalLabel, String totalAmount, String ctaText) {
        this.type = type;
        this.title = title;
        this.info = info;
        this.packName = packName;
        this.allowances = allowances;
        this.totalLabel = totalLabel;
        this.totalAmount = totalAmount;
        this.ctaText = ctaText;
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getPackName() {
        return packName;
    }

    public String getAllowances() {
        return allowances;
    }

    public String getTotalLabel() {
        return totalLabel;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCtaText() {
        return ctaText;
    }
}
