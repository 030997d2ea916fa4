package uk.co.ee.myee.billsandpayments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shared.Subscription;
import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.stubserver.ApiServer;

/** Test helpers: the app from its start (the launcher opens home for a signed-in person) and a user's taps. */
public final class FromHome {
    private FromHome() {
    }

    /** Signs the person of the email in, starts the app and returns the home screen once it shows its tabs. */
    public static Activity open(ApiServer server, String email) throws Exception {
        return home(server, email).get();
    }

    /** As open, with the home screen's controller, which takes it through its lifecycle (the user leaving it). */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> home(ApiServer server, String email) throws Exception {
        server.addAccount(email, "secret", "Sam");
        new o.SignedInUserSession(RuntimeEnvironment.getApplication()).save(server.tokenFor(email), "Sam");
        LauncherActivity launcher = EntryScreens.open(new Intent(Intent.ACTION_MAIN)
                .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName()));
        Intent intent = nextIntent(launcher);
        ActivityController<Activity> home = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        EntryScreens.idle();
        EntryScreens.await(() -> home.get().findViewById(R.id.bottomTabsStrip) != null);
        return home;
    }

    /** Switches to the line in the drawer, then waits for its own page: the home shows it only once the line's bills are in. */
    public static void switchLine(Activity home, String msisdn) throws InterruptedException {
        FragmentManager fragments = ((FragmentActivity) home).getSupportFragmentManager();
        EntryScreens.click(withText(home.findViewById(R.id.drawerLines), msisdn));
        EntryScreens.await(() -> {
            Fragment page = fragments.findFragmentById(R.id.root_fragment);
            return page != null && page.getArguments() != null && page.getArguments().getSerializable("subscription") instanceof Subscription line
                    && msisdn.equals(line.getMsisdn());
        });
    }

    /** Taps the home screen's bottom tab at the position. */
    public static void tab(Activity home, int position) {
        ((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabAt(position).view.performClick();
        EntryScreens.idle();
    }

    /** Taps the navigation drawer's item with the title. */
    public static void drawer(Activity home, String title) {
        RecyclerView menu = home.findViewById(R.id.viewDrawerMenuList);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 3000);
        EntryScreens.click(clickable(withText(menu, title)));
    }

    /** Taps the view showing the text, or its nearest clickable parent. */
    public static void tap(Activity activity, String text) {
        EntryScreens.click(clickable(withText(activity.getWindow().getDecorView(), text)));
    }

    /** The screen the activity opens next (a permission request is skipped), once it has opened. */
    public static <T extends Activity> T next(Activity from) throws InterruptedException {
        return EntryScreens.open(nextIntent(from));
    }

    private static Intent nextIntent(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        EntryScreens.await(() -> {
            Intent intent;
            while (next[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                    return true;
                }
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The first shown view under the root whose text is the text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the activity shows the text. */
    public static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    private static View clickable(View view) {
        View clickable = view;
        while (clickable != null && !clickable.isClickable()) {
            clickable = (View) clickable.getParent();
        }
        return clickable == null ? view : clickable;
    }
}
