/*
 * Reads a JSON asset file and maps it onto the given class with Gson, returning null when an
 * argument is missing or when reading or parsing fails.
 */
package com.ui.armap.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.InputStreamReader;

public class AssetJsonLoader {

    public static <T> T loadJsonAsset(Context context, String fileName, Class<T> clazz) {
        if (context == null || TextUtils.isEmpty(fileName) || clazz == null) {
            return null;
        }
        T object = null;

        // The reader is closed by try-with-resources whether parsing succeeds or not.
        try (InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open(fileName))) {
            Gson gson = new Gson();
            object = gson.fromJson(isr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }

        return object;
    }
}
