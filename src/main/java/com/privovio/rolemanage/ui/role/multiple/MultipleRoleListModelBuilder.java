/*
 * Fluent setter chain for one swipeable role-list row model; every method returns the builder so
 * calls can be chained, and MultipleRoleListModel_ implements it by forwarding each call to one of
 * its own setters.
 */
package com.privovio.rolemanage.ui.role.multiple;

import com.privovio.library.epoxy.SwipeItemManager;

public interface MultipleRoleListModelBuilder {
    MultipleRoleListModelBuilder callback(LocationSwipeModel.SelectCallback selectCallback);

    MultipleRoleListModelBuilder canSwipe(boolean z);

    MultipleRoleListModelBuilder drawableRes(int i);

    MultipleRoleListModelBuilder itemManager(SwipeItemManager itemManager);

    MultipleRoleListModelBuilder modelId(CharSequence charSequence);

    MultipleRoleListModelBuilder roleWorkerId(String str);

    MultipleRoleListModelBuilder name(String str);

    MultipleRoleListModelBuilder type(int i);
}
