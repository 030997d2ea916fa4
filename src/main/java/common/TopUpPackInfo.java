package common;

import java.io.Serializable;

/** The pack a top-up is for: id, name and price. */
public class TopUpPackInfo implements Serializable {
    public String packId;
    public String packName;
    public String packPrice;
}
