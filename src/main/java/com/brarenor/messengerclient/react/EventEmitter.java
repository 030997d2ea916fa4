/*
 * Pushes named events with payloads from native code to the React Native JavaScript side through
 * the device event emitter. init stores one shared instance built from a ReactContext, and nearly
 * every public helper ends in sendEvent. sendEvent emits at once when that instance exists;
 * otherwise it appends the name and payload to a static queue that executePendingEvents later
 * replays in order. boot, updateLanguage and updateWidget instead return without sending or
 * queuing when no instance exists. Most payloads are WritableMaps built from the shared
 * SPRMessenger config or the arguments via SPRUtils, while the push-token events send the raw
 * token string and the request-style events send null.
 */
package com.brarenor.messengerclient.react;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig;
import com.brarenor.messengerclient.config.bean.SPRMessengerUser;
import com.brarenor.messengerclient.config.bean.SPRMessengerWidgetDetailsConfig;
import com.brarenor.messengerclient.utils.SPRUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventEmitter {

  /**
   * Null until init runs; sendEvent and the guarded helpers read it through getInstance to choose
   * between emitting, queuing or dropping an event.
   */
  private static EventEmitter mEventEmitter;
  /**
   * JavaScript module proxy fetched once in the constructor; emit on it delivers an event under
   * its name to the JavaScript listeners.
   */
  private DeviceEventManagerModule.RCTDeviceEventEmitter mRctDeviceEventEmitter;
  /**
   * The string values are the event names the JavaScript side receives, so changing one changes
   * which listener is reached.
   */
  private static final String EVENT_LOGOUT = "logout";
  private static final String EVENT_GET_NO_OPEN_CONVERSATIONS = "getNoOfOpenConversations";
  private static final String EVENT_CLOSE_MESSENGER = "closeMessenger";
  private static final String EVENT_BOOT = "boot";
  private static final String EVENT_UPDATE_USER = "updateUser";
  private static final String EVENT_UPDATE_CUSTOM_USER = "updateCustomUser";
  private static final String EVENT_UPDATE_PUSH_TOKEN = "onUpdatePusherToken";
  private static final String EVENT_UPDATE_CLIENT_CONTEXT = "updateClientContext";
  private static final String EVENT_UPDATE_CONVERSATION_CONTEXT = "updateConversationContext";
  private static final String EVENT_UPDATE_USER_CONTEXT = "updateUserContext";
  private static final String EVENT_UPDATE_LOCALE = "updateLanguage";
  private static final String EVENT_GET_UNREAD_MESSAGES_COUNT = "getUnreadMessagesCount";
  private static final String EVENT_UPDATE_WIDGET = "updateWidget";
  private static final String EVENT_UPDATE_THEME_MODE = "updateThemeMode";

  /**
   * The two keys of each queued entry: the event name under the first, the payload, possibly null,
   * under the second.
   */
  private static final String PENDING_EVENT_KEY = "PENDING_EVENT_KEY";
  private static final String PENDING_EVENT_VALUE = "PENDING_EVENT_VALUE";

  /**
   * Static, so events queued before any instance exists stay here until executePendingEvents
   * replays them.
   */
  private static final ArrayList<Map<String, Object>> pendingEvents = new ArrayList<>();

  public static EventEmitter getInstance() {
    synchronized (EventEmitter.class) {
      return mEventEmitter;
    }
  }

  /**
   * Replaces any earlier instance; later sends use the new emitter, but events already queued are
   * not flushed here and wait for executePendingEvents.
   */
  public static void init(ReactContext context) {
    mEventEmitter = new EventEmitter(context);
  }

  private EventEmitter(ReactContext context) {
    this.mRctDeviceEventEmitter =
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
  }

  /**
   * Replays queued events in the order they were sent, then empties the queue. An entry with a
   * null name is skipped and still removed; null payloads are replayed as sent.
   */
  public static void executePendingEvents() {
    if (pendingEvents != null && pendingEvents.size() > 0) {
      // Iterates in insertion order, so events reach JavaScript in the order they were first sent.
      for (Map<String, Object> pendingEvent : pendingEvents) {
        if (pendingEvent == null) {
          continue;
        }

        String key = (String) pendingEvent.get(PENDING_EVENT_KEY);
        Object value = pendingEvent.get(PENDING_EVENT_VALUE);

        if (key == null) {
          continue;
        }

        // With an instance set, this goes straight to emit rather than back into the queue.
        EventEmitter.sendEvent(key, value);
      }

      pendingEvents.clear();
    }
  }

  public static void boot() {
    final EventEmitter eventEmitter = EventEmitter.getInstance();

    // Before init, boot is dropped rather than queued, unlike the helpers that call sendEvent
    // directly.
    if (eventEmitter == null) {
      return;
    }

    WritableMap eventParams = Arguments.createMap();
    SPRMessengerConfig messengerConfig = SPRMessenger.shared().getConfig();

    // With no config, an empty map is still sent as the boot event.
    if (messengerConfig != null) {
      eventParams.putString("appId", messengerConfig.getAppId());
      eventParams.putString("environment", messengerConfig.getEnvironment());

      if (messengerConfig.getUser() != null) {
        eventParams.putMap("user", messengerConfig.getUser().getWritableMap());
      }

      if (messengerConfig.getCustomUser() != null) {
        eventParams.putMap("customUser", SPRUtils.convertMapToWritableMap(messengerConfig.getCustomUser()));
      }

      if (messengerConfig.getClientContext() != null) {
        eventParams.putMap("clientContext", SPRUtils.contextBundleToWritableMap(messengerConfig.getClientContext()));
      }

      if (messengerConfig.getUserContext() != null) {
        eventParams.putMap("userContext", SPRUtils.contextBundleToWritableMap(messengerConfig.getUserContext()));
      }

      // Locale comes from SPRMessenger rather than the config and is put whether or not it is
      // null.
      eventParams.putString("locale", SPRMessenger.shared().getLocale());

      if (messengerConfig.getVideoCallProvider() != null) {
        // Converted with String.valueOf, so whatever the provider's toString returns is what
        // JavaScript receives.
        eventParams.putString("videoCallProvider", String.valueOf(messengerConfig.getVideoCallProvider()));
      }

      if (messengerConfig.getCobrowsingEnabled() != null) {
        eventParams.putBoolean("isCobrowsingEnabled", messengerConfig.getCobrowsingEnabled());
      }

      if (messengerConfig.getSkin() != null) {
        eventParams.putString("skin", messengerConfig.getSkin());
      }

      if (messengerConfig.getLoggerConfig() != null) {
        eventParams.putMap("loggerConfig", messengerConfig.getLoggerConfig().getWritableMap());
      }

      if (messengerConfig.getThemeMode() != null) {
        eventParams.putString("themeMode", messengerConfig.getThemeMode());
      }

      // Always present when a config exists: a null setting gives false, as does FALSE; only TRUE
      // gives true.
      eventParams.putBoolean("disableAttachment", Boolean.TRUE.equals(messengerConfig.getDisableAttachment()));

    }

    EventEmitter.sendEvent(EVENT_BOOT, eventParams);
  }

  public static void logout() {
    EventEmitter.sendEvent(EVENT_LOGOUT, null);
  }

  public static void getNumberOfOpenConversations() {
    EventEmitter.sendEvent(EVENT_GET_NO_OPEN_CONVERSATIONS, null);
  }

  public static void closeMessenger() {
    EventEmitter.sendEvent(EVENT_CLOSE_MESSENGER, null);
  }

  public static void updateUser(SPRMessengerUser user) {
    // The payload is the user's own writable map, sent or queued like any other event.
    EventEmitter.sendEvent(EVENT_UPDATE_USER, user.getWritableMap());
  }

  public static void updateCustomUser(Map<String, Object> customUser) {
    EventEmitter.sendEvent(EVENT_UPDATE_CUSTOM_USER, SPRUtils.convertMapToWritableMap(customUser));
  }

  public static void updateLanguage(String locale) {
    final EventEmitter eventEmitter = EventEmitter.getInstance();

    // As with boot, a language change before init is dropped, not queued.
    if (eventEmitter == null) {
      return;
    }

    WritableMap params = Arguments.createMap();
    params.putString("locale", locale);
    EventEmitter.sendEvent(EVENT_UPDATE_LOCALE, params);
  }

  public static void updatePusherToken(String token) {
    // The token string itself is the payload, not a map.
    EventEmitter.sendEvent(EVENT_UPDATE_PUSH_TOKEN, token);
  }

  public static void updateClientContext(Bundle bundle) {
    // A null bundle sends and queues nothing.
    if (bundle != null) {
      EventEmitter.sendEvent(EVENT_UPDATE_CLIENT_CONTEXT, SPRUtils.contextBundleToWritableMap(bundle));
    }
  }

  public static void updateConversationContext(Bundle bundle) {
    if (bundle != null) {
      // Uses the conversation-specific converter, whereas client and user context share
      // contextBundleToWritableMap.
      EventEmitter.sendEvent(EVENT_UPDATE_CONVERSATION_CONTEXT, SPRUtils.conversationContextBundleToWritableMap(bundle));
    }
  }

  public static void updateUserContext(Bundle bundle) {
    if (bundle != null) {
      EventEmitter.sendEvent(EVENT_UPDATE_USER_CONTEXT, SPRUtils.contextBundleToWritableMap(bundle));
    }
  }

  public static void getUnreadMessagesCount() {
    EventEmitter.sendEvent(EVENT_GET_UNREAD_MESSAGES_COUNT, null);
  }

  public static void updateWidget(String id, SPRMessengerWidgetDetailsConfig details) {
    final EventEmitter eventEmitter = EventEmitter.getInstance();

    if (eventEmitter == null) {
      return;
    }

    // Both the widget id and its details are required; if either is null nothing is sent.
    if (id == null || details == null) {

      return;
    }

    WritableMap params = Arguments.createMap();
    params.putString("id", id);
    params.putMap("details", details.getWritableMap());
    EventEmitter.sendEvent(EVENT_UPDATE_WIDGET, params);
  }

  public static void updateThemeMode(String mode) {
    WritableMap params = Arguments.createMap();
    // The mode is put as given, even if null, and queued like other events when no instance
    // exists.
    params.putString("themeMode", mode);
    EventEmitter.sendEvent(EVENT_UPDATE_THEME_MODE, params);
  }

  /**
   * Emits immediately once initialised. Otherwise it stores the name and payload for
   * executePendingEvents, including null payloads.
   */
  public static void sendEvent(String eventName, Object data) {
    final EventEmitter eventEmitter = EventEmitter.getInstance();

    if (eventEmitter != null) {
      eventEmitter.mRctDeviceEventEmitter.emit(eventName, data);
    } else {
      // Queue the event until the emitter is initialised
      Map<String, Object> pendingEvent = new HashMap<>();
      pendingEvent.put(PENDING_EVENT_KEY, eventName);
      pendingEvent.put(PENDING_EVENT_VALUE, data);
      pendingEvents.add(pendingEvent);
    }
  }

  public static void sendNotificationRegistrationEvent(boolean isRegistered, String token) {
    // Sends the same event name as updatePusherToken, with the token string as payload.
    sendEvent(EVENT_UPDATE_PUSH_TOKEN, token);
  }

}
