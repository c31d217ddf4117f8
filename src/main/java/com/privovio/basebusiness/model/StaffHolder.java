/*
 * Holds one StaffInfo in a public field, stored exactly as passed, null included.
 */
package com.privovio.basebusiness.model;

import com.privovio.data.models.user.StaffInfo;

public class StaffHolder {

    public StaffInfo staff;

    public StaffHolder(StaffInfo staff) {
        super();
        this.staff = staff;
    }
}
