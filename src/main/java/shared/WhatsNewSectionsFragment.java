/*
 * Builds the what's new screen as a vertical list of sections, each a child WhatsNewFragment in
 * its own FrameLayout. On first creation it turns the WhatsNewParams argument into one
 * WhatsNewSectionContext shared by all sections and adds one child per entry of sections();
 * subclasses override sections() to change which ones appear. After recreation it only rebuilds
 * the empty containers for the children that the child fragment manager restored.
 */
package shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import o.WhatsNewSectionContext;
import o.WhatsNewSectionConfig;
import o.LineUserRole;
import o.LinePaymentType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.whatsnew.WhatsNewFragment;

/** What's new for pay monthly consumers: the items for the line ("for you"), then the fixed items. */
public class WhatsNewSectionsFragment extends Fragment {
    public static WhatsNewSectionsFragment newInstance(WhatsNewParams params) {
        WhatsNewSectionsFragment fragment = new WhatsNewSectionsFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /** The sections this screen shows. */
    WhatsNewSectionConfig.getDefaultImpl[] sections() {
        // API_DRIVEN then STATIC; the order here is the top-to-bottom order of the containers.
        return new WhatsNewSectionConfig.getDefaultImpl[]{WhatsNewSectionConfig.getDefaultImpl.API_DRIVEN, WhatsNewSectionConfig.getDefaultImpl.STATIC};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_whats_new_sections, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On recreation the child manager restores the children itself, so adding them again would
        // duplicate sections; instead a container is rebuilt with each child's container id,
        // giving each restored fragment a view to attach to.
        if (savedInstanceState != null) {
            LinearLayout sections = view.findViewById(R.id.whatsNewSections);
            for (Fragment child : getChildFragmentManager().getFragments()) {
                FrameLayout section = new FrameLayout(requireContext());
                section.setId(child.getId());
                sections.addView(section);
            }
            return;
        }
        WhatsNewParams params = (WhatsNewParams) requireArguments().getSerializable("params");
        WhatsNewSectionContext bundle = new WhatsNewSectionContext();
        // Any type other than POSTPAY, including null, maps to PREPAY; likewise any role other
        // than END_USER maps to LEGAL_OWNER.
        bundle.access$001 = params.accountType == AccountType.POSTPAY ? LinePaymentType.POSTPAY : LinePaymentType.PREPAY;
        bundle.ComponentActivity = params.accountRole == AccountRole.END_USER ? LineUserRole.END_USER : LineUserRole.LEGAL_OWNER;
        bundle.cancel = params.smallBusiness;
        bundle.Cancellable = params.msisdn;
        bundle.getDefaultImpl = params.openOrdersUrl;
        bundle.asInterface = params.recommendationsUrl;
        bundle.onTransact = params.addonsUrl;
        LinearLayout sections = view.findViewById(R.id.whatsNewSections);
        for (WhatsNewSectionConfig.getDefaultImpl content : sections()) {
            FrameLayout section = new FrameLayout(requireContext());
            // A fresh id per container lets each transaction target its own section.
            section.setId(View.generateViewId());
            sections.addView(section);
            getChildFragmentManager().beginTransaction()
                    .add(section.getId(), WhatsNewFragment.asInterface(new WhatsNewSectionConfig(content, WhatsNewSectionConfig.onTransact.HORIZONTAL), bundle))
                    .commit();
        }
    }
}
