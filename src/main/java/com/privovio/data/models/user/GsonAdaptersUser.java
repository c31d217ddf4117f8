/*
 * Supplies Gson with streaming JSON adapters for six user request types, each accepted both by its
 * interface and by its Immutable implementation. Gson calls create with a requested type, and the
 * factory hands back a matching adapter or null so that other factories can handle the type.
 * Reading consumes one JSON object property by property into the Immutable builder, then calls
 * build. Writing emits properties in a fixed order and consults the writer's serialize-nulls
 * setting for nullable fields. Nested Invitee and DATokenParam values are delegated to adapters
 * fetched from the same Gson when their outer adapter is constructed.
 */
package com.privovio.data.models.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.privovio.data.models.da.DATokenParam;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"all"})
public final class GsonAdaptersUser implements TypeAdapterFactory {
  // Gson asks every registered factory in turn, so returning null here means "not mine" rather
  // than failure. A new adapter is built on each call, and Gson normally caches the one it
  // receives. The six adapts checks test disjoint raw types, so their order does not change which
  // adapter is chosen.
  @Override 
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (AddPhoneParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new AddPhoneParamTypeAdapter(gson);
    }
    if (InviteReviewParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new InviteReviewParamTypeAdapter(gson);
    }
    if (InviteUserParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new InviteUserParamTypeAdapter(gson);
    }
    if (WorkerParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new WorkerParamTypeAdapter(gson);
    }
    if (UpdateUserInfoTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new UpdateUserInfoTypeAdapter(gson);
    }
    if (AddDepartmentMemberParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new AddDepartmentMemberParamTypeAdapter(gson);
    }
    // Any other type, including parameterized forms of unrelated classes, falls through to Gson's
    // remaining factories.
    return null;
  }
  
  @SuppressWarnings("unused") /** Adapter to (de)serialize {@link AddDepartmentMemberParam} */
  private static class AddDepartmentMemberParamTypeAdapter extends TypeAdapter<AddDepartmentMemberParam> {
    
    AddDepartmentMemberParamTypeAdapter(Gson gson) {
    }
    
    /**
     * Comparing raw types with == matches only these two exact classes, not subclasses, so a field
     * declared as either the interface or the Immutable class is served by this adapter.
     */
    static boolean adapts(TypeToken<?> type) {
      return AddDepartmentMemberParam.class == type.getRawType()
          || ImmutableAddDepartmentMemberParam.class == type.getRawType();
    }
    
    private AddDepartmentMemberParam readAddDepartmentMemberParam(JsonReader in) throws IOException {
      ImmutableAddDepartmentMemberParam.Builder builder = ImmutableAddDepartmentMemberParam.builder();
      // The value is discarded whole, whatever its shape, so any non-null JSON input, e.g.
      // {"x":1}, [] or 5, yields an empty instance built from a fresh builder.
      in.skipValue();
      return builder.build();
    }
    
    private void writeAddDepartmentMemberParam(JsonWriter out, AddDepartmentMemberParam instance) throws IOException {
      // Writing ignores the instance and always produces {}, which read accepts again.
      out.beginObject();
      out.endObject();
    }
    
    @Override
    public AddDepartmentMemberParam read(JsonReader in) throws IOException {
      // A top-level JSON null is consumed with nextNull so the reader moves past it, and it maps
      // to a Java null instead of an instance. The other five read methods follow the same
      // pattern.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddDepartmentMemberParam(in);
    }
    
    @Override
    public void write(JsonWriter out, AddDepartmentMemberParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeAddDepartmentMemberParam(out, instance);
      }
    }
  }
  
  @SuppressWarnings("unused") /** Adapter to (de)serialize {@link UpdateUserInfo} */
  private static class UpdateUserInfoTypeAdapter extends TypeAdapter<UpdateUserInfo> {
    
    UpdateUserInfoTypeAdapter(Gson gson) {
    }
    
    static boolean adapts(TypeToken<?> type) {
      return UpdateUserInfo.class == type.getRawType()
          || ImmutableUpdateUserInfo.class == type.getRawType();
    }
    
    /**
     * Reads one property name and dispatches on its first character, then on an exact match, so
     * only names that start with that letter are compared. An empty name makes charAt(0) throw
     * StringIndexOutOfBoundsException before any dispatch happens.
     */
    private void eachAttribute(JsonReader in, ImmutableUpdateUserInfo.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("alias".equals(attributeName)) {readInAlias(in, builder); return;}
        break;
      case 'j':
        if ("job_title".equals(attributeName)) {readInJob_title(in, builder); return;}
        break;
      case 'l':
        if ("location_id".equals(attributeName)) {readInLocation_id(in, builder); return;}
        break;
      default:
        break;
      }
      // Names that are not recognised, including near misses such as "aliasX" that pass the
      // first-letter test, have their value skipped so that the reader stays aligned on the next
      // property.
      in.skipValue();
    }
    
    /**
     * A JSON null is consumed and the builder is not called, so the attribute keeps whatever the
     * builder holds by default. nextString also accepts a number token and returns its text, e.g.
     * 7 becomes "7". The job_title and location_id readers behave the same way.
     */
    private void readInAlias(JsonReader in, ImmutableUpdateUserInfo.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.alias(in.nextString());
      }
    }
    
    private void readInJob_title(JsonReader in, ImmutableUpdateUserInfo.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.job_title(in.nextString());
      }
    }
    
    private void readInLocation_id(JsonReader in, ImmutableUpdateUserInfo.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.location_id(in.nextString());
      }
    }
    
    /**
     * Properties can come in any order and may be missing or repeated; a repeated name calls the
     * builder setter again, so the later value is the one passed last. Unknown properties are
     * skipped inside eachAttribute.
     */
    private UpdateUserInfo readUpdateUserInfo(JsonReader in) throws IOException {
      ImmutableUpdateUserInfo.Builder builder = ImmutableUpdateUserInfo.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    /**
     * Each nullable string is written under its name when it is set. When it is null, the field is
     * written as an explicit null only if the writer serializes nulls, and is left out otherwise.
     * For example, alias null with job_title "x", location_id null and nulls off gives
     * {"job_title":"x"}.
     */
    private void writeUpdateUserInfo(JsonWriter out, UpdateUserInfo instance) throws IOException {
      out.beginObject();
      String modAlias = instance.alias();
      if (modAlias != null) {
        out.name("alias");
        out.value(modAlias);
      } else if (out.getSerializeNulls()) {
        out.name("alias");
        out.nullValue();
      }
      String modJob_title = instance.job_title();
      if (modJob_title != null) {
        out.name("job_title");
        out.value(modJob_title);
      } else if (out.getSerializeNulls()) {
        out.name("job_title");
        out.nullValue();
      }
      String modLocation_id = instance.location_id();
      if (modLocation_id != null) {
        out.name("location_id");
        out.value(modLocation_id);
      } else if (out.getSerializeNulls()) {
        out.name("location_id");
        out.nullValue();
      }
      out.endObject();
    }
    
    @Override
    public UpdateUserInfo read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readUpdateUserInfo(in);
    }
    
    @Override
    public void write(JsonWriter out, UpdateUserInfo instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeUpdateUserInfo(out, instance);
      }
    }
  }
  
  @SuppressWarnings("unused") /** Adapter to (de)serialize {@link WorkerParam} */
  private static class WorkerParamTypeAdapter extends TypeAdapter<WorkerParam> {
    
    WorkerParamTypeAdapter(Gson gson) {
    }
    
    static boolean adapts(TypeToken<?> type) {
      return WorkerParam.class == type.getRawType()
          || ImmutableWorkerParam.class == type.getRawType();
    }
    
    private void eachAttribute(JsonReader in, ImmutableWorkerParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'w':
        if ("worker_id".equals(attributeName)) {readInWorker_id(in, builder); return;}
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    /**
     * Unlike the optional strings, there is no null check here: a JSON null for worker_id makes
     * nextString throw IllegalStateException, and a number such as 42 is read as "42".
     */
    private void readInWorker_id(JsonReader in, ImmutableWorkerParam.Builder builder) throws IOException {
      builder.worker_id(in.nextString());
    }
    
    private WorkerParam readWorkerParam(JsonReader in) throws IOException {
      ImmutableWorkerParam.Builder builder = ImmutableWorkerParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    private void writeWorkerParam(JsonWriter out, WorkerParam instance) throws IOException {
      out.beginObject();
      // worker_id is written on every call, without any serialize-nulls check.
      out.name("worker_id");
      out.value(instance.worker_id());
      out.endObject();
    }
    
    @Override
    public WorkerParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readWorkerParam(in);
    }
    
    @Override
    public void write(JsonWriter out, WorkerParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeWorkerParam(out, instance);
      }
    }
  }
  
  @SuppressWarnings("unused") /** Adapter to (de)serialize {@link InviteUserParam} */
  private static class InviteUserParamTypeAdapter extends TypeAdapter<InviteUserParam> {
    
    public final Invitee inviteesTypeSample = null;
    private final TypeAdapter<Invitee> inviteesTypeAdapter;
    
    /**
     * The Invitee adapter is looked up once here and reused for every element on both read and
     * write. The Gson parameter is the one passed to create.
     */
    InviteUserParamTypeAdapter(Gson gson) {
      this.inviteesTypeAdapter = gson.getAdapter(Invitee.class);
    }
    
    static boolean adapts(TypeToken<?> type) {
      return InviteUserParam.class == type.getRawType()
          || ImmutableInviteUserParam.class == type.getRawType();
    }
    
    private void eachAttribute(JsonReader in, ImmutableInviteUserParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'c':
        if ("company_id".equals(attributeName)) {readInCompany_id(in, builder); return;}
        if ("custom_message".equals(attributeName)) {readInCustom_message(in, builder); return;}
        break;
      case 'd':
        if ("department_ids".equals(attributeName)) {readInDepartment_ids(in, builder); return;}
        break;
      case 'i':
        if ("invitees".equals(attributeName)) {readInInvitees(in, builder); return;}
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    private void readInCompany_id(JsonReader in, ImmutableInviteUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.company_id(in.nextString());
      }
    }
    
    private void readInCustom_message(JsonReader in, ImmutableInviteUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.custom_message(in.nextString());
      }
    }
    
    /**
     * Accepts three shapes. A JSON null leaves the builder untouched. An array adds each element
     * in order, e.g. ["a","b"] calls addDepartment_ids twice. A bare string such as "a" is taken
     * as a one-element list.
     */
    private void readInDepartment_ids(JsonReader in, ImmutableInviteUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // nonempty records whether any element was added, so that an empty array can be told apart
        // after the loop.
        boolean nonempty = false;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            nonempty = true;
            builder.addDepartment_ids(in.nextString());
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          nonempty = true;
          builder.addDepartment_ids(in.nextString());
        }
        // For [] nothing was added, so an empty list is passed through addAllDepartment_ids to
        // give the builder an explicit list, whereas a JSON null never reaches this point.
        if (!nonempty) {builder.addAllDepartment_ids(java.util.Collections.<String>emptyList());}
      }
    }
    
    /**
     * Has no separate outer null check. The array and single-value branches both feed values
     * through the Invitee adapter, and the NULL branch just consumes the token. An array adds one
     * invitee per element in order.
     */
    private void readInInvitees(JsonReader in, ImmutableInviteUserParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addInvitees(inviteesTypeAdapter.read(in));
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // A lone object rather than an array is treated as a list holding that one invitee.
        builder.addInvitees(inviteesTypeAdapter.read(in));
      }
    }
    
    private InviteUserParam readInviteUserParam(JsonReader in) throws IOException {
      ImmutableInviteUserParam.Builder builder = ImmutableInviteUserParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    private void writeInviteUserParam(JsonWriter out, InviteUserParam instance) throws IOException {
      out.beginObject();
      String modCompany_id = instance.company_id();
      if (modCompany_id != null) {
        out.name("company_id");
        out.value(modCompany_id);
      } else if (out.getSerializeNulls()) {
        out.name("company_id");
        out.nullValue();
      }
      String modCustom_message = instance.custom_message();
      if (modCustom_message != null) {
        out.name("custom_message");
        out.value(modCustom_message);
      } else if (out.getSerializeNulls()) {
        out.name("custom_message");
        out.nullValue();
      }
      // invitees is written unconditionally as an array, so an empty list gives "invitees":[] and
      // the serialize-nulls setting plays no part in it.
      List<Invitee> modInvitees = instance.invitees();
      out.name("invitees");
      out.beginArray();
      for (Invitee elementInvitees : modInvitees) {
        inviteesTypeAdapter.write(out, elementInvitees);
      }
      out.endArray();
      // department_ids follows the nullable pattern: a non-null list, even an empty one, is
      // written as an array, and a null list is written as null only when the writer serializes
      // nulls.
      List<String> modDepartment_ids = instance.department_ids();
      if (modDepartment_ids != null) {
        out.name("department_ids");
        out.beginArray();
        for (String elementDepartment_ids : modDepartment_ids) {
          out.value(elementDepartment_ids);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("department_ids");
        out.nullValue();
      }
      out.endObject();
    }
    
    @Override
    public InviteUserParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readInviteUserParam(in);
    }
    
    @Override
    public void write(JsonWriter out, InviteUserParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeInviteUserParam(out, instance);
      }
    }
  }
  
  @SuppressWarnings("unused") /** Adapter to (de)serialize {@link InviteReviewParam} */
  private static class InviteReviewParamTypeAdapter extends TypeAdapter<InviteReviewParam> {
    
    public final DATokenParam nfc_dataTypeSample = null;
    private final TypeAdapter<DATokenParam> nfc_dataTypeAdapter;
    
    /**
     * Delegates nfc_data to Gson's DATokenParam adapter, fetched once here so that reading and
     * writing that nested value use whatever adapter Gson resolves for it.
     */
    InviteReviewParamTypeAdapter(Gson gson) {
      this.nfc_dataTypeAdapter = gson.getAdapter(DATokenParam.class);
    }
    
    static boolean adapts(TypeToken<?> type) {
      return InviteReviewParam.class == type.getRawType()
          || ImmutableInviteReviewParam.class == type.getRawType();
    }
    
    /**
     * Four names are recognised, each behind its own first letter; any other name, or a near miss
     * sharing a first letter, has its value skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableInviteReviewParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("department_ids".equals(attributeName)) {readInDepartment_ids(in, builder); return;}
        break;
      case 'm':
        if ("mobile".equals(attributeName)) {readInMobile(in, builder); return;}
        break;
      case 'n':
        if ("nfc_data".equals(attributeName)) {readInNfc_data(in, builder); return;}
        break;
      case 'r':
        if ("role_ids".equals(attributeName)) {readInRole_ids(in, builder); return;}
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    /**
     * Uses the same shape rules as the InviteUserParam reader: null is ignored, an array adds each
     * element, a bare string adds one element, and [] passes an explicit empty list to the
     * builder.
     */
    private void readInDepartment_ids(JsonReader in, ImmutableInviteReviewParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        boolean nonempty = false;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            nonempty = true;
            builder.addDepartment_ids(in.nextString());
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          nonempty = true;
          builder.addDepartment_ids(in.nextString());
        }
        if (!nonempty) {builder.addAllDepartment_ids(java.util.Collections.<String>emptyList());}
      }
    }
    
    private void readInMobile(JsonReader in, ImmutableInviteReviewParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.mobile(in.nextString());
      }
    }
    
    /**
     * A JSON null is consumed here and not passed to the nested adapter, so the builder's nfc_data
     * is set only from a non-null value.
     */
    private void readInNfc_data(JsonReader in, ImmutableInviteReviewParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.nfc_data(nfc_dataTypeAdapter.read(in));
      }
    }
    
    /**
     * role_ids follows the department_ids rules; ["r1"] adds one role, while [] passes an empty
     * list through addAllRole_ids.
     */
    private void readInRole_ids(JsonReader in, ImmutableInviteReviewParam.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        boolean nonempty = false;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            nonempty = true;
            builder.addRole_ids(in.nextString());
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          nonempty = true;
          builder.addRole_ids(in.nextString());
        }
        if (!nonempty) {builder.addAllRole_ids(java.util.Collections.<String>emptyList());}
      }
    }
    
    private InviteReviewParam readInviteReviewParam(JsonReader in) throws IOException {
      ImmutableInviteReviewParam.Builder builder = ImmutableInviteReviewParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    /**
     * Output order is department_ids, mobile, role_ids, nfc_data, which differs from the order the
     * reader dispatches in; that is harmless because reading ignores property order.
     */
    private void writeInviteReviewParam(JsonWriter out, InviteReviewParam instance) throws IOException {
      out.beginObject();
      List<String> modDepartment_ids = instance.department_ids();
      if (modDepartment_ids != null) {
        out.name("department_ids");
        out.beginArray();
        for (String elementDepartment_ids : modDepartment_ids) {
          out.value(elementDepartment_ids);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("department_ids");
        out.nullValue();
      }
      String modMobile = instance.mobile();
      if (modMobile != null) {
        out.name("mobile");
        out.value(modMobile);
      } else if (out.getSerializeNulls()) {
        out.name("mobile");
        out.nullValue();
      }
      List<String> modRole_ids = instance.role_ids();
      if (modRole_ids != null) {
        out.name("role_ids");
        out.beginArray();
        for (String elementRole_ids : modRole_ids) {
          out.value(elementRole_ids);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("role_ids");
        out.nullValue();
      }
      // The nested token is written through the delegate adapter only when it is non-null;
      // otherwise the usual serialize-nulls rule decides whether "nfc_data":null appears.
      DATokenParam modNfc_data = instance.nfc_data();
      if (modNfc_data != null) {
        out.name("nfc_data");
        nfc_dataTypeAdapter.write(out, modNfc_data);
      } else if (out.getSerializeNulls()) {
        out.name("nfc_data");
        out.nullValue();
      }
      out.endObject();
    }
    
    @Override
    public InviteReviewParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readInviteReviewParam(in);
    }
    
    @Override
    public void write(JsonWriter out, InviteReviewParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeInviteReviewParam(out, instance);
      }
    }
  }
  
  @SuppressWarnings("unused") /** Adapter to (de)serialize {@link AddPhoneParam} */
  private static class AddPhoneParamTypeAdapter extends TypeAdapter<AddPhoneParam> {
    
    AddPhoneParamTypeAdapter(Gson gson) {
    }
    
    static boolean adapts(TypeToken<?> type) {
      return AddPhoneParam.class == type.getRawType()
          || ImmutableAddPhoneParam.class == type.getRawType();
    }
    
    /**
     * Both push_token and push_type start with 'p', so they share a case and are told apart by the
     * exact comparison.
     */
    private void eachAttribute(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("device_type".equals(attributeName)) {readInDevice_type(in, builder); return;}
        break;
      case 'm':
        if ("mac".equals(attributeName)) {readInMac(in, builder); return;}
        break;
      case 'n':
        if ("name".equals(attributeName)) {readInName(in, builder); return;}
        break;
      case 'p':
        if ("push_token".equals(attributeName)) {readInPush_token(in, builder); return;}
        if ("push_type".equals(attributeName)) {readInPush_type(in, builder); return;}
        break;
      case 'u':
        if ("unique_id".equals(attributeName)) {readInUnique_id(in, builder); return;}
        break;
      default:
        break;
      }
      in.skipValue();
    }
    
    /**
     * The same loop as the other readers: properties are read in any order until the object
     * closes, and then build is called once.
     */
    private AddPhoneParam readAddPhoneParam(JsonReader in) throws IOException {
      ImmutableAddPhoneParam.Builder builder = ImmutableAddPhoneParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
    
    /**
     * All six AddPhoneParam readers call nextString directly, with no null branch, so a JSON null
     * on any of them throws IllegalStateException, while numbers are taken as their text.
     */
    private void readInDevice_type(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.device_type(in.nextString());
    }
    
    private void readInMac(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.mac(in.nextString());
    }
    
    private void readInName(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.name(in.nextString());
    }
    
    private void readInPush_token(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.push_token(in.nextString());
    }
    
    private void readInPush_type(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.push_type(in.nextString());
    }
    
    private void readInUnique_id(JsonReader in, ImmutableAddPhoneParam.Builder builder) throws IOException {
      builder.unique_id(in.nextString());
    }
    
    /**
     * All six properties are written every time, in the fixed order device_type, mac, name,
     * push_token, push_type, unique_id, with no serialize-nulls checks.
     */
    private void writeAddPhoneParam(JsonWriter out, AddPhoneParam instance) throws IOException {
      out.beginObject();
      out.name("device_type");
      out.value(instance.device_type());
      out.name("mac");
      out.value(instance.mac());
      out.name("name");
      out.value(instance.name());
      out.name("push_token");
      out.value(instance.push_token());
      out.name("push_type");
      out.value(instance.push_type());
      out.name("unique_id");
      out.value(instance.unique_id());
      out.endObject();
    }
    
    @Override
    public AddPhoneParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAddPhoneParam(in);
    }
    
    @Override
    public void write(JsonWriter out, AddPhoneParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeAddPhoneParam(out, instance);
      }
    }
  }
  
  // Names the factory and lists the six interfaces it handles, in the same order that create
  // checks them.
  @Override
  public String toString() {
    return "GsonAdaptersUser(AddPhoneParam, InviteReviewParam, InviteUserParam, WorkerParam, UpdateUserInfo, AddDepartmentMemberParam)";
  }
}
