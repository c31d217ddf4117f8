package com.privovio.data.models.building;

import java.util.ArrayList;

import org.immutables.value.Value;

/*
* 批量增加或删除多个门分组
*/
@Value.Immutable
public interface AddOrUpdateMultiGarmeBexParams {

    /**
     * door group ids
     * 门位置所有门分组标识列表
     */
    ArrayList<String> door_group_ids();

    // 门位置标识
    String door_location_id();

    /**
     * 需要添加门位置到的门分组标识列表
     */
    ArrayList<String> door_group_ids_to_add();

    /**
     * 需要从中删除门位置的门分组标识列表
     */
    ArrayList<String> door_group_ids_to_delete();

}
