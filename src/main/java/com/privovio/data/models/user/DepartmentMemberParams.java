/*
 * Plain holder for department ids, a company id and worker ids.
 */
package com.privovio.data.models.user;

import java.util.List;

public class DepartmentMemberParams {
    public List<String> department_ids;
    public String company_id;
    public List<String> worker_ids;
}
