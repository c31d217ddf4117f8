package com.privovio.data.models.idp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Immutable implementation of {@link UpdateGroupParam}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableUpdateGroupParam.builder()}.
 */
public final class ImmutableUpdateGroupParam implements UpdateGroupParam {
  /**
   * app_id and department_id are never null once built; only assign_saml_role may be null.
   */
  private final String app_id;
  private final String department_id;
  private final String assign_saml_role;

  /**
   * Private so that every instance passes through the builder or a with-method null checks.
   */
  private ImmutableUpdateGroupParam(String app_id, String department_id, String assign_saml_role) {
    this.app_id = app_id;
    this.department_id = department_id;
    this.assign_saml_role = assign_saml_role;
  }

  /**
   * @return The value of the {@code app_id} attribute
   */
  @Override
  public String app_id() {
    return app_id;
  }

  /**
   * @return The value of the {@code department_id} attribute
   */
  @Override
  public String department_id() {
    return department_id;
  }

  /**
   * @return The value of the {@code assign_saml_role} attribute
   */
  @Override
  public String assign_saml_role() {
    return assign_saml_role;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateGroupParam#app_id() app_id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for app_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateGroupParam withApp_id(String value) {
    // The equals runs before requireNonNull, so a null value throws from requireNonNull, because
    // this.app_id is never null.
    if (this.app_id.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "app_id");
    return new ImmutableUpdateGroupParam(newValue, this.department_id, this.assign_saml_role);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateGroupParam#department_id() department_id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for department_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateGroupParam withDepartment_id(String value) {
    // department_id is required like app_id; a null value throws NullPointerException, not
    // IllegalStateException.
    if (this.department_id.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "department_id");
    return new ImmutableUpdateGroupParam(this.app_id, newValue, this.assign_saml_role);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateGroupParam#assign_saml_role() assign_saml_role} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for assign_saml_role (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateGroupParam withAssign_saml_role(String value) {
    // Objects.equals handles null on either side; passing null clears the role.
    if (Objects.equals(this.assign_saml_role, value)) return this;
    return new ImmutableUpdateGroupParam(this.app_id, this.department_id, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUpdateGroupParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUpdateGroupParam
        && equalTo((ImmutableUpdateGroupParam) another);
  }

  private boolean equalTo(ImmutableUpdateGroupParam another) {
    // Plain equals is used on app_id and department_id because the builder never lets them be
    // null.
    return app_id.equals(another.app_id)
        && department_id.equals(another.department_id)
        && Objects.equals(assign_saml_role, another.assign_saml_role);
  }

  /**
   * Computes a hash code from attributes: {@code app_id}, {@code department_id}, {@code assign_saml_role}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + field hash, starting from 5381, wrapping on int overflow; this
    // matches equalTo, which compares the same three fields.
    int h = 5381;
    h += (h << 5) + app_id.hashCode();
    h += (h << 5) + department_id.hashCode();
    h += (h << 5) + Objects.hashCode(assign_saml_role);
    return h;
  }

  /**
   * Prints the immutable value {@code UpdateGroupParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("UpdateGroupParam{");
    builder.append("app_id=").append(app_id);
    builder.append(", ");
    builder.append("department_id=").append(department_id);
    builder.append(", ");
    builder.append("assign_saml_role=").append(assign_saml_role);
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link UpdateGroupParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UpdateGroupParam instance
   */
  public static ImmutableUpdateGroupParam copyOf(UpdateGroupParam instance) {
    // Already-immutable values are returned as is, so no copy is made.
    if (instance instanceof ImmutableUpdateGroupParam) {
      return (ImmutableUpdateGroupParam) instance;
    }
    return ImmutableUpdateGroupParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUpdateGroupParam ImmutableUpdateGroupParam}.
   * <pre>
   * ImmutableUpdateGroupParam.builder()
   *    .app_id(String) // required {@link UpdateGroupParam#app_id() app_id}
   *    .department_id(String) // required {@link UpdateGroupParam#department_id() department_id}
   *    .assign_saml_role(String | null) // nullable {@link UpdateGroupParam#assign_saml_role() assign_saml_role}
   *    .build();
   * </pre>
   * @return A new ImmutableUpdateGroupParam builder
   */
  public static ImmutableUpdateGroupParam.Builder builder() {
    return new ImmutableUpdateGroupParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableUpdateGroupParam ImmutableUpdateGroupParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_APP_ID = 0x1L;
    private static final long INIT_BIT_DEPARTMENT_ID = 0x2L;
    /**
     * 0x3 marks both app_id (0x1) and department_id (0x2) as unset; build() throws until both bits
     * are cleared.
     */
    private long initBits = 0x3L;

    private String app_id;
    private String department_id;
    private String assign_saml_role;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UpdateGroupParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(UpdateGroupParam instance) {
      // instance must not be null; its app_id and department_id must not be null either, or the
      // setters throw.
      Objects.requireNonNull(instance, "instance");
      app_id(instance.app_id());
      department_id(instance.department_id());
      // A null role from the source is skipped, so a role set earlier on this builder is kept.
      String assignSamlRoleValue = instance.assign_saml_role();
      if (assignSamlRoleValue != null) {
        assign_saml_role(assignSamlRoleValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateGroupParam#app_id() app_id} attribute.
     * @param app_id The value for app_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder app_id(String app_id) {
      this.app_id = Objects.requireNonNull(app_id, "app_id");
      initBits &= ~INIT_BIT_APP_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateGroupParam#department_id() department_id} attribute.
     * @param department_id The value for department_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder department_id(String department_id) {
      this.department_id = Objects.requireNonNull(department_id, "department_id");
      initBits &= ~INIT_BIT_DEPARTMENT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateGroupParam#assign_saml_role() assign_saml_role} attribute.
     * @param assign_saml_role The value for assign_saml_role (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder assign_saml_role(String assign_saml_role) {
      this.assign_saml_role = assign_saml_role;
      return this;
    }

    /**
     * Builds a new {@link ImmutableUpdateGroupParam ImmutableUpdateGroupParam}.
     * @return An immutable instance of UpdateGroupParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableUpdateGroupParam build() {
      // Any required bit still set means a required field was never given; the optional role stays
      // null if never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableUpdateGroupParam(app_id, department_id, assign_saml_role);
    }

    /**
     * The list names the missing fields in bit order, for example [department_id] when only app_id
     * was set.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_APP_ID) != 0) attributes.add("app_id");
      if ((initBits & INIT_BIT_DEPARTMENT_ID) != 0) attributes.add("department_id");
      return "Cannot build UpdateGroupParam, some of required attributes are not set " + attributes;
    }
  }
}
