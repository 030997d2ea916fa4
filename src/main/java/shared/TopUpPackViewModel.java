package shared;

import java.io.Serializable;

/** The pack a top-up screen offers to pay for: its name and price. */
public class TopUpPackViewModel implements Serializable {
    public final String name;
    public final String price;
    /** The pack's id, for buying it with the top-up. */
    public String id;

    public TopUpPackViewModel(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public static TopUpPackViewModel from(PacksData.Pack pack) {
        TopUpPackViewModel model = new TopUpPackViewModel(pack.name, pack.price);
        model.id = pack.id;
        return model;
    }
}
