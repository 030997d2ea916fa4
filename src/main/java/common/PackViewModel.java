package common;

import java.io.Serializable;

/** A pack on offer: id, name, price, length in days, its calls, data and texts (negative: unlimited), whether it is the line's pack and a renewal. */
public class PackViewModel implements Serializable {
    public String packId;
    public String packName;
    public String packPrice;
    public int days;
    public int calls;
    public String data;
    public String dataUnit;
    public int texts;
    public boolean isActive;
    public boolean isRenewal;
}
