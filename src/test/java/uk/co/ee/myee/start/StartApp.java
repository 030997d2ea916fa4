package uk.co.ee.myee.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import uk.co.ee.myee.stubserver.ApiServer;

/**
 * Starts the app as a user would, under Robolectric: the Application from the manifest, then the
 * launcher activity through the launcher intent (or -Dactivity=name with -Dextras=key=value,...), and
 * follows each screen the app opens; on the last one it types -Dinput=id=text;... and clicks each
 * -Dclick=id,..., following again after each click. Each
 * screen's visible views (class, id name, text) and dialog are printed, and a PNG of it is saved under
 * target/screens/. The app's server is the local ApiServer, given -Dconfig (remote config JSON),
 * -Daccount=email:password:name and -DloggedIn=true; -Doffline=true starts with no network. Run by ./start; named so the test suite skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int screens;

    @Test
    public void start() throws Exception {
        File[] old = new File("target/screens").listFiles();
        for (File png : old == null ? new File[0] : old) {
            png.delete();
        }
        try (ApiServer server = new ApiServer()) {
            System.setProperty("app.api.url", server.url());
            server.setConfig(System.getProperty("config", "{}"));
            // The app runs on a phone: one that can place calls (the packs page's cancel, help's call us).
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
            new o.RemoteConfig(RuntimeEnvironment.getApplication()).update(System.getProperty("config", "{}"));
            String[] account = System.getProperty("account", "sam@example.com:secret:Sam").split(":", 3);
            server.addAccount(account[0], account[1], account[2]);
            if (Boolean.getBoolean("loggedIn")) {
                new o.SignedInUserSession(RuntimeEnvironment.getApplication()).save(server.tokenFor(account[0]), null);
            }
            if (Boolean.getBoolean("offline")) {
                shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            }
            Intent intent = startIntent();
            Activity activity = follow(open(intent));
            String input = System.getProperty("input", "");
            for (String field : input.isEmpty() ? new String[0] : input.split(";")) {
                String[] pair = field.split("=", 2);
                TextView view = (TextView) find(activity, pair[0]);
                System.out.println("> type " + pair[0] + " = " + pair[1]);
                view.setText(pair[1]);
                activity = after(activity);
            }
            String clicks = System.getProperty("click", "");
            for (String id : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
                if (id.equals("back")) { // the device's back button
                    System.out.println("> back");
                    activity.onBackPressed();
                    activity = after(activity);
                    continue;
                }
                if (id.equals("drawer")) { // the toolbar's menu icon (no id, no text), which slides the drawer open
                    System.out.println("> drawer");
                    navigationButton(activity.getWindow().getDecorView()).performClick();
                    activity = after(activity);
                    continue;
                }
                View view = find(activity, id);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent(); // a touch goes to the nearest clickable view around it
                }
                System.out.println("> click " + id);
                view.performClick();
                activity = after(activity);
            }
        } finally {
            System.clearProperty("app.api.url");
        }
    }

    private static Intent startIntent() {
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            intent.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name.startsWith("uk.") ? name : "uk.co.ee.myee." + name.replaceFirst("^\\.", ""));
        }
        String extras = System.getProperty("extras", "");
        for (String extra : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair[1].equals("true") || pair[1].equals("false")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
            } else if (pair[1].matches("-?\\d+")) {
                intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        return intent;
    }

    /** Opens the screens the app starts from this one, while they are the app's own. */
    private Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < 5; hop++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                return activity;
            }
            String target = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
            System.out.println("> opens " + target);
            if (next.getComponent() == null || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) == null) {
                System.out.println("  (not a screen of this build)");
                return activity;
            }
            activity = open(next);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        settle();
        print(controller.get());
        return controller.get();
    }

    /** After an action: the screen it opens, else the screen again (or the one below, when it finished). */
    private Activity after(Activity activity) throws Exception {
        settle();
        frame(activity);
        Activity next = follow(activity);
        if (next == activity) {
            print(activity);
            next = back(activity);
        }
        return next;
    }

    /** A screen that finished hands its result to the screen below, which resumes. */
    private Activity back(Activity activity) throws Exception {
        if (!activity.isFinishing() || stack.size() < 2) {
            return activity;
        }
        stack.pop();
        ActivityController<? extends Activity> below = stack.peek();
        System.out.println("> back to " + below.get().getClass().getName());
        try {
            shadowOf(below.get()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request for a result
        }
        below.restart().start().resume();
        settle();
        print(below.get());
        return below.get().isFinishing() ? back(below.get()) : follow(below.get()); // one that finished on its own goes too
    }

    /** Lets the app's background calls answer and the main thread run their results. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second passes, the time of a slide (a drawer's takes up to 600 ms), and a frame is drawn, which moves the slide to its end. */
    private static void frame(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void print(Activity activity) throws Exception {
        System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printViews(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printViews(dialog.getWindow().getDecorView(), "    ");
        }
        File png = new File("target/screens/" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png.getPath());
    }

    private static void printViews(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? null : idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if ((id != null && !(view instanceof ViewGroup)) || (text != null && text.length() > 0)) {
            String line = indent + view.getClass().getSimpleName() + (id == null ? "" : " #" + id);
            if (text != null && text.length() > 0) {
                line += " \"" + text + "\"";
            } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
                line += " (hint \"" + ((TextView) view).getHint() + "\")";
            }
            if (!view.isEnabled()) {
                line += " (disabled)";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The view with this id name in the showing dialog, else on the screen, where lists are swiped down, then back up, to bring it in. */
    private static View find(Activity activity, String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View view = findByName(dialog.getWindow().getDecorView(), idName);
            if (view != null) {
                return view;
            }
        }
        View root = activity.getWindow().getDecorView();
        View view = findByName(root, idName);
        for (int direction = 1; view == null && direction >= -1; direction -= 2) {
            while (view == null && swipe(root, direction)) {
                shadowOf(Looper.getMainLooper()).idle();
                view = findByName(root, idName);
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName);
        }
        return view;
    }

    /** Swipes the shown lists that can move that way (1 down, -1 up) by half their height. */
    private static boolean swipe(View view, int direction) {
        boolean swiped = false;
        if (underOpenDrawer(view)) {
            return false;
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown() && view.canScrollVertically(direction)) {
            view.scrollBy(0, direction * view.getHeight() / 2);
            swiped = true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                swiped |= swipe(group.getChildAt(i), direction);
            }
        }
        return swiped;
    }

    /** The page under an open drawer, which takes no touch (a touch goes to the drawer). */
    private static boolean underOpenDrawer(View view) {
        return view.getParent() instanceof androidx.drawerlayout.widget.DrawerLayout && ((androidx.drawerlayout.widget.DrawerLayout) view.getParent()).isDrawerOpen(android.view.Gravity.START)
                && ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) view.getLayoutParams()).gravity == android.view.Gravity.NO_GRAVITY;
    }

    /** The toolbar's navigation button (it has no id, and its text is only a content description). */
    private static View navigationButton(View view) {
        if (view instanceof androidx.appcompat.widget.Toolbar && view.isShown()) {
            androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) view;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof android.widget.ImageButton && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon() && child.isShown()) {
                    return child;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = navigationButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findByName(View view, String idName) {
        if (underOpenDrawer(view)) {
            return null;
        }
        boolean named = view.getId() != View.NO_ID && idName.equals(idName(view))
                || view instanceof TextView && idName.contentEquals(((TextView) view).getText()); // or the text it shows
        if (named && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByName(group.getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
