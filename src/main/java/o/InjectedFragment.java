package o;

import android.content.Context;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Base of the app's fragments: fills the annotated fields from the application when attached. */
public abstract class InjectedFragment extends Fragment {
    @Override
    public void onAttach(Context context) {
        ((OkHttpApplication) requireActivity().getApplication()).inject(this, requireActivity());
        super.onAttach(context);
    }
}
