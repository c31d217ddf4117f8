package com.privovio.data.models.building;

import java.util.ArrayList;

import org.immutables.value.Value;

/*
* 创建门分组的请求参数
* Door group object
*/
@Value.Immutable
public interface AddOrUpdateGarmeBexParams {

    /**
     * Door group name
     * 门分组名称
     */
    String name();

    /**
     * Door group description
     * 门分组描述
     */
    String description();

    /**
     * Door location IDs listed in this Door Group
     * 添加哪些门位置列表到该门组
     */
    ArrayList<String> door_location_ids();

    /**
     * 用户所在公司的标识
     */
    String company_id();

    /**
     * 用户所在小区的标识
     */
    String site_id();

}
