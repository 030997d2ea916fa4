/*
 * Test activity that implements AddonBuyFlow so that fragments calling back to their host can be
 * checked. Each callback overwrites the single string picked with a short summary, and tests read
 * that string after a tap. Only the last callback's summary survives, so it must be read before
 * the next action.
 */
package uk.co.ee.myee.addons;

import androidx.appcompat.app.AppCompatActivity;

import o.AddonBuyFlow;
import o.BuyableAddon;
import o.BuyableAddonGroup;

/** Plays the buy flow, which hosts the add-on lists and is told what was picked. */
public class BuyFlowHost extends AppCompatActivity implements AddonBuyFlow {
    String picked;

    @Override
    public void asInterface(BuyableAddon addon, String groupName) {
        // Joins the group name with the add-on's asInterface field, which the tests compare with
        // add-on ids such as world-pass.
        picked = groupName + "/" + addon.asInterface;
    }

    @Override
    public void onTransact(BuyableAddonGroup group) {
        // Summarises a group as its cancel field followed by the size of its Cancellable list in
        // brackets. For example, Roaming with two add-ons becomes Roaming (2).
        picked = group.cancel + " (" + group.Cancellable.size() + ")";
    }

    @Override
    public void openAccessories() {
        picked = "accessories";
    }

    @Override
    public void asInterface(String orderId, String productName, String price, boolean autoRenew) {
        picked = "bought " + productName;
    }

    @Override
    public void asInterface(o.Multimaps$FilteredMultimap$AsMap$KeySet bought) {
        picked = "bought " + bought.cancel;
    }

    @Override
    public void asInterface(Throwable error) {
        picked = "error " + error.getMessage();
    }
}
