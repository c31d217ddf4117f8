package com.privovio.data.models.account;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link LoginParams}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableLoginParams.builder()}.
 */
public final class ImmutableLoginParams implements LoginParams {
  /**
   * username and password are never null; second_domain may be null.
   */
  private final String username;
  private final String password;
  private final String second_domain;

  private ImmutableLoginParams(String username, String password, String second_domain) {
    this.username = username;
    this.password = password;
    this.second_domain = second_domain;
  }

  /**
   * @return The value of the {@code username} attribute
   */
  @Override
  public String username() {
    return username;
  }

  /**
   * @return The value of the {@code password} attribute
   */
  @Override
  public String password() {
    return password;
  }

  /**
   * @return The value of the {@code second_domain} attribute
   */
  @Override
  public String second_domain() {
    return second_domain;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoginParams#username() username} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for username
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoginParams withUsername(String value) {
    // A null argument fails the equals test and then throws in requireNonNull with "username".
    if (this.username.equals(value)) return this;
    String newValue = requireNonNull(value, "username");
    return new ImmutableLoginParams(newValue, this.password, this.second_domain);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoginParams#password() password} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for password
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoginParams withPassword(String value) {
    if (this.password.equals(value)) return this;
    String newValue = requireNonNull(value, "password");
    return new ImmutableLoginParams(this.username, newValue, this.second_domain);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LoginParams#second_domain() second_domain} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for second_domain (can be null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLoginParams withSecond_domain(String value) {
    // Uses the null-safe helper because second_domain is optional, so null is an accepted new
    // value.
    if (equals(this.second_domain, value)) return this;
    return new ImmutableLoginParams(this.username, this.password, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLoginParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLoginParams
        && equalTo((ImmutableLoginParams) another);
  }

  /**
   * The required fields are compared directly; second_domain goes through the null-safe helper.
   */
  private boolean equalTo(ImmutableLoginParams another) {
    return username.equals(another.username)
        && password.equals(another.password)
        && equals(second_domain, another.second_domain);
  }

  /**
   * Computes a hash code from attributes: {@code username}, {@code password}, {@code second_domain}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Three rounds of h = h * 33 + hash, where a null second_domain adds 0; arithmetic wraps on
    // int overflow.
    int h = 5381;
    h += (h << 5) + username.hashCode();
    h += (h << 5) + password.hashCode();
    h += (h << 5) + hashCode(second_domain);
    return h;
  }

  /**
   * Prints the immutable value {@code LoginParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The password is printed as stored.
    return "LoginParams{"
        + "username=" + username
        + ", password=" + password
        + ", second_domain=" + second_domain
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link LoginParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LoginParams instance
   */
  public static ImmutableLoginParams copyOf(LoginParams instance) {
    // Existing immutable instances are returned as is.
    if (instance instanceof ImmutableLoginParams) {
      return (ImmutableLoginParams) instance;
    }
    return ImmutableLoginParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLoginParams ImmutableLoginParams}.
   * <pre>
   * ImmutableLoginParams.builder()
   *    .username(String) // required {@link LoginParams#username() username}
   *    .password(String) // required {@link LoginParams#password() password}
   *    .second_domain(String | null) // nullable {@link LoginParams#second_domain() second_domain}
   *    .build();
   * </pre>
   * @return A new ImmutableLoginParams builder
   */
  public static ImmutableLoginParams.Builder builder() {
    return new ImmutableLoginParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLoginParams ImmutableLoginParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_USERNAME = 0x1L;
    private static final long INIT_BIT_PASSWORD = 0x2L;
    /**
     * 0x3 = username bit | password bit; both must be cleared before build succeeds.
     */
    private long initBits = 0x3L;

    private String username;
    private String password;
    private String second_domain;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LoginParams} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LoginParams instance) {
      requireNonNull(instance, "instance");
      username(instance.username());
      password(instance.password());
      String second_domainValue = instance.second_domain();
      // A null second_domain does not overwrite a value already set on this builder.
      if (second_domainValue != null) {
        second_domain(second_domainValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link LoginParams#username() username} attribute.
     * @param username The value for username 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder username(String username) {
      this.username = requireNonNull(username, "username");
      initBits &= ~INIT_BIT_USERNAME;
      return this;
    }

    /**
     * Initializes the value for the {@link LoginParams#password() password} attribute.
     * @param password The value for password 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder password(String password) {
      this.password = requireNonNull(password, "password");
      initBits &= ~INIT_BIT_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link LoginParams#second_domain() second_domain} attribute.
     * @param second_domain The value for second_domain (can be null)
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder second_domain(String second_domain) {
      // Accepts null and does not touch initBits, because the attribute is optional.
      this.second_domain = second_domain;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLoginParams ImmutableLoginParams}.
     * @return An immutable instance of LoginParams
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableLoginParams build() {
      // For example, initBits 0x2 means only password is missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLoginParams(username, password, second_domain);
    }

    /**
     * Names each missing attribute in bit order, for example "[username, password]".
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_USERNAME) != 0) attributes.add("username");
      if ((initBits & INIT_BIT_PASSWORD) != 0) attributes.add("password");
      return "Cannot build LoginParams, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Null-safe equality used for second_domain.
   */
  private static boolean equals(Object a1, Object b1) {
    return a1 == b1 || (a1 != null && a1.equals(b1));
  }

  /**
   * Gives 0 for a null optional field.
   */
  private static int hashCode(Object o) {
    return o != null ? o.hashCode() : 0;
  }
}
