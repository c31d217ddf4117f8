/*
 * Base activity with swipe-back support that sets up the status bar, inflates and binds the
 * subclass layout, wires a toolbar, and manages one shared loading dialog. onCreate applies the
 * status-bar setup when a subclass opts into full screen or a light status bar, then inflates
 * getLayoutId() and binds views with ButterKnife. Each setContentView call runs initToolbar, which
 * finds the toolbar and connects the title and back navigation to onNavigateBack. The showLoading
 * methods all end in showLoadingMessage, which reuses one lazily created ProgressDialog. onDestroy
 * unbinds the views and dismisses that dialog.
 */
package app.resources;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.lifecycle.ActivityLifecycleProvider;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;
import app.resources.util.KeyboardUtils;
import com.privovio.library.ui.dialog.ProgressDialog;

public abstract class BaseActivity extends SwipeBackActivity implements LayoutProvider, ActivityLifecycleProvider {
    /**
     * BehaviorSubject replays the most recent event to each new subscriber before any later
     * events.
     */
    private final BehaviorSubject<com.trello.rxlifecycle3.android.ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Stays null until the first showLoadingMessage call, then is reused, so dismissLoadingDialog
     * must check for null.
     */
    private ProgressDialog loadingDialog;
    /**
     * Set only when onCreate binds a non-zero layout; released and cleared in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * These three are filled by initToolbar after each setContentView and stay null if the layout
     * has no ViewIds.toolbar view.
     */
    protected Toolbar toolbar;
    protected ImageView backView;
    protected TextView titleView;

    @Override
    public Subject<com.trello.rxlifecycle3.android.ActivityEvent> lifecycle() {
        return lifecycleSubject;
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so onDestroy can call it
     * without checking.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both toolbar back handlers end here; subclasses override it to intercept back navigation.
     */
    protected void onNavigateBack() {
        onBackPressed();
    }

    /**
     * Runs only on API 23 and up. It reads the current flags and changes only the light-status-bar
     * bit, so flags set elsewhere are kept. For example, LAYOUT_FULLSCREEN|LAYOUT_STABLE with
     * light=true gains the light bit and keeps both layout bits.
     */
    public void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Light StatusBar
            View view = getWindow().getDecorView();
            if (view != null) {
                int flags = view.getSystemUiVisibility();
                if (light) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                view.setSystemUiVisibility(flags);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On tablets, fixes the orientation to the one just reported, landscape or portrait.
        // Phones keep the manifest setting.
        if (org.michaelbel.bottomsheet.Utils.isTablet(getApplicationContext())) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFullScreen() || isLightStatusBar()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On API 21 and up this flag is cleared again just below, so only API 19 and 20
                // keep the translucent status bar.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                //取消FLAG_TRANSLUCENT_STATUS的flag
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //透明状态栏
                window.setStatusBarColor(Color.TRANSPARENT);
                //设置系统UI元素可见性，全屏显示.Activity全屏显示，且状态栏被隐藏覆盖掉
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // This call replaces all system UI flags, so the light bit is applied after
                    // it; otherwise it would be wiped.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    setLightStatusBar(isLightStatusBar());
                }
            }
        }

        // A layout id of 0 means the subclass supplies no layout, so nothing is bound and unbinder
        // stays null. Exceptions from inflating or binding are printed and not rethrown, so the
        // swipe-back setup below still runs.
        try {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                setContentView(layoutId);
                // Binding must follow setContentView because ButterKnife looks up views in the
                // content that was just set.
                unbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Swipe-back is enabled only when the subclass allows it and the API level is not exactly
        // 26 (O).
        setSwipeBackEnable(isImmersiveEnabled() && Build.VERSION.SDK_INT != Build.VERSION_CODES.O);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinder.EMPTY is the instance ButterKnife returns when there is nothing to unbind.
        // Setting the field to null prevents a second unbind.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }

        // Closes any dialog still showing so it does not outlive this activity's window.
        dismissLoadingDialog();
    }

    /**
     * Keeps the custom title view in step with setTitle. Without one, the toolbar shows its
     * built-in title instead.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);

        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showLoading() {
        showLoadingRes(0);
    }

    public final void showLoadingRes(@StringRes int resId) {
        // A resource id of 0 gives a null message rather than a resource lookup.
        CharSequence msg = resId == 0 ? null : getString(resId);
        showLoadingMessage(msg);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    /**
     * Any IllegalStateException from the platform is swallowed, so callers such as
     * onConfigurationChanged keep running.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    /**
     * Any view with ViewIds.toolbar is cast to Toolbar. If the toolbar has a custom title view,
     * the built-in title is hidden; otherwise the built-in title is shown with
     * Styles.ToolbarTitleText. A custom back view gets the click handler; otherwise the home-as-up
     * icon does. Either handler hides the keyboard and then calls onNavigateBack.
     */
    private void initToolbar() {
        View view = findViewById(ViewIds.toolbar);
        if (view != null) {
            toolbar = (Toolbar) view;
            backView = view.findViewById(ViewIds.ivBack);
            titleView = view.findViewById(ViewIds.tvTitle);

            if (toolbar != null) {
                setSupportActionBar(toolbar);
                if (titleView != null) {
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else {
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    toolbar.setTitleTextAppearance(this, Styles.ToolbarTitleText);
                }
                if (backView != null) {
                    backView.setOnClickListener(v -> {
                        KeyboardUtils.hideSoftInput(this, backView);
                        onNavigateBack();
                    });
                } else {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyboardUtils.hideSoftInput(BaseActivity.this, toolbar);
                            onNavigateBack();
                        }
                    });
                }
            }
        }
    }

    /**
     * Hook checked in onCreate: returning false turns swipe-back off.
     */
    protected boolean isImmersiveEnabled() {
        return true;
    }

    /**
     * Returning true from this hook, or from isLightStatusBar, makes content draw behind a
     * transparent status bar.
     */
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isLightStatusBar() {
        return false;
    }

    /**
     * Calls while the dialog is already showing do not show it again, so repeated calls do not
     * stack dialogs.
     */
    public final void showLoadingMessage(CharSequence message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
