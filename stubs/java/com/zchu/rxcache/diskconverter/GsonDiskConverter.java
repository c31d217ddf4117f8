package com.zchu.rxcache.diskconverter;

import com.google.gson.Gson;

/**
 * Stand-in for RxCache's GsonDiskConverter: the Gson that would write disk entries.
 */
public class GsonDiskConverter implements IDiskConverter {
    private final Gson gson;

    public GsonDiskConverter(Gson gson) {
        this.gson = gson;
    }
}
