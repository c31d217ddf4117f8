package com.privovio.data.models.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value holding one filter condition and an optional list of aggregation conditions;
 * instances are built only through the builder or the with-methods.
 */
public final class ImmutableDpsSearchParams implements DpsSearchParams {
  private final DpsSearchCondition filter;
  private final List<DpsSearchCondition> aggs;

  /**
   * Stores the list reference as given, so callers must pass a list that is already unmodifiable
   * or null.
   */
  private ImmutableDpsSearchParams(
      DpsSearchCondition filter,
      List<DpsSearchCondition> aggs) {
    this.filter = filter;
    this.aggs = aggs;
  }

  @Override
  public DpsSearchCondition filter() {
    return filter;
  }

  @Override
  public List<DpsSearchCondition> aggs() {
    return aggs;
  }

  /**
   * Compares by reference, not equals, so an equal but distinct condition still yields a new
   * instance.
   */
  public final ImmutableDpsSearchParams withFilter(DpsSearchCondition value) {
    if (this.filter == value) return this;
    return new ImmutableDpsSearchParams(value, this.aggs);
  }

  /**
   * A null array clears aggs to null rather than to an empty list; the later null check is then
   * never reached.
   */
  public final ImmutableDpsSearchParams withAggs(DpsSearchCondition... elements) {
    if (elements == null) return new ImmutableDpsSearchParams(this.filter, null);
    // Null elements are rejected with a NullPointerException; the list is not cloned again because
    // createSafeList already made a fresh one.
    List<DpsSearchCondition> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableDpsSearchParams(this.filter, newValue);
  }

  /**
   * Returns this only when the very same list object is passed back, such as the result of aggs().
   */
  public final ImmutableDpsSearchParams withAggs(Iterable<? extends DpsSearchCondition> elements) {
    if (this.aggs == elements) return this;
    List<DpsSearchCondition> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableDpsSearchParams(this.filter, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDpsSearchParams
        && equalTo((ImmutableDpsSearchParams) another);
  }

  /**
   * Lists compare element by element in order, so the same aggregations in another order are not
   * equal.
   */
  private boolean equalTo(ImmutableDpsSearchParams another) {
    return equals(filter, another.filter)
        && equals(aggs, another.aggs);
  }

  /**
   * Computes a hash code from attributes: {@code filter}, {@code aggs}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starts at 5381 and, for each attribute, computes h = h * 33 + attributeHash; with both
    // attributes null the result is 5381 * 33 * 33 = 5659029.
    int h = 5381;
    h += (h << 5) + hashCode(filter);
    h += (h << 5) + hashCode(aggs);
    return h;
  }

  /**
   * Prints the immutable value {@code DpsSearchParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "DpsSearchParams{"
        + "filter=" + filter
        + ", aggs=" + aggs
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link DpsSearchParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DpsSearchParams instance
   */
  public static ImmutableDpsSearchParams copyOf(DpsSearchParams instance) {
    // Already immutable values are shared instead of copied, which is safe because they never
    // change.
    if (instance instanceof ImmutableDpsSearchParams) {
      return (ImmutableDpsSearchParams) instance;
    }
    return ImmutableDpsSearchParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDpsSearchParams ImmutableDpsSearchParams}.
   * <pre>
   * ImmutableDpsSearchParams.builder()
   *    .filter(com.privovio.data.models.log.DpsSearchCondition) // {@link DpsSearchParams#filter() filter}
   *    .addAggs|addAllAggs(com.privovio.data.models.log.DpsSearchCondition) // {@link DpsSearchParams#aggs() aggs} elements
   *    .build();
   * </pre>
   * @return A new ImmutableDpsSearchParams builder
   */
  public static ImmutableDpsSearchParams.Builder builder() {
    return new ImmutableDpsSearchParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDpsSearchParams ImmutableDpsSearchParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private DpsSearchCondition filter;
    /**
     * Stays null until an aggs method is called, so build() can tell "never set" (null) from "set
     * to empty".
     */
    private List<DpsSearchCondition> aggs = null;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DpsSearchParams} instance.
     * Non-null attribute values will replace those already set.
     * Collection elements will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(DpsSearchParams instance) {
      // Nulls from the source are skipped, so they never erase values already set on this builder.
      requireNonNull(instance, "instance");
      DpsSearchCondition filterValue = instance.filter();
      if (filterValue != null) {
        filter(filterValue);
      }
      List<DpsSearchCondition> aggsValue = instance.aggs();
      // Appends to any aggs already present instead of replacing them.
      if (aggsValue != null) {
        addAllAggs(aggsValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link DpsSearchParams#filter() filter} attribute.
     * @param filter The value for filter 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder filter(DpsSearchCondition filter) {
      this.filter = filter;
      return this;
    }

    /**
     * Adds one element to {@link DpsSearchParams#aggs() aggs} list.
     * @param element A aggs element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAggs(DpsSearchCondition element) {
      if (this.aggs == null) {
        this.aggs = new ArrayList<DpsSearchCondition>();
      }
      this.aggs.add(requireNonNull(element, "aggs element"));
      return this;
    }

    /**
     * Adds elements to {@link DpsSearchParams#aggs() aggs} list.
     * @param elements An array of aggs elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAggs(DpsSearchCondition... elements) {
      // A null array itself throws a NullPointerException from the loop; any null element throws
      // with the message "aggs element".
      if (this.aggs == null) {
        this.aggs = new ArrayList<DpsSearchCondition>();
      }
      for (DpsSearchCondition element : elements) {
        this.aggs.add(requireNonNull(element, "aggs element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link DpsSearchParams#aggs() aggs} list.
     * @param elements An iterable of aggs elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder aggs(Iterable<? extends DpsSearchCondition> elements) {
      // Null resets aggs to the unset state; any other iterable replaces the current list.
      if (elements == null) {
        this.aggs = null;
        return this;
      }
      this.aggs = new ArrayList<DpsSearchCondition>();
      return addAllAggs(elements);
    }

    /**
     * Adds elements to {@link DpsSearchParams#aggs() aggs} list.
     * @param elements An iterable of aggs elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllAggs(Iterable<? extends DpsSearchCondition> elements) {
      // Unlike aggs(Iterable), a null iterable is an error here.
      requireNonNull(elements, "aggs element");
      if (this.aggs == null) {
        this.aggs = new ArrayList<DpsSearchCondition>();
      }
      for (DpsSearchCondition element : elements) {
        this.aggs.add(requireNonNull(element, "aggs element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableDpsSearchParams ImmutableDpsSearchParams}.
     * @return An immutable instance of DpsSearchParams
     */
    public ImmutableDpsSearchParams build() {
      // Clones the builder's list so that later builder calls cannot change the built instance.
      return new ImmutableDpsSearchParams(filter, aggs == null ? null : createUnmodifiableList(true, aggs));
    }
  }

  /**
   * Copies any iterable into a new list; an empty Collection short-circuits to the shared empty
   * list without iterating.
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
      // skipNulls is checked before checkNulls, so dropping nulls takes precedence over rejecting
      // them.
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /** Creates immutable list. */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    // Lists of 0 or 1 elements become the compact shared or singleton forms; larger lists are
    // wrapped read-only.
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      // Without clone, the caller's list is wrapped directly and must not be modified afterwards,
      // or the value would change.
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

  /** Verify not null. */
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /** Compares two objects with equals: a == b || (a != null && a.equals(b)). */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /** Computes hashCode of an object. */
  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }
}
