package com.privovio.data.models.da;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable identify parameters; identify_token and identify_type are non-null, while note may be
 * null.
 */
public final class ImmutableIdentifyParam implements IdentifyParam {
  private final String identify_token;
  private final String identify_type;
  private final String note;

  private ImmutableIdentifyParam(String identify_token, String identify_type, String note) {
    this.identify_token = identify_token;
    this.identify_type = identify_type;
    this.note = note;
  }

  /**
   * @return The value of the {@code identify_token} attribute
   */
  @Override
  public String identify_token() {
    return identify_token;
  }

  /**
   * @return The value of the {@code identify_type} attribute
   */
  @Override
  public String identify_type() {
    return identify_type;
  }

  /**
   * @return The value of the {@code note} attribute
   */
  @Override
  public String note() {
    return note;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IdentifyParam#identify_token() identify_token} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for identify_token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIdentifyParam withIdentify_token(String value) {
    // The equality check runs before the null check, so a null argument throws from equals()
    // rather than with the named message.
    if (this.identify_token.equals(value)) return this;
    String newValue = requireNonNull(value, "identify_token");
    return new ImmutableIdentifyParam(newValue, this.identify_type, this.note);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IdentifyParam#identify_type() identify_type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for identify_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIdentifyParam withIdentify_type(String value) {
    if (this.identify_type.equals(value)) return this;
    String newValue = requireNonNull(value, "identify_type");
    return new ImmutableIdentifyParam(this.identify_token, newValue, this.note);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IdentifyParam#note() note} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for note
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIdentifyParam withNote(String value) {
    // Uses the null-tolerant equals helper because note may be null; passing null clears the note.
    if (equals(this.note, value)) return this;
    return new ImmutableIdentifyParam(this.identify_token, this.identify_type, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIdentifyParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIdentifyParam
        && equalTo((ImmutableIdentifyParam) another);
  }

  /**
   * note is compared with the null-tolerant helper, so two instances without a note are equal.
   */
  private boolean equalTo(ImmutableIdentifyParam another) {
    return identify_token.equals(another.identify_token)
        && identify_type.equals(another.identify_type)
        && equals(note, another.note);
  }

  private static <T> T requireNonNull(T value, String attribute) {
    if (value == null) {
      throw new NullPointerException(attribute);
    }
    return value;
  }

  /**
   * True when both are null or the first equals the second; a null first with a non-null second is
   * false.
   */
  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * Maps a null value to 0 so a missing note still contributes to the hash without throwing.
   */
  private static int hashCode(Object value) {
    return value != null ? value.hashCode() : 0;
  }

  /**
   * Computes a hash code from attributes: {@code identify_token}, {@code identify_type}, {@code note}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h*33 rolling hash seeded with 5381; a null note adds only the shift term, for example h
    // becomes 33*h + 0.
    int h = 5381;
    h += (h << 5) + identify_token.hashCode();
    h += (h << 5) + identify_type.hashCode();
    h += (h << 5) + hashCode(note);
    return h;
  }

  /**
   * Prints the immutable value {@code IdentifyParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "IdentifyParam{"
        + "identify_token=" + identify_token
        + ", identify_type=" + identify_type
        + ", note=" + note
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link IdentifyParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IdentifyParam instance
   */
  public static ImmutableIdentifyParam copyOf(IdentifyParam instance) {
    if (instance instanceof ImmutableIdentifyParam) {
      return (ImmutableIdentifyParam) instance;
    }
    return ImmutableIdentifyParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIdentifyParam ImmutableIdentifyParam}.
   * <pre>
   * ImmutableIdentifyParam.builder()
   *    .identify_token(String) // required {@link IdentifyParam#identify_token() identify_token}
   *    .identify_type(String) // required {@link IdentifyParam#identify_type() identify_type}
   *    .note(String | null) // nullable {@link IdentifyParam#note() note}
   *    .build();
   * </pre>
   * @return A new ImmutableIdentifyParam builder
   */
  public static ImmutableIdentifyParam.Builder builder() {
    return new ImmutableIdentifyParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIdentifyParam ImmutableIdentifyParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_IDENTIFY_TOKEN = 0x1L;
    private static final long INIT_BIT_IDENTIFY_TYPE = 0x2L;
    /**
     * 0x3 marks both required attributes as unset; note has no bit because it is optional.
     */
    private long initBits = 0x3L;

    private String identify_token;
    private String identify_type;
    private String note;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IdentifyParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(IdentifyParam instance) {
      requireNonNull(instance, "instance");
      identify_token(instance.identify_token());
      identify_type(instance.identify_type());
      // A null note from the source is skipped, so a note already set on this builder is kept
      // instead of being overwritten with null.
      String noteValue = instance.note();
      if (noteValue != null) {
        note(noteValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link IdentifyParam#identify_token() identify_token} attribute.
     * @param identify_token The value for identify_token 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder identify_token(String identify_token) {
      this.identify_token = requireNonNull(identify_token, "identify_token");
      initBits &= ~INIT_BIT_IDENTIFY_TOKEN;
      return this;
    }

    /**
     * Initializes the value for the {@link IdentifyParam#identify_type() identify_type} attribute.
     * @param identify_type The value for identify_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder identify_type(String identify_type) {
      this.identify_type = requireNonNull(identify_type, "identify_type");
      initBits &= ~INIT_BIT_IDENTIFY_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link IdentifyParam#note() note} attribute.
     * @param note The value for note (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder note(String note) {
      // Stores null as given and touches no init bit, since note is optional.
      this.note = note;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIdentifyParam ImmutableIdentifyParam}.
     * @return An immutable instance of IdentifyParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableIdentifyParam build() {
      // Only identify_token and identify_type are enforced; the note can stay null.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableIdentifyParam(identify_token, identify_type, note);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_IDENTIFY_TOKEN) != 0) attributes.add("identify_token");
      if ((initBits & INIT_BIT_IDENTIFY_TYPE) != 0) attributes.add("identify_type");
      return "Cannot build IdentifyParam, some of required attributes are not set " + attributes;
    }
  }
}
