package com.privovio.basebusiness.ui.model;

import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Builder for a team member row; selectable takes the flag that decides whether a check box shows.
 */
public interface TeamMemberModelBuilder {
  TeamMemberModelBuilder deleteListener(
      ModelClickListener<TeamMemberModel> teamMemberModelModelClickListener);

  /**
   * The parameter is the check-box flag despite the method name.
   */
  TeamMemberModelBuilder selectable(boolean showCheckBox);

  TeamMemberModelBuilder setIdTextChained(CharSequence idText);

  TeamMemberModelBuilder value(String value);

  TeamMemberModelBuilder iconUrl(String iconUrl);

  TeamMemberModelBuilder listener(ModelClickListener<TeamMemberModel> listener);

  TeamMemberModelBuilder key(String key);

  TeamMemberModelBuilder title(String title);

  TeamMemberModelBuilder subtitle(String subtitle);

  TeamMemberModelBuilder itemManager(SwipeItemManager itemDecorator);
}
