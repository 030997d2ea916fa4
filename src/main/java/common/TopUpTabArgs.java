package common;

import java.io.Serializable;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** The top-up tab's arguments: the number, its device-used link (source), its own link (pageName), the pack to pay for and how the amount is chosen. */
public class TopUpTabArgs implements Serializable {
    public final String subscriberId;
    public final String source;
    public final String pageName;
    public final TopUpPack pack;
    public final TopUpTabFragment.InputType mode;

    public TopUpTabArgs(String subscriberId, String source, String pageName, TopUpPack pack, TopUpTabFragment.InputType mode) {
        this.subscriberId = subscriberId;
        this.source = source;
        this.pageName = pageName;
        this.pack = pack;
        this.mode = mode == null ? TopUpTabFragment.InputType.SELECT : mode;
    }
}
