/*
 * Checks each JsonResult for a plan-limit code before the usual success check. A known limit code
 * with a FragmentManager present shows PlanLimitDialog for the mapped module and fails the stream
 * with PlanLimitException. Other non-success results fail with RetrofitResponseException, and
 * successes pass through unchanged.
 */
package com.privovio.basebusiness.rxjava;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.privovio.basebusiness.api.PlanLimitException;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.basebusiness.ui.expire.PlanLimitDialog;
import com.privovio.data.models.JsonResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class PlanLimitTransformer<T extends JsonResult> implements ObservableTransformer<T, T> {

    /**
     * May be null; limit codes then skip the dialog and are handled as ordinary failures.
     */
    private FragmentManager fragmentManager;

    public PlanLimitTransformer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.map(new Function<T, T>() {
            @Override
            public T apply(T result) throws Exception {
                // The limit check comes first, so when the dialog is shown the failure is not also
                // reported as a RetrofitResponseException; ToastSubscriber shows nothing for
                // PlanLimitException.
                String module = resolveModule(result.code);
                if(!TextUtils.isEmpty(module) && fragmentManager != null) {
                    PlanLimitDialog.Companion.show(module, fragmentManager);
                    throw new PlanLimitException(result.code);
                }

                if (!result.isSuccess()) {
                    throw new RetrofitResponseException(result.code, result.msg, result.error);
                }
                return result;
            }
        });
    }

    /**
     * Maps a server code to the module key passed to the dialog; for example,
     * E_U_MDM_RESOURCE_LIMIT_EXCEEDED_DEVICE gives mdm.devices. Two codes both give ud.user, and
     * any unlisted code gives the empty string, which apply treats as not a limit.
     */
    public String resolveModule(String code) {
        String module = "";
        switch (code) {
            case "E_U_LOCATION_RESOURCE_LIMIT_EXCEEDED_SITE" :
                module = "location.site";
                break;
            case "E_U_LOCATION_RESOURCE_LIMIT_EXCEEDED_DOOR":
                module = "location.door";
                break;
            case "E_U_WORKFLOW_RESOURCE_LIMIT_EXCEEDED_FORM":
                module = "workflow.form";
                break;
            case "E_U_MDM_RESOURCE_LIMIT_EXCEEDED_DEVICE":
                module = "mdm.devices";
                break;
            case "E_U_UD_RESOURCE_LIMIT_EXCEEDED_USER":
                module = "ud.user";
                break;
            case "E_U_RESOURCE_UD_USER_LIMIT_EXCEEDED":
                module = "ud.user";
                break;
            case "E_U_SYSTEMLOG_RESOURCE_LIMIT_EXCEEDED_LOG_EXPORT":
                module = "systemlog.log_export";
                break;
        }
        return module;
    }
}
