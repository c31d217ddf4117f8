package com.privovio.data.models.user;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value holding an invite request; instances are built only through the builder or the
 * with-methods, so list fields are always unmodifiable views or null.
 */
public final class ImmutableInviteUserParam implements InviteUserParam {
  private final String company_id;
  private final String custom_message;
  private final List<Invitee> invitees;
  /**
   * May be null, unlike invitees; equals, hashCode and the builder all treat null as a distinct
   * state from an empty list.
   */
  private final List<String> department_ids;

  private ImmutableInviteUserParam(
      String company_id,
      String custom_message,
      List<Invitee> invitees,
      List<String> department_ids) {
    this.company_id = company_id;
    this.custom_message = custom_message;
    this.invitees = invitees;
    this.department_ids = department_ids;
  }

  /**
   * @return The value of the {@code company_id} attribute
   */
  @Override
  public String company_id() {
    return company_id;
  }

  /**
   * @return The value of the {@code custom_message} attribute
   */
  @Override
  public String custom_message() {
    return custom_message;
  }

  /**
   * @return The value of the {@code invitees} attribute
   */
  @Override
  public List<Invitee> invitees() {
    return invitees;
  }

  /**
   * @return The value of the {@code department_ids} attribute
   */
  @Override
  public List<String> department_ids() {
    return department_ids;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InviteUserParam#company_id() company_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for company_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInviteUserParam withCompany_id(String value) {
    if (equals(this.company_id, value)) return this;
    return new ImmutableInviteUserParam(value, this.custom_message, this.invitees, this.department_ids);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InviteUserParam#custom_message() custom_message} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for custom_message
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInviteUserParam withCustom_message(String value) {
    if (equals(this.custom_message, value)) return this;
    return new ImmutableInviteUserParam(this.company_id, value, this.invitees, this.department_ids);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InviteUserParam#invitees() invitees}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInviteUserParam withInvitees(Invitee... elements) {
    // The varargs array is copied into a new list, so later writes to the caller's array do not
    // reach this object. A null element throws NullPointerException.
    List<Invitee> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableInviteUserParam(this.company_id, this.custom_message, newValue, this.department_ids);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InviteUserParam#invitees() invitees}.
   * An identity check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of invitees elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInviteUserParam withInvitees(Iterable<? extends Invitee> elements) {
    // Only the very same list instance short-circuits; an equal but distinct list still produces a
    // new copy.
    if (this.invitees == elements) return this;
    List<Invitee> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableInviteUserParam(this.company_id, this.custom_message, newValue, this.department_ids);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InviteUserParam#department_ids() department_ids}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInviteUserParam withDepartment_ids(String... elements) {
    // A null array clears department_ids to null rather than an empty list.
    if (elements == null) return new ImmutableInviteUserParam(this.company_id, this.custom_message, this.invitees, null);
    List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableInviteUserParam(this.company_id, this.custom_message, this.invitees, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InviteUserParam#department_ids() department_ids}.
   * An identity check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of department_ids elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInviteUserParam withDepartment_ids(Iterable<String> elements) {
    // Passing the current list back returns this; null sets the attribute to null.
    if (this.department_ids == elements) return this;
    List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableInviteUserParam(this.company_id, this.custom_message, this.invitees, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableInviteUserParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableInviteUserParam
        && equalTo((ImmutableInviteUserParam) another);
  }

  private boolean equalTo(ImmutableInviteUserParam another) {
    // invitees is compared directly because it is never null, while the other fields go through
    // the null-tolerant equals helper.
    return equals(company_id, another.company_id)
        && equals(custom_message, another.custom_message)
        && invitees.equals(another.invitees)
        && equals(department_ids, another.department_ids);
  }

  /**
   * Computes a hash code from attributes: {@code company_id}, {@code custom_message}, {@code invitees}, {@code department_ids}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starting at 5381 and adding h shifted by 5 gives h times 33 plus the field hash, so each
    // field shifts the weight of the ones before. Overflow wraps silently as int arithmetic.
    int h = 5381;
    h += (h << 5) + hashCode(company_id);
    h += (h << 5) + hashCode(custom_message);
    h += (h << 5) + invitees.hashCode();
    h += (h << 5) + hashCode(department_ids);
    return h;
  }

  /**
   * Prints the immutable value {@code InviteUserParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "InviteUserParam{"
        + "company_id=" + company_id
        + ", custom_message=" + custom_message
        + ", invitees=" + invitees
        + ", department_ids=" + department_ids
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link InviteUserParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable InviteUserParam instance
   */
  public static ImmutableInviteUserParam copyOf(InviteUserParam instance) {
    // Already immutable instances are shared, not copied.
    if (instance instanceof ImmutableInviteUserParam) {
      return (ImmutableInviteUserParam) instance;
    }
    return ImmutableInviteUserParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableInviteUserParam ImmutableInviteUserParam}.
   * @return A new ImmutableInviteUserParam builder
   */
  public static ImmutableInviteUserParam.Builder builder() {
    return new ImmutableInviteUserParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableInviteUserParam ImmutableInviteUserParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String company_id;
    private String custom_message;
    /**
     * Starts as an empty list so build always yields a non-null invitees list, while
     * department_ids starts null and stays null until something is added.
     */
    private List<Invitee> invitees = new ArrayList<Invitee>();
    private List<String> department_ids = null;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code InviteUserParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(InviteUserParam instance) {
      requireNonNull(instance, "instance");
      String companyIdValue = instance.company_id();
      if (companyIdValue != null) {
        company_id(companyIdValue);
      }
      String customMessageValue = instance.custom_message();
      if (customMessageValue != null) {
        custom_message(customMessageValue);
      }
      // invitees is added without a null check here, so a source returning a null list throws
      // NullPointerException during iteration. Elements are appended, not replaced.
      addAllInvitees(instance.invitees());
      List<String> departmentIdsValue = instance.department_ids();
      if (departmentIdsValue != null) {
        // Appends to any department ids already in the builder; a null source list leaves the
        // builder unchanged.
        addAllDepartment_ids(departmentIdsValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link InviteUserParam#company_id() company_id} attribute.
     * @param company_id The value for company_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder company_id(String company_id) {
      this.company_id = company_id;
      return this;
    }

    /**
     * Initializes the value for the {@link InviteUserParam#custom_message() custom_message} attribute.
     * @param custom_message The value for custom_message 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder custom_message(String custom_message) {
      this.custom_message = custom_message;
      return this;
    }

    /**
     * Adds one element to {@link InviteUserParam#invitees() invitees} list.
     * @param element A invitees element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addInvitees(Invitee element) {
      this.invitees.add(requireNonNull(element, "invitees element"));
      return this;
    }

    /**
     * Adds elements to {@link InviteUserParam#invitees() invitees} list.
     * @param elements An array of invitees elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addInvitees(Invitee... elements) {
      for (Invitee element : elements) {
        this.invitees.add(requireNonNull(element, "invitees element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link InviteUserParam#invitees() invitees} list.
     * @param elements An iterable of invitees elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder invitees(Iterable<? extends Invitee> elements) {
      // Clearing first makes this a replace, unlike addAllInvitees which appends.
      this.invitees.clear();
      return addAllInvitees(elements);
    }

    /**
     * Adds elements to {@link InviteUserParam#invitees() invitees} list.
     * @param elements An iterable of invitees elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllInvitees(Iterable<? extends Invitee> elements) {
      for (Invitee element : elements) {
        this.invitees.add(requireNonNull(element, "invitees element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link InviteUserParam#department_ids() department_ids} list.
     * @param element A department_ids element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDepartment_ids(String element) {
      // Lazily creates the list so a builder that never touches department ids builds with null.
      if (this.department_ids == null) {
        this.department_ids = new ArrayList<String>();
      }
      this.department_ids.add(requireNonNull(element, "department_ids element"));
      return this;
    }

    /**
     * Adds elements to {@link InviteUserParam#department_ids() department_ids} list.
     * @param elements An array of department_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDepartment_ids(String... elements) {
      if (this.department_ids == null) {
        this.department_ids = new ArrayList<String>();
      }
      for (String element : elements) {
        this.department_ids.add(requireNonNull(element, "department_ids element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link InviteUserParam#department_ids() department_ids} list.
     * @param elements An iterable of department_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder department_ids(Iterable<String> elements) {
      // Null explicitly resets the attribute to null instead of throwing.
      if (elements == null) {
        this.department_ids = null;
        return this;
      }
      this.department_ids = new ArrayList<String>();
      return addAllDepartment_ids(elements);
    }

    /**
     * Adds elements to {@link InviteUserParam#department_ids() department_ids} list.
     * @param elements An iterable of department_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllDepartment_ids(Iterable<String> elements) {
      requireNonNull(elements, "department_ids element");
      if (this.department_ids == null) {
        this.department_ids = new ArrayList<String>();
      }
      for (String element : elements) {
        this.department_ids.add(requireNonNull(element, "department_ids element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableInviteUserParam ImmutableInviteUserParam}.
     * @return An immutable instance of InviteUserParam
     */
    public ImmutableInviteUserParam build() {
      // Lists are copied with clone set, so further builder use cannot change a built instance. A
      // null department list stays null.
      return new ImmutableInviteUserParam(company_id, custom_message, createUnmodifiableList(true, invitees), this.department_ids == null ? null : createUnmodifiableList(true, department_ids));
    }
  }

  /**
   * With checkNulls true a null element throws; with skipNulls true nulls are dropped instead. An
   * empty collection returns the shared empty list without iterating.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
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
   * Zero or one element gets a compact list. With clone false the given list itself is wrapped, so
   * the caller must not keep and change it; with clone true a copy is wrapped.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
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
