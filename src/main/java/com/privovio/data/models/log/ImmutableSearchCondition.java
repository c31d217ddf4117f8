package com.privovio.data.models.log;

/**
 * Immutable value of six string attributes, any of which may be null; nothing is validated.
 */
public final class ImmutableSearchCondition implements SearchCondition {
  private final String filter;
  private final String since;
  private final String until;
  private final String timezone;
  private final String bucket_width;
  private final String site_id;

  private ImmutableSearchCondition(
      String filter,
      String since,
      String until,
      String timezone,
      String bucket_width,
      String site_id) {
    this.filter = filter;
    this.since = since;
    this.until = until;
    this.timezone = timezone;
    this.bucket_width = bucket_width;
    this.site_id = site_id;
  }

  @Override
  public String filter() {
    return filter;
  }

  @Override
  public String since() {
    return since;
  }

  @Override
  public String until() {
    return until;
  }

  @Override
  public String timezone() {
    return timezone;
  }

  @Override
  public String bucket_width() {
    return bucket_width;
  }

  @Override
  public String site_id() {
    return site_id;
  }

  /**
   * Uses equals, not reference comparison, so setting an equal string returns this unchanged.
   */
  public final ImmutableSearchCondition withFilter(String value) {
    if (equals(this.filter, value)) return this;
    return new ImmutableSearchCondition(value, this.since, this.until, this.timezone, this.bucket_width, this.site_id);
  }

  public final ImmutableSearchCondition withSince(String value) {
    if (equals(this.since, value)) return this;
    return new ImmutableSearchCondition(this.filter, value, this.until, this.timezone, this.bucket_width, this.site_id);
  }

  public final ImmutableSearchCondition withUntil(String value) {
    if (equals(this.until, value)) return this;
    return new ImmutableSearchCondition(this.filter, this.since, value, this.timezone, this.bucket_width, this.site_id);
  }

  public final ImmutableSearchCondition withTimezone(String value) {
    if (equals(this.timezone, value)) return this;
    return new ImmutableSearchCondition(this.filter, this.since, this.until, value, this.bucket_width, this.site_id);
  }

  public final ImmutableSearchCondition withBucket_width(String value) {
    if (equals(this.bucket_width, value)) return this;
    return new ImmutableSearchCondition(this.filter, this.since, this.until, this.timezone, value, this.site_id);
  }

  public final ImmutableSearchCondition withSite_id(String value) {
    if (equals(this.site_id, value)) return this;
    return new ImmutableSearchCondition(this.filter, this.since, this.until, this.timezone, this.bucket_width, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSearchCondition
        && equalTo((ImmutableSearchCondition) another);
  }

  private boolean equalTo(ImmutableSearchCondition another) {
    return equals(filter, another.filter)
        && equals(since, another.since)
        && equals(until, another.until)
        && equals(timezone, another.timezone)
        && equals(bucket_width, another.bucket_width)
        && equals(site_id, another.site_id);
  }

  /**
   * Computes a hash code from attributes: {@code filter}, {@code since}, {@code until}, {@code timezone}, {@code bucket_width}, {@code site_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same 33-multiplier scheme as the other values, with each null attribute contributing 0.
    int h = 5381;
    h += (h << 5) + hashCode(filter);
    h += (h << 5) + hashCode(since);
    h += (h << 5) + hashCode(until);
    h += (h << 5) + hashCode(timezone);
    h += (h << 5) + hashCode(bucket_width);
    h += (h << 5) + hashCode(site_id);
    return h;
  }

  /**
   * Prints the immutable value {@code SearchCondition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "SearchCondition{"
        + "filter=" + filter
        + ", since=" + since
        + ", until=" + until
        + ", timezone=" + timezone
        + ", bucket_width=" + bucket_width
        + ", site_id=" + site_id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link SearchCondition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SearchCondition instance
   */
  public static ImmutableSearchCondition copyOf(SearchCondition instance) {
    // Returns the argument itself when it is already this immutable type.
    if (instance instanceof ImmutableSearchCondition) {
      return (ImmutableSearchCondition) instance;
    }
    return ImmutableSearchCondition.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSearchCondition ImmutableSearchCondition}.
   * <pre>
   * ImmutableSearchCondition.builder()
   *    .filter(String) // {@link SearchCondition#filter() filter}
   *    .since(String) // {@link SearchCondition#since() since}
   *    .until(String) // {@link SearchCondition#until() until}
   *    .timezone(String) // {@link SearchCondition#timezone() timezone}
   *    .bucket_width(String) // {@link SearchCondition#bucket_width() bucket_width}
   *    .site_id(String) // {@link SearchCondition#site_id() site_id}
   *    .build();
   * </pre>
   * @return A new ImmutableSearchCondition builder
   */
  public static ImmutableSearchCondition.Builder builder() {
    return new ImmutableSearchCondition.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSearchCondition ImmutableSearchCondition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String filter;
    private String since;
    private String until;
    private String timezone;
    private String bucket_width;
    private String site_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SearchCondition} instance.
     * Non-null attribute values will replace those already set.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(SearchCondition instance) {
      // Only non-null attributes of the source overwrite this builder's values.
      requireNonNull(instance, "instance");
      String filterValue = instance.filter();
      if (filterValue != null) {
        filter(filterValue);
      }
      String sinceValue = instance.since();
      if (sinceValue != null) {
        since(sinceValue);
      }
      String untilValue = instance.until();
      if (untilValue != null) {
        until(untilValue);
      }
      String timezoneValue = instance.timezone();
      if (timezoneValue != null) {
        timezone(timezoneValue);
      }
      String bucket_widthValue = instance.bucket_width();
      if (bucket_widthValue != null) {
        bucket_width(bucket_widthValue);
      }
      String site_idValue = instance.site_id();
      if (site_idValue != null) {
        site_id(site_idValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCondition#filter() filter} attribute.
     * @param filter The value for filter 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder filter(String filter) {
      this.filter = filter;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCondition#since() since} attribute.
     * @param since The value for since 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder since(String since) {
      this.since = since;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCondition#until() until} attribute.
     * @param until The value for until 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder until(String until) {
      this.until = until;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCondition#timezone() timezone} attribute.
     * @param timezone The value for timezone 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder timezone(String timezone) {
      this.timezone = timezone;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCondition#bucket_width() bucket_width} attribute.
     * @param bucket_width The value for bucket_width 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bucket_width(String bucket_width) {
      this.bucket_width = bucket_width;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCondition#site_id() site_id} attribute.
     * @param site_id The value for site_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder site_id(String site_id) {
      this.site_id = site_id;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSearchCondition ImmutableSearchCondition}.
     * @return An immutable instance of SearchCondition
     */
    public ImmutableSearchCondition build() {
      // No attribute is required; any attribute left unset is stored as null.
      return new ImmutableSearchCondition(filter, since, until, timezone, bucket_width, site_id);
    }
  }

  /** Verify not null. */
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /** Compares two objects with equals: a == b || (a != null && a.equals(b)). */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /** Computes hashCode of an object. */
  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }
}
