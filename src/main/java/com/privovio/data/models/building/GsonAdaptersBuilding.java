/*
 * Gson type adapter factory that converts three immutable request-parameter types to and from
 * JSON. create() tests the requested raw type against each adapter's adapts() check, which accepts
 * the interface or its Immutable class, and returns null for anything else so that Gson keeps
 * looking. Each adapter reads a JSON object name by name into an Immutables builder, skips names
 * it does not know, then builds the value. Writing emits a fixed set of fields in a fixed order. A
 * top-level JSON null reads as null, and a null value writes as JSON null.
 */
package com.privovio.data.models.building;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings("CheckReturnValue")
public final class GsonAdaptersBuilding implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The three checks test distinct types, so at most one of them matches a given type.
    if (AddOrUpdateMultiGarmeBexParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new AddOrUpdateMultiGarmeBexParamsTypeAdapter(gson);
    }
    if (AddLocationAdminUserParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new AddLocationAdminUserParamsTypeAdapter(gson);
    }
    if (AddOrUpdateGarmeBexParamsTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new AddOrUpdateGarmeBexParamsTypeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type and that it should try
    // the next factory.
    return null;
  }

  @Override
  public String toString() {
    // Lists the handled types for debugging output only; it plays no part in matching.
    return "GsonAdaptersBuilding("
        + "AddOrUpdateMultiGarmeBexParams"
        + ", AddLocationAdminUserParams"
        + ", AddOrUpdateGarmeBexParams"
        + ")";
  }

  /**
   * Adapter for the type that holds three string-id lists and a single door_location_id. The lists
   * are treated as optional on read and write, while the single id is always read as a string and
   * always written.
   */
  private static class AddOrUpdateMultiGarmeBexParamsTypeAdapter extends TypeAdapter<AddOrUpdateMultiGarmeBexParams> {
    public final ArrayList<String> door_group_idsTypeSample = null;

    private final TypeAdapter<ArrayList<String>> door_group_idsTypeAdapter;

    public final ArrayList<String> door_group_ids_to_addTypeSample = null;

    private final TypeAdapter<ArrayList<String>> door_group_ids_to_addTypeAdapter;

    public final ArrayList<String> door_group_ids_to_deleteTypeSample = null;

    private final TypeAdapter<ArrayList<String>> door_group_ids_to_deleteTypeAdapter;

    @SuppressWarnings("unchecked")
    AddOrUpdateMultiGarmeBexParamsTypeAdapter(Gson gson) {
      // Each list adapter is fetched from Gson once, here, and then reused for every read and
      // write.
      this.door_group_idsTypeAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
      this.door_group_ids_to_addTypeAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
      this.door_group_ids_to_deleteTypeAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
    }
    static boolean adapts(TypeToken<?> type) {
      // Comparing raw types accepts both the interface and its Immutable class, so either can be
      // passed to Gson's toJson or fromJson.
      return AddOrUpdateMultiGarmeBexParams.class == type.getRawType()
          || ImmutableAddOrUpdateMultiGarmeBexParams.class == type.getRawType();
    }

    @Override
    public AddOrUpdateMultiGarmeBexParams read(JsonReader in) throws IOException {
      // A top-level JSON null is consumed and mapped to a null result rather than to an empty
      // object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddOrUpdateMultiGarmeBexParams(in);
    }

    private AddOrUpdateMultiGarmeBexParams readAddOrUpdateMultiGarmeBexParams(JsonReader in) throws IOException {
      ImmutableAddOrUpdateMultiGarmeBexParams.Builder builder = ImmutableAddOrUpdateMultiGarmeBexParams.builder();
      // Names may arrive in any order. Each pass consumes one name and its value, which leaves the
      // reader at the closing brace for endObject().
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableAddOrUpdateMultiGarmeBexParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Switches on the first letter to narrow the string comparisons. A 'd' name that matches
      // none of the four checks falls out of the case and, like any other unknown name, has its
      // value skipped; for example, {"door_x": 5} leaves the builder untouched.
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("door_group_ids".equals(attributeName)) {
          readInDoor_group_ids(in, builder);
          return;
        }
        if ("door_group_ids_to_add".equals(attributeName)) {
          readInDoor_group_ids_to_add(in, builder);
          return;
        }
        if ("door_group_ids_to_delete".equals(attributeName)) {
          readInDoor_group_ids_to_delete(in, builder);
          return;
        }
        if ("door_location_id".equals(attributeName)) {
          readInDoor_location_id(in, builder);
          return;
        }

      default:
        break;
      }
      // Reached only for unrecognised names. Skipping the whole value, even a nested object or
      // array, keeps the reader aligned on the next name.
      in.skipValue();
    }

    private void readInDoor_group_ids(JsonReader in, ImmutableAddOrUpdateMultiGarmeBexParams.Builder builder) throws IOException {
      // A JSON null is consumed and the attribute is left unset on the builder, instead of being
      // set to null.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.door_group_ids(this.door_group_idsTypeAdapter.read(in));
      }
    }

    private void readInDoor_group_ids_to_add(JsonReader in, ImmutableAddOrUpdateMultiGarmeBexParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.door_group_ids_to_add(this.door_group_ids_to_addTypeAdapter.read(in));
      }
    }

    private void readInDoor_group_ids_to_delete(JsonReader in, ImmutableAddOrUpdateMultiGarmeBexParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.door_group_ids_to_delete(this.door_group_ids_to_deleteTypeAdapter.read(in));
      }
    }

    private void readInDoor_location_id(JsonReader in, ImmutableAddOrUpdateMultiGarmeBexParams.Builder builder) throws IOException {
      // Has no null branch: nextString accepts a string or a number, which it returns as text, and
      // throws IllegalStateException on a JSON null.
      builder.door_location_id(in.nextString());
    }

    @Override
    public void write(JsonWriter out, AddOrUpdateMultiGarmeBexParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAddOrUpdateMultiGarmeBexParams(out, value);
      }
    }

    private void writeAddOrUpdateMultiGarmeBexParams(JsonWriter out, AddOrUpdateMultiGarmeBexParams instance) throws IOException {
      out.beginObject();
      // Each list is written only when present. When it is null, the key appears with a null value
      // only if the writer serializes nulls; otherwise the key is omitted.
      ArrayList<String> value_door_group_ids = instance.door_group_ids();
      if (value_door_group_ids != null) {
        out.name("door_group_ids");
        this.door_group_idsTypeAdapter.write(out, value_door_group_ids);
      }
      else if (out.getSerializeNulls()) {
        out.name("door_group_ids");
        out.nullValue();
      }

      ArrayList<String> value_door_group_ids_to_add = instance.door_group_ids_to_add();
      if (value_door_group_ids_to_add != null) {
        out.name("door_group_ids_to_add");
        this.door_group_ids_to_addTypeAdapter.write(out, value_door_group_ids_to_add);
      }
      else if (out.getSerializeNulls()) {
        out.name("door_group_ids_to_add");
        out.nullValue();
      }

      ArrayList<String> value_door_group_ids_to_delete = instance.door_group_ids_to_delete();
      if (value_door_group_ids_to_delete != null) {
        out.name("door_group_ids_to_delete");
        this.door_group_ids_to_deleteTypeAdapter.write(out, value_door_group_ids_to_delete);
      }
      else if (out.getSerializeNulls()) {
        out.name("door_group_ids_to_delete");
        out.nullValue();
      }

      // Written without the null check that the lists get.
      out.name("door_location_id");
      out.value(instance.door_location_id());
      out.endObject();
    }
  }

  /**
   * Adapter for the type with location_id, admin_type and worker_ids. None of its readers and not
   * its writer has a null branch, so every attribute is handled unconditionally.
   */
  private static class AddLocationAdminUserParamsTypeAdapter extends TypeAdapter<AddLocationAdminUserParams> {
    public final ArrayList<String> worker_idsTypeSample = null;

    private final TypeAdapter<ArrayList<String>> worker_idsTypeAdapter;

    @SuppressWarnings("unchecked")
    AddLocationAdminUserParamsTypeAdapter(Gson gson) {
      this.worker_idsTypeAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
    }
    static boolean adapts(TypeToken<?> type) {
      return AddLocationAdminUserParams.class == type.getRawType()
          || ImmutableAddLocationAdminUserParams.class == type.getRawType();
    }

    @Override
    public AddLocationAdminUserParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddLocationAdminUserParams(in);
    }

    private AddLocationAdminUserParams readAddLocationAdminUserParams(JsonReader in) throws IOException {
      ImmutableAddLocationAdminUserParams.Builder builder = ImmutableAddLocationAdminUserParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableAddLocationAdminUserParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // A case body with no match falls through to the later cases and then to default. For
      // example, "age" fails the admin_type check, then the location_id and worker_ids checks, and
      // ends at skipValue. Each check compares the full name, so this fall-through cannot pick the
      // wrong attribute.
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("admin_type".equals(attributeName)) {
          readInAdmin_type(in, builder);
          return;
        }

      case 'l':
        if ("location_id".equals(attributeName)) {
          readInLocation_id(in, builder);
          return;
        }

      case 'w':
        if ("worker_ids".equals(attributeName)) {
          readInWorker_ids(in, builder);
          return;
        }

      default:
        break;
      }
      in.skipValue();
    }

    private void readInLocation_id(JsonReader in, ImmutableAddLocationAdminUserParams.Builder builder) throws IOException {
      builder.location_id(in.nextString());
    }

    private void readInAdmin_type(JsonReader in, ImmutableAddLocationAdminUserParams.Builder builder) throws IOException {
      builder.admin_type(in.nextString());
    }

    private void readInWorker_ids(JsonReader in, ImmutableAddLocationAdminUserParams.Builder builder) throws IOException {
      // The list adapter reads a JSON array into an ArrayList<String>, and whatever it returns is
      // passed straight to the builder.
      builder.worker_ids(this.worker_idsTypeAdapter.read(in));
    }

    @Override
    public void write(JsonWriter out, AddLocationAdminUserParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAddLocationAdminUserParams(out, value);
      }
    }

    private void writeAddLocationAdminUserParams(JsonWriter out, AddLocationAdminUserParams instance) throws IOException {
      // Writes location_id, admin_type and worker_ids in that order. Reading matches fields by
      // name, so this order is not needed to read the object back.
      out.beginObject();
      out.name("location_id");
      out.value(instance.location_id());
      out.name("admin_type");
      out.value(instance.admin_type());
      out.name("worker_ids");
      this.worker_idsTypeAdapter.write(out, instance.worker_ids());
      out.endObject();
    }
  }

  /**
   * Adapter for the type with name, description, door_location_ids, company_id and site_id. On
   * both read and write, name is handled as required and the other four as optional.
   */
  private static class AddOrUpdateGarmeBexParamsTypeAdapter extends TypeAdapter<AddOrUpdateGarmeBexParams> {
    public final ArrayList<String> door_location_idsTypeSample = null;

    private final TypeAdapter<ArrayList<String>> door_location_idsTypeAdapter;

    @SuppressWarnings("unchecked")
    AddOrUpdateGarmeBexParamsTypeAdapter(Gson gson) {
      this.door_location_idsTypeAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
    }
    static boolean adapts(TypeToken<?> type) {
      return AddOrUpdateGarmeBexParams.class == type.getRawType()
          || ImmutableAddOrUpdateGarmeBexParams.class == type.getRawType();
    }

    @Override
    public AddOrUpdateGarmeBexParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddOrUpdateGarmeBexParams(in);
    }

    private AddOrUpdateGarmeBexParams readAddOrUpdateGarmeBexParams(JsonReader in) throws IOException {
      ImmutableAddOrUpdateGarmeBexParams.Builder builder = ImmutableAddOrUpdateGarmeBexParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableAddOrUpdateGarmeBexParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Uses the same first-letter dispatch with fall-through as above; the 'd' case holds two
      // checks, description and door_location_ids.
      switch (attributeName.charAt(0)) {
      case 'c':
        if ("company_id".equals(attributeName)) {
          readInCompany_id(in, builder);
          return;
        }

      case 'd':
        if ("description".equals(attributeName)) {
          readInDescription(in, builder);
          return;
        }
        if ("door_location_ids".equals(attributeName)) {
          readInDoor_location_ids(in, builder);
          return;
        }

      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }

      case 's':
        if ("site_id".equals(attributeName)) {
          readInSite_id(in, builder);
          return;
        }

      default:
        break;
      }
      in.skipValue();
    }

    private void readInName(JsonReader in, ImmutableAddOrUpdateGarmeBexParams.Builder builder) throws IOException {
      // Unlike the other readers in this adapter, name has no null branch, so a JSON null here
      // throws IllegalStateException from nextString.
      builder.name(in.nextString());
    }

    private void readInDescription(JsonReader in, ImmutableAddOrUpdateGarmeBexParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.description(in.nextString());
      }
    }

    private void readInDoor_location_ids(JsonReader in, ImmutableAddOrUpdateGarmeBexParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.door_location_ids(this.door_location_idsTypeAdapter.read(in));
      }
    }

    private void readInCompany_id(JsonReader in, ImmutableAddOrUpdateGarmeBexParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.company_id(in.nextString());
      }
    }

    private void readInSite_id(JsonReader in, ImmutableAddOrUpdateGarmeBexParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.site_id(in.nextString());
      }
    }

    @Override
    public void write(JsonWriter out, AddOrUpdateGarmeBexParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAddOrUpdateGarmeBexParams(out, value);
      }
    }

    private void writeAddOrUpdateGarmeBexParams(JsonWriter out, AddOrUpdateGarmeBexParams instance) throws IOException {
      out.beginObject();
      // Optional strings are emitted only when non-null, or as explicit nulls when the writer
      // serializes nulls. The output order is company_id, description, site_id, name,
      // door_location_ids, and reading back does not depend on it.
      String value_company_id = instance.company_id();
      if (value_company_id != null) {
        out.name("company_id");
        out.value(value_company_id);
      }
      else if (out.getSerializeNulls()) {
        out.name("company_id");
        out.nullValue();
      }

      String value_description = instance.description();
      if (value_description != null) {
        out.name("description");
        out.value(value_description);
      }
      else if (out.getSerializeNulls()) {
        out.name("description");
        out.nullValue();
      }

      String value_site_id = instance.site_id();
      if (value_site_id != null) {
        out.name("site_id");
        out.value(value_site_id);
      }
      else if (out.getSerializeNulls()) {
        out.name("site_id");
        out.nullValue();
      }

      // name is written unconditionally, between the optional strings and the optional list.
      out.name("name");
      out.value(instance.name());
      ArrayList<String> value_door_location_ids = instance.door_location_ids();
      if (value_door_location_ids != null) {
        out.name("door_location_ids");
        this.door_location_idsTypeAdapter.write(out, value_door_location_ids);
      }
      else if (out.getSerializeNulls()) {
        out.name("door_location_ids");
        out.nullValue();
      }

      out.endObject();
    }
  }
}
