package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link CheckEmailParam}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableCheckEmailParam.builder()}.
 */
public final class ImmutableCheckEmailParam implements CheckEmailParam {
  /**
   * Always non-null when built by the builder or withEmail.
   */
  private final String email;

  private ImmutableCheckEmailParam(String email) {
    this.email = email;
  }

  /**
   * @return The value of the {@code email} attribute
   */
  @Override
  public String email() {
    return email;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CheckEmailParam#email() email} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for email
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCheckEmailParam withEmail(String value) {
    // Compares values before the null check, so withEmail(null) fails in requireNonNull with the
    // message "email".
    if (this.email.equals(value)) return this;
    String newValue = requireNonNull(value, "email");
    return new ImmutableCheckEmailParam(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCheckEmailParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCheckEmailParam
        && equalTo((ImmutableCheckEmailParam) another);
  }

  /**
   * Plain equals is enough because email is never null.
   */
  private boolean equalTo(ImmutableCheckEmailParam another) {
    return email.equals(another.email);
  }

  /**
   * Computes a hash code from attributes: {@code email}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // h = 5381 * 33 + email.hashCode(), with int overflow wrapping.
    int h = 5381;
    h += (h << 5) + email.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CheckEmailParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CheckEmailParam{"
        + "email=" + email
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CheckEmailParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CheckEmailParam instance
   */
  public static ImmutableCheckEmailParam copyOf(CheckEmailParam instance) {
    // An instance that is already immutable is returned unchanged instead of being copied.
    if (instance instanceof ImmutableCheckEmailParam) {
      return (ImmutableCheckEmailParam) instance;
    }
    return ImmutableCheckEmailParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCheckEmailParam ImmutableCheckEmailParam}.
   * <pre>
   * ImmutableCheckEmailParam.builder()
   *    .email(String) // required {@link CheckEmailParam#email() email}
   *    .build();
   * </pre>
   * @return A new ImmutableCheckEmailParam builder
   */
  public static ImmutableCheckEmailParam.Builder builder() {
    return new ImmutableCheckEmailParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCheckEmailParam ImmutableCheckEmailParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_EMAIL = 0x1L;
    /**
     * The single required bit starts set, so build throws until email is given.
     */
    private long initBits = 0x1L;

    private String email;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CheckEmailParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CheckEmailParam instance) {
      requireNonNull(instance, "instance");
      // A null email from the source instance throws NullPointerException here rather than being
      // skipped.
      email(instance.email());
      return this;
    }

    /**
     * Initializes the value for the {@link CheckEmailParam#email() email} attribute.
     * @param email The value for email 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder email(String email) {
      this.email = requireNonNull(email, "email");
      initBits &= ~INIT_BIT_EMAIL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCheckEmailParam ImmutableCheckEmailParam}.
     * @return An immutable instance of CheckEmailParam
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableCheckEmailParam build() {
      // A nonzero value means email was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCheckEmailParam(email);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_EMAIL) != 0) attributes.add("email");
      return "Cannot build CheckEmailParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
