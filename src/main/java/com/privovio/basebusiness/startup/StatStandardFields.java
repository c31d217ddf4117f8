/*
 * Immutable StatConfig that also holds device, user and app fields for statistics, and is created
 * only through its Builder. The Builder keeps a bit mask of six required attributes and clears a
 * bit as each setter stores its value. build refuses to construct while any bit is set and lists
 * the missing names. equals and hashCode compare by value: required fields are treated as
 * non-null, and the optional appVersionName, logglyToken and extras are handled null-safely.
 * Device and user identity are held as ValueHolder suppliers rather than strings.
 */
package com.privovio.basebusiness.startup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Immutable {@link StatConfig} that also carries the standard statistic fields.
 */
public final class StatStandardFields implements StatConfig {
    private final ValueHolder<String> deviceUniqueId;
    private final ValueHolder<String> userId;
    private final ValueHolder<String> userName;
    private final String appVersionCode;
    private final String appVersionName;
    private final String logglyToken;
    private final String logglyTag;
    private final boolean release;
    private final HashMap<String, String> extras;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Required fields are compared with equals directly, which relies on the builder having
     * rejected nulls; optional fields go through objectsEqual.
     */
    private boolean equalTo(StatStandardFields another) {
        return deviceUniqueId.equals(another.deviceUniqueId) && userId.equals(another.userId)
                && userName.equals(another.userName) && appVersionCode.equals(another.appVersionCode)
                && objectsEqual(appVersionName, another.appVersionName)
                && objectsEqual(logglyToken, another.logglyToken) && logglyTag.equals(another.logglyTag)
                && release == another.release && objectsEqual(extras, another.extras);
    }

    private static boolean objectsEqual(Object first, Object second) {
        // True when both are null or are the same reference, otherwise defers to first.equals; a
        // null first with a non-null second gives false.
        return first == second || first != null && first.equals(second);
    }

    private static int hashOf(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    /**
     * Throws NullPointerException whose message is the attribute's stat name, for example user_id.
     */
    private static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    @Override
    public String getLogglyToken() {
        return logglyToken;
    }

    @Override
    public String getLogglyTag() {
        return logglyTag;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof StatStandardFields && equalTo((StatStandardFields) another);
    }

    @Override
    public int hashCode() {
        // h += (h << 5) + x is h = 33 * h + x starting from 5381, with int overflow wrapping; a
        // first field hashing to 1 gives 5381 * 33 + 1 = 177574.
        int h = 5381;
        h += (h << 5) + deviceUniqueId.hashCode();
        h += (h << 5) + userId.hashCode();
        h += (h << 5) + userName.hashCode();
        h += (h << 5) + appVersionCode.hashCode();
        h += (h << 5) + hashOf(appVersionName);
        h += (h << 5) + hashOf(logglyToken);
        h += (h << 5) + logglyTag.hashCode();
        // release contributes 1231 or 1237, the same values Boolean.hashCode uses.
        h += (h << 5) + (release ? 1231 : 1237);
        h += (h << 5) + hashOf(extras);
        return h;
    }

    @Override
    public String toString() {
        return "StatStandardFields{device_unique_id=" + deviceUniqueId + ", user_id=" + userId + ", user_name="
                + userName + ", app_version_code=" + appVersionCode + ", app_version_name=" + appVersionName
                + ", loggly_token=" + logglyToken + ", loggly_tag=" + logglyTag + ", release=" + release
                + ", extras=" + extras + "}";
    }

    /**
     * Private, so instances come only from Builder.build after its required-field check.
     */
    private StatStandardFields(ValueHolder<String> deviceUniqueId, ValueHolder<String> userId,
            ValueHolder<String> userName, String appVersionCode, String appVersionName, String logglyToken,
            String logglyTag, boolean release, HashMap<String, String> extras) {
        this.deviceUniqueId = deviceUniqueId;
        this.userId = userId;
        this.userName = userName;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.logglyToken = logglyToken;
        this.logglyTag = logglyTag;
        this.release = release;
        this.extras = extras;
    }

    public static final class Builder {
        private ValueHolder<String> deviceUniqueId;
        private ValueHolder<String> userId;
        private ValueHolder<String> userName;
        private String appVersionCode;
        private String appVersionName;
        private String logglyToken;
        private String logglyTag;
        private boolean release;
        private HashMap<String, String> extras;
        // Each set bit marks a required attribute that has not been set yet.
        private long initBits = 63L;

        /**
         * Bit order: 1 device_unique_id, 2 user_id, 4 user_name, 8 app_version_code, 0x10
         * loggly_tag, 0x20 release, so 63 means all six are unset. After only deviceUniqueId and
         * release, initBits is 30, and the message lists user_id, user_name, app_version_code and
         * loggly_tag.
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & 1L) != 0L) {
                attributes.add("device_unique_id");
            }
            if ((initBits & 2L) != 0L) {
                attributes.add("user_id");
            }
            if ((initBits & 4L) != 0L) {
                attributes.add("user_name");
            }
            if ((initBits & 8L) != 0L) {
                attributes.add("app_version_code");
            }
            if ((initBits & 0x10L) != 0L) {
                attributes.add("loggly_tag");
            }
            if ((initBits & 0x20L) != 0L) {
                attributes.add("release");
            }
            return "Cannot build StatStandardFields, some of required attributes are not set " + attributes;
        }

        public final Builder appVersionCode(String appVersionCode) {
            this.appVersionCode = requireNonNull(appVersionCode, "app_version_code");
            // The bit is cleared only after requireNonNull succeeds, so passing null throws and
            // leaves the attribute counted as missing.
            initBits &= ~8L;
            return this;
        }

        /**
         * Optional: it has no bit, and null is accepted.
         */
        public final Builder appVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        public StatStandardFields build() {
            // Any bit still set stops construction with an IllegalStateException naming each unset
            // attribute.
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new StatStandardFields(deviceUniqueId, userId, userName, appVersionCode, appVersionName,
                    logglyToken, logglyTag, release, extras);
        }

        public final Builder deviceUniqueId(ValueHolder<String> deviceUniqueId) {
            this.deviceUniqueId = requireNonNull(deviceUniqueId, "device_unique_id");
            initBits &= ~1L;
            return this;
        }

        public final Builder logglyTag(String logglyTag) {
            this.logglyTag = requireNonNull(logglyTag, "loggly_tag");
            initBits &= ~0x10L;
            return this;
        }

        /**
         * release has no null case, so either value clears its bit; relying on the default false
         * without calling this setter still fails build.
         */
        public final Builder release(boolean release) {
            this.release = release;
            initBits &= ~0x20L;
            return this;
        }

        public final Builder userId(ValueHolder<String> userId) {
            this.userId = requireNonNull(userId, "user_id");
            initBits &= ~2L;
            return this;
        }

        public final Builder userName(ValueHolder<String> userName) {
            this.userName = requireNonNull(userName, "user_name");
            initBits &= ~4L;
            return this;
        }

        /**
         * Private, so a Builder is obtained only through StatStandardFields.builder.
         */
        private Builder() {}
    }
}
