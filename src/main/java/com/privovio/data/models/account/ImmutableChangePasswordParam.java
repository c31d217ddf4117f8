package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link ChangePasswordParam}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableChangePasswordParam.builder()}.
 */
public final class ImmutableChangePasswordParam implements ChangePasswordParam {
  /**
   * The token may be null, while both password fields are always non-null once built.
   */
  private final String changePasswordToken;
  private final PasswordParam newPassword;
  private final PasswordParam oldPassword;

  private ImmutableChangePasswordParam(
          String changePasswordToken,
      PasswordParam newPassword,
      PasswordParam oldPassword) {
    this.changePasswordToken = changePasswordToken;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }

  /**
   * @return The value of the {@code changePasswordToken} attribute
   */
  @Override
  public String changePasswordToken() {
    return changePasswordToken;
  }

  /**
   * @return The value of the {@code newPassword} attribute
   */
  @Override
  public PasswordParam newPassword() {
    return newPassword;
  }

  /**
   * @return The value of the {@code oldPassword} attribute
   */
  @Override
  public PasswordParam oldPassword() {
    return oldPassword;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChangePasswordParam#changePasswordToken() changePasswordToken} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for changePasswordToken (can be null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChangePasswordParam withChangePasswordToken(String value) {
    // Uses the null-tolerant equals helper because the token may be null, so passing null to a
    // copy whose token is already null returns this.
    if (equals(this.changePasswordToken, value)) return this;
    return new ImmutableChangePasswordParam(value, this.newPassword, this.oldPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChangePasswordParam#newPassword() newPassword} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for newPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChangePasswordParam withNewPassword(PasswordParam value) {
    // Identity check only; an equal but distinct PasswordParam still produces a new copy.
    if (this.newPassword == value) return this;
    // The null check comes after the identity test, so null is rejected unless the current value
    // is also null, which build never allows.
    PasswordParam newValue = requireNonNull(value, "newPassword");
    return new ImmutableChangePasswordParam(this.changePasswordToken, newValue, this.oldPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChangePasswordParam#oldPassword() oldPassword} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for oldPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChangePasswordParam withOldPassword(PasswordParam value) {
    if (this.oldPassword == value) return this;
    PasswordParam newValue = requireNonNull(value, "oldPassword");
    return new ImmutableChangePasswordParam(this.changePasswordToken, this.newPassword, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableChangePasswordParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChangePasswordParam
        && equalTo((ImmutableChangePasswordParam) another);
  }

  /**
   * The token is compared through the null-safe helper; the password fields are compared directly
   * because they are never null.
   */
  private boolean equalTo(ImmutableChangePasswordParam another) {
    return equals(changePasswordToken, another.changePasswordToken)
        && newPassword.equals(another.newPassword)
        && oldPassword.equals(another.oldPassword);
  }

  /**
   * Computes a hash code from attributes: {@code changePasswordToken}, {@code newPassword}, {@code oldPassword}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // DJB2-style mixing, h = h * 33 + field hash, in int arithmetic that wraps on overflow; a null
    // token contributes 0.
    int h = 5381;
    h += (h << 5) + hashCode(changePasswordToken);
    h += (h << 5) + newPassword.hashCode();
    h += (h << 5) + oldPassword.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ChangePasswordParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The output includes both PasswordParam values through their toString, so any printed form of
    // this object exposes them.
    return "ChangePasswordParam{"
        + "changePasswordToken=" + changePasswordToken
        + ", newPassword=" + newPassword
        + ", oldPassword=" + oldPassword
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link ChangePasswordParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChangePasswordParam instance
   */
  public static ImmutableChangePasswordParam copyOf(ChangePasswordParam instance) {
    // An instance that is already immutable is returned unchanged because it cannot be mutated
    // afterward.
    if (instance instanceof ImmutableChangePasswordParam) {
      return (ImmutableChangePasswordParam) instance;
    }
    return ImmutableChangePasswordParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChangePasswordParam ImmutableChangePasswordParam}.
   * <pre>
   * ImmutableChangePasswordParam.builder()
   *    .changePasswordToken(String | null) // nullable {@link ChangePasswordParam#changePasswordToken() changePasswordToken}
   *    .newPassword(com.privovio.data.models.account.PasswordParam) // required {@link ChangePasswordParam#newPassword() newPassword}
   *    .oldPassword(com.privovio.data.models.account.PasswordParam) // required {@link ChangePasswordParam#oldPassword() oldPassword}
   *    .build();
   * </pre>
   * @return A new ImmutableChangePasswordParam builder
   */
  public static ImmutableChangePasswordParam.Builder builder() {
    return new ImmutableChangePasswordParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableChangePasswordParam ImmutableChangePasswordParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit in initBits; setting the attribute clears its bit.
     */
    private static final long INIT_BIT_NEW_PASSWORD = 0x1L;
    private static final long INIT_BIT_OLD_PASSWORD = 0x2L;
    /**
     * Both required bits start set (0x1 | 0x2 = 0x3), so build fails until newPassword and
     * oldPassword are both given.
     */
    private long initBits = 0x3L;

    private String changePasswordToken;
    private PasswordParam newPassword;
    private PasswordParam oldPassword;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ChangePasswordParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(ChangePasswordParam instance) {
      requireNonNull(instance, "instance");
      String changePasswordTokenValue = instance.changePasswordToken();
      // A null token is skipped, so a token already set on this builder is kept instead of being
      // cleared.
      if (changePasswordTokenValue != null) {
        changePasswordToken(changePasswordTokenValue);
      }
      newPassword(instance.newPassword());
      oldPassword(instance.oldPassword());
      return this;
    }

    /**
     * Initializes the value for the {@link ChangePasswordParam#changePasswordToken() changePasswordToken} attribute.
     * @param changePasswordToken The value for changePasswordToken (can be null)
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder changePasswordToken(String changePasswordToken) {
      this.changePasswordToken = changePasswordToken;
      return this;
    }

    /**
     * Initializes the value for the {@link ChangePasswordParam#newPassword() newPassword} attribute.
     * @param newPassword The value for newPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder newPassword(PasswordParam newPassword) {
      this.newPassword = requireNonNull(newPassword, "newPassword");
      // Clearing the bit marks newPassword as set; setting it again leaves it cleared and replaces
      // the value.
      initBits &= ~INIT_BIT_NEW_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link ChangePasswordParam#oldPassword() oldPassword} attribute.
     * @param oldPassword The value for oldPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder oldPassword(PasswordParam oldPassword) {
      this.oldPassword = requireNonNull(oldPassword, "oldPassword");
      initBits &= ~INIT_BIT_OLD_PASSWORD;
      return this;
    }

    /**
     * Builds a new {@link ImmutableChangePasswordParam ImmutableChangePasswordParam}.
     * @return An immutable instance of ChangePasswordParam
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableChangePasswordParam build() {
      // Any bit still set names a required attribute that was never given, for example initBits
      // 0x2 means oldPassword is missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChangePasswordParam(changePasswordToken, newPassword, oldPassword);
    }

    /**
     * Lists missing attributes in bit order, for example "[newPassword, oldPassword]" when neither
     * was set.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NEW_PASSWORD) != 0) attributes.add("newPassword");
      if ((initBits & INIT_BIT_OLD_PASSWORD) != 0) attributes.add("oldPassword");
      return "Cannot build ChangePasswordParam, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Throws NullPointerException whose message is the attribute name, so the failing field is
   * named.
   */
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * True when both are null or both are the same reference; otherwise delegates to a1.equals.
   */
  private static boolean equals(Object a1, Object b1) {
    return a1 == b1 || (a1 != null && a1.equals(b1));
  }

  /**
   * Returns 0 for null so that optional fields can take part in hashCode.
   */
  private static int hashCode(Object o) {
    return o != null ? o.hashCode() : 0;
  }
}
