/*
 * Converts NotificationDetails objects to and from JSON for Gson. write() emits one JSON object
 * whose keys come from the injected FieldNameWriter by number, in alphabetical order of the
 * property names, and hands each value to a Gson adapter resolved per property. read() accepts the
 * keys in any order, turns each key into a number with FieldNameReader, and switches on that
 * number to fill a fresh NotificationDetails. The two directions use separate numbering schemes,
 * so the same property carries different numbers in write() and read(), and a number from one
 * method must not be looked up in the other. Both methods check gson.excluder.requireExpose for
 * each property: when it is set, write() produces an empty object and read() skips every value.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.BitmapSource;
import com.dexterous.flutterlocalnotifications.models.DateTimeComponents;
import com.dexterous.flutterlocalnotifications.models.NotificationAction;
import com.dexterous.flutterlocalnotifications.models.NotificationChannelAction;
import com.dexterous.flutterlocalnotifications.models.NotificationDetails;
import com.dexterous.flutterlocalnotifications.models.NotificationStyle;
import com.dexterous.flutterlocalnotifications.models.RepeatInterval;
import com.dexterous.flutterlocalnotifications.models.ScheduleMode;
import com.dexterous.flutterlocalnotifications.models.ScheduledNotificationRepeatFrequency;
import com.dexterous.flutterlocalnotifications.models.SoundSource;
import com.dexterous.flutterlocalnotifications.models.Time;
import com.dexterous.flutterlocalnotifications.models.styles.StyleInformation;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Gson TypeAdapter for NotificationDetails. It is declared raw, so both directions take and return
 * Object, and write() casts its argument to NotificationDetails itself.
 */
public final class NotificationDetailsAdapter extends TypeAdapter implements GeneratedAdapter {

  /**
   * Gson instance whose adapters serialize each property and whose excluder flag gates every
   * property in both directions.
   */
  private Gson gson;

  /**
   * Maps each incoming JSON key to the number that read() switches on; its numbering is not the
   * one used by fieldWriter.
   */
  private FieldNameReader fieldReader;

  /**
   * Writes the key for each property from a number; these numbers belong to the writing side only.
   */
  private FieldNameWriter fieldWriter;

  /**
   * Stores the three collaborators as given; read() and write() both use gson, while the key
   * reader and the key writer are each used by one method only.
   */
  public NotificationDetailsAdapter(
      Gson gson, FieldNameReader fieldReader, FieldNameWriter fieldWriter) {
    this.gson = gson;
    this.fieldReader = fieldReader;
    this.fieldWriter = fieldWriter;
  }

  /**
   * Writes one NotificationDetails as a JSON object, or JSON null for a null value. Properties are
   * written in a fixed alphabetical order, each as a key from fieldWriter followed by the value
   * from its adapter; read() does not depend on this order.
   */
  @Override
  public final void write(JsonWriter writerParam, Object value) throws IOException {
    // A null value becomes the JSON literal null, with no object braces, which read() turns back
    // into null.
    if (value == null) {
      writerParam.nullValue();
      return;
    }
    // Any non-null value that is not a NotificationDetails fails here with a ClassCastException
    // before anything is written.
    NotificationDetails modelParam = (NotificationDetails) value;
    // Local copies of the fields are used for the long run of blocks below; nothing reassigns the
    // fields during the call.
    Gson gson = this.gson;
    FieldNameWriter fieldWriter = this.fieldWriter;
    // Every block below writes inside this object, and endObject at the end closes it; an
    // exception from an adapter leaves the object open in the writer.
    writerParam.beginObject();

    // A List of NotificationAction has a generic type that no class literal can express, so the
    // adapter is resolved from a new ActionListTypeFactory, and read() uses the same factory under
    // reader number 264.
    if (modelParam != modelParam.actions && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 195);
      TypeAdapter typeAdapter = AdapterResolver.resolveTokenAdapter(gson, new ActionListTypeFactory(), modelParam.actions);
      List<com.dexterous.flutterlocalnotifications.models.NotificationAction> actionsSubA =
          modelParam.actions;
      typeAdapter.write(writerParam, actionsSubA);
    }
    // Only the requireExpose flag guards this property. With that flag off, the key is always
    // written, and a null array still reaches the adapter; read() maps it under case 160.
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 201);
      TypeAdapter typeAdapter1 = AdapterResolver.resolveAdapter(gson, int[].class, modelParam.additionalFlags);
      int[] additionalFlagsSubA = modelParam.additionalFlags;
      typeAdapter1.write(writerParam, additionalFlagsSubA);
    }
    // Each block from here on has the same shape: test the guard, write the key by number, resolve
    // an adapter from the declared class and the current value, write the value. The reference
    // test compares the model with its own field, so it also passes for a null field, and the null
    // is handed to the adapter. Read side: case 118.
    if (modelParam != modelParam.audioAttributesUsage && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 158);
      TypeAdapter typeAdapter2 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.audioAttributesUsage);
      Integer audioAttributesUsageSubA = modelParam.audioAttributesUsage;
      typeAdapter2.write(writerParam, audioAttributesUsageSubA);
    }
    // Boolean property; reader number 254 restores it.
    if (modelParam != modelParam.autoCancel && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 32);
      TypeAdapter typeAdapter3 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.autoCancel);
      Boolean autoCancelSubA = modelParam.autoCancel;
      typeAdapter3.write(writerParam, autoCancelSubA);
    }
    // String property written through the adapter for String; reader number 279 restores it.
    if (modelParam != modelParam.body && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 176);
      TypeAdapter typeAdapter4 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.body);
      String bodySubA = modelParam.body;
      typeAdapter4.write(writerParam, bodySubA);
    }
    // Long property written as a JSON number; reader number 36 restores it as a Long.
    if (modelParam != modelParam.calledAt && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 204);
      TypeAdapter typeAdapter5 = AdapterResolver.resolveAdapter(gson, Long.class, modelParam.calledAt);
      Long calledAtSubA = modelParam.calledAt;
      typeAdapter5.write(writerParam, calledAtSubA);
    }
    // Reader number 105 restores this String.
    if (modelParam != modelParam.category && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 11);
      TypeAdapter typeAdapter6 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.category);
      String categorySubA = modelParam.category;
      typeAdapter6.write(writerParam, categorySubA);
    }
    // Enum-like model type resolved by its own class; reader number 14 reads it back with the
    // adapter for the same class.
    if (modelParam != modelParam.channelAction && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 287);
      TypeAdapter typeAdapter7 = AdapterResolver.resolveAdapter(gson, NotificationChannelAction.class, modelParam.channelAction);
      NotificationChannelAction channelActionSubA = modelParam.channelAction;
      typeAdapter7.write(writerParam, channelActionSubA);
    }
    // Reader number 179 restores this String.
    if (modelParam != modelParam.channelDescription && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 15);
      TypeAdapter typeAdapter8 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.channelDescription);
      String channelDescriptionSubA = modelParam.channelDescription;
      typeAdapter8.write(writerParam, channelDescriptionSubA);
    }
    // Reader number 63 restores this String.
    if (modelParam != modelParam.channelId && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 225);
      TypeAdapter typeAdapter9 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.channelId);
      String channelIdSubA = modelParam.channelId;
      typeAdapter9.write(writerParam, channelIdSubA);
    }
    // Reader number 216 restores this String.
    if (modelParam != modelParam.channelName && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 140);
      TypeAdapter typeAdapter10 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.channelName);
      String channelNameSubA = modelParam.channelName;
      typeAdapter10.write(writerParam, channelNameSubA);
    }
    // Reader number 250 restores this Boolean.
    if (modelParam != modelParam.channelShowBadge && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 166);
      TypeAdapter typeAdapter11 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.channelShowBadge);
      Boolean channelShowBadgeSubA = modelParam.channelShowBadge;
      typeAdapter11.write(writerParam, channelShowBadgeSubA);
    }
    // Reader number 47 restores this Boolean.
    if (modelParam != modelParam.chronometerCountDown && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 92);
      TypeAdapter typeAdapter12 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.chronometerCountDown);
      Boolean chronometerCountDownSubA = modelParam.chronometerCountDown;
      typeAdapter12.write(writerParam, chronometerCountDownSubA);
    }
    // Integer property; reader number 208 restores it.
    if (modelParam != modelParam.color && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 274);
      TypeAdapter typeAdapter13 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.color);
      Integer colorSubA = modelParam.color;
      typeAdapter13.write(writerParam, colorSubA);
    }
    // Writer number 19 here names colorized, while reader number 19 fills importance, which shows
    // that the two tables must not be mixed; reader number 290 restores colorized.
    if (modelParam != modelParam.colorized && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 19);
      TypeAdapter typeAdapter14 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.colorized);
      Boolean colorizedSubA = modelParam.colorized;
      typeAdapter14.write(writerParam, colorizedSubA);
    }
    // Reader number 240 restores this Integer.
    if (modelParam != modelParam.day && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 81);
      TypeAdapter typeAdapter15 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.day);
      Integer daySubA = modelParam.day;
      typeAdapter15.write(writerParam, daySubA);
    }
    // Reader number 56 restores this Boolean.
    if (modelParam != modelParam.enableLights && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 206);
      TypeAdapter typeAdapter16 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.enableLights);
      Boolean enableLightsSubA = modelParam.enableLights;
      typeAdapter16.write(writerParam, enableLightsSubA);
    }
    // Reader number 259 restores this Boolean.
    if (modelParam != modelParam.enableVibration && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 203);
      TypeAdapter typeAdapter17 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.enableVibration);
      Boolean enableVibrationSubA = modelParam.enableVibration;
      typeAdapter17.write(writerParam, enableVibrationSubA);
    }
    // Reader number 292 restores this Boolean.
    if (modelParam != modelParam.fullScreenIntent && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 126);
      TypeAdapter typeAdapter18 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.fullScreenIntent);
      Boolean fullScreenIntentSubA = modelParam.fullScreenIntent;
      typeAdapter18.write(writerParam, fullScreenIntentSubA);
    }
    // Reader number 34 restores this Integer.
    if (modelParam != modelParam.groupAlertBehavior && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 93);
      TypeAdapter typeAdapter19 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.groupAlertBehavior);
      Integer groupAlertBehaviorSubA = modelParam.groupAlertBehavior;
      typeAdapter19.write(writerParam, groupAlertBehaviorSubA);
    }
    // Reader number 275 restores this String.
    if (modelParam != modelParam.groupKey && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 217);
      TypeAdapter typeAdapter20 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.groupKey);
      String groupKeySubA = modelParam.groupKey;
      typeAdapter20.write(writerParam, groupKeySubA);
    }
    // Reader number 207 restores this String.
    if (modelParam != modelParam.icon && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 161);
      TypeAdapter typeAdapter21 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.icon);
      String iconSubA = modelParam.icon;
      typeAdapter21.write(writerParam, iconSubA);
    }
    // Reader number 75 restores this Integer.
    if (modelParam != modelParam.iconResourceId && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 283);
      TypeAdapter typeAdapter22 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.iconResourceId);
      Integer iconResourceIdSubA = modelParam.iconResourceId;
      typeAdapter22.write(writerParam, iconResourceIdSubA);
    }
    // Reader number 7 restores this Integer, so the same property is 291 on this side and 7 on the
    // reading side.
    if (modelParam != modelParam.id && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 291);
      TypeAdapter typeAdapter23 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.id);
      Integer idSubA = modelParam.id;
      typeAdapter23.write(writerParam, idSubA);
    }
    // Reader number 19 restores this Integer.
    if (modelParam != modelParam.importance && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 238);
      TypeAdapter typeAdapter24 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.importance);
      Integer importanceSubA = modelParam.importance;
      typeAdapter24.write(writerParam, importanceSubA);
    }
    // Reader number 126 restores this Boolean.
    if (modelParam != modelParam.indeterminate && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 198);
      TypeAdapter typeAdapter25 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.indeterminate);
      Boolean indeterminateSubA = modelParam.indeterminate;
      typeAdapter25.write(writerParam, indeterminateSubA);
    }
    // Declared as Object, so the adapter comes from Object.class and the current value. On read,
    // Gson's Object adapter rebuilds numbers, strings, lists or maps, so the value read back can
    // differ in type from the one written; reader number 186.
    if (modelParam != modelParam.largeIcon && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 89);
      TypeAdapter typeAdapter26 = AdapterResolver.resolveAdapter(gson, Object.class, modelParam.largeIcon);
      Object largeIconSubA = modelParam.largeIcon;
      typeAdapter26.write(writerParam, largeIconSubA);
    }
    // Reader number 15 restores this BitmapSource.
    if (modelParam != modelParam.largeIconBitmapSource && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 91);
      TypeAdapter typeAdapter27 =
          AdapterResolver.resolveAdapter(gson, BitmapSource.class, modelParam.largeIconBitmapSource);
      BitmapSource largeIconBitmapSourceSubA = modelParam.largeIconBitmapSource;
      typeAdapter27.write(writerParam, largeIconBitmapSourceSubA);
    }
    // Reader number 180 restores this Integer.
    if (modelParam != modelParam.ledColor && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 138);
      TypeAdapter typeAdapter28 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.ledColor);
      Integer ledColorSubA = modelParam.ledColor;
      typeAdapter28.write(writerParam, ledColorSubA);
    }
    // Reader number 141 restores this Integer.
    if (modelParam != modelParam.ledOffMs && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 121);
      TypeAdapter typeAdapter29 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.ledOffMs);
      Integer ledOffMsSubA = modelParam.ledOffMs;
      typeAdapter29.write(writerParam, ledOffMsSubA);
    }
    // Writer number 21 names ledOnMs, while reader number 21 fills timeZoneName; reader number 272
    // restores ledOnMs.
    if (modelParam != modelParam.ledOnMs && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 21);
      TypeAdapter typeAdapter30 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.ledOnMs);
      Integer ledOnMsSubA = modelParam.ledOnMs;
      typeAdapter30.write(writerParam, ledOnMsSubA);
    }
    // Reader number 31 restores this DateTimeComponents.
    if (modelParam != modelParam.matchDateTimeComponents && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 78);
      TypeAdapter typeAdapter31 =
          AdapterResolver.resolveAdapter(
              gson, DateTimeComponents.class, modelParam.matchDateTimeComponents);
      DateTimeComponents matchDateTimeComponentsSubA = modelParam.matchDateTimeComponents;
      typeAdapter31.write(writerParam, matchDateTimeComponentsSubA);
    }
    // Reader number 37 restores this Integer.
    if (modelParam != modelParam.maxProgress && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 139);
      TypeAdapter typeAdapter32 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.maxProgress);
      Integer maxProgressSubA = modelParam.maxProgress;
      typeAdapter32.write(writerParam, maxProgressSubA);
    }
    // Long property; reader number 157 restores it.
    if (modelParam != modelParam.millisecondsSinceEpoch && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 83);
      TypeAdapter typeAdapter33 =
          AdapterResolver.resolveAdapter(gson, Long.class, modelParam.millisecondsSinceEpoch);
      Long millisecondsSinceEpochSubA = modelParam.millisecondsSinceEpoch;
      typeAdapter33.write(writerParam, millisecondsSinceEpochSubA);
    }
    // Reader number 68 restores this Integer.
    if (modelParam != modelParam.number && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 88);
      TypeAdapter typeAdapter34 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.number);
      Integer numberSubA = modelParam.number;
      typeAdapter34.write(writerParam, numberSubA);
    }
    // Reader number 22 restores this Boolean, while writer number 22 is used for vibrationPattern
    // further down.
    if (modelParam != modelParam.ongoing && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 64);
      TypeAdapter typeAdapter35 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.ongoing);
      Boolean ongoingSubA = modelParam.ongoing;
      typeAdapter35.write(writerParam, ongoingSubA);
    }
    // Reader number 24 restores this Boolean.
    if (modelParam != modelParam.onlyAlertOnce && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 186);
      TypeAdapter typeAdapter36 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.onlyAlertOnce);
      Boolean onlyAlertOnceSubA = modelParam.onlyAlertOnce;
      typeAdapter36.write(writerParam, onlyAlertOnceSubA);
    }
    // Writer number 265 names payload, while reader number 265 fills vibrationPattern; reader
    // number 150 restores payload.
    if (modelParam != modelParam.payload && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 265);
      TypeAdapter typeAdapter37 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.payload);
      String payloadSubA = modelParam.payload;
      typeAdapter37.write(writerParam, payloadSubA);
    }
    // Reader number 266 restores this Boolean.
    if (modelParam != modelParam.playSound && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 66);
      TypeAdapter typeAdapter38 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.playSound);
      Boolean playSoundSubA = modelParam.playSound;
      typeAdapter38.write(writerParam, playSoundSubA);
    }
    // Reader number 171 restores this Integer.
    if (modelParam != modelParam.priority && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 292);
      TypeAdapter typeAdapter39 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.priority);
      Integer prioritySubA = modelParam.priority;
      typeAdapter39.write(writerParam, prioritySubA);
    }
    // Reader number 271 restores this Integer.
    if (modelParam != modelParam.progress && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 288);
      TypeAdapter typeAdapter40 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.progress);
      Integer progressSubA = modelParam.progress;
      typeAdapter40.write(writerParam, progressSubA);
    }
    // Reader number 269 restores this RepeatInterval.
    if (modelParam != modelParam.repeatInterval && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 285);
      TypeAdapter typeAdapter41 =
          AdapterResolver.resolveAdapter(gson, RepeatInterval.class, modelParam.repeatInterval);
      RepeatInterval repeatIntervalSubA = modelParam.repeatInterval;
      typeAdapter41.write(writerParam, repeatIntervalSubA);
    }
    // Time is a model type with its own adapter resolved by Gson; reader number 99 restores it.
    if (modelParam != modelParam.repeatTime && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 220);
      TypeAdapter typeAdapter42 = AdapterResolver.resolveAdapter(gson, Time.class, modelParam.repeatTime);
      Time repeatTimeSubA = modelParam.repeatTime;
      typeAdapter42.write(writerParam, repeatTimeSubA);
    }
    // Only writer number 212 is emitted for this property, while read() accepts reader numbers 100
    // and 249 for it.
    if (modelParam != modelParam.scheduleMode && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 212);
      TypeAdapter typeAdapter43 =
          AdapterResolver.resolveAdapter(gson, ScheduleMode.class, modelParam.scheduleMode);
      ScheduleMode scheduleModeSubA = modelParam.scheduleMode;
      typeAdapter43.write(writerParam, scheduleModeSubA);
    }
    // The scheduled date and time is carried as a String, not as a parsed date; reader number 71
    // restores it unchanged.
    if (modelParam != modelParam.scheduledDateTime && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 65);
      TypeAdapter typeAdapter44 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.scheduledDateTime);
      String scheduledDateTimeSubA = modelParam.scheduledDateTime;
      typeAdapter44.write(writerParam, scheduledDateTimeSubA);
    }
    // Reader number 82 restores this ScheduledNotificationRepeatFrequency.
    if (modelParam != modelParam.scheduledNotificationRepeatFrequency && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 219);
      TypeAdapter typeAdapter45 =
          AdapterResolver.resolveAdapter(
              gson,
              ScheduledNotificationRepeatFrequency.class,
              modelParam.scheduledNotificationRepeatFrequency);
      ScheduledNotificationRepeatFrequency scheduledNotificationRepeatFrequencySubA =
          modelParam.scheduledNotificationRepeatFrequency;
      typeAdapter45.write(writerParam, scheduledNotificationRepeatFrequencySubA);
    }
    // Reader number 27 restores this Boolean.
    if (modelParam != modelParam.setAsGroupSummary && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 28);
      TypeAdapter typeAdapter46 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.setAsGroupSummary);
      Boolean setAsGroupSummarySubA = modelParam.setAsGroupSummary;
      typeAdapter46.write(writerParam, setAsGroupSummarySubA);
    }
    // Reader number 281 restores this String.
    if (modelParam != modelParam.shortcutId && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 168);
      TypeAdapter typeAdapter47 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.shortcutId);
      String shortcutIdSubA = modelParam.shortcutId;
      typeAdapter47.write(writerParam, shortcutIdSubA);
    }
    // Reader number 177 restores this Boolean.
    if (modelParam != modelParam.showProgress && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 114);
      TypeAdapter typeAdapter48 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.showProgress);
      Boolean showProgressSubA = modelParam.showProgress;
      typeAdapter48.write(writerParam, showProgressSubA);
    }
    // Reader number 35 restores this Boolean.
    if (modelParam != modelParam.showWhen && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 202);
      TypeAdapter typeAdapter49 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.showWhen);
      Boolean showWhenSubA = modelParam.showWhen;
      typeAdapter49.write(writerParam, showWhenSubA);
    }
    // Reader number 224 restores this Boolean.
    if (modelParam != modelParam.silent && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 103);
      TypeAdapter typeAdapter50 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.silent);
      Boolean silentSubA = modelParam.silent;
      typeAdapter50.write(writerParam, silentSubA);
    }
    // Reader number 69 restores this String.
    if (modelParam != modelParam.sound && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 210);
      TypeAdapter typeAdapter51 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.sound);
      String soundSubA = modelParam.sound;
      typeAdapter51.write(writerParam, soundSubA);
    }
    // Reader number 94 restores this SoundSource.
    if (modelParam != modelParam.soundSource && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 63);
      TypeAdapter typeAdapter52 = AdapterResolver.resolveAdapter(gson, SoundSource.class, modelParam.soundSource);
      SoundSource soundSourceSubA = modelParam.soundSource;
      typeAdapter52.write(writerParam, soundSourceSubA);
    }
    // Reader number 70 restores this NotificationStyle.
    if (modelParam != modelParam.style && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 27);
      TypeAdapter typeAdapter53 =
          AdapterResolver.resolveAdapter(gson, NotificationStyle.class, modelParam.style);
      NotificationStyle styleSubA = modelParam.style;
      typeAdapter53.write(writerParam, styleSubA);
    }
    // The resolver here receives the current value as well as StyleInformation.class, while read()
    // asks Gson only for the adapter of the declared class StyleInformation (reader number 117).
    if (modelParam != modelParam.styleInformation && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 31);
      TypeAdapter typeAdapter54 =
          AdapterResolver.resolveAdapter(
              gson,
              StyleInformation.class,
              modelParam.styleInformation);
      StyleInformation styleInformationSubA = modelParam.styleInformation;
      typeAdapter54.write(writerParam, styleInformationSubA);
    }
    // Reader number 133 restores this String.
    if (modelParam != modelParam.subText && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 94);
      TypeAdapter typeAdapter55 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.subText);
      String subTextSubA = modelParam.subText;
      typeAdapter55.write(writerParam, subTextSubA);
    }
    // Reader number 192 restores this String.
    if (modelParam != modelParam.tag && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 247);
      TypeAdapter typeAdapter56 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.tag);
      String tagSubA = modelParam.tag;
      typeAdapter56.write(writerParam, tagSubA);
    }
    // Reader number 139 restores this String.
    if (modelParam != modelParam.ticker && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 190);
      TypeAdapter typeAdapter57 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.ticker);
      String tickerSubA = modelParam.ticker;
      typeAdapter57.write(writerParam, tickerSubA);
    }
    // Reader number 21 restores this String.
    if (modelParam != modelParam.timeZoneName && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 231);
      TypeAdapter typeAdapter58 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.timeZoneName);
      String timeZoneNameSubA = modelParam.timeZoneName;
      typeAdapter58.write(writerParam, timeZoneNameSubA);
    }
    // Long property; reader number 283 restores it.
    if (modelParam != modelParam.timeoutAfter && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 181);
      TypeAdapter typeAdapter59 = AdapterResolver.resolveAdapter(gson, Long.class, modelParam.timeoutAfter);
      Long timeoutAfterSubA = modelParam.timeoutAfter;
      typeAdapter59.write(writerParam, timeoutAfterSubA);
    }
    // Reader number 91 restores this String.
    if (modelParam != modelParam.title && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 153);
      TypeAdapter typeAdapter60 = AdapterResolver.resolveAdapter(gson, String.class, modelParam.title);
      String titleSubA = modelParam.title;
      typeAdapter60.write(writerParam, titleSubA);
    }
    // Reader number 95 restores this Boolean.
    if (modelParam != modelParam.usesChronometer && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 111);
      TypeAdapter typeAdapter61 = AdapterResolver.resolveAdapter(gson, Boolean.class, modelParam.usesChronometer);
      Boolean usesChronometerSubA = modelParam.usesChronometer;
      typeAdapter61.write(writerParam, usesChronometerSubA);
    }
    // Like additionalFlags, this property is guarded only by requireExpose, so the key is written
    // whenever that flag is off; read() maps it under case 265 and casts back to long[].
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 22);
      TypeAdapter typeAdapter62 = AdapterResolver.resolveAdapter(gson, long[].class, modelParam.vibrationPattern);
      long[] vibrationPatternSubA = modelParam.vibrationPattern;
      typeAdapter62.write(writerParam, vibrationPatternSubA);
    }
    // Reader number 40 restores this Integer.
    if (modelParam != modelParam.visibility && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 69);
      TypeAdapter typeAdapter63 = AdapterResolver.resolveAdapter(gson, Integer.class, modelParam.visibility);
      Integer visibilitySubA = modelParam.visibility;
      typeAdapter63.write(writerParam, visibilitySubA);
    }
    // Last property in the alphabetical order; reader number 55 restores this Long.
    if (modelParam != modelParam.when && !gson.excluder.requireExpose) {
      fieldWriter.writeField(writerParam, 135);
      TypeAdapter typeAdapter64 = AdapterResolver.resolveAdapter(gson, Long.class, modelParam.when);
      Long whenSubA = modelParam.when;
      typeAdapter64.write(writerParam, whenSubA);
    }
    // Closes the object opened at the start; with requireExpose set, this call follows beginObject
    // directly and the output is an empty object.
    writerParam.endObject();
  }

  /**
   * Builds a NotificationDetails from one JSON object, or returns null for JSON null. Keys may
   * arrive in any order. Each key becomes a number through fieldReader and goes through the
   * switch, unknown numbers are skipped, and a key seen twice keeps the last value. Properties
   * missing from the JSON keep whatever the NotificationDetails constructor set. Any other token,
   * such as an array, makes beginObject throw an IllegalStateException.
   */
  @Override
  public final Object read(JsonReader readerParam) throws IOException {
    // skipValue consumes the null literal, so an enclosing reader is left just past it.
    if (readerParam.peek() == JsonToken.NULL) {
      readerParam.skipValue();
      return null;
    }
    // Each call fills its own new instance, so partial state is never shared between calls.
    NotificationDetails notificationDetailsModel = new NotificationDetails();
    Gson gson = this.gson;
    FieldNameReader fieldReader = this.fieldReader;
    // From here on the reader must see a key on each pass; the loop ends when the closing brace is
    // next.
    readerParam.beginObject();
    while (readerParam.hasNext()) {
      // readFieldId has to consume the key itself, because the next statement peeks at the value
      // token. The number it returns belongs to the reader-side table.
      int ordinal = fieldReader.readFieldId(readerParam);
      // Checked before any branch reads, so each case can choose between its adapter and nextNull
      // without peeking again.
      boolean isNotNull = readerParam.peek() != JsonToken.NULL;
      // With requireExpose set, every value is skipped whole, including nested objects and arrays,
      // and the result keeps only constructor defaults; the key was already consumed, so the loop
      // still moves on.
      if (gson.excluder.requireExpose) {
        readerParam.skipValue();
      } else {
        // Each case either reads the value with the adapter for the property's declared class or,
        // for an explicit JSON null, sets the property to null and consumes the literal. An
        // explicit null therefore overrides any constructor default, while a missing key does not.
        switch (ordinal) {
          // Example: {"<key for 7>": 5} takes the non-null branch and sets id to Integer 5; the
          // same key with null sets id to null. Writer number for id is 291.
          case 7:
            if (isNotNull) {
              notificationDetailsModel.id =
                  gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.id = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 287 emits this property.
          case 14:
            if (isNotNull) {
              notificationDetailsModel.channelAction =
                  gson.getAdapter(NotificationChannelAction.class)
                      .read(readerParam);
            } else {
              notificationDetailsModel.channelAction = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 91 emits this property.
          case 15:
            if (isNotNull) {
              notificationDetailsModel.largeIconBitmapSource =
                  gson.getAdapter(BitmapSource.class).read(readerParam);
            } else {
              notificationDetailsModel.largeIconBitmapSource = null;
              readerParam.nextNull();
            }
            break;
          // Reader number 19 fills importance, while writer number 19 is colorized; writer number
          // 238 emits importance.
          case 19:
            if (isNotNull) {
              notificationDetailsModel.importance =
                  gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.importance = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 231 emits this property.
          case 21:
            if (isNotNull) {
              notificationDetailsModel.timeZoneName =
                  gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.timeZoneName = null;
              readerParam.nextNull();
            }
            break;
          // Reader number 22 fills ongoing, while writer number 22 is vibrationPattern; writer
          // number 64 emits ongoing.
          case 22:
            if (isNotNull) {
              notificationDetailsModel.ongoing = gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.ongoing = null;
              readerParam.nextNull();
            }
            break;
          case 24:
            if (isNotNull) {
              notificationDetailsModel.onlyAlertOnce =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.onlyAlertOnce = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 28 emits this property.
          case 27:
            if (isNotNull) {
              notificationDetailsModel.setAsGroupSummary =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.setAsGroupSummary = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 78 emits this property.
          case 31:
            if (isNotNull) {
              notificationDetailsModel.matchDateTimeComponents =
                  gson.getAdapter(DateTimeComponents.class)
                      .read(readerParam);
            } else {
              notificationDetailsModel.matchDateTimeComponents = null;
              readerParam.nextNull();
            }
            break;
          case 34:
            if (isNotNull) {
              notificationDetailsModel.groupAlertBehavior =
                  gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.groupAlertBehavior = null;
              readerParam.nextNull();
            }
            break;
          case 35:
            if (isNotNull) {
              notificationDetailsModel.showWhen = gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.showWhen = null;
              readerParam.nextNull();
            }
            break;
          // Long read with Gson's Long adapter; writer number 204 emits it.
          case 36:
            if (isNotNull) {
              notificationDetailsModel.calledAt = gson.getAdapter(Long.class).read(readerParam);
            } else {
              notificationDetailsModel.calledAt = null;
              readerParam.nextNull();
            }
            break;
          case 37:
            if (isNotNull) {
              notificationDetailsModel.maxProgress =
                  gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.maxProgress = null;
              readerParam.nextNull();
            }
            break;
          case 40:
            if (isNotNull) {
              notificationDetailsModel.visibility =
                  gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.visibility = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 92 emits this Boolean.
          case 47:
            if (isNotNull) {
              notificationDetailsModel.chronometerCountDown =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.chronometerCountDown = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 135 emits this Long.
          case 55:
            if (isNotNull) {
              notificationDetailsModel.when = gson.getAdapter(Long.class).read(readerParam);
            } else {
              notificationDetailsModel.when = null;
              readerParam.nextNull();
            }
            break;
          case 56:
            if (isNotNull) {
              notificationDetailsModel.enableLights =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.enableLights = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 225 emits this String.
          case 63:
            if (isNotNull) {
              notificationDetailsModel.channelId =
                  gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.channelId = null;
              readerParam.nextNull();
            }
            break;
          case 68:
            if (isNotNull) {
              notificationDetailsModel.number = gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.number = null;
              readerParam.nextNull();
            }
            break;
          case 69:
            if (isNotNull) {
              notificationDetailsModel.sound = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.sound = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 27 emits this property.
          case 70:
            if (isNotNull) {
              notificationDetailsModel.style =
                  gson.getAdapter(NotificationStyle.class).read(readerParam);
            } else {
              notificationDetailsModel.style = null;
              readerParam.nextNull();
            }
            break;
          // Kept as the raw String that writer number 65 produced.
          case 71:
            if (isNotNull) {
              notificationDetailsModel.scheduledDateTime =
                  gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.scheduledDateTime = null;
              readerParam.nextNull();
            }
            break;
          case 75:
            if (isNotNull) {
              notificationDetailsModel.iconResourceId =
                  gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.iconResourceId = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 219 emits this property.
          case 82:
            if (isNotNull) {
              notificationDetailsModel.scheduledNotificationRepeatFrequency =
                  gson.getAdapter(ScheduledNotificationRepeatFrequency.class)
                      .read(readerParam);
            } else {
              notificationDetailsModel.scheduledNotificationRepeatFrequency = null;
              readerParam.nextNull();
            }
            break;
          case 91:
            if (isNotNull) {
              notificationDetailsModel.title = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.title = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 63 emits this property.
          case 94:
            if (isNotNull) {
              notificationDetailsModel.soundSource =
                  gson.getAdapter(SoundSource.class).read(readerParam);
            } else {
              notificationDetailsModel.soundSource = null;
              readerParam.nextNull();
            }
            break;
          case 95:
            if (isNotNull) {
              notificationDetailsModel.usesChronometer =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.usesChronometer = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 220 emits this Time.
          case 99:
            if (isNotNull) {
              notificationDetailsModel.repeatTime = gson.getAdapter(Time.class).read(readerParam);
            } else {
              notificationDetailsModel.repeatTime = null;
              readerParam.nextNull();
            }
            break;
          // Reader numbers 100 and 249 both fill scheduleMode, so either key form is accepted; if
          // both appear, the later one wins. The writer emits only number 212.
          case 100:
          case 249:
            if (isNotNull) {
              notificationDetailsModel.scheduleMode =
                  gson.getAdapter(ScheduleMode.class).read(readerParam);
            } else {
              notificationDetailsModel.scheduleMode = null;
              readerParam.nextNull();
            }
            break;
          case 105:
            if (isNotNull) {
              notificationDetailsModel.category = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.category = null;
              readerParam.nextNull();
            }
            break;
          // Gson is asked for the adapter of StyleInformation itself, with no value to look at.
          case 117:
            if (isNotNull) {
              notificationDetailsModel.styleInformation =
                  gson.getAdapter(StyleInformation.class).read(readerParam);
            } else {
              notificationDetailsModel.styleInformation = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 158 emits this Integer.
          case 118:
            if (isNotNull) {
              notificationDetailsModel.audioAttributesUsage =
                  gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.audioAttributesUsage = null;
              readerParam.nextNull();
            }
            break;
          case 126:
            if (isNotNull) {
              notificationDetailsModel.indeterminate =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.indeterminate = null;
              readerParam.nextNull();
            }
            break;
          case 133:
            if (isNotNull) {
              notificationDetailsModel.subText = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.subText = null;
              readerParam.nextNull();
            }
            break;
          case 139:
            if (isNotNull) {
              notificationDetailsModel.ticker = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.ticker = null;
              readerParam.nextNull();
            }
            break;
          case 141:
            if (isNotNull) {
              notificationDetailsModel.ledOffMs = gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.ledOffMs = null;
              readerParam.nextNull();
            }
            break;
          case 150:
            if (isNotNull) {
              notificationDetailsModel.payload = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.payload = null;
              readerParam.nextNull();
            }
            break;
          // Long read with Gson's Long adapter; writer number 83 emits it.
          case 157:
            if (isNotNull) {
              notificationDetailsModel.millisecondsSinceEpoch =
                  gson.getAdapter(Long.class).read(readerParam);
            } else {
              notificationDetailsModel.millisecondsSinceEpoch = null;
              readerParam.nextNull();
            }
            break;
          // Gson's array adapter returns Object, hence the cast back to int[]; writer number 201
          // emits this property.
          case 160:
            if (isNotNull) {
              notificationDetailsModel.additionalFlags =
                  (int[]) gson.getAdapter(int[].class).read(readerParam);
            } else {
              notificationDetailsModel.additionalFlags = null;
              readerParam.nextNull();
            }
            break;
          case 171:
            if (isNotNull) {
              notificationDetailsModel.priority = gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.priority = null;
              readerParam.nextNull();
            }
            break;
          case 177:
            if (isNotNull) {
              notificationDetailsModel.showProgress =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.showProgress = null;
              readerParam.nextNull();
            }
            break;
          case 179:
            if (isNotNull) {
              notificationDetailsModel.channelDescription =
                  gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.channelDescription = null;
              readerParam.nextNull();
            }
            break;
          case 180:
            if (isNotNull) {
              notificationDetailsModel.ledColor =
                  gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.ledColor = null;
              readerParam.nextNull();
            }
            break;
          // Read with Gson's Object adapter, so a JSON object comes back as a Map and a JSON array
          // as a List, and under Gson's default number policy a number comes back as a Double
          // whatever type was written; writer number 89.
          case 186:
            if (isNotNull) {
              notificationDetailsModel.largeIcon = gson.getAdapter(Object.class).read(readerParam);
            } else {
              notificationDetailsModel.largeIcon = null;
              readerParam.nextNull();
            }
            break;
          case 192:
            if (isNotNull) {
              notificationDetailsModel.tag = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.tag = null;
              readerParam.nextNull();
            }
            break;
          case 207:
            if (isNotNull) {
              notificationDetailsModel.icon = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.icon = null;
              readerParam.nextNull();
            }
            break;
          case 208:
            if (isNotNull) {
              notificationDetailsModel.color = gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.color = null;
              readerParam.nextNull();
            }
            break;
          case 216:
            if (isNotNull) {
              notificationDetailsModel.channelName =
                  gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.channelName = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 103 emits this Boolean.
          case 224:
            if (isNotNull) {
              notificationDetailsModel.silent = gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.silent = null;
              readerParam.nextNull();
            }
            break;
          case 240:
            if (isNotNull) {
              notificationDetailsModel.day = gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.day = null;
              readerParam.nextNull();
            }
            break;
          case 250:
            if (isNotNull) {
              notificationDetailsModel.channelShowBadge =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.channelShowBadge = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 32 emits this Boolean.
          case 254:
            if (isNotNull) {
              notificationDetailsModel.autoCancel =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.autoCancel = null;
              readerParam.nextNull();
            }
            break;
          case 259:
            if (isNotNull) {
              notificationDetailsModel.enableVibration =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.enableVibration = null;
              readerParam.nextNull();
            }
            break;
          // The list type comes from a new ActionListTypeFactory, the same source write() resolves
          // from. The cast to List of NotificationAction is unchecked, so an element of the wrong
          // type would surface only when the list is used; writer number 195.
          case 264:
            if (isNotNull) {
              notificationDetailsModel.actions =
                  (List<NotificationAction>)
                      gson.getAdapter(new ActionListTypeFactory())
                          .read(readerParam);
            } else {
              notificationDetailsModel.actions = null;
              readerParam.nextNull();
            }
            break;
          // Reader number 265 fills vibrationPattern, while writer number 265 is payload. The
          // array adapter's Object result is cast back to long[]; writer number 22 emits this
          // property.
          case 265:
            if (isNotNull) {
              notificationDetailsModel.vibrationPattern =
                  (long[]) gson.getAdapter(long[].class).read(readerParam);
            } else {
              notificationDetailsModel.vibrationPattern = null;
              readerParam.nextNull();
            }
            break;
          case 266:
            if (isNotNull) {
              notificationDetailsModel.playSound = gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.playSound = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 285 emits this RepeatInterval.
          case 269:
            if (isNotNull) {
              notificationDetailsModel.repeatInterval =
                  gson.getAdapter(RepeatInterval.class).read(readerParam);
            } else {
              notificationDetailsModel.repeatInterval = null;
              readerParam.nextNull();
            }
            break;
          case 271:
            if (isNotNull) {
              notificationDetailsModel.progress = gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.progress = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 21 emits this Integer.
          case 272:
            if (isNotNull) {
              notificationDetailsModel.ledOnMs = gson.getAdapter(Integer.class).read(readerParam);
            } else {
              notificationDetailsModel.ledOnMs = null;
              readerParam.nextNull();
            }
            break;
          case 275:
            if (isNotNull) {
              notificationDetailsModel.groupKey = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.groupKey = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 176 emits this String.
          case 279:
            if (isNotNull) {
              notificationDetailsModel.body = gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.body = null;
              readerParam.nextNull();
            }
            break;
          case 281:
            if (isNotNull) {
              notificationDetailsModel.shortcutId =
                  gson.getAdapter(String.class).read(readerParam);
            } else {
              notificationDetailsModel.shortcutId = null;
              readerParam.nextNull();
            }
            break;
          // Long read with Gson's Long adapter; writer number 181 emits it.
          case 283:
            if (isNotNull) {
              notificationDetailsModel.timeoutAfter =
                  gson.getAdapter(Long.class).read(readerParam);
            } else {
              notificationDetailsModel.timeoutAfter = null;
              readerParam.nextNull();
            }
            break;
          case 290:
            if (isNotNull) {
              notificationDetailsModel.colorized =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.colorized = null;
              readerParam.nextNull();
            }
            break;
          // Writer number 126 emits this Boolean.
          case 292:
            if (isNotNull) {
              notificationDetailsModel.fullScreenIntent =
                  gson.getAdapter(Boolean.class).read(readerParam);
            } else {
              notificationDetailsModel.fullScreenIntent = null;
              readerParam.nextNull();
            }
            break;
          // Any number without a case, including keys this class does not know, has its whole
          // value skipped, nested content included, so extra keys never fail the read.
          default:
            readerParam.skipValue();
            break;
        }
      }
    }
    // Consumes the closing brace so that a reader of an enclosing structure can continue after
    // this object.
    readerParam.endObject();
    // Returned even if no key matched; it then holds only constructor defaults.
    return notificationDetailsModel;
  }
}
