package o;

import java.io.Serializable;

/** The section the pay as you go add-ons page is opened for (a Selection of the home screen's screen). */
public interface getHash extends Serializable {
    getHash SPRINGBOARD_PREPAY_BUY_ADDONS_ROAMING = Selection.of(shared.Screen.SPRINGBOARD_PREPAY_BUY_ADDONS_ROAMING);
}
