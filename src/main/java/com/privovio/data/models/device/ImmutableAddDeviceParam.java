/*
 * Holds the nine string fields of a device-add request as an immutable value in which every field
 * is non-null. Instances come only from the nested Builder, which refuses to build until all nine
 * fields are set, or from the with-methods, which copy the current values and replace one of them.
 * copyOf turns any other AddDeviceParam into this type by passing it through Builder.from. equals,
 * hashCode and toString each read all nine fields. Nothing changes after construction, so an
 * instance's hash stays the same while it is used as a map key.
 */
package com.privovio.data.models.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ImmutableAddDeviceParam implements AddDeviceParam {
  private final String company_id;
  private final String device_desc;
  private final String device_type;
  private final String location_id;
  private final String mac;
  private final String name;
  private final String place;
  private final String resource_type;
  private final String unique_id;

  /**
   * The constructor does no null checks of its own. Both of its callers, the builder and the
   * with-methods, have already rejected nulls, so every field it stores is non-null.
   */
  private ImmutableAddDeviceParam(
      String company_id,
      String device_desc,
      String device_type,
      String location_id,
      String mac,
      String name,
      String place,
      String resource_type,
      String unique_id) {
    this.company_id = company_id;
    this.device_desc = device_desc;
    this.device_type = device_type;
    this.location_id = location_id;
    this.mac = mac;
    this.name = name;
    this.place = place;
    this.resource_type = resource_type;
    this.unique_id = unique_id;
  }

  @Override
  public String company_id() {
    return company_id;
  }

  @Override
  public String device_desc() {
    return device_desc;
  }

  @Override
  public String device_type() {
    return device_type;
  }

  @Override
  public String location_id() {
    return location_id;
  }

  @Override
  public String mac() {
    return mac;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String place() {
    return place;
  }

  @Override
  public String resource_type() {
    return resource_type;
  }

  @Override
  public String unique_id() {
    return unique_id;
  }

  /**
   * Returns this same instance when the value equals the current one, so a call that changes
   * nothing allocates nothing. A null value fails that equals test and then throws
   * NullPointerException with the name "company_id". The other eight with-methods follow the same
   * pattern for their own field.
   */
  public final ImmutableAddDeviceParam withCompany_id(String value) {
    if (this.company_id.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "company_id");
    return new ImmutableAddDeviceParam(
        newValue,
        this.device_desc,
        this.device_type,
        this.location_id,
        this.mac,
        this.name,
        this.place,
        this.resource_type,
        this.unique_id);
  }

  public final ImmutableAddDeviceParam withDevice_desc(String value) {
    if (this.device_desc.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "device_desc");
    return new ImmutableAddDeviceParam(
        this.company_id,
        newValue,
        this.device_type,
        this.location_id,
        this.mac,
        this.name,
        this.place,
        this.resource_type,
        this.unique_id);
  }

  public final ImmutableAddDeviceParam withDevice_type(String value) {
    if (this.device_type.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "device_type");
    return new ImmutableAddDeviceParam(
        this.company_id,
        this.device_desc,
        newValue,
        this.location_id,
        this.mac,
        this.name,
        this.place,
        this.resource_type,
        this.unique_id);
  }

  public final ImmutableAddDeviceParam withLocation_id(String value) {
    if (this.location_id.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "location_id");
    return new ImmutableAddDeviceParam(
        this.company_id,
        this.device_desc,
        this.device_type,
        newValue,
        this.mac,
        this.name,
        this.place,
        this.resource_type,
        this.unique_id);
  }

  public final ImmutableAddDeviceParam withMac(String value) {
    if (this.mac.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "mac");
    return new ImmutableAddDeviceParam(
        this.company_id,
        this.device_desc,
        this.device_type,
        this.location_id,
        newValue,
        this.name,
        this.place,
        this.resource_type,
        this.unique_id);
  }

  public final ImmutableAddDeviceParam withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "name");
    return new ImmutableAddDeviceParam(
        this.company_id,
        this.device_desc,
        this.device_type,
        this.location_id,
        this.mac,
        newValue,
        this.place,
        this.resource_type,
        this.unique_id);
  }

  public final ImmutableAddDeviceParam withPlace(String value) {
    if (this.place.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "place");
    return new ImmutableAddDeviceParam(
        this.company_id,
        this.device_desc,
        this.device_type,
        this.location_id,
        this.mac,
        this.name,
        newValue,
        this.resource_type,
        this.unique_id);
  }

  public final ImmutableAddDeviceParam withResource_type(String value) {
    if (this.resource_type.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "resource_type");
    return new ImmutableAddDeviceParam(
        this.company_id,
        this.device_desc,
        this.device_type,
        this.location_id,
        this.mac,
        this.name,
        this.place,
        newValue,
        this.unique_id);
  }

  public final ImmutableAddDeviceParam withUnique_id(String value) {
    if (this.unique_id.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "unique_id");
    return new ImmutableAddDeviceParam(
        this.company_id,
        this.device_desc,
        this.device_type,
        this.location_id,
        this.mac,
        this.name,
        this.place,
        this.resource_type,
        newValue);
  }

  /**
   * Only another ImmutableAddDeviceParam can be equal. A different AddDeviceParam implementation
   * holding identical values compares unequal unless it is first passed through copyOf.
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddDeviceParam
        && equalTo((ImmutableAddDeviceParam) another);
  }

  /**
   * Compares field by field with String.equals and stops at the first mismatch. No null handling
   * is needed because every field is non-null.
   */
  private boolean equalTo(ImmutableAddDeviceParam another) {
    return company_id.equals(another.company_id)
        && device_desc.equals(another.device_desc)
        && device_type.equals(another.device_type)
        && location_id.equals(another.location_id)
        && mac.equals(another.mac)
        && name.equals(another.name)
        && place.equals(another.place)
        && resource_type.equals(another.resource_type)
        && unique_id.equals(another.unique_id);
  }

  /**
   * Each step computes h = 33 * h + fieldHash, because h + (h << 5) equals h + 32h, and int
   * overflow simply wraps. If the first field hash is 0, h goes from 5381 to 177573 before the
   * next field is added. Equal instances therefore get equal hashes, which matches equalTo.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + company_id.hashCode();
    h += (h << 5) + device_desc.hashCode();
    h += (h << 5) + device_type.hashCode();
    h += (h << 5) + location_id.hashCode();
    h += (h << 5) + mac.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + place.hashCode();
    h += (h << 5) + resource_type.hashCode();
    h += (h << 5) + unique_id.hashCode();
    return h;
  }

  /**
   * Labels the output with the interface name AddDeviceParam and prints every field raw and
   * unquoted, in declaration order.
   */
  @Override
  public String toString() {
    return "AddDeviceParam{"
        + "company_id=" + company_id
        + ", device_desc=" + device_desc
        + ", device_type=" + device_type
        + ", location_id=" + location_id
        + ", mac=" + mac
        + ", name=" + name
        + ", place=" + place
        + ", resource_type=" + resource_type
        + ", unique_id=" + unique_id
        + "}";
  }

  /**
   * An input that is already immutable is returned as is, without copying. Any other
   * implementation is read through Builder.from, so a null instance throws NullPointerException
   * with the name "instance", and a null accessor result throws in the matching setter.
   */
  public static ImmutableAddDeviceParam copyOf(AddDeviceParam instance) {
    if (instance instanceof ImmutableAddDeviceParam) {
      return (ImmutableAddDeviceParam) instance;
    }
    return ImmutableAddDeviceParam.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the fields one at a time and builds once all nine are set. The builder stays mutable,
   * and build() can be called again after further setter calls; each call makes a fresh instance
   * from the current values.
   */
  public static final class Builder {
    /**
     * Each constant is a distinct power of two, so each field's bit can be cleared and tested
     * independently of the others.
     */
    private static final long INIT_BIT_COMPANY_ID = 0x1L;
    private static final long INIT_BIT_DEVICE_DESC = 0x2L;
    private static final long INIT_BIT_DEVICE_TYPE = 0x4L;
    private static final long INIT_BIT_LOCATION_ID = 0x8L;
    private static final long INIT_BIT_MAC = 0x10L;
    private static final long INIT_BIT_NAME = 0x20L;
    private static final long INIT_BIT_PLACE = 0x40L;
    private static final long INIT_BIT_RESOURCE_TYPE = 0x80L;
    private static final long INIT_BIT_UNIQUE_ID = 0x100L;
    /**
     * Starts with all nine low bits set (0x1ff = 511), one per required field. Each setter clears
     * its own bit, so build() proceeds only when the mask reaches zero.
     */
    private long initBits = 0x1ffL;

    private String company_id;
    private String device_desc;
    private String device_type;
    private String location_id;
    private String mac;
    private String name;
    private String place;
    private String resource_type;
    private String unique_id;

    private Builder() {
    }

    /**
     * Copies through the public setters rather than assigning fields directly, so every value gets
     * the same null check and clears its required bit. A later setter call overrides a copied
     * value.
     */
    public final Builder from(AddDeviceParam instance) {
      Objects.requireNonNull(instance, "instance");
      company_id(instance.company_id());
      device_desc(instance.device_desc());
      device_type(instance.device_type());
      location_id(instance.location_id());
      mac(instance.mac());
      name(instance.name());
      place(instance.place());
      resource_type(instance.resource_type());
      unique_id(instance.unique_id());
      return this;
    }

    /**
     * Setting a field twice keeps the last value, and clearing an already-cleared bit changes
     * nothing. The other setters work the same way with their own bit.
     */
    public final Builder company_id(String company_id) {
      this.company_id = Objects.requireNonNull(company_id, "company_id");
      initBits &= ~INIT_BIT_COMPANY_ID;
      return this;
    }

    public final Builder device_desc(String device_desc) {
      this.device_desc = Objects.requireNonNull(device_desc, "device_desc");
      initBits &= ~INIT_BIT_DEVICE_DESC;
      return this;
    }

    public final Builder device_type(String device_type) {
      this.device_type = Objects.requireNonNull(device_type, "device_type");
      initBits &= ~INIT_BIT_DEVICE_TYPE;
      return this;
    }

    public final Builder location_id(String location_id) {
      this.location_id = Objects.requireNonNull(location_id, "location_id");
      initBits &= ~INIT_BIT_LOCATION_ID;
      return this;
    }

    public final Builder mac(String mac) {
      this.mac = Objects.requireNonNull(mac, "mac");
      initBits &= ~INIT_BIT_MAC;
      return this;
    }

    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    public final Builder place(String place) {
      this.place = Objects.requireNonNull(place, "place");
      initBits &= ~INIT_BIT_PLACE;
      return this;
    }

    public final Builder resource_type(String resource_type) {
      this.resource_type = Objects.requireNonNull(resource_type, "resource_type");
      initBits &= ~INIT_BIT_RESOURCE_TYPE;
      return this;
    }

    public final Builder unique_id(String unique_id) {
      this.unique_id = Objects.requireNonNull(unique_id, "unique_id");
      initBits &= ~INIT_BIT_UNIQUE_ID;
      return this;
    }

    /**
     * Example: if only company_id and mac were set, initBits is 0x1ff & ~0x1 & ~0x10 = 0x1ee. This
     * throws IllegalStateException listing the seven other fields.
     */
    public ImmutableAddDeviceParam build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAddDeviceParam(
          company_id,
          device_desc,
          device_type,
          location_id,
          mac,
          name,
          place,
          resource_type,
          unique_id);
    }

    /**
     * Tests each bit in field order and collects the names still unset. The List's string form
     * renders them in brackets, for example [device_desc, name].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COMPANY_ID) != 0) attributes.add("company_id");
      if ((initBits & INIT_BIT_DEVICE_DESC) != 0) attributes.add("device_desc");
      if ((initBits & INIT_BIT_DEVICE_TYPE) != 0) attributes.add("device_type");
      if ((initBits & INIT_BIT_LOCATION_ID) != 0) attributes.add("location_id");
      if ((initBits & INIT_BIT_MAC) != 0) attributes.add("mac");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_PLACE) != 0) attributes.add("place");
      if ((initBits & INIT_BIT_RESOURCE_TYPE) != 0) attributes.add("resource_type");
      if ((initBits & INIT_BIT_UNIQUE_ID) != 0) attributes.add("unique_id");
      return "Cannot build AddDeviceParam, some of required attributes are not set " + attributes;
    }
  }
}
