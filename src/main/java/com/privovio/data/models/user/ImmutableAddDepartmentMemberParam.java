package com.privovio.data.models.user;

/**
 * Immutable AddDepartmentMemberParam with no attributes, so all instances are equal and
 * interchangeable.
 */
@SuppressWarnings({"all"})
public final class ImmutableAddDepartmentMemberParam implements AddDepartmentMemberParam {
  private ImmutableAddDepartmentMemberParam(ImmutableAddDepartmentMemberParam.Builder builder) {
  }
  
  // With no attributes to compare, any two instances are equal.
  private boolean equalTo(ImmutableAddDepartmentMemberParam another) {
    return true;
  }
  
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddDepartmentMemberParam
        && equalTo((ImmutableAddDepartmentMemberParam) another);
  }
  
  @Override
  public int hashCode() {
    // A fixed hash is consistent with equalTo returning true for every pair of instances.
    return 318412020;
  }
  
  @Override
  public String toString() {
    return "AddDepartmentMemberParam{}";
  }
  
  /**
   * Returns the given instance if it is already immutable, otherwise copies it.
   * @param instance The instance to copy
   * @return A copied immutable AddDepartmentMemberParam instance
   */
  public static ImmutableAddDepartmentMemberParam copyOf(AddDepartmentMemberParam instance) {
    // An instance that is already immutable is returned as is, not copied.
    if (instance instanceof ImmutableAddDepartmentMemberParam) {
      return (ImmutableAddDepartmentMemberParam) instance;
    }
    return ImmutableAddDepartmentMemberParam.builder().from(instance).build();
  }
  
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
  
  /**
   * Creates a builder for {@link ImmutableAddDepartmentMemberParam ImmutableAddDepartmentMemberParam}.
   * <pre>
   * ImmutableAddDepartmentMemberParam.builder()
   *    .build();
   * </pre>
   * @return A new ImmutableAddDepartmentMemberParam builder
   */
  public static ImmutableAddDepartmentMemberParam.Builder builder() {
    return new ImmutableAddDepartmentMemberParam.Builder();
  }
  
  /**
   * Builds instances of type {@link ImmutableAddDepartmentMemberParam ImmutableAddDepartmentMemberParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  public static final class Builder {
    
    private Builder() {
    }
    
    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableAddDepartmentMemberParam.Builder from(AddDepartmentMemberParam instance) {
      // Only null is rejected; there are no values to copy from instance.
      ImmutableAddDepartmentMemberParam.requireNonNull(instance, "instance");
      return this;
    }
    
    /**
     * Builds a new {@link ImmutableAddDepartmentMemberParam ImmutableAddDepartmentMemberParam}.
     * @return An immutable instance of AddDepartmentMemberParam
     */
    public ImmutableAddDepartmentMemberParam build() {
      return new ImmutableAddDepartmentMemberParam(this);
    }
  }
}
