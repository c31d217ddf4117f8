package com.privovio.data.models.da;

/**
 * Null-tolerant implementation: every attribute may be null and none is checked.
 */
public final class ImmutableDATokenParam implements DATokenParam {
    private final String token;
    private final String site_id;
    private final String note;
    private final String nfc_id;

    private ImmutableDATokenParam(
            String token,
            String site_id,
            String note,
            String nfc_id) {
        this.token = token;
        this.site_id = site_id;
        this.note = note;
        this.nfc_id = nfc_id;
    }

    /**
     * @return The value of the {@code token} attribute
     */
    @Override
    public String token() {
        return token;
    }

    /**
     * @return The value of the {@code site_id} attribute
     */
    @Override
    public String site_id() {
        return site_id;
    }

    /**
     * @return The value of the {@code note} attribute
     */
    @Override
    public String note() {
        return note;
    }

    /**
     * @return The value of the {@code nfc_id} attribute
     */
    @Override
    public String nfc_id() {
        return nfc_id;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link DATokenParam#token() token} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for token
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableDATokenParam withToken(String value) {
        // The null-safe equals allows a null token; if the token is already null, this is
        // returned.
        if (equals(this.token, value)) return this;
        return new ImmutableDATokenParam(value, this.site_id, this.note, this.nfc_id);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link DATokenParam#site_id() site_id} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for site_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableDATokenParam withSite_id(String value) {
        if (equals(this.site_id, value)) return this;
        return new ImmutableDATokenParam(this.token, value, this.note, this.nfc_id);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link DATokenParam#note() note} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for note
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableDATokenParam withNote(String value) {
        if (equals(this.note, value)) return this;
        return new ImmutableDATokenParam(this.token, this.site_id, value, this.nfc_id);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link DATokenParam#nfc_id() nfc_id} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for nfc_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableDATokenParam withNfc_id(String value) {
        if (equals(this.nfc_id, value)) return this;
        return new ImmutableDATokenParam(this.token, this.site_id, this.note, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableDATokenParam} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        // Equality requires the exact ImmutableDATokenParam class, not just any DATokenParam.
        if (this == another) return true;
        return another instanceof ImmutableDATokenParam
                && equalTo((ImmutableDATokenParam) another);
    }

    private boolean equalTo(ImmutableDATokenParam another) {
        return equals(token, another.token)
                && equals(site_id, another.site_id)
                && equals(note, another.note)
                && equals(nfc_id, another.nfc_id);
    }

    /**
     * Computes a hash code from attributes: {@code token}, {@code site_id}, {@code note}, {@code nfc_id}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Null attributes hash as 0. Equal instances hash equally because equalTo compares the
        // same four fields.
        int h = 5381;
        h += (h << 5) + hashCode(token);
        h += (h << 5) + hashCode(site_id);
        h += (h << 5) + hashCode(note);
        h += (h << 5) + hashCode(nfc_id);
        return h;
    }

    /**
     * Prints the immutable value {@code DATokenParam} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "DATokenParam{"
                + "token=" + token
                + ", site_id=" + site_id
                + ", note=" + note
                + ", nfc_id=" + nfc_id
                + "}";
    }

    private static boolean equals(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    private static int hashCode(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    private static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * Creates an immutable copy of a {@link DATokenParam} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable DATokenParam instance
     */
    public static ImmutableDATokenParam copyOf(DATokenParam instance) {
        if (instance instanceof ImmutableDATokenParam) {
            return (ImmutableDATokenParam) instance;
        }
        return ImmutableDATokenParam.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableDATokenParam ImmutableDATokenParam}.
     * <pre>
     * ImmutableDATokenParam.builder()
     *    .token(String)
     *    .site_id(String)
     *    .note(String)
     *    .nfc_id(String)
     *    .build();
     * </pre>
     *
     * @return A new ImmutableDATokenParam builder
     */
    public static ImmutableDATokenParam.Builder builder() {
        return new ImmutableDATokenParam.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableDATokenParam ImmutableDATokenParam}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     */
    public static final class Builder {
        private String token;
        private String site_id;
        private String note;
        private String nfc_id;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code DATokenParam} instance.
         * Null values of the given instance do not replace values already set.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(DATokenParam instance) {
            requireNonNull(instance, "instance");
            String tokenValue = instance.token();
            // A null attribute in the source leaves any value already set on this builder
            // unchanged.
            if (tokenValue != null) {
                token(tokenValue);
            }
            String siteIdValue = instance.site_id();
            if (siteIdValue != null) {
                site_id(siteIdValue);
            }
            String noteValue = instance.note();
            if (noteValue != null) {
                note(noteValue);
            }
            String nfcIdValue = instance.nfc_id();
            if (nfcIdValue != null) {
                nfc_id(nfcIdValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link DATokenParam#token() token} attribute.
         *
         * @param token The value for token
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * Initializes the value for the {@link DATokenParam#site_id() site_id} attribute.
         *
         * @param site_id The value for site_id
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder site_id(String site_id) {
            this.site_id = site_id;
            return this;
        }

        /**
         * Initializes the value for the {@link DATokenParam#note() note} attribute.
         *
         * @param note The value for note
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder note(String note) {
            this.note = note;
            return this;
        }

        /**
         * Initializes the value for the {@link DATokenParam#nfc_id() nfc_id} attribute.
         *
         * @param nfc_id The value for nfc_id
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder nfc_id(String nfc_id) {
            this.nfc_id = nfc_id;
            return this;
        }

        /**
         * Builds a new {@link ImmutableDATokenParam ImmutableDATokenParam}.
         *
         * @return An immutable instance of DATokenParam
         */
        public ImmutableDATokenParam build() {
            // No validation is done; any attribute left unset is built as null.
            return new ImmutableDATokenParam(token, site_id, note, nfc_id);
        }
    }
}
