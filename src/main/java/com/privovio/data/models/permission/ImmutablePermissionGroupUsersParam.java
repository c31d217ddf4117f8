/*
 * Carries an immutable selection of users for a permission group, given as a
 * PermissionUsersByDepartment, a list of PermissionWorker entries, or both; either may be null. A
 * null by_workers stays distinct from an empty list: the Builder keeps its list null until a
 * worker method is called, and withBy_workers(null) stores null. Worker lists pass through
 * createSafeList, which rejects null elements, and then through createUnmodifiableList, so the
 * list returned by the accessor cannot be changed. equals and hashCode use the null-tolerant
 * static helpers for both fields.
 */
package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutablePermissionGroupUsersParam implements PermissionGroupUsersParam {
    private final PermissionUsersByDepartment by_departments;
    private final List<PermissionWorker> by_workers;

    public static Builder builder() {
        return new Builder();
    }

    public static ImmutablePermissionGroupUsersParam copyOf(PermissionGroupUsersParam permissionGroupUsersParam) {
        if (permissionGroupUsersParam instanceof ImmutablePermissionGroupUsersParam) {
            return (ImmutablePermissionGroupUsersParam) permissionGroupUsersParam;
        }
        return builder().from(permissionGroupUsersParam).build();
    }

    /**
     * Copies the iterable into a new ArrayList. With checkNulls set, a null element throws
     * NullPointerException "element"; with skipNulls set, nulls are dropped instead. An empty
     * Collection short-circuits to the shared empty list. Callers here pass true, false.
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
     * Picks a read-only form by size: emptyList for 0, singletonList for 1, and otherwise an
     * unmodifiable wrapper. The Builder passes clone as true because its own list stays mutable.
     * Callers passing false hand over a list just built by createSafeList, so it is trimmed and
     * wrapped directly.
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

    private boolean equalTo(ImmutablePermissionGroupUsersParam immutablePermissionGroupUsersParam) {
        return equals((Object) this.by_departments, (Object) immutablePermissionGroupUsersParam.by_departments) && equals((Object) this.by_workers, (Object) immutablePermissionGroupUsersParam.by_workers);
    }

    private static <T> T requireNonNull(T obj, String str) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(str);
    }

    public PermissionUsersByDepartment by_departments() {
        return this.by_departments;
    }

    public List<PermissionWorker> by_workers() {
        return this.by_workers;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ImmutablePermissionGroupUsersParam) && equalTo((ImmutablePermissionGroupUsersParam) obj);
    }

    /**
     * Null fields hash as 0. With both fields null, h is 177573 and the result is 177573 + 5682336
     * = 5859909.
     */
    public int hashCode() {
        int h = 172192 + hashCode(this.by_departments) + 5381;
        return h + ((h << 5) + hashCode(this.by_workers));
    }

    public String toString() {
        return "PermissionGroupUsersParam{by_departments=" + this.by_departments + ", by_workers=" + this.by_workers + "}";
    }

    /**
     * Compares by reference, so an equal but distinct department object still yields a new
     * instance; null is accepted.
     */
    public final ImmutablePermissionGroupUsersParam withBy_departments(PermissionUsersByDepartment permissionUsersByDepartment) {
        if (this.by_departments == permissionUsersByDepartment) {
            return this;
        }
        return new ImmutablePermissionGroupUsersParam(permissionUsersByDepartment, this.by_workers);
    }

    /**
     * A null array stores null by_workers; otherwise a null element throws NullPointerException.
     * Unlike the Iterable overload, there is no shortcut that returns this.
     */
    public final ImmutablePermissionGroupUsersParam withBy_workers(PermissionWorker... permissionWorkerArr) {
        List list;
        if (permissionWorkerArr == null) {
            list = null;
        } else {
            List asList = Arrays.asList(permissionWorkerArr);
            list = asList != null ? createUnmodifiableList(false, createSafeList(Arrays.asList(permissionWorkerArr), true, false)) : null;
        }
        return new ImmutablePermissionGroupUsersParam(this.by_departments, list);
    }

    private ImmutablePermissionGroupUsersParam(PermissionUsersByDepartment permissionUsersByDepartment, List<PermissionWorker> list) {
        this.by_departments = permissionUsersByDepartment;
        this.by_workers = list;
    }

    private static boolean equals(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    private static int hashCode(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    public final ImmutablePermissionGroupUsersParam withBy_workers(Iterable<? extends PermissionWorker> iterable) {
        // Reference check only: passing the list returned by by_workers() returns this, while an
        // equal copy builds a new instance.
        if (this.by_workers == iterable) {
            return this;
        }
        return new ImmutablePermissionGroupUsersParam(this.by_departments, iterable == null ? null : createUnmodifiableList(false, createSafeList(iterable, true, false)));
    }

    public static final class Builder {
        private PermissionUsersByDepartment by_departments;
        /**
         * Null means no worker was ever supplied; build then keeps by_workers null instead of
         * creating an empty list.
         */
        private List<PermissionWorker> by_workers = null;

        private Builder() {
        }

        public final Builder addAllBy_workers(Iterable<? extends PermissionWorker> iterable) {
            ImmutablePermissionGroupUsersParam.requireNonNull(iterable, "by_workers element");
            if (this.by_workers == null) {
                this.by_workers = new ArrayList();
            }
            for (PermissionWorker permissionWorker : iterable) {
                this.by_workers.add(ImmutablePermissionGroupUsersParam.requireNonNull(permissionWorker, "by_workers element"));
            }
            return this;
        }

        public final Builder addBy_workers(PermissionWorker permissionWorker) {
            if (this.by_workers == null) {
                this.by_workers = new ArrayList();
            }
            this.by_workers.add(ImmutablePermissionGroupUsersParam.requireNonNull(permissionWorker, "by_workers element"));
            return this;
        }

        public ImmutablePermissionGroupUsersParam build() {
            // Copies because the Builder keeps this list, and later add calls would otherwise show
            // through in the built instance.
            List<PermissionWorker> list = this.by_workers;
            return new ImmutablePermissionGroupUsersParam(this.by_departments, list == null ? null : ImmutablePermissionGroupUsersParam.createUnmodifiableList(true, list));
        }

        public final Builder by_departments(PermissionUsersByDepartment permissionUsersByDepartment) {
            this.by_departments = permissionUsersByDepartment;
            return this;
        }

        /**
         * Replaces rather than appends. Null resets the list to the unset state, and any iterable
         * starts a new list before adding, so an empty iterable yields an empty list, not null.
         */
        public final Builder by_workers(Iterable<? extends PermissionWorker> iterable) {
            if (iterable == null) {
                this.by_workers = null;
                return this;
            }
            this.by_workers = new ArrayList();
            return addAllBy_workers(iterable);
        }

        /**
         * Copies only non-null attributes, and workers are appended. Calling from after other
         * worker additions therefore merges both sets.
         */
        public final Builder from(PermissionGroupUsersParam permissionGroupUsersParam) {
            ImmutablePermissionGroupUsersParam.requireNonNull(permissionGroupUsersParam, "instance");
            PermissionUsersByDepartment departments = permissionGroupUsersParam.by_departments();
            if (departments != null) {
                by_departments(departments);
            }
            List<PermissionWorker> workers = permissionGroupUsersParam.by_workers();
            if (workers != null) {
                addAllBy_workers(workers);
            }
            return this;
        }

        public final Builder addBy_workers(PermissionWorker... permissionWorkerArr) {
            if (this.by_workers == null) {
                this.by_workers = new ArrayList();
            }
            for (PermissionWorker permissionWorker : permissionWorkerArr) {
                this.by_workers.add(ImmutablePermissionGroupUsersParam.requireNonNull(permissionWorker, "by_workers element"));
            }
            return this;
        }
    }
}
