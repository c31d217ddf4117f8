/*
 * Chained setters for the status list model: per-status counts, a string id key, a total count and
 * a click listener.
 */
package com.privovio.user.ui;

import java.util.Map;

public interface UserStatusListBuilder {
    UserStatusListBuilder setUserStatistics(Map<String, Integer> statusCounts);
    UserStatusListBuilder setKey(CharSequence key);
    UserStatusListBuilder setAllCount(int totalCount);
    UserStatusListBuilder setListener(UserStatusCarouselModel.StatusClickListener listener);
}
