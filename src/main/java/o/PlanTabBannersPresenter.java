/*
 * Builds the plan tab's banners. A WhatsNewSource fixed to /home/banners fetches them, and the
 * onTransact observer turns its JSON answer into an optional churn offer and a PlanUpgradeBanner.
 * The banner's texts come from the application context and the person's first name, and its
 * address from the web string kept in cancel. Both reach the view only while it is still the
 * presenter's view.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;

/**
 * The plan tab's banners presenter: asks the API (Cancellable, /home/banners) for the person's
 * banners, an offer to stay and an upgrade banner, and hands them to the view (asInterface) in the
 * person's words (onTransact: the texts; cancel: the web pages the upgrade buttons open).
 */
public class PlanTabBannersPresenter extends SectionPresenterBase {
    public PlanTabBannersView asInterface;
    public final WhatsNewSource Cancellable;
    public final Context onTransact;
    public final String cancel;

    public PlanTabBannersPresenter(Activity activity) {
        Cancellable = new WhatsNewSource(activity) {
            {
                // The instance initializer sets path right after WhatsNewSource's constructor has
                // run, so the source holds it before it can be asked.
                path = "/home/banners";
            }
        };
        onTransact = activity.getApplicationContext();
        cancel = activity.getString(R.string.global_urls_breakToMyEEWeb);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        asInterface = (PlanTabBannersView) view;
    }

    /** Hears the banners' answer ({"upgrade": the banner's kind, "churnOffer": the offer's text}, each optional). */
    public static final class onTransact extends WhatsNewAnswerObserver {
        private final SectionPresenterBase presenter;
        private final PlanTabBannersView view;
        private final Context context;
        private final String web;
        private final String firstName;
        private final boolean smallBusiness;

        public onTransact(SectionPresenterBase presenter, PlanTabBannersView view, Context context, String web,
                          String firstName, boolean smallBusiness) {
            this.presenter = presenter;
            this.view = view;
            this.context = context;
            this.web = web;
            this.firstName = firstName;
            this.smallBusiness = smallBusiness;
        }

        @Override
        public void onSuccess(Object body) {
            // The body must be a JSON object string; parsing runs before the view check, so it
            // happens even when the view has been dropped.
            JsonObject answer = JsonParser.parseString((String) body).getAsJsonObject();
            PlanUpgradeBanner banner = new PlanUpgradeBanner();
            // Without "upgrade" the banner keeps its defaults: cancel false, with texts, kind and
            // url null, and it is still passed to the view.
            if (answer.has("upgrade")) {
                banner.cancel = true;
                // valueOf needs an exact Kind constant name; any other string throws
                // IllegalArgumentException.
                banner.getDefaultImpl = PlanUpgradeBanner.Kind.valueOf(answer.get("upgrade").getAsString());
                banner.asInterface = context.getString(smallBusiness ? R.string.planTab_upgradeBanner_titleBusiness
                        : R.string.planTab_upgradeBanner_title, firstName);
                boolean annual = banner.getDefaultImpl == PlanUpgradeBanner.Kind.CHECK_ANNUAL_UPGRADE;
                // Example: CHECK_ANNUAL_UPGRADE picks the annual button text and the
                // "?action=annualUpgrade" page, while VIEW_UPGRADE_DETAILS and UPGRADE_NOW both
                // open "?action=upgrade" with their own button texts.
                banner.onTransact = context.getString(banner.getDefaultImpl == PlanUpgradeBanner.Kind.VIEW_UPGRADE_DETAILS
                        ? R.string.planTab_upgradeBanner_ctaDetails : annual ? R.string.planTab_upgradeBanner_ctaAnnual
                        : R.string.planTab_upgradeBanner_ctaUpgrade);
                banner.url = web + (annual ? "?action=annualUpgrade" : "?action=upgrade");
            }
            // A missing churnOffer hands the view null in its place.
            ChurnOfferLabel churn = answer.has("churnOffer") ? new ChurnOfferLabel(answer.get("churnOffer").getAsString()) : null;
            if (presenter.view == view) {
                view.k_();
                view.Cancellable(churn, banner);
            }
        }

        @Override
        public void onError(Throwable error) {
            // An error for a view the presenter no longer holds is dropped without reaching any
            // view.
            if (presenter.view == view) {
                view.k_();
                view.a_(error);
            }
        }
    }
}
