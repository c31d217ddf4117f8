/*
 * Maps each listed UserStatus constant to a case number, from 1 for ACTIVE to 8 for SUSPENDED,
 * through an array indexed by ordinal(). A switch can therefore look up a status's ordinal here
 * rather than depend on the enum's declaration order.
 */
package com.privovio.user;

import com.privovio.data.models.user.UserStatus;

/**
 * <p>
 * 会员状态映射类
 */
public final class UserStatusMapping {
  /**
   * Sized from UserStatus.values() when the class loads, so there is one slot per constant, and
   * any status not set below keeps 0.
   */
  public static final int[] $SwitchMap$com$uum$data$models$user$UserStatus = new int[UserStatus.values().length];

  static {
    $SwitchMap$com$uum$data$models$user$UserStatus[UserStatus.ACTIVE.ordinal()] = 1;
    $SwitchMap$com$uum$data$models$user$UserStatus[UserStatus.STAGED.ordinal()] = 2;
    $SwitchMap$com$uum$data$models$user$UserStatus[UserStatus.PROVISIONED.ordinal()] = 3;
    $SwitchMap$com$uum$data$models$user$UserStatus[UserStatus.RECOVERY.ordinal()] = 4;
    $SwitchMap$com$uum$data$models$user$UserStatus[UserStatus.PASSWORD_EXPIRED.ordinal()] = 5;
    $SwitchMap$com$uum$data$models$user$UserStatus[UserStatus.LOCKED_OUT.ordinal()] = 6;
    $SwitchMap$com$uum$data$models$user$UserStatus[UserStatus.DEPROVISIONED.ordinal()] = 7;
    $SwitchMap$com$uum$data$models$user$UserStatus[UserStatus.SUSPENDED.ordinal()] = 8;
  }
}
