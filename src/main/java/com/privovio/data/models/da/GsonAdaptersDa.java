/*
 * Converts ten model types to and from JSON for Gson: a TypeAdapterFactory hands Gson a dedicated
 * TypeAdapter whenever the requested raw type is one of the interfaces or its Immutable
 * counterpart, and returns null otherwise so Gson keeps looking through its other factories. Each
 * adapter reads one JSON object key by key into the type's builder, picks a handler first by the
 * key's initial character and then by the exact name, skips unknown keys, and calls build() after
 * the closing brace. Writing goes the other way, emitting fields from the instance's accessors in
 * a fixed order. Only the StaffItem adapter depends on the Gson instance, for its Department and
 * Role list elements.
 */
package com.privovio.data.models.da;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"all"})
public final class GsonAdaptersDa implements TypeAdapterFactory {
  // Called by Gson once for each type it has no adapter for yet; Gson keeps the result for that
  // type, so this chain of checks is not repeated per value. The checks test disjoint class pairs,
  // so their order does not change which adapter is chosen.
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Each test compares the raw type exactly, so a TypeToken for List<StaffItem> fails here
    // because its raw type is List; Gson's collection adapter then asks again for the element type
    // StaffItem, which does match.
    if (StaffItemTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new StaffItemTypeAdapter(gson);
    }
    if (CompanyItemTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new CompanyItemTypeAdapter(gson);
    }
    if (AuthorizeParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new AuthorizeParamsTypeAdapter(gson);
    }
    if (RegisterDAUserParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new RegisterDAUserParamTypeAdapter(gson);
    }
    if (IdentifyParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new IdentifyParamTypeAdapter(gson);
    }
    if (DoorAccessLogTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new DoorAccessLogTypeAdapter(gson);
    }
    if (DATokenParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new DATokenParamTypeAdapter(gson);
    }
    if (PushParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new PushParamTypeAdapter(gson);
    }
    if (AddLocationParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new AddLocationParamTypeAdapter(gson);
    }
    if (RegisterClientParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new RegisterClientParamTypeAdapter(gson);
    }
    // Null is the factory contract's way of saying "not handled", letting Gson fall back to its
    // other factories or to reflection for every other type.
    return null;
  }

  // Lists the ten types this factory covers, in the same order as the checks in create().
  @Override
  public String toString() {
    return "GsonAdaptersDa(StaffItem, CompanyItem, AuthorizeParams, RegisterDAUserParam, IdentifyParam, DoorAccessLog, DATokenParam, PushParam, AddLocationParam, RegisterClientParam)";
  }

  // Maps StaffItem objects whose department and role keys hold lists; the elements of those lists
  // are converted by whatever adapters Gson has for Department and Role.
  private static class StaffItemTypeAdapter extends TypeAdapter<StaffItem> {
    /**
     * Fetched once in the constructor and reused for every element, so reading or writing a
     * StaffItem never looks up the element adapters again.
     */
    private final TypeAdapter<Department> departmentTypeAdapter;
    private final TypeAdapter<Role> roleTypeAdapter;

    /**
     * Gson must already be able to adapt Department and Role when this adapter is built, since
     * getAdapter is called here rather than on first use.
     */
    StaffItemTypeAdapter(Gson gson) {
      this.departmentTypeAdapter = gson.getAdapter(Department.class);
      this.roleTypeAdapter = gson.getAdapter(Role.class);
    }

    /**
     * True only for the two exact classes; a different subclass or implementation of StaffItem is
     * not matched and gets no adapter from this factory.
     */
    static boolean adapts(TypeToken<?> type) {
      return StaffItem.class == type.getRawType() || ImmutableStaffItem.class == type.getRawType();
    }

    public final Department departmentTypeSample = null;

    public final Role roleTypeSample = null;

    /**
     * A top-level JSON null is consumed and yields null instead of reaching beginObject(), which
     * would throw on a null token.
     */
    @Override
    public StaffItem read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readStaffItem(in);
    }

    /**
     * A null StaffItem is written as a bare JSON null; only non-null values go through the
     * field-by-field writer.
     */
    @Override
    public void write(JsonWriter out, StaffItem value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeStaffItem(out, value);
      }
    }

    /**
     * Fields can arrive in any order because each key is routed individually; the builder gathers
     * them and build() produces the instance only after the whole object has been consumed.
     */
    private StaffItem readStaffItem(JsonReader in) throws IOException {
      ImmutableStaffItem.Builder builder = ImmutableStaffItem.builder();
      // beginObject() throws if the current token is not an object start, so an array or string
      // where a StaffItem is expected fails here.
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      // endObject() must match the beginObject() above; the loop exits only when hasNext() reports
      // the closing brace, so this call always succeeds.
      in.endObject();

      return builder.build();
    }

    /**
     * Reads one key and its value. Switching on the first character narrows the candidates before
     * the string comparison; a key that shares the letter but not the name, such as "identifier",
     * breaks out of the switch and falls through to skipValue().
     */
    private void eachAttribute(JsonReader in, ImmutableStaffItem.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("avatar".equals(attributeName)) {
          readInAvatar(in, builder);
          return;
        }
        break;
      case 'd':
        if ("department".equals(attributeName)) {
          readInDepartment(in, builder);
          return;
        }
        break;
      case 'e':
        if ("email".equals(attributeName)) {
          readInEmail(in, builder);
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
      case 'p':
        if ("phone".equals(attributeName)) {
          readInPhone(in, builder);
          return;
        }
        break;
      case 'r':
        if ("role".equals(attributeName)) {
          readInRole(in, builder);
          return;
        }
        break;
      default:
      }
      // Reached for any key not matched above, and skipValue() also consumes nested objects or
      // arrays whole, so unknown keys leave the reader positioned at the next key.
      in.skipValue();
    }

    /**
     * nextString() accepts a JSON string or number (a number is returned as its text) but throws
     * on a null token, so "avatar": null fails here rather than being ignored.
     */
    private void readInAvatar(JsonReader in, ImmutableStaffItem.Builder builder) throws IOException {
      builder.avatar(in.nextString());
    }

    /**
     * Accepts three shapes for "department": a JSON null, which adds nothing; an array, whose
     * elements are each read by the Department adapter; or a single non-array value, which is
     * treated as a one-element list. For [] the loop body never runs, so isEmpty stays true.
     */
    private void readInDepartment(JsonReader in, ImmutableStaffItem.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        boolean isEmpty = true;
        // Each element is passed to the builder as soon as it is read, so with [d1, d2]
        // addDepartment is called twice in array order; a second "department" key in the same
        // object triggers further addDepartment calls.
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            isEmpty = false;
            builder.addDepartment(departmentTypeAdapter.read(in));
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          isEmpty = false;
          builder.addDepartment(departmentTypeAdapter.read(in));
        }
        // For an empty array no element reached the builder, so an explicit addAllDepartment with
        // an empty list is the only builder call made for this key.
        if (isEmpty) {
          builder.addAllDepartment(Collections.<Department>emptyList());
        }
      }
    }

    private void readInEmail(JsonReader in, ImmutableStaffItem.Builder builder) throws IOException {
      builder.email(in.nextString());
    }

    /**
     * Like the other plain string fields of StaffItem, "id" is read without a null check, so a
     * JSON null value throws IllegalStateException from nextString().
     */
    private void readInId(JsonReader in, ImmutableStaffItem.Builder builder) throws IOException {
      builder.id(in.nextString());
    }

    private void readInName(JsonReader in, ImmutableStaffItem.Builder builder) throws IOException {
      builder.name(in.nextString());
    }

    private void readInPhone(JsonReader in, ImmutableStaffItem.Builder builder) throws IOException {
      builder.phone(in.nextString());
    }

    /**
     * Mirrors readInDepartment for Role elements: null adds nothing, an array adds each element in
     * order, a single value adds one, and an empty array ends in an addAllRole call with an empty
     * list.
     */
    private void readInRole(JsonReader in, ImmutableStaffItem.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        boolean isEmpty = true;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            isEmpty = false;
            builder.addRole(roleTypeAdapter.read(in));
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          isEmpty = false;
          builder.addRole(roleTypeAdapter.read(in));
        }
        if (isEmpty) {
          builder.addAllRole(Collections.<Role>emptyList());
        }
      }
    }

    /**
     * Writes the fields in a fixed order (id, name, email, avatar, phone, department, role),
     * independent of the order in which they were read.
     */
    private void writeStaffItem(JsonWriter out, StaffItem instance) throws IOException {
      out.beginObject();
      // The five string fields are written unconditionally; if an accessor returns null, Gson's
      // JsonWriter writes a null value, and when null serialization is off it drops the pending
      // name together with it.
      out.name("id");
      out.value(instance.id());
      out.name("name");
      out.value(instance.name());
      out.name("email");
      out.value(instance.email());
      out.name("avatar");
      out.value(instance.avatar());
      out.name("phone");
      out.value(instance.phone());
      // A non-null list is always written as an array, so an empty list becomes "department": []
      // and each element goes through the Department adapter.
      List<Department> department = instance.department();
      if (department != null) {
        out.name("department");
        out.beginArray();
        for (Department item : department) {
          departmentTypeAdapter.write(out, item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("department");
        out.nullValue();
      }
      // Same rule as department: a present list, even an empty one, becomes an array of Role
      // values, while a null list is written only when the writer serializes nulls.
      List<Role> role = instance.role();
      if (role != null) {
        out.name("role");
        out.beginArray();
        for (Role item : role) {
          roleTypeAdapter.write(out, item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("role");
        out.nullValue();
      }
      out.endObject();
    }
  }

  // Maps CompanyItem with two string keys, "id" and "name"; both are read with nextString(), so
  // neither accepts a JSON null.
  private static class CompanyItemTypeAdapter extends TypeAdapter<CompanyItem> {

    /**
     * No delegate adapters are needed because both fields are strings read and written directly,
     * so the Gson argument is not read.
     */
    CompanyItemTypeAdapter(Gson gson) {
    }

    /**
     * Matches CompanyItem and ImmutableCompanyItem only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return CompanyItem.class == type.getRawType() || ImmutableCompanyItem.class == type.getRawType();
    }

    @Override
    public CompanyItem read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCompanyItem(in);
    }

    @Override
    public void write(JsonWriter out, CompanyItem value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeCompanyItem(out, value);
      }
    }

    private CompanyItem readCompanyItem(JsonReader in) throws IOException {
      ImmutableCompanyItem.Builder builder = ImmutableCompanyItem.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Only keys starting with 'i' or 'n' are examined by name; every other key, and any 'i' or 'n'
     * key other than "id" or "name", is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableCompanyItem.Builder builder) throws IOException {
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
      }
      in.skipValue();
    }

    private void readInId(JsonReader in, ImmutableCompanyItem.Builder builder) throws IOException {
      builder.id(in.nextString());
    }

    private void readInName(JsonReader in, ImmutableCompanyItem.Builder builder) throws IOException {
      builder.name(in.nextString());
    }

    /**
     * Always emits both keys, id first and then name.
     */
    private void writeCompanyItem(JsonWriter out, CompanyItem instance) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(instance.id());
      out.name("name");
      out.value(instance.name());
      out.endObject();
    }
  }

  // Maps AuthorizeParams with the keys "agent_id", "device_id" and "operation"; all three are read
  // by nextString() with no null handling, so each must be a string or number in the input.
  private static class AuthorizeParamsTypeAdapter extends TypeAdapter<AuthorizeParams> {

    AuthorizeParamsTypeAdapter(Gson gson) {
    }

    /**
     * Matches AuthorizeParams and ImmutableAuthorizeParams only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return AuthorizeParams.class == type.getRawType() || ImmutableAuthorizeParams.class == type.getRawType();
    }

    @Override
    public AuthorizeParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAuthorizeParams(in);
    }

    @Override
    public void write(JsonWriter out, AuthorizeParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAuthorizeParams(out, value);
      }
    }

    private AuthorizeParams readAuthorizeParams(JsonReader in) throws IOException {
      ImmutableAuthorizeParams.Builder builder = ImmutableAuthorizeParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Each of the three keys starts with a different letter, so each case needs only one name
     * comparison.
     */
    private void eachAttribute(JsonReader in, ImmutableAuthorizeParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("agent_id".equals(attributeName)) {
          readInAgent_id(in, builder);
          return;
        }
        break;
      case 'd':
        if ("device_id".equals(attributeName)) {
          readInDevice_id(in, builder);
          return;
        }
        break;
      case 'o':
        if ("operation".equals(attributeName)) {
          readInOperation(in, builder);
          return;
        }
        break;
      default:
      }
      in.skipValue();
    }

    /**
     * A numeric value such as 1024 is accepted and stored as the text "1024", because nextString()
     * returns numbers as strings.
     */
    private void readInAgent_id(JsonReader in, ImmutableAuthorizeParams.Builder builder) throws IOException {
      builder.agent_id(in.nextString());
    }

    private void readInDevice_id(JsonReader in, ImmutableAuthorizeParams.Builder builder) throws IOException {
      builder.device_id(in.nextString());
    }

    private void readInOperation(JsonReader in, ImmutableAuthorizeParams.Builder builder) throws IOException {
      builder.operation(in.nextString());
    }

    /**
     * Emits agent_id, device_id and operation in that order, using the same snake_case keys the
     * reader expects.
     */
    private void writeAuthorizeParams(JsonWriter out, AuthorizeParams instance) throws IOException {
      out.beginObject();
      out.name("agent_id");
      out.value(instance.agent_id());
      out.name("device_id");
      out.value(instance.device_id());
      out.name("operation");
      out.value(instance.operation());
      out.endObject();
    }
  }

  // Maps RegisterDAUserParam: "uum_worker_id" is read as a plain string, while "username" and
  // "uum_worker_name" also accept JSON null and are then left unset on the builder.
  private static class RegisterDAUserParamTypeAdapter extends TypeAdapter<RegisterDAUserParam> {

    RegisterDAUserParamTypeAdapter(Gson gson) {
    }

    /**
     * Matches RegisterDAUserParam and ImmutableRegisterDAUserParam only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return RegisterDAUserParam.class == type.getRawType() || ImmutableRegisterDAUserParam.class == type.getRawType();
    }

    @Override
    public RegisterDAUserParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readRegisterDAUserParam(in);
    }

    @Override
    public void write(JsonWriter out, RegisterDAUserParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeRegisterDAUserParam(out, value);
      }
    }

    private RegisterDAUserParam readRegisterDAUserParam(JsonReader in) throws IOException {
      ImmutableRegisterDAUserParam.Builder builder = ImmutableRegisterDAUserParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * All three known keys start with 'u', so the 'u' case tries the names one after another;
     * "uum_worker_id" fails the "username" test and matches the second one, while an unknown key
     * like "uid" fails all three and is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableRegisterDAUserParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'u':
        if ("username".equals(attributeName)) {
          readInUsername(in, builder);
          return;
        }
        if ("uum_worker_id".equals(attributeName)) {
          readInUum_worker_id(in, builder);
          return;
        }
        if ("uum_worker_name".equals(attributeName)) {
          readInUum_worker_name(in, builder);
          return;
        }
        break;
      default:
      }
      in.skipValue();
    }

    /**
     * A JSON null is consumed and the builder is not called, so username stays whatever the
     * builder holds when nothing is set.
     */
    private void readInUsername(JsonReader in, ImmutableRegisterDAUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.username(in.nextString());
      }
    }

    /**
     * Unlike the two neighbouring fields, this one has no null branch, so "uum_worker_id": null
     * throws IllegalStateException from nextString().
     */
    private void readInUum_worker_id(JsonReader in, ImmutableRegisterDAUserParam.Builder builder) throws IOException {
      builder.uum_worker_id(in.nextString());
    }

    private void readInUum_worker_name(JsonReader in, ImmutableRegisterDAUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.uum_worker_name(in.nextString());
      }
    }

    /**
     * The nullable fields username and uum_worker_name are emitted when present, written as
     * explicit nulls only if the writer serializes nulls, and otherwise omitted; uum_worker_id is
     * written unconditionally between them.
     */
    private void writeRegisterDAUserParam(JsonWriter out, RegisterDAUserParam instance) throws IOException {
      out.beginObject();
      String username = instance.username();
      if (username != null) {
        out.name("username");
        out.value(username);
      } else if (out.getSerializeNulls()) {
        out.name("username");
        out.nullValue();
      }
      out.name("uum_worker_id");
      out.value(instance.uum_worker_id());
      String uum_worker_name = instance.uum_worker_name();
      if (uum_worker_name != null) {
        out.name("uum_worker_name");
        out.value(uum_worker_name);
      } else if (out.getSerializeNulls()) {
        out.name("uum_worker_name");
        out.nullValue();
      }
      out.endObject();
    }
  }

  // Maps IdentifyParam: "identify_token" and "identify_type" are plain strings, while "note"
  // accepts JSON null and is then left unset.
  private static class IdentifyParamTypeAdapter extends TypeAdapter<IdentifyParam> {

    IdentifyParamTypeAdapter(Gson gson) {
    }

    /**
     * Matches IdentifyParam and ImmutableIdentifyParam only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return IdentifyParam.class == type.getRawType() || ImmutableIdentifyParam.class == type.getRawType();
    }

    @Override
    public IdentifyParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readIdentifyParam(in);
    }

    @Override
    public void write(JsonWriter out, IdentifyParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeIdentifyParam(out, value);
      }
    }

    private IdentifyParam readIdentifyParam(JsonReader in) throws IOException {
      ImmutableIdentifyParam.Builder builder = ImmutableIdentifyParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * The two 'i' keys share the prefix "identify_", so they are told apart only by the full
     * equals() checks; "identify_id" would match neither and be skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableIdentifyParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("identify_token".equals(attributeName)) {
          readInIdentify_token(in, builder);
          return;
        }
        if ("identify_type".equals(attributeName)) {
          readInIdentify_type(in, builder);
          return;
        }
        break;
      case 'n':
        if ("note".equals(attributeName)) {
          readInNote(in, builder);
          return;
        }
        break;
      default:
      }
      in.skipValue();
    }

    private void readInIdentify_token(JsonReader in, ImmutableIdentifyParam.Builder builder) throws IOException {
      builder.identify_token(in.nextString());
    }

    private void readInIdentify_type(JsonReader in, ImmutableIdentifyParam.Builder builder) throws IOException {
      builder.identify_type(in.nextString());
    }

    /**
     * Consumes a JSON null without calling the builder, so an explicit null and an absent "note"
     * key reach build() in the same state.
     */
    private void readInNote(JsonReader in, ImmutableIdentifyParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.note(in.nextString());
      }
    }

    /**
     * Token and type are written unconditionally; note follows the nullable pattern of writing a
     * value if present, null only under null serialization, and nothing otherwise.
     */
    private void writeIdentifyParam(JsonWriter out, IdentifyParam instance) throws IOException {
      out.beginObject();
      out.name("identify_token");
      out.value(instance.identify_token());
      out.name("identify_type");
      out.value(instance.identify_type());
      String note = instance.note();
      if (note != null) {
        out.name("note");
        out.value(note);
      } else if (out.getSerializeNulls()) {
        out.name("note");
        out.nullValue();
      }
      out.endObject();
    }
  }

  // Maps DoorAccessLog: five string fields read with nextString() and a numeric "time" read with
  // nextLong(); none of the six accepts a JSON null on input.
  private static class DoorAccessLogTypeAdapter extends TypeAdapter<DoorAccessLog> {

    DoorAccessLogTypeAdapter(Gson gson) {
    }

    /**
     * Matches DoorAccessLog and ImmutableDoorAccessLog only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return DoorAccessLog.class == type.getRawType() || ImmutableDoorAccessLog.class == type.getRawType();
    }

    @Override
    public DoorAccessLog read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readDoorAccessLog(in);
    }

    @Override
    public void write(JsonWriter out, DoorAccessLog value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeDoorAccessLog(out, value);
      }
    }

    private DoorAccessLog readDoorAccessLog(JsonReader in) throws IOException {
      ImmutableDoorAccessLog.Builder builder = ImmutableDoorAccessLog.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Both 'd' keys begin with "door_entry_", so the full name decides between direction and type;
     * keys under 'i', 'n', 'r' and 't' each have a single candidate.
     */
    private void eachAttribute(JsonReader in, ImmutableDoorAccessLog.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("door_entry_direction".equals(attributeName)) {
          readInDoor_entry_direction(in, builder);
          return;
        }
        if ("door_entry_type".equals(attributeName)) {
          readInDoor_entry_type(in, builder);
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
        if ("result".equals(attributeName)) {
          readInResult(in, builder);
          return;
        }
        break;
      case 't':
        if ("time".equals(attributeName)) {
          readInTime(in, builder);
          return;
        }
        break;
      default:
      }
      in.skipValue();
    }

    /**
     * Read as text with no null branch, so the value must be a JSON string or number.
     */
    private void readInDoor_entry_direction(JsonReader in, ImmutableDoorAccessLog.Builder builder) throws IOException {
      builder.door_entry_direction(in.nextString());
    }

    private void readInDoor_entry_type(JsonReader in, ImmutableDoorAccessLog.Builder builder) throws IOException {
      builder.door_entry_type(in.nextString());
    }

    private void readInId(JsonReader in, ImmutableDoorAccessLog.Builder builder) throws IOException {
      builder.id(in.nextString());
    }

    private void readInName(JsonReader in, ImmutableDoorAccessLog.Builder builder) throws IOException {
      builder.name(in.nextString());
    }

    private void readInResult(JsonReader in, ImmutableDoorAccessLog.Builder builder) throws IOException {
      builder.result(in.nextString());
    }

    /**
     * nextLong() accepts a whole number such as 42, and also a quoted "42" that parses as a long;
     * a fractional value like 4.5 throws NumberFormatException, and a null throws
     * IllegalStateException.
     */
    private void readInTime(JsonReader in, ImmutableDoorAccessLog.Builder builder) throws IOException {
      builder.time(in.nextLong());
    }

    /**
     * The output order (direction, entry type, id, name, time, result) differs from the
     * alphabetical grouping used when reading, which is harmless because the reader handles keys
     * in any order.
     */
    private void writeDoorAccessLog(JsonWriter out, DoorAccessLog instance) throws IOException {
      out.beginObject();
      out.name("door_entry_direction");
      out.value(instance.door_entry_direction());
      out.name("door_entry_type");
      out.value(instance.door_entry_type());
      out.name("id");
      out.value(instance.id());
      out.name("name");
      out.value(instance.name());
      // time is written through JsonWriter.value as a JSON number, matching the nextLong() call
      // used when reading it back.
      out.name("time");
      out.value(instance.time());
      out.name("result");
      out.value(instance.result());
      out.endObject();
    }
  }

  // Maps DATokenParam, whose four string fields ("token", "site_id", "note", "nfc_id") all accept
  // JSON null on input and follow the nullable rule on output.
  private static class DATokenParamTypeAdapter extends TypeAdapter<DATokenParam> {

    DATokenParamTypeAdapter(Gson gson) {
    }

    /**
     * Matches DATokenParam and ImmutableDATokenParam only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return DATokenParam.class == type.getRawType() || ImmutableDATokenParam.class == type.getRawType();
    }

    @Override
    public DATokenParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readDATokenParam(in);
    }

    @Override
    public void write(JsonWriter out, DATokenParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeDATokenParam(out, value);
      }
    }

    private DATokenParam readDATokenParam(JsonReader in) throws IOException {
      ImmutableDATokenParam.Builder builder = ImmutableDATokenParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Under 'n' the reader checks "note" before "nfc_id"; the names differ from the second
     * character, so the order of the two checks does not affect which handler runs.
     */
    private void eachAttribute(JsonReader in, ImmutableDATokenParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'n':
        if ("note".equals(attributeName)) {
          readInNote(in, builder);
          return;
        }
        if ("nfc_id".equals(attributeName)) {
          readInNfc_id(in, builder);
          return;
        }
        break;
      case 's':
        if ("site_id".equals(attributeName)) {
          readInSite_id(in, builder);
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
      }
      in.skipValue();
    }

    /**
     * Consumes a JSON null without touching the builder; every field reader of this adapter
     * follows the same pattern.
     */
    private void readInNfc_id(JsonReader in, ImmutableDATokenParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.nfc_id(in.nextString());
      }
    }

    private void readInNote(JsonReader in, ImmutableDATokenParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.note(in.nextString());
      }
    }

    private void readInSite_id(JsonReader in, ImmutableDATokenParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.site_id(in.nextString());
      }
    }

    private void readInToken(JsonReader in, ImmutableDATokenParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.token(in.nextString());
      }
    }

    /**
     * Writes token, site_id, note and nfc_id in that order; each is emitted with its value when
     * non-null, as an explicit null only when the writer serializes nulls, and omitted otherwise,
     * so with nulls off an instance with no fields set becomes {}.
     */
    private void writeDATokenParam(JsonWriter out, DATokenParam instance) throws IOException {
      out.beginObject();
      String token = instance.token();
      if (token != null) {
        out.name("token");
        out.value(token);
      } else if (out.getSerializeNulls()) {
        out.name("token");
        out.nullValue();
      }
      String site_id = instance.site_id();
      if (site_id != null) {
        out.name("site_id");
        out.value(site_id);
      } else if (out.getSerializeNulls()) {
        out.name("site_id");
        out.nullValue();
      }
      String note = instance.note();
      if (note != null) {
        out.name("note");
        out.value(note);
      } else if (out.getSerializeNulls()) {
        out.name("note");
        out.nullValue();
      }
      String nfc_id = instance.nfc_id();
      if (nfc_id != null) {
        out.name("nfc_id");
        out.value(nfc_id);
      } else if (out.getSerializeNulls()) {
        out.name("nfc_id");
        out.nullValue();
      }
      out.endObject();
    }
  }

  // Maps PushParam, an object with the single string key "msg"; every other key is skipped.
  private static class PushParamTypeAdapter extends TypeAdapter<PushParam> {

    PushParamTypeAdapter(Gson gson) {
    }

    /**
     * Matches PushParam and ImmutablePushParam only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return PushParam.class == type.getRawType() || ImmutablePushParam.class == type.getRawType();
    }

    @Override
    public PushParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readPushParam(in);
    }

    @Override
    public void write(JsonWriter out, PushParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writePushParam(out, value);
      }
    }

    private PushParam readPushParam(JsonReader in) throws IOException {
      ImmutablePushParam.Builder builder = ImmutablePushParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * With just one known key, any key not starting with 'm', and any 'm' key other than "msg",
     * goes straight to skipValue().
     */
    private void eachAttribute(JsonReader in, ImmutablePushParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'm':
        if ("msg".equals(attributeName)) {
          readInMsg(in, builder);
          return;
        }
        break;
      default:
      }
      in.skipValue();
    }

    /**
     * No null branch: "msg": null throws IllegalStateException from nextString().
     */
    private void readInMsg(JsonReader in, ImmutablePushParam.Builder builder) throws IOException {
      builder.msg(in.nextString());
    }

    /**
     * Always emits exactly the one "msg" key inside an object.
     */
    private void writePushParam(JsonWriter out, PushParam instance) throws IOException {
      out.beginObject();
      out.name("msg");
      out.value(instance.msg());
      out.endObject();
    }
  }

  // Maps AddLocationParam, whose five string fields all accept JSON null on input and are written
  // under the nullable rule on output.
  private static class AddLocationParamTypeAdapter extends TypeAdapter<AddLocationParam> {

    AddLocationParamTypeAdapter(Gson gson) {
    }

    /**
     * Matches AddLocationParam and ImmutableAddLocationParam only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return AddLocationParam.class == type.getRawType() || ImmutableAddLocationParam.class == type.getRawType();
    }

    @Override
    public AddLocationParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddLocationParam(in);
    }

    @Override
    public void write(JsonWriter out, AddLocationParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAddLocationParam(out, value);
      }
    }

    private AddLocationParam readAddLocationParam(JsonReader in) throws IOException {
      ImmutableAddLocationParam.Builder builder = ImmutableAddLocationParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Each known key has its own first letter ('a', 'd', 'n', 't', 'u'), so a single name
     * comparison settles every case; for example "door" reaches case 'd', fails "door_type", and
     * is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableAddLocationParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("address".equals(attributeName)) {
          readInAddress(in, builder);
          return;
        }
        break;
      case 'd':
        if ("door_type".equals(attributeName)) {
          readInDoor_type(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 't':
        if ("time_zone".equals(attributeName)) {
          readInTime_zone(in, builder);
          return;
        }
        break;
      case 'u':
        if ("up_id".equals(attributeName)) {
          readInUp_id(in, builder);
          return;
        }
        break;
      default:
      }
      in.skipValue();
    }

    /**
     * A JSON null is consumed and leaves the builder untouched; the other four field readers of
     * this adapter do the same.
     */
    private void readInAddress(JsonReader in, ImmutableAddLocationParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.address(in.nextString());
      }
    }

    private void readInDoor_type(JsonReader in, ImmutableAddLocationParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.door_type(in.nextString());
      }
    }

    private void readInName(JsonReader in, ImmutableAddLocationParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.name(in.nextString());
      }
    }

    private void readInTime_zone(JsonReader in, ImmutableAddLocationParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.time_zone(in.nextString());
      }
    }

    private void readInUp_id(JsonReader in, ImmutableAddLocationParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.up_id(in.nextString());
      }
    }

    /**
     * Writes address, name, time_zone, up_id and door_type in that order, each under the same
     * rule: the value if non-null, an explicit null only when the writer serializes nulls, and
     * nothing otherwise.
     */
    private void writeAddLocationParam(JsonWriter out, AddLocationParam instance) throws IOException {
      out.beginObject();
      String address = instance.address();
      if (address != null) {
        out.name("address");
        out.value(address);
      } else if (out.getSerializeNulls()) {
        out.name("address");
        out.nullValue();
      }
      String name = instance.name();
      if (name != null) {
        out.name("name");
        out.value(name);
      } else if (out.getSerializeNulls()) {
        out.name("name");
        out.nullValue();
      }
      String time_zone = instance.time_zone();
      if (time_zone != null) {
        out.name("time_zone");
        out.value(time_zone);
      } else if (out.getSerializeNulls()) {
        out.name("time_zone");
        out.nullValue();
      }
      String up_id = instance.up_id();
      if (up_id != null) {
        out.name("up_id");
        out.value(up_id);
      } else if (out.getSerializeNulls()) {
        out.name("up_id");
        out.nullValue();
      }
      String door_type = instance.door_type();
      if (door_type != null) {
        out.name("door_type");
        out.value(door_type);
      } else if (out.getSerializeNulls()) {
        out.name("door_type");
        out.nullValue();
      }
      out.endObject();
    }
  }

  // Maps RegisterClientParam: "mac" and "name" accept JSON null, while "device_type",
  // "push_token", "push_type" and "unique_id" must be a string or number because they are read
  // with nextString() alone.
  private static class RegisterClientParamTypeAdapter extends TypeAdapter<RegisterClientParam> {

    RegisterClientParamTypeAdapter(Gson gson) {
    }

    /**
     * Matches RegisterClientParam and ImmutableRegisterClientParam only, by exact raw type.
     */
    static boolean adapts(TypeToken<?> type) {
      return RegisterClientParam.class == type.getRawType() || ImmutableRegisterClientParam.class == type.getRawType();
    }

    @Override
    public RegisterClientParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readRegisterClientParam(in);
    }

    @Override
    public void write(JsonWriter out, RegisterClientParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeRegisterClientParam(out, value);
      }
    }

    private RegisterClientParam readRegisterClientParam(JsonReader in) throws IOException {
      ImmutableRegisterClientParam.Builder builder = ImmutableRegisterClientParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Under 'p' the two keys share the prefix "push_", so only the full names tell push_token from
     * push_type; a key like "push" matches neither and is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableRegisterClientParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("device_type".equals(attributeName)) {
          readInDevice_type(in, builder);
          return;
        }
        break;
      case 'm':
        if ("mac".equals(attributeName)) {
          readInMac(in, builder);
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
        if ("push_token".equals(attributeName)) {
          readInPush_token(in, builder);
          return;
        }
        if ("push_type".equals(attributeName)) {
          readInPush_type(in, builder);
          return;
        }
        break;
      case 'u':
        if ("unique_id".equals(attributeName)) {
          readInUnique_id(in, builder);
          return;
        }
        break;
      default:
      }
      in.skipValue();
    }

    /**
     * No null branch here, unlike mac and name, so "device_type": null throws
     * IllegalStateException from nextString().
     */
    private void readInDevice_type(JsonReader in, ImmutableRegisterClientParam.Builder builder) throws IOException {
      builder.device_type(in.nextString());
    }

    /**
     * Consumes a JSON null without calling the builder, so null and a missing "mac" key look the
     * same to build().
     */
    private void readInMac(JsonReader in, ImmutableRegisterClientParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.mac(in.nextString());
      }
    }

    private void readInName(JsonReader in, ImmutableRegisterClientParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.name(in.nextString());
      }
    }

    private void readInPush_token(JsonReader in, ImmutableRegisterClientParam.Builder builder) throws IOException {
      builder.push_token(in.nextString());
    }

    private void readInPush_type(JsonReader in, ImmutableRegisterClientParam.Builder builder) throws IOException {
      builder.push_type(in.nextString());
    }

    private void readInUnique_id(JsonReader in, ImmutableRegisterClientParam.Builder builder) throws IOException {
      builder.unique_id(in.nextString());
    }

    /**
     * device_type comes first, then the nullable mac and name, which are written only when present
     * or when the writer serializes nulls.
     */
    private void writeRegisterClientParam(JsonWriter out, RegisterClientParam instance) throws IOException {
      out.beginObject();
      out.name("device_type");
      out.value(instance.device_type());
      String mac = instance.mac();
      if (mac != null) {
        out.name("mac");
        out.value(mac);
      } else if (out.getSerializeNulls()) {
        out.name("mac");
        out.nullValue();
      }
      String name = instance.name();
      if (name != null) {
        out.name("name");
        out.value(name);
      } else if (out.getSerializeNulls()) {
        out.name("name");
        out.nullValue();
      }
      // The last three fields are written unconditionally, like device_type, in the order
      // push_token, push_type, unique_id.
      out.name("push_token");
      out.value(instance.push_token());
      out.name("push_type");
      out.value(instance.push_type());
      out.name("unique_id");
      out.value(instance.unique_id());
      out.endObject();
    }
  }
}
