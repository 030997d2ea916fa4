package com.brarenor.messengerclient;

import com.brarenor.nativekit.reactmodules.audioDeviceManager.SPRAudioDeviceManagerPackage;
import com.brarenor.nativekit.reactmodules.nativeStorage.SPRNativeStoragePackage;
import com.brarenor.nativekit.reactmodules.updateManager.SPRAppUpdateManagerPackage;
import com.facebook.react.ReactPackage;
import java.util.Arrays;
import java.util.List;

/** The native kit's packages the messenger adds to its own: audio devices, storage, app updates. */
public final class SPRMessengerPackagesProvider {
    private SPRMessengerPackagesProvider() {}

    public static List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new SPRAudioDeviceManagerPackage(), new SPRNativeStoragePackage(), new SPRAppUpdateManagerPackage());
    }
}
