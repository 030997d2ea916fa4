/*
 * Immutable parameters for the change-pack screen. Callers fill the public fields of Builder and
 * call build(). The constructor passes the values up to the parent model in the parent's argument
 * order and also keeps its own copies, so both forms hold the same data.
 */
package shared;

import java.io.Serializable;

/** What the change-pack screen needs (core.ChangePackModel, the form it reads): the packs, the pack to preselect, the line and its links. */
public class ChangePackParams extends core.ChangePackModel {
    public final PacksData packs;
    public final String pendingPackId;
    public final boolean autoSelect;
    public final String msisdn;
    public final String allowancesPrepayUrl;
    public final String packsAvailableUrl;
    public final String prepayCreditUrl;
    public final String selfUrl;

    ChangePackParams(Builder builder) {
        // The parent's argument order differs from this class's field order: msisdn first, the
        // packs passed through core.ProductGroup.of, then selfUrl before prepayCreditUrl. Keep
        // this order when adding arguments.
        super(builder.msisdn, core.ProductGroup.of(builder.packs), builder.autoSelect, builder.pendingPackId,
                builder.allowancesPrepayUrl, builder.packsAvailableUrl, builder.selfUrl, builder.prepayCreditUrl);
        this.packs = builder.packs;
        this.pendingPackId = builder.pendingPackId;
        this.autoSelect = builder.autoSelect;
        this.msisdn = builder.msisdn;
        this.allowancesPrepayUrl = builder.allowancesPrepayUrl;
        this.packsAvailableUrl = builder.packsAvailableUrl;
        this.prepayCreditUrl = builder.prepayCreditUrl;
        this.selfUrl = builder.selfUrl;
    }

    public static class Builder {
        public PacksData packs;
        public String pendingPackId;
        public boolean autoSelect;
        public String msisdn;
        public String allowancesPrepayUrl;
        public String packsAvailableUrl;
        public String prepayCreditUrl;
        public String selfUrl;

        /**
         * Takes whatever is set; unset references go on as null and unset flags as false.
         */
        public ChangePackParams build() {
            return new ChangePackParams(this);
        }
    }
}
