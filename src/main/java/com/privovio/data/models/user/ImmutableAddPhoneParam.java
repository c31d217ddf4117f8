package com.privovio.data.models.user;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value with six required non-null string attributes. Instances come only from the
 * builder or the with-methods, and both reject null, so equals and hashCode can dereference every
 * field directly.
 */
public final class ImmutableAddPhoneParam implements AddPhoneParam {
  private final String device_type;
  private final String mac;
  private final String name;
  private final String push_token;
  private final String push_type;
  private final String unique_id;

  /**
   * Private on purpose: every path that reaches this constructor has already null-checked each
   * argument, and the constructor itself does no checking.
   */
  private ImmutableAddPhoneParam(
      String device_type,
      String mac,
      String name,
      String push_token,
      String push_type,
      String unique_id) {
    this.device_type = device_type;
    this.mac = mac;
    this.name = name;
    this.push_token = push_token;
    this.push_type = push_type;
    this.unique_id = unique_id;
  }

  /**
   * @return The value of the {@code device_type} attribute
   */
  @Override
  public String device_type() {
    return device_type;
  }

  /**
   * @return The value of the {@code mac} attribute
   */
  @Override
  public String mac() {
    return mac;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code push_token} attribute
   */
  @Override
  public String push_token() {
    return push_token;
  }

  /**
   * @return The value of the {@code push_type} attribute
   */
  @Override
  public String push_type() {
    return push_type;
  }

  /**
   * @return The value of the {@code unique_id} attribute
   */
  @Override
  public String unique_id() {
    return unique_id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#device_type() device_type} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for device_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withDevice_type(String value) {
    // The comparison runs on the current field, which is never null, so a null argument does not
    // throw here. equals(null) returns false, and the following requireNonNull then rejects the
    // null with the attribute name as message.
    if (this.device_type.equals(value)) return this;
    String newValue = requireNonNull(value, "device_type");
    return new ImmutableAddPhoneParam(newValue, this.mac, this.name, this.push_token, this.push_type, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#mac() mac} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mac
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withMac(String value) {
    if (this.mac.equals(value)) return this;
    String newValue = requireNonNull(value, "mac");
    return new ImmutableAddPhoneParam(this.device_type, newValue, this.name, this.push_token, this.push_type, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#name() name} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableAddPhoneParam(this.device_type, this.mac, newValue, this.push_token, this.push_type, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#push_token() push_token} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for push_token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withPush_token(String value) {
    if (this.push_token.equals(value)) return this;
    String newValue = requireNonNull(value, "push_token");
    return new ImmutableAddPhoneParam(this.device_type, this.mac, this.name, newValue, this.push_type, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#push_type() push_type} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for push_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withPush_type(String value) {
    if (this.push_type.equals(value)) return this;
    String newValue = requireNonNull(value, "push_type");
    return new ImmutableAddPhoneParam(this.device_type, this.mac, this.name, this.push_token, newValue, this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddPhoneParam#unique_id() unique_id} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unique_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddPhoneParam withUnique_id(String value) {
    if (this.unique_id.equals(value)) return this;
    String newValue = requireNonNull(value, "unique_id");
    return new ImmutableAddPhoneParam(this.device_type, this.mac, this.name, this.push_token, this.push_type, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddPhoneParam
        && equalTo((ImmutableAddPhoneParam) another);
  }

  /**
   * Compares all six fields with String.equals. No null guard is needed because no field can be
   * null.
   */
  private boolean equalTo(ImmutableAddPhoneParam another) {
    return device_type.equals(another.device_type)
        && mac.equals(another.mac)
        && name.equals(another.name)
        && push_token.equals(another.push_token)
        && push_type.equals(another.push_type)
        && unique_id.equals(another.unique_id);
  }

  /**
   * Computes a hash code from attributes: {@code device_type}, {@code mac}, {@code name}, {@code push_token}, {@code push_type}, {@code unique_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Classic multiply-by-33 hash seeded with 5381, since h += (h << 5) + x equals h = h * 33 + x.
    // Overflow wraps silently under int arithmetic. If the first field hashed to 0, h would become
    // 5381 * 33 = 177573. Field order matters, so swapping two values gives a different hash.
    int h = 5381;
    h += (h << 5) + device_type.hashCode();
    h += (h << 5) + mac.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + push_token.hashCode();
    h += (h << 5) + push_type.hashCode();
    h += (h << 5) + unique_id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddPhoneParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The push_token and mac values are printed as-is in the resulting string.
    return "AddPhoneParam{"
        + "device_type=" + device_type
        + ", mac=" + mac
        + ", name=" + name
        + ", push_token=" + push_token
        + ", push_type=" + push_type
        + ", unique_id=" + unique_id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddPhoneParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddPhoneParam instance
   */
  public static ImmutableAddPhoneParam copyOf(AddPhoneParam instance) {
    // An instance that is already immutable is returned unchanged, so no copy is made. Any other
    // implementation is read through its accessors, and the builder rejects a null from any of
    // them.
    if (instance instanceof ImmutableAddPhoneParam) {
      return (ImmutableAddPhoneParam) instance;
    }
    return ImmutableAddPhoneParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Throws NullPointerException with the attribute name as the message, so the failing field can
   * be identified.
   */
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Creates a builder for {@link ImmutableAddPhoneParam ImmutableAddPhoneParam}.
   * <pre>
   * ImmutableAddPhoneParam.builder()
   *    .device_type(String) // required {@link AddPhoneParam#device_type() device_type}
   *    .mac(String) // required {@link AddPhoneParam#mac() mac}
   *    .name(String) // required {@link AddPhoneParam#name() name}
   *    .push_token(String) // required {@link AddPhoneParam#push_token() push_token}
   *    .push_type(String) // required {@link AddPhoneParam#push_type() push_type}
   *    .unique_id(String) // required {@link AddPhoneParam#unique_id() unique_id}
   *    .build();
   * </pre>
   * @return A new ImmutableAddPhoneParam builder
   */
  public static ImmutableAddPhoneParam.Builder builder() {
    return new ImmutableAddPhoneParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddPhoneParam ImmutableAddPhoneParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. These must stay distinct powers of two for the mask
     * arithmetic to work.
     */
    private static final long INIT_BIT_DEVICE_TYPE = 0x1L;
    private static final long INIT_BIT_MAC = 0x2L;
    private static final long INIT_BIT_NAME = 0x4L;
    private static final long INIT_BIT_PUSH_TOKEN = 0x8L;
    private static final long INIT_BIT_PUSH_TYPE = 0x10L;
    private static final long INIT_BIT_UNIQUE_ID = 0x20L;
    /**
     * Starts with all six required bits set (0x3f = 0b111111), and each setter clears its own bit.
     * build() succeeds only when every bit is cleared. For example, setting only mac and name
     * leaves 0x3f & ~0x2 & ~0x4 = 0x39, so device_type, push_token, push_type and unique_id are
     * still reported missing. Calling a setter twice clears the same bit again and simply keeps
     * the last value.
     */
    private long initBits = 0x3fL;

    private String device_type;
    private String mac;
    private String name;
    private String push_token;
    private String push_type;
    private String unique_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddPhoneParam} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddPhoneParam instance) {
      // Copies each attribute through its setter, so a null accessor value fails fast with that
      // attribute's name instead of producing a half-filled builder.
      requireNonNull(instance, "instance");
      device_type(instance.device_type());
      mac(instance.mac());
      name(instance.name());
      push_token(instance.push_token());
      push_type(instance.push_type());
      unique_id(instance.unique_id());
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#device_type() device_type} attribute.
     * @param device_type The value for device_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder device_type(String device_type) {
      this.device_type = requireNonNull(device_type, "device_type");
      // Marks device_type as provided. This line runs only after the null check above succeeds.
      initBits &= ~INIT_BIT_DEVICE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#mac() mac} attribute.
     * @param mac The value for mac 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder mac(String mac) {
      this.mac = requireNonNull(mac, "mac");
      initBits &= ~INIT_BIT_MAC;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#push_token() push_token} attribute.
     * @param push_token The value for push_token 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder push_token(String push_token) {
      this.push_token = requireNonNull(push_token, "push_token");
      initBits &= ~INIT_BIT_PUSH_TOKEN;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#push_type() push_type} attribute.
     * @param push_type The value for push_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder push_type(String push_type) {
      this.push_type = requireNonNull(push_type, "push_type");
      initBits &= ~INIT_BIT_PUSH_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AddPhoneParam#unique_id() unique_id} attribute.
     * @param unique_id The value for unique_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder unique_id(String unique_id) {
      this.unique_id = requireNonNull(unique_id, "unique_id");
      initBits &= ~INIT_BIT_UNIQUE_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddPhoneParam ImmutableAddPhoneParam}.
     * @return An immutable instance of AddPhoneParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddPhoneParam build() {
      // Any nonzero bit means some required attribute was never set. The fields are checked
      // through the bitmask, so an empty string counts as set; only a missing call is rejected.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAddPhoneParam(device_type, mac, name, push_token, push_type, unique_id);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Missing names are listed in fixed declaration order, not in the order the setters were
      // skipped.
      if ((initBits & INIT_BIT_DEVICE_TYPE) != 0) attributes.add("device_type");
      if ((initBits & INIT_BIT_MAC) != 0) attributes.add("mac");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_PUSH_TOKEN) != 0) attributes.add("push_token");
      if ((initBits & INIT_BIT_PUSH_TYPE) != 0) attributes.add("push_type");
      if ((initBits & INIT_BIT_UNIQUE_ID) != 0) attributes.add("unique_id");
      return "Cannot build AddPhoneParam, some of required attributes are not set " + attributes;
    }
  }
}
