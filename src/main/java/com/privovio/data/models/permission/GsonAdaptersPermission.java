/*
 * Converts thirteen permission, holiday and schedule value types to and from JSON for Gson, each
 * through a nested TypeAdapter that also accepts the matching Immutable class. Gson calls create
 * with a requested type, and the first adapter whose adapts test matches the raw type is returned.
 * Reading peels off a JSON null, then opens the object and hands each property to eachAttribute,
 * which routes it to a readIn method that fills a fresh builder; build() yields the value once the
 * object closes. Writing emits properties in a fixed order, and optional ones are left out unless
 * the writer serializes nulls. Adapters keep no state besides final delegate adapters fetched from
 * Gson in their constructors, which handle nested types and lists.
 */
package com.privovio.data.models.permission;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The factory itself has no fields, so one instance can serve any number of Gson instances; each
 * adapter it returns is built fresh against the Gson passed to create.
 */
@SuppressWarnings({ "generated", "unchecked" })
public final class GsonAdaptersPermission implements TypeAdapterFactory {
  // Each adapts test compares against its own pair of classes, and no two pairs share a class, so
  // at most one test can match and the order of the checks does not change the result. A null
  // return tells Gson to ask its next factory; for example, List<Permission> has raw type List, so
  // this method returns null for it, and Gson's own list adapter later asks again for Permission
  // and receives PermissionTypeAdapter.
  @Override
  @SuppressWarnings("unchecked") // safe unchecked; we return the adapter only when types match
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The cast is sound because adapts has just confirmed that the requested raw type is the one
    // this adapter reads and writes.
    if (UpdatePermissionGroupOfWorkerParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new UpdatePermissionGroupOfWorkerParamTypeAdapter(gson);
    if (AddOrUpdateUserTimezoneParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AddOrUpdateUserTimezoneParamTypeAdapter(gson);
    if (AddOrUpdateHolidayTimezoneParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AddOrUpdateHolidayTimezoneParamTypeAdapter(gson);
    if (PermissionTypeAdapter.adapts(type)) return (TypeAdapter<T>) new PermissionTypeAdapter(gson);
    if (AddOrUpdateMultiPermissionGroupParamsTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AddOrUpdateMultiPermissionGroupParamsTypeAdapter(gson);
    if (PermissionGroupUsersParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new PermissionGroupUsersParamTypeAdapter(gson);
    if (DoorPolicyParamsTypeAdapter.adapts(type)) return (TypeAdapter<T>) new DoorPolicyParamsTypeAdapter(gson);
    if (PermissionGroupItemParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new PermissionGroupItemParamTypeAdapter(gson);
    if (AddOrUpdateHolidayGroupParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AddOrUpdateHolidayGroupParamTypeAdapter(gson);
    if (PermissionGroupUserParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new PermissionGroupUserParamTypeAdapter(gson);
    if (CustomizedHolidayParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CustomizedHolidayParamTypeAdapter(gson);
    if (WeekScheduleParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new WeekScheduleParamTypeAdapter(gson);
    if (AddOrUpdatePermissionGroupParamTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AddOrUpdatePermissionGroupParamTypeAdapter(gson);
    return null;
  }

  @Override
  public String toString() {
    // Lists the same thirteen types in the same order as create, so adding a type means updating
    // both places.
    return "GsonAdaptersPermission(UpdatePermissionGroupOfWorkerParam, AddOrUpdateUserTimezoneParam, AddOrUpdateHolidayTimezoneParam, Permission, AddOrUpdateMultiPermissionGroupParams, PermissionGroupUsersParam, DoorPolicyParams, PermissionGroupItemParam, AddOrUpdateHolidayGroupParam, PermissionGroupUserParam, CustomizedHolidayParam, WeekScheduleParam, AddOrUpdatePermissionGroupParam)";
  }

  // Handles a list of permission group strings plus an optional site_id string; no nested objects
  // are involved, so no delegate adapters are needed.
  private static class UpdatePermissionGroupOfWorkerParamTypeAdapter extends TypeAdapter<UpdatePermissionGroupOfWorkerParam> {

    /**
     * The Gson argument is unused because every property here is read and written directly as
     * strings.
     */
    UpdatePermissionGroupOfWorkerParamTypeAdapter(Gson gson) {
    }

    /**
     * Uses exact identity on the raw class, so any type parameters are ignored, and a subclass
     * other than the Immutable class does not match and falls through to other factories.
     */
    static boolean adapts(TypeToken<?> type) {
      return UpdatePermissionGroupOfWorkerParam.class == type.getRawType() || ImmutableUpdatePermissionGroupOfWorkerParam.class == type.getRawType();
    }

    /**
     * A null value becomes a JSON null, so a parent that holds no such object still produces valid
     * JSON at that position.
     */
    @Override
    public void write(JsonWriter out, UpdatePermissionGroupOfWorkerParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeUpdatePermissionGroupOfWorkerParam(out, value);
    }

    /**
     * The null token must be consumed before returning; if it were left, the parent's next hasNext
     * or nextName would find an unread value and fail.
     */
    @Override
    public UpdatePermissionGroupOfWorkerParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readUpdatePermissionGroupOfWorkerParam(in);
    }

    /**
     * Each call consumes exactly one name and its value. Switching on the first character narrows
     * the candidate names before the exact equals check. An unrecognised name such as "extra"
     * breaks out of the switch and its value is skipped. An empty property name makes charAt(0)
     * throw StringIndexOutOfBoundsException before any dispatch happens.
     */
    private void eachAttribute(JsonReader in, ImmutableUpdatePermissionGroupOfWorkerParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'p':
        if ("permission_groups".equals(attributeName)) {
          readInPermission_groups(in, builder);
          return;
        }
        break;
      case 's':
        if ("site_id".equals(attributeName)) {
          readInSite_id(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      // skipValue consumes the whole value, including nested arrays and objects; without it the
      // next nextName would land on a value token and throw.
      in.skipValue();
    }

    /**
     * Properties may appear in any order, since each one is dispatched by name. beginObject throws
     * IllegalStateException if the token is not an object, for example a bare string. endObject
     * runs only after hasNext reports that the object is exhausted.
     */
    private UpdatePermissionGroupOfWorkerParam readUpdatePermissionGroupOfWorkerParam(JsonReader in) throws IOException {
      ImmutableUpdatePermissionGroupOfWorkerParam.Builder builder = ImmutableUpdatePermissionGroupOfWorkerParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Accepts three shapes: an array, whose string elements are appended in order; null, which
     * adds nothing; or a single scalar, which is appended as a one-element list. For example, "g1"
     * yields [g1], and ["g1","g2"] yields two entries. nextString also returns numbers as text, so
     * 7 becomes "7". A repeated key appends its elements again after the earlier ones.
     */
    private void readInPermission_groups(JsonReader in, ImmutableUpdatePermissionGroupOfWorkerParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addPermission_groups(in.nextString());
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addPermission_groups(in.nextString());
      }
    }

    /**
     * A JSON null returns without touching the builder, so an explicit null and a missing property
     * leave the builder in the same state.
     */
    private void readInSite_id(JsonReader in, ImmutableUpdatePermissionGroupOfWorkerParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String site_idValue = in.nextString();
      builder.site_id(site_idValue);
    }

    /**
     * permission_groups is written with no null check, and an empty list comes out as
     * "permission_groups":[]. site_id follows it only when it is present or nulls are serialized.
     */
    private void writeUpdatePermissionGroupOfWorkerParam(JsonWriter out, UpdatePermissionGroupOfWorkerParam instance) throws IOException {
      out.beginObject(); // open
      out.name("permission_groups");
      out.beginArray();
      for (String str : instance.permission_groups()) {
        out.value(str);
      }
      out.endArray();
      String site_idValue = instance.site_id();
      if (site_idValue != null) {
        out.name("site_id");
        out.value(site_idValue);
      } else {
        // With serializeNulls off, both the name and the value are omitted, giving for example
        // {"permission_groups":["a"]}. With it on, the output instead ends in ,"site_id":null.
        if (out.getSerializeNulls()) {
          out.name("site_id");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  // Reads and writes a name plus week_schedule, which is a JSON object mapping string keys to
  // arrays of DaySchedule.
  private static class AddOrUpdateUserTimezoneParamTypeAdapter extends TypeAdapter<AddOrUpdateUserTimezoneParam> {
    /**
     * This one delegate serves every map value in both directions; it is resolved once in the
     * constructor rather than once per entry.
     */
    private final TypeAdapter<List<DaySchedule>> week_scheduleSecondaryTypeAdapter;
    public final List<DaySchedule> week_scheduleSecondaryTypeSample = null;

    AddOrUpdateUserTimezoneParamTypeAdapter(Gson gson) {
      // getParameterized builds the List<DaySchedule> type, so Gson supplies a collection adapter
      // that reads each element through its DaySchedule adapter. The cast is needed because
      // getAdapter with a built token returns a wildcard-typed adapter.
      this.week_scheduleSecondaryTypeAdapter = (TypeAdapter<List<DaySchedule>>) gson.getAdapter(TypeToken.getParameterized(List.class, DaySchedule.class));
    }

    static boolean adapts(TypeToken<?> type) {
      return AddOrUpdateUserTimezoneParam.class == type.getRawType() || ImmutableAddOrUpdateUserTimezoneParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, AddOrUpdateUserTimezoneParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeAddOrUpdateUserTimezoneParam(out, value);
    }

    @Override
    public AddOrUpdateUserTimezoneParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddOrUpdateUserTimezoneParam(in);
    }

    /**
     * Only "name" and "week_schedule" are recognised; every other property, whatever its first
     * letter, reaches skipValue.
     */
    private void eachAttribute(JsonReader in, ImmutableAddOrUpdateUserTimezoneParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 'w':
        if ("week_schedule".equals(attributeName)) {
          readInWeek_schedule(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private AddOrUpdateUserTimezoneParam readAddOrUpdateUserTimezoneParam(JsonReader in) throws IOException {
      ImmutableAddOrUpdateUserTimezoneParam.Builder builder = ImmutableAddOrUpdateUserTimezoneParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * There is no null check, so a JSON null for name makes nextString throw
     * IllegalStateException; a numeric name such as 5 is kept as the text "5".
     */
    private void readInName(JsonReader in, ImmutableAddOrUpdateUserTimezoneParam.Builder builder) throws IOException {
      String nameValue = in.nextString();
      builder.name(nameValue);
    }

    /**
     * Each property of the JSON object becomes one map entry. For example, {"mon":[d1],"tue":[]}
     * puts two entries, and tue maps to an empty list. A null leaves the map unset, and an array
     * or string here makes beginObject throw.
     */
    private void readInWeek_schedule(JsonReader in, ImmutableAddOrUpdateUserTimezoneParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      in.beginObject();
      while (in.hasNext()) {
        // Java evaluates arguments left to right, so nextName consumes the key before the delegate
        // reads the value that follows it; swapping the two reads would break this.
        builder.putWeek_schedule(in.nextName(), week_scheduleSecondaryTypeAdapter.read(in));
      }
      in.endObject();
    }

    /**
     * name is written with no null check, and week_schedule is always emitted as an object, {}
     * when the map is empty. Entries follow the map's own iteration order.
     */
    private void writeAddOrUpdateUserTimezoneParam(JsonWriter out, AddOrUpdateUserTimezoneParam instance) throws IOException {
      out.beginObject(); // open
      String nameValue = instance.name();
      out.name("name");
      out.value(nameValue);
      Map<String, List<DaySchedule>> value = instance.week_schedule();
      out.name("week_schedule");
      out.beginObject();
      for (Map.Entry<String, List<DaySchedule>> item : value.entrySet()) {
        out.name(item.getKey());
        List<DaySchedule> week_scheduleValue = item.getValue();
        // The delegate writes the whole list for this key, JSON null included if the list is null.
        week_scheduleSecondaryTypeAdapter.write(out, week_scheduleValue);
      }
      out.endObject();
      out.endObject();
    }
  }

  // Reads and writes a name and a day_schedule list of DaySchedule objects.
  private static class AddOrUpdateHolidayTimezoneParamTypeAdapter extends TypeAdapter<AddOrUpdateHolidayTimezoneParam> {
    private final TypeAdapter<DaySchedule> day_scheduleTypeAdapter;
    public final DaySchedule day_scheduleTypeSample = null;

    AddOrUpdateHolidayTimezoneParamTypeAdapter(Gson gson) {
      // The delegate here is for a single DaySchedule; the list wrapping is done by hand in
      // readInDay_schedule and in the writer.
      this.day_scheduleTypeAdapter = gson.getAdapter(DaySchedule.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return AddOrUpdateHolidayTimezoneParam.class == type.getRawType() || ImmutableAddOrUpdateHolidayTimezoneParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, AddOrUpdateHolidayTimezoneParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeAddOrUpdateHolidayTimezoneParam(out, value);
    }

    @Override
    public AddOrUpdateHolidayTimezoneParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddOrUpdateHolidayTimezoneParam(in);
    }

    /**
     * Dispatches "day_schedule" under 'd' and "name" under 'n'; all other properties are skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableAddOrUpdateHolidayTimezoneParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("day_schedule".equals(attributeName)) {
          readInDay_schedule(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private AddOrUpdateHolidayTimezoneParam readAddOrUpdateHolidayTimezoneParam(JsonReader in) throws IOException {
      ImmutableAddOrUpdateHolidayTimezoneParam.Builder builder = ImmutableAddOrUpdateHolidayTimezoneParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * An array adds each element through the delegate, and null adds nothing. Any other token,
     * such as a lone object {"day_schedule":{...}}, is read as a single DaySchedule and stored as
     * a one-element list.
     */
    private void readInDay_schedule(JsonReader in, ImmutableAddOrUpdateHolidayTimezoneParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addDay_schedule(day_scheduleTypeAdapter.read(in));
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addDay_schedule(day_scheduleTypeAdapter.read(in));
      }
    }

    /**
     * A JSON null here throws in nextString, because name has no null branch.
     */
    private void readInName(JsonReader in, ImmutableAddOrUpdateHolidayTimezoneParam.Builder builder) throws IOException {
      String nameValue = in.nextString();
      builder.name(nameValue);
    }

    /**
     * name and the day_schedule array are both written unconditionally; each element is written by
     * the delegate, and an empty list yields [].
     */
    private void writeAddOrUpdateHolidayTimezoneParam(JsonWriter out, AddOrUpdateHolidayTimezoneParam instance) throws IOException {
      out.beginObject(); // open
      String nameValue = instance.name();
      out.name("name");
      out.value(nameValue);
      out.name("day_schedule");
      out.beginArray();
      for (DaySchedule item : instance.day_schedule()) {
        day_scheduleTypeAdapter.write(out, item);
      }
      out.endArray();
      out.endObject();
    }
  }

  // Handles a flat object with an id and a name, both plain strings.
  private static class PermissionTypeAdapter extends TypeAdapter<Permission> {

    /**
     * No delegate adapters are needed, since both properties are strings.
     */
    PermissionTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return Permission.class == type.getRawType() || ImmutablePermission.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, Permission value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writePermission(out, value);
    }

    @Override
    public Permission read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readPermission(in);
    }

    /**
     * Properties other than "id" and "name" are skipped.
     */
    private void eachAttribute(JsonReader in, ImmutablePermission.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    /**
     * A JSON object such as {"id":"p1","name":"Read","x":1} yields id p1 and name Read, and x is
     * skipped.
     */
    private Permission readPermission(JsonReader in) throws IOException {
      ImmutablePermission.Builder builder = ImmutablePermission.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * A JSON null throws IllegalStateException here, while a number such as 12 is stored as "12".
     */
    private void readInId(JsonReader in, ImmutablePermission.Builder builder) throws IOException {
      String idValue = in.nextString();
      builder.id(idValue);
    }

    /**
     * Follows the same rule as readInId: numbers are turned into text and a JSON null throws.
     */
    private void readInName(JsonReader in, ImmutablePermission.Builder builder) throws IOException {
      String nameValue = in.nextString();
      builder.name(nameValue);
    }

    /**
     * Both properties are written in the fixed order id, then name, whatever their values.
     */
    private void writePermission(JsonWriter out, Permission instance) throws IOException {
      out.beginObject(); // open
      String idValue = instance.id();
      out.name("id");
      out.value(idValue);
      String nameValue = instance.name();
      out.name("name");
      out.value(nameValue);
      out.endObject();
    }
  }

  // Handles item_id and item_type strings plus three optional ArrayLists of
  // PermissionGroupItemParam for added, deleted and full item sets.
  private static class AddOrUpdateMultiPermissionGroupParamsTypeAdapter extends TypeAdapter<AddOrUpdateMultiPermissionGroupParams> {
    /**
     * Each list property keeps its own delegate reference, though all three are requested for the
     * same ArrayList<PermissionGroupItemParam> type.
     */
    private final TypeAdapter<ArrayList<PermissionGroupItemParam>> permission_item_addTypeAdapter;
    public final ArrayList<PermissionGroupItemParam> permission_item_addTypeSample = null;
    private final TypeAdapter<ArrayList<PermissionGroupItemParam>> permission_item_deleteTypeAdapter;
    public final ArrayList<PermissionGroupItemParam> permission_item_deleteTypeSample = null;
    private final TypeAdapter<ArrayList<PermissionGroupItemParam>> permission_itemsTypeAdapter;
    public final ArrayList<PermissionGroupItemParam> permission_itemsTypeSample = null;

    AddOrUpdateMultiPermissionGroupParamsTypeAdapter(Gson gson) {
      // The parameterised ArrayList token makes Gson's collection adapter build an ArrayList and
      // read each element through whichever adapter Gson selects for PermissionGroupItemParam;
      // with this factory in place, that is PermissionGroupItemParamTypeAdapter.
      this.permission_item_addTypeAdapter = (TypeAdapter<ArrayList<PermissionGroupItemParam>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, PermissionGroupItemParam.class));
      this.permission_item_deleteTypeAdapter = (TypeAdapter<ArrayList<PermissionGroupItemParam>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, PermissionGroupItemParam.class));
      this.permission_itemsTypeAdapter = (TypeAdapter<ArrayList<PermissionGroupItemParam>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, PermissionGroupItemParam.class));
    }

    static boolean adapts(TypeToken<?> type) {
      return AddOrUpdateMultiPermissionGroupParams.class == type.getRawType() || ImmutableAddOrUpdateMultiPermissionGroupParams.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, AddOrUpdateMultiPermissionGroupParams value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeAddOrUpdateMultiPermissionGroupParams(out, value);
    }

    @Override
    public AddOrUpdateMultiPermissionGroupParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddOrUpdateMultiPermissionGroupParams(in);
    }

    /**
     * Under 'i' and 'p' several names share a first letter, so they are compared one after another
     * before the value falls back to skipValue.
     */
    private void eachAttribute(JsonReader in, ImmutableAddOrUpdateMultiPermissionGroupParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("item_id".equals(attributeName)) {
          readInItem_id(in, builder);
          return;
        }
        if ("item_type".equals(attributeName)) {
          readInItem_type(in, builder);
          return;
        }
        break;
      case 'p':
        if ("permission_item_add".equals(attributeName)) {
          readInPermission_item_add(in, builder);
          return;
        }
        if ("permission_item_delete".equals(attributeName)) {
          readInPermission_item_delete(in, builder);
          return;
        }
        if ("permission_items".equals(attributeName)) {
          readInPermission_items(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private AddOrUpdateMultiPermissionGroupParams readAddOrUpdateMultiPermissionGroupParams(JsonReader in) throws IOException {
      ImmutableAddOrUpdateMultiPermissionGroupParams.Builder builder = ImmutableAddOrUpdateMultiPermissionGroupParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * item_id and item_type have no null branch here, so a JSON null for either throws in
     * nextString.
     */
    private void readInItem_id(JsonReader in, ImmutableAddOrUpdateMultiPermissionGroupParams.Builder builder) throws IOException {
      String item_idValue = in.nextString();
      builder.item_id(item_idValue);
    }

    private void readInItem_type(JsonReader in, ImmutableAddOrUpdateMultiPermissionGroupParams.Builder builder) throws IOException {
      String item_typeValue = in.nextString();
      builder.item_type(item_typeValue);
    }

    /**
     * The delegate reads the entire array in one call and the builder receives it as a single
     * ArrayList. [] gives an empty list, while null leaves the property unset, so an empty list
     * and a missing one stay distinct.
     */
    private void readInPermission_item_add(JsonReader in, ImmutableAddOrUpdateMultiPermissionGroupParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      ArrayList<PermissionGroupItemParam> permission_item_addValue = permission_item_addTypeAdapter.read(in);
      builder.permission_item_add(permission_item_addValue);
    }

    private void readInPermission_item_delete(JsonReader in, ImmutableAddOrUpdateMultiPermissionGroupParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      ArrayList<PermissionGroupItemParam> permission_item_deleteValue = permission_item_deleteTypeAdapter.read(in);
      builder.permission_item_delete(permission_item_deleteValue);
    }

    private void readInPermission_items(JsonReader in, ImmutableAddOrUpdateMultiPermissionGroupParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      ArrayList<PermissionGroupItemParam> permission_itemsValue = permission_itemsTypeAdapter.read(in);
      builder.permission_items(permission_itemsValue);
    }

    /**
     * item_id and item_type are always written. Each of the three lists is written whole by its
     * delegate when present, or as an explicit null only when the writer serializes nulls.
     */
    private void writeAddOrUpdateMultiPermissionGroupParams(JsonWriter out, AddOrUpdateMultiPermissionGroupParams instance) throws IOException {
      out.beginObject(); // open
      String item_idValue = instance.item_id();
      out.name("item_id");
      out.value(item_idValue);
      String item_typeValue = instance.item_type();
      out.name("item_type");
      out.value(item_typeValue);
      ArrayList<PermissionGroupItemParam> permission_item_addValue = instance.permission_item_add();
      if (permission_item_addValue != null) {
        out.name("permission_item_add");
        permission_item_addTypeAdapter.write(out, permission_item_addValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("permission_item_add");
          out.nullValue();
        }
      }
      ArrayList<PermissionGroupItemParam> permission_item_deleteValue = instance.permission_item_delete();
      if (permission_item_deleteValue != null) {
        out.name("permission_item_delete");
        permission_item_deleteTypeAdapter.write(out, permission_item_deleteValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("permission_item_delete");
          out.nullValue();
        }
      }
      ArrayList<PermissionGroupItemParam> permission_itemsValue = instance.permission_items();
      if (permission_itemsValue != null) {
        out.name("permission_items");
        permission_itemsTypeAdapter.write(out, permission_itemsValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("permission_items");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  // Holds two optional ways to name users: a by_departments object and a by_workers list of
  // PermissionWorker.
  private static class PermissionGroupUsersParamTypeAdapter extends TypeAdapter<PermissionGroupUsersParam> {
    /**
     * These are delegates for the nested department object and for each single worker element; the
     * worker list itself is assembled in this adapter.
     */
    private final TypeAdapter<PermissionUsersByDepartment> by_departmentsTypeAdapter;
    public final PermissionUsersByDepartment by_departmentsTypeSample = null;
    private final TypeAdapter<PermissionWorker> by_workersTypeAdapter;
    public final PermissionWorker by_workersTypeSample = null;

    PermissionGroupUsersParamTypeAdapter(Gson gson) {
      this.by_departmentsTypeAdapter = gson.getAdapter(PermissionUsersByDepartment.class);
      this.by_workersTypeAdapter = gson.getAdapter(PermissionWorker.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return PermissionGroupUsersParam.class == type.getRawType() || ImmutablePermissionGroupUsersParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, PermissionGroupUsersParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writePermissionGroupUsersParam(out, value);
    }

    @Override
    public PermissionGroupUsersParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readPermissionGroupUsersParam(in);
    }

    /**
     * Both recognised names start with 'b', so they are told apart by the equals checks alone.
     */
    private void eachAttribute(JsonReader in, ImmutablePermissionGroupUsersParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'b':
        if ("by_departments".equals(attributeName)) {
          readInBy_departments(in, builder);
          return;
        }
        if ("by_workers".equals(attributeName)) {
          readInBy_workers(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private PermissionGroupUsersParam readPermissionGroupUsersParam(JsonReader in) throws IOException {
      ImmutablePermissionGroupUsersParam.Builder builder = ImmutablePermissionGroupUsersParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * A null leaves by_departments unset; otherwise the whole nested object is read by the
     * delegate.
     */
    private void readInBy_departments(JsonReader in, ImmutablePermissionGroupUsersParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      PermissionUsersByDepartment by_departmentsValue = by_departmentsTypeAdapter.read(in);
      builder.by_departments(by_departmentsValue);
    }

    /**
     * [] leaves empty at true, so the empty-list call runs and the property counts as present with
     * no workers. [w1,w2] adds two workers and skips that call. A lone object is added as a single
     * worker. A top-level null returns early, so by_workers stays unset.
     */
    private void readInBy_workers(JsonReader in, ImmutablePermissionGroupUsersParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      boolean empty = true;
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addBy_workers(by_workersTypeAdapter.read(in));
          empty = false;
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addBy_workers(by_workersTypeAdapter.read(in));
        empty = false;
      }
      // mark the list as present even when no element was read
      if (empty) {
        builder.addAllBy_workers(Collections.emptyList());
      }
    }

    /**
     * Unlike some of the list properties elsewhere in this file, by_workers is null-checked, so a
     * missing list is omitted or written as null instead of as [].
     */
    private void writePermissionGroupUsersParam(JsonWriter out, PermissionGroupUsersParam instance) throws IOException {
      out.beginObject(); // open
      PermissionUsersByDepartment by_departmentsValue = instance.by_departments();
      if (by_departmentsValue != null) {
        out.name("by_departments");
        by_departmentsTypeAdapter.write(out, by_departmentsValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("by_departments");
          out.nullValue();
        }
      }
      List<PermissionWorker> by_workersValue = instance.by_workers();
      if (by_workersValue != null) {
        out.name("by_workers");
        out.beginArray();
        for (PermissionWorker item : by_workersValue) {
          by_workersTypeAdapter.write(out, item);
        }
        out.endArray();
      } else {
        if (out.getSerializeNulls()) {
          out.name("by_workers");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  // Handles a required-by-type boolean enable_first_person_in plus optional schedule_id and status
  // strings.
  private static class DoorPolicyParamsTypeAdapter extends TypeAdapter<DoorPolicyParams> {

    DoorPolicyParamsTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return DoorPolicyParams.class == type.getRawType() || ImmutableDoorPolicyParams.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, DoorPolicyParams value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeDoorPolicyParams(out, value);
    }

    @Override
    public DoorPolicyParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readDoorPolicyParams(in);
    }

    /**
     * Dispatches 'e' to the boolean and 's' to either "schedule_id" or "status".
     */
    private void eachAttribute(JsonReader in, ImmutableDoorPolicyParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'e':
        if ("enable_first_person_in".equals(attributeName)) {
          readInEnable_first_person_in(in, builder);
          return;
        }
        break;
      case 's':
        if ("schedule_id".equals(attributeName)) {
          readInSchedule_id(in, builder);
          return;
        }
        if ("status".equals(attributeName)) {
          readInStatus(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private DoorPolicyParams readDoorPolicyParams(JsonReader in) throws IOException {
      ImmutableDoorPolicyParams.Builder builder = ImmutableDoorPolicyParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * nextBoolean accepts only a JSON true or false token; the string "true" or a null throws
     * IllegalStateException. If the property is absent, the builder is never given a value.
     */
    private void readInEnable_first_person_in(JsonReader in, ImmutableDoorPolicyParams.Builder builder) throws IOException {
      boolean enable_first_person_inValue = in.nextBoolean();
      builder.enable_first_person_in(enable_first_person_inValue);
    }

    /**
     * A JSON null is consumed and the builder is left unset, keeping schedule_id optional.
     */
    private void readInSchedule_id(JsonReader in, ImmutableDoorPolicyParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String schedule_idValue = in.nextString();
      builder.schedule_id(schedule_idValue);
    }

    private void readInStatus(JsonReader in, ImmutableDoorPolicyParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String statusValue = in.nextString();
      builder.status(statusValue);
    }

    /**
     * The primitive boolean is always written; the two strings follow under the usual null rules.
     */
    private void writeDoorPolicyParams(JsonWriter out, DoorPolicyParams instance) throws IOException {
      out.beginObject(); // open
      boolean enable_first_person_inValue = instance.enable_first_person_in();
      out.name("enable_first_person_in");
      out.value(enable_first_person_inValue);
      String schedule_idValue = instance.schedule_id();
      if (schedule_idValue != null) {
        out.name("schedule_id");
        out.value(schedule_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("schedule_id");
          out.nullValue();
        }
      }
      String statusValue = instance.status();
      if (statusValue != null) {
        out.name("status");
        out.value(statusValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("status");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  // Handles item_type plus four optional strings naming the item, its group, the permission and a
  // resource action.
  private static class PermissionGroupItemParamTypeAdapter extends TypeAdapter<PermissionGroupItemParam> {

    PermissionGroupItemParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return PermissionGroupItemParam.class == type.getRawType() || ImmutablePermissionGroupItemParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, PermissionGroupItemParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writePermissionGroupItemParam(out, value);
    }

    @Override
    public PermissionGroupItemParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readPermissionGroupItemParam(in);
    }

    /**
     * The checks for 'i' and 'p' each try two names in turn; 'r' has only resource_action_name.
     */
    private void eachAttribute(JsonReader in, ImmutablePermissionGroupItemParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("item_type".equals(attributeName)) {
          readInItem_type(in, builder);
          return;
        }
        if ("item_id".equals(attributeName)) {
          readInItem_id(in, builder);
          return;
        }
        break;
      case 'p':
        if ("permission_group_id".equals(attributeName)) {
          readInPermission_group_id(in, builder);
          return;
        }
        if ("permission_name".equals(attributeName)) {
          readInPermission_name(in, builder);
          return;
        }
        break;
      case 'r':
        if ("resource_action_name".equals(attributeName)) {
          readInResource_action_name(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private PermissionGroupItemParam readPermissionGroupItemParam(JsonReader in) throws IOException {
      ImmutablePermissionGroupItemParam.Builder builder = ImmutablePermissionGroupItemParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * A JSON null consumes the token and leaves item_id unset.
     */
    private void readInItem_id(JsonReader in, ImmutablePermissionGroupItemParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String item_idValue = in.nextString();
      builder.item_id(item_idValue);
    }

    /**
     * item_type has no null branch, so a JSON null throws in nextString.
     */
    private void readInItem_type(JsonReader in, ImmutablePermissionGroupItemParam.Builder builder) throws IOException {
      String item_typeValue = in.nextString();
      builder.item_type(item_typeValue);
    }

    private void readInPermission_group_id(JsonReader in, ImmutablePermissionGroupItemParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String permission_group_idValue = in.nextString();
      builder.permission_group_id(permission_group_idValue);
    }

    private void readInPermission_name(JsonReader in, ImmutablePermissionGroupItemParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String permission_nameValue = in.nextString();
      builder.permission_name(permission_nameValue);
    }

    private void readInResource_action_name(JsonReader in, ImmutablePermissionGroupItemParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String resource_action_nameValue = in.nextString();
      builder.resource_action_name(resource_action_nameValue);
    }

    /**
     * Writes item_type, item_id, permission_group_id, resource_action_name, then permission_name.
     * This differs from the order in which eachAttribute checks names, which is harmless because
     * reading does not depend on order.
     */
    private void writePermissionGroupItemParam(JsonWriter out, PermissionGroupItemParam instance) throws IOException {
      out.beginObject(); // open
      String item_typeValue = instance.item_type();
      out.name("item_type");
      out.value(item_typeValue);
      String item_idValue = instance.item_id();
      if (item_idValue != null) {
        out.name("item_id");
        out.value(item_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("item_id");
          out.nullValue();
        }
      }
      String permission_group_idValue = instance.permission_group_id();
      if (permission_group_idValue != null) {
        out.name("permission_group_id");
        out.value(permission_group_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("permission_group_id");
          out.nullValue();
        }
      }
      String resource_action_nameValue = instance.resource_action_name();
      if (resource_action_nameValue != null) {
        out.name("resource_action_name");
        out.value(resource_action_nameValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("resource_action_name");
          out.nullValue();
        }
      }
      String permission_nameValue = instance.permission_name();
      if (permission_nameValue != null) {
        out.name("permission_name");
        out.value(permission_nameValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("permission_name");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  // Handles a holiday group: name, optional site, description, company and calendar ids, a
  // customized_holidays list of Holiday objects, and a holidays list of strings.
  private static class AddOrUpdateHolidayGroupParamTypeAdapter extends TypeAdapter<AddOrUpdateHolidayGroupParam> {
    private final TypeAdapter<Holiday> customized_holidaysTypeAdapter;
    public final Holiday customized_holidaysTypeSample = null;

    AddOrUpdateHolidayGroupParamTypeAdapter(Gson gson) {
      // The element type is Holiday, not CustomizedHolidayParam, so customized_holidays elements
      // go through whatever adapter Gson has for Holiday rather than through
      // CustomizedHolidayParamTypeAdapter.
      this.customized_holidaysTypeAdapter = gson.getAdapter(Holiday.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return AddOrUpdateHolidayGroupParam.class == type.getRawType() || ImmutableAddOrUpdateHolidayGroupParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, AddOrUpdateHolidayGroupParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeAddOrUpdateHolidayGroupParam(out, value);
    }

    @Override
    public AddOrUpdateHolidayGroupParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddOrUpdateHolidayGroupParam(in);
    }

    private void eachAttribute(JsonReader in, ImmutableAddOrUpdateHolidayGroupParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Three names share 'c', so they are compared in turn; the other letters each map to a
      // single name.
      switch (attributeName.charAt(0)) {
      case 'c':
        if ("company_id".equals(attributeName)) {
          readInCompany_id(in, builder);
          return;
        }
        if ("calendar_id".equals(attributeName)) {
          readInCalendar_id(in, builder);
          return;
        }
        if ("customized_holidays".equals(attributeName)) {
          readInCustomized_holidays(in, builder);
          return;
        }
        break;
      case 'd':
        if ("description".equals(attributeName)) {
          readInDescription(in, builder);
          return;
        }
        break;
      case 'h':
        if ("holidays".equals(attributeName)) {
          readInHolidays(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 's':
        if ("site_id".equals(attributeName)) {
          readInSite_id(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private AddOrUpdateHolidayGroupParam readAddOrUpdateHolidayGroupParam(JsonReader in) throws IOException {
      ImmutableAddOrUpdateHolidayGroupParam.Builder builder = ImmutableAddOrUpdateHolidayGroupParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void readInCompany_id(JsonReader in, ImmutableAddOrUpdateHolidayGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String company_idValue = in.nextString();
      builder.company_id(company_idValue);
    }

    private void readInCalendar_id(JsonReader in, ImmutableAddOrUpdateHolidayGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String calendar_idValue = in.nextString();
      builder.calendar_id(calendar_idValue);
    }

    /**
     * [] marks the list present but empty, a lone object becomes one Holiday, and null leaves the
     * list unset. Each element goes through the Holiday delegate.
     */
    private void readInCustomized_holidays(JsonReader in, ImmutableAddOrUpdateHolidayGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      boolean empty = true;
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addCustomized_holidays(customized_holidaysTypeAdapter.read(in));
          empty = false;
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addCustomized_holidays(customized_holidaysTypeAdapter.read(in));
        empty = false;
      }
      // mark the list as present even when no element was read
      if (empty) {
        builder.addAllCustomized_holidays(Collections.emptyList());
      }
    }

    private void readInDescription(JsonReader in, ImmutableAddOrUpdateHolidayGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String descriptionValue = in.nextString();
      builder.description(descriptionValue);
    }

    /**
     * Takes the same three shapes for plain strings: ["a","b"] adds two, "a" adds one, and 3 adds
     * "3".
     */
    private void readInHolidays(JsonReader in, ImmutableAddOrUpdateHolidayGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      boolean empty = true;
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addHolidays(in.nextString());
          empty = false;
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addHolidays(in.nextString());
        empty = false;
      }
      // mark the list as present even when no element was read
      if (empty) {
        builder.addAllHolidays(Collections.emptyList());
      }
    }

    /**
     * name has no null branch here, unlike the optional ids around it.
     */
    private void readInName(JsonReader in, ImmutableAddOrUpdateHolidayGroupParam.Builder builder) throws IOException {
      String nameValue = in.nextString();
      builder.name(nameValue);
    }

    private void readInSite_id(JsonReader in, ImmutableAddOrUpdateHolidayGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String site_idValue = in.nextString();
      builder.site_id(site_idValue);
    }

    /**
     * name is always written. The remaining properties are written only if present or when nulls
     * are serialized, in the order site_id, description, company_id, calendar_id,
     * customized_holidays, holidays.
     */
    private void writeAddOrUpdateHolidayGroupParam(JsonWriter out, AddOrUpdateHolidayGroupParam instance) throws IOException {
      out.beginObject(); // open
      String nameValue = instance.name();
      out.name("name");
      out.value(nameValue);
      String site_idValue = instance.site_id();
      if (site_idValue != null) {
        out.name("site_id");
        out.value(site_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("site_id");
          out.nullValue();
        }
      }
      String descriptionValue = instance.description();
      if (descriptionValue != null) {
        out.name("description");
        out.value(descriptionValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("description");
          out.nullValue();
        }
      }
      String company_idValue = instance.company_id();
      if (company_idValue != null) {
        out.name("company_id");
        out.value(company_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("company_id");
          out.nullValue();
        }
      }
      String calendar_idValue = instance.calendar_id();
      if (calendar_idValue != null) {
        out.name("calendar_id");
        out.value(calendar_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("calendar_id");
          out.nullValue();
        }
      }
      List<Holiday> customized_holidaysValue = instance.customized_holidays();
      if (customized_holidaysValue != null) {
        out.name("customized_holidays");
        out.beginArray();
        for (Holiday item : customized_holidaysValue) {
          customized_holidaysTypeAdapter.write(out, item);
        }
        out.endArray();
      } else {
        if (out.getSerializeNulls()) {
          out.name("customized_holidays");
          out.nullValue();
        }
      }
      List<String> holidaysValue = instance.holidays();
      if (holidaysValue != null) {
        out.name("holidays");
        out.beginArray();
        for (String str : holidaysValue) {
          out.value(str);
        }
        out.endArray();
      } else {
        if (out.getSerializeNulls()) {
          out.name("holidays");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  // Handles a user reference made of two strings, user_id and user_type.
  private static class PermissionGroupUserParamTypeAdapter extends TypeAdapter<PermissionGroupUserParam> {

    PermissionGroupUserParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return PermissionGroupUserParam.class == type.getRawType() || ImmutablePermissionGroupUserParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, PermissionGroupUserParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writePermissionGroupUserParam(out, value);
    }

    @Override
    public PermissionGroupUserParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readPermissionGroupUserParam(in);
    }

    /**
     * Both names start with 'u', so anything else is skipped straight away.
     */
    private void eachAttribute(JsonReader in, ImmutablePermissionGroupUserParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'u':
        if ("user_id".equals(attributeName)) {
          readInUser_id(in, builder);
          return;
        }
        if ("user_type".equals(attributeName)) {
          readInUser_type(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private PermissionGroupUserParam readPermissionGroupUserParam(JsonReader in) throws IOException {
      ImmutablePermissionGroupUserParam.Builder builder = ImmutablePermissionGroupUserParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Neither user field has a null branch, so a JSON null for either throws
     * IllegalStateException.
     */
    private void readInUser_id(JsonReader in, ImmutablePermissionGroupUserParam.Builder builder) throws IOException {
      String user_idValue = in.nextString();
      builder.user_id(user_idValue);
    }

    private void readInUser_type(JsonReader in, ImmutablePermissionGroupUserParam.Builder builder) throws IOException {
      String user_typeValue = in.nextString();
      builder.user_type(user_typeValue);
    }

    /**
     * Always emits exactly two properties, user_id then user_type.
     */
    private void writePermissionGroupUserParam(JsonWriter out, PermissionGroupUserParam instance) throws IOException {
      out.beginObject(); // open
      String user_idValue = instance.user_id();
      out.name("user_id");
      out.value(user_idValue);
      String user_typeValue = instance.user_type();
      out.name("user_type");
      out.value(user_typeValue);
      out.endObject();
    }
  }

  // Handles a holiday entry with optional id and description, a required name, start and end time
  // strings, and two int fields, repeat and system.
  private static class CustomizedHolidayParamTypeAdapter extends TypeAdapter<CustomizedHolidayParam> {

    CustomizedHolidayParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return CustomizedHolidayParam.class == type.getRawType() || ImmutableCustomizedHolidayParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, CustomizedHolidayParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeCustomizedHolidayParam(out, value);
    }

    @Override
    public CustomizedHolidayParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCustomizedHolidayParam(in);
    }

    /**
     * 's' covers both "start_time" and "system", and each of the other letters covers one name.
     */
    private void eachAttribute(JsonReader in, ImmutableCustomizedHolidayParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("description".equals(attributeName)) {
          readInDescription(in, builder);
          return;
        }
        break;
      case 'e':
        if ("end_time".equals(attributeName)) {
          readInEnd_time(in, builder);
          return;
        }
        break;
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 'r':
        if ("repeat".equals(attributeName)) {
          readInRepeat(in, builder);
          return;
        }
        break;
      case 's':
        if ("start_time".equals(attributeName)) {
          readInStart_time(in, builder);
          return;
        }
        if ("system".equals(attributeName)) {
          readInSystem(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private CustomizedHolidayParam readCustomizedHolidayParam(JsonReader in) throws IOException {
      ImmutableCustomizedHolidayParam.Builder builder = ImmutableCustomizedHolidayParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * A null consumes the token and leaves description unset.
     */
    private void readInDescription(JsonReader in, ImmutableCustomizedHolidayParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String descriptionValue = in.nextString();
      builder.description(descriptionValue);
    }

    /**
     * Times are kept as raw strings with no parsing or format check; a JSON null throws.
     */
    private void readInEnd_time(JsonReader in, ImmutableCustomizedHolidayParam.Builder builder) throws IOException {
      String end_timeValue = in.nextString();
      builder.end_time(end_timeValue);
    }

    /**
     * A null consumes the token and leaves id unset.
     */
    private void readInId(JsonReader in, ImmutableCustomizedHolidayParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String idValue = in.nextString();
      builder.id(idValue);
    }

    private void readInName(JsonReader in, ImmutableCustomizedHolidayParam.Builder builder) throws IOException {
      String nameValue = in.nextString();
      builder.name(nameValue);
    }

    /**
     * nextInt accepts a JSON number or a numeric string: "3" and 3.0 both give 3, while 2.5 throws
     * NumberFormatException and null throws IllegalStateException.
     */
    private void readInRepeat(JsonReader in, ImmutableCustomizedHolidayParam.Builder builder) throws IOException {
      int repeatValue = in.nextInt();
      builder.repeat(repeatValue);
    }

    private void readInStart_time(JsonReader in, ImmutableCustomizedHolidayParam.Builder builder) throws IOException {
      String start_timeValue = in.nextString();
      builder.start_time(start_timeValue);
    }

    private void readInSystem(JsonReader in, ImmutableCustomizedHolidayParam.Builder builder) throws IOException {
      // system is read by the same nextInt rules as repeat.
      int systemValue = in.nextInt();
      builder.system(systemValue);
    }

    /**
     * Writes id, name, repeat, start_time, end_time, system, then description; only id and
     * description depend on the null rule.
     */
    private void writeCustomizedHolidayParam(JsonWriter out, CustomizedHolidayParam instance) throws IOException {
      out.beginObject(); // open
      String idValue = instance.id();
      if (idValue != null) {
        out.name("id");
        out.value(idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("id");
          out.nullValue();
        }
      }
      String nameValue = instance.name();
      out.name("name");
      out.value(nameValue);
      int repeatValue = instance.repeat();
      out.name("repeat");
      // The int is widened to long for JsonWriter.value, so it is written as a plain integer.
      out.value(repeatValue);
      String start_timeValue = instance.start_time();
      out.name("start_time");
      out.value(start_timeValue);
      String end_timeValue = instance.end_time();
      out.name("end_time");
      out.value(end_timeValue);
      int systemValue = instance.system();
      out.name("system");
      out.value(systemValue);
      String descriptionValue = instance.description();
      if (descriptionValue != null) {
        out.name("description");
        out.value(descriptionValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("description");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  // Handles a schedule with an id and a list of DaySchedule entries.
  private static class WeekScheduleParamTypeAdapter extends TypeAdapter<WeekScheduleParam> {
    private final TypeAdapter<DaySchedule> scheduleTypeAdapter;
    public final DaySchedule scheduleTypeSample = null;

    WeekScheduleParamTypeAdapter(Gson gson) {
      // The DaySchedule delegate is applied to each element; the array around the elements is
      // handled here.
      this.scheduleTypeAdapter = gson.getAdapter(DaySchedule.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return WeekScheduleParam.class == type.getRawType() || ImmutableWeekScheduleParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, WeekScheduleParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeWeekScheduleParam(out, value);
    }

    @Override
    public WeekScheduleParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readWeekScheduleParam(in);
    }

    private void eachAttribute(JsonReader in, ImmutableWeekScheduleParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(in, builder);
          return;
        }
        break;
      case 's':
        if ("schedule".equals(attributeName)) {
          readInSchedule(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private WeekScheduleParam readWeekScheduleParam(JsonReader in) throws IOException {
      ImmutableWeekScheduleParam.Builder builder = ImmutableWeekScheduleParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * A JSON null for id throws in nextString.
     */
    private void readInId(JsonReader in, ImmutableWeekScheduleParam.Builder builder) throws IOException {
      String idValue = in.nextString();
      builder.id(idValue);
    }

    /**
     * An array adds each element and null adds nothing. A single object is stored as a one-element
     * schedule.
     */
    private void readInSchedule(JsonReader in, ImmutableWeekScheduleParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addSchedule(scheduleTypeAdapter.read(in));
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addSchedule(scheduleTypeAdapter.read(in));
      }
    }

    /**
     * id and the schedule array are both written unconditionally, so an empty schedule appears as
     * [].
     */
    private void writeWeekScheduleParam(JsonWriter out, WeekScheduleParam instance) throws IOException {
      out.beginObject(); // open
      String idValue = instance.id();
      out.name("id");
      out.value(idValue);
      out.name("schedule");
      out.beginArray();
      for (DaySchedule item : instance.schedule()) {
        scheduleTypeAdapter.write(out, item);
      }
      out.endArray();
      out.endObject();
    }
  }

  // Handles the fullest request type in this factory: twelve optional properties, including nested
  // users, a list of items and a nullable Boolean flag.
  private static class AddOrUpdatePermissionGroupParamTypeAdapter extends TypeAdapter<AddOrUpdatePermissionGroupParam> {
    private final TypeAdapter<PermissionGroupUsersParam> permission_usersTypeAdapter;
    public final PermissionGroupUsersParam permission_usersTypeSample = null;
    private final TypeAdapter<PermissionGroupItemParam> permission_itemsTypeAdapter;
    public final PermissionGroupItemParam permission_itemsTypeSample = null;
    /**
     * The Boolean is boxed, so a missing activated flag stays null instead of defaulting to false.
     */
    private final TypeAdapter<Boolean> activatedTypeAdapter;
    public final Boolean activatedTypeSample = null;

    AddOrUpdatePermissionGroupParamTypeAdapter(Gson gson) {
      // Each delegate comes from Gson; for PermissionGroupUsersParam and PermissionGroupItemParam,
      // Gson returns this factory's own adapters when it picks this factory for those types.
      this.permission_usersTypeAdapter = gson.getAdapter(PermissionGroupUsersParam.class);
      this.permission_itemsTypeAdapter = gson.getAdapter(PermissionGroupItemParam.class);
      this.activatedTypeAdapter = gson.getAdapter(Boolean.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return AddOrUpdatePermissionGroupParam.class == type.getRawType() || ImmutableAddOrUpdatePermissionGroupParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, AddOrUpdatePermissionGroupParam value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      writeAddOrUpdatePermissionGroupParam(out, value);
    }

    @Override
    public AddOrUpdatePermissionGroupParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddOrUpdatePermissionGroupParam(in);
    }

    /**
     * Covers all twelve property names under seven first letters; 'p' and 'h' hold several names
     * each, compared in sequence.
     */
    private void eachAttribute(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("activated".equals(attributeName)) {
          readInActivated(in, builder);
          return;
        }
        break;
      case 'c':
        if ("company_id".equals(attributeName)) {
          readInCompany_id(in, builder);
          return;
        }
        break;
      case 'd':
        if ("description".equals(attributeName)) {
          readInDescription(in, builder);
          return;
        }
        break;
      case 'h':
        if ("holiday_group_id".equals(attributeName)) {
          readInHoliday_group_id(in, builder);
          return;
        }
        if ("holiday_timezone_id".equals(attributeName)) {
          readInHoliday_timezone_id(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 'p':
        if ("permission_type".equals(attributeName)) {
          readInPermission_type(in, builder);
          return;
        }
        if ("permission_users".equals(attributeName)) {
          readInPermission_users(in, builder);
          return;
        }
        if ("permission_items".equals(attributeName)) {
          readInPermission_items(in, builder);
          return;
        }
        break;
      case 's':
        if ("schedule_id".equals(attributeName)) {
          readInSchedule_id(in, builder);
          return;
        }
        if ("site_id".equals(attributeName)) {
          readInSite_id(in, builder);
          return;
        }
        break;
      case 'u':
        if ("user_timezone_id".equals(attributeName)) {
          readInUser_timezone_id(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private AddOrUpdatePermissionGroupParam readAddOrUpdatePermissionGroupParam(JsonReader in) throws IOException {
      ImmutableAddOrUpdatePermissionGroupParam.Builder builder = ImmutableAddOrUpdatePermissionGroupParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * With Gson's built-in Boolean adapter, true and false tokens are read directly and a string
     * goes through Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false.
     */
    private void readInActivated(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      Boolean activatedValue = activatedTypeAdapter.read(in);
      builder.activated(activatedValue);
    }

    private void readInCompany_id(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String company_idValue = in.nextString();
      builder.company_id(company_idValue);
    }

    private void readInDescription(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String descriptionValue = in.nextString();
      builder.description(descriptionValue);
    }

    private void readInHoliday_group_id(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String holiday_group_idValue = in.nextString();
      builder.holiday_group_id(holiday_group_idValue);
    }

    private void readInHoliday_timezone_id(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String holiday_timezone_idValue = in.nextString();
      builder.holiday_timezone_id(holiday_timezone_idValue);
    }

    /**
     * Unlike the other adapters, name is null-checked here, so a JSON null leaves it unset instead
     * of throwing.
     */
    private void readInName(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String nameValue = in.nextString();
      builder.name(nameValue);
    }

    private void readInPermission_type(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String permission_typeValue = in.nextString();
      builder.permission_type(permission_typeValue);
    }

    /**
     * The nested object is read whole by the delegate after the null check.
     */
    private void readInPermission_users(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      PermissionGroupUsersParam permission_usersValue = permission_usersTypeAdapter.read(in);
      builder.permission_users(permission_usersValue);
    }

    /**
     * [] marks an empty but present item list, [a,b] adds two items, and a lone object adds one.
     */
    private void readInPermission_items(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      boolean empty = true;
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addPermission_items(permission_itemsTypeAdapter.read(in));
          empty = false;
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addPermission_items(permission_itemsTypeAdapter.read(in));
        empty = false;
      }
      // mark the list as present even when no element was read
      if (empty) {
        builder.addAllPermission_items(Collections.emptyList());
      }
    }

    private void readInSchedule_id(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String schedule_idValue = in.nextString();
      builder.schedule_id(schedule_idValue);
    }

    private void readInSite_id(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String site_idValue = in.nextString();
      builder.site_id(site_idValue);
    }

    private void readInUser_timezone_id(JsonReader in, ImmutableAddOrUpdatePermissionGroupParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return;
      }
      String user_timezone_idValue = in.nextString();
      builder.user_timezone_id(user_timezone_idValue);
    }

    /**
     * Every property is conditional here, so a value with only name set writes {"name":"x"} when
     * nulls are not serialized.
     */
    private void writeAddOrUpdatePermissionGroupParam(JsonWriter out, AddOrUpdatePermissionGroupParam instance) throws IOException {
      out.beginObject(); // open
      String company_idValue = instance.company_id();
      if (company_idValue != null) {
        out.name("company_id");
        out.value(company_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("company_id");
          out.nullValue();
        }
      }
      String nameValue = instance.name();
      if (nameValue != null) {
        out.name("name");
        out.value(nameValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("name");
          out.nullValue();
        }
      }
      String permission_typeValue = instance.permission_type();
      if (permission_typeValue != null) {
        out.name("permission_type");
        out.value(permission_typeValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("permission_type");
          out.nullValue();
        }
      }
      String descriptionValue = instance.description();
      if (descriptionValue != null) {
        out.name("description");
        out.value(descriptionValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("description");
          out.nullValue();
        }
      }
      String holiday_group_idValue = instance.holiday_group_id();
      if (holiday_group_idValue != null) {
        out.name("holiday_group_id");
        out.value(holiday_group_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("holiday_group_id");
          out.nullValue();
        }
      }
      String user_timezone_idValue = instance.user_timezone_id();
      if (user_timezone_idValue != null) {
        out.name("user_timezone_id");
        out.value(user_timezone_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("user_timezone_id");
          out.nullValue();
        }
      }
      String holiday_timezone_idValue = instance.holiday_timezone_id();
      if (holiday_timezone_idValue != null) {
        out.name("holiday_timezone_id");
        out.value(holiday_timezone_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("holiday_timezone_id");
          out.nullValue();
        }
      }
      PermissionGroupUsersParam permission_usersValue = instance.permission_users();
      if (permission_usersValue != null) {
        out.name("permission_users");
        permission_usersTypeAdapter.write(out, permission_usersValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("permission_users");
          out.nullValue();
        }
      }
      List<PermissionGroupItemParam> permission_itemsValue = instance.permission_items();
      if (permission_itemsValue != null) {
        out.name("permission_items");
        out.beginArray();
        for (PermissionGroupItemParam item : permission_itemsValue) {
          permission_itemsTypeAdapter.write(out, item);
        }
        out.endArray();
      } else {
        if (out.getSerializeNulls()) {
          out.name("permission_items");
          out.nullValue();
        }
      }
      String schedule_idValue = instance.schedule_id();
      if (schedule_idValue != null) {
        out.name("schedule_id");
        out.value(schedule_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("schedule_id");
          out.nullValue();
        }
      }
      // activated false is non-null and is written as "activated":false; only a null Boolean takes
      // the omit-or-null branch.
      Boolean activatedValue = instance.activated();
      if (activatedValue != null) {
        out.name("activated");
        activatedTypeAdapter.write(out, activatedValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("activated");
          out.nullValue();
        }
      }
      String site_idValue = instance.site_id();
      if (site_idValue != null) {
        out.name("site_id");
        out.value(site_idValue);
      } else {
        if (out.getSerializeNulls()) {
          out.name("site_id");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }
}
