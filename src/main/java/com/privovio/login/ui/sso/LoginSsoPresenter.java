/*
 * Drives the single-sign-on screen. It asks the login repository for an identity provider's login
 * URL for the view to open, then takes the SsoTokenEvent that arrives on the EventBus and logs in
 * with that token. Both requests show the loading indicator before subscribing, hide it in
 * doFinally, and are bound to the view's lifecycle. A login response must contain a user with a
 * non-null first company before LoginResultHandler routes it, and the routing callbacks map onto
 * LoginSsoView methods. Registration on the default EventBus lasts from onCreate to onDestroy.
 */
package com.privovio.login.ui.sso;

import android.content.Context;

import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.sso.CompanyIdentityProvider;
import com.privovio.data.models.sso.IdentityProviderLoginUrl;
import com.privovio.login.StringResources;
import com.privovio.login.api.LoginRepository;
import com.privovio.login.session.SsoTokenEvent;
import com.privovio.login.ui.LoginResultExtra;
import com.privovio.login.ui.LoginResultHandler;

import app.args.PasswordExpiredArgs;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;

import java.net.URLEncoder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginSsoPresenter extends BasePresenter<LoginSsoView> {
    /**
     * These fields are filled by LoginSsoPresenter_MembersInjector after the constructor returns,
     * so none of them may be used in the constructor.
     */
    LoginSsoFragment fragment;
    LoginRepository loginManager;
    SessionManager userSession;
    ErrorToaster messageHandler;
    Context context;
    com.google.gson.Gson gson;
    AppPreferences dataCache;
    LoginResultHandler router;

    public LoginSsoPresenter(LoginSsoView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void loadIdentityProviderUrl(CompanyIdentityProvider provider) {
        view.showLoading();
        loginManager.fetchIdentityProviderLoginUrl(provider.idpId, "uid://sso?device_id=" + dataCache.getClientUniqueId() + "&ua=" + URLEncoder.encode(AppUtils.buildUserAgent(context)))
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        // doFinally runs on completion, error or disposal by the lifecycle
                        // binding, so the indicator comes down in each of those cases.
                        LoginSsoPresenter.this.view.hideLoading();
                    }
                })
                .subscribe(new ToastSubscriber<JsonResult<IdentityProviderLoginUrl>>(context) {
                    @Override
                    public void onNext(JsonResult<IdentityProviderLoginUrl> result) {
                        // Only onNext is overridden. Errors from the request, including those
                        // raised by ResultTransformer, are left to ToastSubscriber.
                        LoginSsoPresenter.this.view.openIdentityProviderUrl(result.data);
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for SsoTokenEvent when the screen is created; pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void handleLoginResult(final JsonResult<UserInfo> result) {
        // Hides the indicator as soon as a result arrives, ahead of the stream's doFinally, which
        // runs only after onNext returns.
        view.hideLoading();

        // A failed result can reach here only with code 620013, because the mapping in
        // onLoginResultEvent throws on every other failure. Its message is shown, and the user
        // check below still runs.
        if (!result.isSuccess()) {
            messageHandler.showToast(result.msg);
        }

        final UserInfo user = result.data;
        // The user is usable only with a profile whose company list is non-empty and whose first
        // entry is non-null. For example, a profile with an empty companies list shows the
        // not-activated message and skips routing.
        if (user == null
                || user.getProfile() == null
                || user.getProfile().getCompanies() == null
                || user.getProfile().getCompanies().isEmpty()
                || user.getProfile().getCompanies().get(0) == null) {
            messageHandler.showResToast(StringResources.uum_account_not_activated);
            return;
        }

        // The router receives the user wrapped in a LoginResultExtra with the flag set to true,
        // and reports the outcome through the callbacks below, which forward to the view.
        router.handleLoginResult(fragment.requireActivity(), new LoginResultExtra(result.data, true), new LoginResultHandler.LoginCallback() {
            @Override
            public void openUrl(String url) {
                view.showMessage(url);
            }

            @Override
            public void onLoginSuccess() {
                view.showCompanyPicker();
            }

            @Override
            public void onNewUserCreated() {
                view.showLoginError();
            }

            @Override
            public void onMissingInfo() {

            }

            @Override
            public void onPasswordWarning() {
                // Builds the password-expired arguments from the profile id, state token, an empty
                // string, policy and status. user is final, so this callback reuses the value
                // already checked above.
                view.navigateToVerifyAccount(new PasswordExpiredArgs(user.getProfile().getId(), user.getStateToken(), "", user.getPolicy(), user.getStatus()));
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultEvent(SsoTokenEvent event) {
        // The indicator is shown before the request is built, so the catch below can hide it again
        // if building or subscribing throws synchronously.
        view.showLoading();

        try {

            final String token = event.getToken();
            // The token from the event travels as the password, under the fixed username ssotoken.
            loginManager.login(ImmutableLoginParams.builder().username("ssotoken")
                    .password(token).build())
                    .compose(new SchedulerTransformer<>())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .compose(new ObservableTransformer<JsonResult<UserInfo>, JsonResult<UserInfo>>() {
                        @Override
                        public ObservableSource<JsonResult<UserInfo>> apply(Observable<JsonResult<UserInfo>> upstream) {
                            return upstream.map(new io.reactivex.functions.Function<JsonResult<UserInfo>, JsonResult<UserInfo>>() {
                                @Override
                                public JsonResult<UserInfo> apply(final JsonResult<UserInfo> result) throws Exception {
                                    // Any failure except code 620013 ends the stream with an error.
                                    if (!result.isSuccess() && !result.isCodeEqual(620013)) {
                                        // Throwing inside map turns the response into onError, so
                                        // it reaches ToastSubscriber instead of onNext, and
                                        // doFinally still hides the indicator.
                                        throw new RetrofitResponseException(result.code, result.msg, null);
                                    }

                                    return result;
                                }
                            });
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public void run() {
                            view.hideLoading();
                        }
                    })
                    .subscribe(new ToastSubscriber<JsonResult<UserInfo>>(context) {
                        @Override
                        public void onNext(JsonResult<UserInfo> result) {
                            handleLoginResult(result);
                        }
                    });
        } catch (Exception ignored) {
            view.hideLoading();
        }
    }

}
