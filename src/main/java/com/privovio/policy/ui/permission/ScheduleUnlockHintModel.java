/*
 * Fixed hint row for Epoxy lists that inflates policy_schedule_unlock_hint and binds no data.
 */
package com.privovio.policy.ui.permission;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.privovio.policy.PolicyLayoutIds;

public class ScheduleUnlockHintModel extends SimpleEpoxyModel {

  public ScheduleUnlockHintModel() {
    super(PolicyLayoutIds.policy_schedule_unlock_hint);
  }
}
