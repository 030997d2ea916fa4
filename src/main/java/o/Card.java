package o;

import java.io.Serializable;
import java.util.Date;

/** A saved payment card: its id and place in the list, brand, last digits, expiry, and whether it can pay and is the preferred one. */
public class Card implements Serializable {
    public int cardId;
    public int index;
    public String brand;
    public String lastFourDigits;
    public Date expiryDate;
    public boolean eligible;
    public boolean preferred;
}
