package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link ResetPasswordParams}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableResetPasswordParams.builder()}.
 */
public final class ImmutableResetPasswordParams implements ResetPasswordParams {
  /**
   * new_password is never null; old_password may be null.
   */
  private final String new_password;
  private final String old_password;

  private ImmutableResetPasswordParams(String new_password, String old_password) {
    this.new_password = new_password;
    this.old_password = old_password;
  }

  /**
   * @return The value of the {@code new_password} attribute
   */
  @Override
  public String new_password() {
    return new_password;
  }

  /**
   * @return The value of the {@code old_password} attribute
   */
  @Override
  public String old_password() {
    return old_password;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ResetPasswordParams#new_password() new_password} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for new_password
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResetPasswordParams withNew_password(String value) {
    // A null argument reaches requireNonNull and throws with "new_password".
    if (this.new_password.equals(value)) return this;
    String newValue = requireNonNull(value, "new_password");
    return new ImmutableResetPasswordParams(newValue, this.old_password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ResetPasswordParams#old_password() old_password} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for old_password (can be null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableResetPasswordParams withOld_password(String value) {
    // Null-safe comparison because old_password is optional and null is accepted.
    if (equals(this.old_password, value)) return this;
    return new ImmutableResetPasswordParams(this.new_password, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableResetPasswordParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableResetPasswordParams
        && equalTo((ImmutableResetPasswordParams) another);
  }

  /**
   * new_password is compared directly; old_password goes through the null-safe helper.
   */
  private boolean equalTo(ImmutableResetPasswordParams another) {
    return new_password.equals(another.new_password)
        && equals(old_password, another.old_password);
  }

  /**
   * Computes a hash code from attributes: {@code new_password}, {@code old_password}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // h = (5381 * 33 + new_password hash) * 33 + old_password hash, where null adds 0; wraps on
    // int overflow.
    int h = 5381;
    h += (h << 5) + new_password.hashCode();
    h += (h << 5) + hashCode(old_password);
    return h;
  }

  /**
   * Prints the immutable value {@code ResetPasswordParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "ResetPasswordParams{"
        + "new_password=" + new_password
        + ", old_password=" + old_password
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link ResetPasswordParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ResetPasswordParams instance
   */
  public static ImmutableResetPasswordParams copyOf(ResetPasswordParams instance) {
    // Instances that are already immutable are returned unchanged.
    if (instance instanceof ImmutableResetPasswordParams) {
      return (ImmutableResetPasswordParams) instance;
    }
    return ImmutableResetPasswordParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableResetPasswordParams ImmutableResetPasswordParams}.
   * <pre>
   * ImmutableResetPasswordParams.builder()
   *    .new_password(String) // required {@link ResetPasswordParams#new_password() new_password}
   *    .old_password(String | null) // nullable {@link ResetPasswordParams#old_password() old_password}
   *    .build();
   * </pre>
   * @return A new ImmutableResetPasswordParams builder
   */
  public static ImmutableResetPasswordParams.Builder builder() {
    return new ImmutableResetPasswordParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableResetPasswordParams ImmutableResetPasswordParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_NEW_PASSWORD = 0x1L;
    /**
     * Only new_password is tracked; old_password is optional and has no bit.
     */
    private long initBits = 0x1L;

    private String new_password;
    private String old_password;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ResetPasswordParams} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(ResetPasswordParams instance) {
      requireNonNull(instance, "instance");
      new_password(instance.new_password());
      String old_passwordValue = instance.old_password();
      // A null old_password keeps whatever value this builder already holds.
      if (old_passwordValue != null) {
        old_password(old_passwordValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ResetPasswordParams#new_password() new_password} attribute.
     * @param new_password The value for new_password 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder new_password(String new_password) {
      this.new_password = requireNonNull(new_password, "new_password");
      initBits &= ~INIT_BIT_NEW_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link ResetPasswordParams#old_password() old_password} attribute.
     * @param old_password The value for old_password (can be null)
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder old_password(String old_password) {
      // Null is accepted and initBits is not changed.
      this.old_password = old_password;
      return this;
    }

    /**
     * Builds a new {@link ImmutableResetPasswordParams ImmutableResetPasswordParams}.
     * @return An immutable instance of ResetPasswordParams
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableResetPasswordParams build() {
      // A nonzero initBits means new_password was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableResetPasswordParams(new_password, old_password);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NEW_PASSWORD) != 0) attributes.add("new_password");
      return "Cannot build ResetPasswordParams, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Null-safe equality used for old_password.
   */
  private static boolean equals(Object a1, Object b1) {
    return a1 == b1 || (a1 != null && a1.equals(b1));
  }

  /**
   * Returns 0 for a null old_password.
   */
  private static int hashCode(Object o) {
    return o != null ? o.hashCode() : 0;
  }
}
