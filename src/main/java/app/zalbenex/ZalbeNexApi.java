/*
 * Declares reactive network-access queries and updates: listing Wi-Fi networks and the sites under
 * one, listing all VPNs or one user's VPNs, updating a user's VPN and Wi-Fi assignments, and
 * checking IoT Wi-Fi availability.
 */
package app.zalbenex;

import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.network.UpdateUsersVpnParam;
import com.privovio.data.models.network.UpdateUsersWifiParam;
import com.privovio.data.models.network.VpnBean;
import com.privovio.data.models.network.WifiInfo;

import java.util.List;

import io.reactivex.Observable;

public interface ZalbeNexApi {

    Observable<JsonPageResult<List<WifiInfo>>> getWifiListOb();

   //获取wifi下辖的site
    Observable<JsonResult<List<WifiInfo>>> getWifiSitesOb(String wifi_id);

    Observable<JsonResult<List<VpnBean>>> getAllVpnListOb();
    //获取用户下的vpn
    Observable<JsonResult<List<VpnBean>>> getUserVpnListOb(String user_id);

    /**
     * Both updates take the user id separately from the parameter object and return a string
     * payload inside JsonResult.
     */
    Observable<JsonResult<String>> updateUserVpns(String user_id, UpdateUsersVpnParam param);

    Observable<JsonResult<String>> updateUserWIFIs(String user_id, UpdateUsersWifiParam param);
    //检查物联网Wifi是否可用
    Observable<Boolean> isIotWiFIAvailable(boolean oob);
}
