package core;

import java.io.Serializable;

/** A pack bought with a top-up: id, title, details and price. */
public class TopUpPack implements Serializable {
    public final String id;
    public final String title;
    public final String price;
    public String details;

    public TopUpPack(String id, String title, String price) {
        this.id = id;
        this.title = title;
        this.price = price;
    }
}
