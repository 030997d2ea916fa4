package o;

/** A pack as its row shows it: name and its data, texts and calls. */
public class PackCategoryItem {
    public String name;
    public CharSequence callsText;
    public CharSequence dataText;
    public CharSequence textText;
}
