package com.privovio.data.models.ibeacon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Immutable implementation of {@link DABleRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableDABleRequest.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableDABleRequest extends DABleRequest {
  private final int length;
  private final int cmd;
  private final int request_id;
  private final byte[] content;

  private ImmutableDABleRequest(int length, int cmd, int request_id, byte[] content) {
    this.length = length;
    this.cmd = cmd;
    this.request_id = request_id;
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
  byte[] content() {
    // This returns a copy so callers cannot change the stored array. The constructor stores
    // whatever array it is given, so every path must pass in an array nobody else holds.
    return content.clone();
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DABleRequest#length() length} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for length
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDABleRequest withLength(int value) {
    // Content is not compared here. Only the int field decides whether this is returned unchanged.
    if (this.length == value) return this;
    return new ImmutableDABleRequest(value, this.cmd, this.request_id, this.content);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DABleRequest#cmd() cmd} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cmd
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDABleRequest withCmd(int value) {
    if (this.cmd == value) return this;
    return new ImmutableDABleRequest(this.length, value, this.request_id, this.content);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DABleRequest#request_id() request_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for request_id
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableDABleRequest withRequest_id(int value) {
    if (this.request_id == value) return this;
    return new ImmutableDABleRequest(this.length, this.cmd, value, this.content);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link DABleRequest#content() content} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDABleRequest withContent(byte... elements) {
    // The elements are cloned so the caller keeps no handle on the stored array. Passing null
    // throws NullPointerException.
    byte[] newValue = elements.clone();
    return new ImmutableDABleRequest(this.length, this.cmd, this.request_id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDABleRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDABleRequest
        && equalTo((ImmutableDABleRequest) another);
  }

  // Content is compared by element, not by reference, so separate arrays with the same bytes count
  // as equal.
  private boolean equalTo(ImmutableDABleRequest another) {
    return length == another.length
        && cmd == another.cmd
        && request_id == another.request_id
        && Arrays.equals(content, another.content);
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Computes a hash code from attributes: {@code length}, {@code cmd}, {@code request_id}, {@code content}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This uses the djb2-style mix h = h*33 + field. Content is hashed by value, matching equalTo,
    // and int overflow wraps silently.
    int h = 5381;
    h += (h << 5) + length;
    h += (h << 5) + cmd;
    h += (h << 5) + request_id;
    h += (h << 5) + Arrays.hashCode(content);
    return h;
  }

  /**
   * Prints the immutable value {@code DABleRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "DABleRequest{"
        + "length=" + length
        + ", cmd=" + cmd
        + ", request_id=" + request_id
        + ", content=" + Arrays.toString(content)
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link DABleRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DABleRequest instance
   */
  public static ImmutableDABleRequest copyOf(DABleRequest instance) {
    // Immutable instances are shared, not copied. Any other instance goes through the builder,
    // which clones its content.
    if (instance instanceof ImmutableDABleRequest) {
      return (ImmutableDABleRequest) instance;
    }
    return ImmutableDABleRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDABleRequest ImmutableDABleRequest}.
   * <pre>
   * ImmutableDABleRequest.builder()
   *    .length(int) // required {@link DABleRequest#length() length}
   *    .cmd(int) // required {@link DABleRequest#cmd() cmd}
   *    .request_id(int) // required {@link DABleRequest#request_id() request_id}
   *    .content(byte...) // required {@link DABleRequest#content() content}
   *    .build();
   * </pre>
   * @return A new ImmutableDABleRequest builder
   */
  public static ImmutableDABleRequest.Builder builder() {
    return new ImmutableDABleRequest.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDABleRequest ImmutableDABleRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. A setter clears its bit, and build succeeds only when
     * all bits are clear.
     */
    private static final long INIT_BIT_LENGTH = 0x1L;
    private static final long INIT_BIT_CMD = 0x2L;
    private static final long INIT_BIT_REQUEST_ID = 0x4L;
    private static final long INIT_BIT_CONTENT = 0x8L;
    /**
     * The value 0xf has all four required bits set, so nothing counts as initialized until its
     * setter runs.
     */
    private long initBits = 0xfL;

    private int length;
    private int cmd;
    private int request_id;
    private byte[] content;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DABleRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(DABleRequest instance) {
      requireNonNull(instance, "instance");
      length(instance.length());
      cmd(instance.cmd());
      request_id(instance.request_id());
      content(instance.content());
      return this;
    }

    /**
     * Initializes the value for the {@link DABleRequest#length() length} attribute.
     * @param length The value for length 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder length(int length) {
      this.length = length;
      initBits &= ~INIT_BIT_LENGTH;
      return this;
    }

    /**
     * Initializes the value for the {@link DABleRequest#cmd() cmd} attribute.
     * @param cmd The value for cmd 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cmd(int cmd) {
      this.cmd = cmd;
      initBits &= ~INIT_BIT_CMD;
      return this;
    }

    /**
     * Initializes the value for the {@link DABleRequest#request_id() request_id} attribute.
     * @param request_id The value for request_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder request_id(int request_id) {
      this.request_id = request_id;
      initBits &= ~INIT_BIT_REQUEST_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link DABleRequest#content() content} attribute.
     * @param content The value for content 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder content(byte... content) {
      // The content is cloned on entry, so later changes to the caller's array do not reach built
      // instances. A null argument throws NullPointerException.
      this.content = content.clone();
      initBits &= ~INIT_BIT_CONTENT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDABleRequest ImmutableDABleRequest}.
     * @return An immutable instance of DABleRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableDABleRequest build() {
      // Any leftover bit means a required attribute was never set. No defaults are filled in.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDABleRequest(length, cmd, request_id, content);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Missing names are listed in a fixed order, which keeps the message stable for the same
      // gaps.
      if ((initBits & INIT_BIT_LENGTH) != 0) attributes.add("length");
      if ((initBits & INIT_BIT_CMD) != 0) attributes.add("cmd");
      if ((initBits & INIT_BIT_REQUEST_ID) != 0) attributes.add("request_id");
      if ((initBits & INIT_BIT_CONTENT) != 0) attributes.add("content");
      return "Cannot build DABleRequest, some of required attributes are not set " + attributes;
    }
  }
}
