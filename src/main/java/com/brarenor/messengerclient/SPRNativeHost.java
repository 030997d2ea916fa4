/*
 * Configures the React Native host for the messenger and builds its instance manager. The package
 * list is built-in packages, then extra packages from the caller, then those from
 * SPRMessengerPackagesProvider. The JS bundle path comes from CodePush, with the bundled asset as
 * a fallback. Once the React context exists, a listener announces the bridge and boots
 * EventEmitter. Hermes, the new architecture and developer support are all off.
 */
package com.brarenor.messengerclient;

import android.app.Application;

import com.ReactNativeBlobUtil.ReactNativeBlobUtilPackage;
import com.corbt.keepawake.KCKeepAwakePackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.modules.network.NetworkingModule;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.microsoft.codepush.react.CodePush;
import com.oblador.vectoricons.VectorIconsPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.clipboard.ClipboardPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.react.EventEmitter;
import com.brarenor.messengerclient.react.SPRPackage;
import com.brarenor.messengerclient.react.module.SPRMessengerEventsCenter;
import com.brarenor.messengerclient.react.module.SPRPushNotification.SPRPushNotificationPackage;
import com.brarenor.messengerclient.react.module.sslPinning.SSLPinning;

import com.zoontek.rnpermissions.RNPermissionsPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPRNativeHost extends DefaultReactNativeHost {
    private static final String MESSENGER_BRIDGE_EVENT_GROUP = "MESSENGER";
    private static final String MESSENGER_BRIDGE_INITIALISED = "BRIDGE_INITIALISED";

    private Application         mApplication;
    private List<ReactPackage>  mExtraPackages;

    public SPRNativeHost(Application application, List<ReactPackage> extraPackages) {
        super(application);

        mApplication    = application;
        mExtraPackages  = extraPackages;
    }

    @Override
    public Boolean isHermesEnabled() {
        return false;
    }

    @Override
    public List<ReactPackage> getPackages() {
        // Installs the SSL-pinning client builder on NetworkingModule before the packages are
        // created, and again on each call.
        NetworkingModule.setCustomClientBuilder(SSLPinning.Companion.getInstance(mApplication).getCustomClientBuilder());

        // Arrays.asList is fixed-size, so the list is copied into an ArrayList below before more
        // packages are appended.
        final List<ReactPackage>    packages    = Arrays.asList(
            new SPRReactPackage(),
            new ReactNativeBlobUtilPackage(),
            new VectorIconsPackage(),
            new SPRPackage(),



            new NetInfoPackage(),
            new CodePush("YOUR_CODE_PUSH_DEPLOYMENT_KEY", mApplication, false),



            new SPRPushNotificationPackage(SPRMessengerActivity.class, SPRMessenger.shared().pusher().getNotificationPreferences()),
            new ImagePickerPackage(),


            new RNCWebViewPackage(),
            new CameraRollPackage(),
            new AsyncStoragePackage(),
            new ClipboardPackage(),

            new RNPermissionsPackage(),
            new KCKeepAwakePackage(),
            new SvgPackage()
        );

        List<ReactPackage>  totalPackages   = new ArrayList<>(packages);

        // Extra packages come after the built-in ones, and provider packages come last.
        if (mExtraPackages != null && mExtraPackages.size() > 0) {
            totalPackages.addAll(mExtraPackages);
        }

        totalPackages.addAll(SPRMessengerPackagesProvider.getPackages());

        return totalPackages;
    }

    @Override
    public String getJSBundleFile() {
        return CodePush.getJSBundleFile();
    }

    @Override
    public ReactInstanceManager createReactInstanceManager() {
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setJSMainModulePath(getJSMainModuleName())
                .setApplication(mApplication)
                .setUseDeveloperSupport(getUseDeveloperSupport())
                .setRedBoxHandler(getRedBoxHandler())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);

        // getPackages runs here, which is also where the pinning client builder gets set during
        // instance creation.
        for (ReactPackage reactPackage : getPackages()) {
            builder.addPackage(reactPackage);
        }

        String jsBundleFile = getJSBundleFile();
        // A null CodePush path falls back to the bundle asset name.
        if (jsBundleFile != null) {
            builder.setJSBundleFile(jsBundleFile);
        } else {
            builder.setBundleAssetName(getBundleAssetName());
        }

        ReactInstanceManager   reactInstanceManager    = builder.build();

        // Context creation starts in the background here, and the listener is registered right
        // after.
        reactInstanceManager.createReactContextInBackground();

        attachListener(reactInstanceManager);
        return reactInstanceManager;
    }

    private void attachListener(ReactInstanceManager reactInstanceManager) {
        // When the context is ready, it emits the bridge-initialised event, then initializes
        // EventEmitter with the context, boots it, and finally flushes the queued events, in that
        // order.
        reactInstanceManager.addReactInstanceEventListener(context -> {
            SPRMessengerEventsCenter.emitNativeEvent(MESSENGER_BRIDGE_EVENT_GROUP, MESSENGER_BRIDGE_INITIALISED);
            EventEmitter.init(context);
            EventEmitter.boot();
            EventEmitter.executePendingEvents();
        });
    }

    @Override
    public String getJSMainModuleName() {
        // Used as the JS main module path in the builder above.
        return "index";
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    public boolean isNewArchEnabled() {
        return false;
    }


}
