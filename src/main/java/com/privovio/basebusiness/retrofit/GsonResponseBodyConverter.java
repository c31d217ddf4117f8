/*
 * Reads one JSON value from a response body with the type's Gson adapter, rejects trailing
 * content, and always closes the body.
 */
package com.privovio.basebusiness.retrofit;

import com.google.gson.Gson;
import java.io.IOException;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * ResponseBody converter using Gson for deserialization.
 *
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Anything other than end of input after the value fails the call instead of being
            // dropped, for example a second object following the first.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and on every failure, so the response stream is released either way.
            value.close();
        }
    }
}
