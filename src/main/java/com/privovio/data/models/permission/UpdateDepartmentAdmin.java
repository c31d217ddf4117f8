/*
 * Plain request holder for a department id and a worker id; the constructor sets both.
 */
package com.privovio.data.models.permission;

public class UpdateDepartmentAdmin {

    public String department_id;
    public String worker_id;

    public UpdateDepartmentAdmin(String department_id, String worker_id) {
        this.department_id = department_id;
        this.worker_id = worker_id;
    }
}
