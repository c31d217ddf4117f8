package com.privovio.data.models.idp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Immutable implementation of {@link AssignUserParam}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAssignUserParam.builder()}.
 */
public final class ImmutableAssignUserParam implements AssignUserParam {
  /**
   * app_id and user_name are never null once built; the builder and the with-methods reject null
   * for both, so equals and hashCode call methods on them directly.
   */
  private final String app_id;
  private final String user_name;
  /**
   * The remaining five fields may be null, which is why they are compared and hashed through
   * Objects.equals and Objects.hashCode.
   */
  private final String account_id;
  private final String worker_id;
  private final String unique_id;
  private final String assign_saml_role;
  private final String password;

  /**
   * Private so that instances come only from the builder or a with-method, which is where the null
   * checks on the required fields run.
   */
  private ImmutableAssignUserParam(
      String app_id,
      String user_name,
      String account_id,
      String worker_id,
      String unique_id,
      String assign_saml_role,
      String password) {
    this.app_id = app_id;
    this.user_name = user_name;
    this.account_id = account_id;
    this.worker_id = worker_id;
    this.unique_id = unique_id;
    this.assign_saml_role = assign_saml_role;
    this.password = password;
  }

  /**
   * @return The value of the {@code app_id} attribute
   */
  @Override
  public String app_id() {
    return app_id;
  }

  /**
   * @return The value of the {@code user_name} attribute
   */
  @Override
  public String user_name() {
    return user_name;
  }

  /**
   * @return The value of the {@code account_id} attribute
   */
  @Override
  public String account_id() {
    return account_id;
  }

  /**
   * @return The value of the {@code worker_id} attribute
   */
  @Override
  public String worker_id() {
    return worker_id;
  }

  /**
   * @return The value of the {@code unique_id} attribute
   */
  @Override
  public String unique_id() {
    return unique_id;
  }

  /**
   * @return The value of the {@code assign_saml_role} attribute
   */
  @Override
  public String assign_saml_role() {
    return assign_saml_role;
  }

  /**
   * @return The value of the {@code password} attribute
   */
  @Override
  public String password() {
    return password;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AssignUserParam#app_id() app_id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for app_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAssignUserParam withApp_id(String value) {
    // The equals check runs before the null check, so a null argument still throws from
    // requireNonNull, not from equals, because this.app_id is never null.
    if (this.app_id.equals(value)) return this;
    // Keeps the rule that app_id is never null; without it, equals and hashCode would throw later
    // for a null value.
    String newValue = Objects.requireNonNull(value, "app_id");
    return new ImmutableAssignUserParam(newValue, this.user_name, this.account_id, this.worker_id, this.unique_id, this.assign_saml_role, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AssignUserParam#user_name() user_name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for user_name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAssignUserParam withUser_name(String value) {
    if (this.user_name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "user_name");
    return new ImmutableAssignUserParam(this.app_id, newValue, this.account_id, this.worker_id, this.unique_id, this.assign_saml_role, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AssignUserParam#account_id() account_id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for account_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAssignUserParam withAccount_id(String value) {
    // Objects.equals is used because both sides may be null; passing null clears the field and
    // yields a new instance unless it was already null.
    if (Objects.equals(this.account_id, value)) return this;
    return new ImmutableAssignUserParam(this.app_id, this.user_name, value, this.worker_id, this.unique_id, this.assign_saml_role, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AssignUserParam#worker_id() worker_id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for worker_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAssignUserParam withWorker_id(String value) {
    if (Objects.equals(this.worker_id, value)) return this;
    return new ImmutableAssignUserParam(this.app_id, this.user_name, this.account_id, value, this.unique_id, this.assign_saml_role, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AssignUserParam#unique_id() unique_id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unique_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAssignUserParam withUnique_id(String value) {
    if (Objects.equals(this.unique_id, value)) return this;
    return new ImmutableAssignUserParam(this.app_id, this.user_name, this.account_id, this.worker_id, value, this.assign_saml_role, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AssignUserParam#assign_saml_role() assign_saml_role} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for assign_saml_role (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAssignUserParam withAssign_saml_role(String value) {
    if (Objects.equals(this.assign_saml_role, value)) return this;
    return new ImmutableAssignUserParam(this.app_id, this.user_name, this.account_id, this.worker_id, this.unique_id, value, this.password);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AssignUserParam#password() password} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for password (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAssignUserParam withPassword(String value) {
    // Returning this when the value is unchanged lets callers compare with == to see whether
    // anything changed.
    if (Objects.equals(this.password, value)) return this;
    return new ImmutableAssignUserParam(this.app_id, this.user_name, this.account_id, this.worker_id, this.unique_id, this.assign_saml_role, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAssignUserParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // The identity check skips comparing all seven fields when an object is compared with itself.
    if (this == another) return true;
    return another instanceof ImmutableAssignUserParam
        && equalTo((ImmutableAssignUserParam) another);
  }

  private boolean equalTo(ImmutableAssignUserParam another) {
    // The order puts the two required fields first, which can use plain equals because they are
    // never null.
    return app_id.equals(another.app_id)
        && user_name.equals(another.user_name)
        && Objects.equals(account_id, another.account_id)
        && Objects.equals(worker_id, another.worker_id)
        && Objects.equals(unique_id, another.unique_id)
        && Objects.equals(assign_saml_role, another.assign_saml_role)
        && Objects.equals(password, another.password);
  }

  /**
   * Computes a hash code from attributes: {@code app_id}, {@code user_name}, {@code account_id}, {@code worker_id}, {@code unique_id}, {@code assign_saml_role}, {@code password}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash starts at 5381 and each step does h = h * 33 + field hash, since h += (h << 5) adds
    // 32h. For a single field with hash 1, 5381 * 33 + 1 = 177574; int overflow just wraps around.
    int h = 5381;
    h += (h << 5) + app_id.hashCode();
    h += (h << 5) + user_name.hashCode();
    h += (h << 5) + Objects.hashCode(account_id);
    h += (h << 5) + Objects.hashCode(worker_id);
    h += (h << 5) + Objects.hashCode(unique_id);
    h += (h << 5) + Objects.hashCode(assign_saml_role);
    h += (h << 5) + Objects.hashCode(password);
    return h;
  }

  /**
   * Prints the immutable value {@code AssignUserParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // password is printed in plain text, so this string carries whatever password value the
    // instance holds.
    StringBuilder builder = new StringBuilder("AssignUserParam{");
    builder.append("app_id=").append(app_id);
    builder.append(", ");
    builder.append("user_name=").append(user_name);
    builder.append(", ");
    builder.append("account_id=").append(account_id);
    builder.append(", ");
    builder.append("worker_id=").append(worker_id);
    builder.append(", ");
    builder.append("unique_id=").append(unique_id);
    builder.append(", ");
    builder.append("assign_saml_role=").append(assign_saml_role);
    builder.append(", ");
    builder.append("password=").append(password);
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link AssignUserParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AssignUserParam instance
   */
  public static ImmutableAssignUserParam copyOf(AssignUserParam instance) {
    // An instance that is already immutable is returned as is, not copied, so copyOf(x) == x for
    // these.
    if (instance instanceof ImmutableAssignUserParam) {
      return (ImmutableAssignUserParam) instance;
    }
    // Values from other implementations go through the builder, so a null app_id or user_name
    // throws NullPointerException here.
    return ImmutableAssignUserParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAssignUserParam ImmutableAssignUserParam}.
   * <pre>
   * ImmutableAssignUserParam.builder()
   *    .app_id(String) // required {@link AssignUserParam#app_id() app_id}
   *    .user_name(String) // required {@link AssignUserParam#user_name() user_name}
   *    .account_id(String | null) // nullable {@link AssignUserParam#account_id() account_id}
   *    .worker_id(String | null) // nullable {@link AssignUserParam#worker_id() worker_id}
   *    .unique_id(String | null) // nullable {@link AssignUserParam#unique_id() unique_id}
   *    .assign_saml_role(String | null) // nullable {@link AssignUserParam#assign_saml_role() assign_saml_role}
   *    .password(String | null) // nullable {@link AssignUserParam#password() password}
   *    .build();
   * </pre>
   * @return A new ImmutableAssignUserParam builder
   */
  public static ImmutableAssignUserParam.Builder builder() {
    return new ImmutableAssignUserParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAssignUserParam ImmutableAssignUserParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_APP_ID = 0x1L;
    private static final long INIT_BIT_USER_NAME = 0x2L;
    /**
     * Bit 0x1 is app_id and bit 0x2 is user_name; each setter clears its bit, and build() needs
     * initBits to be 0. For example, setting only app_id leaves 0x2, which reports [user_name].
     */
    private long initBits = 0x3L;

    private String app_id;
    private String user_name;
    private String account_id;
    private String worker_id;
    private String unique_id;
    private String assign_saml_role;
    private String password;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AssignUserParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AssignUserParam instance) {
      Objects.requireNonNull(instance, "instance");
      app_id(instance.app_id());
      user_name(instance.user_name());
      // Null optional values are skipped, so calling from() on a builder that already has these
      // fields set keeps the existing values instead of clearing them.
      String accountIdValue = instance.account_id();
      if (accountIdValue != null) {
        account_id(accountIdValue);
      }
      String workerIdValue = instance.worker_id();
      if (workerIdValue != null) {
        worker_id(workerIdValue);
      }
      String uniqueIdValue = instance.unique_id();
      if (uniqueIdValue != null) {
        unique_id(uniqueIdValue);
      }
      String assignSamlRoleValue = instance.assign_saml_role();
      if (assignSamlRoleValue != null) {
        assign_saml_role(assignSamlRoleValue);
      }
      String passwordValue = instance.password();
      if (passwordValue != null) {
        password(passwordValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AssignUserParam#app_id() app_id} attribute.
     * @param app_id The value for app_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder app_id(String app_id) {
      // Null is rejected before the bit is cleared, so a failed call leaves the field counted as
      // unset.
      this.app_id = Objects.requireNonNull(app_id, "app_id");
      initBits &= ~INIT_BIT_APP_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AssignUserParam#user_name() user_name} attribute.
     * @param user_name The value for user_name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder user_name(String user_name) {
      this.user_name = Objects.requireNonNull(user_name, "user_name");
      initBits &= ~INIT_BIT_USER_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AssignUserParam#account_id() account_id} attribute.
     * @param account_id The value for account_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder account_id(String account_id) {
      // Optional fields have no init bit, so build() does not care whether they were ever set.
      this.account_id = account_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AssignUserParam#worker_id() worker_id} attribute.
     * @param worker_id The value for worker_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder worker_id(String worker_id) {
      this.worker_id = worker_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AssignUserParam#unique_id() unique_id} attribute.
     * @param unique_id The value for unique_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder unique_id(String unique_id) {
      this.unique_id = unique_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AssignUserParam#assign_saml_role() assign_saml_role} attribute.
     * @param assign_saml_role The value for assign_saml_role (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder assign_saml_role(String assign_saml_role) {
      this.assign_saml_role = assign_saml_role;
      return this;
    }

    /**
     * Initializes the value for the {@link AssignUserParam#password() password} attribute.
     * @param password The value for password (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder password(String password) {
      this.password = password;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAssignUserParam ImmutableAssignUserParam}.
     * @return An immutable instance of AssignUserParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAssignUserParam build() {
      // This check covers only app_id and user_name; any optional field never set stays null.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAssignUserParam(app_id, user_name, account_id, worker_id, unique_id, assign_saml_role, password);
    }

    /**
     * The message lists every required field still missing, in bit order, such as [app_id,
     * user_name].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_APP_ID) != 0) attributes.add("app_id");
      if ((initBits & INIT_BIT_USER_NAME) != 0) attributes.add("user_name");
      return "Cannot build AssignUserParam, some of required attributes are not set " + attributes;
    }
  }
}
