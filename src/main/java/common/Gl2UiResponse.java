package common;

/** What the pay as you go tab's packs section shows, and what its pack button does. */
public class Gl2UiResponse {
    public String packTitle;
    public String currentPackName;
    public String packMessage;
    public String currentPackDaysLeft;
    public String nextPackTitle;
    public String nextPackName;
    public String nextPackDuration;
    public String nextPackCost;
    public String actionText;
    public boolean showChangePack;
    public boolean showBuyPack;
    public boolean showTopUp;
    public boolean hasActivePack;
}
