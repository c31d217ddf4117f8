/*
 * Holds the four required, non-null strings of an install request as an immutable value. The
 * nested Builder records in a bit mask which of the four have been set and refuses to build until
 * all are. Each with-method returns a copy with one field replaced. copyOf reuses an existing
 * ImmutableDeviceInstallParam, or rebuilds any other DeviceInstallParam through Builder.from,
 * which applies the same null checks. equals, hashCode and toString each use all four fields.
 */
package com.privovio.data.models.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ImmutableDeviceInstallParam implements DeviceInstallParam {
  private final String device_id;
  private final String device_type;
  private final String version;
  private final String version_type;

  /**
   * Stores the values without checking them; every caller has already passed them through
   * requireNonNull.
   */
  private ImmutableDeviceInstallParam(
      String device_id, String device_type, String version, String version_type) {
    this.device_id = device_id;
    this.device_type = device_type;
    this.version = version;
    this.version_type = version_type;
  }

  @Override
  public String device_id() {
    return device_id;
  }

  @Override
  public String device_type() {
    return device_type;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String version_type() {
    return version_type;
  }

  /**
   * Returns this when the value is unchanged. A null value fails the equals test, and then
   * requireNonNull throws NullPointerException with the name "device_id". The three other
   * with-methods repeat this for their own field.
   */
  public final ImmutableDeviceInstallParam withDevice_id(String value) {
    if (this.device_id.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "device_id");
    return new ImmutableDeviceInstallParam(
        newValue, this.device_type, this.version, this.version_type);
  }

  public final ImmutableDeviceInstallParam withDevice_type(String value) {
    if (this.device_type.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "device_type");
    return new ImmutableDeviceInstallParam(
        this.device_id, newValue, this.version, this.version_type);
  }

  public final ImmutableDeviceInstallParam withVersion(String value) {
    if (this.version.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "version");
    return new ImmutableDeviceInstallParam(
        this.device_id, this.device_type, newValue, this.version_type);
  }

  public final ImmutableDeviceInstallParam withVersion_type(String value) {
    if (this.version_type.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "version_type");
    return new ImmutableDeviceInstallParam(
        this.device_id, this.device_type, this.version, newValue);
  }

  /**
   * Equality holds only against another ImmutableDeviceInstallParam, never against a different
   * DeviceInstallParam implementation with the same values.
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDeviceInstallParam
        && equalTo((ImmutableDeviceInstallParam) another);
  }

  private boolean equalTo(ImmutableDeviceInstallParam another) {
    return device_id.equals(another.device_id)
        && device_type.equals(another.device_type)
        && version.equals(another.version)
        && version_type.equals(another.version_type);
  }

  /**
   * Computes h = 33 * h + fieldHash for each field in order, starting at 5381 and wrapping on int
   * overflow. For example, if the first two field hashes are 0, h is 5381 * 33 * 33 = 5859909
   * after two steps.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + device_id.hashCode();
    h += (h << 5) + device_type.hashCode();
    h += (h << 5) + version.hashCode();
    h += (h << 5) + version_type.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "DeviceInstallParam{"
        + "device_id=" + device_id
        + ", device_type=" + device_type
        + ", version=" + version
        + ", version_type=" + version_type
        + "}";
  }

  /**
   * A null instance fails in Builder.from with NullPointerException named "instance". An accessor
   * that returns null fails in the matching setter.
   */
  public static ImmutableDeviceInstallParam copyOf(DeviceInstallParam instance) {
    if (instance instanceof ImmutableDeviceInstallParam) {
      return (ImmutableDeviceInstallParam) instance;
    }
    return ImmutableDeviceInstallParam.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_DEVICE_ID = 0x1L;
    private static final long INIT_BIT_DEVICE_TYPE = 0x2L;
    private static final long INIT_BIT_VERSION = 0x4L;
    private static final long INIT_BIT_VERSION_TYPE = 0x8L;
    /**
     * 0xf sets one bit for each of the four fields, matching the four INIT_BIT constants 0x1
     * through 0x8.
     */
    private long initBits = 0xfL;

    private String device_id;
    private String device_type;
    private String version;
    private String version_type;

    private Builder() {
    }

    /**
     * Routes each value through its setter, so the null checks and bit clearing match direct
     * setter calls.
     */
    public final Builder from(DeviceInstallParam instance) {
      Objects.requireNonNull(instance, "instance");
      device_id(instance.device_id());
      device_type(instance.device_type());
      version(instance.version());
      version_type(instance.version_type());
      return this;
    }

    /**
     * Repeated calls overwrite the stored value, and the bit stays cleared.
     */
    public final Builder device_id(String device_id) {
      this.device_id = Objects.requireNonNull(device_id, "device_id");
      initBits &= ~INIT_BIT_DEVICE_ID;
      return this;
    }

    public final Builder device_type(String device_type) {
      this.device_type = Objects.requireNonNull(device_type, "device_type");
      initBits &= ~INIT_BIT_DEVICE_TYPE;
      return this;
    }

    public final Builder version(String version) {
      this.version = Objects.requireNonNull(version, "version");
      initBits &= ~INIT_BIT_VERSION;
      return this;
    }

    public final Builder version_type(String version_type) {
      this.version_type = Objects.requireNonNull(version_type, "version_type");
      initBits &= ~INIT_BIT_VERSION_TYPE;
      return this;
    }

    /**
     * Example: with only device_id and version set, initBits is 0xf & ~0x1 & ~0x4 = 0xa. This
     * throws IllegalStateException naming device_type and version_type.
     */
    public ImmutableDeviceInstallParam build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDeviceInstallParam(device_id, device_type, version, version_type);
    }

    /**
     * Lists the unset fields in declaration order; the List's string form renders them as, for
     * example, [device_type, version_type].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DEVICE_ID) != 0) attributes.add("device_id");
      if ((initBits & INIT_BIT_DEVICE_TYPE) != 0) attributes.add("device_type");
      if ((initBits & INIT_BIT_VERSION) != 0) attributes.add("version");
      if ((initBits & INIT_BIT_VERSION_TYPE) != 0) attributes.add("version_type");
      return "Cannot build DeviceInstallParam, some of required attributes are not set " + attributes;
    }
  }
}
