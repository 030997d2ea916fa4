package o;

/** The buy flow, told which group or add-on was picked, or that accessories were asked for. */
public interface RGBToHSL {
    void asInterface(Multimaps$FilteredMultimap$Keys$EntrySet addon, String groupName);

    void onTransact(Multimaps$FilteredMultimap$Keys$EntrySet$1 group);

    void openAccessories();
}
