package o;

/** One itemised charge of a group: when, to where (and from where), its cost and duration, what priced it. */
public class ItemisedCharge {
    private String dateTime;
    private String destination;
    private String costGbp;
    private Long durationSeconds;
    private String placeCalled;
    private String placeCalledFrom;
    private String pricingFeature;

    public String getDateTime() {
        return dateTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getCostGbp() {
        return costGbp;
    }

    public Long getDurationSeconds() {
        return durationSeconds;
    }

    public String getPlaceCalled() {
        return placeCalled;
    }

    public String getPlaceCalledFrom() {
        return placeCalledFrom;
    }

    public String getPricingFeature() {
        return pricingFeature;
    }
}
