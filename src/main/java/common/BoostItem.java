package common;

/** A boost card: title, information, its learn-more call to action and the page it opens. */
public class BoostItem {
    public String title;
    public String information;
    public String learnMoreCta;
    public String url;
}
