/*
 * Built by ButterKnife.bind for a PacksFullScreenOverlayActivity. The constructor fills the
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
public class PacksFullScreenOverlayActivity_ViewBinding implements Unbinder {
    private PacksFullScreenOverlayActivity target;

    private View ctaWebPacksView;

    private View ctaAppPacksView;

    private View ctaCloseView;

    public PacksFullScreenOverlayActivity_ViewBinding(final PacksFullScreenOverlayActivity target,
        View source) {
        this.target = target;

        View view;
        // Throws when the layout has no view with this id or the view is not a TextView; the
        // quoted text names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.info_text_view, "field 'messageView'", TextView.class);
        // Lookup and cast are done separately here because the same view serves both as the field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.cta_web_packs, "field 'ctaWebPacks' and method 'onCtaWebPacksClick'");
        target.ctaWebPacks = Utils.castView(view, R.id.cta_web_packs, "field 'ctaWebPacks'", Button.class);
        // Clickable views are kept so unbind can remove their listeners.
        ctaWebPacksView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive together, so a quick double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCtaWebPacksClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cta_app_packs, "field 'ctaAppPacks' and method 'onCtaAppPacksClick'");
        target.ctaAppPacks = Utils.castView(view, R.id.cta_app_packs, "field 'ctaAppPacks'", TextView.class);
        ctaAppPacksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCtaAppPacksClick();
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
        PacksFullScreenOverlayActivity target = this.target;
        if(target != null)
        {
            // Clearing target first makes any later call fall through to the throw below.
            this.target = null;
            
            // Nulling the fields stops the destroyed activity from holding its views.
            target.titleView = null;
            target.messageView = null;
            target.ctaWebPacks = null;
            target.ctaAppPacks = null;
            
            // Removing the listeners drops the views' links back to the activity, which the
            // anonymous listeners hold.
            ctaWebPacksView.setOnClickListener(null);
            ctaWebPacksView = null;
            
            ctaAppPacksView.setOnClickListener(null);
            ctaAppPacksView = null;
            
            ctaCloseView.setOnClickListener(null);
            ctaCloseView = null;
            
            return;
        }

        throw new IllegalStateException("Bindings already cleared.");
    }
}
