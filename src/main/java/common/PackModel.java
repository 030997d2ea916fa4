package common;

/** A pack the usage page offers: its button label, id, kind, name, subtitle and price. */
public class PackModel {
    public String label;
    public String packId;
    public PackKind packKind;
    public String name;
    public String subtitle;
    public String price;
}
