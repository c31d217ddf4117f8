package app.zalbenex;

import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.network.UpdateUsersVpnParam;
import com.privovio.data.models.network.UpdateUsersWifiParam;
import com.privovio.data.models.network.VpnBean;
import com.privovio.data.models.network.WifiInfo;

import java.util.List;

import m.a.n_2;

/**
 * Network access entry points for Wi-Fi and VPN lists and per-user assignments.
 */
public interface ZalbeNexApi {

    /**
     * The Wi-Fi list comes back paged, while the other list calls return a plain list.
     */
    n_2<JsonPageResult<List<WifiInfo>>> getWifiListOb();

   //获取wifi下辖的site
    n_2<JsonResult<List<WifiInfo>>> getWifiSitesOb(String wifi_id);

    n_2<JsonResult<List<VpnBean>>> getAllVpnListOb();
    //获取用户下的vpn
    n_2<JsonResult<List<VpnBean>>> getUserVpnListOb(String user_id);

    /**
     * Replaces the VPN set assigned to the given user with the contents of param.
     */
    n_2<JsonResult<String>> updateUserVpns(String user_id, UpdateUsersVpnParam param);

    /**
     * Replaces the Wi-Fi set assigned to the given user with the contents of param.
     */
    n_2<JsonResult<String>> updateUserWIFIs(String user_id, UpdateUsersWifiParam param);
    //检查物联网Wifi是否可用
    n_2<Boolean> isIotWiFIAvailable(boolean oob);
}
