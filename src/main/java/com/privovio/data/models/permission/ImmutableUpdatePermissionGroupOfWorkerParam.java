/*
 * Describes an update of a worker's permission groups as an immutable list of group strings plus
 * an optional site_id. permission_groups is never null: the Builder starts with an empty list, and
 * every with method rebuilds the list through createSafeList and createUnmodifiableList, which
 * reject null elements. site_id may be null, so it is compared and hashed with null-tolerant
 * helpers. The Builder has no required attributes, so build always succeeds, copying the collected
 * groups into a read-only list.
 */
package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableUpdatePermissionGroupOfWorkerParam implements UpdatePermissionGroupOfWorkerParam {
    private final List<String> permission_groups;
    private final String site_id;

    public static Builder builder() {
        return new Builder();
    }

    public static ImmutableUpdatePermissionGroupOfWorkerParam copyOf(UpdatePermissionGroupOfWorkerParam updatePermissionGroupOfWorkerParam) {
        if (updatePermissionGroupOfWorkerParam instanceof ImmutableUpdatePermissionGroupOfWorkerParam) {
            return (ImmutableUpdatePermissionGroupOfWorkerParam) updatePermissionGroupOfWorkerParam;
        }
        return builder().from(updatePermissionGroupOfWorkerParam).build();
    }

    /**
     * Copies the iterable into a new ArrayList, but an empty Collection becomes the shared empty
     * list. A null element throws NullPointerException "element" when checkNulls is set, and a
     * null iterable throws at the for-each loop.
     */
    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList arrayList;
        if (iterable instanceof Collection) {
            int size = ((Collection) iterable).size();
            if (size == 0) {
                return Collections.emptyList();
            }
            arrayList = new ArrayList();
        } else {
            arrayList = new ArrayList();
        }
        for (Object next : iterable) {
            if (!(skipNulls && next == null)) {
                if (checkNulls) {
                    requireNonNull(next, "element");
                }
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Returns emptyList for size 0 and singletonList for size 1. Larger lists are copied when
     * clone is set, otherwise trimmed and wrapped in place. For example, three groups from build
     * become an unmodifiable copy, so later Builder changes do not reach the instance.
     */
    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        int size = list.size();
        if (size == 0) {
            return Collections.emptyList();
        }
        if (size != 1) {
            if (clone) {
                return Collections.unmodifiableList(new ArrayList(list));
            }
            if (list instanceof ArrayList) {
                ((ArrayList) list).trimToSize();
            }
            return Collections.unmodifiableList(list);
        }
        return Collections.singletonList(list.get(0));
    }

    /**
     * permission_groups is compared directly because it is never null; site_id needs the null-safe
     * helper.
     */
    private boolean equalTo(ImmutableUpdatePermissionGroupOfWorkerParam immutableUpdatePermissionGroupOfWorkerParam) {
        return this.permission_groups.equals(immutableUpdatePermissionGroupOfWorkerParam.permission_groups) && equals((Object) this.site_id, (Object) immutableUpdatePermissionGroupOfWorkerParam.site_id);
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
        return (obj instanceof ImmutableUpdatePermissionGroupOfWorkerParam) && equalTo((ImmutableUpdatePermissionGroupOfWorkerParam) obj);
    }

    /**
     * Example: a permission_groups hash of 1 and a null site_id give h = 177574 and a result of
     * 177574 + 5682368 + 0 = 5859942.
     */
    public int hashCode() {
        int h = 172192 + this.permission_groups.hashCode() + 5381;
        return h + ((h << 5) + hashCode(this.site_id));
    }

    public List<String> permission_groups() {
        return this.permission_groups;
    }

    public String site_id() {
        return this.site_id;
    }

    public String toString() {
        return "UpdatePermissionGroupOfWorkerParam{permission_groups=" + this.permission_groups + ", site_id=" + this.site_id + "}";
    }

    /**
     * Always creates a new instance, even for the same groups; a null element throws
     * NullPointerException.
     */
    public final ImmutableUpdatePermissionGroupOfWorkerParam withPermission_groups(String... strArr) {
        return new ImmutableUpdatePermissionGroupOfWorkerParam(createUnmodifiableList(false, createSafeList(Arrays.asList(strArr), true, false)), this.site_id);
    }

    /**
     * Null is a valid site_id here. Setting the same value, including null over null, returns
     * this.
     */
    public final ImmutableUpdatePermissionGroupOfWorkerParam withSite_id(String str) {
        if (equals((Object) this.site_id, (Object) str)) {
            return this;
        }
        return new ImmutableUpdatePermissionGroupOfWorkerParam(this.permission_groups, str);
    }

    private ImmutableUpdatePermissionGroupOfWorkerParam(List<String> list, String str) {
        this.permission_groups = list;
        this.site_id = str;
    }

    private static boolean equals(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    private static int hashCode(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * Returns this only when handed the exact list this instance holds; otherwise it copies, so an
     * equal list still gives a new object.
     */
    public final ImmutableUpdatePermissionGroupOfWorkerParam withPermission_groups(Iterable<String> iterable) {
        if (this.permission_groups == iterable) {
            return this;
        }
        return new ImmutableUpdatePermissionGroupOfWorkerParam(createUnmodifiableList(false, createSafeList(iterable, true, false)), this.site_id);
    }

    public static final class Builder {
        /**
         * Starts empty rather than null, which is why the built permission_groups is never null.
         */
        private List<String> permission_groups = new ArrayList();
        private String site_id;

        private Builder() {
        }

        /**
         * Appends each group. A null group throws NullPointerException after earlier groups have
         * already been added, leaving the Builder partly filled.
         */
        public final Builder addAllPermission_groups(Iterable<String> iterable) {
            for (String permissionGroup : iterable) {
                this.permission_groups.add(ImmutableUpdatePermissionGroupOfWorkerParam.requireNonNull(permissionGroup, "permission_groups element"));
            }
            return this;
        }

        public final Builder addPermission_groups(String str) {
            this.permission_groups.add(ImmutableUpdatePermissionGroupOfWorkerParam.requireNonNull(str, "permission_groups element"));
            return this;
        }

        public final Builder addPermission_groups(String... strArr) {
            for (String permissionGroup : strArr) {
                this.permission_groups.add(ImmutableUpdatePermissionGroupOfWorkerParam.requireNonNull(permissionGroup, "permission_groups element"));
            }
            return this;
        }

        public ImmutableUpdatePermissionGroupOfWorkerParam build() {
            return new ImmutableUpdatePermissionGroupOfWorkerParam(ImmutableUpdatePermissionGroupOfWorkerParam.createUnmodifiableList(true, this.permission_groups), this.site_id);
        }

        /**
         * Appends the source groups to any already present and copies site_id only when non-null,
         * so a null source site_id leaves an earlier value in place.
         */
        public final Builder from(UpdatePermissionGroupOfWorkerParam updatePermissionGroupOfWorkerParam) {
            ImmutableUpdatePermissionGroupOfWorkerParam.requireNonNull(updatePermissionGroupOfWorkerParam, "instance");
            addAllPermission_groups(updatePermissionGroupOfWorkerParam.permission_groups());
            String siteId = updatePermissionGroupOfWorkerParam.site_id();
            if (siteId != null) {
                site_id(siteId);
            }
            return this;
        }

        /**
         * Clears first, so this replaces whatever addPermission_groups or from had collected.
         */
        public final Builder permission_groups(Iterable<String> iterable) {
            this.permission_groups.clear();
            return addAllPermission_groups(iterable);
        }

        public final Builder site_id(String str) {
            this.site_id = str;
            return this;
        }
    }
}
