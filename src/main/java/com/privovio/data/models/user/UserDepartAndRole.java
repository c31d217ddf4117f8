/*
 * Exposes a link ID and accepts departments and roles added one at a time.
 */
package com.privovio.data.models.user;

public interface UserDepartAndRole {

    String getLinkId();

    void addDepartment(Department department);

    void addRole(Role role);

}
