/*
 * Holds a permission group's id and name as an immutable pair of non-null strings, built through
 * the nested Builder or derived with withId and withName. Equality, hashing and copyOf follow the
 * same rules as the other value types in this package. Equality needs an exact class match, the
 * hash is a 33-times chain starting at 5381, and copyOf reuses an instance that is already
 * immutable.
 */
package com.privovio.data.models.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ImmutablePermissionGroup implements PermissionGroup {
  private final String id;
  private final String name;

  private ImmutablePermissionGroup(String id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * Returns this when the value is unchanged. A null value fails the equals test and then throws
   * NullPointerException with the name "id". withName does the same for name.
   */
  public final ImmutablePermissionGroup withId(String value) {
    if (this.id.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "id");
    return new ImmutablePermissionGroup(newValue, this.name);
  }

  public final ImmutablePermissionGroup withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "name");
    return new ImmutablePermissionGroup(this.id, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePermissionGroup
        && equalTo((ImmutablePermissionGroup) another);
  }

  private boolean equalTo(ImmutablePermissionGroup another) {
    return id.equals(another.id)
        && name.equals(another.name);
  }

  @Override
  public int hashCode() {
    // For an id hash a and a name hash b, the result is (5381 * 33 + a) * 33 + b, with int
    // overflow wrapping.
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PermissionGroup{"
        + "id=" + id
        + ", name=" + name
        + "}";
  }

  public static ImmutablePermissionGroup copyOf(PermissionGroup instance) {
    if (instance instanceof ImmutablePermissionGroup) {
      return (ImmutablePermissionGroup) instance;
    }
    return ImmutablePermissionGroup.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    /**
     * Bits 0x1 (id) and 0x2 (name) both start set, and build() needs both cleared.
     */
    private long initBits = 0x3L;

    private String id;
    private String name;

    private Builder() {
    }

    /**
     * A null accessor result throws in the matching setter.
     */
    public final Builder from(PermissionGroup instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      name(instance.name());
      return this;
    }

    public final Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * If only id was set, initBits is 0x2 and the message ends with [name].
     */
    public ImmutablePermissionGroup build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePermissionGroup(id, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build PermissionGroup, some of required attributes are not set " + attributes;
    }
  }
}
