package o;

/** The buy flow, told which add-on of which group was picked. */
public interface RGBToHSL {
    void asInterface(Multimaps$FilteredMultimap$Keys$EntrySet addon, String groupName);
}
