package com.privovio.data.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link IdsParam}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableIdsParam.builder()}.
 */
public final class ImmutableIdsParam implements IdsParam {
  private final List<String> ids;

  private ImmutableIdsParam(List<String> ids) {
    this.ids = ids;
  }

  /**
   * @return The value of the {@code ids} attribute
   */
  @Override
  public List<String> ids() {
    return ids;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link IdsParam#ids() ids}.
   * @param elements The non-null elements for ids
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIdsParam withIds(String... elements) {
    // The varargs list is copied into a new list, so later changes to the caller's array do not
    // leak in.
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableIdsParam(newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link IdsParam#ids() ids}.
   * If the given iterable is the current list itself, {@code this} is returned.
   * @param elements An iterable of ids elements to set
   * @return A modified copy of {@code this} object
   * @throws java.lang.NullPointerException if {@code elements} is null or contains a null element
   */
  public final ImmutableIdsParam withIds(Iterable<String> elements) {
    // Compares by identity only, so an equal but distinct list still produces a new instance.
    if (this.ids == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableIdsParam(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIdsParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIdsParam
        && equalTo((ImmutableIdsParam) another);
  }

  private boolean equalTo(ImmutableIdsParam another) {
    return ids.equals(another.ids);
  }

  /**
   * Computes a hash code from attributes: {@code ids}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // Same 33-multiplier fold as the other types, over the list hash.
    h += (h << 5) + ids.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IdsParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "IdsParam{"
        + "ids=" + ids
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link IdsParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IdsParam instance
   */
  public static ImmutableIdsParam copyOf(IdsParam instance) {
    if (instance instanceof ImmutableIdsParam) {
      return (ImmutableIdsParam) instance;
    }
    return ImmutableIdsParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIdsParam ImmutableIdsParam}.
   * <pre>
   * ImmutableIdsParam.builder()
   *    .addIds|addAllIds(String) // {@link IdsParam#ids() ids} elements
   *    .build();
   * </pre>
   * @return A new ImmutableIdsParam builder
   */
  public static ImmutableIdsParam.Builder builder() {
    return new ImmutableIdsParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIdsParam ImmutableIdsParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  public static final class Builder {
    /**
     * Starts empty, so build always succeeds and yields an empty list when nothing was added.
     */
    private List<String> ids = new ArrayList<String>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IdsParam} instance.
     * Collection elements are added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(IdsParam instance) {
      // Adds to existing elements rather than replacing them, so calling from twice duplicates
      // ids.
      requireNonNull(instance, "instance");
      addAllIds(instance.ids());
      return this;
    }

    /**
     * Adds one element to {@link IdsParam#ids() ids} list.
     * @param element A ids element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addIds(String element) {
      this.ids.add(requireNonNull(element, "ids element"));
      return this;
    }

    /**
     * Adds elements to {@link IdsParam#ids() ids} list.
     * @param elements An array of ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addIds(String... elements) {
      for (String element : elements) {
        this.ids.add(requireNonNull(element, "ids element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link IdsParam#ids() ids} list.
     * @param elements An iterable of ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder ids(Iterable<String> elements) {
      // Clears first so this replaces the contents, unlike addAllIds which appends.
      this.ids.clear();
      return addAllIds(elements);
    }

    /**
     * Adds elements to {@link IdsParam#ids() ids} list.
     * @param elements An iterable of ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllIds(Iterable<String> elements) {
      for (String element : elements) {
        this.ids.add(requireNonNull(element, "ids element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableIdsParam ImmutableIdsParam}.
     * @return An immutable instance of IdsParam
     */
    public ImmutableIdsParam build() {
      // Clones because the builder keeps its list and may be reused; later adds must not affect a
      // built instance.
      return new ImmutableIdsParam(createUnmodifiableList(true, ids));
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // Empty collections short-circuit to the shared empty list without iterating.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      // With skipNulls set, nulls are dropped before the null check, so checkNulls never sees
      // them.
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Zero and one element lists map to compact immutable forms; larger lists are wrapped, and
   * copied first only when clone is true.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // When not cloning, the passed list is owned here, so it is trimmed and wrapped in place
        // rather than copied.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
