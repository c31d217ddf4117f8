package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.privovio.basebusiness.imageloader.glide.GlideConfiguration;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor makes for the app's AppGlideModule (basebusiness's
 * GlideConfiguration); Glide finds it by this name when it starts. It hands Glide the module's
 * options and components, and the factory that makes the app's AppRequestManager (GlideApp casts
 * to it).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfiguration appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfiguration();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
