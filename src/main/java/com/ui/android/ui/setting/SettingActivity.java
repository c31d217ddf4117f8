/*
 * Settings screen that shows its entries through the SettingController adapter and turns each
 * entry callback into an action. The actions are: exporting a feedback zip through a share
 * chooser, confirming sign-out, opening routed screens, changing the PIN through the presenter,
 * picking a guard interval from a bottom sheet and opening the privacy policy. Dependencies arrive
 * by field injection and views by binding, and both must be in place before onCreate wires the
 * list. A hidden gesture on the title unlocks an options screen.
 */
package com.ui.android.ui.setting;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.MvpActivity;
import app.core.router.Router;
import app.fingerprint.FingerprintPinApi;

import butterknife.BindView;

import com.ui.android.component.AppComponentFactory;
import com.ui.uid.manager.R;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.FeedbackUploader;
import com.privovio.basebusiness.model.Flag;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.ui.browser.BrowserLauncher;
import com.privovio.library.ui.base.MultiClickDetector;

import org.michaelbel.bottomsheet.BottomSheet;
import org.michaelbel.bottomsheet.BottomSheetItem;

import java.util.Set;

public class SettingActivity extends MvpActivity<SettingPresenter> implements SettingView, SettingController.SettingCallback {
    AppPreferences appPreference;
    SettingController controller;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    ApiEndpoints apiConfig;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Set when the click detector reports its count and cleared again by the long-press handler,
     * so each unlock allows exactly one trip to the options screen.
     */
    private boolean optionsUnlocked;
    /**
     * The detector is created with a count of 2; its listener only sets optionsUnlocked and does
     * not navigate anywhere itself.
     */
    MultiClickDetector clickCounter = new MultiClickDetector(2, new MultiClickDetector.OnClickCountListener() {
        @Override
        public void onCountReached(int clickCount) {
            optionsUnlocked = true;
        }
    });
    /**
     * Lets onResume skip the first resume, which follows directly after the list build already
     * requested in onCreate.
     */
    private boolean firstResume = true;

    @Override
    protected void initLayout() {
        AppComponentFactory.INSTANCE.inject(this);
    }

    @Override
    public void onExport() {
        // The zip is prepared on the io scheduler and the result is delivered on the main thread,
        // where showing dialogs and starting activities is allowed; doFinally dismisses the
        // loading dialog after both success and failure.
        FeedbackUploader.prepareFeedbackZip(this)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(data -> showLoading())
                .doFinally(this::dismissLoadingDialog)
                .subscribe(
                        event -> {
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(this, "com.ui.uid.manager.picture.fileprovider46763", event.value);
                            } else {
                                uri = Uri.parse(event.value.getAbsolutePath());
                            }
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setType("application/zip");
                            startActivity(Intent.createChooser(intent, ""));
                        },
                        throwable -> {
                            // A failure is only printed; the user sees nothing beyond the loading
                            // dialog closing.
                            throwable.printStackTrace();
                        }
                );
    }

    @Override
    public void onSignOut() {
        // When confirmed, the dialog only posts a Flag event on the default EventBus; the sign-out
        // itself is left to whatever subscribes to Flag.
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this).content(R.string.app_logout_hint).positiveText(R.string.uum_ok)
                .negativeText(R.string.uum_cancel)
                .onPositive((dialog, which) -> org.greenrobot.eventbus.EventBus.getDefault().post(new Flag()));
        builder.show();
    }

    @Override
    public void onMobileAccess() {
        Router.build("/ibeacon/unlock").navigate(this);
    }

    @Override
    public void onModifyPinCode() {
        this.presenter.modifyPinCode();
    }

    @Override
    public void onModifyGuardInterval() {
        GuardIntervalOptions guardIntervalOptions = new GuardIntervalOptions(this);
        // One sheet item is added per label, in the iteration order of the returned Set; tapping
        // an item looks its interval up again by label and passes that interval on.
        Set<String> labels = guardIntervalOptions.getLabels();
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.setCancelable(true);
        for (String label : labels) {
            builder.addItem(new BottomSheetItem(label, Color.parseColor("#007aff"), null), view -> {
                setGuardInterval(guardIntervalOptions.getIntervalForLabel(label));
            });
        }
        // The cancel item's handler is empty, so choosing it changes no setting.
        builder.addItem(new BottomSheetItem(getString(R.string.uum_cancel), Color.parseColor("#007aff"), null), view -> {

        });
        builder.show();
    }

    private void setGuardInterval(Long interval) {
        // The interval goes to the FingerprintPinApi service registered under "/singleton", which
        // is the same lookup the presenter uses for PIN changes.
        Router.getService(FingerprintPinApi.class, "/singleton").settingGuardInterval(this, interval);
    }

    @Override
    public void onTermsAndPrivacy() {
        // apiConfig is set only by injection, so this call throws NullPointerException if
        // injection has not run.
        BrowserLauncher.openUrl(this, this.apiConfig.getPrivacyPolicyUrl());
    }

    @Override
    protected boolean isLightStatusBar() {
        // Light status bar icons exist only from API 23, so this returns false on older versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // controller, rvList and tvTitle must be non-null once super.onCreate returns; the
        // callback is registered before the first build so the controller has a target for entry
        // actions.
        this.controller.setMCallback(this);
        this.rvList.setAdapter(this.controller.getAdapter());
        this.rvList.setLayoutManager(new LinearLayoutManager(this));
        this.controller.requestModelBuild();
        this.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCounter.recordClick();
            }
        });
        // Returning true consumes every long press, whether or not the options are unlocked, so a
        // long press is never also delivered as a click.
        this.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (optionsUnlocked) {
                    optionsUnlocked = false;
                    Router.build("/options").navigate(SettingActivity.this);
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each later resume rebuilds the list so the entries are refreshed whenever the screen
        // returns to the foreground.
        if (this.firstResume) {
            this.firstResume = false;
        } else {
            this.controller.requestModelBuild();
        }
    }

    @Override
    public void onFeedback() {
        Router.build("/feedback").navigate(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
