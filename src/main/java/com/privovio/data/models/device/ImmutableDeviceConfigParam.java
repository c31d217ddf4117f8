/*
 * Holds a configuration entry as an immutable value with a required key and value and an optional
 * tag that may be null. The Builder tracks only key and value as required. The with-methods,
 * equals, hashCode and copyOf all handle the tag through null-tolerant helpers, while still
 * rejecting a null key or value.
 */
package com.privovio.data.models.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ImmutableDeviceConfigParam implements DeviceConfigParam {
  private final String key;
  private final String tag;
  private final String value;

  private ImmutableDeviceConfigParam(String key, String tag, String value) {
    this.key = key;
    this.tag = tag;
    this.value = value;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public String tag() {
    return tag;
  }

  @Override
  public String value() {
    return value;
  }

  public final ImmutableDeviceConfigParam withKey(String value) {
    if (this.key.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "key");
    return new ImmutableDeviceConfigParam(newValue, this.tag, this.value);
  }

  /**
   * Unlike the other with-methods, this one accepts null and stores it. Because the comparison is
   * null-tolerant, replacing a null tag with null returns this same instance.
   */
  public final ImmutableDeviceConfigParam withTag(String value) {
    if (equals(this.tag, value)) return this;
    return new ImmutableDeviceConfigParam(this.key, value, this.value);
  }

  public final ImmutableDeviceConfigParam withValue(String value) {
    if (this.value.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "value");
    return new ImmutableDeviceConfigParam(this.key, this.tag, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDeviceConfigParam
        && equalTo((ImmutableDeviceConfigParam) another);
  }

  private boolean equalTo(ImmutableDeviceConfigParam another) {
    return key.equals(another.key)
        && equals(tag, another.tag)
        && value.equals(another.value);
  }

  /**
   * A two-argument static overload, separate from equals(Object). Two nulls are equal; a null and
   * a non-null value are not.
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Uses the same 33-times hash chain as the other value types. A null tag contributes 0 through
   * the helper, so the hash stays consistent with equalTo.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + key.hashCode();
    h += (h << 5) + hashCode(tag);
    h += (h << 5) + value.hashCode();
    return h;
  }

  private static int hashCode(Object a) {
    return a == null ? 0 : a.hashCode();
  }

  /**
   * A null tag prints as "tag=null".
   */
  @Override
  public String toString() {
    return "DeviceConfigParam{"
        + "key=" + key
        + ", tag=" + tag
        + ", value=" + value
        + "}";
  }

  public static ImmutableDeviceConfigParam copyOf(DeviceConfigParam instance) {
    if (instance instanceof ImmutableDeviceConfigParam) {
      return (ImmutableDeviceConfigParam) instance;
    }
    return ImmutableDeviceConfigParam.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_KEY = 0x1L;
    private static final long INIT_BIT_VALUE = 0x2L;
    /**
     * Only key (0x1) and value (0x2) are tracked, so the mask starts at 3 and the tag never blocks
     * build().
     */
    private long initBits = 0x3L;

    private String key;
    private String tag;
    private String value;

    private Builder() {
    }

    /**
     * A null tag on the source is skipped rather than copied, so a tag set earlier on this builder
     * survives from(). Key and value go through their checked setters.
     */
    public final Builder from(DeviceConfigParam instance) {
      Objects.requireNonNull(instance, "instance");
      key(instance.key());
      String tagValue = instance.tag();
      if (tagValue != null) {
        tag(tagValue);
      }
      value(instance.value());
      return this;
    }

    public final Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Stores null as given and leaves initBits untouched.
     */
    public final Builder tag(String tag) {
      this.tag = tag;
      return this;
    }

    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    public ImmutableDeviceConfigParam build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDeviceConfigParam(key, tag, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build DeviceConfigParam, some of required attributes are not set " + attributes;
    }
  }
}
