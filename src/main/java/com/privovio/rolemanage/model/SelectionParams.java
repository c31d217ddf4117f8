/*
 * Mutable holder that pairs chosen worker ids and department ids with an includeSub flag; the
 * constructor keeps the given list references as they are.
 */
package com.privovio.rolemanage.model;

import java.util.List;

public class SelectionParams {

    public List<String> workerIds;

    public List<String> departmentIds;

    public boolean includeSub;

    public SelectionParams(List<String> workerIds, List<String> departmentIds, boolean includeSub) {
        this.workerIds = workerIds;
        this.departmentIds = departmentIds;
        this.includeSub = includeSub;
    }
}
