package com.privovio.data.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * All four attributes are required and non-null: the builder refuses a null and build fails until
 * each has been set.
 */
@SuppressWarnings({"all"})
public final class ImmutableUpdatePushTokenParam implements UpdatePushTokenParam {
  private final String device_type;
  private final String token;
  private final String push_type;
  private final String device_id;

  private ImmutableUpdatePushTokenParam(String deviceType, String token, String pushType, String deviceId) {
    this.device_type = deviceType;
    this.token = token;
    this.push_type = pushType;
    this.device_id = deviceId;
  }

  /**
   * @return The value of the {@code device_type} attribute
   */
  @Override
  public String device_type() {
    return device_type;
  }

  /**
   * @return The value of the {@code token} attribute
   */
  @Override
  public String token() {
    return token;
  }

  /**
   * @return The value of the {@code push_type} attribute
   */
  @Override
  public String push_type() {
    return push_type;
  }

  /**
   * @return The value of the {@code device_id} attribute
   */
  @Override
  public String device_id() {
    return device_id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdatePushTokenParam#device_type() device_type} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for device_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdatePushTokenParam withDevice_type(String value) {
    // The this-field is never null, so value.equals is safe; a null argument fails the equals
    // check and then throws on the next line.
    if (this.device_type.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "device_type");
    return new ImmutableUpdatePushTokenParam(newValue, this.token, this.push_type, this.device_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdatePushTokenParam#token() token} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdatePushTokenParam withToken(String value) {
    if (this.token.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "token");
    return new ImmutableUpdatePushTokenParam(this.device_type, newValue, this.push_type, this.device_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdatePushTokenParam#push_type() push_type} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for push_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdatePushTokenParam withPush_type(String value) {
    if (this.push_type.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "push_type");
    return new ImmutableUpdatePushTokenParam(this.device_type, this.token, newValue, this.device_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdatePushTokenParam#device_id() device_id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for device_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdatePushTokenParam withDevice_id(String value) {
    if (this.device_id.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "device_id");
    return new ImmutableUpdatePushTokenParam(this.device_type, this.token, this.push_type, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUpdatePushTokenParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUpdatePushTokenParam
        && equalTo((ImmutableUpdatePushTokenParam) another);
  }

  private boolean equalTo(ImmutableUpdatePushTokenParam another) {
    // Fields are compared directly without a null guard, which relies on the builder rejecting
    // nulls.
    return device_type.equals(another.device_type)
        && token.equals(another.token)
        && push_type.equals(another.push_type)
        && device_id.equals(another.device_id);
  }

  /**
   * Computes a hash code from attributes: {@code device_type}, {@code token}, {@code push_type}, {@code device_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h*33 + hash mixing as elsewhere; fields are hashed directly because none can be null.
    int h = 5381;
    h += (h << 5) + device_type.hashCode();
    h += (h << 5) + token.hashCode();
    h += (h << 5) + push_type.hashCode();
    h += (h << 5) + device_id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code UpdatePushTokenParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The token appears in plain text in this string, so keep it out of logs that others can read.
    return "UpdatePushTokenParam{"
        + "device_type=" + device_type
        + ", token=" + token
        + ", push_type=" + push_type
        + ", device_id=" + device_id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link UpdatePushTokenParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UpdatePushTokenParam instance
   */
  public static ImmutableUpdatePushTokenParam copyOf(UpdatePushTokenParam instance) {
    if (instance instanceof ImmutableUpdatePushTokenParam) {
      return (ImmutableUpdatePushTokenParam) instance;
    }
    return ImmutableUpdatePushTokenParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUpdatePushTokenParam ImmutableUpdatePushTokenParam}.
   * <pre>
   * ImmutableUpdatePushTokenParam.builder()
   *    .device_type(String) // required {@link UpdatePushTokenParam#device_type() device_type}
   *    .token(String) // required {@link UpdatePushTokenParam#token() token}
   *    .push_type(String) // required {@link UpdatePushTokenParam#push_type() push_type}
   *    .device_id(String) // required {@link UpdatePushTokenParam#device_id() device_id}
   *    .build();
   * </pre>
   * @return A new ImmutableUpdatePushTokenParam builder
   */
  public static ImmutableUpdatePushTokenParam.Builder builder() {
    return new ImmutableUpdatePushTokenParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableUpdatePushTokenParam ImmutableUpdatePushTokenParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit, and a bit is cleared when its setter runs. Any new
     * attribute needs a fresh power of two, and the start mask must cover it.
     */
    private static final long INIT_BIT_DEVICE_TYPE = 0x1L;
    private static final long INIT_BIT_TOKEN = 0x2L;
    private static final long INIT_BIT_PUSH_TYPE = 0x4L;
    private static final long INIT_BIT_DEVICE_ID = 0x8L;
    /**
     * 0xf holds all four bits, which means all four attributes begin unset.
     */
    private long initBits = 0xfL;

    private String device_type;
    private String token;
    private String push_type;
    private String device_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UpdatePushTokenParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder from(UpdatePushTokenParam instance) {
      Objects.requireNonNull(instance, "instance");
      // Every attribute is overwritten; a null from the source instance throws
      // NullPointerException through the setter.
      device_type(instance.device_type());
      token(instance.token());
      push_type(instance.push_type());
      device_id(instance.device_id());
      return this;
    }

    /**
     * Initializes the value for the {@link UpdatePushTokenParam#device_type() device_type} attribute.
     * @param device_type The value for device_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder device_type(String device_type) {
      this.device_type = Objects.requireNonNull(device_type, "device_type");
      initBits &= ~INIT_BIT_DEVICE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdatePushTokenParam#token() token} attribute.
     * @param token The value for token 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder token(String token) {
      this.token = Objects.requireNonNull(token, "token");
      initBits &= ~INIT_BIT_TOKEN;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdatePushTokenParam#push_type() push_type} attribute.
     * @param push_type The value for push_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder push_type(String push_type) {
      this.push_type = Objects.requireNonNull(push_type, "push_type");
      initBits &= ~INIT_BIT_PUSH_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdatePushTokenParam#device_id() device_id} attribute.
     * @param device_id The value for device_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder device_id(String device_id) {
      this.device_id = Objects.requireNonNull(device_id, "device_id");
      initBits &= ~INIT_BIT_DEVICE_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableUpdatePushTokenParam ImmutableUpdatePushTokenParam}.
     * @return An immutable instance of UpdatePushTokenParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableUpdatePushTokenParam build() {
      // A nonzero mask means at least one required setter was never called, for example 0x6 when
      // token and push_type are missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableUpdatePushTokenParam(device_type, token, push_type, device_id);
    }

    /**
     * The missing names are listed in declaration order so the exception names every absent
     * attribute at once.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_DEVICE_TYPE) != 0) attributes.add("device_type");
      if ((initBits & INIT_BIT_TOKEN) != 0) attributes.add("token");
      if ((initBits & INIT_BIT_PUSH_TYPE) != 0) attributes.add("push_type");
      if ((initBits & INIT_BIT_DEVICE_ID) != 0) attributes.add("device_id");
      return "Cannot build UpdatePushTokenParam, some of required attributes are not set " + attributes;
    }
  }
}
