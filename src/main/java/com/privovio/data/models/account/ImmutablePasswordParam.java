package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link PasswordParam}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutablePasswordParam.builder()}.
 */
public final class ImmutablePasswordParam implements PasswordParam {
  /**
   * Always non-null when built by the builder or withValue.
   */
  private final String value;

  private ImmutablePasswordParam(String value) {
    this.value = value;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @Override
  public String value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PasswordParam#value() value} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePasswordParam withValue(String value) {
    // A null argument passes the equals test as false and then throws with "value".
    if (this.value.equals(value)) return this;
    String newValue = requireNonNull(value, "value");
    return new ImmutablePasswordParam(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePasswordParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePasswordParam
        && equalTo((ImmutablePasswordParam) another);
  }

  private boolean equalTo(ImmutablePasswordParam another) {
    // Direct equals is used because value is never null.
    return value.equals(another.value);
  }

  /**
   * Computes a hash code from attributes: {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // h = 5381 * 33 + value.hashCode(), with int wrap.
    int h = 5381;
    h += (h << 5) + value.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PasswordParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The raw value appears in the string form.
    return "PasswordParam{"
        + "value=" + value
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link PasswordParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PasswordParam instance
   */
  public static ImmutablePasswordParam copyOf(PasswordParam instance) {
    // Returns the same instance when it is already immutable.
    if (instance instanceof ImmutablePasswordParam) {
      return (ImmutablePasswordParam) instance;
    }
    return ImmutablePasswordParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePasswordParam ImmutablePasswordParam}.
   * <pre>
   * ImmutablePasswordParam.builder()
   *    .value(String) // required {@link PasswordParam#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutablePasswordParam builder
   */
  public static ImmutablePasswordParam.Builder builder() {
    return new ImmutablePasswordParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePasswordParam ImmutablePasswordParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    /**
     * The required value bit starts set; build throws until value(...) is called.
     */
    private long initBits = 0x1L;

    private String value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PasswordParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(PasswordParam instance) {
      requireNonNull(instance, "instance");
      // A null value from the source throws rather than being skipped.
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link PasswordParam#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder value(String value) {
      this.value = requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePasswordParam ImmutablePasswordParam}.
     * @return An immutable instance of PasswordParam
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutablePasswordParam build() {
      // A nonzero value means the value attribute was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePasswordParam(value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build PasswordParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
