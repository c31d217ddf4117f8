// Stand-in for com.facebook.stetho:stetho (not served by the registries reached here).
// Keeps the initializer's dumpapp plugins; no debug bridge is opened. Called members only.
package com.facebook.stetho;

import android.content.Context;

import com.facebook.stetho.dumpapp.DumperPlugin;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Stetho {

    private static Initializer current;

    private Stetho() {
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder(context);
    }

    public static void initialize(Initializer initializer) {
        current = initializer;
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        // Gives no modules, whereas the library returns its default set of Chrome DevTools
        // domains.
        return Collections::emptyList;
    }

    public interface InspectorModulesProvider {
        Iterable<ChromeDevtoolsDomain> get();
    }

    public static class Initializer {
        final Context context;
        final DumperPluginsProvider dumperPlugins;
        final InspectorModulesProvider inspectorModules;

        Initializer(Context context, DumperPluginsProvider dumperPlugins,
                InspectorModulesProvider inspectorModules) {
            this.context = context;
            this.dumperPlugins = dumperPlugins;
            this.inspectorModules = inspectorModules;
        }
    }

    public static class InitializerBuilder {
        private final Context context;
        private DumperPluginsProvider dumperPlugins;
        private InspectorModulesProvider inspectorModules;

        InitializerBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public InitializerBuilder enableDumpapp(DumperPluginsProvider plugins) {
            this.dumperPlugins = plugins;
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider modules) {
            this.inspectorModules = modules;
            return this;
        }

        public Initializer build() {
            return new Initializer(context, dumperPlugins, inspectorModules);
        }
    }

    public static final class DefaultDumperPluginsBuilder {
        private final List<DumperPlugin> plugins = new ArrayList<>();

        /**
         * Starts empty, so finish() returns only the plugins passed to provide(); the library's
         * builder also includes its default dumpapp plugins.
         */
        public DefaultDumperPluginsBuilder(Context context) {
        }

        public DefaultDumperPluginsBuilder provide(DumperPlugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public Iterable<DumperPlugin> finish() {
            return plugins;
        }
    }
}
