/*
 * Converts FaceppDetectResult and FaceParam values to and from JSON for Gson. The factory hands
 * out an adapter only when the requested raw type is one of these interfaces or its Immutable
 * class, and returns null otherwise so Gson tries its other factories. Reading streams each
 * object's fields into the matching Immutable builder by name, skips unknown fields, and ends with
 * build(), which throws IllegalStateException if a required field was never seen. The result
 * adapter reads and writes each face through whatever FaceParam adapter Gson resolves, which it
 * fetches once at construction.
 */
package com.privovio.data.models.facepp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class GsonAdaptersFacepp implements TypeAdapterFactory {
  @Override
  public String toString() {
    return "GsonAdaptersFacepp(FaceppDetectResult, FaceParam)";
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (FaceppDetectResultTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new FaceppDetectResultTypeAdapter(gson);
    }
    if (FaceParamTypeAdapter.adapts(type)) {
      return (TypeAdapter<T>) new FaceParamTypeAdapter(gson);
    }
    return null;
  }

  private static class FaceppDetectResultTypeAdapter extends TypeAdapter<FaceppDetectResult> {
    /**
     * Taken from the Gson instance, so faces use whichever FaceParam adapter Gson resolves, not
     * necessarily the nested one below.
     */
    private final TypeAdapter<FaceParam> facesTypeAdapter;

    FaceppDetectResultTypeAdapter(Gson gson) {
      this.facesTypeAdapter = gson.getAdapter(FaceParam.class);
    }

    /**
     * Compares exact classes, so other implementations of the interface are not claimed by this
     * adapter.
     */
    static boolean adapts(TypeToken<?> type) {
      return FaceppDetectResult.class == type.getRawType()
          || ImmutableFaceppDetectResult.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, FaceppDetectResult instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeFaceppDetectResult(out, instance);
      }
    }

    @Override
    public FaceppDetectResult read(JsonReader in) throws IOException {
      // A JSON null is consumed and mapped to a null result rather than an object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readFaceppDetectResult(in);
    }

    private void writeFaceppDetectResult(JsonWriter out, FaceppDetectResult instance) throws IOException {
      out.beginObject();
      out.name("request_id");
      out.value(instance.request_id());
      List<FaceParam> facesValue = instance.faces();
      out.name("faces");
      out.beginArray();
      for (FaceParam item : facesValue) {
        facesTypeAdapter.write(out, item);
      }
      out.endArray();
      out.name("image_id");
      out.value(instance.image_id());
      out.name("time_used");
      out.value(instance.time_used());
      {
        // A null message is left out unless the writer is set to serialize nulls, in which case an
        // explicit null is written.
        String value = instance.error_message();
        if (value != null) {
          out.name("error_message");
          out.value(value);
        } else if (out.getSerializeNulls()) {
          out.name("error_message");
          out.nullValue();
        }
      }
      out.endObject();
    }

    private FaceppDetectResult readFaceppDetectResult(JsonReader in) throws IOException {
      // faces starts empty, while request_id, image_id and time_used must each be read before
      // build() succeeds.
      ImmutableFaceppDetectResult.Builder builder = ImmutableFaceppDetectResult.builder();
      in.beginObject();
      // Each call consumes exactly one name and its value, so the loop stops at the closing brace.
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableFaceppDetectResult.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // The first letter is only a quick filter; a name such as "id" passes the 'i' case, fails
      // the full comparison, breaks out and has its value skipped.
      switch (attributeName.charAt(0)) {
      case 'e':
        if ("error_message".equals(attributeName)) {
          readInError_message(in, builder);
          return;
        }
        break;
      case 'i':
        if ("image_id".equals(attributeName)) {
          readInImage_id(in, builder);
          return;
        }
        break;
      case 'r':
        if ("request_id".equals(attributeName)) {
          readInRequest_id(in, builder);
          return;
        }
        break;
      case 't':
        if ("time_used".equals(attributeName)) {
          readInTime_used(in, builder);
          return;
        }
        break;
      case 'f':
        if ("faces".equals(attributeName)) {
          readInFaces(in, builder);
          return;
        }
        break;
      }
      // Unknown fields are discarded, including nested objects or arrays.
      in.skipValue();
    }

    /**
     * A null message leaves the builder field unset, so the result reports null.
     */
    private void readInError_message(JsonReader in, ImmutableFaceppDetectResult.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.error_message(in.nextString());
      }
    }

    /**
     * Elements are appended, so a repeated "faces" key concatenates the lists. A non-array value
     * is read as one face, so {"faces":{"face_token":"a"}} yields a one-element list. A null
     * inside the array makes addFaces throw NullPointerException.
     */
    private void readInFaces(JsonReader in, ImmutableFaceppDetectResult.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            builder.addFaces(facesTypeAdapter.read(in));
          }
          in.endArray();
        } else {
          builder.addFaces(facesTypeAdapter.read(in));
        }
      }
    }

    private void readInImage_id(JsonReader in, ImmutableFaceppDetectResult.Builder builder) throws IOException {
      // nextString also accepts a JSON number and returns its text; a JSON null throws
      // IllegalStateException.
      builder.image_id(in.nextString());
    }

    private void readInRequest_id(JsonReader in, ImmutableFaceppDetectResult.Builder builder) throws IOException {
      builder.request_id(in.nextString());
    }

    private void readInTime_used(JsonReader in, ImmutableFaceppDetectResult.Builder builder) throws IOException {
      // nextInt accepts a number or a numeric string such as "12", but a fractional value like 1.5
      // throws NumberFormatException.
      builder.time_used(in.nextInt());
    }

    public final FaceParam facesTypeSample = null;

  }

  /**
   * Needs nothing from Gson, because its only field is a string.
   */
  private static class FaceParamTypeAdapter extends TypeAdapter<FaceParam> {
    FaceParamTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return FaceParam.class == type.getRawType()
          || ImmutableFaceParam.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, FaceParam instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeFaceParam(out, instance);
      }
    }

    @Override
    public FaceParam read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readFaceParam(in);
    }

    private void writeFaceParam(JsonWriter out, FaceParam instance) throws IOException {
      out.beginObject();
      out.name("face_token");
      out.value(instance.face_token());
      out.endObject();
    }

    /**
     * face_token is required, so an object without it makes build() throw IllegalStateException
     * naming face_token.
     */
    private FaceParam readFaceParam(JsonReader in) throws IOException {
      ImmutableFaceParam.Builder builder = ImmutableFaceParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableFaceParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Same first-letter filter as the result adapter, with face_token as the only known field.
      switch (attributeName.charAt(0)) {
      case 'f':
        if ("face_token".equals(attributeName)) {
          readInFace_token(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    private void readInFace_token(JsonReader in, ImmutableFaceParam.Builder builder) throws IOException {
      // A JSON null token throws from nextString before the builder's own null check is reached.
      builder.face_token(in.nextString());
    }

  }
}
