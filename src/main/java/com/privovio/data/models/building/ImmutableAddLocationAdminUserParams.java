package com.privovio.data.models.building;

import java.util.ArrayList;
import java.util.List;

/**
 * Value object with three required attributes. The constructor takes no copy of worker_ids, so the
 * stored list is the caller's list and later changes to it show up here.
 */
public final class ImmutableAddLocationAdminUserParams implements AddLocationAdminUserParams {
  private final String location_id;
  private final String admin_type;
  private final ArrayList<String> worker_ids;

  private ImmutableAddLocationAdminUserParams(String location_id, String admin_type, ArrayList<String> worker_ids) {
    this.location_id = location_id;
    this.admin_type = admin_type;
    this.worker_ids = worker_ids;
  }

  /**
   * @return The value of the {@code location_id} attribute
   */
  @Override
  public String location_id() {
    return location_id;
  }

  /**
   * @return The value of the {@code admin_type} attribute
   */
  @Override
  public String admin_type() {
    return admin_type;
  }

  /**
   * @return The value of the {@code worker_ids} attribute
   */
  @Override
  public ArrayList<String> worker_ids() {
    return worker_ids;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddLocationAdminUserParams#location_id() location_id} attribute.
   * A value strict equality check (equals/hashCode) is used to compare attribute values to determine if a new instance should be returned.
   * @param value A new value for location_id
   * @return A new AddLocationAdminUserParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddLocationAdminUserParams withLocation_id(String value) {
    // This compares before the null check, so a null argument fails with the NullPointerException
    // "location_id" from requireNonNull and never reaches the constructor.
    if (this.location_id.equals(value)) {
      return this;
    }
    String newValue = requireNonNull(value, "location_id");
    return new ImmutableAddLocationAdminUserParams(newValue, this.admin_type, this.worker_ids);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddLocationAdminUserParams#admin_type() admin_type} attribute.
   * A value strict equality check (equals/hashCode) is used to compare attribute values to determine if a new instance should be returned.
   * @param value A new value for admin_type
   * @return A new AddLocationAdminUserParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddLocationAdminUserParams withAdmin_type(String value) {
    if (this.admin_type.equals(value)) {
      return this;
    }
    String newValue = requireNonNull(value, "admin_type");
    return new ImmutableAddLocationAdminUserParams(this.location_id, newValue, this.worker_ids);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddLocationAdminUserParams#worker_ids() worker_ids} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for worker_ids
   * @return A new AddLocationAdminUserParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddLocationAdminUserParams withWorker_ids(ArrayList<String> value) {
    // This is a reference check, not equals, so an equal but distinct list still yields a new
    // instance.
    if (this.worker_ids == value) {
      return this;
    }
    ArrayList<String> newValue = requireNonNull(value, "worker_ids");
    return new ImmutableAddLocationAdminUserParams(this.location_id, this.admin_type, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddLocationAdminUserParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddLocationAdminUserParams
        && equalTo((ImmutableAddLocationAdminUserParams) another);
  }

  private boolean equalTo(ImmutableAddLocationAdminUserParams another) {
    // No null handling is needed here, because the builder and the with-methods reject null for
    // all three attributes.
    return location_id.equals(another.location_id)
        && admin_type.equals(another.admin_type)
        && worker_ids.equals(another.worker_ids);
  }

  /**
   * Computes a hash code from attributes: {@code location_id}, {@code admin_type}, {@code worker_ids}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h*33 + fieldHash, with int overflow wrapping silently. The field order is
    // part of the result, so reordering these lines changes every hash code.
    int h = 5381;
    h += (h << 5) + location_id.hashCode();
    h += (h << 5) + admin_type.hashCode();
    h += (h << 5) + worker_ids.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddLocationAdminUserParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddLocationAdminUserParams{"
        + "location_id=" + location_id
        + ", admin_type=" + admin_type
        + ", worker_ids=" + worker_ids
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddLocationAdminUserParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddLocationAdminUserParams instance
   */
  public static ImmutableAddLocationAdminUserParams copyOf(AddLocationAdminUserParams instance) {
    // An instance of this class is returned as is, with no copy. Any other implementation goes
    // through the builder, so a null accessor value fails there.
    if (instance instanceof ImmutableAddLocationAdminUserParams) {
      return (ImmutableAddLocationAdminUserParams) instance;
    }
    return ImmutableAddLocationAdminUserParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddLocationAdminUserParams ImmutableAddLocationAdminUserParams}.
   *
   * @return A new ImmutableAddLocationAdminUserParams builder
   */
  public static ImmutableAddLocationAdminUserParams.Builder builder() {
    return new ImmutableAddLocationAdminUserParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddLocationAdminUserParams ImmutableAddLocationAdminUserParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_LOCATION_ID = 0x1L;
    private static final long INIT_BIT_ADMIN_TYPE = 0x2L;
    private static final long INIT_BIT_WORKER_IDS = 0x4L;
    /**
     * All three bits start set, and each setter clears its own bit. For example, after location_id
     * and admin_type are set, 0x7 becomes 0x4, and build reports only worker_ids as missing.
     */
    private long initBits = 0x7L;

    private String location_id;
    private String admin_type;
    private ArrayList<String> worker_ids;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddLocationAdminUserParams instance) {
      // This fails on a null instance first, so a null instance causes no partial copy into the
      // builder.
      requireNonNull(instance, "instance");
      location_id(instance.location_id());
      admin_type(instance.admin_type());
      worker_ids(instance.worker_ids());
      return this;
    }

    /**
     * Initializes the value for the {@link AddLocationAdminUserParams#location_id() location_id} attribute.
     * @param location_id The value for location_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder location_id(String location_id) {
      this.location_id = requireNonNull(location_id, "location_id");
      initBits &= ~INIT_BIT_LOCATION_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AddLocationAdminUserParams#admin_type() admin_type} attribute.
     * @param admin_type The value for admin_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder admin_type(String admin_type) {
      this.admin_type = requireNonNull(admin_type, "admin_type");
      initBits &= ~INIT_BIT_ADMIN_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AddLocationAdminUserParams#worker_ids() worker_ids} attribute.
     * @param worker_ids The value for worker_ids 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder worker_ids(ArrayList<String> worker_ids) {
      this.worker_ids = requireNonNull(worker_ids, "worker_ids");
      initBits &= ~INIT_BIT_WORKER_IDS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddLocationAdminUserParams ImmutableAddLocationAdminUserParams}.
     * @return An immutable instance of AddLocationAdminUserParams
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddLocationAdminUserParams build() {
      // Any bit still set means a required setter was never called. A missing list is reported
      // here rather than stored as null.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAddLocationAdminUserParams(location_id, admin_type, worker_ids);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // The names are listed in bit order, so the message names every missing attribute in one
      // pass.
      if ((initBits & INIT_BIT_LOCATION_ID) != 0) attributes.add("location_id");
      if ((initBits & INIT_BIT_ADMIN_TYPE) != 0) attributes.add("admin_type");
      if ((initBits & INIT_BIT_WORKER_IDS) != 0) attributes.add("worker_ids");
      return "Cannot build AddLocationAdminUserParams, some of required attributes are not set " + attributes;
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
}
