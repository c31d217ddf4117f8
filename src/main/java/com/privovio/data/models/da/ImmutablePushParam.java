package com.privovio.data.models.da;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable push parameter holding a single non-null msg.
 */
public final class ImmutablePushParam implements PushParam {
  private final String msg;

  private ImmutablePushParam(String msg) {
    this.msg = msg;
  }

  /**
   * @return The value of the {@code msg} attribute
   */
  @Override
  public String msg() {
    return msg;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PushParam#msg() msg} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for msg
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePushParam withMsg(String value) {
    // The equality check runs first, so a null argument throws from equals() rather than through
    // requireNonNull, and an equal value returns this.
    if (this.msg.equals(value)) return this;
    String newValue = requireNonNull(value, "msg");
    return new ImmutablePushParam(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePushParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePushParam
        && equalTo((ImmutablePushParam) another);
  }

  private boolean equalTo(ImmutablePushParam another) {
    return msg.equals(another.msg);
  }

  private static <T> T requireNonNull(T value, String attribute) {
    if (value == null) {
      throw new NullPointerException(attribute);
    }
    return value;
  }

  /**
   * Computes a hash code from attributes: {@code msg}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // With a single attribute the hash is 5381*33 + msg.hashCode(), for example 177573 for an
    // empty msg.
    h += (h << 5) + msg.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PushParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "PushParam{"
        + "msg=" + msg
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link PushParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PushParam instance
   */
  public static ImmutablePushParam copyOf(PushParam instance) {
    // Already-immutable instances are returned without copying.
    if (instance instanceof ImmutablePushParam) {
      return (ImmutablePushParam) instance;
    }
    return ImmutablePushParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePushParam ImmutablePushParam}.
   * <pre>
   * ImmutablePushParam.builder()
   *    .msg(String) // required {@link PushParam#msg() msg}
   *    .build();
   * </pre>
   * @return A new ImmutablePushParam builder
   */
  public static ImmutablePushParam.Builder builder() {
    return new ImmutablePushParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePushParam ImmutablePushParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_MSG = 0x1L;
    /**
     * The single bit means msg must be set exactly once or more before build() succeeds.
     */
    private long initBits = 0x1L;

    private String msg;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PushParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(PushParam instance) {
      requireNonNull(instance, "instance");
      // msg() rejects a null msg from the source, so a copy can never hold null.
      msg(instance.msg());
      return this;
    }

    /**
     * Initializes the value for the {@link PushParam#msg() msg} attribute.
     * @param msg The value for msg 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder msg(String msg) {
      this.msg = requireNonNull(msg, "msg");
      initBits &= ~INIT_BIT_MSG;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePushParam ImmutablePushParam}.
     * @return An immutable instance of PushParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePushParam build() {
      // Throws IllegalStateException naming msg when it was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePushParam(msg);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MSG) != 0) attributes.add("msg");
      return "Cannot build PushParam, some of required attributes are not set " + attributes;
    }
  }
}
