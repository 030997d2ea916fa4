/*
 * Builds the app-wide services once in onCreate and fills the annotated fields of activities and
 * their fragments by reflection on demand. Each inject call walks the target's class hierarchy,
 * and for every annotated field passes the field's generic type to provide, which either wraps the
 * request in a provider or Lazy for later, or resolves it through a chain of class checks.
 * Unmatched classes go on to provideMore, which asks eight feature groups in a fixed order and
 * throws if none answers. onCreate has to run before any inject, because provide hands out the
 * fields it sets.
 */
package uk.co.ee.myee.sc.http;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import o.*;

/**
 * The app's Application: makes the app's objects and fills each screen's fields that carry
 * {@code @Inject} or {@code @Injected} (the base activities call
 * {@link #inject} before onCreate). App-wide objects are made once; navigators, presenters and
 * trackers are made for each screen.
 */
public class OkHttpApplication extends Application implements androidx.work.Configuration.Provider {
    /** Makes the loader Glide fetches image URLs with. */
    public interface LoaderFactory {
        /**
         * Returns a new factory on each call.
         */
        ModelLoaderFactory<GlideUrl, InputStream> create();
    }

    /**
     * A reference to the Factory's no-argument constructor, so each create() call makes a new
     * HttpGlideUrlLoader.Factory.
     */
    public final LoaderFactory loaderFactory = HttpGlideUrlLoader.Factory::new;

    /**
     * These services are null until onCreate assigns them; provide and the feature groups pass
     * them on as they are at the time of the call.
     */
    public RemoteConfig remoteConfig;
    public ApiClient api;
    public SignedInUserSession session;
    public LoginStatePreferences loginState;
    public Connectivity connectivity;
    public UpgradePrompts upgradePrompts;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each service is built from the Application alone, so none depends on another having been
        // created first.
        remoteConfig = new RemoteConfig(this);
        api = new ApiClient(this);
        session = new SignedInUserSession(this);
        loginState = new LoginStatePreferences(this);
        connectivity = new Connectivity(this);
        upgradePrompts = new UpgradePrompts(this);
    }

    /** The work manager's setup: the add-on reminder workers get their dependencies from their factory. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // The delegating factory tries the factories added to it; with only the add-on reminder
        // factory added, workers it declines are left to WorkManager's default creation.
        androidx.work.DelegatingWorkerFactory workerFactory = new androidx.work.DelegatingWorkerFactory();
        workerFactory.addFactory(new uk.co.ee.myee.addons.postpay.addonreminder.AddonReminderWorkerFactory(this));
        return new androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    /** Fills the activity's annotated fields. */
    public void inject(Activity activity) {
        // getDeclaredFields returns only the fields a class declares itself, so superclasses are
        // visited one by one to reach fields of the screens' base activities; the walk stops
        // before Activity so platform classes are never scanned.
        for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Matches four annotation classes by identity; the fragment overload below matches
                // by simple name instead.
                if (field.isAnnotationPresent(javax.inject.Inject.class)
                        || field.isAnnotationPresent(DefaultImpl.class) || field.isAnnotationPresent(ObservedBy.class)
                        || field.isAnnotationPresent(Fragment$4.class)) {
                    try {
                        // Needed because the fields are usually private; without it set throws
                        // IllegalAccessException.
                        field.setAccessible(true);
                        // getGenericType keeps type arguments, so a field declared as
                        // javax.inject.Provider of Navigator resolves to Navigator rather than to
                        // a bare Provider.
                        field.set(activity, provide(field.getGenericType(), activity));
                    } catch (IllegalAccessException e) {
                        // The checked exception becomes unchecked, so a field that cannot be
                        // written stops the screen from starting.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Fills the annotated fields of a fragment (or another object) of the activity's screen. */
    public void inject(Object target, Activity activity) {
        // Stops at Object instead of Activity because the target may be any kind of object, such
        // as a fragment.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Each annotation is checked separately, so a field carrying two matching
                // annotations is filled twice and keeps the second new object.
                for (java.lang.annotation.Annotation a : field.getAnnotations()) {
                    String name = a.annotationType().getSimpleName();
                    // Only the simple name is compared, so an annotation with one of these four
                    // names from any package triggers injection.
                    if (name.equals("Inject") || name.equals("Injected")
                            || name.equals("Fragment$4")
                            || name.equals("ensureAnimationInfo")) {
                        try {
                            field.setAccessible(true);
                            field.set(target, provide(field.getGenericType(), activity));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }

    private Object provide(Type type, Activity activity) {
        // For a parameterized type the first type argument is the element to resolve; for example
        // a Provider of Navigator becomes a Provider whose get() calls provide with Navigator.
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (raw == shared.InstanceProvider.class) {
                // Each get() resolves again, so per-screen types yield a new object per call while
                // app-wide types always yield the same one.
                return (shared.InstanceProvider<Object>) () -> provide(element, activity);
            }
            if (raw == common.InstanceProvider.class) {
                return (common.InstanceProvider<Object>) () -> provide(element, activity);
            }
            if (raw == javax.inject.Provider.class) {
                return (javax.inject.Provider<Object>) () -> provide(element, activity);
            }
            if (raw == dagger.Lazy.class) {
                // Resolves on the first get() and keeps the result; get() is synchronized so
                // concurrent first calls share one resolution, and a null result is not kept, so
                // the next get() resolves again.
                return new dagger.Lazy<Object>() {
                    private Object value;

                    @Override
                    public synchronized Object get() {
                        if (value == null) {
                            value = provide(element, activity);
                        }
                        return value;
                    }
                };
            }
            // Any other generic type is resolved by its raw class alone, its type arguments
            // dropped.
            type = raw;
        }
        // A type that is neither a Class nor a ParameterizedType, such as a wildcard or type
        // variable, makes this cast throw ClassCastException.
        Class<?> c = (Class<?>) type;
        // app-wide
        if (c == RemoteConfig.class) return remoteConfig;
        if (c == SignedInUserSession.class) return session;
        if (c == LoginStatePreferences.class) return loginState;
        // A new Handler on each request, bound to the main looper so posted work runs on the UI
        // thread.
        if (c == Handler.class) return new Handler(Looper.getMainLooper());
        // for each screen
        if (c == LinkAndHelpNavigator.class) return new LinkAndHelpNavigator(activity);
        if (c == ContextHolder.class) return new ContextHolder(activity);
        if (c == ImageContext.class) return new ImageContext(activity);
        if (c == Navigator.class) return new Navigator(activity);
        if (c == HtmlTextFormatter.class) return new HtmlTextFormatter();
        if (c == TextFormatter.class) return new TextFormatter();
        if (c == RemoteFeatureFlags.class) return new RemoteFeatureFlags(remoteConfig);
        if (c == SoftUpgradeTextsFactory.class) return new SoftUpgradeTextsFactory(this, remoteConfig);
        if (c == SoftUpgradeCheckInputs.class) return new SoftUpgradeCheckInputs(remoteConfig, upgradePrompts, connectivity);
        if (c == HomeScreenStep.class) return new HomeScreenStep(activity);
        if (c == AnalyticsContextData.onTransact.class) return new AnalyticsContextData.onTransact();
        if (c == PageViewTracker.class) return new PageViewTracker();
        if (c == LauncherTracker.class) return new LauncherTracker(this);
        if (c == LoginPinTracker.class) return new LoginPinTracker(this);
        if (c == TakeoverTracker.class) return new TakeoverTracker(this);
        if (c == NoCoverageTracker.class) return new NoCoverageTracker(this);
        if (c == AnalyticsStateTracker.class) return new AnalyticsStateTracker(this);
        if (c == TakeoverPresenter.class) return new TakeoverPresenter();
        if (c == Analytics.class) return new Analytics(this);
        if (c == SoftUpgradeTracker.class) return new SoftUpgradeTracker();
        if (c == LoggedInCheck.class) return new LoggedInCheck(session);
        if (c == HomeScreenArgs.class) return new HomeScreenArgs();
        // The one per-screen-looking type that is shared: it always comes from dataLoader(), so
        // the launcher presenter and any field of this type hold the same loader.
        if (c == LauncherAccountLoader.class) return dataLoader();
        if (c == LauncherPresenter.class) return new LauncherPresenter(connectivity, api, remoteConfig, session, dataLoader());
        if (c == RemoteConfigRefreshPresenter.class) return new RemoteConfigRefreshPresenter(api, remoteConfig);
        if (c == UserLogout.class) return new UserLogout(session, loginState, this);
        return provideMore(c, activity);
    }

    /**
     * Created on first use, not in onCreate, and kept for the rest of the application's life.
     */
    private LauncherAccountLoader dataLoader;

    private LauncherAccountLoader dataLoader() {
        if (dataLoader == null) {
            // Captures api and session as they are at the first request.
            dataLoader = new LauncherAccountLoader(api, session);
        }
        return dataLoader;
    }

    /**
     * Continues the lookup for classes provide did not match and is the end of the chain.
     */
    private Object provideMore(Class<?> c, Activity activity) {
        if (c == UnplannedMaintenanceTracker.class) return new UnplannedMaintenanceTracker(this);
        if (c == RegistrationLauncher.class) return new RegistrationLauncher(activity);
        if (c == BrowserHandover.class) return new BrowserHandover(activity);
        if (c == readIndices.class) return new readIndices();
        if (c == forId.class) return new forId();
        if (c == UserDataPrefs.class) return new UserDataPrefs(this);
        if (c == MaintenanceCheckPresenter.class) return new MaintenanceCheckPresenter(remoteConfig);
        // The presenter gets its own new LoginCall and UserDataPrefs, separate from any
        // UserDataPrefs injected into a field.
        if (c == EmailLoginPresenter.class) return new EmailLoginPresenter(connectivity, new LoginCall(api), session, loginState, new UserDataPrefs(this));
        if (c == PinSetupPresenter.class) return new PinSetupPresenter(this);
        if (c == FingerprintAvailability.class) return new FingerprintAvailability(this);
        if (c == PinPromptController.class) return new PinPromptController(activity);
        if (c == PinPromptRequest.class) return new PinPromptRequest();
        if (c == SessionStore.class) return new SessionStore(loginState, this);
        // Each feature group returns null for classes it does not make; the first non-null answer
        // wins, so if two groups made the same class, the one asked first would decide.
        Object usageBills = uk.co.ee.myee.billsandpayments.UsageBillsObjects.provide(this, c, activity);
        if (usageBills != null) return usageBills;
        if (c == ItemisationTracker.class) return new ItemisationTracker();
        if (c == NumberUserPictureBinder.class) return new NumberUserPictureBinder();
        if (c == uk.co.ee.myee.bills.charges.monthly.groupitems.ChargedNumberUserLookup.class) return new uk.co.ee.myee.bills.charges.monthly.groupitems.ChargedNumberUserLookup(activity);
        Object home = uk.co.ee.myee.home.HomeObjects.provide(this, c, activity);
        if (home != null) return home;
        Object addons = uk.co.ee.myee.addons.AddonObjects.provide(this, c, activity);
        if (addons != null) return addons;
        Object upgrades = uk.co.ee.myee.upgrades.UpgradesObjects.provide(this, c, activity);
        if (upgrades != null) return upgrades;
        Object packsTopup = uk.co.ee.myee.packsandaddons.PacksTopupObjects.provide(this, c, activity);
        if (packsTopup != null) return packsTopup;
        Object boosts = uk.co.ee.myee.bottomtabs.prepay.boosts.BoostsObjects.provide(this, c, activity);
        if (boosts != null) return boosts;
        Object settingsHelp = uk.co.ee.myee.settings.SettingsHelpObjects.provide(this, c, activity);
        if (settingsHelp != null) return settingsHelp;
        Object homePlan = uk.co.ee.myee.sc.ui.fragments.PostpayPlanObjects.provide(this, c, activity);
        if (homePlan != null) return homePlan;
        // Reaching here means no check matched; the message names both the class and the activity
        // so a missing entry fails at inject time, before the screen uses the field.
        throw new IllegalStateException("No object of " + c.getName() + " for " + activity.getClass().getName());
    }
}
