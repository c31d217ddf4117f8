package com.privovio.data.models.building;

import java.util.ArrayList;
import java.util.List;

/**
 * Only name is required. company_id, description, site_id and door_location_ids may be null, and
 * each is stored as given.
 */
public final class ImmutableAddOrUpdateGarmeBexParams implements AddOrUpdateGarmeBexParams {
  private final String company_id;
  private final String description;
  private final String site_id;
  private final String name;
  private final ArrayList<String> door_location_ids;

  private ImmutableAddOrUpdateGarmeBexParams(
      String company_id,
      String description,
      String site_id,
      String name,
      ArrayList<String> door_location_ids) {
    this.company_id = company_id;
    this.description = description;
    this.site_id = site_id;
    this.name = name;
    this.door_location_ids = door_location_ids;
  }

  /**
   * @return The value of the {@code company_id} attribute
   */
  @Override
  public String company_id() {
    return company_id;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @Override
  public String description() {
    return description;
  }

  /**
   * @return The value of the {@code site_id} attribute
   */
  @Override
  public String site_id() {
    return site_id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code door_location_ids} attribute
   */
  @Override
  public ArrayList<String> door_location_ids() {
    return door_location_ids;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateGarmeBexParams#company_id() company_id} attribute.
   * A value strict equality check (equals/hashCode) is used to compare attribute values to determine if a new instance should be returned.
   * @param value A new value for company_id (can be {@code null})
   * @return A new AddOrUpdateGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateGarmeBexParams withCompany_id(String value) {
    // This uses the static null-safe equals, so setting null over null returns this. A different
    // value, null included, produces a new instance.
    if (equals(this.company_id, value)) {
      return this;
    }
    return new ImmutableAddOrUpdateGarmeBexParams(value, this.description, this.site_id, this.name, this.door_location_ids);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateGarmeBexParams#description() description} attribute.
   * A value strict equality check (equals/hashCode) is used to compare attribute values to determine if a new instance should be returned.
   * @param value A new value for description (can be {@code null})
   * @return A new AddOrUpdateGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateGarmeBexParams withDescription(String value) {
    if (equals(this.description, value)) {
      return this;
    }
    return new ImmutableAddOrUpdateGarmeBexParams(this.company_id, value, this.site_id, this.name, this.door_location_ids);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateGarmeBexParams#site_id() site_id} attribute.
   * A value strict equality check (equals/hashCode) is used to compare attribute values to determine if a new instance should be returned.
   * @param value A new value for site_id (can be {@code null})
   * @return A new AddOrUpdateGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateGarmeBexParams withSite_id(String value) {
    if (equals(this.site_id, value)) {
      return this;
    }
    return new ImmutableAddOrUpdateGarmeBexParams(this.company_id, this.description, value, this.name, this.door_location_ids);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateGarmeBexParams#name() name} attribute.
   * A value strict equality check (equals/hashCode) is used to compare attribute values to determine if a new instance should be returned.
   * @param value A new value for name
   * @return A new AddOrUpdateGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateGarmeBexParams withName(String value) {
    // Unlike the optional attributes, name rejects null. The check throws through requireNonNull
    // only after the equality check fails.
    if (this.name.equals(value)) {
      return this;
    }
    String newValue = requireNonNull(value, "name");
    return new ImmutableAddOrUpdateGarmeBexParams(this.company_id, this.description, this.site_id, newValue, this.door_location_ids);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateGarmeBexParams#door_location_ids() door_location_ids} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for door_location_ids (can be {@code null})
   * @return A new AddOrUpdateGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateGarmeBexParams withDoor_location_ids(ArrayList<String> value) {
    // This compares by reference, not by contents. A null argument is accepted and replaces the
    // list.
    if (this.door_location_ids == value) {
      return this;
    }
    return new ImmutableAddOrUpdateGarmeBexParams(this.company_id, this.description, this.site_id, this.name, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddOrUpdateGarmeBexParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddOrUpdateGarmeBexParams
        && equalTo((ImmutableAddOrUpdateGarmeBexParams) another);
  }

  private boolean equalTo(ImmutableAddOrUpdateGarmeBexParams another) {
    // name can skip the null-safe helper because the builder never leaves it null. The other
    // attributes need the helper.
    return equals(company_id, another.company_id)
        && equals(description, another.description)
        && equals(site_id, another.site_id)
        && name.equals(another.name)
        && equals(door_location_ids, another.door_location_ids);
  }

  /**
   * Computes a hash code from attributes: {@code company_id}, {@code description}, {@code site_id}, {@code name}, {@code door_location_ids}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The formula is the same h*33 + hash chain used for the other params, with null fields
    // contributing 0. For example, a null company_id gives 5381 + (5381<<5) + 0 = 177573 after the
    // first step.
    int h = 5381;
    h += (h << 5) + hashCode(company_id);
    h += (h << 5) + hashCode(description);
    h += (h << 5) + hashCode(site_id);
    h += (h << 5) + name.hashCode();
    h += (h << 5) + hashCode(door_location_ids);
    return h;
  }

  /**
   * Prints the immutable value {@code AddOrUpdateGarmeBexParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddOrUpdateGarmeBexParams{"
        + "company_id=" + company_id
        + ", description=" + description
        + ", site_id=" + site_id
        + ", name=" + name
        + ", door_location_ids=" + door_location_ids
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddOrUpdateGarmeBexParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddOrUpdateGarmeBexParams instance
   */
  public static ImmutableAddOrUpdateGarmeBexParams copyOf(AddOrUpdateGarmeBexParams instance) {
    if (instance instanceof ImmutableAddOrUpdateGarmeBexParams) {
      return (ImmutableAddOrUpdateGarmeBexParams) instance;
    }
    return ImmutableAddOrUpdateGarmeBexParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddOrUpdateGarmeBexParams ImmutableAddOrUpdateGarmeBexParams}.
   *
   * @return A new ImmutableAddOrUpdateGarmeBexParams builder
   */
  public static ImmutableAddOrUpdateGarmeBexParams.Builder builder() {
    return new ImmutableAddOrUpdateGarmeBexParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddOrUpdateGarmeBexParams ImmutableAddOrUpdateGarmeBexParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    /**
     * Only name has a tracking bit. The optional fields are never checked in build, so they stay
     * null unless they are set.
     */
    private long initBits = 0x1L;

    private String company_id;
    private String description;
    private String site_id;
    private String name;
    private ArrayList<String> door_location_ids;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddOrUpdateGarmeBexParams instance) {
      requireNonNull(instance, "instance");
      String companyIdValue = instance.company_id();
      // A null optional attribute is skipped rather than copied. As a result, a value already set
      // on this builder survives a from() call whose source lacks it.
      if (companyIdValue != null) {
        company_id(companyIdValue);
      }
      String descriptionValue = instance.description();
      if (descriptionValue != null) {
        description(descriptionValue);
      }
      String siteIdValue = instance.site_id();
      if (siteIdValue != null) {
        site_id(siteIdValue);
      }
      // name is copied unconditionally, so a source with a null name makes from() throw here.
      name(instance.name());
      ArrayList<String> door_location_idsValue = instance.door_location_ids();
      if (door_location_idsValue != null) {
        door_location_ids(door_location_idsValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateGarmeBexParams#company_id() company_id} attribute.
     * @param company_id The value for company_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder company_id(String company_id) {
      this.company_id = company_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateGarmeBexParams#description() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateGarmeBexParams#site_id() site_id} attribute.
     * @param site_id The value for site_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder site_id(String site_id) {
      this.site_id = site_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateGarmeBexParams#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateGarmeBexParams#door_location_ids() door_location_ids} attribute.
     * @param door_location_ids The value for door_location_ids (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder door_location_ids(ArrayList<String> door_location_ids) {
      this.door_location_ids = door_location_ids;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddOrUpdateGarmeBexParams ImmutableAddOrUpdateGarmeBexParams}.
     * @return An immutable instance of AddOrUpdateGarmeBexParams
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddOrUpdateGarmeBexParams build() {
      // Only the name bit can be set at this point, so the single cause of failure is that name()
      // was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAddOrUpdateGarmeBexParams(
          company_id,
          description,
          site_id,
          name,
          door_location_ids);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build AddOrUpdateGarmeBexParams, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Throws a {@link NullPointerException} with the given message if the value is null.
   * @param o value to check
   * @param s message of the exception
   * @return the value itself
   */
  private static <T> T requireNonNull(T o, String s) {
    if (o == null) {
      throw new NullPointerException(s);
    }
    return o;
  }

  /**
   * Computes hashcode of fields.
   * @param o nullable field
   * @return hashCode
   */
  private static int hashCode(Object o) {
    // Null maps to 0, so a null attribute and an attribute whose hash is 0 contribute the same
    // amount.
    return o != null ? o.hashCode() : 0;
  }

  /**
   * Checks a equality of fields.
   * @param a field 1, nullable
   * @param b field 2, nullable
   * @return {@code true} if equals
   */
  private static boolean equals(Object a, Object b) {
    // The reference test covers the case where both values are null, so a.equals is only reached
    // when a is non-null.
    return a == b || (a != null && a.equals(b));
  }
}
