/*
 * Declares device dialogs for NFC card and face management, a device picker fragment, and a paged
 * query of NFC cards. Dialog outcomes come back through the nested listener interfaces rather than
 * return values. The picker instead returns its DialogFragment for the caller to show.
 */
package app.device.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.facepp.FaceManageResult;
import com.privovio.data.models.nfc.NfcCard;
import com.privovio.data.models.nfc.NfcManageResult;
import com.privovio.data.models.nfc.NfcToken;

import java.util.List;

import io.reactivex.Observable;

public interface DeviceDialogProvider {
    /**
     * The caller supplies the FragmentManager that shows the dialog. The listener receives start,
     * stop and dismiss events, and add, update, cancel and delete events for individual cards.
     */
    void showNfcOperationDialog(Context context, NfcManageResult nfcManagerResult, boolean isShowClose, NfcOperationListener listener, int type, FragmentManager fragmentManager, String name);

    /**
     * Results are paged by pageNo and pageSize and wrapped in a JsonPageResult around the card
     * list.
     */
    Observable<JsonPageResult<List<NfcCard>>> getNfcList(int pageNo, int pageSize);

    /**
     * Returns a DialogFragment for picking a device; an NfcToken is delivered through listener.
     */
    DialogFragment SelectDeviceFragment(String siteId, String buildingId, String floorId, String doorId, String bottomTitle, boolean isManagerRole, boolean hasEmptyItem, int selectedDevice, boolean openNfc, NfcTokenListener listener);

    /**
     * 显示 FaceManager
     *
     * @param context      上下文
     * @param faceData     面部数据
     * @param operationListener 操作监听器
     */
    void showFaceOperationDialog(Context context, FaceManageResult faceData, FaceOperationListener operationListener);

    interface NfcTokenListener {
        void onTokenReceived(NfcToken token);
    }

    /**
     * The add, update and delete callbacks each carry a mac string along with the NfcManageResult.
     */
    interface NfcOperationListener {
        void onNfcStart();

        void onNfcStop();

        void onNfcDismiss();

        void onNfcCardAdded(String mac, NfcManageResult nfcResult);

        void onNfcCardUpdated(String mac, NfcManageResult nfcResult);

        void onNfcCardCancelled();

        void onNfcCardDeleted(String mac, NfcManageResult nfcResult);
    }

    /**
     * Success and delete carry a FaceManageResult, while retry and cancel carry nothing.
     */
    interface FaceOperationListener {
        void onFaceSuccess(FaceManageResult result);

        void onFaceRetry();

        void onFaceCancel();

        void onFaceDeleted(FaceManageResult faceInfo);

    }
}
