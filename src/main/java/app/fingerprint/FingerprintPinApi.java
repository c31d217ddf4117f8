/*
 * Declares fingerprint and PIN operations: starting verification, checking whether PIN or
 * fingerprint is available, setting and reading the guard interval, toggling or changing the PIN,
 * and prompting the user to set one.
 */
package app.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public interface FingerprintPinApi {


    void startFingerprintVerify(Context mContext, boolean hasPinRequier);

    /**
     * 判断pin码是否已开启
     */
    boolean isPinEnable(Context mContext);

    /**
     * @return 判断指纹认证是否可用
     */
    boolean isFingerprintEnable(Context context);

    void settingGuardInterval(Context mContext, Long interval);

    Long getInterval(Context mContext);

    void togglePinVerify(Context mContext);

    void modifyPinCode(Context mContext);

    boolean getFingerPrint(Context mContext);

    boolean checkAndShowSetPinTipDialog(Activity mContext, DialogInterface.OnDismissListener mListener);

}
