/*
 * Builds the profile edit screen as an Epoxy list from a ProfileEditForm and reports edits back
 * through ProfileEditCallback. setData stores the form, and buildModels turns it into these rows
 * in order: a header, first name, last name, alias, country code, phone, email, what-I-do, id and
 * a trailing space. Each editable row has a text watcher that forwards the new text and a
 * validation callback that sets one of five flags. validate then ANDs the flags and pushes the
 * result to the callback. The context must be injected before a build with data, since buildModels
 * reads resources from mContext.
 */
package com.privovio.user.ui.profile.profileedit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.ui.model.EditItemEpoxyModel;
import com.privovio.basebusiness.ui.model.ItemEditModel;
import com.privovio.basebusiness.ui.model.ItemSummaryModel;
import com.privovio.basebusiness.ui.model.SpaceModel;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.StringResourceIds;
import com.privovio.user.factory.business.PrivilegeValidator;

public class ProfileEditController extends EpoxyController {

    /**
     * ProfileEditController_EpoxyHelper.resetAutoModels replaces these model fields before each
     * build with new instances that carry fixed negative ids. Assigning one directly, or changing
     * its id, makes the next reset throw.
     */
    SpaceEpoxyModel mSpaceModel;

    ProfileEditHeaderEpoxyModel mProfileEditHeaderModel_;

    EditItemEpoxyModel mFirstName;

    EditItemEpoxyModel mLastName;

    EditItemEpoxyModel mAlias;

    ProfileLocationEpoxyModel mCountryCode;

    ProfileLocationEpoxyModel mEmail;

    EditItemEpoxyModel mWhatIdo;

    ProfileLocationEpoxyModel mLocation;

    ProfileLocationEpoxyModel mId;

    /**
     * Used in two places: it is passed to the header to show the edit icon, and it is tested again
     * on each avatar click. With the default false, clicks are ignored.
     */
    boolean canEditAvatar = false;

    PrivilegeValidator mPrivilegeValidator;

    private ProfileEditForm mProfile;

    /**
     * One flag per validated row. All start true, so the form counts as valid until some row
     * reports a failure.
     */
    private boolean isFirstNameValidate = true;
    private boolean isLastNameValidate = true;
    private boolean isAliasValidate = true;
    private boolean isWhatIDo = true;
    private boolean isPhoneValidate = true;

    Context mContext;

    private ProfileEditCallback mCallBack;

    ProfileEditController() {

    }

    /**
     * Maps null or empty input to an empty string and returns any other value unchanged, with no
     * whitespace removed, so setters never receive null.
     */
    private String trimString(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Combines the five row flags. Example: if only the alias row reports false, the callback
     * receives false until that row reports true again. Without a callback the result is dropped.
     */
    private void validate() {
        if (mCallBack != null) {
            mCallBack.onValidationChanged(isFirstNameValidate
                    && isLastNameValidate && isAliasValidate && isPhoneValidate && isWhatIDo);
        }
    }

    @Override
    protected void buildModels() {
        // Without a form nothing is added, so the list stays empty. setData does not request a
        // rebuild itself.
        if (mProfile == null) {
            return;
        }
        mProfileEditHeaderModel_.setListener(new ModelClickListener<ProfileEditHeaderModel>() {
            @Override
            public void handleClick(ProfileEditHeaderModel model) {
                if (mCallBack != null && canEditAvatar) {
                    mCallBack.onAvatarClick();
                }
            }
        })
                .setCanEditAvatar(canEditAvatar)
                .setAvatar(mProfile.getAvatar())
                .setAvatarFile(mProfile.getAvatarFile())
                .setFirstName(mProfile.getDisplayNameFirst())
                .setLastName(mProfile.getDisplayNameLast())
                .addTo(this);

        // Grey is used for the email and id rows. The country code row uses the dark colour
        // fetched below.
        int silverColor = mContext.getResources().getColor(com.privovio.user.ColorResourceIds.silver);
        // On EditItemEpoxyModel the label goes to setValue and the profile value to setKey; the
        // ProfileLocationEpoxyModel rows use the opposite pairing. Max counts are 30 for first
        // name, last name and phone, 80 for alias and 255 for what-I-do.
        mFirstName.setValue(mContext.getString(StringResourceIds.user_info_first_name))
                .setKey(trimString(mProfile.getFirstName()))
                .setMaxCount(30)
                .setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mCallBack != null) {
                            mCallBack.onFirstNameChanged(s.toString());
                        }
                    }
                })
                .callback(new ItemEditModel.Callback() {
                    @Override
                    public void onValidated(boolean result) {
                        // Stores this row's result before calling validate, so the combined value
                        // includes it.
                        isFirstNameValidate = result;
                        validate();
                    }
                })
                .addTo(this);

        mLastName.setValue(mContext.getString(StringResourceIds.user_info_last_name))
                .setKey(trimString(mProfile.getLastName()))
                .setMaxCount(30)
                .setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mCallBack != null) {
                            mCallBack.onLastNameChanged(s.toString());
                        }
                    }
                })
                .callback(new ItemEditModel.Callback() {
                    @Override
                    public void onValidated(boolean result) {
                        isLastNameValidate = result;
                        validate();
                    }
                })
                .addTo(this);

        mAlias.setValue(mContext.getString(StringResourceIds.user_profile_alias))
                .setKey(trimString(mProfile.getAlias()))
                .setMaxCount(80)
                .setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mCallBack != null) {
                            // The user name is read from mProfile when the text changes, not
                            // captured at build time.
                            mCallBack.onAliasChanged(mProfile.getName(), s.toString());
                        }
                    }
                })
                .callback(new ItemEditModel.Callback() {
                    @Override
                    public void onValidated(boolean result) {
                        isAliasValidate = result;
                        validate();
                    }
                })
                .addTo(this);

        int darkColor = mContext.getResources().getColor(com.privovio.user.ColorResourceIds.dark);
        // The country code row has no text watcher. A click on it is forwarded to
        // onCountryCodeClick.
        mCountryCode.setKey(mContext.getString(StringResourceIds.user_info_country_code))
                .setValue(trimString(mProfile.getAreaCode()))
                .textColor(darkColor)
                .clickListener(new ModelClickListener<ItemSummaryModel>() {
                    @Override
                    public void handleClick(ItemSummaryModel model) {
                        if (mCallBack != null) {
                            mCallBack.onCountryCodeClick();
                        }
                    }
                })
                .addTo(this);

        // The phone row is created fresh on every build instead of using an auto-model field, so
        // it is identified by the text id "phone". Its keyboard is set to the phone input type.
        new EditItemEpoxyModel()
                .setIdText("phone")
                .setValue(mContext.getString(StringResourceIds.user_info_phone))
                .setKey(trimString(mProfile.getPhone()))
                .setMaxCount(30)
                .setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mCallBack != null) {
                            mCallBack.onPhoneChanged(s.toString());
                        }
                    }
                })
                .callback(new ItemEditModel.Callback() {
                    @Override
                    public void onValidated(boolean result) {
                        isPhoneValidate = result;
                        validate();
                    }
                }).setInputType(InputType.TYPE_CLASS_PHONE)
                .addTo(this);

        // No watcher or listener is attached to the email row, so edits here are never reported to
        // the callback.
        mEmail.setKey(mContext.getString(StringResourceIds.user_info_email))
                .setValue(trimString(mProfile.getEmail()))
                .textColor(silverColor)
                .addTo(this);

        mWhatIdo.setValue(mContext.getString(StringResourceIds.user_info_what_i_do))
                .setKey(trimString(mProfile.getWhatIDo()))
                .setMaxCount(255)
                .setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mCallBack != null) {
                            mCallBack.onWhatIDoChanged(mProfile.getName(), s.toString());
                        }
                    }
                })
                .callback(new ItemEditModel.Callback() {
                    @Override
                    public void onValidated(boolean result) {
                        isWhatIDo = result;
                        validate();
                    }
                })
                .addTo(this);

        mId.setKey(mContext.getString(StringResourceIds.uum_id))
                .setValue(trimString(mProfile.getWorkerJobNumber()))
                .textColor(silverColor)
                .addTo(this);

        // Empty space at the bottom of the list; its height is 71 passed through
        // AppUtils.dimenToPixels.
        mSpaceModel.setHeightValue(AppUtils.dimenToPixels(mContext, 71))
                .addTo(this);
    }

    public void setCallBack(ProfileEditCallback callBack) {
        mCallBack = callBack;
    }

    /**
     * Only stores the form. buildModels reads it on the next build, and the alias and what-I-do
     * watchers read its name on later edits.
     */
    public void setData(ProfileEditForm data) {
        mProfile = data;
    }

    /**
     * The first argument of onAliasChanged and onWhatIDoChanged is the form's getName(), not the
     * edited field.
     */
    interface ProfileEditCallback {
        void onAvatarClick();

        void onAliasChanged(String userName, String nickName);

        void onFirstNameChanged(String firstName);

        void onLastNameChanged(String lastName);

        void onWhatIDoChanged(String value, String whatIDo);

        void onCountryCodeClick();

        void onValidationChanged(boolean isValid);

        void onPhoneChanged(String value);
    }
}
