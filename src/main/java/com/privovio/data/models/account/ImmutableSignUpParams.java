package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class ImmutableSignUpParams implements SignUpParams {
  private final String email;
  private final String password;
  private final String name;
  private final String username;

  private ImmutableSignUpParams(String email, String password, String name, String username) {
    this.email = email;
    this.password = password;
    this.name = name;
    this.username = username;
  }

  /**
   * @return The value of the {@code email} attribute
   */
  @Override
  public String email() {
    return email;
  }

  /**
   * @return The value of the {@code password} attribute
   */
  @Override
  public String password() {
    return password;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code username} attribute
   */
  @Override
  public String username() {
    return username;
  }

  /**
   * Copy the current immutable object with a value for the {@link SignUpParams#email() email} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for email
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableSignUpParams withEmail(String value) {
    // Calling equals on the current value is null-safe because email is never null. A null
    // argument fails the check and is then rejected by requireNonNull.
    if (this.email.equals(value)) return this;
    String newValue = requireNonNull(value, "email");
    return new ImmutableSignUpParams(
        newValue,
        this.password,
        this.name,
        this.username);
  }

  /**
   * Copy the current immutable object with a value for the {@link SignUpParams#password() password} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for password
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableSignUpParams withPassword(String value) {
    if (this.password.equals(value)) return this;
    String newValue = requireNonNull(value, "password");
    return new ImmutableSignUpParams(
        this.email,
        newValue,
        this.name,
        this.username);
  }

  /**
   * Copy the current immutable object with a value for the {@link SignUpParams#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableSignUpParams withName(String value) {
    // Name is nullable, so the static null-safe equals is used here. Passing null when name is
    // already null returns this.
    if (equals(this.name, value)) return this;
    return new ImmutableSignUpParams(
        this.email,
        this.password,
        value,
        this.username);
  }

  /**
   * Copy the current immutable object with a value for the {@link SignUpParams#username() username} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for username
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableSignUpParams withUsername(String value) {
    // Returns this when the value is equal, so callers must not rely on getting a new instance.
    if (this.username.equals(value)) return this;
    String newValue = requireNonNull(value, "username");
    return new ImmutableSignUpParams(
        this.email,
        this.password,
        this.name,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSignUpParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSignUpParams
        && equalTo((ImmutableSignUpParams) another);
  }

  private boolean equalTo(ImmutableSignUpParams another) {
    // Name is the only attribute compared through the null-tolerant helper. The other three are
    // known to be non-null.
    return email.equals(another.email)
        && password.equals(another.password)
        && equals(name, another.name)
        && username.equals(another.username);
  }

  /**
   * Computes a hash code from attributes: {@code email}, {@code password}, {@code name}, {@code username}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a djb2-style hash, where each step computes h = h*33 + fieldHash. Int overflow wraps
    // silently, which is fine for a hash. A null name contributes 0.
    int h = 5381;
    h += (h << 5) + email.hashCode();
    h += (h << 5) + password.hashCode();
    h += (h << 5) + hashCode(name);
    h += (h << 5) + username.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SignUpParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The password is printed in plain text, so the result of toString should not be logged as it
    // is.
    return "SignUpParams{"
        + "email=" + email
        + ", password=" + password
        + ", name=" + name
        + ", username=" + username
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link SignUpParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SignUpParams instance
   */
  public static ImmutableSignUpParams copyOf(SignUpParams instance) {
    // Returns the same object rather than a copy, because instances cannot change.
    if (instance instanceof ImmutableSignUpParams) {
      return (ImmutableSignUpParams) instance;
    }
    return ImmutableSignUpParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSignUpParams ImmutableSignUpParams}.
   * <pre>
   * ImmutableSignUpParams.builder()
   *    .email(String) // required {@link SignUpParams#email() email}
   *    .password(String) // required {@link SignUpParams#password() password}
   *    .name(String | null) // nullable {@link SignUpParams#name() name}
   *    .username(String) // required {@link SignUpParams#username() username}
   *    .build();
   * </pre>
   * @return A new ImmutableSignUpParams builder
   */
  public static ImmutableSignUpParams.Builder builder() {
    return new ImmutableSignUpParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSignUpParams ImmutableSignUpParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. The mask 0x7 starts with all three set, and each
     * setter clears its own bit.
     */
    private static final long INIT_BIT_EMAIL = 0x1L;
    private static final long INIT_BIT_PASSWORD = 0x2L;
    private static final long INIT_BIT_USERNAME = 0x4L;
    /**
     * Build succeeds only when this reaches 0. Calling a setter twice just clears the bit again.
     */
    private long initBits = 0x7L;

    private String email;
    private String password;
    private String name;
    private String username;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SignUpParams} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(SignUpParams instance) {
      // From copies the required values unconditionally, so a source that returns null for any of
      // them throws a NullPointerException here.
      requireNonNull(instance, "instance");
      email(instance.email());
      password(instance.password());
      String nameValue = instance.name();
      // A null name is skipped, so a name that was already set on this builder is kept rather than
      // erased.
      if (nameValue != null) {
        name(nameValue);
      }
      username(instance.username());
      return this;
    }

    /**
     * Initializes the value for the {@link SignUpParams#email() email} attribute.
     * @param email The value for email 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder email(String email) {
      this.email = requireNonNull(email, "email");
      initBits &= ~INIT_BIT_EMAIL;
      return this;
    }

    /**
     * Initializes the value for the {@link SignUpParams#password() password} attribute.
     * @param password The value for password 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder password(String password) {
      this.password = requireNonNull(password, "password");
      initBits &= ~INIT_BIT_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link SignUpParams#name() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link SignUpParams#username() username} attribute.
     * @param username The value for username 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder username(String username) {
      this.username = requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSignUpParams ImmutableSignUpParams}.
     * @return An immutable instance of SignUpParams
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSignUpParams build() {
      // A nonzero mask means at least one required setter was never called, and build fails before
      // any instance is created.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSignUpParams(
          email,
          password,
          name,
          username);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Missing names are listed in field order, for example "[password, username]" when only
      // email was set.
      if ((initBits & INIT_BIT_EMAIL) != 0) attributes.add("email");
      if ((initBits & INIT_BIT_PASSWORD) != 0) attributes.add("password");
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      return "Cannot build SignUpParams, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * This helper treats two nulls as equal and never calls a method on null.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Null maps to 0, so an absent value still takes part in the hash chain.
   */
  private static int hashCode(Object a) {
    return a != null ? a.hashCode() : 0;
  }
}
