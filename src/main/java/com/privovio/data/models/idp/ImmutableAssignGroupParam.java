package com.privovio.data.models.idp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link AssignGroupParam}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAssignGroupParam.builder()}.
 */
public final class ImmutableAssignGroupParam
    implements AssignGroupParam {
  /**
   * app_id is never null and department_id is an unmodifiable list; only assign_saml_role may be
   * null.
   */
  private final String app_id;
  private final List<String> department_id;
  private final String assign_saml_role;

  /**
   * The constructor stores arguments as given; callers must already have validated and wrapped the
   * list.
   */
  private ImmutableAssignGroupParam(
      String app_id,
      List<String> department_id,
      String assign_saml_role) {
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
  public List<String> department_id() {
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
   * Copy the current immutable object by setting a value for the {@link AssignGroupParam#app_id() app_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for app_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAssignGroupParam withApp_id(String value) {
    // Calling equals on the current value before the null check lets withApp_id(null) with a
    // different current value reach requireNonNull and throw NullPointerException.
    if (this.app_id.equals(value)) return this;
    String newValue = requireNonNull(value, "app_id");
    return new ImmutableAssignGroupParam(newValue, this.department_id, this.assign_saml_role);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AssignGroupParam#department_id() department_id}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAssignGroupParam withDepartment_id(String... elements) {
    // The array overload has no identity shortcut and always returns a new instance; null elements
    // throw NullPointerException("element").
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableAssignGroupParam(this.app_id, newValue, this.assign_saml_role);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AssignGroupParam#department_id() department_id}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of department_id elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAssignGroupParam withDepartment_id(Iterable<String> elements) {
    // Only the same list reference short-circuits; an equal but distinct list still produces a
    // copy.
    if (this.department_id == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableAssignGroupParam(this.app_id, newValue, this.assign_saml_role);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link AssignGroupParam#assign_saml_role() assign_saml_role} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for assign_saml_role
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAssignGroupParam withAssign_saml_role(String value) {
    String newValue = value;
    // Uses the null-tolerant static equals, so setting null on an already-null value returns this.
    if (equals(this.assign_saml_role, newValue)) return this;
    return new ImmutableAssignGroupParam(this.app_id, this.department_id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAssignGroupParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAssignGroupParam
        && equalTo((ImmutableAssignGroupParam) another);
  }

  private boolean equalTo(ImmutableAssignGroupParam another) {
    return app_id.equals(another.app_id)
        && department_id.equals(another.department_id)
        && equals(assign_saml_role, another.assign_saml_role);
  }

  /**
   * Computes a hash code from attributes: {@code app_id}, {@code department_id}, {@code assign_saml_role}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starts at 5381 and computes h = h*33 + next for each attribute; h << 5 plus h is the
    // multiply by 33. Overflow wraps silently, which is acceptable for a hash.
    int h = 5381;
    h += (h << 5) + app_id.hashCode();
    h += (h << 5) + department_id.hashCode();
    // A null assign_saml_role contributes 0 through the null-safe helper.
    h += (h << 5) + hashCode(assign_saml_role);
    return h;
  }

  /**
   * Prints the immutable value {@code AssignGroupParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AssignGroupParam{"
        + "app_id=" + app_id
        + ", department_id=" + department_id
        + ", assign_saml_role=" + assign_saml_role
        + "}";
  }

  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  private static int hashCode(Object value) {
    return value != null ? value.hashCode() : 0;
  }

  private static <T> T requireNonNull(T instance, String attrName) {
    if (instance == null) {
      throw new NullPointerException(attrName);
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AssignGroupParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AssignGroupParam instance
   */
  public static ImmutableAssignGroupParam copyOf(AssignGroupParam instance) {
    // An existing immutable instance is returned as is, since it cannot change; other
    // implementations are copied through the builder.
    if (instance instanceof ImmutableAssignGroupParam) {
      return (ImmutableAssignGroupParam) instance;
    }
    return ImmutableAssignGroupParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAssignGroupParam ImmutableAssignGroupParam}.
   * <pre>
   * ImmutableAssignGroupParam.builder()
   *    .app_id(String) // required {@link AssignGroupParam#app_id() app_id}
   *    .addDepartment_id|addAllDepartment_id(String) // {@link AssignGroupParam#department_id() department_id} elements
   *    .assign_saml_role(String) // optional {@link AssignGroupParam#assign_saml_role() assign_saml_role}
   *    .build();
   * </pre>
   * @return A new ImmutableAssignGroupParam builder
   */
  public static ImmutableAssignGroupParam.Builder builder() {
    return new ImmutableAssignGroupParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAssignGroupParam ImmutableAssignGroupParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit; initBits starts with all required bits set and each
     * setter clears its bit, so build succeeds only at zero.
     */
    private static final long INIT_BIT_APP_ID = 0x1L;
    private long initBits = 0x1L;

    private String app_id;
    private List<String> department_id = new ArrayList<String>();
    private String assign_saml_role;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.privovio.data.models.idp.AssignGroupParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AssignGroupParam instance) {
      requireNonNull(instance, "instance");
      app_id(instance.app_id());
      // Adds rather than replaces, so calling from twice doubles the department entries.
      addAllDepartment_id(instance.department_id());
      String assign_saml_roleValue = instance.assign_saml_role();
      // A null optional in the source does not overwrite a value already set on this builder.
      if (assign_saml_roleValue != null) {
        assign_saml_role(assign_saml_roleValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AssignGroupParam#app_id() app_id} attribute.
     * @param app_id The value for app_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder app_id(String app_id) {
      this.app_id = requireNonNull(app_id, "app_id");
      initBits &= ~INIT_BIT_APP_ID;
      return this;
    }

    /**
     * Adds one element to {@link AssignGroupParam#department_id() department_id} list.
     * @param element A department_id element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDepartment_id(String element) {
      this.department_id.add(requireNonNull(element, "department_id element"));
      return this;
    }

    /**
     * Adds elements to {@link AssignGroupParam#department_id() department_id} list.
     * @param elements An array of department_id elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDepartment_id(String... elements) {
      for (String element : elements) {
        this.department_id.add(requireNonNull(element, "department_id element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AssignGroupParam#department_id() department_id} list.
     * @param elements An iterable of department_id elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder department_id(Iterable<String> elements) {
      // Clears first, so this replaces the list; addAllDepartment_id appends instead.
      this.department_id.clear();
      return addAllDepartment_id(elements);
    }

    /**
     * Adds elements to {@link AssignGroupParam#department_id() department_id} list.
     * @param elements An iterable of department_id elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllDepartment_id(Iterable<String> elements) {
      for (String element : elements) {
        this.department_id.add(requireNonNull(element, "department_id element"));
      }
      return this;
    }

    /**
     * Initializes the optional value {@link AssignGroupParam#assign_saml_role() assign_saml_role} to assign_saml_role.
     * @param assign_saml_role The value for assign_saml_role
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder assign_saml_role(String assign_saml_role) {
      // Accepts null, which clears any earlier value.
      this.assign_saml_role = assign_saml_role;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAssignGroupParam ImmutableAssignGroupParam}.
     * @return An immutable instance of AssignGroupParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAssignGroupParam build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Passing true makes a copy, so later changes to this builder's list cannot reach the built
      // instance.
      return new ImmutableAssignGroupParam(app_id, createUnmodifiableList(true, department_id), assign_saml_role);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_APP_ID) != 0) attributes.add("app_id");
      return "Cannot build AssignGroupParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // An empty collection returns the shared empty list without iterating; the size is otherwise
      // unused, since the list is not presized.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      // skipNulls is checked first, so with both flags set nulls are dropped instead of throwing.
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
      // Zero and one elements map to the compact immutable JDK lists; e.g. ["x"] becomes
      // singletonList("x").
      case 0: return Collections.emptyList();
      case 1: return Collections.singletonList(list.get(0));
      default:
        // With clone false the given list is wrapped without copying, so the caller must not keep
        // and mutate it; trimToSize only trims spare capacity.
        if (clone) {
          return Collections.unmodifiableList(new ArrayList<>(list));
        } else {
          if (list instanceof ArrayList<?>) {
            ((ArrayList<?>) list).trimToSize();
          }
          return Collections.unmodifiableList(list);
        }
    }
  }
}
