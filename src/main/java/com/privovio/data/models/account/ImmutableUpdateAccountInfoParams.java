package com.privovio.data.models.account;

@SuppressWarnings("all")
public final class ImmutableUpdateAccountInfoParams implements UpdateAccountInfoParams {
  private final String area_code;
  private final String name;
  private final String phone;
  private final String first_name;
  private final String last_name;
  private final String what_I_do;
  private final String location_id;
  private final String alias;
  private final String worker_id;
  private final String avatar;

  private ImmutableUpdateAccountInfoParams(
      String area_code,
      String name,
      String phone,
      String first_name,
      String last_name,
      String what_I_do,
      String location_id,
      String alias,
      String worker_id,
      String avatar) {
    this.area_code = area_code;
    this.name = name;
    this.phone = phone;
    this.first_name = first_name;
    this.last_name = last_name;
    this.what_I_do = what_I_do;
    this.location_id = location_id;
    this.alias = alias;
    this.worker_id = worker_id;
    this.avatar = avatar;
  }

  /**
   * @return The value of the {@code area_code} attribute
   */
  @Override
  public String area_code() {
    return area_code;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code phone} attribute
   */
  @Override
  public String phone() {
    return phone;
  }

  /**
   * @return The value of the {@code first_name} attribute
   */
  @Override
  public String first_name() {
    return first_name;
  }

  /**
   * @return The value of the {@code last_name} attribute
   */
  @Override
  public String last_name() {
    return last_name;
  }

  /**
   * @return The value of the {@code what_I_do} attribute
   */
  @Override
  public String what_I_do() {
    return what_I_do;
  }

  /**
   * @return The value of the {@code location_id} attribute
   */
  @Override
  public String location_id() {
    return location_id;
  }

  /**
   * @return The value of the {@code alias} attribute
   */
  @Override
  public String alias() {
    return alias;
  }

  /**
   * @return The value of the {@code worker_id} attribute
   */
  @Override
  public String worker_id() {
    return worker_id;
  }

  /**
   * @return The value of the {@code avatar} attribute
   */
  @Override
  public String avatar() {
    return avatar;
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#area_code() area_code} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for area_code (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withArea_code(String value) {
    // All with-methods use the null-safe comparison, because every field here may be null. Setting
    // null on a null field returns this.
    if (equals(this.area_code, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        value,
        this.name,
        this.phone,
        this.first_name,
        this.last_name,
        this.what_I_do,
        this.location_id,
        this.alias,
        this.worker_id,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withName(String value) {
    if (equals(this.name, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        value,
        this.phone,
        this.first_name,
        this.last_name,
        this.what_I_do,
        this.location_id,
        this.alias,
        this.worker_id,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#phone() phone} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for phone (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withPhone(String value) {
    if (equals(this.phone, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        this.name,
        value,
        this.first_name,
        this.last_name,
        this.what_I_do,
        this.location_id,
        this.alias,
        this.worker_id,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#first_name() first_name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for first_name (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withFirst_name(String value) {
    if (equals(this.first_name, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        this.name,
        this.phone,
        value,
        this.last_name,
        this.what_I_do,
        this.location_id,
        this.alias,
        this.worker_id,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#last_name() last_name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for last_name (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withLast_name(String value) {
    if (equals(this.last_name, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        this.name,
        this.phone,
        this.first_name,
        value,
        this.what_I_do,
        this.location_id,
        this.alias,
        this.worker_id,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#what_I_do() what_I_do} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for what_I_do (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withWhat_I_do(String value) {
    if (equals(this.what_I_do, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        this.name,
        this.phone,
        this.first_name,
        this.last_name,
        value,
        this.location_id,
        this.alias,
        this.worker_id,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#location_id() location_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location_id (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withLocation_id(String value) {
    if (equals(this.location_id, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        this.name,
        this.phone,
        this.first_name,
        this.last_name,
        this.what_I_do,
        value,
        this.alias,
        this.worker_id,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#alias() alias} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for alias (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withAlias(String value) {
    if (equals(this.alias, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        this.name,
        this.phone,
        this.first_name,
        this.last_name,
        this.what_I_do,
        this.location_id,
        value,
        this.worker_id,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#worker_id() worker_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for worker_id (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withWorker_id(String value) {
    if (equals(this.worker_id, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        this.name,
        this.phone,
        this.first_name,
        this.last_name,
        this.what_I_do,
        this.location_id,
        this.alias,
        value,
        this.avatar);
  }

  /**
   * Copy the current immutable object with a value for the {@link UpdateAccountInfoParams#avatar() avatar} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for avatar (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableUpdateAccountInfoParams withAvatar(String value) {
    if (equals(this.avatar, value)) return this;
    return new ImmutableUpdateAccountInfoParams(
        this.area_code,
        this.name,
        this.phone,
        this.first_name,
        this.last_name,
        this.what_I_do,
        this.location_id,
        this.alias,
        this.worker_id,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUpdateAccountInfoParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUpdateAccountInfoParams
        && equalTo((ImmutableUpdateAccountInfoParams) another);
  }

  private boolean equalTo(ImmutableUpdateAccountInfoParams another) {
    // Two nulls compare equal, so two empty instances are equal to each other.
    return equals(area_code, another.area_code)
        && equals(name, another.name)
        && equals(phone, another.phone)
        && equals(first_name, another.first_name)
        && equals(last_name, another.last_name)
        && equals(what_I_do, another.what_I_do)
        && equals(location_id, another.location_id)
        && equals(alias, another.alias)
        && equals(worker_id, another.worker_id)
        && equals(avatar, another.avatar);
  }

  /**
   * Computes a hash code from attributes: {@code area_code}, {@code name}, {@code phone}, {@code first_name}, {@code last_name}, {@code what_I_do}, {@code location_id}, {@code alias}, {@code worker_id}, {@code avatar}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This uses the same h*33 + fieldHash chain as SignUpParams, over all ten fields in
    // declaration order. Reordering the lines changes the hash values.
    int h = 5381;
    h += (h << 5) + hashCode(area_code);
    h += (h << 5) + hashCode(name);
    h += (h << 5) + hashCode(phone);
    h += (h << 5) + hashCode(first_name);
    h += (h << 5) + hashCode(last_name);
    h += (h << 5) + hashCode(what_I_do);
    h += (h << 5) + hashCode(location_id);
    h += (h << 5) + hashCode(alias);
    h += (h << 5) + hashCode(worker_id);
    h += (h << 5) + hashCode(avatar);
    return h;
  }

  /**
   * Prints the immutable value {@code UpdateAccountInfoParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "UpdateAccountInfoParams{"
        + "area_code=" + area_code
        + ", name=" + name
        + ", phone=" + phone
        + ", first_name=" + first_name
        + ", last_name=" + last_name
        + ", what_I_do=" + what_I_do
        + ", location_id=" + location_id
        + ", alias=" + alias
        + ", worker_id=" + worker_id
        + ", avatar=" + avatar
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link UpdateAccountInfoParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UpdateAccountInfoParams instance
   */
  public static ImmutableUpdateAccountInfoParams copyOf(UpdateAccountInfoParams instance) {
    // An existing immutable instance is returned as is, without copying.
    if (instance instanceof ImmutableUpdateAccountInfoParams) {
      return (ImmutableUpdateAccountInfoParams) instance;
    }
    return ImmutableUpdateAccountInfoParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUpdateAccountInfoParams ImmutableUpdateAccountInfoParams}.
   * <pre>
   * ImmutableUpdateAccountInfoParams.builder()
   *    .area_code(String | null) // nullable {@link UpdateAccountInfoParams#area_code() area_code}
   *    .name(String | null) // nullable {@link UpdateAccountInfoParams#name() name}
   *    .phone(String | null) // nullable {@link UpdateAccountInfoParams#phone() phone}
   *    .first_name(String | null) // nullable {@link UpdateAccountInfoParams#first_name() first_name}
   *    .last_name(String | null) // nullable {@link UpdateAccountInfoParams#last_name() last_name}
   *    .what_I_do(String | null) // nullable {@link UpdateAccountInfoParams#what_I_do() what_I_do}
   *    .location_id(String | null) // nullable {@link UpdateAccountInfoParams#location_id() location_id}
   *    .alias(String | null) // nullable {@link UpdateAccountInfoParams#alias() alias}
   *    .worker_id(String | null) // nullable {@link UpdateAccountInfoParams#worker_id() worker_id}
   *    .avatar(String | null) // nullable {@link UpdateAccountInfoParams#avatar() avatar}
   *    .build();
   * </pre>
   * @return A new ImmutableUpdateAccountInfoParams builder
   */
  public static ImmutableUpdateAccountInfoParams.Builder builder() {
    return new ImmutableUpdateAccountInfoParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableUpdateAccountInfoParams ImmutableUpdateAccountInfoParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String area_code;
    private String name;
    private String phone;
    private String first_name;
    private String last_name;
    private String what_I_do;
    private String location_id;
    private String alias;
    private String worker_id;
    private String avatar;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UpdateAccountInfoParams} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(UpdateAccountInfoParams instance) {
      // A null source throws a NullPointerException with the message "instance".
      requireNonNull(instance, "instance");
      String area_codeValue = instance.area_code();
      // Null source values are skipped, so values already set on this builder survive. From
      // therefore merges into the builder rather than replacing it.
      if (area_codeValue != null) {
        area_code(area_codeValue);
      }
      String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      String phoneValue = instance.phone();
      if (phoneValue != null) {
        phone(phoneValue);
      }
      String first_nameValue = instance.first_name();
      if (first_nameValue != null) {
        first_name(first_nameValue);
      }
      String last_nameValue = instance.last_name();
      if (last_nameValue != null) {
        last_name(last_nameValue);
      }
      String what_I_doValue = instance.what_I_do();
      if (what_I_doValue != null) {
        what_I_do(what_I_doValue);
      }
      String location_idValue = instance.location_id();
      if (location_idValue != null) {
        location_id(location_idValue);
      }
      String aliasValue = instance.alias();
      if (aliasValue != null) {
        alias(aliasValue);
      }
      String worker_idValue = instance.worker_id();
      if (worker_idValue != null) {
        worker_id(worker_idValue);
      }
      String avatarValue = instance.avatar();
      if (avatarValue != null) {
        avatar(avatarValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#area_code() area_code} attribute.
     * @param area_code The value for area_code (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder area_code(String area_code) {
      this.area_code = area_code;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#name() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#phone() phone} attribute.
     * @param phone The value for phone (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#first_name() first_name} attribute.
     * @param first_name The value for first_name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#last_name() last_name} attribute.
     * @param last_name The value for last_name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#what_I_do() what_I_do} attribute.
     * @param what_I_do The value for what_I_do (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder what_I_do(String what_I_do) {
      this.what_I_do = what_I_do;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#location_id() location_id} attribute.
     * @param location_id The value for location_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#alias() alias} attribute.
     * @param alias The value for alias (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder alias(String alias) {
      this.alias = alias;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#worker_id() worker_id} attribute.
     * @param worker_id The value for worker_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateAccountInfoParams#avatar() avatar} attribute.
     * @param avatar The value for avatar (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    /**
     * Builds a new {@link ImmutableUpdateAccountInfoParams ImmutableUpdateAccountInfoParams}.
     * @return An immutable instance of UpdateAccountInfoParams
     */
    public ImmutableUpdateAccountInfoParams build() {
      // Unset attributes are simply null in the result.
      return new ImmutableUpdateAccountInfoParams(
          area_code,
          name,
          phone,
          first_name,
          last_name,
          what_I_do,
          location_id,
          alias,
          worker_id,
          avatar);
    }
  }

  /**
   * Present for symmetry, but from is its only caller in this class.
   */
  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  private static int hashCode(Object a) {
    return a != null ? a.hashCode() : 0;
  }
}
