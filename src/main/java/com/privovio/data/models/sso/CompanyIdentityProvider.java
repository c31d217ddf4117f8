/*
 * Holds a company's identity provider settings. It is filled from JSON through the Gson key names
 * and passed between Android components as a Parcelable. All fields are public and mutable.
 * writeToParcel and the parcel constructor walk the fifteen fields in declaration order, so
 * adding, removing or reordering a field means changing both methods in step.
 */
package com.privovio.data.models.sso;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyIdentityProvider implements Parcelable {

    @SerializedName("acs_endpoint")
    public String acsEndpoint;

    @SerializedName("app_description")
    public String appDescription;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("domain")
    public String domain;

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("entity_id")
    public String entityId;

    @SerializedName("idp_id")
    public String idpId;

    @SerializedName("idp_login_url")
    public String idpLoginUrl;

    @SerializedName("if_no_matches_found")
    public String ifNoMatchesFound;

    @SerializedName("logo")
    public String logo;

    @SerializedName("name_id_match_against")
    public String nameIdMatchAgainst;

    @SerializedName("pre_defined_idp_id")
    public String preDefinedIdpId;

    @SerializedName("protocol")
    public String protocol;

    @SerializedName("system_key")
    public String systemKey;

    @SerializedName("update_user_attrs")
    public boolean updateUserAttrs;

    /**
     * This is the only declared constructor, and it takes a Parcel. Values in a parcel are not
     * tagged with names, so a read out of order would silently take a neighbouring field's value.
     */
    protected CompanyIdentityProvider(Parcel in) {
        acsEndpoint = in.readString();
        appDescription = in.readString();
        appName = in.readString();
        domain = in.readString();
        // The two booleans travel as single bytes, 1 or 0, in the fifth and fifteenth positions.
        // Any nonzero byte reads back as true.
        enabled = in.readByte() != 0;
        entityId = in.readString();
        idpId = in.readString();
        idpLoginUrl = in.readString();
        ifNoMatchesFound = in.readString();
        logo = in.readString();
        nameIdMatchAgainst = in.readString();
        preDefinedIdpId = in.readString();
        protocol = in.readString();
        systemKey = in.readString();
        updateUserAttrs = in.readByte() != 0;
    }

    public static final Creator<CompanyIdentityProvider> CREATOR = new Creator<CompanyIdentityProvider>() {
        @Override
        public CompanyIdentityProvider createFromParcel(Parcel in) {
            return new CompanyIdentityProvider(in);
        }

        @Override
        public CompanyIdentityProvider[] newArray(int size) {
            return new CompanyIdentityProvider[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acsEndpoint);
        dest.writeString(appDescription);
        dest.writeString(appName);
        dest.writeString(domain);
        // This byte must stay in the same position as the enabled read in the parcel constructor,
        // between domain and entityId.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(entityId);
        dest.writeString(idpId);
        dest.writeString(idpLoginUrl);
        dest.writeString(ifNoMatchesFound);
        dest.writeString(logo);
        dest.writeString(nameIdMatchAgainst);
        dest.writeString(preDefinedIdpId);
        dest.writeString(protocol);
        dest.writeString(systemKey);
        // The last byte written, matching the final updateUserAttrs read.
        dest.writeByte((byte) (updateUserAttrs ? 1 : 0));
    }
}
