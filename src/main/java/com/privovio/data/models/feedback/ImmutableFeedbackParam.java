package com.privovio.data.models.feedback;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated value class; all String fields are non-null because the builder and the with methods
 * both call requireNonNull.
 */
@SuppressWarnings({"all", "deprecation"})
public final class ImmutableFeedbackParam extends FeedbackParam {
  private final String account_id;
  private final String category;
  private final String client_type;
  private final String client_unique_id;
  private final boolean has_log_file;
  private final String note;
  private final String worker_id;

  private ImmutableFeedbackParam(
      String account_id,
      String category,
      String client_type,
      String client_unique_id,
      boolean has_log_file,
      String note,
      String worker_id) {
    this.account_id = account_id;
    this.category = category;
    this.client_type = client_type;
    this.client_unique_id = client_unique_id;
    this.has_log_file = has_log_file;
    this.note = note;
    this.worker_id = worker_id;
  }

  /**
   * @return The value of the {@code account_id} attribute
   */
  @Override
  public String account_id() {
    return account_id;
  }

  /**
   * @return The value of the {@code category} attribute
   */
  @Override
  public String category() {
    return category;
  }

  /**
   * @return The value of the {@code client_type} attribute
   */
  @Override
  public String client_type() {
    return client_type;
  }

  /**
   * @return The value of the {@code client_unique_id} attribute
   */
  @Override
  public String client_unique_id() {
    return client_unique_id;
  }

  /**
   * @return The value of the {@code has_log_file} attribute
   */
  @Override
  public boolean has_log_file() {
    return has_log_file;
  }

  /**
   * @return The value of the {@code note} attribute
   */
  @Override
  public String note() {
    return note;
  }

  /**
   * @return The value of the {@code worker_id} attribute
   */
  @Override
  public String worker_id() {
    return worker_id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FeedbackParam#account_id() account_id} attribute.
   * A value strict equality check (using {@code equals()} method) is used to compare old and new {@code account_id} attribute values.
   * @param value A new value for account_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFeedbackParam withAccount_id(String value) {
    // Equal values return this instead of a copy; a null argument fails the equals test and then
    // throws from requireNonNull.
    if (this.account_id.equals(value)) return this;
    String newValue = requireNonNull(value, "account_id");
    return new ImmutableFeedbackParam(
        newValue,
        this.category,
        this.client_type,
        this.client_unique_id,
        this.has_log_file,
        this.note,
        this.worker_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FeedbackParam#category() category} attribute.
   * A value strict equality check (using {@code equals()} method) is used to compare old and new {@code category} attribute values.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFeedbackParam withCategory(String value) {
    if (this.category.equals(value)) return this;
    String newValue = requireNonNull(value, "category");
    return new ImmutableFeedbackParam(
        this.account_id,
        newValue,
        this.client_type,
        this.client_unique_id,
        this.has_log_file,
        this.note,
        this.worker_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FeedbackParam#client_type() client_type} attribute.
   * A value strict equality check (using {@code equals()} method) is used to compare old and new {@code client_type} attribute values.
   * @param value A new value for client_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFeedbackParam withClient_type(String value) {
    if (this.client_type.equals(value)) return this;
    String newValue = requireNonNull(value, "client_type");
    return new ImmutableFeedbackParam(
        this.account_id,
        this.category,
        newValue,
        this.client_unique_id,
        this.has_log_file,
        this.note,
        this.worker_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FeedbackParam#client_unique_id() client_unique_id} attribute.
   * A value strict equality check (using {@code equals()} method) is used to compare old and new {@code client_unique_id} attribute values.
   * @param value A new value for client_unique_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFeedbackParam withClient_unique_id(String value) {
    if (this.client_unique_id.equals(value)) return this;
    String newValue = requireNonNull(value, "client_unique_id");
    return new ImmutableFeedbackParam(
        this.account_id,
        this.category,
        this.client_type,
        newValue,
        this.has_log_file,
        this.note,
        this.worker_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FeedbackParam#has_log_file() has_log_file} attribute.
   * A value equality check (using {@code ==} for primitives and {@code equals()} for objects)
   * is used to compare old and new {@code has_log_file} attribute values.
   * @param value A new value for has_log_file
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFeedbackParam withHas_log_file(boolean value) {
    // A primitive needs no null check, so the only short cut is returning this when the value is
    // unchanged.
    if (this.has_log_file == value) return this;
    return new ImmutableFeedbackParam(
        this.account_id,
        this.category,
        this.client_type,
        this.client_unique_id,
        value,
        this.note,
        this.worker_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FeedbackParam#note() note} attribute.
   * A value strict equality check (using {@code equals()} method) is used to compare old and new {@code note} attribute values.
   * @param value A new value for note
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFeedbackParam withNote(String value) {
    if (this.note.equals(value)) return this;
    String newValue = requireNonNull(value, "note");
    return new ImmutableFeedbackParam(
        this.account_id,
        this.category,
        this.client_type,
        this.client_unique_id,
        this.has_log_file,
        newValue,
        this.worker_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FeedbackParam#worker_id() worker_id} attribute.
   * A value strict equality check (using {@code equals()} method) is used to compare old and new {@code worker_id} attribute values.
   * @param value A new value for worker_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFeedbackParam withWorker_id(String value) {
    if (this.worker_id.equals(value)) return this;
    String newValue = requireNonNull(value, "worker_id");
    return new ImmutableFeedbackParam(
        this.account_id,
        this.category,
        this.client_type,
        this.client_unique_id,
        this.has_log_file,
        this.note,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFeedbackParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Only other ImmutableFeedbackParam instances can compare equal, never another FeedbackParam
    // subclass holding the same values.
    return another instanceof ImmutableFeedbackParam
        && equalTo((ImmutableFeedbackParam) another);
  }

  private boolean equalTo(ImmutableFeedbackParam another) {
    // Plain equals on the fields is enough because no field can be null.
    return account_id.equals(another.account_id)
        && category.equals(another.category)
        && client_type.equals(another.client_type)
        && client_unique_id.equals(another.client_unique_id)
        && has_log_file == another.has_log_file
        && note.equals(another.note)
        && worker_id.equals(another.worker_id);
  }

  /**
   * Computes a hash code from attributes: {@code account_id}, {@code category}, {@code client_type}, {@code client_unique_id}, {@code has_log_file}, {@code note}, {@code worker_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h * 33 + field hash, starting from 5381; int overflow just wraps. For
    // example, with an empty account_id the first step gives 5381 + 172192 = 177573.
    int h = 5381;
    h += (h << 5) + account_id.hashCode();
    h += (h << 5) + category.hashCode();
    h += (h << 5) + client_type.hashCode();
    h += (h << 5) + client_unique_id.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h += (h << 5) + (has_log_file ? 1231 : 1237);
    h += (h << 5) + note.hashCode();
    h += (h << 5) + worker_id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FeedbackParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // note and the ids appear in plain text, so this string carries user input into any log that
    // prints it.
    return "FeedbackParam{"
        + "account_id=" + account_id
        + ", category=" + category
        + ", client_type=" + client_type
        + ", client_unique_id=" + client_unique_id
        + ", has_log_file=" + has_log_file
        + ", note=" + note
        + ", worker_id=" + worker_id
        + "}";
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  /**
   * Creates an immutable copy of a {@link FeedbackParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FeedbackParam instance
   */
  public static ImmutableFeedbackParam copyOf(FeedbackParam instance) {
    // Existing immutable instances are shared, not copied, which is safe because they cannot
    // change.
    if (instance instanceof ImmutableFeedbackParam) {
      return (ImmutableFeedbackParam) instance;
    }
    return ImmutableFeedbackParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFeedbackParam ImmutableFeedbackParam}.
   * <pre>
   * ImmutableFeedbackParam.builder()
   *    .account_id(String) // required {@link FeedbackParam#account_id() account_id}
   *    .category(String) // required {@link FeedbackParam#category() category}
   *    .client_type(String) // required {@link FeedbackParam#client_type() client_type}
   *    .client_unique_id(String) // required {@link FeedbackParam#client_unique_id() client_unique_id}
   *    .has_log_file(boolean) // required {@link FeedbackParam#has_log_file() has_log_file}
   *    .note(String) // required {@link FeedbackParam#note() note}
   *    .worker_id(String) // required {@link FeedbackParam#worker_id() worker_id}
   *    .build();
   * </pre>
   * @return A new ImmutableFeedbackParam builder
   */
  public static ImmutableFeedbackParam.Builder builder() {
    return new ImmutableFeedbackParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFeedbackParam ImmutableFeedbackParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit; a setter clears its bit, and 0x7f starts with all
     * seven bits set.
     */
    private static final long INIT_BIT_ACCOUNT_ID = 0x1L;
    private static final long INIT_BIT_CATEGORY = 0x2L;
    private static final long INIT_BIT_CLIENT_TYPE = 0x4L;
    private static final long INIT_BIT_CLIENT_UNIQUE_ID = 0x8L;
    private static final long INIT_BIT_HAS_LOG_FILE = 0x10L;
    private static final long INIT_BIT_NOTE = 0x20L;
    private static final long INIT_BIT_WORKER_ID = 0x40L;
    /**
     * The bits start set and build succeeds only once every bit is cleared, so calling a setter
     * twice changes nothing extra.
     */
    private long initBits = 0x7fL;

    private String account_id;
    private String category;
    private String client_type;
    private String client_unique_id;
    private boolean has_log_file;
    private String note;
    private String worker_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code FeedbackParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder from(FeedbackParam instance) {
      // Fails fast on a null instance; a null attribute returned by a FeedbackParam subclass then
      // throws from its own setter.
      requireNonNull(instance, "instance");
      account_id(instance.account_id());
      category(instance.category());
      client_type(instance.client_type());
      client_unique_id(instance.client_unique_id());
      has_log_file(instance.has_log_file());
      note(instance.note());
      worker_id(instance.worker_id());
      return this;
    }

    /**
     * Initializes the value for the {@link FeedbackParam#account_id() account_id} attribute.
     * @param account_id The value for account_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder account_id(String account_id) {
      this.account_id = requireNonNull(account_id, "account_id");
      initBits &= ~INIT_BIT_ACCOUNT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FeedbackParam#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder category(String category) {
      this.category = requireNonNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Initializes the value for the {@link FeedbackParam#client_type() client_type} attribute.
     * @param client_type The value for client_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder client_type(String client_type) {
      this.client_type = requireNonNull(client_type, "client_type");
      initBits &= ~INIT_BIT_CLIENT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link FeedbackParam#client_unique_id() client_unique_id} attribute.
     * @param client_unique_id The value for client_unique_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder client_unique_id(String client_unique_id) {
      this.client_unique_id = requireNonNull(client_unique_id, "client_unique_id");
      initBits &= ~INIT_BIT_CLIENT_UNIQUE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FeedbackParam#has_log_file() has_log_file} attribute.
     * @param has_log_file The value for has_log_file 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder has_log_file(boolean has_log_file) {
      // has_log_file needs its own bit because false is both the default and a valid value.
      this.has_log_file = has_log_file;
      initBits &= ~INIT_BIT_HAS_LOG_FILE;
      return this;
    }

    /**
     * Initializes the value for the {@link FeedbackParam#note() note} attribute.
     * @param note The value for note 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder note(String note) {
      this.note = requireNonNull(note, "note");
      initBits &= ~INIT_BIT_NOTE;
      return this;
    }

    /**
     * Initializes the value for the {@link FeedbackParam#worker_id() worker_id} attribute.
     * @param worker_id The value for worker_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder worker_id(String worker_id) {
      this.worker_id = requireNonNull(worker_id, "worker_id");
      initBits &= ~INIT_BIT_WORKER_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFeedbackParam ImmutableFeedbackParam}.
     * @return An immutable instance of FeedbackParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFeedbackParam build() {
      // Any bit still set means an attribute was never given; for example initBits 0x21 lists
      // account_id and note.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFeedbackParam(
          account_id,
          category,
          client_type,
          client_unique_id,
          has_log_file,
          note,
          worker_id);
    }

    /**
     * Lists names in declaration order so the exception names every missing attribute, not just
     * the first.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ACCOUNT_ID) != 0) attributes.add("account_id");
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
      if ((initBits & INIT_BIT_CLIENT_TYPE) != 0) attributes.add("client_type");
      if ((initBits & INIT_BIT_CLIENT_UNIQUE_ID) != 0) attributes.add("client_unique_id");
      if ((initBits & INIT_BIT_HAS_LOG_FILE) != 0) attributes.add("has_log_file");
      if ((initBits & INIT_BIT_NOTE) != 0) attributes.add("note");
      if ((initBits & INIT_BIT_WORKER_ID) != 0) attributes.add("worker_id");
      return "Cannot build FeedbackParam, some of required attributes are not set " + attributes;
    }
  }
}
