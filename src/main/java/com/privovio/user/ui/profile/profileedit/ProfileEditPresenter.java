/*
 * Drives the profile edit screen. On create it copies the session's profile into a form. Each
 * change method updates one form field and redraws the view with the whole form. saveProfile
 * validates the form, uploads a newly picked avatar if there is one, then sends the account
 * update. The form field is state shared by all these methods: it stays null when the session has
 * no profile, and then every change and save call does nothing. Collaborators arrive through
 * fields after construction, so they must be set before onCreate runs.
 */
package com.privovio.user.ui.profile.profileedit;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import com.privovio.basebusiness.model.Update;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.Company;
import com.privovio.data.models.account.ImmutableUpdateAccountInfoParams;
import com.privovio.data.models.account.Profile;
import com.privovio.data.models.account.UpdateAccountInfoParams;
import com.privovio.user.StringResourceIds;
import com.privovio.user.factory.util.AvatarUploader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ProfileEditPresenter extends BasePresenter<ProfileEditView> {

  ProfileEditForm form;
  SessionManager userManager;
  AppRepository apiService;
  ErrorToaster toastHelper;
  Context context;
  ProfileEditActivity activity;

  public ProfileEditPresenter(ProfileEditView profileEditView) {
    super(profileEditView);
  }

  /**
   * Returns null when the session has no profile. The worker job number comes only from the first
   * company; a null or empty list, or a null first entry, leaves it unset.
   */
  public ProfileEditForm createFormFromProfile() {
    Profile profile = userManager.getProfile();
    if (profile != null) {
      ProfileEditForm form = new ProfileEditForm();
      form.setDisplayName(profile.getDisplayName());
      form.setAvatar(profile.getAvatar());
      form.setEmail(profile.getEmail());
      form.setName(profile.getName());
      form.setFirstName(profile.getFirstName());
      form.setLastName(profile.getLastName());
      form.setAreaCode(profile.getAreaCode());
      form.setPhone(profile.getPhone());
      form.setWhatIDo(profile.getWhatIDo());

      form.setLocationId(profile.getLocationId());
      form.setLocationName(profile.getLocationName());
      form.setAlias(profile.getAlias());

      List<Company> companies = profile.getCompanies();
      if (companies != null && !companies.isEmpty()) {
        Company company = companies.get(0);
        if (company != null) {
          form.setWorkerJobNumber(company.getWorkerJobNumber());
        }
      }
      return form;
    }
    return null;
  }

  public void changeAvatarFile(File file) {
    if (form != null) {
      form.setAvatarFile(file);
      view.showForm(form);
    }
  }

  public void changeFirstName(String firstName) {
    if (form != null) {
      form.setFirstName(firstName);
      view.showForm(form);
    }
  }

  public void changeLastName(String lastName) {
    if (form != null) {
      form.setLastName(lastName);
      view.showForm(form);
    }
  }

  public void changePhone(String phone) {
    if (form != null) {
      form.setPhone(phone);
      view.showForm(form);
    }
  }

  public void changeAreaCode(String areaCode) {
    if (form != null) {
      form.setAreaCode(areaCode);
      view.showForm(form);
    }
  }

  /**
   * Both location id and name are updated before a single redraw.
   */
  public void changeLocation(String id, String name) {
    if (form != null) {
      form.setLocationId(id);
      form.setLocationName(name);
      view.showForm(form);
    }
  }

  public void changeAlias(String alias) {
    if (form != null) {
      form.setAlias(alias);
      view.showForm(form);
    }
  }

  public void changeWhatIDo(String whatIDo) {
    if (form != null) {
      form.setWhatIDo(whatIDo);
      view.showForm(form);
    }
  }

  /**
   * Validation order: a phone needs an area code, then first name, then last name. Each failure
   * returns before showLoadingDialog, so no loading state needs undoing.
   */
  void saveProfile() {
    if (form == null) {
      return;
    }
    String areaCode = form.getAreaCode();
    // A phone without an area code is rejected, while an area code without a phone passes.
    if (!TextUtils.isEmpty(form.getPhone()) && TextUtils.isEmpty(areaCode)) {
      toastHelper.showResToast(StringResourceIds.user_enter_phone_hint);
      return;
    }
    // A null name is treated as empty, and whitespace is trimmed. So "  " fails the empty check,
    // and the trimmed value is what gets sent.
    String firstName = form.getFirstName() == null ? "" : form.getFirstName().trim();
    if (TextUtils.isEmpty(firstName)) {
      toastHelper.showResToast(StringResourceIds.user_first_name_hint);
      return;
    }

    // A trimmed name longer than 30 characters stops the save without any toast; 30 characters
    // still passes.
    if (firstName.length() > 30) {
      return;
    }

    String lastName = form.getLastName() == null ? "" : form.getLastName().trim();
    if (TextUtils.isEmpty(lastName)) {
      toastHelper.showResToast(StringResourceIds.user_last_name_hint);
      return;
    }

    if (lastName.length() > 30) {
      return;
    }

    view.showLoadingDialog();

    ImmutableUpdateAccountInfoParams.Builder builder = ImmutableUpdateAccountInfoParams.builder();
    if (!TextUtils.isEmpty(areaCode)) {
      // Sends the area code with a leading plus: "86" becomes "+86", and "+86" stays as it is.
      builder.area_code(areaCode.startsWith("+") ? areaCode : "+" + areaCode);
    }
    // Phone, alias and what-I-do go straight from the form with no emptiness check, unlike area
    // code and location id.
    builder.phone(form.getPhone());
    builder.alias(form.getAlias());
    builder.first_name(firstName).last_name(lastName);
    if (!TextUtils.isEmpty(form.getLocationId())) {
      builder.location_id(form.getLocationId());
    }
    builder.what_I_do(form.getWhatIDo());

    // Upload the new avatar first when one was picked, then send the account update
    Observable<UpdateAccountInfoParams> single;
    if (form.getAvatarFile() != null) {
      // The upload result is written into the builder before build, so the params exist only after
      // the upload emits.
      single = new AvatarUploader().uploadCurrentAvatar(apiService, form.getAvatarFile())
          .map(result -> {
            builder.avatar(result);
            return builder.build();
          });
    } else {
      // Without a new file, the params are emitted once and the stream completes, so both paths
      // feed the same pipeline below.
      single = Observable.create(emitter -> {
        emitter.onNext(builder.build());
        emitter.onComplete();
      });
    }

    // The account update is chained after the params stream, so it starts only after any avatar
    // upload has produced its result.
    single.flatMap(new Function<UpdateAccountInfoParams, ObservableSource<JsonResult<Void>>>() {
      @Override public ObservableSource<JsonResult<Void>> apply(UpdateAccountInfoParams params) {
        return apiService.updateAccountDetails(params).compose(new ResultTransformer<>());
      }
    })
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .doFinally(new Action() {
    @Override public void run() {
      // Runs on completion or error alike (doFinally), so it fires even when the update failed.
      EventBus.getDefault().post(new Update());
    }
  })
        .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
          // On failure the base subscriber handles the error first, then the loading dialog is
          // hidden and the failure toast shown.
          @Override public void onError(Throwable e) {
            e.printStackTrace();
            super.onError(e);
            view.hideLoading();
            toastHelper.showToast(context.getString(StringResourceIds.user_profile_update_fail));
          }

          // On success the loading dialog is not hidden here. Closing the page is posted with a
          // 500 ms delay through postDelayedIfAttached.
          @Override public void onNext(JsonResult<Void> voidJsonResult) {
            toastHelper.showToast(context.getString(StringResourceIds.user_profile_update_success));
            postDelayedIfAttached(new Runnable() {
              @Override public void run() {
                view.closePage();
              }
            }, 500L);
          }
        });
  }

  @Override public void onCreate() {
    super.onCreate();
    // The form is built once per creation (onCreate runs in the activity's onCreate); onResume
    // shows it again, possibly as null.
    form = createFormFromProfile();
  }

  @Override public void onResume() {
    super.onResume();
    view.showForm(form);
  }
}
