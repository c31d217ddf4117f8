/*
 * Gson adapter factory that reads and writes FeedbackParam as a flat JSON object keyed by the
 * accessor names. create returns a FeedbackParamTypeAdapter for FeedbackParam or
 * ImmutableFeedbackParam and null for any other type, so Gson goes on to its other factories.
 * Reading fills an ImmutableFeedbackParam.Builder one member at a time and builds when the object
 * closes. Writing emits the seven members in a fixed order.
 */
package com.privovio.data.models.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Type adapter factory for the immutable types of the feedback package.
 * Can be used with {@link Gson#registerTypeAdapterFactory} method.
 */
@SuppressWarnings({"all", "unchecked"})
public final class GsonAdaptersFeedback implements TypeAdapterFactory {

  // The unchecked cast holds because a non-null adapter is returned only when the raw type is
  // FeedbackParam or ImmutableFeedbackParam.
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    TypeAdapter<?> adapter = null;
  
    adapter = FeedbackParamTypeAdapter.adapts(type)
        ? new FeedbackParamTypeAdapter(gson)
        : null;
  
    return (TypeAdapter<T>) adapter;
  }

  @Override
  public String toString() {
    return "GsonAdaptersFeedback(" + "FeedbackParam" + ")";
  }

  private static class FeedbackParamTypeAdapter extends TypeAdapter<FeedbackParam> {
  
    /**
     * The Gson instance is not kept, because every attribute is read straight from the stream as a
     * string or boolean.
     */
    FeedbackParamTypeAdapter(Gson gson) {
    }
  
    /**
     * Compares exact raw types, so any other subclass of FeedbackParam gets no adapter from this
     * factory.
     */
    static boolean adapts(TypeToken<?> type) {
      return FeedbackParam.class == type.getRawType()
          || ImmutableFeedbackParam.class == type.getRawType();
    }
  
    @Override
    public FeedbackParam read(JsonReader in) throws IOException {
      // A JSON null gives a null FeedbackParam, and the token must be consumed so the reader moves
      // past it.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readFeedbackParam(in);
    }
  
    @Override
    public void write(JsonWriter out, FeedbackParam value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeFeedbackParam(out, value);
      }
    }
  
    /**
     * Member order in the JSON does not matter. build() throws IllegalStateException naming the
     * unset attributes; for example, an object without note and worker_id leaves initBits at 0x60
     * and lists [note, worker_id].
     */
    private FeedbackParam readFeedbackParam(JsonReader in) throws IOException {
      ImmutableFeedbackParam.Builder builder = ImmutableFeedbackParam.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }
  
    private void eachAttribute(JsonReader in, ImmutableFeedbackParam.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Switching on the first letter limits the string comparisons; for example, "client_type"
      // lands in case 'c' and matches after "category" fails. An empty name makes charAt(0) throw
      // StringIndexOutOfBoundsException.
      switch (attributeName.charAt(0)) {
        case 'a':
          if ("account_id".equals(attributeName)) {
            readInAccount_id(in, builder);
            return;
          }
          break;
        case 'c':
          if ("category".equals(attributeName)) {
            readInCategory(in, builder);
            return;
          }
          if ("client_type".equals(attributeName)) {
            readInClient_type(in, builder);
            return;
          }
          if ("client_unique_id".equals(attributeName)) {
            readInClient_unique_id(in, builder);
            return;
          }
          break;
        case 'h':
          if ("has_log_file".equals(attributeName)) {
            readInHas_log_file(in, builder);
            return;
          }
          break;
        case 'n':
          if ("note".equals(attributeName)) {
            readInNote(in, builder);
            return;
          }
          break;
        case 'w':
          if ("worker_id".equals(attributeName)) {
            readInWorker_id(in, builder);
            return;
          }
          break;
        default:
          // do nothing
      }
      // Unknown names, including those that share a known first letter, arrive here, and their
      // value is skipped whatever its shape. A repeated known name instead overwrites the earlier
      // value in the builder.
      in.skipValue();
    }
  
    private void readInAccount_id(JsonReader in, ImmutableFeedbackParam.Builder builder) throws IOException {
      // nextString also accepts a JSON number and returns its text. A JSON null throws
      // IllegalStateException here and never reaches the builder's null check.
      String account_idValue = in.nextString();
      builder.account_id(account_idValue);
    }
  
    private void readInCategory(JsonReader in, ImmutableFeedbackParam.Builder builder) throws IOException {
      String categoryValue = in.nextString();
      builder.category(categoryValue);
    }
  
    private void readInClient_type(JsonReader in, ImmutableFeedbackParam.Builder builder) throws IOException {
      String client_typeValue = in.nextString();
      builder.client_type(client_typeValue);
    }
  
    private void readInClient_unique_id(JsonReader in, ImmutableFeedbackParam.Builder builder) throws IOException {
      String client_unique_idValue = in.nextString();
      builder.client_unique_id(client_unique_idValue);
    }
  
    private void readInHas_log_file(JsonReader in, ImmutableFeedbackParam.Builder builder) throws IOException {
      // nextBoolean takes only a true or false literal, so a quoted "true" throws
      // IllegalStateException.
      boolean has_log_fileValue = in.nextBoolean();
      builder.has_log_file(has_log_fileValue);
    }
  
    private void readInNote(JsonReader in, ImmutableFeedbackParam.Builder builder) throws IOException {
      String noteValue = in.nextString();
      builder.note(noteValue);
    }
  
    private void readInWorker_id(JsonReader in, ImmutableFeedbackParam.Builder builder) throws IOException {
      String worker_idValue = in.nextString();
      builder.worker_id(worker_idValue);
    }
  
    /**
     * Writes every attribute without checks, in the order readFeedbackParam's switch lists them.
     * That reader accepts the members in any order.
     */
    private void writeFeedbackParam(JsonWriter out, FeedbackParam instance) throws IOException {
      out.beginObject();
      out.name("account_id");
      out.value(instance.account_id());
      out.name("category");
      out.value(instance.category());
      out.name("client_type");
      out.value(instance.client_type());
      out.name("client_unique_id");
      out.value(instance.client_unique_id());
      out.name("has_log_file");
      out.value(instance.has_log_file());
      out.name("note");
      out.value(instance.note());
      out.name("worker_id");
      out.value(instance.worker_id());
      out.endObject();
    }
  }
}
