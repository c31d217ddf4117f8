package com.privovio.data.models.user;

/**
 * Immutable value for a user update; all three fields may be null and none is required by the
 * builder.
 */
public final class ImmutableUpdateUserInfo implements UpdateUserInfo {
  private final String alias;
  private final String job_title;
  private final String location_id;

  private ImmutableUpdateUserInfo(
      String alias,
      String job_title,
      String location_id) {
    this.alias = alias;
    this.job_title = job_title;
    this.location_id = location_id;
  }

  /**
   * @return The value of the {@code alias} attribute
   */
  @Override
  public String alias() {
    return alias;
  }

  /**
   * @return The value of the {@code job_title} attribute
   */
  @Override
  public String job_title() {
    return job_title;
  }

  /**
   * @return The value of the {@code location_id} attribute
   */
  @Override
  public String location_id() {
    return location_id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateUserInfo#alias() alias} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for alias
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateUserInfo withAlias(String value) {
    if (equals(this.alias, value)) return this;
    return new ImmutableUpdateUserInfo(value, this.job_title, this.location_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateUserInfo#job_title() job_title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for job_title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateUserInfo withJob_title(String value) {
    if (equals(this.job_title, value)) return this;
    return new ImmutableUpdateUserInfo(this.alias, value, this.location_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateUserInfo#location_id() location_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateUserInfo withLocation_id(String value) {
    if (equals(this.location_id, value)) return this;
    return new ImmutableUpdateUserInfo(this.alias, this.job_title, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUpdateUserInfo} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUpdateUserInfo
        && equalTo((ImmutableUpdateUserInfo) another);
  }

  private boolean equalTo(ImmutableUpdateUserInfo another) {
    return equals(alias, another.alias)
        && equals(job_title, another.job_title)
        && equals(location_id, another.location_id);
  }

  /**
   * Computes a hash code from attributes: {@code alias}, {@code job_title}, {@code location_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same multiply-by-33 scheme as the other value types, with null fields hashed as 0.
    int h = 5381;
    h += (h << 5) + hashCode(alias);
    h += (h << 5) + hashCode(job_title);
    h += (h << 5) + hashCode(location_id);
    return h;
  }

  /**
   * Prints the immutable value {@code UpdateUserInfo} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "UpdateUserInfo{"
        + "alias=" + alias
        + ", job_title=" + job_title
        + ", location_id=" + location_id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link UpdateUserInfo} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UpdateUserInfo instance
   */
  public static ImmutableUpdateUserInfo copyOf(UpdateUserInfo instance) {
    // Already immutable instances are shared, not copied.
    if (instance instanceof ImmutableUpdateUserInfo) {
      return (ImmutableUpdateUserInfo) instance;
    }
    return ImmutableUpdateUserInfo.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUpdateUserInfo ImmutableUpdateUserInfo}.
   * @return A new ImmutableUpdateUserInfo builder
   */
  public static ImmutableUpdateUserInfo.Builder builder() {
    return new ImmutableUpdateUserInfo.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableUpdateUserInfo ImmutableUpdateUserInfo}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String alias;
    private String job_title;
    private String location_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UpdateUserInfo} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(UpdateUserInfo instance) {
      requireNonNull(instance, "instance");
      String aliasValue = instance.alias();
      // Null values in the source leave any value already in the builder in place, so from cannot
      // clear a field.
      if (aliasValue != null) {
        alias(aliasValue);
      }
      String jobTitleValue = instance.job_title();
      if (jobTitleValue != null) {
        job_title(jobTitleValue);
      }
      String locationIdValue = instance.location_id();
      if (locationIdValue != null) {
        location_id(locationIdValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateUserInfo#alias() alias} attribute.
     * @param alias The value for alias 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder alias(String alias) {
      this.alias = alias;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateUserInfo#job_title() job_title} attribute.
     * @param job_title The value for job_title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder job_title(String job_title) {
      this.job_title = job_title;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateUserInfo#location_id() location_id} attribute.
     * @param location_id The value for location_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    /**
     * Builds a new {@link ImmutableUpdateUserInfo ImmutableUpdateUserInfo}.
     * @return An immutable instance of UpdateUserInfo
     */
    public ImmutableUpdateUserInfo build() {
      return new ImmutableUpdateUserInfo(alias, job_title, location_id);
    }
  }

  private static <T> T requireNonNull(T instance, String name) {
    if (instance == null) {
      throw new NullPointerException(name);
    }
    return instance;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }
}
