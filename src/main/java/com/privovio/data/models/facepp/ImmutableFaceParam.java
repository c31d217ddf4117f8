package com.privovio.data.models.facepp;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of FaceParam; face_token is never null once the instance is built.
 */
public final class ImmutableFaceParam implements FaceParam {
  private final String face_token;

  private ImmutableFaceParam(String face_token) {
    this.face_token = face_token;
  }

  /**
   * @return The value of the {@code face_token} attribute
   */
  @Override
  public String face_token() {
    return face_token;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FaceParam#face_token() face_token} attribute.
   * A value equality check is used to prevent copying if the value is not changing.
   * @param value A new value for face_token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFaceParam withFace_token(String value) {
    // This compares before the null check; equals(null) is false, so null still reaches
    // requireNonNull and throws.
    if (this.face_token.equals(value)) return this;
    String newValue = requireNonNull(value, "face_token");
    return new ImmutableFaceParam(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFaceParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFaceParam
        && equalTo((ImmutableFaceParam) another);
  }

  private boolean equalTo(ImmutableFaceParam another) {
    // A direct equals call is enough because face_token can never be null.
    return face_token.equals(another.face_token);
  }

  /**
   * Computes a hash code from attributes: {@code face_token}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Hash starts at 5381 and adds h*33 plus the token hash; this sequence must match equalTo's
    // attribute set.
    int h = 5381;
    h += (h << 5) + face_token.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FaceParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "FaceParam{"
        + "face_token=" + face_token
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link FaceParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FaceParam instance
   */
  public static ImmutableFaceParam copyOf(FaceParam instance) {
    // Already-immutable instances are shared rather than copied, because they cannot change.
    if (instance instanceof ImmutableFaceParam) {
      return (ImmutableFaceParam) instance;
    }
    return ImmutableFaceParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFaceParam ImmutableFaceParam}.
   * <pre>
   * ImmutableFaceParam.builder()
   *    .face_token(String) // required {@link FaceParam#face_token() face_token}
   *    .build();
   * </pre>
   * @return A new ImmutableFaceParam builder
   */
  public static ImmutableFaceParam.Builder builder() {
    return new ImmutableFaceParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFaceParam ImmutableFaceParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_FACE_TOKEN = 0x1L;
    /**
     * Bit 0x1 is set while face_token is unset; build() needs every bit cleared.
     */
    private long initBits = 0x1L;

    private String face_token;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code FaceParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FaceParam instance) {
      requireNonNull(instance, "instance");
      face_token(instance.face_token());
      return this;
    }

    /**
     * Initializes the value for the {@link FaceParam#face_token() face_token} attribute.
     * @param face_token The value for face_token 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder face_token(String face_token) {
      // A null token throws right away, so an unset token can only be caught by the init bit.
      this.face_token = requireNonNull(face_token, "face_token");
      initBits &= ~INIT_BIT_FACE_TOKEN;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFaceParam ImmutableFaceParam}.
     * @return An immutable instance of FaceParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFaceParam build() {
      // Any remaining bit means a required attribute was never set, and build names which one.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFaceParam(face_token);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_FACE_TOKEN) != 0) attributes.add("face_token");
      return "Cannot build FaceParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
