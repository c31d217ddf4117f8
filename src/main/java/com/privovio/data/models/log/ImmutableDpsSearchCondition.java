package com.privovio.data.models.log;

import java.util.Objects;

@SuppressWarnings({"all"})
public final class ImmutableDpsSearchCondition implements DpsSearchCondition {
  private final String targetType;
  private final String order;
  private final String eventType;
  private final String result;
  private final String companyId;
  private final String targetId;
  private final String actorType;

  private ImmutableDpsSearchCondition(
      String targetType,
      String order,
      String eventType,
      String result,
      String companyId,
      String targetId,
      String actorType) {
    this.targetType = targetType;
    this.order = order;
    this.eventType = eventType;
    this.result = result;
    this.companyId = companyId;
    this.targetId = targetId;
    this.actorType = actorType;
  }

  /**
   * @return The value of the {@code targetType} attribute
   */
  @Override
  public String targetType() {
    return targetType;
  }

  /**
   * @return The value of the {@code order} attribute
   */
  @Override
  public String order() {
    return order;
  }

  /**
   * @return The value of the {@code eventType} attribute
   */
  @Override
  public String eventType() {
    return eventType;
  }

  /**
   * @return The value of the {@code result} attribute
   */
  @Override
  public String result() {
    return result;
  }

  /**
   * @return The value of the {@code companyId} attribute
   */
  @Override
  public String companyId() {
    return companyId;
  }

  /**
   * @return The value of the {@code targetId} attribute
   */
  @Override
  public String targetId() {
    return targetId;
  }

  /**
   * @return The value of the {@code actorType} attribute
   */
  @Override
  public String actorType() {
    return actorType;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DpsSearchCondition#targetType() targetType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for targetType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDpsSearchCondition withTargetType(String value) {
    // Returns the same instance when the value is unchanged, so callers can compare by reference
    // to see whether anything changed.
    if (Objects.equals(this.targetType, value)) return this;
    // Only the named attribute changes; the other six are passed through in constructor order, so
    // a new field has to be added to every with-method.
    return new ImmutableDpsSearchCondition(value, this.order, this.eventType, this.result, this.companyId, this.targetId, this.actorType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DpsSearchCondition#order() order} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for order
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDpsSearchCondition withOrder(String value) {
    if (Objects.equals(this.order, value)) return this;
    return new ImmutableDpsSearchCondition(this.targetType, value, this.eventType, this.result, this.companyId, this.targetId, this.actorType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DpsSearchCondition#eventType() eventType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for eventType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDpsSearchCondition withEventType(String value) {
    if (Objects.equals(this.eventType, value)) return this;
    return new ImmutableDpsSearchCondition(this.targetType, this.order, value, this.result, this.companyId, this.targetId, this.actorType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DpsSearchCondition#result() result} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for result
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDpsSearchCondition withResult(String value) {
    if (Objects.equals(this.result, value)) return this;
    return new ImmutableDpsSearchCondition(this.targetType, this.order, this.eventType, value, this.companyId, this.targetId, this.actorType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DpsSearchCondition#companyId() companyId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for companyId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDpsSearchCondition withCompanyId(String value) {
    if (Objects.equals(this.companyId, value)) return this;
    return new ImmutableDpsSearchCondition(this.targetType, this.order, this.eventType, this.result, value, this.targetId, this.actorType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DpsSearchCondition#targetId() targetId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for targetId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDpsSearchCondition withTargetId(String value) {
    if (Objects.equals(this.targetId, value)) return this;
    return new ImmutableDpsSearchCondition(this.targetType, this.order, this.eventType, this.result, this.companyId, value, this.actorType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DpsSearchCondition#actorType() actorType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for actorType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDpsSearchCondition withActorType(String value) {
    if (Objects.equals(this.actorType, value)) return this;
    return new ImmutableDpsSearchCondition(this.targetType, this.order, this.eventType, this.result, this.companyId, this.targetId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDpsSearchCondition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Equality holds only with another ImmutableDpsSearchCondition, not with other
    // DpsSearchCondition implementations that hold the same values.
    return another instanceof ImmutableDpsSearchCondition
        && equalTo((ImmutableDpsSearchCondition) another);
  }

  private boolean equalTo(ImmutableDpsSearchCondition another) {
    // Objects.equals treats two nulls as equal, so conditions that both leave a field unset still
    // match.
    return Objects.equals(targetType, another.targetType)
        && Objects.equals(order, another.order)
        && Objects.equals(eventType, another.eventType)
        && Objects.equals(result, another.result)
        && Objects.equals(companyId, another.companyId)
        && Objects.equals(targetId, another.targetId)
        && Objects.equals(actorType, another.actorType);
  }

  /**
   * Computes a hash code from attributes: {@code targetType}, {@code order}, {@code eventType}, {@code result}, {@code companyId}, {@code targetId}, {@code actorType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h*33 + field hash, starting at 5381. A null field adds 0: if every
    // field is null the sequence is 5381, 177573, and so on, ending at a fixed value. Overflow
    // wraps silently, as int arithmetic does.
    int h = 5381;
    h += (h << 5) + Objects.hashCode(targetType);
    h += (h << 5) + Objects.hashCode(order);
    h += (h << 5) + Objects.hashCode(eventType);
    h += (h << 5) + Objects.hashCode(result);
    h += (h << 5) + Objects.hashCode(companyId);
    h += (h << 5) + Objects.hashCode(targetId);
    h += (h << 5) + Objects.hashCode(actorType);
    return h;
  }

  /**
   * Prints the immutable value {@code DpsSearchCondition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null attributes print as "null", so the string cannot tell an unset field from the literal
    // text "null".
    return "DpsSearchCondition{"
        + "targetType=" + targetType
        + ", order=" + order
        + ", eventType=" + eventType
        + ", result=" + result
        + ", companyId=" + companyId
        + ", targetId=" + targetId
        + ", actorType=" + actorType
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link DpsSearchCondition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DpsSearchCondition instance
   */
  public static ImmutableDpsSearchCondition copyOf(DpsSearchCondition instance) {
    // An input that is already immutable is returned as is, with no copy made.
    if (instance instanceof ImmutableDpsSearchCondition) {
      return (ImmutableDpsSearchCondition) instance;
    }
    return ImmutableDpsSearchCondition.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDpsSearchCondition ImmutableDpsSearchCondition}.
   * @return A new ImmutableDpsSearchCondition builder
   */
  public static ImmutableDpsSearchCondition.Builder builder() {
    return new ImmutableDpsSearchCondition.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDpsSearchCondition ImmutableDpsSearchCondition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String targetType;
    private String order;
    private String eventType;
    private String result;
    private String companyId;
    private String targetId;
    private String actorType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DpsSearchCondition} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(DpsSearchCondition instance) {
      // A null source throws NullPointerException with the message "instance"; null attributes on
      // a non-null source are allowed.
      requireNonNull(instance, "instance");
      String targetTypeValue = instance.targetType();
      // Null values from the source are skipped, so they never clear a value that was already set
      // on this builder.
      if (targetTypeValue != null) {
        targetType(targetTypeValue);
      }
      String orderValue = instance.order();
      if (orderValue != null) {
        order(orderValue);
      }
      String eventTypeValue = instance.eventType();
      if (eventTypeValue != null) {
        eventType(eventTypeValue);
      }
      String resultValue = instance.result();
      if (resultValue != null) {
        result(resultValue);
      }
      String companyIdValue = instance.companyId();
      if (companyIdValue != null) {
        companyId(companyIdValue);
      }
      String targetIdValue = instance.targetId();
      if (targetIdValue != null) {
        targetId(targetIdValue);
      }
      String actorTypeValue = instance.actorType();
      if (actorTypeValue != null) {
        actorType(actorTypeValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link DpsSearchCondition#targetType() targetType} attribute.
     * @param targetType The value for targetType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder targetType(String targetType) {
      this.targetType = targetType;
      return this;
    }

    /**
     * Initializes the value for the {@link DpsSearchCondition#order() order} attribute.
     * @param order The value for order 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder order(String order) {
      this.order = order;
      return this;
    }

    /**
     * Initializes the value for the {@link DpsSearchCondition#eventType() eventType} attribute.
     * @param eventType The value for eventType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder eventType(String eventType) {
      this.eventType = eventType;
      return this;
    }

    /**
     * Initializes the value for the {@link DpsSearchCondition#result() result} attribute.
     * @param result The value for result 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder result(String result) {
      this.result = result;
      return this;
    }

    /**
     * Initializes the value for the {@link DpsSearchCondition#companyId() companyId} attribute.
     * @param companyId The value for companyId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    /**
     * Initializes the value for the {@link DpsSearchCondition#targetId() targetId} attribute.
     * @param targetId The value for targetId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder targetId(String targetId) {
      this.targetId = targetId;
      return this;
    }

    /**
     * Initializes the value for the {@link DpsSearchCondition#actorType() actorType} attribute.
     * @param actorType The value for actorType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder actorType(String actorType) {
      this.actorType = actorType;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDpsSearchCondition ImmutableDpsSearchCondition}.
     * @return An immutable instance of DpsSearchCondition
     */
    public ImmutableDpsSearchCondition build() {
      // build() can be called more than once; each call gives an independent instance with
      // whatever values the builder holds at that moment.
      return new ImmutableDpsSearchCondition(
          targetType,
          order,
          eventType,
          result,
          companyId,
          targetId,
          actorType);
    }
  }

  // Local helper so the generated code needs only java.util.Objects for equality and hashing.
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
