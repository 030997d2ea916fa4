package shared;

import android.os.Bundle;

import o.OnPageChange;

/** What's new for pay as you go and small business lines: the fixed items only. */
public class WhatsNewPaygAndSmeFragment extends WhatsNewSectionsFragment {
    public static WhatsNewPaygAndSmeFragment newInstance(WhatsNewParams params) {
        WhatsNewPaygAndSmeFragment fragment = new WhatsNewPaygAndSmeFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    OnPageChange.getDefaultImpl[] sections() {
        return new OnPageChange.getDefaultImpl[]{OnPageChange.getDefaultImpl.STATIC};
    }
}
