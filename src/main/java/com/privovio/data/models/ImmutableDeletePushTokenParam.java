package com.privovio.data.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link DeletePushTokenParam}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableDeletePushTokenParam.builder()}.
 */
public final class ImmutableDeletePushTokenParam implements DeletePushTokenParam {
  private final String device_id;
  private final String token;

  private ImmutableDeletePushTokenParam(String device_id, String token) {
    this.device_id = device_id;
    this.token = token;
  }

  /**
   * @return The value of the {@code device_id} attribute
   */
  @Override
  public String device_id() {
    return device_id;
  }

  /**
   * @return The value of the {@code token} attribute
   */
  @Override
  public String token() {
    return token;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DeletePushTokenParam#device_id() device_id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for device_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDeletePushTokenParam withDevice_id(String value) {
    // Returns this when the value equals the current one; a null value reaches requireNonNull and
    // throws.
    if (this.device_id.equals(value)) return this;
    String newValue = requireNonNull(value, "device_id");
    return new ImmutableDeletePushTokenParam(newValue, this.token);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DeletePushTokenParam#token() token} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDeletePushTokenParam withToken(String value) {
    if (this.token.equals(value)) return this;
    String newValue = requireNonNull(value, "token");
    return new ImmutableDeletePushTokenParam(this.device_id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDeletePushTokenParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDeletePushTokenParam
        && equalTo((ImmutableDeletePushTokenParam) another);
  }

  private boolean equalTo(ImmutableDeletePushTokenParam another) {
    // Fields are never null, because the builder rejects nulls, so equals needs no null guard.
    return device_id.equals(another.device_id)
        && token.equals(another.token);
  }

  /**
   * Computes a hash code from attributes: {@code device_id}, {@code token}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Folds each field as h = h * 33 + field.hashCode(), starting at 5381; overflow just wraps.
    int h = 5381;
    h += (h << 5) + device_id.hashCode();
    h += (h << 5) + token.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code DeletePushTokenParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "DeletePushTokenParam{"
        + "device_id=" + device_id
        + ", token=" + token
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link DeletePushTokenParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DeletePushTokenParam instance
   */
  public static ImmutableDeletePushTokenParam copyOf(DeletePushTokenParam instance) {
    // An instance that is already immutable is returned as is, with no copy made.
    if (instance instanceof ImmutableDeletePushTokenParam) {
      return (ImmutableDeletePushTokenParam) instance;
    }
    return ImmutableDeletePushTokenParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDeletePushTokenParam ImmutableDeletePushTokenParam}.
   * <pre>
   * ImmutableDeletePushTokenParam.builder()
   *    .device_id(String) // required {@link DeletePushTokenParam#device_id() device_id}
   *    .token(String) // required {@link DeletePushTokenParam#token() token}
   *    .build();
   * </pre>
   * @return A new ImmutableDeletePushTokenParam builder
   */
  public static ImmutableDeletePushTokenParam.Builder builder() {
    return new ImmutableDeletePushTokenParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDeletePushTokenParam ImmutableDeletePushTokenParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit; initBits starts with all bits set (0x3) and setters
     * clear their bit.
     */
    private static final long INIT_BIT_DEVICE_ID = 0x1L;
    private static final long INIT_BIT_TOKEN = 0x2L;
    /**
     * 0x3 is INIT_BIT_DEVICE_ID | INIT_BIT_TOKEN; build succeeds only when it reaches 0.
     */
    private long initBits = 0x3L;

    private String device_id;
    private String token;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DeletePushTokenParam} instance.
     * Attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(DeletePushTokenParam instance) {
      // Setters run through the null checks, so a source instance returning null fails here.
      requireNonNull(instance, "instance");
      device_id(instance.device_id());
      token(instance.token());
      return this;
    }

    /**
     * Initializes the value for the {@link DeletePushTokenParam#device_id() device_id} attribute.
     * @param device_id The value for device_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder device_id(String device_id) {
      this.device_id = requireNonNull(device_id, "device_id");
      initBits &= ~INIT_BIT_DEVICE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link DeletePushTokenParam#token() token} attribute.
     * @param token The value for token 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder token(String token) {
      this.token = requireNonNull(token, "token");
      initBits &= ~INIT_BIT_TOKEN;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDeletePushTokenParam ImmutableDeletePushTokenParam}.
     * @return An immutable instance of DeletePushTokenParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableDeletePushTokenParam build() {
      // Any bit still set names an attribute that was never assigned, e.g. initBits 0x2 means
      // token is missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDeletePushTokenParam(device_id, token);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Lists every missing attribute, not just the first, so the message names all gaps at once.
      if ((initBits & INIT_BIT_DEVICE_ID) != 0) attributes.add("device_id");
      if ((initBits & INIT_BIT_TOKEN) != 0) attributes.add("token");
      return "Cannot build DeletePushTokenParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }
}
