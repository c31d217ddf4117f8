package app.access.service;

import com.privovio.data.models.JsonResult;
import com.privovio.data.models.access.AccessCaptureBean;
import com.privovio.data.models.access.AccessCaptureParam;
import com.privovio.data.models.access.CloudFrontCookie;
import com.privovio.data.models.access.PinCodeParams;
import com.privovio.data.models.access.SiteAdvanceInfo;
import com.privovio.data.models.access.UserData;
import com.privovio.data.models.da.AccessState;
import com.privovio.data.models.da.DeviceStateCount;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.data.models.device.DeviceUpgradeResult;

import java.util.List;

import m.a.b;
import m.a.n_2;

/**
 * Access calls return streams of JSON-wrapped results; relayUnlock returns a b instead, carrying
 * no value.
 */
public interface AccessApi {

    /**
     * 获取抓拍访问所需的 CloudFront Cookie
     */
    n_2<CloudFrontCookie> getAccessCaptureCookie(boolean isCheckCache);

    n_2<JsonResult<AccessCaptureBean>> getAccessCaptureCF(AccessCaptureParam param);

    n_2<JsonResult<AccessState>> getAccessState();
    
    n_2<JsonResult<DeviceStateCount>> getDeviceStateCount();

    /**
     * position is passed as a plain string filter for devices.
     */
    n_2<JsonResult<List<DeviceInfo>>> getDevicesByLocation(String position);

    n_2<JsonResult<String>> locateDevice(String deviceId, String doorId);

    b relayUnlock(String doorId);

    /**
     * 获取设备升级版本相关信息
     */
    n_2<JsonResult<List<DeviceUpgradeResult>>> getAllVersionInfo();

    n_2<JsonResult<String>> setUserPinCode(String userId, PinCodeParams pinCodeParams);

    /**
     * 获取用户Pin code
     */
    n_2<JsonResult<List<UserData>>> getUserPinCode(String userId);

    /**
     * 获取 WorkSpace 的 Pin code 长度
     */
    n_2<JsonResult<SiteAdvanceInfo>> getWorkSpacePinCodeLength();
}
