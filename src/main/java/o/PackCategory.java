package o;

/** A pack of a type: id, name, price, length in days, and its calls, data and texts. */
public class PackCategory {
    public String id;
    public String name;
    public String price;
    public int days;
    public boolean unlimitedCalls;
    public int calls;
    public String data;
    public String dataUnit;
    public boolean unlimitedTexts;
    public int texts;
}
