/*
 * Immutable value holding one setup form, read through DASetupPresenter.SetupFormData. Values are
 * collected with the Builder: each required setter rejects null and clears one bit of initBits,
 * and build() refuses to construct until all eleven required bits are clear. The private
 * constructor is reached only from build(), so required fields are never null afterwards. The
 * optional Booleans (NFC, face, wave, and openByBt) may stay null, so equals and hashCode pass
 * them through null-safe helpers while required fields call equals and hashCode directly. Several
 * accessors expose fields under other names, for example messageId returns notificationId.
 */
package com.ui.access.ui.device.setup;

import java.util.ArrayList;
import java.util.List;

public final class DASetupParams implements DASetupPresenter.SetupFormData {
    private final String controllerId;
    private final String notificationId;
    private final String locationId;
    private final String locationName;
    private final boolean in;
    /**
     * Nullable: the NFC, face and wave options have setters with no null check and no initBits
     * flag, so null means not set.
     */
    private final Boolean openByNfc;
    private final Boolean openByFace;
    private final Boolean openByBt;
    private final Boolean openByBtButton;
    private final Boolean openByBtShake;
    private final Boolean openByBtTap;
    private final Boolean openByPass;
    private final Boolean openByWave;
    private final String uahId;
    private final String name;

    /**
     * Only build() calls this, after initBits reached 0, so every required argument is non-null
     * here.
     */
    private DASetupParams(String controllerId, String notificationId, String locationId, String locationName,
            boolean in, Boolean openByNfc, Boolean openByFace, Boolean openByBt, Boolean openByBtButton,
            Boolean openByBtShake, Boolean openByBtTap, Boolean openByPass, Boolean openByWave, String uahId,
            String name) {
        this.controllerId = controllerId;
        this.notificationId = notificationId;
        this.locationId = locationId;
        this.locationName = locationName;
        this.in = in;
        this.openByNfc = openByNfc;
        this.openByFace = openByFace;
        this.openByBt = openByBt;
        this.openByBtButton = openByBtButton;
        this.openByBtShake = openByBtShake;
        this.openByBtTap = openByBtTap;
        this.openByPass = openByPass;
        this.openByWave = openByWave;
        this.uahId = uahId;
        this.name = name;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String controllerId() {
        return controllerId;
    }

    /**
     * SetupFormData reads notificationId under the name messageId.
     */
    @Override
    public String messageId() {
        return notificationId;
    }

    /**
     * doorId and doorName expose locationId and locationName.
     */
    @Override
    public String doorId() {
        return locationId;
    }

    @Override
    public String doorName() {
        return locationName;
    }

    @Override
    public boolean isDoorEntry() {
        return in;
    }

    /**
     * Never null: the Builder requires the BT button, shake, tap and password options.
     */
    @Override
    public Boolean isBtButtonEnabled() {
        return openByBtButton;
    }

    @Override
    public Boolean isBtTapEnabled() {
        return openByBtTap;
    }

    @Override
    public Boolean isBtShakeEnabled() {
        return openByBtShake;
    }

    @Override
    public Boolean isPasswordEnabled() {
        return openByPass;
    }

    /**
     * udoorioId exposes the uahId field.
     */
    @Override
    public String udoorioId() {
        return uahId;
    }

    /**
     * Returns null when setOpenByNfc was skipped or given null.
     */
    @Override
    public Boolean isNfcEnabled() {
        return openByNfc;
    }

    @Override
    public Boolean isFaceEnabled() {
        return openByFace;
    }

    @Override
    public Boolean isWaveEnabled() {
        return openByWave;
    }

    /**
     * Equal only to another DASetupParams matching in all fifteen fields, including name and
     * openByBt, which SetupFormData does not expose.
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof DASetupParams && equalTo((DASetupParams) another);
    }

    /**
     * Required fields call equals directly because build() forbids null there; the four nullable
     * Booleans go through objectsEqual, so two nulls count as equal.
     */
    private boolean equalTo(DASetupParams another) {
        return controllerId.equals(another.controllerId) && notificationId.equals(another.notificationId)
                && locationId.equals(another.locationId) && locationName.equals(another.locationName)
                && in == another.in && objectsEqual(openByNfc, another.openByNfc)
                && objectsEqual(openByFace, another.openByFace) && objectsEqual(openByBt, another.openByBt)
                && openByBtButton.equals(another.openByBtButton) && openByBtShake.equals(another.openByBtShake)
                && openByBtTap.equals(another.openByBtTap) && openByPass.equals(another.openByPass)
                && objectsEqual(openByWave, another.openByWave) && uahId.equals(another.uahId)
                && name.equals(another.name);
    }

    /**
     * Each step computes h = 33*h + fieldHash, since h + (h << 5) equals 33h; int overflow simply
     * wraps. First step: 5381*33 = 177573, plus controllerId's hash. It uses the same fields as
     * equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + controllerId.hashCode();
        h += (h << 5) + notificationId.hashCode();
        h += (h << 5) + locationId.hashCode();
        h += (h << 5) + locationName.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h += (h << 5) + (in ? 1231 : 1237);
        h += (h << 5) + hashOf(openByNfc);
        h += (h << 5) + hashOf(openByFace);
        h += (h << 5) + hashOf(openByBt);
        h += (h << 5) + openByBtButton.hashCode();
        h += (h << 5) + openByBtShake.hashCode();
        h += (h << 5) + openByBtTap.hashCode();
        h += (h << 5) + openByPass.hashCode();
        h += (h << 5) + hashOf(openByWave);
        h += (h << 5) + uahId.hashCode();
        h += (h << 5) + name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints fields under their internal names, not the SetupFormData accessor names.
        return "DASetupParams{controllerId=" + controllerId + ", notificationId=" + notificationId + ", locationId="
                + locationId + ", locationName=" + locationName + ", in=" + in + ", openByNfc=" + openByNfc
                + ", openByFace=" + openByFace + ", openByBt=" + openByBt + ", openByBtButton=" + openByBtButton
                + ", openByBtShake=" + openByBtShake + ", openByBtTap=" + openByBtTap + ", openByPass=" + openByPass
                + ", openByWave=" + openByWave + ", uahId=" + uahId + ", name=" + name + "}";
    }

    /**
     * True when both are the same reference or both null; otherwise delegates to first.equals.
     */
    private static boolean objectsEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /**
     * Null hashes to 0 so optional fields can feed hashCode.
     */
    private static int hashOf(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    /**
     * The NullPointerException message is just the attribute name, identifying which setter got
     * null.
     */
    private static <T> T requireNonNull(T value, String attribute) {
        if (value == null) {
            throw new NullPointerException(attribute);
        }
        return value;
    }

    /**
     * Mutable collector whose setters return this for chaining; calling a setter twice keeps the
     * last value. build() does not reset anything, so one builder can produce several equal
     * objects.
     */
    public static final class Builder {
        private String controllerId;
        private String notificationId;
        private String locationId;
        private String locationName;
        private boolean in;
        private Boolean openByNfc;
        private Boolean openByFace;
        private Boolean openByBt;
        private Boolean openByBtButton;
        private Boolean openByBtShake;
        private Boolean openByBtTap;
        private Boolean openByPass;
        private Boolean openByWave;
        private String uahId;
        private String name;
        // One bit per required attribute that has not been set yet.
        private long initBits = 2047L;

        private Builder() {}

        public final Builder setControllerId(String controllerId) {
            this.controllerId = requireNonNull(controllerId, "controllerId");
            // ~1L clears only bit 0, leaving every other pending bit untouched.
            initBits &= ~1L;
            return this;
        }

        public final Builder setNotificationId(String notificationId) {
            this.notificationId = requireNonNull(notificationId, "notificationId");
            initBits &= ~2L;
            return this;
        }

        public final Builder setLocationId(String locationId) {
            this.locationId = requireNonNull(locationId, "locationId");
            initBits &= ~4L;
            return this;
        }

        public final Builder setLocationName(String locationName) {
            this.locationName = requireNonNull(locationName, "locationName");
            initBits &= ~8L;
            return this;
        }

        /**
         * Although a primitive cannot be null, in is still required: build fails unless setIn was
         * called, even with false.
         */
        public final Builder setIn(boolean in) {
            this.in = in;
            initBits &= ~0x10L;
            return this;
        }

        /**
         * Optional: no null check and no initBits bit, so skipping this setter leaves openByNfc
         * null.
         */
        public final Builder setOpenByNfc(Boolean openByNfc) {
            this.openByNfc = openByNfc;
            return this;
        }

        public final Builder setOpenByFace(Boolean openByFace) {
            this.openByFace = openByFace;
            return this;
        }

        public final Builder setOpenByBtButton(Boolean openByBtButton) {
            // Required despite the wrapper type; a null throws before the bit is cleared.
            this.openByBtButton = requireNonNull(openByBtButton, "openByBtButton");
            initBits &= ~0x20L;
            return this;
        }

        public final Builder setOpenByBtShake(Boolean openByBtShake) {
            this.openByBtShake = requireNonNull(openByBtShake, "openByBtShake");
            initBits &= ~0x40L;
            return this;
        }

        public final Builder setOpenByBtTap(Boolean openByBtTap) {
            this.openByBtTap = requireNonNull(openByBtTap, "openByBtTap");
            initBits &= ~0x80L;
            return this;
        }

        public final Builder setOpenByPass(Boolean openByPass) {
            this.openByPass = requireNonNull(openByPass, "openByPass");
            initBits &= ~0x100L;
            return this;
        }

        public final Builder setOpenByWave(Boolean openByWave) {
            this.openByWave = openByWave;
            return this;
        }

        public final Builder setUahId(String uahId) {
            this.uahId = requireNonNull(uahId, "uahId");
            initBits &= ~0x200L;
            return this;
        }

        public final Builder setName(String name) {
            this.name = requireNonNull(name, "name");
            initBits &= ~0x400L;
            return this;
        }

        /**
         * Throws IllegalStateException while any required bit is set. For example, if only setName
         * was skipped, initBits is 0x400 and the message ends with [name].
         */
        public DASetupParams build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new DASetupParams(controllerId, notificationId, locationId, locationName, in, openByNfc,
                    openByFace, openByBt, openByBtButton, openByBtShake, openByBtTap, openByPass, openByWave, uahId,
                    name);
        }

        /**
         * Tests the bits in setter order, adding each missing attribute's name; List.toString
         * yields the bracketed, comma-separated list.
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & 1L) != 0L) {
                attributes.add("controllerId");
            }
            if ((initBits & 2L) != 0L) {
                attributes.add("notificationId");
            }
            if ((initBits & 4L) != 0L) {
                attributes.add("locationId");
            }
            if ((initBits & 8L) != 0L) {
                attributes.add("locationName");
            }
            if ((initBits & 0x10L) != 0L) {
                attributes.add("in");
            }
            if ((initBits & 0x20L) != 0L) {
                attributes.add("openByBtButton");
            }
            if ((initBits & 0x40L) != 0L) {
                attributes.add("openByBtShake");
            }
            if ((initBits & 0x80L) != 0L) {
                attributes.add("openByBtTap");
            }
            if ((initBits & 0x100L) != 0L) {
                attributes.add("openByPass");
            }
            if ((initBits & 0x200L) != 0L) {
                attributes.add("uahId");
            }
            if ((initBits & 0x400L) != 0L) {
                attributes.add("name");
            }
            return "Cannot build DASetupParams, some of required attributes are not set " + attributes;
        }
    }
}
