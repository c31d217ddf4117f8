package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link CheckUserNameParam}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableCheckUserNameParam.builder()}.
 */
public final class ImmutableCheckUserNameParam implements CheckUserNameParam {
  /**
   * Always non-null when built by the builder or withUsername.
   */
  private final String username;

  private ImmutableCheckUserNameParam(String username) {
    this.username = username;
  }

  /**
   * @return The value of the {@code username} attribute
   */
  @Override
  public String username() {
    return username;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CheckUserNameParam#username() username} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for username
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCheckUserNameParam withUsername(String value) {
    // equals is called on a field that is never null, so a null argument reaches requireNonNull
    // and throws with "username".
    if (this.username.equals(value)) return this;
    String newValue = requireNonNull(value, "username");
    return new ImmutableCheckUserNameParam(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCheckUserNameParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCheckUserNameParam
        && equalTo((ImmutableCheckUserNameParam) another);
  }

  private boolean equalTo(ImmutableCheckUserNameParam another) {
    // Direct equals is used because username is never null.
    return username.equals(another.username);
  }

  /**
   * Computes a hash code from attributes: {@code username}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // h = 5381 * 33 + username.hashCode(), wrapping on int overflow.
    int h = 5381;
    h += (h << 5) + username.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CheckUserNameParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CheckUserNameParam{"
        + "username=" + username
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CheckUserNameParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CheckUserNameParam instance
   */
  public static ImmutableCheckUserNameParam copyOf(CheckUserNameParam instance) {
    // Instances that are already immutable are shared rather than copied.
    if (instance instanceof ImmutableCheckUserNameParam) {
      return (ImmutableCheckUserNameParam) instance;
    }
    return ImmutableCheckUserNameParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCheckUserNameParam ImmutableCheckUserNameParam}.
   * <pre>
   * ImmutableCheckUserNameParam.builder()
   *    .username(String) // required {@link CheckUserNameParam#username() username}
   *    .build();
   * </pre>
   * @return A new ImmutableCheckUserNameParam builder
   */
  public static ImmutableCheckUserNameParam.Builder builder() {
    return new ImmutableCheckUserNameParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCheckUserNameParam ImmutableCheckUserNameParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_USERNAME = 0x1L;
    /**
     * Starts with the username bit set; build throws until username(...) clears it.
     */
    private long initBits = 0x1L;

    private String username;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CheckUserNameParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CheckUserNameParam instance) {
      requireNonNull(instance, "instance");
      // Unlike optional attributes, a null username here throws rather than being ignored.
      username(instance.username());
      return this;
    }

    /**
     * Initializes the value for the {@link CheckUserNameParam#username() username} attribute.
     * @param username The value for username 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder username(String username) {
      this.username = requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCheckUserNameParam ImmutableCheckUserNameParam}.
     * @return An immutable instance of CheckUserNameParam
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableCheckUserNameParam build() {
      // A nonzero initBits means username was never supplied.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCheckUserNameParam(username);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      return "Cannot build CheckUserNameParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
