/*
 * Lets Gson read and write four request parameter types as JSON objects through streaming
 * adapters. Registered with a GsonBuilder, the factory's create is called for each type Gson
 * needs. It returns a nested adapter when the raw type is one of the four interfaces or its
 * Immutable implementation, and null otherwise. Each read walks the object's fields, hands every
 * known name to a per-field reader that feeds the matching Immutable builder, skips the rest, then
 * calls build. Each write emits the fields in a fixed order, and JSON null maps to a Java null
 * both ways.
 */
package com.privovio.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.privovio.data.models.permission.DaySchedule;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Gson type adapters for the immutable parameter models.
 */
public final class GsonAdaptersModels implements TypeAdapterFactory {
  /**
   * Checks the four adapters in turn. The unchecked cast matches because that adapter's adapts has
   * already confirmed the raw type. A new adapter is built on each call, so each one holds its own
   * Gson lookups.
   */
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (UpdateNameParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new UpdateNameParamTypeAdapter(gson);
    }
    if (DeletePushTokenParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new DeletePushTokenParamTypeAdapter(gson);
    }
    if (IdsParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new IdsParamTypeAdapter(gson);
    }
    if (UpdatePushTokenParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new UpdatePushTokenParamTypeAdapter(gson);
    }
    // Null tells Gson this factory does not handle the type, so Gson tries its other factories for
    // it.
    return null;
  }
  @Override
  public String toString() {
    return "GsonAdaptersModels(UpdateNameParam, DeletePushTokenParam, IdsParam, UpdatePushTokenParam)";
  }
  /**
   * Adapter for UpdateNameParam, whose six fields are optional in both directions. On read, a
   * missing or null field never reaches the builder. On write, a null value is left out unless the
   * writer serializes nulls.
   */
  private static class UpdateNameParamTypeAdapter extends TypeAdapter<UpdateNameParam> {
    public final DaySchedule work_timeTypeSample = null;
    private final TypeAdapter<DaySchedule> work_timeTypeAdapter;
    /**
     * Looks up the DaySchedule adapter once, so each work_time element goes through whatever
     * adapter this Gson has for DaySchedule, including one from another registered factory.
     */
    UpdateNameParamTypeAdapter(Gson gson) {
      this.work_timeTypeAdapter = gson.getAdapter(DaySchedule.class);
    }
    /**
     * Uses exact class comparison, so the interface and its Immutable class match. Any other
     * implementing class does not match and falls through to Gson's other factories.
     */
    static boolean adapts(TypeToken<?> type) {
      return UpdateNameParam.class == type.getRawType()
          || ImmutableUpdateNameParam.class == type.getRawType();
    }
    /**
     * Expects the reader at the start of an object; beginObject throws on an array or a primitive.
     * Fields may arrive in any order, and a repeated name is passed to the builder again.
     */
    private UpdateNameParam readUpdateNameParam(
        JsonReader in) throws IOException {
      ImmutableUpdateNameParam.Builder builder = ImmutableUpdateNameParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        eachAttribute(in, name, builder);
      }
      in.endObject();
      return builder.build();
    }
    /**
     * Switches on the first letter before comparing full names, so each name is checked against at
     * most two candidates. For example, "work_time_id" reaches case 'w', fails the "work_time"
     * test, then matches the second test.
     */
    private void eachAttribute(JsonReader in, String attributeName, ImmutableUpdateNameParam.Builder builder) throws IOException {
      switch (attributeName.charAt(0)) {
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 'a':
        if ("address".equals(attributeName)) {
          readInAddress(in, builder);
          return;
        }
        break;
      case 't':
        if ("time_zone".equals(attributeName)) {
          readInTime_zone(in, builder);
          return;
        }
        break;
      case 'w':
        if ("work_time".equals(attributeName)) {
          readInWork_time(in, builder);
          return;
        }
        if ("work_time_id".equals(attributeName)) {
          readInWork_time_id(in, builder);
          return;
        }
        break;
      case 'd':
        if ("door_type".equals(attributeName)) {
          readInDoor_type(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      // Reached for every unknown name, including one whose first letter matches a case but whose
      // full name does not. skipValue consumes the whole value, nested objects and arrays
      // included, so the next nextName stays in step.
      in.skipValue();
    }
    /**
     * The string readers share one pattern: a JSON null is consumed and nothing is set, otherwise
     * nextString takes the value. JsonReader returns a number as its text, so "name": 12 yields
     * "12", while an object, array or boolean throws.
     */
    private void readInName(JsonReader in, ImmutableUpdateNameParam.Builder builder) throws IOException {
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          builder.name(in.nextString());
        }
    }
    private void readInAddress(JsonReader in, ImmutableUpdateNameParam.Builder builder) throws IOException {
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          builder.address(in.nextString());
        }
    }
    private void readInTime_zone(JsonReader in, ImmutableUpdateNameParam.Builder builder) throws IOException {
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          builder.time_zone(in.nextString());
        }
    }
    /**
     * Accepts three shapes. Null sets nothing. An array adds each element as a DaySchedule, in
     * order. Any other value is read as one DaySchedule, so "work_time": {...} gives a one-item
     * list.
     */
    private void readInWork_time(JsonReader in, ImmutableUpdateNameParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        boolean empty = true;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
              builder.addWork_time(work_timeTypeAdapter.read(in));
              empty = false;
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          builder.addWork_time(work_timeTypeAdapter.read(in));
          empty = false;
        }
        // For an empty array such as "work_time": [], no element was added, so an empty list is
        // passed to addAllWork_time instead.
        if (empty) {
          builder.addAllWork_time(Collections.<DaySchedule>emptyList());
        }
      }
    }
    private void readInWork_time_id(JsonReader in, ImmutableUpdateNameParam.Builder builder) throws IOException {
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          builder.work_time_id(in.nextString());
        }
    }
    private void readInDoor_type(JsonReader in, ImmutableUpdateNameParam.Builder builder) throws IOException {
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          builder.door_type(in.nextString());
        }
    }
    private void writeUpdateNameParam(JsonWriter out, UpdateNameParam instance) throws IOException {
      out.beginObject();
      String nameValue = instance.name();
      if (nameValue != null) {
        out.name("name");
        out.value(nameValue);
      } else {
        // A null field appears as "field": null or is left out according to the writer's
        // serializeNulls flag, which Gson sets from its own serializeNulls option.
        if (out.getSerializeNulls()) {
          out.name("name");
          out.nullValue();
        }
      }
      String addressValue = instance.address();
      if (addressValue != null) {
        out.name("address");
        out.value(addressValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("address");
          out.nullValue();
        }
      }
      String time_zoneValue = instance.time_zone();
      if (time_zoneValue != null) {
        out.name("time_zone");
        out.value(time_zoneValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("time_zone");
          out.nullValue();
        }
      }
      // A non-null work_time is always written as an array, so a single object accepted on read is
      // written back as a one-item array.
      List<DaySchedule> work_timeValue = instance.work_time();
      if (work_timeValue != null) {
        out.name("work_time");
        out.beginArray();
        for (DaySchedule item : work_timeValue) {
          work_timeTypeAdapter.write(out, item);
        }
        out.endArray();
      } else {
        if (out.getSerializeNulls()) {
          out.name("work_time");
          out.nullValue();
        }
      }
      String work_time_idValue = instance.work_time_id();
      if (work_time_idValue != null) {
        out.name("work_time_id");
        out.value(work_time_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("work_time_id");
          out.nullValue();
        }
      }
      String door_typeValue = instance.door_type();
      if (door_typeValue != null) {
        out.name("door_type");
        out.value(door_typeValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("door_type");
          out.nullValue();
        }
      }
      out.endObject();
    }
    @Override
    public UpdateNameParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readUpdateNameParam(in);
    }
    @Override
    public void write(JsonWriter out, UpdateNameParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeUpdateNameParam(out, instance);
      }
    }
  }
  /**
   * Adapter for DeletePushTokenParam; it needs no Gson lookups because both fields are plain
   * strings. If the JSON leaves out device_id or token,
   * ImmutableDeletePushTokenParam.Builder.build throws IllegalStateException naming the missing
   * fields.
   */
  private static class DeletePushTokenParamTypeAdapter extends TypeAdapter<DeletePushTokenParam> {
    DeletePushTokenParamTypeAdapter(Gson gson) {
    }
    static boolean adapts(TypeToken<?> type) {
      return DeletePushTokenParam.class == type.getRawType()
          || ImmutableDeletePushTokenParam.class == type.getRawType();
    }
    private DeletePushTokenParam readDeletePushTokenParam(
        JsonReader in) throws IOException {
      ImmutableDeletePushTokenParam.Builder builder = ImmutableDeletePushTokenParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        eachAttribute(in, name, builder);
      }
      in.endObject();
      return builder.build();
    }
    private void eachAttribute(JsonReader in, String attributeName, ImmutableDeletePushTokenParam.Builder builder) throws IOException {
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("device_id".equals(attributeName)) {
          readInDevice_id(in, builder);
          return;
        }
        break;
      case 't':
        if ("token".equals(attributeName)) {
          readInToken(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }
    /**
     * Unlike the UpdateNameParam readers, there is no null check here. A JSON null makes
     * nextString throw IllegalStateException instead of leaving the field unset.
     */
    private void readInDevice_id(JsonReader in, ImmutableDeletePushTokenParam.Builder builder) throws IOException {
      builder.device_id(in.nextString());
    }
    private void readInToken(JsonReader in, ImmutableDeletePushTokenParam.Builder builder) throws IOException {
      builder.token(in.nextString());
    }
    /**
     * Writes device_id, then token. For an ImmutableDeletePushTokenParam neither value can be
     * null, because its builder rejects nulls.
     */
    private void writeDeletePushTokenParam(JsonWriter out, DeletePushTokenParam instance) throws IOException {
      out.beginObject();
      String device_idValue = instance.device_id();
      out.name("device_id");
      out.value(device_idValue);
      String tokenValue = instance.token();
      out.name("token");
      out.value(tokenValue);
      out.endObject();
    }
    @Override
    public DeletePushTokenParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readDeletePushTokenParam(in);
    }
    @Override
    public void write(JsonWriter out, DeletePushTokenParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeDeletePushTokenParam(out, instance);
      }
    }
  }
  /**
   * Adapter for IdsParam's single ids list. If ids is missing, the result has an empty list,
   * because the builder starts empty and build turns zero items into an empty unmodifiable list.
   */
  private static class IdsParamTypeAdapter extends TypeAdapter<IdsParam> {
    IdsParamTypeAdapter(Gson gson) {
    }
    static boolean adapts(TypeToken<?> type) {
      return IdsParam.class == type.getRawType()
          || ImmutableIdsParam.class == type.getRawType();
    }
    private IdsParam readIdsParam(
        JsonReader in) throws IOException {
      ImmutableIdsParam.Builder builder = ImmutableIdsParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        eachAttribute(in, name, builder);
      }
      in.endObject();
      return builder.build();
    }
    private void eachAttribute(JsonReader in, String attributeName, ImmutableIdsParam.Builder builder) throws IOException {
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("ids".equals(attributeName)) {
          readInIds(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }
    /**
     * Accepts an array of strings, a JSON null or a bare string. "ids": ["a","b"] gives [a, b],
     * "ids": "a" gives [a], and null adds nothing. A null inside the array makes nextString throw
     * IllegalStateException.
     */
    private void readInIds(JsonReader in, ImmutableIdsParam.Builder builder) throws IOException {
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            builder.addIds(in.nextString());
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          builder.addIds(in.nextString());
        }
    }
    /**
     * Always writes ids as an array, so "ids": "a" read in is written back as "ids": ["a"], and an
     * empty list as "ids": [].
     */
    private void writeIdsParam(JsonWriter out, IdsParam instance) throws IOException {
      out.beginObject();
      List<String> idsValue = instance.ids();
      out.name("ids");
      out.beginArray();
      for (String item : idsValue) {
        out.value(item);
      }
      out.endArray();
      out.endObject();
    }
    @Override
    public IdsParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readIdsParam(in);
    }
    @Override
    public void write(JsonWriter out, IdsParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeIdsParam(out, instance);
      }
    }
  }
  /**
   * Adapter for UpdatePushTokenParam. Its four string fields are read with no null handling, so a
   * JSON null value makes nextString throw IllegalStateException.
   */
  private static class UpdatePushTokenParamTypeAdapter extends TypeAdapter<UpdatePushTokenParam> {
    UpdatePushTokenParamTypeAdapter(Gson gson) {
    }
    static boolean adapts(TypeToken<?> type) {
      return UpdatePushTokenParam.class == type.getRawType()
          || ImmutableUpdatePushTokenParam.class == type.getRawType();
    }
    private UpdatePushTokenParam readUpdatePushTokenParam(
        JsonReader in) throws IOException {
      ImmutableUpdatePushTokenParam.Builder builder = ImmutableUpdatePushTokenParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        eachAttribute(in, name, builder);
      }
      in.endObject();
      return builder.build();
    }
    /**
     * Both device_type and device_id begin with 'd', so this case tries each in turn before
     * falling through to skipValue.
     */
    private void eachAttribute(JsonReader in, String attributeName, ImmutableUpdatePushTokenParam.Builder builder) throws IOException {
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("device_type".equals(attributeName)) {
          readInDevice_type(in, builder);
          return;
        }
        if ("device_id".equals(attributeName)) {
          readInDevice_id(in, builder);
          return;
        }
        break;
      case 't':
        if ("token".equals(attributeName)) {
          readInToken(in, builder);
          return;
        }
        break;
      case 'p':
        if ("push_type".equals(attributeName)) {
          readInPush_type(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }
    private void readInDevice_type(JsonReader in, ImmutableUpdatePushTokenParam.Builder builder) throws IOException {
      builder.device_type(in.nextString());
    }
    private void readInToken(JsonReader in, ImmutableUpdatePushTokenParam.Builder builder) throws IOException {
      builder.token(in.nextString());
    }
    private void readInPush_type(JsonReader in, ImmutableUpdatePushTokenParam.Builder builder) throws IOException {
      builder.push_type(in.nextString());
    }
    private void readInDevice_id(JsonReader in, ImmutableUpdatePushTokenParam.Builder builder) throws IOException {
      builder.device_id(in.nextString());
    }
    /**
     * Writes device_type, token, push_type and device_id in that order, always including each
     * name.
     */
    private void writeUpdatePushTokenParam(JsonWriter out, UpdatePushTokenParam instance) throws IOException {
      out.beginObject();
      String device_typeValue = instance.device_type();
      out.name("device_type");
      out.value(device_typeValue);
      String tokenValue = instance.token();
      out.name("token");
      out.value(tokenValue);
      String push_typeValue = instance.push_type();
      out.name("push_type");
      out.value(push_typeValue);
      String device_idValue = instance.device_id();
      out.name("device_id");
      out.value(device_idValue);
      out.endObject();
    }
    @Override
    public UpdatePushTokenParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readUpdatePushTokenParam(in);
    }
    @Override
    public void write(JsonWriter out, UpdatePushTokenParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeUpdatePushTokenParam(out, instance);
      }
    }
  }
}
