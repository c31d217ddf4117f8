package com.privovio.data.models.user;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value holding a single worker id that is never null.
 */
public final class ImmutableWorkerParam implements WorkerParam {
  private final String worker_id;

  private ImmutableWorkerParam(String worker_id) {
    this.worker_id = worker_id;
  }

  /**
   * @return The value of the {@code worker_id} attribute
   */
  @Override
  public String worker_id() {
    return worker_id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WorkerParam#worker_id() worker_id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for worker_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWorkerParam withWorker_id(String value) {
    // Relies on worker_id never being null. A null argument is not equal, so it reaches
    // requireNonNull and throws NullPointerException.
    if (this.worker_id.equals(value)) return this;
    String newValue = requireNonNull(value, "worker_id");
    return new ImmutableWorkerParam(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWorkerParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWorkerParam
        && equalTo((ImmutableWorkerParam) another);
  }

  private boolean equalTo(ImmutableWorkerParam another) {
    // No null handling is needed because the builder and withWorker_id both reject null.
    return worker_id.equals(another.worker_id);
  }

  /**
   * Computes a hash code from attributes: {@code worker_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + worker_id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WorkerParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "WorkerParam{"
        + "worker_id=" + worker_id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link WorkerParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WorkerParam instance
   */
  public static ImmutableWorkerParam copyOf(WorkerParam instance) {
    if (instance instanceof ImmutableWorkerParam) {
      return (ImmutableWorkerParam) instance;
    }
    return ImmutableWorkerParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWorkerParam ImmutableWorkerParam}.
   * <pre>
   * ImmutableWorkerParam.builder()
   *    .worker_id(String) // required {@link WorkerParam#worker_id() worker_id}
   *    .build();
   * </pre>
   * @return A new ImmutableWorkerParam builder
   */
  public static ImmutableWorkerParam.Builder builder() {
    return new ImmutableWorkerParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWorkerParam ImmutableWorkerParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute; build fails while any bit is still set in initBits.
     */
    private static final long INIT_BIT_WORKER_ID = 0x1L;
    private long initBits = 0x1L;

    private String worker_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code WorkerParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(WorkerParam instance) {
      requireNonNull(instance, "instance");
      // A null worker id from the source makes this throw NullPointerException, since the
      // attribute is required.
      worker_id(instance.worker_id());
      return this;
    }

    /**
     * Initializes the value for the {@link WorkerParam#worker_id() worker_id} attribute.
     * @param worker_id The value for worker_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder worker_id(String worker_id) {
      this.worker_id = requireNonNull(worker_id, "worker_id");
      // Clears the required bit, so build can succeed once worker_id has been set.
      initBits &= ~INIT_BIT_WORKER_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWorkerParam ImmutableWorkerParam}.
     * @return An immutable instance of WorkerParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableWorkerParam build() {
      // Fails with a message naming the unset attributes, for example "[worker_id]" when worker_id
      // was never given.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableWorkerParam(worker_id);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_WORKER_ID) != 0) attributes.add("worker_id");
      return "Cannot build WorkerParam, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T instance, String name) {
    if (instance == null) {
      throw new NullPointerException(name);
    }
    return instance;
  }
}
