package com.privovio.data.models.facepp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of FaceppDetectResult; request_id, image_id and faces are non-null,
 * error_message may be null.
 */
public final class ImmutableFaceppDetectResult implements FaceppDetectResult {
  private final String request_id;
  private final String image_id;
  private final int time_used;
  private final List<FaceParam> faces;
  private final String error_message;

  private ImmutableFaceppDetectResult(String request_id, List<FaceParam> faces, String image_id, int time_used, String error_message) {
    this.request_id = request_id;
    this.faces = faces;
    this.image_id = image_id;
    this.time_used = time_used;
    this.error_message = error_message;
  }

  /**
   * @return The value of the {@code request_id} attribute
   */
  @Override
  public String request_id() {
    return request_id;
  }

  /**
   * @return The value of the {@code image_id} attribute
   */
  @Override
  public String image_id() {
    return image_id;
  }

  /**
   * @return The value of the {@code time_used} attribute
   */
  @Override
  public int time_used() {
    return time_used;
  }

  /**
   * @return The value of the {@code faces} attribute
   */
  @Override
  public List<FaceParam> faces() {
    return faces;
  }

  /**
   * @return The value of the {@code error_message} attribute
   */
  @Override
  public String error_message() {
    return error_message;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FaceppDetectResult#request_id() request_id} attribute.
   * A value equality check is used to prevent copying if the value is not changing.
   * @param value A new value for request_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFaceppDetectResult withRequest_id(String value) {
    // The equality check happens before requireNonNull, so passing null still throws
    // NullPointerException rather than returning this.
    if (this.request_id.equals(value)) return this;
    String newValue = requireNonNull(value, "request_id");
    return new ImmutableFaceppDetectResult(newValue, this.faces, this.image_id, this.time_used, this.error_message);
  }

  /**
   * Copy the current immutable object by replacing the {@link FaceppDetectResult#faces() faces} attribute with the specified elements.
   * Existing elements of an attribute will be replaced with those from the given elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFaceppDetectResult withFaces(FaceParam... elements) {
    // Null elements throw; zero elements give emptyList, one gives singletonList, and more are
    // wrapped without a second copy.
    List<FaceParam> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFaceppDetectResult(this.request_id, newValue, this.image_id, this.time_used, this.error_message);
  }

  /**
   * Copy the current immutable object by replacing the {@link FaceppDetectResult#faces() faces} attribute with the specified elements.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of faces elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFaceppDetectResult withFaces(Iterable<? extends FaceParam> elements) {
    // Only the same list reference short-circuits; an equal but distinct list still produces a
    // copy.
    if (this.faces == elements) return this;
    List<FaceParam> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFaceppDetectResult(this.request_id, newValue, this.image_id, this.time_used, this.error_message);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FaceppDetectResult#image_id() image_id} attribute.
   * A value equality check is used to prevent copying if the value is not changing.
   * @param value A new value for image_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFaceppDetectResult withImage_id(String value) {
    if (this.image_id.equals(value)) return this;
    String newValue = requireNonNull(value, "image_id");
    return new ImmutableFaceppDetectResult(this.request_id, this.faces, newValue, this.time_used, this.error_message);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FaceppDetectResult#time_used() time_used} attribute.
   * A value equality check is used to prevent copying if the value is not changing.
   * @param value A new value for time_used
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFaceppDetectResult withTime_used(int value) {
    if (this.time_used == value) return this;
    return new ImmutableFaceppDetectResult(this.request_id, this.faces, this.image_id, value, this.error_message);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FaceppDetectResult#error_message() error_message} attribute.
   * An equality check is used to prevent copying if the value is not changing.
   * @param value A new value for error_message
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFaceppDetectResult withError_message(String value) {
    // Uses the null-tolerant equals because error_message may be null on either side.
    if (equals(this.error_message, value)) return this;
    return new ImmutableFaceppDetectResult(this.request_id, this.faces, this.image_id, this.time_used, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFaceppDetectResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFaceppDetectResult
        && equalTo((ImmutableFaceppDetectResult) another);
  }

  private boolean equalTo(ImmutableFaceppDetectResult another) {
    // faces is compared with List.equals, so both order and element equality matter.
    return request_id.equals(another.request_id)
        && faces.equals(another.faces)
        && image_id.equals(another.image_id)
        && time_used == another.time_used
        && equals(error_message, another.error_message);
  }

  /**
   * Computes a hash code from attributes: {@code request_id}, {@code faces}, {@code image_id}, {@code time_used}, {@code error_message}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h*33 + attribute hash, starting from 5381; a null error_message adds
    // 0.
    int h = 5381;
    h += (h << 5) + request_id.hashCode();
    h += (h << 5) + faces.hashCode();
    h += (h << 5) + image_id.hashCode();
    // time_used enters the hash as a raw int, so 0 and absence cannot be told apart here, though
    // absence cannot be built.
    h += (h << 5) + time_used;
    h += (h << 5) + hashCode(error_message);
    return h;
  }

  /**
   * Prints the immutable value {@code FaceppDetectResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "FaceppDetectResult{"
        + "request_id=" + request_id
        + ", faces=" + faces
        + ", image_id=" + image_id
        + ", time_used=" + time_used
        + ", error_message=" + error_message
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link FaceppDetectResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FaceppDetectResult instance
   */
  public static ImmutableFaceppDetectResult copyOf(FaceppDetectResult instance) {
    if (instance instanceof ImmutableFaceppDetectResult) {
      return (ImmutableFaceppDetectResult) instance;
    }
    return ImmutableFaceppDetectResult.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFaceppDetectResult ImmutableFaceppDetectResult}.
   * <pre>
   * ImmutableFaceppDetectResult.builder()
   *    .request_id(String) // required {@link FaceppDetectResult#request_id() request_id}
   *    .addFaces|addAllFaces(com.privovio.data.models.facepp.FaceParam) // {@link FaceppDetectResult#faces() faces} elements
   *    .image_id(String) // required {@link FaceppDetectResult#image_id() image_id}
   *    .time_used(int) // required {@link FaceppDetectResult#time_used() time_used}
   *    .error_message(String | null) // nullable {@link FaceppDetectResult#error_message() error_message}
   *    .build();
   * </pre>
   * @return A new ImmutableFaceppDetectResult builder
   */
  public static ImmutableFaceppDetectResult.Builder builder() {
    return new ImmutableFaceppDetectResult.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFaceppDetectResult ImmutableFaceppDetectResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_REQUEST_ID = 0x1L;
    private static final long INIT_BIT_IMAGE_ID = 0x2L;
    private static final long INIT_BIT_TIME_USED = 0x4L;
    /**
     * 0x7 holds the three required bits for request_id (0x1), image_id (0x2) and time_used (0x4);
     * error_message and faces have no bit.
     */
    private long initBits = 0x7L;

    private String request_id;
    /**
     * faces accumulates across from and add calls; it is copied on build, so the builder can keep
     * adding afterwards.
     */
    private List<FaceParam> faces = new ArrayList<FaceParam>();
    private String image_id;
    private int time_used;
    private String error_message;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code FaceppDetectResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FaceppDetectResult instance) {
      requireNonNull(instance, "instance");
      request_id(instance.request_id());
      // Faces are appended, not replaced, so calling from twice duplicates the elements.
      addAllFaces(instance.faces());
      image_id(instance.image_id());
      time_used(instance.time_used());
      String error_messageValue = instance.error_message();
      // A null error_message in the source keeps any value already set on this builder.
      if (error_messageValue != null) {
        error_message(error_messageValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link FaceppDetectResult#request_id() request_id} attribute.
     * @param request_id The value for request_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder request_id(String request_id) {
      this.request_id = requireNonNull(request_id, "request_id");
      initBits &= ~INIT_BIT_REQUEST_ID;
      return this;
    }

    /**
     * Adds one element to {@link FaceppDetectResult#faces() faces} list.
     * @param element A faces element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addFaces(FaceParam element) {
      this.faces.add(requireNonNull(element, "faces element"));
      return this;
    }

    /**
     * Adds elements to {@link FaceppDetectResult#faces() faces} list.
     * @param elements An array of faces elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addFaces(FaceParam... elements) {
      for (FaceParam element : elements) {
        this.faces.add(requireNonNull(element, "faces element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link FaceppDetectResult#faces() faces} list.
     * @param elements An iterable of faces elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder faces(Iterable<? extends FaceParam> elements) {
      // Clearing happens before adding, so a null element partway through leaves the list partly
      // filled.
      this.faces.clear();
      return addAllFaces(elements);
    }

    /**
     * Adds elements to {@link FaceppDetectResult#faces() faces} list.
     * @param elements An iterable of faces elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllFaces(Iterable<? extends FaceParam> elements) {
      for (FaceParam element : elements) {
        this.faces.add(requireNonNull(element, "faces element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link FaceppDetectResult#image_id() image_id} attribute.
     * @param image_id The value for image_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder image_id(String image_id) {
      this.image_id = requireNonNull(image_id, "image_id");
      initBits &= ~INIT_BIT_IMAGE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FaceppDetectResult#time_used() time_used} attribute.
     * @param time_used The value for time_used 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder time_used(int time_used) {
      this.time_used = time_used;
      initBits &= ~INIT_BIT_TIME_USED;
      return this;
    }

    /**
     * Initializes the value for the {@link FaceppDetectResult#error_message() error_message} attribute.
     * @param error_message The value for error_message (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFaceppDetectResult ImmutableFaceppDetectResult}.
     * @return An immutable instance of FaceppDetectResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFaceppDetectResult build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Passing clone=true copies the list so later builder changes cannot reach the built
      // instance.
      return new ImmutableFaceppDetectResult(request_id, createUnmodifiableList(true, faces), image_id, time_used, error_message);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_REQUEST_ID) != 0) attributes.add("request_id");
      if ((initBits & INIT_BIT_IMAGE_ID) != 0) attributes.add("image_id");
      if ((initBits & INIT_BIT_TIME_USED) != 0) attributes.add("time_used");
      return "Cannot build FaceppDetectResult, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  private static int hashCode(Object o) {
    return o != null ? o.hashCode() : 0;
  }

  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // An empty collection returns the shared emptyList at once and skips the loop.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      // With checkNulls set, the first null element throws NullPointerException with the message
      // "element".
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  @SuppressWarnings("unchecked")
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    // Sizes 0 and 1 map to compact JDK lists; larger lists are wrapped, and copied first when
    // clone is set.
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        // A list that is not cloned is owned by the caller of this method; trimToSize only frees
        // spare capacity.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
