/*
 * Chained setters for a staff row, implemented by UserModel. setKey sets the model id, and every
 * setter returns the same model.
 */
package com.privovio.user.ui;

import com.privovio.data.models.user.StaffNode;
import com.privovio.library.ui.base.ModelClickListener;

public interface UserModelBuilder {
    UserModelBuilder setUserId(String userId);
    UserModelBuilder setClickListener(ModelClickListener<StaffItemModel> clickListener);
    UserModelBuilder setStaffNode(StaffNode staffNode);
    UserModelBuilder setIconUrl(String iconUrl);
    UserModelBuilder setKey(CharSequence key);
}
