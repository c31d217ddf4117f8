package com.privovio.data.models.da;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable client registration parameters; mac and name may be null, and the other four
 * attributes are always non-null.
 */
public final class ImmutableRegisterClientParam implements RegisterClientParam {
  private final String device_type;
  private final String mac;
  private final String name;
  private final String push_token;
  private final String push_type;
  private final String unique_id;

  private ImmutableRegisterClientParam(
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
   * Copy the current immutable object by setting a value for the {@link RegisterClientParam#device_type() device_type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for device_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterClientParam withDevice_type(String value) {
    // The equality check runs before the null check, so a null argument throws from equals()
    // instead of with the named message.
    if (this.device_type.equals(value)) return this;
    String newValue = requireNonNull(value, "device_type");
    return new ImmutableRegisterClientParam(
        newValue,
        this.mac,
        this.name,
        this.push_token,
        this.push_type,
        this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegisterClientParam#mac() mac} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mac
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterClientParam withMac(String value) {
    // mac is nullable, so the null-tolerant helper is used and null is accepted as the new value.
    if (equals(this.mac, value)) return this;
    return new ImmutableRegisterClientParam(
        this.device_type,
        value,
        this.name,
        this.push_token,
        this.push_type,
        this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegisterClientParam#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterClientParam withName(String value) {
    // name is nullable like mac; passing null yields a copy with no name.
    if (equals(this.name, value)) return this;
    return new ImmutableRegisterClientParam(
        this.device_type,
        this.mac,
        value,
        this.push_token,
        this.push_type,
        this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegisterClientParam#push_token() push_token} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for push_token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterClientParam withPush_token(String value) {
    if (this.push_token.equals(value)) return this;
    String newValue = requireNonNull(value, "push_token");
    return new ImmutableRegisterClientParam(
        this.device_type,
        this.mac,
        this.name,
        newValue,
        this.push_type,
        this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegisterClientParam#push_type() push_type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for push_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterClientParam withPush_type(String value) {
    if (this.push_type.equals(value)) return this;
    String newValue = requireNonNull(value, "push_type");
    return new ImmutableRegisterClientParam(
        this.device_type,
        this.mac,
        this.name,
        this.push_token,
        newValue,
        this.unique_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegisterClientParam#unique_id() unique_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unique_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterClientParam withUnique_id(String value) {
    if (this.unique_id.equals(value)) return this;
    String newValue = requireNonNull(value, "unique_id");
    return new ImmutableRegisterClientParam(
        this.device_type,
        this.mac,
        this.name,
        this.push_token,
        this.push_type,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRegisterClientParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRegisterClientParam
        && equalTo((ImmutableRegisterClientParam) another);
  }

  /**
   * Required fields use plain equals(); mac and name go through the null-tolerant helper so that
   * null matches null.
   */
  private boolean equalTo(ImmutableRegisterClientParam another) {
    return device_type.equals(another.device_type)
        && equals(mac, another.mac)
        && equals(name, another.name)
        && push_token.equals(another.push_token)
        && push_type.equals(another.push_type)
        && unique_id.equals(another.unique_id);
  }

  private static <T> T requireNonNull(T value, String attribute) {
    if (value == null) {
      throw new NullPointerException(attribute);
    }
    return value;
  }

  /**
   * Null-safe equality: both null counts as equal, exactly one null does not.
   */
  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * A null mac or name hashes to 0, keeping hashCode consistent with the null-tolerant equality.
   */
  private static int hashCode(Object value) {
    return value != null ? value.hashCode() : 0;
  }

  /**
   * Computes a hash code from attributes: {@code device_type}, {@code mac}, {@code name}, {@code push_token}, {@code push_type}, {@code unique_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The h*33 rolling hash in declaration order; the order must match equalTo's fields but not
    // its sequence, and int overflow wraps.
    int h = 5381;
    h += (h << 5) + device_type.hashCode();
    h += (h << 5) + hashCode(mac);
    h += (h << 5) + hashCode(name);
    h += (h << 5) + push_token.hashCode();
    h += (h << 5) + push_type.hashCode();
    h += (h << 5) + unique_id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RegisterClientParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RegisterClientParam{"
        + "device_type=" + device_type
        + ", mac=" + mac
        + ", name=" + name
        + ", push_token=" + push_token
        + ", push_type=" + push_type
        + ", unique_id=" + unique_id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RegisterClientParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RegisterClientParam instance
   */
  public static ImmutableRegisterClientParam copyOf(RegisterClientParam instance) {
    if (instance instanceof ImmutableRegisterClientParam) {
      return (ImmutableRegisterClientParam) instance;
    }
    return ImmutableRegisterClientParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRegisterClientParam ImmutableRegisterClientParam}.
   * <pre>
   * ImmutableRegisterClientParam.builder()
   *    .device_type(String) // required {@link RegisterClientParam#device_type() device_type}
   *    .mac(String | null) // nullable {@link RegisterClientParam#mac() mac}
   *    .name(String | null) // nullable {@link RegisterClientParam#name() name}
   *    .push_token(String) // required {@link RegisterClientParam#push_token() push_token}
   *    .push_type(String) // required {@link RegisterClientParam#push_type() push_type}
   *    .unique_id(String) // required {@link RegisterClientParam#unique_id() unique_id}
   *    .build();
   * </pre>
   * @return A new ImmutableRegisterClientParam builder
   */
  public static ImmutableRegisterClientParam.Builder builder() {
    return new ImmutableRegisterClientParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRegisterClientParam ImmutableRegisterClientParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_DEVICE_TYPE = 0x1L;
    private static final long INIT_BIT_PUSH_TOKEN = 0x2L;
    private static final long INIT_BIT_PUSH_TYPE = 0x4L;
    private static final long INIT_BIT_UNIQUE_ID = 0x8L;
    /**
     * 0xf covers only the four required attributes; mac and name have no bits because they are
     * optional.
     */
    private long initBits = 0xfL;

    private String device_type;
    private String mac;
    private String name;
    private String push_token;
    private String push_type;
    private String unique_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RegisterClientParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RegisterClientParam instance) {
      requireNonNull(instance, "instance");
      device_type(instance.device_type());
      // A null mac or name from the source is skipped, so values already set on this builder
      // survive.
      String macValue = instance.mac();
      if (macValue != null) {
        mac(macValue);
      }
      String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      push_token(instance.push_token());
      push_type(instance.push_type());
      unique_id(instance.unique_id());
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterClientParam#device_type() device_type} attribute.
     * @param device_type The value for device_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder device_type(String device_type) {
      this.device_type = requireNonNull(device_type, "device_type");
      initBits &= ~INIT_BIT_DEVICE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterClientParam#mac() mac} attribute.
     * @param mac The value for mac (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder mac(String mac) {
      // Stored without a null check and without an init bit, because mac is optional.
      this.mac = mac;
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterClientParam#name() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterClientParam#push_token() push_token} attribute.
     * @param push_token The value for push_token 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder push_token(String push_token) {
      this.push_token = requireNonNull(push_token, "push_token");
      initBits &= ~INIT_BIT_PUSH_TOKEN;
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterClientParam#push_type() push_type} attribute.
     * @param push_type The value for push_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder push_type(String push_type) {
      this.push_type = requireNonNull(push_type, "push_type");
      initBits &= ~INIT_BIT_PUSH_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterClientParam#unique_id() unique_id} attribute.
     * @param unique_id The value for unique_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder unique_id(String unique_id) {
      this.unique_id = requireNonNull(unique_id, "unique_id");
      initBits &= ~INIT_BIT_UNIQUE_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRegisterClientParam ImmutableRegisterClientParam}.
     * @return An immutable instance of RegisterClientParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRegisterClientParam build() {
      // Only device_type, push_token, push_type and unique_id are enforced here.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRegisterClientParam(
          device_type,
          mac,
          name,
          push_token,
          push_type,
          unique_id);
    }

    /**
     * Names only the missing required attributes, for example "[push_token, unique_id]"; mac and
     * name never appear.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DEVICE_TYPE) != 0) attributes.add("device_type");
      if ((initBits & INIT_BIT_PUSH_TOKEN) != 0) attributes.add("push_token");
      if ((initBits & INIT_BIT_PUSH_TYPE) != 0) attributes.add("push_type");
      if ((initBits & INIT_BIT_UNIQUE_ID) != 0) attributes.add("unique_id");
      return "Cannot build RegisterClientParam, some of required attributes are not set " + attributes;
    }
  }
}
