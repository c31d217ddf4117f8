package com.privovio.data.models.da;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link StaffItem}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableStaffItem.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableStaffItem implements StaffItem {
  // Immutable value for StaffItem. The five string fields are required non-null, while the two
  // lists may be null or must hold no null elements.
  private final String id;
  private final String name;
  private final String email;
  private final String avatar;
  private final String phone;
  private final List<Department> department;
  private final List<Role> role;

  // Private so that instances come only from the builder or the with-methods. Lists passed in are
  // stored without copying, so callers pass lists that are already unmodifiable.
  private ImmutableStaffItem(
      String id,
      String name,
      String email,
      String avatar,
      String phone,
      List<Department> department,
      List<Role> role) {
    this.id = id;
    this.name = name;
    this.email = email;
    this.avatar = avatar;
    this.phone = phone;
    this.department = department;
    this.role = role;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code email} attribute
   */
  @Override
  public String email() {
    return email;
  }

  /**
   * @return The value of the {@code avatar} attribute
   */
  @Override
  public String avatar() {
    return avatar;
  }

  /**
   * @return The value of the {@code phone} attribute
   */
  @Override
  public String phone() {
    return phone;
  }

  /**
   * @return The value of the {@code department} attribute
   */
  @Override
  public List<Department> department() {
    return department;
  }

  /**
   * @return The value of the {@code role} attribute
   */
  @Override
  public List<Role> role() {
    return role;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StaffItem#id() id} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStaffItem withId(String value) {
    // Required fields reject null before the equals check, so the field's own equals is safe.
    String newValue = requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableStaffItem(newValue, this.name, this.email, this.avatar, this.phone, this.department, this.role);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StaffItem#name() name} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStaffItem withName(String value) {
    String newValue = requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableStaffItem(this.id, newValue, this.email, this.avatar, this.phone, this.department, this.role);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StaffItem#email() email} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for email
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStaffItem withEmail(String value) {
    String newValue = requireNonNull(value, "email");
    if (this.email.equals(newValue)) return this;
    return new ImmutableStaffItem(this.id, this.name, newValue, this.avatar, this.phone, this.department, this.role);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StaffItem#avatar() avatar} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for avatar
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStaffItem withAvatar(String value) {
    String newValue = requireNonNull(value, "avatar");
    if (this.avatar.equals(newValue)) return this;
    return new ImmutableStaffItem(this.id, this.name, this.email, newValue, this.phone, this.department, this.role);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StaffItem#phone() phone} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for phone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStaffItem withPhone(String value) {
    String newValue = requireNonNull(value, "phone");
    if (this.phone.equals(newValue)) return this;
    return new ImmutableStaffItem(this.id, this.name, this.email, this.avatar, newValue, this.department, this.role);
  }

  /**
   * Copy the current immutable object by replacing the {@link StaffItem#department() department} attribute with the specified value.
   * This is a replacing method, with separate {@code with} method {@link #withDepartment(Iterable)} using an iterable as source and {@link #withDepartment(Department...)} varargs.
   * @param value A new value for department (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStaffItem withDepartment(Department... value) {
    // A null array clears the list field to null.
    if (value == null) {
      return new ImmutableStaffItem(this.id, this.name, this.email, this.avatar, this.phone, null, this.role);
    }
    // The array is copied into a new list and every element is checked for null, so later changes
    // to the array do not reach this instance.
    List<Department> newValue = value == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(value), true, false));
    return new ImmutableStaffItem(this.id, this.name, this.email, this.avatar, this.phone, newValue, this.role);
  }

  /**
   * Copy the current immutable object by replacing the {@link StaffItem#department() department} attribute with the specified value.
   * This is a replacing method, with separate {@code with} method {@link #withDepartment(Department...)} which is using vararg as source and {@link #withDepartment(Iterable)}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The new value for department (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStaffItem withDepartment(Iterable<? extends Department> entries) {
    // Returns this only when the very same list object is passed in. An equal but distinct list
    // still produces a copy.
    if (this.department == entries) return this;
    // Builds a fresh, null-checked, unmodifiable list, so later changes to the caller's iterable
    // do not leak in.
    List<Department> newValue = entries == null ? null : createUnmodifiableList(false, createSafeList(entries, true, false));
    return new ImmutableStaffItem(this.id, this.name, this.email, this.avatar, this.phone, newValue, this.role);
  }

  /**
   * Copy the current immutable object by replacing the {@link StaffItem#role() role} attribute with the specified value.
   * This is a replacing method, with separate {@code with} method {@link #withRole(Iterable)} using an iterable as source and {@link #withRole(Role...)} varargs.
   * @param value A new value for role (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStaffItem withRole(Role... value) {
    // A null array clears the role list to null.
    if (value == null) {
      return new ImmutableStaffItem(this.id, this.name, this.email, this.avatar, this.phone, this.department, null);
    }
    List<Role> newValue = value == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(value), true, false));
    return new ImmutableStaffItem(this.id, this.name, this.email, this.avatar, this.phone, this.department, newValue);
  }

  /**
   * Copy the current immutable object by replacing the {@link StaffItem#role() role} attribute with the specified value.
   * This is a replacing method, with separate {@code with} method {@link #withRole(Role...)} which is using vararg as source and {@link #withRole(Iterable)}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The new value for role (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStaffItem withRole(Iterable<? extends Role> entries) {
    // Returns this only on reference identity, the same as withDepartment.
    if (this.role == entries) return this;
    List<Role> newValue = entries == null ? null : createUnmodifiableList(false, createSafeList(entries, true, false));
    return new ImmutableStaffItem(this.id, this.name, this.email, this.avatar, this.phone, this.department, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStaffItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Only ImmutableStaffItem instances can be equal. Other StaffItem implementations never are.
    if (this == another) return true;
    return another instanceof ImmutableStaffItem
        && equalTo((ImmutableStaffItem) another);
  }

  // Required strings use a direct equals. The nullable lists use the helper, and list equality
  // depends on order.
  private boolean equalTo(ImmutableStaffItem another) {
    return id.equals(another.id)
        && name.equals(another.name)
        && email.equals(another.email)
        && avatar.equals(another.avatar)
        && phone.equals(another.phone)
        && equals(department, another.department)
        && equals(role, another.role);
  }

  // Two nulls are equal.
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code email}, {@code avatar}, {@code phone}, {@code department}, {@code role}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // h = h * 33 + fieldHash for each field in order. Overflow wraps.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + email.hashCode();
    h += (h << 5) + avatar.hashCode();
    h += (h << 5) + phone.hashCode();
    // A null list contributes 0. An empty list contributes its own hash (1 for java.util lists),
    // so null and empty lists hash differently.
    h += (h << 5) + hashCode(department);
    h += (h << 5) + hashCode(role);
    return h;
  }

  private static int hashCode(Object a) {
    return (a == null) ? 0 : a.hashCode();
  }

  /**
   * Prints the immutable value {@code StaffItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "StaffItem{"
        + "id=" + id
        + ", name=" + name
        + ", email=" + email
        + ", avatar=" + avatar
        + ", phone=" + phone
        + ", department=" + department
        + ", role=" + role
        + "}";
  }

  // The message names the attribute or element that was null.
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Creates an immutable copy of a {@link StaffItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StaffItem instance
   */
  public static ImmutableStaffItem copyOf(StaffItem instance) {
    // An instance that is already immutable is returned as is.
    if (instance instanceof ImmutableStaffItem) {
      return (ImmutableStaffItem) instance;
    }
    // Other implementations are copied through their accessors. The builder throws
    // NullPointerException on any null required field or null list element.
    return ImmutableStaffItem.builder()
        .from(instance)
        .build();
  }

  // Copies an iterable into a list. With checkNulls set, a null element throws. With skipNulls
  // set, null elements are dropped instead. An empty collection returns the shared empty list.
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // An empty list is returned early to avoid allocating one.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Creates an immutable list from list with nullability and emptiness checks.
   * Returned lists may have stable iteration order if
   * source list is stable and doesn't have 'null' elements.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    // Zero and one element get compact unmodifiable lists. Larger lists are wrapped.
    switch (list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      // With clone set, the list is copied so the caller keeps no writable view. Without it, the
      // list itself is wrapped, so only pass lists nobody else holds.
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Trimming frees unused capacity, since the list is never added to after this.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * Creates a builder for {@link ImmutableStaffItem ImmutableStaffItem}.
   * @return A new ImmutableStaffItem builder
   */
  public static ImmutableStaffItem.Builder builder() {
    // Each call returns a new builder that is not shared.
    return new ImmutableStaffItem.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStaffItem ImmutableStaffItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * Not thread-safe builder
   * of {@link ImmutableStaffItem} and {@link List list}s of {@link Department}s and {@link Role}s element(s).
   * <em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required string field: id=1, name=2, email=4, avatar=8, phone=16.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_EMAIL = 0x4L;
    private static final long INIT_BIT_AVATAR = 0x8L;
    private static final long INIT_BIT_PHONE = 0x10L;
    /**
     * 0x1f is the sum 1+2+4+8+16, so all five required bits start set.
     */
    private long initBits = 0x1fL;

    private String id;
    private String name;
    private String email;
    private String avatar;
    private String phone;
    /**
     * null means no list was given. build() keeps that null and does not turn it into an empty
     * list.
     */
    private List<Department> department = null;
    private List<Role> role = null;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StaffItem} instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(StaffItem instance) {
      // A null source fails right away with the message instance.
      requireNonNull(instance, "instance");
      // Each required setter rejects null, so a source with a null required field throws
      // NullPointerException here.
      id(instance.id());
      name(instance.name());
      email(instance.email());
      avatar(instance.avatar());
      phone(instance.phone());
      // Lists are appended to whatever this builder already holds, not replaced. A null source
      // list is skipped.
      List<Department> departmentValue = instance.department();
      if (departmentValue != null) {
        addAllDepartment(departmentValue);
      }
      List<Role> roleValue = instance.role();
      if (roleValue != null) {
        addAllRole(roleValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link StaffItem#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = requireNonNull(id, "id");
      // Clears the id bit. Setting the same field twice is allowed, and the last value wins.
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link StaffItem#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link StaffItem#email() email} attribute.
     * @param email The value for email 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder email(String email) {
      this.email = requireNonNull(email, "email");
      initBits &= ~INIT_BIT_EMAIL;
      return this;
    }

    /**
     * Initializes the value for the {@link StaffItem#avatar() avatar} attribute.
     * @param avatar The value for avatar 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder avatar(String avatar) {
      this.avatar = requireNonNull(avatar, "avatar");
      initBits &= ~INIT_BIT_AVATAR;
      return this;
    }

    /**
     * Initializes the value for the {@link StaffItem#phone() phone} attribute.
     * @param phone The value for phone 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder phone(String phone) {
      this.phone = requireNonNull(phone, "phone");
      initBits &= ~INIT_BIT_PHONE;
      return this;
    }

    /**
     * Sets or replaces all elements for {@link StaffItem#department() department} list.
     * @param elements An iterable of department elements to set
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder department(Iterable<? extends Department> elements) {
      // Passing null resets the list to absent, so build() yields null.
      if (elements == null) {
        this.department = null;
        return this;
      }
      // Starts a new list, so earlier additions are discarded and the setter replaces them.
      this.department = new ArrayList<Department>();
      return addAllDepartment(elements);
    }

    /**
     * Adds all elements to {@link StaffItem#department() department} list.
     * @param elements An iterable of department elements
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code element} or elements are null, or if any element is null.
     */
    public final Builder addAllDepartment(Iterable<? extends Department> elements) {
      // A null iterable throws. A null element throws partway through, leaving the earlier
      // elements already added.
      requireNonNull(elements, "department element");
      // The list is created lazily, so an untouched list stays null.
      if (this.department == null) {
        this.department = new ArrayList<Department>();
      }
      for (Department element : elements) {
        this.department.add(requireNonNull(element, "department element"));
      }
      return this;
    }

    /**
     * Adds elements to {@link StaffItem#department() department} list.
     * @param elements An array of department elements
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code element} or elements are null, or if any element is null.
     */
    public final Builder addDepartment(Department... elements) {
      // A null array throws NullPointerException from the loop below.
      if (this.department == null) {
        this.department = new ArrayList<Department>();
      }
      for (Department element : elements) {
        this.department.add(requireNonNull(element, "department element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link StaffItem#department() department} list.
     * @param element A department element
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if the element is null
     */
    public final Builder addDepartment(Department element) {
      if (this.department == null) {
        this.department = new ArrayList<Department>();
      }
      this.department.add(requireNonNull(element, "department element"));
      return this;
    }

    /**
     * Sets or replaces all elements for {@link StaffItem#role() role} list.
     * @param elements An iterable of role elements to set
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder role(Iterable<? extends Role> elements) {
      // Passing null resets the role list to absent.
      if (elements == null) {
        this.role = null;
        return this;
      }
      // Starts a new role list, so this replaces earlier elements.
      this.role = new ArrayList<Role>();
      return addAllRole(elements);
    }

    /**
     * Adds all elements to {@link StaffItem#role() role} list.
     * @param elements An iterable of role elements
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code element} or elements are null, or if any element is null.
     */
    public final Builder addAllRole(Iterable<? extends Role> elements) {
      // A null iterable throws, and so does any null element.
      requireNonNull(elements, "role element");
      if (this.role == null) {
        this.role = new ArrayList<Role>();
      }
      for (Role element : elements) {
        this.role.add(requireNonNull(element, "role element"));
      }
      return this;
    }

    /**
     * Adds elements to {@link StaffItem#role() role} list.
     * @param elements An array of role elements
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code element} or elements are null, or if any element is null.
     */
    public final Builder addRole(Role... elements) {
      // A null array throws from the loop.
      if (this.role == null) {
        this.role = new ArrayList<Role>();
      }
      for (Role element : elements) {
        this.role.add(requireNonNull(element, "role element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link StaffItem#role() role} list.
     * @param element A role element
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if the element is null
     */
    public final Builder addRole(Role element) {
      if (this.role == null) {
        this.role = new ArrayList<Role>();
      }
      this.role.add(requireNonNull(element, "role element"));
      return this;
    }

    /**
     * Builds a new {@link ImmutableStaffItem ImmutableStaffItem}.
     * @return An immutable instance of StaffItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableStaffItem build() {
      // Any bit still set means a required field was never given.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The lists are cloned into unmodifiable copies, so reusing this builder afterward cannot
      // change the built instance.
      return new ImmutableStaffItem(id, name, email, avatar, phone, department == null ? null : createUnmodifiableList(true, department), role == null ? null : createUnmodifiableList(true, role));
    }

    /**
     * Lists the required fields still unset, in declaration order, for example [id, email].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_EMAIL) != 0) attributes.add("email");
      if ((initBits & INIT_BIT_AVATAR) != 0) attributes.add("avatar");
      if ((initBits & INIT_BIT_PHONE) != 0) attributes.add("phone");
      return "Cannot build StaffItem, some of required attributes are not set " + attributes;
    }
  }
}
