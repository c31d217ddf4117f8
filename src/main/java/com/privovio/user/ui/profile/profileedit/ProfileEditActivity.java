/*
 * Shows the user's profile as an editable form and handles replacing the avatar. Form edits arrive
 * through the ProfileEditCallback methods and are forwarded to the presenter, which pushes forms
 * back through showForm. An avatar comes from the gallery (request 2 or 5) or the camera (request
 * 3). UCrop crops it into cropFile, and the result goes to the presenter as a File. photoFile and
 * cropFile are reset before each pick and survive recreation through the saved state. closePage
 * marks success so that finish reports RESULT_OK.
 */
package com.privovio.user.ui.profile.profileedit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.MvpActivity;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.hbb20.CountryCodePicker;
import com.privovio.basebusiness.permission2.PermissionDialogHelper;
import com.privovio.user.ArrayIds;
import com.privovio.user.DrawableIds;
import com.privovio.user.LayoutIds;
import com.privovio.user.MenuResourceIds;
import com.privovio.user.R2;
import com.privovio.user.StringResourceIds;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;
import com.yalantis.ucrop.UCrop;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

public class ProfileEditActivity extends MvpActivity<ProfileEditPresenter> implements ProfileEditView,
    ProfileEditController.ProfileEditCallback {

  @BindView(R2.id.toolbar)
  Toolbar toolbar;
  @BindView(R2.id.rvList)
  RecyclerView rvList;
  @BindView(R2.id.statusView)
  MultipleStatusView statusView;
  /**
   * Destination for UCrop's output. It is replaced by prepareCropFile before each avatar pick and
   * restored from saved state if the activity is recreated.
   */
  private File cropFile;
  /**
   * Where the camera is told to write its picture for request 3. It is set by preparePhotoFile and
   * read back in onActivityResult.
   */
  private File photoFile;
  /**
   * Crop settings shared by all three crop starts. They are set to PNG output in prepareCropFile,
   * so this stays null until an avatar option is chosen.
   */
  private UCrop.Options cropOptions;
  /**
   * Set only by closePage; finish reads it to decide whether to report RESULT_OK.
   */
  private boolean resultOk;
  @BindView(R2.id.llRoot)
  View llRoot;
  /**
   * Builds the form list shown in rvList and calls back into this activity. It must be non-null by
   * the time onCreate reaches setCallBack.
   */
  ProfileEditController controller;
  /**
   * Kept so onValidationChanged can dim and disable the check action. It is null until the menu is
   * created.
   */
  private MenuItem checkMenuItem;
  private CountryCodePicker countryPicker;
  /**
   * Chooses the close icon and edit title or the back icon and personal-info title. It also
   * decides whether the check action keeps its icon.
   */
  boolean isEdit;

  @Override
  public int getLayoutId() {
    return LayoutIds.user_activity_profile_edit;
  }

  @Override
  protected void initLayout() {
    // Injects this activity's dependencies through the shared user component.
    UserComponentProvider.INSTANCE.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    if (isEdit) {
      getSupportActionBar().setHomeAsUpIndicator(DrawableIds.uum_toolbar_close);
      setTitle(StringResourceIds.user_edit_profile_title);
    }else {
      getSupportActionBar().setHomeAsUpIndicator(DrawableIds.uum_toolbar_back);
      setTitle(StringResourceIds.user_personal_info_title);
    }

    // Registers this activity for the controller's form callbacks before the adapter is attached.
    controller.setCallBack(this);
    //Edit user avatar
    if (Objects.requireNonNull(presenter.userManager.getProfile().getSitePrivilegesSettings()).getAllowEditUserAvatar().equals("USERS") ||
        Objects.requireNonNull(presenter.userManager.getProfile().getSitePrivilegesSettings()).getAllowEditUserAvatar().equals("USERS_AND_ADMIN")) {
      // Avatar editing is allowed only when the site setting is USERS or USERS_AND_ADMIN, and any
      // other value turns it off. Missing privilege settings throw NullPointerException from
      // requireNonNull.
      controller.canEditAvatar = true;
    }else {
      controller.canEditAvatar = false;
    }

    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(controller.getAdapter());

    // The picker is not placed in the layout here. Only its selection dialog is used, opened from
    // onCountryCodeClick.
    countryPicker = new CountryCodePicker(this);
    countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
      @Override
      public void onCountrySelected() {
        // The selected code gets a leading plus sign before it goes to the presenter; for example,
        // "44" becomes "+44".
        String code = String.format("+%s", countryPicker.getSelectedCountryCode());
        presenter.changeAreaCode(code);
      }
    });
  }

  @Override
  protected boolean isLightStatusBar() {
    // A light status bar is requested only on API 23 and above.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuResourceIds.menu_edit_profile, menu);
    checkMenuItem = menu.findItem(ViewIds.menu_check);
    // Outside edit mode the check item loses its icon, which also stops onValidationChanged from
    // changing it.
    if (checkMenuItem != null && !isEdit) {
      checkMenuItem.setIcon(null);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The check action saves the profile, and the event still goes to the superclass, whose result
    // is returned.
    if (item.getItemId() == ViewIds.menu_check) {
      submitProfile();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Deletes any earlier crop file, resets the crop options to PNG output, and names a new file in
   * the app's files directory from the elapsed-realtime clock, such as crop_123456.png, so each
   * attempt gets its own path.
   */
  private void prepareCropFile() {
    if (cropFile != null) {
      cropFile.delete();
    }
    cropOptions = new UCrop.Options();
    cropOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
    cropFile = new File(getFilesDir(), "crop_" + SystemClock.elapsedRealtime() + ".png");
  }

  /**
   * Deletes the earlier photo file and picks a new path with no extension, such as photo_123456,
   * in the app's files directory. Only the File object is made here.
   */
  private void preparePhotoFile() {
    if (photoFile != null) {
      photoFile.delete();
    }
    photoFile = new File(getFilesDir(),
        "photo_" + SystemClock.elapsedRealtime());
  }

  private void submitProfile() {
    presenter.saveProfile();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    // Fields are filled from the saved paths only while they are still null, so after recreation
    // the camera and crop targets match what onSaveInstanceState stored. A missing or empty entry
    // leaves the field null.
    super.onRestoreInstanceState(savedInstanceState);
    if (photoFile == null) {
      String path = savedInstanceState.getString("KEY_SAVE_FILE_PATH");
      if (!TextUtils.isEmpty(path)) {
        photoFile = new File(path);
      }
    }

    if (cropFile == null) {
      String path = savedInstanceState.getString("KEY_SAVE_CROP_PATH");
      if (!TextUtils.isEmpty(path)) {
        cropFile = new File(path);
      }
    }
  }

  @Override
  public void showForm(ProfileEditForm data) {
    // Shows the content state, hands the form to the controller and asks it to rebuild so the list
    // reflects the new data.
    statusView.showContent();
    controller.setData(data);
    controller.requestModelBuild();
  }

  @Override
  public void closePage() {
    // Marks success before finishing so that finish sets RESULT_OK.
    resultOk = true;
    finish();
  }

  @Override
  public void finish() {
    // Other ways out, such as back or home, leave the result untouched, which Android reports as
    // RESULT_CANCELED unless it was set elsewhere.
    if (resultOk) {
      setResult(Activity.RESULT_OK);
    }
    super.finish();
  }

  @Override
  public void onLastNameChanged(String value) {
    presenter.changeLastName(value);
  }

  @Override
  public void onFirstNameChanged(String value) {
    presenter.changeFirstName(value);
  }

  @Override
  public void onAliasChanged(String oldValue, String newValue) {
    // Only the new alias reaches the presenter; the old value is dropped.
    presenter.changeAlias(newValue);
  }

  @Override
  public void onWhatIDoChanged(String oldValue, String newValue) {
    presenter.changeWhatIDo(newValue);
  }


  @Override
  public void onAvatarClick() {
    // Offers the avatar options from the array resource. Position 0 opens the gallery and position
    // 1 asks for camera permission. Any other position only resets the files.
    com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
    dialog.items(ArrayIds.user_update_avatar_items);
    dialog.itemsCallback(new com.afollestad.materialdialogs.MaterialDialog.ListCallback() {
      @Override
      public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Both target files are reset before either path starts, so the gallery pick, the camera
        // shot and the crop each get a new destination.
        preparePhotoFile();
        prepareCropFile();
        switch (position) {
          case 0:
            openGallery();
            break;
          case 1:
            requestCameraPermission();
            break;
        }
      }
    });
    dialog.show();
  }


  public void openGallery() {
    // Uses request 2 with GET_CONTENT below Android 10, or when legacy external storage is still
    // on. Under scoped storage it uses request 5 with OPEN_DOCUMENT. onActivityResult crops a
    // request-2 URI directly but copies a request-5 document to a local file first.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      //Android 10 and above
      if (Environment.isExternalStorageLegacy()) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(StringResourceIds.user_select_picture)), 2);
      } else {
        //Scoped storage
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(Intent.createChooser(intent, getString(StringResourceIds.user_select_picture)), 5);
      }
    } else {
      Intent intent = new Intent();
      intent.setType("image/*");
      intent.setAction(Intent.ACTION_GET_CONTENT);
      startActivityForResult(Intent.createChooser(intent, getString(StringResourceIds.user_select_picture)), 2);
    }

  }

  public void openCamera() {
    // photoFile must already be set by preparePhotoFile, because its FileProvider URI is where the
    // camera is told to write. The result comes back as request 3.
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
            "com.ui.uid.manager.picture.fileprovider46763", photoFile));
    startActivityForResult(intent, 3);
  }

  public void requestCameraPermission() {
    // The explain and forward-to-settings callbacks both show the same failure dialog with the
    // denied list. The camera opens only when every requested permission is granted, and a denial
    // ends the flow with no further action.
    PermissionBuilder permissionRequest = PermissionX.init(this).permissions(Manifest.permission.CAMERA);
    permissionRequest.onExplainRequestReason(new ExplainReasonCallback() {
      @Override
      public void onExplainReason(ExplainScope executor, List<String> denied) {
        PermissionDialogHelper permissionDialogHelper = new PermissionDialogHelper(ProfileEditActivity.this);
        permissionDialogHelper.showPermissionFailedDialog(denied);
      }
    });
    permissionRequest.onForwardToSettings(new ForwardToSettingsCallback() {
      @Override
      public void onForwardToSettings(ForwardScope executor, List<String> denied) {
        PermissionDialogHelper permissionDialogHelper = new PermissionDialogHelper(ProfileEditActivity.this);
        permissionDialogHelper.showPermissionFailedDialog(denied);
      }
    });
    permissionRequest.request(new RequestCallback() {
      @Override
      public void onResult(boolean allGranted, List<String> grantedPermission, List<String> deniedPermission) {
        if (allGranted) {
          openCamera();
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, including a cancelled pick or crop, is ignored for every
    // request code.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 2:
          if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
              // Every crop start uses a 1:1 aspect ratio, at most 480 by 480 pixels, the shared
              // PNG options and cropFile as output. UCrop reports back with REQUEST_CROP.
              UCrop.of(uri, Uri.fromFile(cropFile))
                  .withAspectRatio(1, 1)
                  .withMaxResultSize(480, 480)
                  .withOptions(cropOptions)
                  .start(this);
            }
          }
          break;
        case 5:
          if (data != null) {
            //Android 10 and above, copy the picked document to a local file
            try {
              Uri uri = data.getData();
              File file = File.createTempFile("temp", "properties");
              InputStream inputStream = getContentResolver().openInputStream(uri);
              OutputStream outputStream = new FileOutputStream(file);
              int byteRead;
              // The document is copied into a temp file in chunks of 1024 × 1024 × 10 = 10,485,760
              // bytes, and the loop stops once read returns 0 or -1. The copy's file URI is then
              // cropped just like a request-2 pick.
              byte[] buffer = new byte[1024 * 1024 * 10];
              while ((byteRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, byteRead);
              }
              outputStream.flush();
              inputStream.close();
              outputStream.close();
              uri = Uri.fromFile(file);
              if (uri != null) {
                UCrop.of(uri, Uri.fromFile(cropFile))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(480, 480)
                    .withOptions(cropOptions)
                    .start(this);
              }
            } catch (IOException e) {
              // An IO failure while copying is only logged, so no crop starts.
              e.printStackTrace();
            }
          }
          break;
        case 3:
          // The camera wrote to photoFile, which is now cropped into cropFile.
          UCrop.of(Uri.fromFile(photoFile), Uri.fromFile(cropFile))
              .withAspectRatio(1, 1)
              .withMaxResultSize(480, 480)
              .withOptions(cropOptions)
              .start(this);
          break;
        case UCrop.REQUEST_CROP:
          // The cropped image's path becomes a File that is passed to the presenter as the new
          // avatar.
          Uri resultUri = UCrop.getOutput(data);
          File avatarFile = new File(resultUri.getPath());
          presenter.changeAvatarFile(avatarFile);
          break;
        case 105:
          // Request 105 returns a location ID and name, which are passed to the presenter in that
          // order.
          if (data != null) {
            String locationName = data.getStringExtra("EXTRA_LOCATION_NAME");
            String locationId = data.getStringExtra("EXTRA_LOCATION_ID");
            presenter.changeLocation(locationId, locationName);
          }
          break;
        case 106:
          // Request 106 returns the new what-I-do text for the presenter.
          if (data != null) {
            String whatIDo = data.getStringExtra("EXTRA_WHAT_I_DO");
            presenter.changeWhatIDo(whatIDo);
          }
          break;
        default:
          break;
      }

    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The root takes focus on resume, so focus sits there rather than on a text field.
    llRoot.setFocusable(true);
    llRoot.setFocusableInTouchMode(true);
    llRoot.requestFocus();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    View v = getCurrentFocus();
    // When a text field has focus and the touch lands outside its on-screen bounds, focus is
    // cleared and the keyboard is hidden. Raw coordinates are used because the bounds are global.
    // The event is still dispatched normally.
    if (v != null && v instanceof EditText) {
      Rect outRect = new Rect();
      v.getGlobalVisibleRect(outRect);
      if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
        v.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
            Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onPhoneChanged(String phone) {
    presenter.changePhone(phone);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saves both file paths so that a camera or crop result returning after the activity was
    // recreated still finds its files. The keys match those read in onRestoreInstanceState.
    super.onSaveInstanceState(outState);
    timber.log.Timber.d("onSaveInstanceState");
    if (photoFile != null) {
      outState.putString("KEY_SAVE_FILE_PATH",
          photoFile.getAbsolutePath());
    }

    if (cropFile != null) {
      outState.putString("KEY_SAVE_CROP_PATH",
          cropFile.getAbsolutePath());
    }

  }

  @Override
  public void showLoadingDialog() {
    showLoading();
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void onValidationChanged(boolean valid) {
    if (checkMenuItem != null && checkMenuItem.getIcon() != null) {
      // A valid form shows the icon fully opaque (255) and enables it, while an invalid one drops
      // the alpha to 128, about half, and disables it. Nothing changes when the item or its icon
      // is missing.
      checkMenuItem.getIcon().setAlpha(valid ? 255 : 128);
      checkMenuItem.setEnabled(valid);
    }
  }

  @Override
  public void onCountryCodeClick() {
    // Opens the country list; the chosen country comes back through the listener set in onCreate.
    countryPicker.launchCountrySelectionDialog();
  }
}
