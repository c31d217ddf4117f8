package com.privovio.data.models.da;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value for RegisterDAUserParam; only uum_worker_id is required non-null, while username
 * and uum_worker_name may be null.
 */
@SuppressWarnings({"all"})
public final class ImmutableRegisterDAUserParam implements RegisterDAUserParam {
  private final String username;
  private final String uum_worker_id;
  private final String uum_worker_name;

  // Private so that instances come only from the builder or the with-methods, which enforce the
  // non-null rule for uum_worker_id.
  private ImmutableRegisterDAUserParam(
      String username,
      String uum_worker_id,
      String uum_worker_name) {
    this.username = username;
    this.uum_worker_id = uum_worker_id;
    this.uum_worker_name = uum_worker_name;
  }

  /**
   * @return The value of the {@code username} attribute
   */
  @Override
  public String username() {
    return username;
  }

  /**
   * @return The value of the {@code uum_worker_id} attribute
   */
  @Override
  public String uum_worker_id() {
    return uum_worker_id;
  }

  /**
   * @return The value of the {@code uum_worker_name} attribute
   */
  @Override
  public String uum_worker_name() {
    return uum_worker_name;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegisterDAUserParam#username() username} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for username
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterDAUserParam withUsername(String value) {
    // A null-tolerant comparison because username may be null; an unchanged value returns this
    // instead of a new copy.
    if (equals(this.username, value)) return this;
    return new ImmutableRegisterDAUserParam(value, this.uum_worker_id, this.uum_worker_name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegisterDAUserParam#uum_worker_id() uum_worker_id} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for uum_worker_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterDAUserParam withUum_worker_id(String value) {
    // uum_worker_id must never be null, so the null check runs before the comparison and the
    // equals call on the field cannot fail.
    String newValue = requireNonNull(value, "uum_worker_id");
    // The field is known to be non-null here, so a plain equals is enough.
    if (this.uum_worker_id.equals(newValue)) return this;
    return new ImmutableRegisterDAUserParam(this.username, newValue, this.uum_worker_name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegisterDAUserParam#uum_worker_name() uum_worker_name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for uum_worker_name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegisterDAUserParam withUum_worker_name(String value) {
    // Same as withUsername: the value may be null, so the null-tolerant helper is used.
    if (equals(this.uum_worker_name, value)) return this;
    return new ImmutableRegisterDAUserParam(this.username, this.uum_worker_id, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRegisterDAUserParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // The reference check is a shortcut. Only instances of this exact class can be equal, so
    // another RegisterDAUserParam with the same values is not.
    if (this == another) return true;
    return another instanceof ImmutableRegisterDAUserParam
        && equalTo((ImmutableRegisterDAUserParam) another);
  }

  // Optional fields go through the null-tolerant helper. uum_worker_id uses a direct equals
  // because every built instance holds a non-null value there.
  private boolean equalTo(ImmutableRegisterDAUserParam another) {
    return equals(username, another.username)
        && uum_worker_id.equals(another.uum_worker_id)
        && equals(uum_worker_name, another.uum_worker_name);
  }

  // Two nulls are equal. A null and a non-null value are never equal.
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Computes a hash code from attributes: {@code username}, {@code uum_worker_id}, {@code uum_worker_name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + fieldHash, since (h << 5) + h is h * 32 + h. With all-zero
    // field hashes, one step gives 5381 * 33 = 177573. Overflow wraps silently, which is fine for
    // a hash.
    int h = 5381;
    h += (h << 5) + hashCode(username);
    // No null guard is needed, because this field is required.
    h += (h << 5) + uum_worker_id.hashCode();
    h += (h << 5) + hashCode(uum_worker_name);
    return h;
  }

  // A null optional field contributes 0 to the hash.
  private static int hashCode(Object a) {
    return (a == null) ? 0 : a.hashCode();
  }

  /**
   * Prints the immutable value {@code RegisterDAUserParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null optional fields print as the word null.
    return "RegisterDAUserParam{"
        + "username=" + username
        + ", uum_worker_id=" + uum_worker_id
        + ", uum_worker_name=" + uum_worker_name
        + "}";
  }

  // The message names the field that was null, so the exception shows which attribute was missing.
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Creates an immutable copy of a {@link RegisterDAUserParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RegisterDAUserParam instance
   */
  public static ImmutableRegisterDAUserParam copyOf(RegisterDAUserParam instance) {
    // An instance that is already immutable is returned as is, with no copy.
    if (instance instanceof ImmutableRegisterDAUserParam) {
      return (ImmutableRegisterDAUserParam) instance;
    }
    // Other implementations are copied through their accessors. build() throws if their
    // uum_worker_id() returns null.
    return ImmutableRegisterDAUserParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRegisterDAUserParam ImmutableRegisterDAUserParam}.
   * <pre>
   * ImmutableRegisterDAUserParam.builder()
   *    .username(String) // optional {@link RegisterDAUserParam#username() username}
   *    .uum_worker_id(String) // required {@link RegisterDAUserParam#uum_worker_id() uum_worker_id}
   *    .uum_worker_name(String) // optional {@link RegisterDAUserParam#uum_worker_name() uum_worker_name}
   *    .build();
   * </pre>
   * @return A new ImmutableRegisterDAUserParam builder
   */
  public static ImmutableRegisterDAUserParam.Builder builder() {
    return new ImmutableRegisterDAUserParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRegisterDAUserParam ImmutableRegisterDAUserParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. uum_worker_id is the only one, so it takes bit 0.
     */
    private static final long INIT_BIT_UUM_WORKER_ID = 0x1L;
    /**
     * Starts with every required bit set. Each required setter clears its bit, and build() needs
     * all bits cleared.
     */
    private long initBits = 0x1L;

    private String username;
    private String uum_worker_id;
    private String uum_worker_name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RegisterDAUserParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RegisterDAUserParam instance) {
      // A null source fails right away with the message instance.
      requireNonNull(instance, "instance");
      String usernameValue = instance.username();
      // A null optional value is skipped, so it never wipes a value already set on this builder.
      if (usernameValue != null) {
        username(usernameValue);
      }
      // Copied without a null check, so a source whose uum_worker_id() is null throws
      // NullPointerException here.
      uum_worker_id(instance.uum_worker_id());
      String uum_worker_nameValue = instance.uum_worker_name();
      if (uum_worker_nameValue != null) {
        uum_worker_name(uum_worker_nameValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterDAUserParam#username() username} attribute.
     * @param username The value for username (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder username(String username) {
      this.username = username;
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterDAUserParam#uum_worker_id() uum_worker_id} attribute.
     * @param uum_worker_id The value for uum_worker_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder uum_worker_id(String uum_worker_id) {
      this.uum_worker_id = requireNonNull(uum_worker_id, "uum_worker_id");
      // Marks uum_worker_id as set. Calling this setter again keeps the bit cleared.
      initBits &= ~INIT_BIT_UUM_WORKER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link RegisterDAUserParam#uum_worker_name() uum_worker_name} attribute.
     * @param uum_worker_name The value for uum_worker_name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder uum_worker_name(String uum_worker_name) {
      this.uum_worker_name = uum_worker_name;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRegisterDAUserParam ImmutableRegisterDAUserParam}.
     * @return An immutable instance of RegisterDAUserParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRegisterDAUserParam build() {
      // Any bit still set means a required attribute was never given.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRegisterDAUserParam(username, uum_worker_id, uum_worker_name);
    }

    /**
     * Lists the names of the required attributes still unset, for example [uum_worker_id].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_UUM_WORKER_ID) != 0) attributes.add("uum_worker_id");
      return "Cannot build RegisterDAUserParam, some of required attributes are not set " + attributes;
    }
  }
}
