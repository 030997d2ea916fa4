package shared;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import uk.co.ee.myee.R;

/**
 * The redesigned what's new (WHATS_NEW_REDESIGN): what this version of the app brings, with a way
 * to the app's system settings (to allow its notifications) through the host.
 */
public class NewWhatsNewFragment extends Fragment {
    /** The host opens the app's system settings. */
    public interface Listener {
        void openAppScreen();
    }

    private Listener listener;

    public static NewWhatsNewFragment newInstance() {
        return new NewWhatsNewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_whats_new, container, false);
        view.findViewById(R.id.newWhatsNewSettings).setOnClickListener(v -> {
            if (listener != null) {
                listener.openAppScreen();
            }
        });
        return view;
    }
}
