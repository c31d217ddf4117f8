/*
 * Orders TimeZoneBean items by whole-hour UTC offset, ascending, as computed by
 * AppRepository.getUtcOffsetHours. Ties are broken by getName. Offsets are recomputed at the
 * current time on every comparison.
 */
package com.privovio.basebusiness.repo;

import com.privovio.data.models.space.TimeZoneBean;

import java.util.Comparator;

class TimeZoneComparator implements Comparator<TimeZoneBean> {
    final AppRepository appRepository;

    TimeZoneComparator(AppRepository appRepository) {
        this.appRepository = appRepository;
    }

    @Override
    public int compare(TimeZoneBean o1, TimeZoneBean o2) {
        int offset1 = appRepository.getUtcOffsetHours(o1.getTimeZoneName());
        int offset2 = appRepository.getUtcOffsetHours(o2.getTimeZoneName());
        // Zones at 5 and 5 fall through to a name comparison. Zones at -3 and 1 give -4, so the
        // first one sorts earlier. Hour offsets stay within a day, so the subtraction cannot
        // overflow.
        if (offset1 - offset2 == 0) {
            return o1.getName().compareTo(o2.getName());
        }
        return offset1 - offset2;
    }
}
