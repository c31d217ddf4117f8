/*
 * Declares ten chained setters, each returning TeamMemberModelBuilder. They take the member's
 * names, email, avatar user id, stable id text, an editable flag, two click listeners and a
 * SwipeItemManager.
 */
package com.privovio.basebusiness.ui.model;

import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Chained setters of a team member row (TeamMemberEpoxyModel).
 */
public interface TeamMemberModelBuilder {
    /**
     * This setter and setOnListener take the same listener type, so only the method chosen decides
     * which action a listener handles.
     */
    TeamMemberModelBuilder setOnDeleteListener(ModelClickListener cellClickListener);

    TeamMemberModelBuilder setEditable(boolean editable);

    TeamMemberModelBuilder setStableIdText(CharSequence sequence);

    TeamMemberModelBuilder setNameText(String s);

    TeamMemberModelBuilder setAvatarAlt(String userId);

    TeamMemberModelBuilder setOnListener(ModelClickListener cellClickListener);

    TeamMemberModelBuilder setLastNameAlt(String lastName);

    TeamMemberModelBuilder setFirstNameAlt(String firstName);

    TeamMemberModelBuilder setEmailAlt(String mail);

    TeamMemberModelBuilder setItemManagerAlt(SwipeItemManager extraBinder);
}
