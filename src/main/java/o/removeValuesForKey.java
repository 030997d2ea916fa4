package o;

import java.io.Serializable;

/** One of the line's packs: id, title (getViewModelStore), days till it renews (getDefaultImpl), whether it is the current pack and an add-on. */
public class removeValuesForKey implements Serializable {
    public final String id;
    public final String getViewModelStore;
    public final int getDefaultImpl;
    public final boolean current;
    public final boolean addon;

    public removeValuesForKey(String id, String title, int daysTillRenewal, boolean current, boolean addon) {
        this.id = id;
        this.getViewModelStore = title;
        this.getDefaultImpl = daysTillRenewal;
        this.current = current;
        this.addon = addon;
    }
}
