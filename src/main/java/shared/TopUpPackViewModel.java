package shared;

import java.io.Serializable;

/** The pack a top-up screen offers to pay for: its name and price. */
public class TopUpPackViewModel implements Serializable {
    public final String name;
    public final String price;

    public TopUpPackViewModel(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public static TopUpPackViewModel from(PacksData.Pack pack) {
        return new TopUpPackViewModel(pack.name, pack.price);
    }
}
