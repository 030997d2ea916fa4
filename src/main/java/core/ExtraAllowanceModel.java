package core;

/** The line's extra allowance, when it has one. */
public class ExtraAllowanceModel implements ItemModel {
    public final OptionalValue<ExtraAllowanceItem> item;

    public ExtraAllowanceModel(ExtraAllowanceItem item) {
        this.item = OptionalValue.ofNullable(item);
    }
}
