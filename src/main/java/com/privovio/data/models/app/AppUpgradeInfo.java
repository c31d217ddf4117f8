/*
 * Plain holder for an installation package upgrade record; its public fields are set and read
 * directly, with no logic.
 */
package com.privovio.data.models.app;

import java.util.ArrayList;

/*
* 安装包版本更新信息
*/

@SuppressWarnings("unused")
public class AppUpgradeInfo {

    public String pack_version;
    public String md5;
    public ArrayList<String> change_log;
    public String create_time;
    public int pack_version_code;
    public long size;
    public String branch;
    public String url;
}
