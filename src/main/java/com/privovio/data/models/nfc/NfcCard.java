/*
 * Gson-mapped model of an NFC card record and the user bound to it. The nested User builds first
 * and last names by splitting the full name when it is present. When the full name is null, it
 * falls back to the separately mapped first_name and last_name fields.
 */
package com.privovio.data.models.nfc;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class NfcCard {
    public String token;
    public String type;
    public String note;
    public User user;
    @SerializedName("status")
    public int status;
    public String nfc_id;
    public Boolean disable;

    public static class User {

        public String name;
        @SerializedName("worker_id")
        public String workerId;
        public String avatar;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;

        public String getName() {
            return name;
        }

        /**
         * Returns the first space-separated piece of name, e.g. "Ann Lee" gives "Ann". A name made
         * only of spaces splits to an empty array and gives "". The firstName field is used only
         * when name is null.
         */
        public String getFirstName() {
            if (name != null) {
                String[] split = name.split(" ");
                if (split.length < 1) {
                    return "";
                }
                return split[0];
            }
            return firstName;
        }

        /**
         * Needs at least two pieces, otherwise returns "". For example, "Ann Lee Smith" gives
         * "Lee". The lastName field is used only when name is null.
         */
        public String getLastName() {
            if (name != null) {
                String[] split = name.split(" ");

                if (split.length < 2) {
                    return "";
                }

                // A double space leaves an empty middle piece: "Ann  Lee" splits to ["Ann", "",
                // "Lee"], so the third piece is taken instead.
                if (split.length >= 3 && TextUtils.isEmpty(split[1])) {
                    return split[2];
                } else {
                    return split[1];
                }
            }
            return lastName;
        }

        /**
         * While name is non-null this value is not returned, because getFirstName gives priority
         * to splitting name.
         */
        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
