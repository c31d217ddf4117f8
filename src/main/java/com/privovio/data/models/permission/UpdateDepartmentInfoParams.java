/*
 * Plain holder for a department's id, name, up_id and leader_worker_id. The full constructor sets
 * all four fields; the empty constructor leaves them null.
 */
package com.privovio.data.models.permission;

public class UpdateDepartmentInfoParams {

    public String id;
    public String name;
    public String up_id;
    public String leader_worker_id;

    public UpdateDepartmentInfoParams() {
    }

    public UpdateDepartmentInfoParams(String id, String name, String up_id, String leader_worker_id) {
        this.id = id;
        this.name = name;
        this.up_id = up_id;
        this.leader_worker_id = leader_worker_id;
    }
}
