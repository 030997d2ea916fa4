package core;

import uk.co.ee.myee.allowances.postpay.AllowancesFragment;

/** Puts a heading on the allowances page and shows it. */
public class HeaderConsumer implements ValueConsumer<SectionHeaderModel> {
    private final AllowancesFragment fragment;

    public HeaderConsumer(AllowancesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(SectionHeaderModel header) {
        AllowancesFragment.setHeader(fragment, header);
        AllowancesFragment.requestRefresh(fragment);
    }
}
