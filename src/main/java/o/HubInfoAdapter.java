/*
 * Converts HubInfo objects to and from JSON objects keyed by numeric member ids, with fieldWriter
 * and fieldReader supplying the ids and fieldGson supplying adapters for each member's type. write
 * emits environment, hubType, isHighSpeed, publicIp, rbsId and serialNumber in that order, each
 * preceded by its id. read accepts members in any order, dispatches on each id through a nested
 * comparison chain and skips unknown ids, so extra members are tolerated. Requiring @Expose in the
 * Gson excluder makes write produce an empty object and read skip every member.
 */
package o;

import com.bt.wifi_module.awsspeedtest.HubInfo;
import com.bt.wifi_module.awsspeedtest.HubType;
import com.bt.wifi_module.awsspeedtest.SpeedtestEnv;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class HubInfoAdapter extends TypeAdapter implements AdapterFactory {

  private Gson fieldGson;
  private FieldIdReader fieldReader;
  private FieldIdWriter fieldWriter;

  public HubInfoAdapter(Gson gson, FieldIdReader fieldReader, FieldIdWriter fieldWriter) {
    this.fieldGson = gson;
    this.fieldReader = fieldReader;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    // A null HubInfo is written as a JSON null, which read turns back into null.
    if (value == null) {
      out.nullValue();
      return;
    }
    HubInfo hubInfo = (HubInfo) value;
    final Gson gson = this.fieldGson;
    final FieldIdWriter fieldWriter = this.fieldWriter;
    out.beginObject();
    SpeedtestEnv env = hubInfo.environment;
    // Each block sends the id before the value and is skipped entirely when requireExpose is set.
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 278);
      TypeAdapter typeAdapter = AdapterResolver.createAdapter(gson, SpeedtestEnv.class, hubInfo.environment);
      typeAdapter.write(out, hubInfo.environment);
    }
    HubType hubType = hubInfo.hubType;
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 255);
      TypeAdapter typeAdapter2 = AdapterResolver.createAdapter(gson, HubType.class, hubInfo.hubType);
      typeAdapter2.write(out, hubInfo.hubType);
    }
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 50);
      TypeAdapter typeAdapter3 = AdapterResolver.createAdapter(gson, boolean.class, hubInfo.isHighSpeed);
      typeAdapter3.write(out, hubInfo.isHighSpeed);
    }
    String objectValue = hubInfo.publicIp;
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 182);
      TypeAdapter typeAdapter4 = AdapterResolver.createAdapter(gson, String.class, hubInfo.publicIp);
      typeAdapter4.write(out, hubInfo.publicIp);
    }
    String stringValue = hubInfo.rbsId;
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 110);
      TypeAdapter typeAdapter5 = AdapterResolver.createAdapter(gson, String.class, hubInfo.rbsId);
      typeAdapter5.write(out, hubInfo.rbsId);
    }
    String objectValue3 = hubInfo.serialNumber;
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 76);
      TypeAdapter typeAdapter6 = AdapterResolver.createAdapter(gson, String.class, hubInfo.serialNumber);
      typeAdapter6.write(out, hubInfo.serialNumber);
    }
    out.endObject();
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    HubInfo info = new HubInfo();
    Gson gson = this.fieldGson;
    final FieldIdReader fieldReader = this.fieldReader;
    in.beginObject();
    while (in.hasNext()) {
      final int fieldId = fieldReader.readFieldId(in);
      // The null check comes before any read: a JSON null is consumed with nextNull, since leaving
      // it unread would make the next readFieldId call land on a value instead of a member.
      boolean notNull = in.peek() != JsonToken.NULL;
      if (!gson.excluder.requireExpose) {
        // Ids map as 44 to publicIp, 52 to rbsId, 140 to serialNumber, 183 to hubType, 188 to
        // isHighSpeed and 242 to environment; any other id, say 100, reaches skipValue and the
        // loop continues.
        if (fieldId != 44) {
          if (fieldId != 52) {
            if (fieldId != 140) {
              if (fieldId != 183) {
                if (fieldId != 188) {
                  if (fieldId != 242) {
                    in.skipValue();
                    continue;
                  }
                  if (notNull) {
                    info.environment = (SpeedtestEnv) gson.getAdapter(SpeedtestEnv.class).read(in);
                  } else {
                    info.environment = null;
                    in.nextNull();
                  }
                } else if (notNull) {
                  info.isHighSpeed = (Boolean) gson.getAdapter(Boolean.class).read(in);
                } else {
                  // A null isHighSpeed is consumed without assignment, so the field keeps its
                  // prior value, whereas the other members are reset to null.
                  in.nextNull();
                }
              } else if (notNull) {
                info.hubType = (HubType) gson.getAdapter(HubType.class).read(in);
              } else {
                info.hubType = null;
                in.nextNull();
              }
            } else if (notNull) {
              info.serialNumber = (String) gson.getAdapter(String.class).read(in);
            } else {
              info.serialNumber = null;
              in.nextNull();
            }
          } else if (notNull) {
            info.rbsId = (String) gson.getAdapter(String.class).read(in);
          } else {
            info.rbsId = null;
            in.nextNull();
          }
        } else if (notNull) {
          info.publicIp = (String) gson.getAdapter(String.class).read(in);
        } else {
          info.publicIp = null;
          in.nextNull();
        }
      } else {
        // When @Expose is required the id has already been read, but its value is skipped, leaving
        // info in its constructed state.
        in.skipValue();
        continue;
      }
    }
    in.endObject();
    return info;
  }
}
