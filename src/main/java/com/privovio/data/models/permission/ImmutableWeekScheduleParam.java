/*
 * Represents a weekly schedule as an immutable required id plus a list of DaySchedule entries. The
 * Builder records whether id has been set in a one-bit mask, and build throws
 * IllegalStateException until it is; schedule defaults to an empty list. Both fields are therefore
 * non-null in every instance, which lets equals and hashCode call them directly. withId and the
 * withSchedule overloads return new instances and reject null values or elements with
 * NullPointerException.
 */
package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableWeekScheduleParam implements WeekScheduleParam {
    private final String id;
    private final List<DaySchedule> schedule;

    public static Builder builder() {
        return new Builder();
    }

    public static ImmutableWeekScheduleParam copyOf(WeekScheduleParam weekScheduleParam) {
        if (weekScheduleParam instanceof ImmutableWeekScheduleParam) {
            return (ImmutableWeekScheduleParam) weekScheduleParam;
        }
        return builder().from(weekScheduleParam).build();
    }

    /**
     * Returns the shared empty list for an empty Collection, otherwise a new ArrayList of the
     * elements. With checkNulls set, a null element throws; with skipNulls set, it is dropped.
     * Callers here pass true, false.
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
     * Size 0 gives emptyList and size 1 gives singletonList. Longer lists are copied when clone is
     * set, which is the Builder's case since its list stays live, or else trimmed and wrapped as
     * they are.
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

    private boolean equalTo(ImmutableWeekScheduleParam immutableWeekScheduleParam) {
        return this.id.equals(immutableWeekScheduleParam.id) && this.schedule.equals(immutableWeekScheduleParam.schedule);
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
        return (obj instanceof ImmutableWeekScheduleParam) && equalTo((ImmutableWeekScheduleParam) obj);
    }

    /**
     * Example: an id hash of 3 and a schedule hash of 7 give h = 172192 + 3 + 5381 = 177576, and
     * then 177576 + 5682432 + 7 = 5860015.
     */
    public int hashCode() {
        int h = 172192 + this.id.hashCode() + 5381;
        return h + ((h << 5) + this.schedule.hashCode());
    }

    public String id() {
        return this.id;
    }

    public List<DaySchedule> schedule() {
        return this.schedule;
    }

    public String toString() {
        return "WeekScheduleParam{id=" + this.id + ", schedule=" + this.schedule + "}";
    }

    /**
     * A null id fails equals and then throws NullPointerException "id"; an unchanged id returns
     * this.
     */
    public final ImmutableWeekScheduleParam withId(String str) {
        if (this.id.equals(str)) {
            return this;
        }
        return new ImmutableWeekScheduleParam(requireNonNull(str, "id"), this.schedule);
    }

    /**
     * No identity shortcut: each call builds a new instance, even for the same days.
     */
    public final ImmutableWeekScheduleParam withSchedule(DaySchedule... daySchedules) {
        return new ImmutableWeekScheduleParam(this.id, createUnmodifiableList(false, createSafeList(Arrays.asList(daySchedules), true, false)));
    }

    private ImmutableWeekScheduleParam(String str, List<DaySchedule> list) {
        this.id = str;
        this.schedule = list;
    }

    public final ImmutableWeekScheduleParam withSchedule(Iterable<? extends DaySchedule> iterable) {
        // Reference comparison, so only the exact list from schedule() returns this.
        if (this.schedule == iterable) {
            return this;
        }
        return new ImmutableWeekScheduleParam(this.id, createUnmodifiableList(false, createSafeList(iterable, true, false)));
    }

    public static final class Builder {
        private static final long INIT_BIT_ID = 1;
        /**
         * Bit 1 marks id as missing. id() clears it with &= -2, so build succeeds only after id is
         * set; until then, build reports [id] as missing.
         */
        private long initBits = 1;
        private String id;
        private List<DaySchedule> schedule = new ArrayList();

        private Builder() {
        }

        private String formatRequiredAttributesMessage() {
            ArrayList arrayList = new ArrayList();
            if ((this.initBits & 1) != 0) {
                arrayList.add("id");
            }
            return "Cannot build WeekScheduleParam, some of required attributes are not set " + arrayList;
        }

        /**
         * Appends after the current entries. A null entry throws after earlier entries have
         * already been added.
         */
        public final Builder addAllSchedule(Iterable<? extends DaySchedule> iterable) {
            for (DaySchedule daySchedule : iterable) {
                this.schedule.add(ImmutableWeekScheduleParam.requireNonNull(daySchedule, "schedule element"));
            }
            return this;
        }

        public final Builder addSchedule(DaySchedule daySchedule) {
            this.schedule.add(ImmutableWeekScheduleParam.requireNonNull(daySchedule, "schedule element"));
            return this;
        }

        public ImmutableWeekScheduleParam build() {
            if (this.initBits == 0) {
                return new ImmutableWeekScheduleParam(this.id, ImmutableWeekScheduleParam.createUnmodifiableList(true, this.schedule));
            }
            throw new IllegalStateException(formatRequiredAttributesMessage());
        }

        /**
         * Sets id and appends the source schedule, so days added before from stay ahead of the
         * copied ones.
         */
        public final Builder from(WeekScheduleParam weekScheduleParam) {
            ImmutableWeekScheduleParam.requireNonNull(weekScheduleParam, "instance");
            id(weekScheduleParam.id());
            addAllSchedule(weekScheduleParam.schedule());
            return this;
        }

        public final Builder id(String str) {
            this.id = (String) ImmutableWeekScheduleParam.requireNonNull(str, "id");
            this.initBits &= -2;
            return this;
        }

        /**
         * Clears existing days before adding, which makes this a replace rather than an append.
         */
        public final Builder schedule(Iterable<? extends DaySchedule> iterable) {
            this.schedule.clear();
            return addAllSchedule(iterable);
        }

        public final Builder addSchedule(DaySchedule... daySchedules) {
            for (DaySchedule daySchedule : daySchedules) {
                this.schedule.add(ImmutableWeekScheduleParam.requireNonNull(daySchedule, "schedule element"));
            }
            return this;
        }
    }
}
