/*
 * Maps twelve Wi-Fi, IoT, VPN and connection log paths to classes named by string, none with an
 * interceptor object. Related paths are kept as separate entries; for example, /network/vpn,
 * /network/vpn/main, /network/vpn/search and /network/vpn/setting each name a different class.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class NetworkRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/network/wifi/search", "com.privovio.network.ui.wifi.search.WifiUserSearchActivity", false);
        registry.addRoute("", "", "/network/main", "com.privovio.network.ui.wifi.dashboard.WiFiDashboardActivity", false);
        registry.addRoute("", "", "/network/wifi/iot", "com.privovio.network.ui.wifi.iot.IotWifiActivity", false);
        // The iot_ppsk device path and the general /network/wifi/iot/device path below name
        // different classes in sibling packages.
        registry.addRoute("", "", "/network/wifi/iot_ppsk/device", "com.privovio.network.ui.wifi.iot.ppsk.device.IotPPskDeviceActivity", false);
        registry.addRoute("", "", "/network/wifi/iot/device", "com.privovio.network.ui.wifi.iot.general.device.IotDeviceActivity", false);
        registry.addRoute("", "", "/network/wifi", "com.privovio.network.ui.wifi.main.AccessWifiActivity", false);
        registry.addRoute("", "", "/network/log", "com.privovio.network.ui.log.ConnectionActivity", false);
        registry.addRoute("", "", "/network/vpn/search", "com.privovio.network.ui.vpn.search.VpnMainSearchActivity", false);
        registry.addRoute("", "", "/network/vpn", "com.privovio.network.ui.vpn.dashboard.VpnDashboardActivity", false);
        // This VPN add path sits outside the /network prefix used by the other entries here.
        registry.addRoute("", "", "/vpn/add", "com.privovio.network.ui.vpn.add.AddVpnActivity", false);
        registry.addRoute("", "", "/network/vpn/main", "com.privovio.network.ui.vpn.main.VpnMainActivity", false);
        registry.addRoute("", "", "/network/vpn/setting", "com.privovio.network.ui.vpn.setting.VpnSettingActivity", false);
    }

}
