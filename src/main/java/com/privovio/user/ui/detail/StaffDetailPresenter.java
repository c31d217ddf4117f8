/*
 * Drives the staff detail screen: it fetches one worker's company info and worker data from
 * UserRepository by userId, hands them to StaffDetailView, and runs lifecycle operations picked
 * from an action sheet. onCreate registers the presenter with EventBus and calls loadAll, which
 * zips both requests into one screen update. After that, activity results, bus events and finished
 * operations refresh only the part they affect, through loadWorkerInfo or loadWorkers. The cached
 * workerInfo is shared by getTimeZone, showActionDialog and onActivityResult, so each of them acts
 * differently before the first load succeeds. All injected fields must be set before onCreate, and
 * onDestroy unregisters from the bus.
 */
package com.privovio.user.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.CardAddedEvent;
import com.privovio.basebusiness.model.Credentials;
import com.privovio.basebusiness.model.Result;
import com.privovio.basebusiness.model.RoleRemovedEvent;
import com.privovio.basebusiness.model.Settings2;
import com.privovio.basebusiness.model.Update;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.rxjava.PlanLimitTransformer;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.nfc.NfcToken;
import com.privovio.data.models.user.CompanyWorkerInfo;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.UpdateUserInfoParam;
import com.privovio.data.models.user.UserLifecycleOperation;
import com.privovio.data.models.user.UserLifecycleOperationParam;
import com.privovio.data.models.user.UserLifecycleOperationResult;
import com.privovio.data.models.user.WorkerData;
import com.privovio.data.models.user.WorkerPermissionGroup;
import com.privovio.user.R;
import com.privovio.user.UserActionHelper;
import com.privovio.user.api.UserRepository;
import com.privovio.user.worker.UserListRefreshEvent;
import com.privovio.user.factory.util.AvatarUploader;
import com.privovio.user.ui.selectuser.userlist.ResetMfaDialogFragment;

import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import app.data.dao.StaffInfoDao;
import app.device.dialog.DeviceDialogProvider;
import app.core.router.Router;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class StaffDetailPresenter extends BasePresenter<StaffDetailView> {
  /**
   * Package-private, like the other fields down to imageUploader, so
   * StaffDetailPresenter_MembersInjector can assign it after construction; all of them are null
   * until then, so nothing here may run before injection finishes.
   */
  UserRepository userApi;
  /**
   * Only its company id is read, in onActivityResult, to decide whether a request-107 result posts
   * Update.
   */
  SessionManager userManager;
  /**
   * Only isConnected() is used, to choose which error a failed request reports.
   */
  ConfigStore connectionChecker;
  /**
   * Hosts the action sheet and the reset-MFA dialog, and is finished after a successful delete.
   */
  StaffDetailActivity activity;
  /**
   * Identifies the worker in every fetch, in updateUserInfo and in nothing else here.
   */
  String userId;
  /**
   * Reports failures of the partial reloads; loadAll reports through the view instead.
   */
  ErrorToaster loadingHelper;
  /**
   * Used for every Toast and ToastSubscriber, and its application context is passed to Router in
   * onCreate.
   */
  Context context;
  StaffInfoDao router;
  /**
   * Passed to AvatarUploader when uploadAvatar gets a file.
   */
  AppRepository imageUploader;

  /**
   * Null until the first successful load; replaced by each later successful load of company info.
   */
  private CompanyWorkerInfo workerInfo;
  /**
   * Assigned only by loadAll; loadWorkers sends fresh data to the view without updating this list.
   */
  private List<WorkerData> workers;

  public StaffDetailPresenter(StaffDetailView view) {
    super(view);
  }

  /**
   * Refreshes only the company info: a non-null payload replaces workerInfo before the view is
   * told, so getTimeZone and the action sheet see the new data. A null result or null data leaves
   * both the field and the view untouched.
   */
  private void loadWorkerInfo() {
    userApi.getCompanyWorkerInfo(userId)
        .compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(new Consumer<JsonResult<CompanyWorkerInfo>>() {
          @Override
          public void accept(JsonResult<CompanyWorkerInfo> data) {
            if (data != null && data.data != null) {
              workerInfo = data.data;
              view.showWorkerInfo(workerInfo);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable t) {
            t.printStackTrace();
            // When the device reports a connection the failure shows as a loading error, otherwise
            // as a not-connected error; the view itself gets no error call.
            if (connectionChecker.isConnected()) {
              loadingHelper.showLoadingError();
            } else {
              loadingHelper.showNotConnectedError();
            }
          }
        });
  }

  /**
   * Refreshes only the worker list on screen, with the same error handling as loadWorkerInfo; the
   * workers field keeps its old value.
   */
  private void loadWorkers() {
    userApi.getWorkerData(userId)
        .compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(new Consumer<JsonResult<List<WorkerData>>>() {
          @Override
          public void accept(JsonResult<List<WorkerData>> jr) {
            if (jr != null && jr.data != null) {
              view.showWorkers(jr.data);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable t) {
            t.printStackTrace();
            if (connectionChecker.isConnected()) {
              loadingHelper.showLoadingError();
            } else {
              loadingHelper.showNotConnectedError();
            }
          }
        });
  }

  /**
   * Full load used at creation and by reload: the view is put into its empty state first, then
   * both requests run and the screen is filled by one showWorkerDetail call.
   */
  void loadAll() {
    view.showEmptyState();

    // zipWith pairs the first item of each stream, so the view waits until both requests answer; a
    // failure of the company info request fails the whole load, while a failure of the worker
    // request is absorbed below.
    userApi.getCompanyWorkerInfo(userId)
        .compose(new ResultTransformer<>())
        .zipWith(
            userApi.getWorkerData(userId).compose(new ResultTransformer<>())
                .onErrorReturn(new Function<Throwable, JsonResult<List<WorkerData>>>() {
                  @Override
                  public JsonResult<List<WorkerData>> apply(Throwable throwable) {
                    // fall back to an empty worker list so the detail can still be shown
                    JsonResult<List<WorkerData>> jr = new JsonResult<List<WorkerData>>();
                    jr.data = new ArrayList<>();
                    jr.code = "1";
                    return jr;
                  }
                }), new BiFunction<JsonResult<CompanyWorkerInfo>, JsonResult<List<WorkerData>>, DetailInfo>() {
          @Override
          public DetailInfo apply(JsonResult<CompanyWorkerInfo> jr1, JsonResult<List<WorkerData>> jr2) {
            // permissionGroup is always null on this path.
            return new DetailInfo(jr1.data, jr2.data, null);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .doFinally(new Action() {
          @Override
          public void run() {
            // doFinally runs after success, error or disposal, so this load always ends by hiding
            // the loading indicator.
            view.hideLoading();
          }
        })
        .subscribe(new Consumer<DetailInfo>() {
          @Override
          public void accept(DetailInfo detailInfo) {
            // Both cached fields are replaced together; this is the only place that writes
            // workers.
            workerInfo = detailInfo.workerInfo;
            workers = detailInfo.workers;
            view.showWorkerDetail(detailInfo.workerInfo,
                workers,
                detailInfo.permissionGroup);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable t) {
            // Unlike the partial reloads, failure here goes to the view: when connected,
            // showErrorMessage gets the throwable's text; offline, showError is called.
            t.printStackTrace();
            if (connectionChecker.isConnected()) {
              view.showErrorMessage(t.toString());
            } else {
              view.showError();
            }
          }
        });
  }

  /**
   * Reloads data after a child screen returns; only RESULT_OK triggers anything, and the request
   * code decides what is refreshed.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request 107 fires Update only if the shown worker's id equals the session's company id. A
    // result arriving before the first load skips the check, since workerInfo is still null.
    if (resultCode == Activity.RESULT_OK && requestCode == 107 && workerInfo != null && workerInfo.getId().equals(userManager.getCompanyId())) {
      EventBus.getDefault().post(new Update());
    }
    // For example, requestCode 105 with RESULT_OK calls loadWorkerInfo and then, by falling into
    // the 102/108 branch, loadWorkers; 102 or 108 call only loadWorkers; any code not listed does
    // nothing.
    switch (requestCode) {
      case 100: // intended no break
      case 101: // intended no break
      case 103: // intended no break
      case 104: // intended no break
      case 105: // intended no break
      case 106:
      case 107: // intended no break
      case 109: // intended no break
      case 110: // intended no break
      case 111: // intended no break
      case 112: // intended no break
      case 113:
        if (resultCode == Activity.RESULT_OK) {
          loadWorkerInfo();
        }
        // intend no break
      case 102:
      case 108:
        if (resultCode == Activity.RESULT_OK) {
          loadWorkers();
        }
        break;
    }
  }

  /**
   * Picks a time zone ID in three steps: the site's time_zone from workerInfo, else the first
   * department whose site id maps to a non-empty zone in locationPreferences, else the device
   * default. With an empty site zone and departments A (no mapping) and B (mapped to
   * "Europe/Paris"), the result is B's zone; with no mapping at all it is
   * TimeZone.getDefault().getID(), so the result is never null.
   */
  public String getTimeZone(LocationPreferences locationPreferences) {
    String timeZone = null;
    if (workerInfo != null && workerInfo.getSite() != null) {
      timeZone = workerInfo.getSite().getTime_zone();
    }
    if (!TextUtils.isEmpty(timeZone)) {
      return timeZone;
    }

    // Before the first load workerInfo is null, so both earlier steps are skipped and the device
    // default is returned.
    ArrayList<Department> departments = workerInfo != null ? workerInfo.getDepartment() : null;
    if (departments != null) {
      for (Department department: departments) {
        timeZone = locationPreferences.getTimeZoneMap(department.getSiteId());
        if (!TextUtils.isEmpty(timeZone)) {
          // Stops at the first department with a zone; if none has one, timeZone holds the last
          // empty lookup and the default below takes over.
          break;
        }
      }
    }
    if (TextUtils.isEmpty(timeZone)) {
      timeZone = TimeZone.getDefault().getID();
    }
    return timeZone;
  }

  /**
   * Null until the first successful load, so callers must check.
   */
  public CompanyWorkerInfo getWorkerInfo() {
    return workerInfo;
  }

  /**
   * A scanned token only triggers a worker reload; the token itself is not read.
   */
  public void onNfcToken(NfcToken token) {
    loadWorkers();
  }

  /**
   * Shows the action sheet for the cached worker and does nothing before the first load, since
   * every callback reads workerInfo.getId(); fm is used only by onActivate.
   */
  void showActionDialog(final FragmentManager fm) {
    if (workerInfo == null) {
      return ;
    }

    UserActionHelper.INSTANCE.showWorkerActions(activity, workerInfo, false, new UserActionHelper.UserActionCallbacks() {
      @Override
      public void onViewDetail() {

      }

      @Override
      public void onResetMfa() {
        // Only opens the dialog with a one-element id list; no request is sent from here.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        DialogFragment dialogFragment = ResetMfaDialogFragment.Companion.newInstance(ids);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet);
        dialogFragment.show(activity.getSupportFragmentManager(), "reset mfa");
      }
      @Override
      public void onSuspend() {
        // Each lifecycle callback below has this shape: show progress, send the operation for a
        // one-element id list, reload company info in doOnNext, hide loading in doFinally, then
        // toast and post UserListRefreshEvent so user lists refresh. doOnNext runs before the
        // subscriber's onNext, so the reload starts before the success toast appears.
        view.showProgress();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        UserLifecycleOperationParam param = new UserLifecycleOperationParam(ids, null, null);
        userApi.operateUserLifecycle(UserLifecycleOperation.SUSPEND.getValue(), param)
            .compose(new ResultTransformer<>())
            .doOnNext(new Consumer<JsonResult<UserLifecycleOperationResult>>() {
              @Override
              public void accept(JsonResult<UserLifecycleOperationResult> result) {
                loadWorkerInfo();
              }
            })
            .doFinally(new Action() {
              @Override
              public void run() {
                view.hideLoading();
              }
            })
            .subscribe(new ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
              @Override
              public void onNext(JsonResult<UserLifecycleOperationResult> userLifecycleOperationResultJsonResult) {
                Toast.makeText(context, R.string.user_suspend_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UserListRefreshEvent());
              }
            });

      }

      @Override
      public void onUnsuspend() {
        // Same shape and flags as suspend, with the UNSUSPEND operation.
        view.showProgress();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        UserLifecycleOperationParam param = new UserLifecycleOperationParam(ids, null, null);
        userApi.operateUserLifecycle(UserLifecycleOperation.UNSUSPEND.getValue(), param)
            .compose(new ResultTransformer<>())
            .doOnNext(new Consumer<JsonResult<UserLifecycleOperationResult>>() {
              @Override
              public void accept(JsonResult<UserLifecycleOperationResult> result) {
                loadWorkerInfo();
              }
            })
            .doFinally(new Action() {
              @Override
              public void run() {
                view.hideLoading();
              }
            })
            .subscribe(new ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
              @Override
              public void onNext(JsonResult<UserLifecycleOperationResult> userLifecycleOperationResultJsonResult) {
                Toast.makeText(context, R.string.user_unsuspend_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UserListRefreshEvent());
              }
            });
      }

      @Override
      public void onDeactivate() {
        view.showProgress();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        UserLifecycleOperationParam param = new UserLifecycleOperationParam(ids, null, null);
        userApi.operateUserLifecycle(UserLifecycleOperation.DEACTIVATE.getValue(), param)
            .compose(new ResultTransformer<>())
            .doOnNext(new Consumer<JsonResult<UserLifecycleOperationResult>>() {
              @Override
              public void accept(JsonResult<UserLifecycleOperationResult> result) {
                loadWorkerInfo();

                // A second reload is scheduled 5000 ms after the immediate one, bound to the view
                // through RxLifecycleUtils like the other loads; its errors are ignored.
                Observable.timer(5000L, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(aLong -> loadWorkerInfo(), throwable -> {
                    });
              }
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
              @Override
              public void onNext(JsonResult<UserLifecycleOperationResult> userLifecycleOperationResultJsonResult) {
                Toast.makeText(context, R.string.user_deactive_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UserListRefreshEvent());
              }
            });
      }

      @Override
      public void onActivate() {
        view.showProgress();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        // The response also passes through PlanLimitTransformer with fm before ResultTransformer,
        // which no other operation does, and the second parameter is true.
        UserLifecycleOperationParam param = new UserLifecycleOperationParam(ids, true, null);
        userApi.operateUserLifecycle(UserLifecycleOperation.ACTIVATE.getValue(), param)
            .compose(new PlanLimitTransformer<>(fm))
            .compose(new ResultTransformer<>())
            .doOnNext(new Consumer<JsonResult<UserLifecycleOperationResult>>() {
              @Override
              public void accept(JsonResult<UserLifecycleOperationResult> result) {
                loadWorkerInfo();
              }
            })
            .doFinally(new Action() {
              @Override
              public void run() {
                view.hideLoading();
              }
            })
            .subscribe(new ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
              @Override
              public void onNext(JsonResult<UserLifecycleOperationResult> userLifecycleOperationResultJsonResult) {
                Toast.makeText(context, R.string.user_active_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UserListRefreshEvent());
              }
            });
      }

      @Override
      public void onExpire() {
        view.showProgress();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        // Both flags are true; this is the only operation that sets the third parameter.
        UserLifecycleOperationParam param = new UserLifecycleOperationParam(ids, true, true);
        userApi.operateUserLifecycle(UserLifecycleOperation.EXPIRE_PASSWORD.getValue(), param)
            .compose(new ResultTransformer<>())
            .doOnNext(new Consumer<JsonResult<UserLifecycleOperationResult>>() {
              @Override
              public void accept(JsonResult<UserLifecycleOperationResult> result) {
                loadWorkerInfo();
              }
            })
            .doFinally(new Action() {
              @Override
              public void run() {
                view.hideLoading();
              }
            })
            .subscribe(new ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
              @Override
              public void onNext(JsonResult<UserLifecycleOperationResult> userLifecycleOperationResultJsonResult) {
                Toast.makeText(context, R.string.user_expired_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UserListRefreshEvent());
              }
            });
      }

      @Override
      public void unlock() {
        // Same shape as suspend, with the UNLOCK operation and no flags.
        view.showProgress();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        UserLifecycleOperationParam param = new UserLifecycleOperationParam(ids, null, null);
        userApi.operateUserLifecycle(UserLifecycleOperation.UNLOCK.getValue(), param)
            .compose(new ResultTransformer<>())
            .doOnNext(new Consumer<JsonResult<UserLifecycleOperationResult>>() {
              @Override
              public void accept(JsonResult<UserLifecycleOperationResult> result) {
                loadWorkerInfo();
              }
            })
            .doFinally(new Action() {
              @Override
              public void run() {
                view.hideLoading();
              }
            })
            .subscribe(new ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
              @Override
              public void onNext(JsonResult<UserLifecycleOperationResult> userLifecycleOperationResultJsonResult) {
                Toast.makeText(context, R.string.user_unlock_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UserListRefreshEvent());
              }
            });
      }

      @Override
      public void reset() {
        view.showProgress();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        // Same flags as activate, but without the PlanLimitTransformer step.
        UserLifecycleOperationParam param = new UserLifecycleOperationParam(ids, true, null);
        userApi.operateUserLifecycle(UserLifecycleOperation.RESET_PASSWORD.getValue(), param)
            .compose(new ResultTransformer<>())
            .doOnNext(new Consumer<JsonResult<UserLifecycleOperationResult>>() {
              @Override
              public void accept(JsonResult<UserLifecycleOperationResult> result) {
                loadWorkerInfo();
              }
            })
            .doFinally(new Action() {
              @Override
              public void run() {
                view.hideLoading();
              }
            })
            .subscribe(new ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
              @Override
              public void onNext(JsonResult<UserLifecycleOperationResult> userLifecycleOperationResultJsonResult) {
                Toast.makeText(context, R.string.user_reset_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UserListRefreshEvent());
              }
            });
      }

      @Override
      public void onDelete() {
        // No reload follows, since the screen closes on success; on failure the activity stays
        // open with the old data.
        view.showProgress();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workerInfo.getId());
        UserLifecycleOperationParam param = new UserLifecycleOperationParam(ids, null, null);
        userApi.operateUserLifecycle(UserLifecycleOperation.DELETE.getValue(), param)
            .compose(new ResultTransformer<>())
            .doFinally(new Action() {
              @Override
              public void run() {
                view.hideLoading();
              }
            })
            .subscribe(new ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
              @Override
              public void onNext(JsonResult<UserLifecycleOperationResult> userLifecycleOperationResultJsonResult) {
                Toast.makeText(context, R.string.user_delete_success, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new UserListRefreshEvent());
                // Finished only after the toast and the refresh event.
                activity.finish();
              }
            });
      }
    });

  }

  /**
   * Same full load as onCreate, including the reset to the empty state.
   */
  void reload() {
    loadAll();
  }

  /**
   * Sends updateUserInfo for userId. With a file, it first uploads through AvatarUploader against
   * imageUploader and maps the result through a UserInfoParamBinder built on param; with a null
   * file, param goes out as constructed. Loading is hidden on both success and error.
   */
  public void uploadAvatar(final File f) {
    final UpdateUserInfoParam param = new UpdateUserInfoParam();
    Observable<UpdateUserInfoParam> req = null;
    if (f != null) {
      req = new AvatarUploader().uploadAvatar(imageUploader, f).map(new UserInfoParamBinder(param));
    } else {
      // Emits param once and completes, so the flatMap below still sends exactly one update.
      req = Observable.create(emitter -> {
        emitter.onNext(param);
        emitter.onComplete();
      });
    }
    req.flatMap(new Function<UpdateUserInfoParam, ObservableSource<JsonResult<Void>>>() {
      @Override
      public ObservableSource<JsonResult<Void>> apply(UpdateUserInfoParam updateUserInfoParam) {
        return userApi.updateUserInfo(userId, updateUserInfoParam).compose(new ResultTransformer<>());
      }
    }).compose(new ResultTransformer<>()).doOnNext(new Consumer<JsonResult<Void>>() {
      @Override
      public void accept(JsonResult<Void> jsonResult) {

      }
    }).subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
      @Override
      public void onError(Throwable t) {
        t.printStackTrace();
        // ToastSubscriber's own error handling runs before the loading indicator is hidden.
        super.onError(t);
        Timber.d("Update User Avatar error:%s", t.toString());
        view.hideLoading();
      }

      @Override
      public void onNext(JsonResult<Void> voidJsonResult) {
        // Success UI is deferred by 500 ms through postDelayedIfAttached; it then shows f as the
        // avatar (null when no file was given) and posts UserListRefreshEvent.
        postDelayedIfAttached(new Runnable() {
          @Override
          public void run() {
            Timber.d("Update User Avatar Success");
            view.onAvatarUpdated();
            view.hideLoading();
            view.showAvatar(f);
            Toast.makeText(context, R.string.user_update_success, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new UserListRefreshEvent());
          }
        }, 500L);
      }
    });
  }

  /**
   * The bus handlers, live between onCreate and onDestroy, refresh what their event touches:
   * Result, Credentials, Settings2 and RoleRemovedEvent reload company info, and CardAddedEvent
   * reloads workers.
   */
  @Subscribe
  public void addAreaSuccess(Result result) {
    loadWorkerInfo();
  }

  @Subscribe
  public void addTeamLeaderSuccess(Credentials credentials) {
    loadWorkerInfo();
  }

  /**
   * Undoes the registration from onCreate, so the bus stops calling these handlers.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void changeUserLocationSuccess(Settings2 settings) {
    loadWorkerInfo();
  }

  @Subscribe
  public void onNfcDone(CardAddedEvent event) {
    loadWorkers();
  }

  @Subscribe
  public void userRoleChange(RoleRemovedEvent event) {
    // For an enabled team_leader role (key compared ignoring case), the department leader for the
    // event's attribute id is cleared before the reload; other roles only reload.
    if ("team_leader".equalsIgnoreCase(event.getRoleKey()) && event.getEnabled()) {
      userApi.clearDepartmentLeader(event.getAttributeId());
    }
    loadWorkerInfo();
  }

  /**
   * Registers with the bus before loadAll, so events posted during the first load still reach this
   * presenter.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    EventBus.getDefault().register(this);

    loadAll();

    DeviceDialogProvider dialogProvider = Router.getService(DeviceDialogProvider.class, "/singleton", context.getApplicationContext());
  }

  /**
   * Holder that lets zip merge the two responses into one value; loadAll always passes a null
   * permissionGroup.
   */
  private class DetailInfo {
    private CompanyWorkerInfo workerInfo;
    private List<WorkerData> workers;
    private WorkerPermissionGroup permissionGroup;

    private DetailInfo(CompanyWorkerInfo workerInfo, List<WorkerData> workers, WorkerPermissionGroup permissionGroup) {
      this.workerInfo = workerInfo;
      this.workers = workers;
      this.permissionGroup = permissionGroup;
    }
  }
}
