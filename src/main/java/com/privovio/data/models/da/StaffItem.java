/*
 * Serializable staff value type whose generated ImmutableStaffItem builder requires all five
 * strings.
 */
package com.privovio.data.models.da;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;

import java.io.Serializable;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface StaffItem extends Serializable {
    String id();
    String name();
    String email();
    String avatar();
    String phone();
    /**
     * Built instances hold department and role as unmodifiable copies or null, and null elements
     * throw.
     */
    List<Department> department();
    List<Role> role();
}
