package o;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import uk.co.ee.myee.R;

/**
 * The in-use add-on screen's presenter: once the screen is created it hands it the toolbar state,
 * titled with the add-on the screen shows, and it lets go of the screen when the screen ends.
 */
public class PrepayAddonInUsePresenter implements LifecycleEventObserver {
    public ViewStateRenderer view;
    public Context context;

    public void attachView(ViewStateRenderer view) {
        this.view = view;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            AddonInUseModel model = ((Activity) context).getIntent().getParcelableExtra("EXTRA_BUNDLE_MODEL");
            if (model != null && model.details != null) {
                view.render(new ViewState.Builder()
                        .setTitle(context.getString(R.string.paygAddons_cumulative_navBarTitleDynamic, model.details.addonName)).build());
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            view = null;
            context = null;
        }
    }
}
