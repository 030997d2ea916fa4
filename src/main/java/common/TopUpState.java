package common;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** The top-up a pack needs: the pack and how the amount is chosen. */
public class TopUpState {
    public TopUpPackInfo packInfo;
    public TopUpTabFragment.InputType mode = TopUpTabFragment.InputType.SELECT;
}
