package common;

/** The pay as you go tab's add-ons section: how many the line has, its texts, and whether more can be bought. */
public class AddOnsData {
    public boolean hasAddOns;
    public String addOnsCount;
    public String title;
    public String infoMessage;
    public boolean addOnsAvailable;
}
