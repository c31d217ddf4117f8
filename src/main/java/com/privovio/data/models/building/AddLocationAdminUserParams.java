package com.privovio.data.models.building;

import java.util.ArrayList;

import org.immutables.value.Value;

/*
* 为位置添加管理员的参数
*/
@Value.Immutable
public interface AddLocationAdminUserParams {

    // 要管理的位置的标识
    String location_id();

    // 管理员对位置的管理权限
    String admin_type();

    // 要添加的管理员的用户标识
    ArrayList<String> worker_ids();

}
