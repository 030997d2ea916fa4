/*
 * Built by ButterKnife.bind for an AddonsFullScreenOverlayActivity. The constructor fills the
 * activity's four view fields from the inflated layout. It gives the web, app and close views
 * click listeners that call the matching activity methods. The activity keeps this object as its
 * Unbinder and calls unbind from onDestroy, which clears the fields and listeners and leaves the
 * binding spent.
 */
package uk.co.ee.myee.simplepayments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Looks up the overlay's views by id and sends their clicks to the activity's handler methods.
 * unbind undoes all of it and may run only once.
 */
public class AddonsFullScreenOverlayActivity_ViewBinding implements Unbinder {
    private AddonsFullScreenOverlayActivity target;

    private View ctaAppAddonsView;

    private View ctaCloseView;

    private View ctaWebAddonsView;

    public AddonsFullScreenOverlayActivity_ViewBinding(final AddonsFullScreenOverlayActivity target,
        View source) {
        this.target = target;

        View view;
        // Throws when the layout has no view with this id or the view is not a TextView; the
        // quoted text names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.info_text_view, "field 'messageView'", TextView.class);
        // Lookup and cast are done separately here because the same view serves both as the field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.cta_web_addons, "field 'ctaWebAddons' and method 'onCtaWebAddonsClick'");
        target.ctaWebAddons = Utils.castView(view, R.id.cta_web_addons, "field 'ctaWebAddons'", Button.class);
        // Clickable views are kept so unbind can remove their listeners.
        ctaWebAddonsView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive together, so a quick double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCtaWebAddonsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cta_app_addons, "field 'ctaAppAddons' and method 'onCtaAppAddonsClick'");
        target.ctaAppAddons = Utils.castView(view, R.id.cta_app_addons, "field 'ctaAppAddons'", TextView.class);
        ctaAppAddonsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCtaAppAddonsClick();
            }
        });
        // The close control has no field on the activity, so this binding is the only holder of
        // its view.
        view = Utils.findRequiredView(source, R.id.cta_close, "method 'onOverlayCloseClick'");
        ctaCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverlayCloseClick();
            }
        });
    }

    @Override
    public final void unbind() {
        AddonsFullScreenOverlayActivity target = this.target;
        if(target != null)
        {
            // Clearing target first makes any later call fall through to the throw below.
            this.target = null;
            
            // Nulling the fields stops the destroyed activity from holding its views.
            target.titleView = null;
            target.messageView = null;
            target.ctaWebAddons = null;
            target.ctaAppAddons = null;
            
            // Removing the listeners drops the views' links back to the activity, which the
            // anonymous listeners hold.
            ctaWebAddonsView.setOnClickListener(null);
            ctaWebAddonsView = null;
            
            ctaAppAddonsView.setOnClickListener(null);
            ctaAppAddonsView = null;
            
            ctaCloseView.setOnClickListener(null);
            ctaCloseView = null;
            
            return;
        }

        throw new IllegalStateException("Bindings already cleared.");
    }
}
