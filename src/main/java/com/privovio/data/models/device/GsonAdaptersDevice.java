/*
 * Converts four immutable parameter types to and from JSON through Gson's streaming API rather
 * than reflection. Gson calls create for each type it needs; the factory tests the raw type
 * against each nested adapter's adapts check and returns a new adapter, or null so that Gson looks
 * elsewhere. Every adapter reads by opening an object, passing each member name to a builder
 * setter and skipping unknown members, then builds the immutable value. Writing emits members in a
 * fixed order. Only the tag member of DeviceConfigParam gets null-aware reading and writing; every
 * other member is read with nextString.
 */
package com.privovio.data.models.device;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;

/**
 * Register an instance with GsonBuilder.registerTypeAdapterFactory; the class has no fields, so
 * one instance can serve any number of Gson objects.
 */
public final class GsonAdaptersDevice implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The four adapts checks test disjoint pairs of classes, so at most one branch can match
        // and their order does not change the result; each call builds a fresh adapter.
        if (DeviceInstallParamTypeAdapter.adapts(type)) {
            return (TypeAdapter<T>) new DeviceInstallParamTypeAdapter(gson);
        }
        if (PermissionGroupTypeAdapter.adapts(type)) {
            return (TypeAdapter<T>) new PermissionGroupTypeAdapter(gson);
        }
        if (AddDeviceParamTypeAdapter.adapts(type)) {
            return (TypeAdapter<T>) new AddDeviceParamTypeAdapter(gson);
        }
        if (DeviceConfigParamTypeAdapter.adapts(type)) {
            return (TypeAdapter<T>) new DeviceConfigParamTypeAdapter(gson);
        }
        // Returning null is Gson's signal that this factory does not handle the type, so Gson asks
        // the next registered factory or falls back to its reflective adapter.
        return null;
    }

    @Override
    public String toString() {
        return "GsonAdaptersDevice(DeviceInstallParam, PermissionGroup, AddDeviceParam, DeviceConfigParam)";
    }

    /**
     * Reads and writes DeviceInstallParam as an object with the four string members device_id,
     * device_type, version and version_type.
     */
    private static class DeviceInstallParamTypeAdapter extends TypeAdapter<DeviceInstallParam> {
        DeviceInstallParamTypeAdapter(Gson gson) {
        }

        /**
         * Matches only the exact raw classes, compared with Class.equals: a TypeToken for
         * DeviceInstallParam or ImmutableDeviceInstallParam gives true, while any other
         * implementation of the interface gives false and is left to other factories.
         */
        static boolean adapts(TypeToken<?> type) {
            return Arrays.asList(DeviceInstallParam.class, ImmutableDeviceInstallParam.class)
                    .contains(type.getRawType());
        }

        @Override
        public DeviceInstallParam read(JsonReader reader) throws IOException {
            // A JSON null becomes a Java null; nextNull consumes the token so the reader stays
            // positioned for whatever follows.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return readDeviceInstallParam(reader);
        }

        /**
         * Consumes one member name and its value. The switch on the first character narrows the
         * candidates before the exact equals checks; for example "vendor" lands in case 'v',
         * matches neither name, breaks out and is skipped. An empty name has no first character,
         * so charAt(0) throws StringIndexOutOfBoundsException.
         */
        private void eachAttribute(JsonReader reader, ImmutableDeviceInstallParam.Builder builder) throws IOException {
            String attributeName = reader.nextName();
            switch (attributeName.charAt(0)) {
                case 'v':
                    if ("version".equals(attributeName)) {
                        readInVersion(reader, builder);
                        return;
                    }
                    if ("version_type".equals(attributeName)) {
                        readInVersion_type(reader, builder);
                        return;
                    }
                    break;
                case 'd':
                    if ("device_id".equals(attributeName)) {
                        readInDevice_id(reader, builder);
                        return;
                    }
                    if ("device_type".equals(attributeName)) {
                        readInDevice_type(reader, builder);
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Unknown members, nested objects and arrays included, are discarded whole, so the
            // next nextName call lands on the following member.
            reader.skipValue();
        }

        private void readInDevice_id(JsonReader reader, ImmutableDeviceInstallParam.Builder builder) throws IOException {
            // nextString accepts a JSON string or number and returns a number as its text; it
            // throws IllegalStateException on null, booleans, objects or arrays. A repeated member
            // calls the setter again.
            builder.device_id(reader.nextString());
        }

        private void readInDevice_type(JsonReader reader, ImmutableDeviceInstallParam.Builder builder) throws IOException {
            builder.device_type(reader.nextString());
        }

        private void readInVersion(JsonReader reader, ImmutableDeviceInstallParam.Builder builder) throws IOException {
            builder.version(reader.nextString());
        }

        private void readInVersion_type(JsonReader reader, ImmutableDeviceInstallParam.Builder builder) throws IOException {
            builder.version_type(reader.nextString());
        }

        /**
         * beginObject throws if the value is not an object, so a JSON array or string fails here.
         * Members are accepted in any order, and an empty object {} reaches build with every
         * builder field unset.
         */
        private DeviceInstallParam readDeviceInstallParam(JsonReader reader) throws IOException {
            ImmutableDeviceInstallParam.Builder builder = ImmutableDeviceInstallParam.builder();
            reader.beginObject();
            while (reader.hasNext()) {
                eachAttribute(reader, builder);
            }
            reader.endObject();
            // The Immutables builder rejects mandatory attributes left unset, so an object missing
            // any of the four members fails here rather than yielding a partial value.
            return builder.build();
        }

        @Override
        public void write(JsonWriter writer, DeviceInstallParam instance) throws IOException {
            if (instance == null) {
                writer.nullValue();
            } else {
                writeDeviceInstallParam(writer, instance);
            }
        }

        /**
         * Members always come out in the order device_id, device_type, version, version_type,
         * whatever order they were read in. Reading accepts any order, so a round trip may reorder
         * a document's members but keeps their values.
         */
        private void writeDeviceInstallParam(JsonWriter writer, DeviceInstallParam instance) throws IOException {
            writer.beginObject();
            writer.name("device_id");
            writer.value(instance.device_id());
            writer.name("device_type");
            writer.value(instance.device_type());
            writer.name("version");
            writer.value(instance.version());
            writer.name("version_type");
            writer.value(instance.version_type());
            writer.endObject();
        }
    }

    /**
     * Handles PermissionGroup with the same read and write scheme, limited to the two string
     * members id and name.
     */
    private static class PermissionGroupTypeAdapter extends TypeAdapter<PermissionGroup> {
        PermissionGroupTypeAdapter(Gson gson) {
        }

        static boolean adapts(TypeToken<?> type) {
            return Arrays.asList(PermissionGroup.class, ImmutablePermissionGroup.class)
                    .contains(type.getRawType());
        }

        @Override
        public PermissionGroup read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return readPermissionGroup(reader);
        }

        private void eachAttribute(JsonReader reader, ImmutablePermissionGroup.Builder builder) throws IOException {
            String attributeName = reader.nextName();
            // Each first-letter case holds a single candidate; for example "icon" passes case 'i',
            // fails the "id" comparison and is skipped below.
            switch (attributeName.charAt(0)) {
                case 'n':
                    if ("name".equals(attributeName)) {
                        readInName(reader, builder);
                        return;
                    }
                    break;
                case 'i':
                    if ("id".equals(attributeName)) {
                        readInId(reader, builder);
                        return;
                    }
                    break;
                default:
                    break;
            }
            reader.skipValue();
        }

        private void readInId(JsonReader reader, ImmutablePermissionGroup.Builder builder) throws IOException {
            builder.id(reader.nextString());
        }

        private void readInName(JsonReader reader, ImmutablePermissionGroup.Builder builder) throws IOException {
            builder.name(reader.nextString());
        }

        /**
         * Members other than id and name are ignored, so a larger object can still be read into
         * this two-field value.
         */
        private PermissionGroup readPermissionGroup(JsonReader reader) throws IOException {
            ImmutablePermissionGroup.Builder builder = ImmutablePermissionGroup.builder();
            reader.beginObject();
            while (reader.hasNext()) {
                eachAttribute(reader, builder);
            }
            reader.endObject();
            return builder.build();
        }

        @Override
        public void write(JsonWriter writer, PermissionGroup instance) throws IOException {
            if (instance == null) {
                writer.nullValue();
            } else {
                writePermissionGroup(writer, instance);
            }
        }

        /**
         * Writes id before name, independent of input order.
         */
        private void writePermissionGroup(JsonWriter writer, PermissionGroup instance) throws IOException {
            writer.beginObject();
            writer.name("id");
            writer.value(instance.id());
            writer.name("name");
            writer.value(instance.name());
            writer.endObject();
        }
    }

    /**
     * Handles AddDeviceParam, whose nine string members are dispatched by first letter and written
     * in alphabetical order.
     */
    private static class AddDeviceParamTypeAdapter extends TypeAdapter<AddDeviceParam> {
        AddDeviceParamTypeAdapter(Gson gson) {
        }

        static boolean adapts(TypeToken<?> type) {
            return Arrays.asList(AddDeviceParam.class, ImmutableAddDeviceParam.class)
                    .contains(type.getRawType());
        }

        @Override
        public AddDeviceParam read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return readAddDeviceParam(reader);
        }

        private void eachAttribute(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            String attributeName = reader.nextName();
            // Eight first letters cover the nine names; only 'd' has two candidates, device_desc
            // and device_type, which are tried in turn. For instance "device_type" reaches case
            // 'd', fails the device_desc comparison, then matches. Because each label is distinct,
            // the order of the cases has no effect.
            switch (attributeName.charAt(0)) {
                case 'r':
                    if ("resource_type".equals(attributeName)) {
                        readInResource_type(reader, builder);
                        return;
                    }
                    break;
                case 'c':
                    if ("company_id".equals(attributeName)) {
                        readInCompany_id(reader, builder);
                        return;
                    }
                    break;
                case 'd':
                    if ("device_desc".equals(attributeName)) {
                        readInDevice_desc(reader, builder);
                        return;
                    }
                    if ("device_type".equals(attributeName)) {
                        readInDevice_type(reader, builder);
                        return;
                    }
                    break;
                case 'n':
                    if ("name".equals(attributeName)) {
                        readInName(reader, builder);
                        return;
                    }
                    break;
                case 'p':
                    if ("place".equals(attributeName)) {
                        readInPlace(reader, builder);
                        return;
                    }
                    break;
                case 'l':
                    if ("location_id".equals(attributeName)) {
                        readInLocation_id(reader, builder);
                        return;
                    }
                    break;
                case 'm':
                    if ("mac".equals(attributeName)) {
                        readInMac(reader, builder);
                        return;
                    }
                    break;
                case 'u':
                    if ("unique_id".equals(attributeName)) {
                        readInUnique_id(reader, builder);
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Names starting with any other letter, or matching a letter but none of its names,
            // end here with their value skipped.
            reader.skipValue();
        }

        private void readInCompany_id(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.company_id(reader.nextString());
        }

        private void readInDevice_desc(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.device_desc(reader.nextString());
        }

        private void readInDevice_type(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.device_type(reader.nextString());
        }

        private void readInLocation_id(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.location_id(reader.nextString());
        }

        private void readInMac(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.mac(reader.nextString());
        }

        private void readInName(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.name(reader.nextString());
        }

        private void readInPlace(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.place(reader.nextString());
        }

        private void readInResource_type(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.resource_type(reader.nextString());
        }

        private void readInUnique_id(JsonReader reader, ImmutableAddDeviceParam.Builder builder) throws IOException {
            builder.unique_id(reader.nextString());
        }

        /**
         * Each setter runs only for members present in the object, and unknown members are dropped
         * before build sees the builder.
         */
        private AddDeviceParam readAddDeviceParam(JsonReader reader) throws IOException {
            ImmutableAddDeviceParam.Builder builder = ImmutableAddDeviceParam.builder();
            reader.beginObject();
            while (reader.hasNext()) {
                eachAttribute(reader, builder);
            }
            reader.endObject();
            return builder.build();
        }

        @Override
        public void write(JsonWriter writer, AddDeviceParam instance) throws IOException {
            if (instance == null) {
                writer.nullValue();
            } else {
                writeAddDeviceParam(writer, instance);
            }
        }

        /**
         * Every member is written unconditionally, unlike the tag handling in
         * DeviceConfigParamTypeAdapter.
         */
        private void writeAddDeviceParam(JsonWriter writer, AddDeviceParam instance) throws IOException {
            writer.beginObject();
            writer.name("company_id");
            writer.value(instance.company_id());
            writer.name("device_desc");
            writer.value(instance.device_desc());
            writer.name("device_type");
            writer.value(instance.device_type());
            writer.name("location_id");
            writer.value(instance.location_id());
            writer.name("mac");
            writer.value(instance.mac());
            writer.name("name");
            writer.value(instance.name());
            writer.name("place");
            writer.value(instance.place());
            writer.name("resource_type");
            writer.value(instance.resource_type());
            writer.name("unique_id");
            writer.value(instance.unique_id());
            writer.endObject();
        }
    }

    /**
     * Handles DeviceConfigParam, the one type here whose tag member is read and written with
     * explicit null handling; key and value are treated like the other adapters' strings.
     */
    private static class DeviceConfigParamTypeAdapter extends TypeAdapter<DeviceConfigParam> {
        DeviceConfigParamTypeAdapter(Gson gson) {
        }

        static boolean adapts(TypeToken<?> type) {
            return Arrays.asList(DeviceConfigParam.class, ImmutableDeviceConfigParam.class)
                    .contains(type.getRawType());
        }

        @Override
        public DeviceConfigParam read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return readDeviceConfigParam(reader);
        }

        private void eachAttribute(JsonReader reader, ImmutableDeviceConfigParam.Builder builder) throws IOException {
            String attributeName = reader.nextName();
            // "key", "tag" and "value" each own a separate first letter, so one equals check
            // decides each case.
            switch (attributeName.charAt(0)) {
                case 'v':
                    if ("value".equals(attributeName)) {
                        readInValue(reader, builder);
                        return;
                    }
                    break;
                case 't':
                    if ("tag".equals(attributeName)) {
                        readInTag(reader, builder);
                        return;
                    }
                    break;
                case 'k':
                    if ("key".equals(attributeName)) {
                        readInKey(reader, builder);
                        return;
                    }
                    break;
                default:
                    break;
            }
            reader.skipValue();
        }

        private void readInKey(JsonReader reader, ImmutableDeviceConfigParam.Builder builder) throws IOException {
            builder.key(reader.nextString());
        }

        private void readInTag(JsonReader reader, ImmutableDeviceConfigParam.Builder builder) throws IOException {
            // A JSON null for tag is consumed without calling the setter, so
            // {"key":"k","tag":null,"value":"v"} leaves tag as it would be had the member been
            // absent. Any other token goes through nextString.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                builder.tag(reader.nextString());
            }
        }

        private void readInValue(JsonReader reader, ImmutableDeviceConfigParam.Builder builder) throws IOException {
            builder.value(reader.nextString());
        }

        /**
         * The loop may find tag null, missing or a string, while key and value are set only if the
         * object supplies them.
         */
        private DeviceConfigParam readDeviceConfigParam(JsonReader reader) throws IOException {
            ImmutableDeviceConfigParam.Builder builder = ImmutableDeviceConfigParam.builder();
            reader.beginObject();
            while (reader.hasNext()) {
                eachAttribute(reader, builder);
            }
            reader.endObject();
            return builder.build();
        }

        @Override
        public void write(JsonWriter writer, DeviceConfigParam instance) throws IOException {
            if (instance == null) {
                writer.nullValue();
            } else {
                writeDeviceConfigParam(writer, instance);
            }
        }

        private void writeDeviceConfigParam(JsonWriter writer, DeviceConfigParam instance) throws IOException {
            writer.beginObject();
            writer.name("key");
            writer.value(instance.key());
            // tag is read once into a local so the null test and the written value use the same
            // result.
            String nullableValue = instance.tag();
            // A non-null tag is always written. A null tag is written as an explicit null only
            // when the writer's serializeNulls flag is set; otherwise the member is left out.
            if (nullableValue != null) {
                writer.name("tag");
                writer.value(nullableValue);
            } else if (writer.getSerializeNulls()) {
                writer.name("tag");
                writer.nullValue();
            }
            // value is written last, after tag, keeping the members in key, tag, value order.
            writer.name("value");
            writer.value(instance.value());
            writer.endObject();
        }
    }
}
