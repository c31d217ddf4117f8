/*
 * Holds an immutable pair of user_id and user_type strings, built through the nested Builder or
 * copied from another PermissionGroupUserParam. The Builder tracks which of the two attributes are
 * set in a bit mask, and build refuses to construct until both are present, so every instance has
 * two non-null fields. The two with methods return this when the value is unchanged and otherwise
 * a new instance, leaving the original untouched. equals, hashCode and toString all read both
 * fields.
 */
package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.List;

public final class ImmutablePermissionGroupUserParam implements PermissionGroupUserParam {
    private final String user_id;
    private final String user_type;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the argument itself when it already is this immutable type; otherwise it copies
     * through the Builder, which throws NullPointerException if the source returns null for either
     * attribute.
     */
    public static ImmutablePermissionGroupUserParam copyOf(PermissionGroupUserParam permissionGroupUserParam) {
        if (permissionGroupUserParam instanceof ImmutablePermissionGroupUserParam) {
            return (ImmutablePermissionGroupUserParam) permissionGroupUserParam;
        }
        return builder().from(permissionGroupUserParam).build();
    }

    private boolean equalTo(ImmutablePermissionGroupUserParam immutablePermissionGroupUserParam) {
        return this.user_id.equals(immutablePermissionGroupUserParam.user_id) && this.user_type.equals(immutablePermissionGroupUserParam.user_type);
    }

    private static <T> T requireNonNull(T obj, String str) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(str);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ImmutablePermissionGroupUserParam) && equalTo((ImmutablePermissionGroupUserParam) obj);
    }

    /**
     * Worked example: with a user_id hash of 10, h is 172192 + 10 + 5381 = 177583, and the result
     * is 177583 + 5682656 + the user_type hash, which is 5860239 + the user_type hash; overflow
     * simply wraps.
     */
    public int hashCode() {
        int h = 172192 + this.user_id.hashCode() + 5381;
        return h + ((h << 5) + this.user_type.hashCode());
    }

    public String toString() {
        return "PermissionGroupUserParam{user_id=" + this.user_id + ", user_type=" + this.user_type + "}";
    }

    public String user_id() {
        return this.user_id;
    }

    public String user_type() {
        return this.user_type;
    }

    /**
     * A null argument fails the equals check and then throws NullPointerException "user_id" rather
     * than storing null.
     */
    public final ImmutablePermissionGroupUserParam withUser_id(String str) {
        if (this.user_id.equals(str)) {
            return this;
        }
        return new ImmutablePermissionGroupUserParam(requireNonNull(str, "user_id"), this.user_type);
    }

    public final ImmutablePermissionGroupUserParam withUser_type(String str) {
        if (this.user_type.equals(str)) {
            return this;
        }
        return new ImmutablePermissionGroupUserParam(this.user_id, requireNonNull(str, "user_type"));
    }

    private ImmutablePermissionGroupUserParam(String str, String str2) {
        this.user_id = str;
        this.user_type = str2;
    }

    public static final class Builder {
        private static final long INIT_BIT_USER_ID = 1;
        private static final long INIT_BIT_USER_TYPE = 2;
        /**
         * Both bits start set, each setter clears its own bit, and build needs the mask to reach
         * zero. Setting only user_id leaves 2, so build reports [user_type] as missing.
         */
        private long initBits = 3;
        private String user_id;
        private String user_type;

        private Builder() {
        }

        private String formatRequiredAttributesMessage() {
            ArrayList arrayList = new ArrayList();
            if ((this.initBits & INIT_BIT_USER_ID) != 0) {
                arrayList.add("user_id");
            }
            if ((this.initBits & INIT_BIT_USER_TYPE) != 0) {
                arrayList.add("user_type");
            }
            return "Cannot build PermissionGroupUserParam, some of required attributes are not set " + arrayList;
        }

        public ImmutablePermissionGroupUserParam build() {
            if (this.initBits == 0) {
                return new ImmutablePermissionGroupUserParam(this.user_id, this.user_type);
            }
            throw new IllegalStateException(formatRequiredAttributesMessage());
        }

        public final Builder from(PermissionGroupUserParam permissionGroupUserParam) {
            ImmutablePermissionGroupUserParam.requireNonNull(permissionGroupUserParam, "instance");
            user_id(permissionGroupUserParam.user_id());
            user_type(permissionGroupUserParam.user_type());
            return this;
        }

        public final Builder user_id(String str) {
            this.user_id = (String) ImmutablePermissionGroupUserParam.requireNonNull(str, "user_id");
            // -2 has every bit set except bit 1, so this clears only the user_id bit; user_type
            // uses -3 to clear bit 2.
            this.initBits &= -2;
            return this;
        }

        public final Builder user_type(String str) {
            this.user_type = (String) ImmutablePermissionGroupUserParam.requireNonNull(str, "user_type");
            this.initBits &= -3;
            return this;
        }
    }
}
