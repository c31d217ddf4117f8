/*
 * Converts the account request types to and from JSON for Gson, using their Immutable builders.
 * The factory's create compares a requested type with eight adapter classes and returns a new
 * adapter, or null so that Gson moves on to its other factories. To read, each adapter opens a
 * JSON object and sends each key, by its first character and then its exact name, to a per-field
 * reader that feeds a builder. Any other key is skipped, and the value is built at the end. To
 * write, each adapter emits a fixed set of keys in a fixed order. Optional string fields accept
 * JSON null on read, and are written as null only when the writer serializes nulls.
 */
package com.privovio.data.models.account;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Holds no fields, so one instance can be registered on a GsonBuilder and shared by every Gson
 * built from it.
 */
@SuppressWarnings({"all", "CheckReturnValue", "PMD", "Immutable"})
public final class GsonAdaptersAccount implements TypeAdapterFactory {

  // Each adapts check compares the raw type for exact equality with two distinct classes, so at
  // most one branch can match, and their order does not change the result. A token for any other
  // class, including a subclass of these types, falls through to null, and Gson then asks its next
  // factory. Each call builds a new adapter around the Gson passed in, and that Gson is the one
  // used later for nested types.
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    if (CheckUserNameParamTypeAdapter.adapts(typeToken)) return (TypeAdapter<T>) new CheckUserNameParamTypeAdapter(gson);
    if (SignUpParamsTypeAdapter.adapts(typeToken)) return (TypeAdapter<T>) new SignUpParamsTypeAdapter(gson);
    if (ResetPasswordParamsTypeAdapter.adapts(typeToken)) return (TypeAdapter<T>) new ResetPasswordParamsTypeAdapter(gson);
    if (PasswordParamTypeAdapter.adapts(typeToken)) return (TypeAdapter<T>) new PasswordParamTypeAdapter(gson);
    if (CheckEmailParamTypeAdapter.adapts(typeToken)) return (TypeAdapter<T>) new CheckEmailParamTypeAdapter(gson);
    if (ChangePasswordParamTypeAdapter.adapts(typeToken)) return (TypeAdapter<T>) new ChangePasswordParamTypeAdapter(gson);
    if (LoginParamsTypeAdapter.adapts(typeToken)) return (TypeAdapter<T>) new LoginParamsTypeAdapter(gson);
    if (UpdateAccountInfoParamsTypeAdapter.adapts(typeToken)) return (TypeAdapter<T>) new UpdateAccountInfoParamsTypeAdapter(gson);
    return null;
  }

  @Override
  public String toString() {
    // Lists the eight handled types in the same order that create tests them.
    return "GsonAdaptersAccount(CheckUserNameParam, SignUpParams, ResetPasswordParams, PasswordParam, CheckEmailParam, ChangePasswordParam, LoginParams, UpdateAccountInfoParams)";
  }

  // The only adapter here whose fields are nested JSON objects rather than strings, so it is also
  // the only one that keeps delegate adapters.
  private static class ChangePasswordParamTypeAdapter extends TypeAdapter<ChangePasswordParam> {
    // Samples of the attribute types; never assigned
    public final PasswordParam newPasswordTypeSample = null;
    public final PasswordParam oldPasswordTypeSample = null;
    /**
     * Both delegates are requested for PasswordParam from the same Gson. When this factory is the
     * one Gson picks for that type, the delegate is PasswordParamTypeAdapter.
     */
    private final TypeAdapter<PasswordParam> newPasswordTypeAdapter;
    private final TypeAdapter<PasswordParam> oldPasswordTypeAdapter;

    ChangePasswordParamTypeAdapter(Gson gson) {
      // Obtaining type adapters for the nested attributes up on initialization, to be reused.
      this.newPasswordTypeAdapter = gson.getAdapter(PasswordParam.class);
      this.oldPasswordTypeAdapter = gson.getAdapter(PasswordParam.class);
    }

    @SuppressWarnings("unchecked")
    // Checks for strict equality to raw type.
    static boolean adapts(TypeToken<?> type) {
      // Matches both the abstract type and its Immutable implementation, so fields and calls
      // declared as either class use this adapter; any other raw type returns false.
      return type.getRawType() == ChangePasswordParam.class
          || type.getRawType() == ImmutableChangePasswordParam.class;
    }

    @Override
    public ChangePasswordParam read(JsonReader in) throws IOException {
      // A JSON null is consumed so that the reader moves past it, and it becomes a Java null.
      // Without this check, beginObject would be reached on a null token and throw.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readChangePasswordParam(in);
    }

    @Override
    public void write(JsonWriter out, ChangePasswordParam value) throws IOException {
      // A null instance is written as a JSON null literal. If a name is pending and the writer
      // does not serialize nulls, JsonWriter drops that name together with the null.
      if (value == null) {
        out.nullValue();
      } else {
        writeChangePasswordParam(out, value);
      }
    }

    /**
     * Consumes exactly one JSON object. Each eachAttribute call must consume one name and its
     * whole value so that hasNext stays in step with the stream. Keys may come in any order. A key
     * that is absent leaves its builder field unset, and a repeated key calls the same setter
     * again.
     */
    private ChangePasswordParam readChangePasswordParam(JsonReader in) throws IOException {
      ImmutableChangePasswordParam.Builder builder = ImmutableChangePasswordParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableChangePasswordParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // The first character narrows each key to the few names that share it, and the equals check
      // then confirms the full name. A key that shares the letter but not the name, such as
      // "new_pass", breaks out like an unknown key. For {"change_password_token":"t","x":1}, the
      // first key matches under 'c' and returns, while "x" hits default and its value 1 is
      // skipped.
      switch (attributeName.charAt(0)) {
      default:
        break;
      case 'c':
        if ("change_password_token".equals(attributeName)) {
          readInChangePasswordToken(in, builder);
          return;
        }
        break;
      case 'n':
        if ("new_password".equals(attributeName)) {
          readInNewPassword(in, builder);
          return;
        }
        break;
      case 'o':
        if ("old_password".equals(attributeName)) {
          readInOldPassword(in, builder);
          return;
        }
        break;
      }
      // Reached only for keys that matched nothing above. skipValue discards the whole value,
      // including nested arrays and objects, so the loop stays aligned.
      in.skipValue();
    }

    private void readInChangePasswordToken(JsonReader in, ImmutableChangePasswordParam.Builder builder) throws IOException {
      // The token is optional: a JSON null is consumed and the builder is left without a value.
      // Calling nextString on a null token would throw instead.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.changePasswordToken(in.nextString());
      }
    }

    private void readInNewPassword(JsonReader in, ImmutableChangePasswordParam.Builder builder) throws IOException {
      // No null check is needed here. When the delegate is PasswordParamTypeAdapter, its read
      // turns a JSON null into a Java null and otherwise consumes the whole nested object.
      builder.newPassword(newPasswordTypeAdapter.read(in));
    }

    private void readInOldPassword(JsonReader in, ImmutableChangePasswordParam.Builder builder) throws IOException {
      builder.oldPassword(oldPasswordTypeAdapter.read(in));
    }

    /**
     * Writes the optional token first, then both passwords through their delegates. With nulls not
     * serialized and no token, the output is
     * {"new_password":{"value":"a"},"old_password":{"value":"b"}} when PasswordParamTypeAdapter is
     * the delegate.
     */
    private void writeChangePasswordParam(JsonWriter out, ChangePasswordParam instance) throws IOException {
      out.beginObject();
      String changePasswordToken = instance.changePasswordToken();
      if (changePasswordToken != null) {
        out.name("change_password_token");
        out.value(changePasswordToken);
      } else if (out.getSerializeNulls()) {
        out.name("change_password_token");
        out.nullValue();
      }
      out.name("new_password");
      // Unlike the token, the nested passwords get no null check here. A null is passed to the
      // delegate, and PasswordParamTypeAdapter writes it as JSON null.
      newPasswordTypeAdapter.write(out, instance.newPassword());
      out.name("old_password");
      oldPasswordTypeAdapter.write(out, instance.oldPassword());
      out.endObject();
    }
  }

  private static class CheckEmailParamTypeAdapter extends TypeAdapter<CheckEmailParam> {

    /**
     * The Gson argument is ignored because the single field is a plain string and needs no
     * delegate adapter.
     */
    CheckEmailParamTypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    // Checks for strict equality to raw type.
    static boolean adapts(TypeToken<?> type) {
      // Same exact-type rule as the other adapters, applied to the email check type and its
      // Immutable form.
      return type.getRawType() == CheckEmailParam.class
          || type.getRawType() == ImmutableCheckEmailParam.class;
    }

    @Override
    public CheckEmailParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCheckEmailParam(in);
    }

    @Override
    public void write(JsonWriter out, CheckEmailParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeCheckEmailParam(out, value);
      }
    }

    private CheckEmailParam readCheckEmailParam(JsonReader in) throws IOException {
      ImmutableCheckEmailParam.Builder builder = ImmutableCheckEmailParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableCheckEmailParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Only the exact key "email" is read. Every other key, including other keys that start with
      // 'e', has its value skipped.
      switch (attributeName.charAt(0)) {
      default:
        break;
      case 'e':
        if ("email".equals(attributeName)) {
          readInEmail(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    /**
     * Treated as required: there is no null branch, so a JSON null makes nextString throw. A
     * number token is accepted and returned as its text, so 7 becomes "7".
     */
    private void readInEmail(JsonReader in, ImmutableCheckEmailParam.Builder builder) throws IOException {
      builder.email(in.nextString());
    }

    private void writeCheckEmailParam(JsonWriter out, CheckEmailParam instance) throws IOException {
      out.beginObject();
      // The key is always written. If email() returns null, JsonWriter.value writes a null
      // literal, or drops the key when nulls are not serialized.
      out.name("email");
      out.value(instance.email());
      out.endObject();
    }
  }

  private static class CheckUserNameParamTypeAdapter extends TypeAdapter<CheckUserNameParam> {

    /**
     * Like the email adapter, this one needs nothing from Gson because its only field is a string.
     */
    CheckUserNameParamTypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    // Checks for strict equality to raw type.
    static boolean adapts(TypeToken<?> type) {
      return type.getRawType() == CheckUserNameParam.class
          || type.getRawType() == ImmutableCheckUserNameParam.class;
    }

    @Override
    public CheckUserNameParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCheckUserNameParam(in);
    }

    @Override
    public void write(JsonWriter out, CheckUserNameParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeCheckUserNameParam(out, value);
      }
    }

    private CheckUserNameParam readCheckUserNameParam(JsonReader in) throws IOException {
      ImmutableCheckUserNameParam.Builder builder = ImmutableCheckUserNameParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableCheckUserNameParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // For {"user":"a"}, the 'u' case fails its equals check, so the value is skipped and the
      // builder gets no username.
      switch (attributeName.charAt(0)) {
      default:
        break;
      case 'u':
        if ("username".equals(attributeName)) {
          readInUsername(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    private void readInUsername(JsonReader in, ImmutableCheckUserNameParam.Builder builder) throws IOException {
      // Required like email: a JSON null makes nextString throw rather than leave the field unset.
      builder.username(in.nextString());
    }

    private void writeCheckUserNameParam(JsonWriter out, CheckUserNameParam instance) throws IOException {
      out.beginObject();
      out.name("username");
      out.value(instance.username());
      out.endObject();
    }
  }

  private static class LoginParamsTypeAdapter extends TypeAdapter<LoginParams> {

    LoginParamsTypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    // Checks for strict equality to raw type.
    static boolean adapts(TypeToken<?> type) {
      // Exact raw-type matching means a token for LoginParams or ImmutableLoginParams returns true
      // and any other token returns false.
      return type.getRawType() == LoginParams.class
          || type.getRawType() == ImmutableLoginParams.class;
    }

    @Override
    public LoginParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readLoginParams(in);
    }

    @Override
    public void write(JsonWriter out, LoginParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeLoginParams(out, value);
      }
    }

    private LoginParams readLoginParams(JsonReader in) throws IOException {
      ImmutableLoginParams.Builder builder = ImmutableLoginParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableLoginParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Tracing {"username":"u","extra":{"k":1},"password":"p"}: 'u' matches and sets username;
      // 'e' falls to default and skipValue drops the whole nested object; 'p' matches and sets
      // password. second_domain stays unset.
      switch (attributeName.charAt(0)) {
      default:
        break;
      case 'p':
        if ("password".equals(attributeName)) {
          readInPassword(in, builder);
          return;
        }
        break;
      case 's':
        if ("second_domain".equals(attributeName)) {
          readInSecond_domain(in, builder);
          return;
        }
        break;
      case 'u':
        if ("username".equals(attributeName)) {
          readInUsername(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    private void readInPassword(JsonReader in, ImmutableLoginParams.Builder builder) throws IOException {
      // Password and username are read with no null branch, while second_domain below accepts
      // null.
      builder.password(in.nextString());
    }

    private void readInSecond_domain(JsonReader in, ImmutableLoginParams.Builder builder) throws IOException {
      // second_domain is the only optional login field: a JSON null is consumed and the field is
      // left unset.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.second_domain(in.nextString());
      }
    }

    private void readInUsername(JsonReader in, ImmutableLoginParams.Builder builder) throws IOException {
      builder.username(in.nextString());
    }

    /**
     * Username and password are always written. second_domain follows the serializeNulls rule, so
     * with nulls off and no domain the output is {"username":"u","password":"p"}.
     */
    private void writeLoginParams(JsonWriter out, LoginParams instance) throws IOException {
      out.beginObject();
      out.name("username");
      out.value(instance.username());
      out.name("password");
      out.value(instance.password());
      String second_domain = instance.second_domain();
      if (second_domain != null) {
        out.name("second_domain");
        out.value(second_domain);
      } else if (out.getSerializeNulls()) {
        out.name("second_domain");
        out.nullValue();
      }
      out.endObject();
    }
  }

  // When Gson resolves PasswordParam through this factory, this adapter is also the delegate
  // inside ChangePasswordParamTypeAdapter, so its {"value":...} shape is nested there too.
  private static class PasswordParamTypeAdapter extends TypeAdapter<PasswordParam> {

    /**
     * The constructor keeps nothing from Gson because value is read and written as a bare string.
     */
    PasswordParamTypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    // Checks for strict equality to raw type.
    static boolean adapts(TypeToken<?> type) {
      return type.getRawType() == PasswordParam.class
          || type.getRawType() == ImmutablePasswordParam.class;
    }

    @Override
    public PasswordParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readPasswordParam(in);
    }

    @Override
    public void write(JsonWriter out, PasswordParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writePasswordParam(out, value);
      }
    }

    private PasswordParam readPasswordParam(JsonReader in) throws IOException {
      ImmutablePasswordParam.Builder builder = ImmutablePasswordParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutablePasswordParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // "value" is the only key read; for {"value":"s","hint":"x"}, "hint" falls to default and is
      // skipped.
      switch (attributeName.charAt(0)) {
      default:
        break;
      case 'v':
        if ("value".equals(attributeName)) {
          readInValue(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    private void readInValue(JsonReader in, ImmutablePasswordParam.Builder builder) throws IOException {
      // Required: a JSON null makes nextString throw, while a numeric value is taken as its string
      // form.
      builder.value(in.nextString());
    }

    private void writePasswordParam(JsonWriter out, PasswordParam instance) throws IOException {
      out.beginObject();
      out.name("value");
      // The key is always emitted. A null value() becomes a null literal, or is dropped with its
      // key when nulls are not serialized.
      out.value(instance.value());
      out.endObject();
    }
  }

  private static class ResetPasswordParamsTypeAdapter extends TypeAdapter<ResetPasswordParams> {

    /**
     * Both fields are plain strings, so no delegate adapters are looked up.
     */
    ResetPasswordParamsTypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    // Checks for strict equality to raw type.
    static boolean adapts(TypeToken<?> type) {
      return type.getRawType() == ResetPasswordParams.class
          || type.getRawType() == ImmutableResetPasswordParams.class;
    }

    @Override
    public ResetPasswordParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readResetPasswordParams(in);
    }

    @Override
    public void write(JsonWriter out, ResetPasswordParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeResetPasswordParams(out, value);
      }
    }

    private ResetPasswordParams readResetPasswordParams(JsonReader in) throws IOException {
      ImmutableResetPasswordParams.Builder builder = ImmutableResetPasswordParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableResetPasswordParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Here the password fields are flat strings keyed new_password and old_password. The
      // change-password adapter uses the same key names for nested objects.
      switch (attributeName.charAt(0)) {
      default:
        break;
      case 'n':
        if ("new_password".equals(attributeName)) {
          readInNew_password(in, builder);
          return;
        }
        break;
      case 'o':
        if ("old_password".equals(attributeName)) {
          readInOld_password(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    private void readInNew_password(JsonReader in, ImmutableResetPasswordParams.Builder builder) throws IOException {
      // new_password is required: there is no null branch, so a JSON null makes nextString throw.
      builder.new_password(in.nextString());
    }

    private void readInOld_password(JsonReader in, ImmutableResetPasswordParams.Builder builder) throws IOException {
      // old_password is optional: a JSON null is consumed and the builder field is left unset.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.old_password(in.nextString());
      }
    }

    /**
     * With nulls not serialized and no old password, the output is {"new_password":"n"}; with
     * nulls serialized, "old_password":null is added after it.
     */
    private void writeResetPasswordParams(JsonWriter out, ResetPasswordParams instance) throws IOException {
      out.beginObject();
      out.name("new_password");
      out.value(instance.new_password());
      String old_password = instance.old_password();
      if (old_password != null) {
        out.name("old_password");
        out.value(old_password);
      } else if (out.getSerializeNulls()) {
        out.name("old_password");
        out.nullValue();
      }
      out.endObject();
    }
  }

  private static class SignUpParamsTypeAdapter extends TypeAdapter<SignUpParams> {

    /**
     * All four fields are strings, so Gson is not used.
     */
    SignUpParamsTypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    // Checks for strict equality to raw type.
    static boolean adapts(TypeToken<?> type) {
      return type.getRawType() == SignUpParams.class
          || type.getRawType() == ImmutableSignUpParams.class;
    }

    @Override
    public SignUpParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSignUpParams(in);
    }

    @Override
    public void write(JsonWriter out, SignUpParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeSignUpParams(out, value);
      }
    }

    private SignUpParams readSignUpParams(JsonReader in) throws IOException {
      ImmutableSignUpParams.Builder builder = ImmutableSignUpParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Four first letters lead to four exact names. A key such as "nickname" shares 'n' with
      // "name" but fails equals, so its value is skipped.
      switch (attributeName.charAt(0)) {
      default:
        break;
      case 'e':
        if ("email".equals(attributeName)) {
          readInEmail(in, builder);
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
        if ("password".equals(attributeName)) {
          readInPassword(in, builder);
          return;
        }
        break;
      case 'u':
        if ("username".equals(attributeName)) {
          readInUsername(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    /**
     * Email, password and username have no null branch, so a JSON null for any of them makes
     * nextString throw.
     */
    private void readInEmail(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      builder.email(in.nextString());
    }

    /**
     * name is the only optional sign-up field; a JSON null leaves it unset.
     */
    private void readInName(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.name(in.nextString());
      }
    }

    private void readInPassword(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      builder.password(in.nextString());
    }

    private void readInUsername(JsonReader in, ImmutableSignUpParams.Builder builder) throws IOException {
      builder.username(in.nextString());
    }

    /**
     * Keys go out in the order email, password, name, username, which differs from the switch
     * order. This is harmless because the reader accepts keys in any order. With nulls off and no
     * name, "name" is left out.
     */
    private void writeSignUpParams(JsonWriter out, SignUpParams instance) throws IOException {
      out.beginObject();
      out.name("email");
      out.value(instance.email());
      out.name("password");
      out.value(instance.password());
      String name = instance.name();
      if (name != null) {
        out.name("name");
        out.value(name);
      } else if (out.getSerializeNulls()) {
        out.name("name");
        out.nullValue();
      }
      out.name("username");
      out.value(instance.username());
      out.endObject();
    }
  }

  private static class UpdateAccountInfoParamsTypeAdapter extends TypeAdapter<UpdateAccountInfoParams> {

    /**
     * Every field is a nullable string, so no delegate adapters are needed.
     */
    UpdateAccountInfoParamsTypeAdapter(Gson gson) {
    }

    @SuppressWarnings("unchecked")
    // Checks for strict equality to raw type.
    static boolean adapts(TypeToken<?> type) {
      return type.getRawType() == UpdateAccountInfoParams.class
          || type.getRawType() == ImmutableUpdateAccountInfoParams.class;
    }

    @Override
    public UpdateAccountInfoParams read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readUpdateAccountInfoParams(in);
    }

    @Override
    public void write(JsonWriter out, UpdateAccountInfoParams value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeUpdateAccountInfoParams(out, value);
      }
    }

    private UpdateAccountInfoParams readUpdateAccountInfoParams(JsonReader in) throws IOException {
      ImmutableUpdateAccountInfoParams.Builder builder = ImmutableUpdateAccountInfoParams.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      default:
        break;
      case 'a':
        if ("area_code".equals(attributeName)) {
          readInArea_code(in, builder);
          return;
        } else if ("alias".equals(attributeName)) {
          readInAlias(in, builder);
          return;
        } else if ("avatar".equals(attributeName)) {
          readInAvatar(in, builder);
          return;
        }
        break;
      case 'f':
        if ("first_name".equals(attributeName)) {
          readInFirst_name(in, builder);
          return;
        }
        break;
      case 'l':
        if ("last_name".equals(attributeName)) {
          readInLast_name(in, builder);
          return;
        } else if ("location_id".equals(attributeName)) {
          readInLocation_id(in, builder);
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
      case 'w':
        if ("what_I_do".equals(attributeName)) {
          readInWhat_I_do(in, builder);
          return;
        } else if ("worker_id".equals(attributeName)) {
          readInWorker_id(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    /**
     * Every reader in this adapter follows the same pattern: a JSON null leaves the field unset,
     * and anything else is taken as a string. So a numeric location_id such as 42 is stored as
     * "42".
     */
    private void readInAlias(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.alias(in.nextString());
      }
    }

    private void readInArea_code(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.area_code(in.nextString());
      }
    }

    private void readInAvatar(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.avatar(in.nextString());
      }
    }

    private void readInFirst_name(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.first_name(in.nextString());
      }
    }

    private void readInLast_name(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.last_name(in.nextString());
      }
    }

    private void readInLocation_id(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // location_id and worker_id are read as strings like the text fields, whatever JSON scalar
        // type they arrive as.
        builder.location_id(in.nextString());
      }
    }

    private void readInName(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.name(in.nextString());
      }
    }

    private void readInPhone(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.phone(in.nextString());
      }
    }

    private void readInWhat_I_do(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.what_I_do(in.nextString());
      }
    }

    private void readInWorker_id(JsonReader in, ImmutableUpdateAccountInfoParams.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.worker_id(in.nextString());
      }
    }

    /**
     * Writes all ten fields in a fixed order that is unrelated to the read switch, and each
     * follows the serializeNulls rule. With nulls off and only name "Ann" and phone "5" set, the
     * output is {"name":"Ann","phone":"5"}; with nulls on, the other eight keys also appear with
     * null.
     */
    private void writeUpdateAccountInfoParams(JsonWriter out, UpdateAccountInfoParams instance) throws IOException {
      out.beginObject();
      String area_code = instance.area_code();
      if (area_code != null) {
        out.name("area_code");
        out.value(area_code);
      } else if (out.getSerializeNulls()) {
        out.name("area_code");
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
      String phone = instance.phone();
      if (phone != null) {
        out.name("phone");
        out.value(phone);
      } else if (out.getSerializeNulls()) {
        out.name("phone");
        out.nullValue();
      }
      String first_name = instance.first_name();
      if (first_name != null) {
        out.name("first_name");
        out.value(first_name);
      } else if (out.getSerializeNulls()) {
        out.name("first_name");
        out.nullValue();
      }
      String last_name = instance.last_name();
      if (last_name != null) {
        out.name("last_name");
        out.value(last_name);
      } else if (out.getSerializeNulls()) {
        out.name("last_name");
        out.nullValue();
      }
      String what_I_do = instance.what_I_do();
      if (what_I_do != null) {
        out.name("what_I_do");
        out.value(what_I_do);
      } else if (out.getSerializeNulls()) {
        out.name("what_I_do");
        out.nullValue();
      }
      String location_id = instance.location_id();
      if (location_id != null) {
        out.name("location_id");
        out.value(location_id);
      } else if (out.getSerializeNulls()) {
        out.name("location_id");
        out.nullValue();
      }
      String alias = instance.alias();
      if (alias != null) {
        out.name("alias");
        out.value(alias);
      } else if (out.getSerializeNulls()) {
        out.name("alias");
        out.nullValue();
      }
      String worker_id = instance.worker_id();
      if (worker_id != null) {
        out.name("worker_id");
        out.value(worker_id);
      } else if (out.getSerializeNulls()) {
        out.name("worker_id");
        out.nullValue();
      }
      // avatar is written last, as a string like the others, so it round-trips through
      // readInAvatar without any conversion.
      String avatar = instance.avatar();
      if (avatar != null) {
        out.name("avatar");
        out.value(avatar);
      } else if (out.getSerializeNulls()) {
        out.name("avatar");
        out.nullValue();
      }
      out.endObject();
    }
  }
}
