/*
 * Launch screen that decides when to open the main route. With a logged-in session it starts a
 * settings sync and a profile fetch limited to two seconds, and navigates once that fetch yields
 * an item or fails, timeout included; otherwise it navigates at once. navigateToMain forwards the
 * launching intent's extras and action to the main route and closes this activity.
 */
package com.ui.android.ui.splash;

import android.os.Bundle;

import app.resources.BaseActivity;
import app.core.base.rx.RxLifecycleUtils;
import app.data.resource.Resource;
import app.core.base.rx.SchedulerTransformer;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.core.router.callback.RouteCallback;
import com.ui.android.component.AppComponentFactory;
import com.ui.uid.manager.R;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.data.models.account.Profile;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
    private static final Logger LOGGER = AnalyticsTracker.getInstance().getLogger("ui", "SplashActivity");

    Disposable disposable;

    @Inject
    SessionManager sessionManager;
    @Inject
    AppRepository appRepository;

    private void navigateToMain() {
        // The action is copied only when extras exist, so an intent with an action but no extras
        // does not pass it on.
        RouteRequest request = Router.build("/main");
        request.with("EXTRA_IS_LAUNCH", true);
        if (getIntent().getExtras() != null) {
            request.withExtras(getIntent().getExtras());
            request.withString("action", getIntent().getAction());
        }

        request.withCallback(new RouteCallback() {
            @Override
            public void onSuccess(RouteRequest result) {
                finish();
            }

            @Override
            public void onError(RouteRequest result, int error) {

            }
        });
        // finish() runs right after navigate, so the splash closes whether or not onSuccess is
        // called; onError does nothing itself.
        request.navigate(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects sessionManager and appRepository, which the login check below reads, before the
        // base setup runs.
        AppComponentFactory.INSTANCE.inject(this);
        super.onCreate(savedInstanceState);
        LOGGER.info("onCreate==>>action:" + getIntent().getAction());

        if (sessionManager.isLoggedIn()) {
            appRepository.syncSettings();
            // A timeout after two seconds reaches the error consumer, which still navigates, so a
            // slow fetch delays launch by about that long.
            disposable = appRepository.fetchProfile(true)
                    .timeout(2L, TimeUnit.SECONDS)
                    .compose(new SchedulerTransformer<>())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new Consumer<Resource<Profile>>() {
                        @Override
                        public void accept(Resource<Profile> profileResource) throws Exception {
                            // disposable can still be null if an item arrives during subscribe
                            // before the assignment; disposing on an error resource stops later
                            // items from navigating again.
                            if (profileResource.error != null) {
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            }
                            navigateToMain();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            navigateToMain();
                        }
                    });
        } else {
            navigateToMain();
        }

    }

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

}
