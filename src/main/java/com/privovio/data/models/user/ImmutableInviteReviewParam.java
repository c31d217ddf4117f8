package com.privovio.data.models.user;

import com.privovio.data.models.da.DATokenParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value in which every attribute is nullable. The two lists are either null or
 * unmodifiable copies and never contain null elements.
 */
public final class ImmutableInviteReviewParam implements InviteReviewParam {
  private final List<String> department_ids;
  private final String mobile;
  private final List<String> role_ids;
  private final DATokenParam nfc_data;

  private ImmutableInviteReviewParam(
      List<String> department_ids,
      String mobile,
      List<String> role_ids,
      DATokenParam nfc_data) {
    this.department_ids = department_ids;
    this.mobile = mobile;
    this.role_ids = role_ids;
    this.nfc_data = nfc_data;
  }

  /**
   * @return The value of the {@code department_ids} attribute
   */
  @Override
  public List<String> department_ids() {
    return department_ids;
  }

  /**
   * @return The value of the {@code mobile} attribute
   */
  @Override
  public String mobile() {
    return mobile;
  }

  /**
   * @return The value of the {@code role_ids} attribute
   */
  @Override
  public List<String> role_ids() {
    return role_ids;
  }

  /**
   * @return The value of the {@code nfc_data} attribute
   */
  @Override
  public DATokenParam nfc_data() {
    return nfc_data;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InviteReviewParam#department_ids() department_ids}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements The non-null elements for department_ids
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInviteReviewParam withDepartment_ids(Iterable<String> elements) {
    // Identity check only: a different list with equal contents still produces a new instance.
    // Passing null clears the attribute rather than throwing.
    if (this.department_ids == elements) return this;
    // Null elements inside a non-null iterable throw NullPointerException, even though the list
    // attribute itself may be null.
    List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableInviteReviewParam(newValue, this.mobile, this.role_ids, this.nfc_data);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InviteReviewParam#department_ids() department_ids}.
   * @param elements An array of department_ids elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInviteReviewParam withDepartment_ids(String... elements) {
    // A null array clears department_ids, so the result equals the value produced by
    // withDepartment_ids((Iterable) null).
    if (elements == null) return new ImmutableInviteReviewParam(null, this.mobile, this.role_ids, this.nfc_data);
    List<String> newValue = Arrays.asList(elements) == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableInviteReviewParam(newValue, this.mobile, this.role_ids, this.nfc_data);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InviteReviewParam#mobile() mobile} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mobile
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInviteReviewParam withMobile(String value) {
    // Uses the null-tolerant equals helper, because mobile may be null on either side.
    if (equals(this.mobile, value)) return this;
    return new ImmutableInviteReviewParam(this.department_ids, value, this.role_ids, this.nfc_data);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InviteReviewParam#role_ids() role_ids}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements The non-null elements for role_ids
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInviteReviewParam withRole_ids(Iterable<String> elements) {
    if (this.role_ids == elements) return this;
    List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableInviteReviewParam(this.department_ids, this.mobile, newValue, this.nfc_data);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InviteReviewParam#role_ids() role_ids}.
   * @param elements An array of role_ids elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInviteReviewParam withRole_ids(String... elements) {
    if (elements == null) return new ImmutableInviteReviewParam(this.department_ids, this.mobile, null, this.nfc_data);
    List<String> newValue = Arrays.asList(elements) == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableInviteReviewParam(this.department_ids, this.mobile, newValue, this.nfc_data);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InviteReviewParam#nfc_data() nfc_data} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nfc_data
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInviteReviewParam withNfc_data(DATokenParam value) {
    // Reference check only: an equal but distinct DATokenParam still yields a new instance.
    if (this.nfc_data == value) return this;
    return new ImmutableInviteReviewParam(this.department_ids, this.mobile, this.role_ids, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableInviteReviewParam
        && equalTo((ImmutableInviteReviewParam) another);
  }

  private boolean equalTo(ImmutableInviteReviewParam another) {
    // All comparisons go through the null-safe helper, so two instances with null in the same
    // fields are equal.
    return equals(department_ids, another.department_ids)
        && equals(mobile, another.mobile)
        && equals(role_ids, another.role_ids)
        && equals(nfc_data, another.nfc_data);
  }

  /**
   * Computes a hash code from attributes: {@code department_ids}, {@code mobile}, {@code role_ids}, {@code nfc_data}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same multiply-by-33 scheme seeded with 5381. Any null field contributes 0, so a value with
    // every field null hashes to 5381 multiplied by 33 four times.
    int h = 5381;
    h += (h << 5) + hashCode(department_ids);
    h += (h << 5) + hashCode(mobile);
    h += (h << 5) + hashCode(role_ids);
    h += (h << 5) + hashCode(nfc_data);
    return h;
  }

  /**
   * Prints the immutable value {@code InviteReviewParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "InviteReviewParam{"
        + "department_ids=" + department_ids
        + ", mobile=" + mobile
        + ", role_ids=" + role_ids
        + ", nfc_data=" + nfc_data
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link InviteReviewParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable InviteReviewParam instance
   */
  public static ImmutableInviteReviewParam copyOf(InviteReviewParam instance) {
    if (instance instanceof ImmutableInviteReviewParam) {
      return (ImmutableInviteReviewParam) instance;
    }
    return ImmutableInviteReviewParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableInviteReviewParam ImmutableInviteReviewParam}.
   * <pre>
   * ImmutableInviteReviewParam.builder()
   *    .addDepartment_ids|addAllDepartment_ids(Iterable&lt;String&gt; elements) // {@link InviteReviewParam#department_ids() department_ids} elements
   *    .mobile(String | null) // nullable {@link InviteReviewParam#mobile() mobile}
   *    .addRole_ids|addAllRole_ids(Iterable&lt;String&gt; elements) // {@link InviteReviewParam#role_ids() role_ids} elements
   *    .nfc_data(com.privovio.data.models.da.DATokenParam | null) // nullable {@link InviteReviewParam#nfc_data() nfc_data}
   *    .build();
   * </pre>
   * @return A new ImmutableInviteReviewParam builder
   */
  public static ImmutableInviteReviewParam.Builder builder() {
    return new ImmutableInviteReviewParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableInviteReviewParam ImmutableInviteReviewParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private List<String> department_ids = null;
    private String mobile;
    private List<String> role_ids = null;
    private DATokenParam nfc_data;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code InviteReviewParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(InviteReviewParam instance) {
      // Lists are appended to, not replaced, so calling from() twice doubles the entries. A null
      // mobile or nfc_data in the source leaves the builder's current value in place.
      requireNonNull(instance, "instance");
      java.util.List<String> department_idsValue = instance.department_ids();
      if (department_idsValue != null) {
        addAllDepartment_ids(department_idsValue);
      }
      String mobileValue = instance.mobile();
      if (mobileValue != null) {
        mobile(mobileValue);
      }
      java.util.List<String> role_idsValue = instance.role_ids();
      if (role_idsValue != null) {
        addAllRole_ids(role_idsValue);
      }
      DATokenParam nfc_dataValue = instance.nfc_data();
      if (nfc_dataValue != null) {
        nfc_data(nfc_dataValue);
      }
      return this;
    }

    /**
     * Adds one element to {@link InviteReviewParam#department_ids() department_ids} list.
     * @param element A department_ids element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDepartment_ids(String element) {
      // The list is created lazily, so a builder that never touches department_ids builds a null
      // attribute, not an empty list.
      if (this.department_ids == null) {
        this.department_ids = new ArrayList<String>();
      }
      this.department_ids.add(requireNonNull(element, "department_ids element"));
      return this;
    }

    /**
     * Adds elements to {@link InviteReviewParam#department_ids() department_ids} list.
     * @param elements An array of department_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDepartment_ids(String... elements) {
      if (this.department_ids == null) {
        this.department_ids = new ArrayList<String>();
      }
      // A null array makes the for-each throw NullPointerException. A null element throws with a
      // labelled message, but the elements before it stay added.
      for (String element : elements) {
        this.department_ids.add(requireNonNull(element, "department_ids element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link InviteReviewParam#department_ids() department_ids} list.
     * @param elements An iterable of department_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder department_ids(Iterable<String> elements) {
      // Null resets the attribute to "absent". Any other value discards earlier additions and then
      // appends the new elements.
      if (elements == null) {
        this.department_ids = null;
        return this;
      }
      this.department_ids = new ArrayList<String>();
      return addAllDepartment_ids(elements);
    }

    /**
     * Adds elements to {@link InviteReviewParam#department_ids() department_ids} list.
     * @param elements An iterable of department_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllDepartment_ids(Iterable<String> elements) {
      // A null iterable is rejected here, unlike department_ids(null), which clears the attribute.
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
     * Initializes the value for the {@link InviteReviewParam#mobile() mobile} attribute.
     * @param mobile The value for mobile (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder mobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    /**
     * Adds one element to {@link InviteReviewParam#role_ids() role_ids} list.
     * @param element A role_ids element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRole_ids(String element) {
      if (this.role_ids == null) {
        this.role_ids = new ArrayList<String>();
      }
      this.role_ids.add(requireNonNull(element, "role_ids element"));
      return this;
    }

    /**
     * Adds elements to {@link InviteReviewParam#role_ids() role_ids} list.
     * @param elements An array of role_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRole_ids(String... elements) {
      if (this.role_ids == null) {
        this.role_ids = new ArrayList<String>();
      }
      for (String element : elements) {
        this.role_ids.add(requireNonNull(element, "role_ids element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link InviteReviewParam#role_ids() role_ids} list.
     * @param elements An iterable of role_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder role_ids(Iterable<String> elements) {
      // Null resets the attribute to "absent". Any other value replaces the whole list.
      if (elements == null) {
        this.role_ids = null;
        return this;
      }
      this.role_ids = new ArrayList<String>();
      return addAllRole_ids(elements);
    }

    /**
     * Adds elements to {@link InviteReviewParam#role_ids() role_ids} list.
     * @param elements An iterable of role_ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllRole_ids(Iterable<String> elements) {
      // A null iterable throws. Elements added before a null element remain in the builder.
      requireNonNull(elements, "role_ids element");
      if (this.role_ids == null) {
        this.role_ids = new ArrayList<String>();
      }
      for (String element : elements) {
        this.role_ids.add(requireNonNull(element, "role_ids element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link InviteReviewParam#nfc_data() nfc_data} attribute.
     * @param nfc_data The value for nfc_data (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder nfc_data(DATokenParam nfc_data) {
      this.nfc_data = nfc_data;
      return this;
    }

    /**
     * Builds a new {@link ImmutableInviteReviewParam ImmutableInviteReviewParam}.
     * @return An immutable instance of InviteReviewParam
     */
    public ImmutableInviteReviewParam build() {
      // Lists stay null when never touched, so "not set" remains distinguishable from "set but
      // empty". A list that was started but left empty becomes Collections.emptyList().
      return new ImmutableInviteReviewParam(department_ids == null ? null : createUnmodifiableList(true, department_ids), mobile, role_ids == null ? null : createUnmodifiableList(true, role_ids), nfc_data);
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Null-safe equality: true when both arguments are null or the same reference, otherwise
   * delegates to a.equals(b).
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Null maps to 0, so a missing attribute still takes part in the hash.
   */
  private static int hashCode(Object v) {
    return v != null ? v.hashCode() : 0;
  }

  /**
   * Copies the iterable into a new list so later changes to the caller's collection do not reach
   * the value. An empty Collection short-circuits to the shared empty list. With checkNulls set, a
   * null element throws NullPointerException("element") and the copy is abandoned.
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

  /** Unmodifiable list creation returns smallest and most appropriate implementation. */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // The single element is copied out, so later changes to the source list do not affect the
    // result.
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Releases unused capacity, because the wrapped list lives as long as the value does.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
