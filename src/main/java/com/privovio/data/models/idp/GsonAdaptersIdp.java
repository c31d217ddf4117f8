/*
 * Converts three request parameter types (AssignGroupParam, UpdateGroupParam and AssignUserParam)
 * to and from JSON objects with snake_case keys, for use by a Gson instance. When Gson asks for a
 * type, create tries each nested adapter's adapts check in turn and returns the first match, or
 * null for any other type. On write, each adapter always emits the required keys, and emits an
 * optional key only when its value is non-null or the writer serializes nulls. On read, each
 * adapter feeds keys in any order into the matching Immutable builder, skips unknown keys and
 * finishes with build(). The adapters keep no state and ignore the Gson passed to them.
 */
package com.privovio.data.models.idp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Utility type adapter factory, that could be used when creating custom {@link com.google.gson.Gson Gson} instance.
 *
 * <pre><code>
 * Gson gson = new GsonBuilder()
 * .registerTypeAdapterFactory(new GsonAdaptersIdp())
 * .create();
 * </code></pre>
 */
public final class GsonAdaptersIdp implements TypeAdapterFactory {

  /**
   * The unchecked cast holds because createIsAdapter only returns an adapter whose adapted type is
   * the raw type of the token; a null result passes through, which tells Gson this factory does
   * not handle the type.
   */
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    @SuppressWarnings("unchecked")
    final TypeAdapter<T> result = (TypeAdapter<T>) createIsAdapter(gson, type);
    return result;
  }

  /**
   * Each adapts check compares raw classes by identity, so only the interface itself or its
   * Immutable class matches; any other implementation or subclass falls through to null.
   */
  private TypeAdapter<?> createIsAdapter(Gson gson, TypeToken<?> type) {
    if (AssignGroupParamTypeAdapter.adapts(type)) return new AssignGroupParamTypeAdapter(gson);
    if (UpdateGroupParamTypeAdapter.adapts(type)) return new UpdateGroupParamTypeAdapter(gson);
    if (AssignUserParamTypeAdapter.adapts(type)) return new AssignUserParamTypeAdapter(gson);
    return null;
  }

  @Override
  public String toString() {
    // Lists the three types this factory can produce adapters for.
    return "GsonAdaptersIdp(" + "AssignGroupParam" + ", " + "UpdateGroupParam" + ", " + "AssignUserParam" + ")";
  }

  private static class AssignGroupParamTypeAdapter extends TypeAdapter<com.privovio.data.models.idp.AssignGroupParam> {

    /**
     * The Gson argument is ignored, so every instance behaves the same and none delegates to other
     * adapters.
     */
    AssignGroupParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      // Matching both the interface and the Immutable class lets either declared type use this
      // adapter; read always yields an ImmutableAssignGroupParam.
      return AssignGroupParam.class == type.getRawType()
          || ImmutableAssignGroupParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, com.privovio.data.models.idp.AssignGroupParam value) throws IOException {
      // A null value is written as JSON null instead of an object.
      if (value == null) {
        out.nullValue();
      } else {
        writeAssignGroupParam(out, value);
      }
    }

    @Override
    public com.privovio.data.models.idp.AssignGroupParam read(JsonReader in) throws IOException {
      // JSON null is consumed and mapped to null, so readAssignGroupParam is only reached for an
      // object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAssignGroupParam(in);
    }

    private void writeAssignGroupParam(JsonWriter out, com.privovio.data.models.idp.AssignGroupParam instance)
        throws IOException {
      out.beginObject();
      out.name("app_id");
      out.value(instance.app_id());
      out.name("department_id");
      // department_id is always written as an array, even when empty, e.g. a list of d1 and d2
      // becomes "department_id":["d1","d2"] and an empty list becomes "department_id":[].
      out.beginArray();
      for (String element : instance.department_id()) {out.value(element);}
      out.endArray();
      String assign_saml_roleValue = instance.assign_saml_role();
      // An absent role is left out of the object entirely unless the writer has serializeNulls on,
      // in which case it is written as an explicit null.
      if (assign_saml_roleValue != null) {
        out.name("assign_saml_role");
        out.value(assign_saml_roleValue);
      } else if (out.getSerializeNulls()) {
        out.name("assign_saml_role");
        out.nullValue();
      }
      out.endObject();
    }

    private com.privovio.data.models.idp.AssignGroupParam readAssignGroupParam(JsonReader in) throws IOException {
      // The builder collects keys in any order; build() throws IllegalStateException if no app_id
      // key was read.
      ImmutableAssignGroupParam.Builder builder = ImmutableAssignGroupParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableAssignGroupParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Switching on the first letter limits each key to a few string comparisons; a key whose
      // first letter matches but whose text does not breaks out to the skip below.
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("app_id".equals(attributeName)) {
          readInApp_id(in, builder);
          return;
        }
        if ("assign_saml_role".equals(attributeName)) {
          readInAssign_saml_role(in, builder);
          return;
        }
        break;
      case 'd':
        if ("department_id".equals(attributeName)) {
          readInDepartment_id(in, builder);
          return;
        }
        break;
      }
      // skipValue consumes the whole value of an unrecognized key, including nested arrays or
      // objects, so the loop resumes at the next key.
      in.skipValue();
    }

    private void readInApp_id(JsonReader in, ImmutableAssignGroupParam.Builder builder) throws IOException {
      // nextString also accepts a JSON number and returns its text; a JSON null here makes
      // JsonReader throw IllegalStateException.
      builder.app_id(in.nextString());
    }

    private void readInAssign_saml_role(JsonReader in, ImmutableAssignGroupParam.Builder builder) throws IOException {
      // A null role is consumed and leaves the builder's role unset.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.assign_saml_role(in.nextString());
      }
    }

    private void readInDepartment_id(JsonReader in, ImmutableAssignGroupParam.Builder builder) throws IOException {
      // Three shapes are accepted: an array adds each element, null leaves the list as it was, and
      // a bare string becomes one element, so "department_id":"d1" reads as [d1]; a null inside
      // the array makes nextString throw.
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        // Elements are added, not replaced, so a key repeated in the input accumulates elements
        // from both occurrences.
        while (in.hasNext()) {builder.addDepartment_id(in.nextString());}
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addDepartment_id(in.nextString());
      }
    }
  }

  /**
   * Handles UpdateGroupParam, whose department_id is a single string rather than a list, unlike
   * AssignGroupParam.
   */
  private static class UpdateGroupParamTypeAdapter extends TypeAdapter<com.privovio.data.models.idp.UpdateGroupParam> {

    UpdateGroupParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return UpdateGroupParam.class == type.getRawType()
          || ImmutableUpdateGroupParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, com.privovio.data.models.idp.UpdateGroupParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeUpdateGroupParam(out, value);
      }
    }

    @Override
    public com.privovio.data.models.idp.UpdateGroupParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readUpdateGroupParam(in);
    }

    private void writeUpdateGroupParam(JsonWriter out, com.privovio.data.models.idp.UpdateGroupParam instance)
        throws IOException {
      out.beginObject();
      out.name("app_id");
      out.value(instance.app_id());
      out.name("department_id");
      // department_id is written as one string value here, not an array.
      out.value(instance.department_id());
      String assign_saml_roleValue = instance.assign_saml_role();
      if (assign_saml_roleValue != null) {
        out.name("assign_saml_role");
        out.value(assign_saml_roleValue);
      } else if (out.getSerializeNulls()) {
        out.name("assign_saml_role");
        out.nullValue();
      }
      out.endObject();
    }

    private com.privovio.data.models.idp.UpdateGroupParam readUpdateGroupParam(JsonReader in) throws IOException {
      ImmutableUpdateGroupParam.Builder builder = ImmutableUpdateGroupParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableUpdateGroupParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("app_id".equals(attributeName)) {
          readInApp_id(in, builder);
          return;
        }
        if ("assign_saml_role".equals(attributeName)) {
          readInAssign_saml_role(in, builder);
          return;
        }
        break;
      case 'd':
        if ("department_id".equals(attributeName)) {
          readInDepartment_id(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    private void readInApp_id(JsonReader in, ImmutableUpdateGroupParam.Builder builder) throws IOException {
      builder.app_id(in.nextString());
    }

    private void readInAssign_saml_role(JsonReader in, ImmutableUpdateGroupParam.Builder builder)
        throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.assign_saml_role(in.nextString());
      }
    }

    private void readInDepartment_id(JsonReader in, ImmutableUpdateGroupParam.Builder builder) throws IOException {
      // Only a string or number is accepted; an array or null value makes nextString throw.
      builder.department_id(in.nextString());
    }
  }

  /**
   * Handles AssignUserParam: app_id and user_name are written unconditionally and five further
   * string fields are optional.
   */
  private static class AssignUserParamTypeAdapter extends TypeAdapter<com.privovio.data.models.idp.AssignUserParam> {

    AssignUserParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return AssignUserParam.class == type.getRawType()
          || ImmutableAssignUserParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, com.privovio.data.models.idp.AssignUserParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAssignUserParam(out, value);
      }
    }

    @Override
    public com.privovio.data.models.idp.AssignUserParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAssignUserParam(in);
    }

    private void writeAssignUserParam(JsonWriter out, com.privovio.data.models.idp.AssignUserParam instance)
        throws IOException {
      out.beginObject();
      out.name("app_id");
      out.value(instance.app_id());
      out.name("user_name");
      out.value(instance.user_name());
      // Each optional field follows the same rule: present values are written, null values are
      // omitted unless serializeNulls is on; keys come out in the fixed order app_id, user_name,
      // account_id, worker_id, unique_id, assign_saml_role, password.
      String account_idValue = instance.account_id();
      if (account_idValue != null) {
        out.name("account_id");
        out.value(account_idValue);
      } else if (out.getSerializeNulls()) {
        out.name("account_id");
        out.nullValue();
      }
      String worker_idValue = instance.worker_id();
      if (worker_idValue != null) {
        out.name("worker_id");
        out.value(worker_idValue);
      } else if (out.getSerializeNulls()) {
        out.name("worker_id");
        out.nullValue();
      }
      String unique_idValue = instance.unique_id();
      if (unique_idValue != null) {
        out.name("unique_id");
        out.value(unique_idValue);
      } else if (out.getSerializeNulls()) {
        out.name("unique_id");
        out.nullValue();
      }
      String assign_saml_roleValue = instance.assign_saml_role();
      if (assign_saml_roleValue != null) {
        out.name("assign_saml_role");
        out.value(assign_saml_roleValue);
      } else if (out.getSerializeNulls()) {
        out.name("assign_saml_role");
        out.nullValue();
      }
      String passwordValue = instance.password();
      if (passwordValue != null) {
        // The password is written as a plain string like any other field.
        out.name("password");
        out.value(passwordValue);
      } else if (out.getSerializeNulls()) {
        out.name("password");
        out.nullValue();
      }
      out.endObject();
    }

    private com.privovio.data.models.idp.AssignUserParam readAssignUserParam(JsonReader in) throws IOException {
      ImmutableAssignUserParam.Builder builder = ImmutableAssignUserParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableAssignUserParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // The seven known keys are grouped by first letter: three under 'a', user_name and unique_id
      // under 'u', and one each under 'p' and 'w'.
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("app_id".equals(attributeName)) {
          readInApp_id(in, builder);
          return;
        }
        if ("account_id".equals(attributeName)) {
          readInAccount_id(in, builder);
          return;
        }
        if ("assign_saml_role".equals(attributeName)) {
          readInAssign_saml_role(in, builder);
          return;
        }
        break;
      case 'p':
        if ("password".equals(attributeName)) {
          readInPassword(in, builder);
          return;
        }
        break;
      case 'u':
        if ("user_name".equals(attributeName)) {
          readInUser_name(in, builder);
          return;
        }
        if ("unique_id".equals(attributeName)) {
          readInUnique_id(in, builder);
          return;
        }
        break;
      case 'w':
        if ("worker_id".equals(attributeName)) {
          readInWorker_id(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    private void readInApp_id(JsonReader in, ImmutableAssignUserParam.Builder builder) throws IOException {
      // app_id and user_name have no null check, so a JSON null for either makes nextString throw
      // rather than leaving it unset.
      builder.app_id(in.nextString());
    }

    private void readInUser_name(JsonReader in, ImmutableAssignUserParam.Builder builder) throws IOException {
      builder.user_name(in.nextString());
    }

    private void readInAccount_id(JsonReader in, ImmutableAssignUserParam.Builder builder) throws IOException {
      // The five optional readers share this pattern: JSON null is consumed and leaves the builder
      // field at its default, while any other value is read as a string.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.account_id(in.nextString());
      }
    }

    private void readInWorker_id(JsonReader in, ImmutableAssignUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.worker_id(in.nextString());
      }
    }

    private void readInUnique_id(JsonReader in, ImmutableAssignUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.unique_id(in.nextString());
      }
    }

    private void readInAssign_saml_role(JsonReader in, ImmutableAssignUserParam.Builder builder)
        throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.assign_saml_role(in.nextString());
      }
    }

    private void readInPassword(JsonReader in, ImmutableAssignUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.password(in.nextString());
      }
    }
  }
}
