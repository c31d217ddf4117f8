/*
 * Declares the reactive calls behind access control: capture cookies and capture data, access
 * state and device state counts, devices by location, locating a device at a door, relay unlock,
 * upgrade version info, and reading or setting user PIN codes. Most calls return an Observable
 * wrapping a JsonResult, so callers subscribe and then unwrap the payload from the result.
 */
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

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface AccessApi {

    /**
     * 获取抓拍访问所需的 CloudFront Cookie
     */
    Observable<CloudFrontCookie> getAccessCaptureCookie(boolean isCheckCache);

    Observable<JsonResult<AccessCaptureBean>> getAccessCaptureCF(AccessCaptureParam param);

    Observable<JsonResult<AccessState>> getAccessState();
    
    Observable<JsonResult<DeviceStateCount>> getDeviceStateCount();

    Observable<JsonResult<List<DeviceInfo>>> getDevicesByLocation(String position);

    Observable<JsonResult<String>> locateDevice(String deviceId, String doorId);

    /**
     * Unlike the other calls this returns a Completable, so success shows only as completion and
     * failure only as an error, with no JsonResult to inspect.
     */
    Completable relayUnlock(String doorId);

    /**
     * 获取设备升级版本相关信息
     */
    Observable<JsonResult<List<DeviceUpgradeResult>>> getAllVersionInfo();

    Observable<JsonResult<String>> setUserPinCode(String userId, PinCodeParams pinCodeParams);

    /**
     * 获取用户Pin code
     */
    Observable<JsonResult<List<UserData>>> getUserPinCode(String userId);

    /**
     * 获取 WorkSpace 的 Pin code 长度
     */
    Observable<JsonResult<SiteAdvanceInfo>> getWorkSpacePinCodeLength();
}
