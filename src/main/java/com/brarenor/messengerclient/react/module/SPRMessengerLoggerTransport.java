/*
 * Forwards log calls from JavaScript to the logger transport registered on the SPRMessenger
 * singleton. write maps the numeric level to its name through SPRLoggerConfig.SPRLogLevel. It then
 * flattens each element of the message array to one string with getMessages. When no transport is
 * registered, the call is dropped without converting anything.
 */
package com.brarenor.messengerclient.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableType;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRLoggerConfig;
import com.brarenor.messengerclient.config.bean.SPRLoggerTransport;
import com.brarenor.messengerclient.utils.SPRUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SPRMessengerLoggerTransport extends ReactContextBaseJavaModule {
    public SPRMessengerLoggerTransport(ReactApplicationContext reactContext){
        super(reactContext);
    }

    @ReactMethod
    public void write(Integer logLevel, ReadableArray logMessages) {
        SPRLoggerTransport loggerTransport = SPRMessenger.shared().getLoggerTransport();
        if (loggerTransport != null) {
            ArrayList<String> messages = getMessages(logMessages);
            loggerTransport.write(SPRLoggerConfig.SPRLogLevel.getLogLevelName(logLevel) , messages);
        }
    }

    /**
     * Converts each JavaScript value to a string by its bridge type. Null entries are skipped, so
     * the result can be shorter than the input. Arrays and maps are first turned into Java
     * collections and then rendered with their toString output.
     */
    private ArrayList<String> getMessages(ReadableArray sourceData) {
        ArrayList<String> data = new ArrayList<>();

        for (int i = 0; i < sourceData.size(); i++) {
            ReadableType type = sourceData.getType(i);
            switch (type) {
                case Array:
                    java.util.List<Object> value = SPRUtils.toArrayList(sourceData.getArray(i));
                    data.add(String.valueOf(value));
                    break;
                case Null:
                    break;
                case Boolean:
                    data.add(String.valueOf(sourceData.getBoolean(i)));
                    break;
                case Map:
                    HashMap hashMap = SPRUtils.toHashMap(sourceData.getMap(i));
                    data.add(String.valueOf(hashMap));
                    break;
                case Number:
                    // Numbers cross the bridge as doubles, so a JavaScript 3 is logged as "3.0".
                    data.add(String.valueOf(sourceData.getDouble(i)));
                    break;
                case String:
                    data.add(sourceData.getString(i));
                    break;
            }
        }
        return data;
    }

    @Override
    public String getName() {
        return "SPRLoggerTransport";
    }
}
