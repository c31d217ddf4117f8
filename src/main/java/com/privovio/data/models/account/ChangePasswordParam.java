/*
 * Immutable password-change request whose three attributes Gson maps to snake_case JSON keys.
 */
package com.privovio.data.models.account;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public interface ChangePasswordParam {

  /**
   * May be null when building; both password attributes are required.
   */
  @SerializedName("change_password_token")
  String changePasswordToken();

  @SerializedName("new_password")
  PasswordParam newPassword();

  @SerializedName("old_password")
  PasswordParam oldPassword();
}
