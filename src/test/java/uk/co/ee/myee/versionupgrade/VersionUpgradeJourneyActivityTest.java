/*
 * Robolectric tests of the version-upgrade tour activity. Each test starts it through open, which
 * builds the intent from a payment type and a user role with the consumer segment. A pay-monthly
 * legal owner gets a one-page pager with the page indicator gone, the owner's title and a
 * get-started button, and clicking that button leads to the home step. Pay-as-you-go gets no pager
 * adapter at all. Both cases require that the page was recorded in the analytics log.
 */
package uk.co.ee.myee.versionupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AnalyticsLog;
import o.HomeScreenStep;
import o.CustomerSegment;
import o.LineUserRole;
import o.LinePaymentType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;

@RunWith(RobolectricTestRunner.class)
public class VersionUpgradeJourneyActivityTest {
    @Rule
    public final SignedInServer api = new SignedInServer();
    private final Context app = RuntimeEnvironment.getApplication();

    private VersionUpgradeJourneyActivity open(LinePaymentType tariff, LineUserRole user) {
        Intent intent = VersionUpgradeJourneyActivity.getDefaultImpl(app, tariff, user, CustomerSegment.CONSUMER);
        VersionUpgradeJourneyActivity activity = Robolectric.buildActivity(VersionUpgradeJourneyActivity.class, intent).setup().get();
        // Idling the main looper after setup runs any messages the activity posted while starting,
        // so the assertions below see their effects instead of a half-built screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private boolean tracked(int page) {
        // The match is on the prefix "page ", then the resolved string, then a space, so a shorter
        // name that only begins a longer one does not count. For example, the event "page Home x"
        // matches the string "Home" but not "Hom".
        return AnalyticsLog.events().stream().anyMatch(e -> e.startsWith("page " + app.getString(page) + " "));
    }

    @Test
    public void legalOwnerSeesTheTourPageAndGoesHome() throws Exception {
        uk.co.ee.myee.login.EntryScreens.signIn(api.server);
        VersionUpgradeJourneyActivity activity = open(LinePaymentType.POSTPAY, LineUserRole.LEGAL_OWNER);

        // A count of exactly one is the single-screen tour, and with one page the indicator is
        // expected to be gone rather than merely invisible.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.multi_page_indicator).getVisibility());
        assertEquals(app.getString(R.string.versionUpgrade_4_42_0_paymLegalOwnerConsumer_screen1_title),
                ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        Button done = activity.findViewById(R.id.page_done);
        assertEquals(app.getString(R.string.global_common_getStartedUpdateButton), done.getText().toString());
        assertTrue(tracked(R.string.analytics_versionUpgradePayMLegalOwnerAndroid));

        // The click must end the tour with home as the next step, which awaitNext returns once it
        // is reached.
        done.performClick();
        assertEquals(HomeScreenStep.HOME, uk.co.ee.myee.login.EntryScreens.awaitNext(activity));
    }

    @Test
    public void payAsYouGoHasNoTour() {
        VersionUpgradeJourneyActivity activity = open(LinePaymentType.PREPAY, LineUserRole.LEGAL_OWNER);

        // A null adapter, not an empty one, is how the pay-as-you-go case shows it has no tour
        // pages.
        assertNull(((ViewPager) activity.findViewById(R.id.pager)).getAdapter());
        assertTrue(tracked(R.string.analytics_versionUpgradePayGAndroid));
    }
}
