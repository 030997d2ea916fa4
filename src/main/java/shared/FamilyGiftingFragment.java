package shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;

/** The home screen's family page: says what family gifting is and opens it through the host. */
public class FamilyGiftingFragment extends Fragment {
    public static FamilyGiftingFragment newInstance() {
        return new FamilyGiftingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_gifting_home, container, false);
        view.findViewById(R.id.familyGiftingOpen).setOnClickListener(v -> ((FamilyGiftingHost) requireActivity()).openFamilyGifting());
        return view;
    }
}
