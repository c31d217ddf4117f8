package com.privovio.data.models.ibeacon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Immutable implementation of {@link DABleResponse}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableDABleResponse.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableDABleResponse extends DABleResponse {
  private final int length;
  private final int cmd;
  private final int request_id;
  private final int response_code;
  private final byte[] content;

  private ImmutableDABleResponse(
      int length,
      int cmd,
      int request_id,
      int response_code,
      byte[] content) {
    this.length = length;
    this.cmd = cmd;
    this.request_id = request_id;
    this.response_code = response_code;
    this.content = content;
  }

  @Override
  int length() {
    return length;
  }

  @Override
  int cmd() {
    return cmd;
  }

  @Override
  int request_id() {
    return request_id;
  }

  @Override
  int response_code() {
    return response_code;
  }

  @Override
  byte[] content() {
    // This returns a copy so callers cannot change the stored array. The constructor keeps the
    // array reference it is given.
    return content.clone();
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DABleResponse#length() length} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for length
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDABleResponse withLength(int value) {
    // Content is not compared here. Only the int field decides whether this is returned unchanged.
    if (this.length == value) return this;
    return new ImmutableDABleResponse(value, this.cmd, this.request_id, this.response_code, this.content);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DABleResponse#cmd() cmd} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cmd
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDABleResponse withCmd(int value) {
    if (this.cmd == value) return this;
    return new ImmutableDABleResponse(this.length, value, this.request_id, this.response_code, this.content);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DABleResponse#request_id() request_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for request_id
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDABleResponse withRequest_id(int value) {
    if (this.request_id == value) return this;
    return new ImmutableDABleResponse(this.length, this.cmd, value, this.response_code, this.content);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DABleResponse#response_code() response_code} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for response_code
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDABleResponse withResponse_code(int value) {
    if (this.response_code == value) return this;
    return new ImmutableDABleResponse(this.length, this.cmd, this.request_id, value, this.content);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link DABleResponse#content() content} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDABleResponse withContent(byte... elements) {
    // The elements are cloned so the caller keeps no handle on the stored array. Passing null
    // throws NullPointerException.
    byte[] newValue = elements.clone();
    return new ImmutableDABleResponse(this.length, this.cmd, this.request_id, this.response_code, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDABleResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDABleResponse
        && equalTo((ImmutableDABleResponse) another);
  }

  // Content is compared by element, so separate arrays with the same bytes count as equal.
  private boolean equalTo(ImmutableDABleResponse another) {
    return length == another.length
        && cmd == another.cmd
        && request_id == another.request_id
        && response_code == another.response_code
        && Arrays.equals(content, another.content);
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Computes a hash code from attributes: {@code length}, {@code cmd}, {@code request_id}, {@code response_code}, {@code content}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This uses the same h*33 + field mix over all five fields. Content is hashed by value,
    // matching equalTo.
    int h = 5381;
    h += (h << 5) + length;
    h += (h << 5) + cmd;
    h += (h << 5) + request_id;
    h += (h << 5) + response_code;
    h += (h << 5) + Arrays.hashCode(content);
    return h;
  }

  /**
   * Prints the immutable value {@code DABleResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "DABleResponse{"
        + "length=" + length
        + ", cmd=" + cmd
        + ", request_id=" + request_id
        + ", response_code=" + response_code
        + ", content=" + Arrays.toString(content)
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link DABleResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DABleResponse instance
   */
  public static ImmutableDABleResponse copyOf(DABleResponse instance) {
    // Immutable instances are returned as is. Any other instance is rebuilt, with its content
    // cloned.
    if (instance instanceof ImmutableDABleResponse) {
      return (ImmutableDABleResponse) instance;
    }
    return ImmutableDABleResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDABleResponse ImmutableDABleResponse}.
   * <pre>
   * ImmutableDABleResponse.builder()
   *    .length(int) // required {@link DABleResponse#length() length}
   *    .cmd(int) // required {@link DABleResponse#cmd() cmd}
   *    .request_id(int) // required {@link DABleResponse#request_id() request_id}
   *    .response_code(int) // required {@link DABleResponse#response_code() response_code}
   *    .content(byte...) // required {@link DABleResponse#content() content}
   *    .build();
   * </pre>
   * @return A new ImmutableDABleResponse builder
   */
  public static ImmutableDABleResponse.Builder builder() {
    return new ImmutableDABleResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDABleResponse ImmutableDABleResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit, so five bits in total, and build needs all of them
     * cleared.
     */
    private static final long INIT_BIT_LENGTH = 0x1L;
    private static final long INIT_BIT_CMD = 0x2L;
    private static final long INIT_BIT_REQUEST_ID = 0x4L;
    private static final long INIT_BIT_RESPONSE_CODE = 0x8L;
    private static final long INIT_BIT_CONTENT = 0x10L;
    /**
     * The value 0x1f marks all five attributes as not yet set.
     */
    private long initBits = 0x1fL;

    private int length;
    private int cmd;
    private int request_id;
    private int response_code;
    private byte[] content;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DABleResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(DABleResponse instance) {
      requireNonNull(instance, "instance");
      length(instance.length());
      cmd(instance.cmd());
      request_id(instance.request_id());
      response_code(instance.response_code());
      content(instance.content());
      return this;
    }

    /**
     * Initializes the value for the {@link DABleResponse#length() length} attribute.
     * @param length The value for length 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder length(int length) {
      this.length = length;
      initBits &= ~INIT_BIT_LENGTH;
      return this;
    }

    /**
     * Initializes the value for the {@link DABleResponse#cmd() cmd} attribute.
     * @param cmd The value for cmd 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cmd(int cmd) {
      this.cmd = cmd;
      initBits &= ~INIT_BIT_CMD;
      return this;
    }

    /**
     * Initializes the value for the {@link DABleResponse#request_id() request_id} attribute.
     * @param request_id The value for request_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder request_id(int request_id) {
      this.request_id = request_id;
      initBits &= ~INIT_BIT_REQUEST_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link DABleResponse#response_code() response_code} attribute.
     * @param response_code The value for response_code 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder response_code(int response_code) {
      this.response_code = response_code;
      initBits &= ~INIT_BIT_RESPONSE_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link DABleResponse#content() content} attribute.
     * @param content The value for content 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder content(byte... content) {
      // The content is cloned on entry. A null argument throws NullPointerException.
      this.content = content.clone();
      initBits &= ~INIT_BIT_CONTENT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDABleResponse ImmutableDABleResponse}.
     * @return An immutable instance of DABleResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableDABleResponse build() {
      // Any leftover bit means a required attribute was never set, and build fails instead of
      // using a default.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDABleResponse(
          length,
          cmd,
          request_id,
          response_code,
          content);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Missing names are listed in declaration order, which keeps the message stable.
      if ((initBits & INIT_BIT_LENGTH) != 0) attributes.add("length");
      if ((initBits & INIT_BIT_CMD) != 0) attributes.add("cmd");
      if ((initBits & INIT_BIT_REQUEST_ID) != 0) attributes.add("request_id");
      if ((initBits & INIT_BIT_RESPONSE_CODE) != 0) attributes.add("response_code");
      if ((initBits & INIT_BIT_CONTENT) != 0) attributes.add("content");
      return "Cannot build DABleResponse, some of required attributes are not set " + attributes;
    }
  }
}
