package shared;

import android.os.Bundle;

import o.WhatsNewSectionConfig;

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
    WhatsNewSectionConfig.getDefaultImpl[] sections() {
        return new WhatsNewSectionConfig.getDefaultImpl[]{WhatsNewSectionConfig.getDefaultImpl.STATIC};
    }
}
