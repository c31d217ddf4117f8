/*
 * One invitee row: an email field, first and last name fields sharing one length filter, and a
 * remove icon. The constructor inflates the row layout into this RelativeLayout, binds the child
 * views, then adds listeners that pass email focus changes, text insertions and remove clicks to a
 * single Callback owned by the host screen. The host reads the row back through getInvitee or
 * getEmail and reports a bad address through setError, whose message the next edit to the email
 * field clears.
 */
package com.privovio.user.ui.invite;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privovio.data.models.user.Invitee;
import com.privovio.user.LayoutIds;
import com.privovio.user.ViewIds;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

public class InputEmailView extends RelativeLayout {

    /**
     * Events a row reports to its host; each row holds at most one receiver, the one set by
     * setCallback.
     */
    interface Callback {
        void onEmailFocusChange(InputEmailView item, boolean hasFocus);

        void onTextInserted(InputEmailView item);

        void onRemove(InputEmailView item);
    }

    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", InputEmailView.class.getSimpleName());

    @BindView(ViewIds.etName)
    EditText etName;

    @BindView(ViewIds.ivRemove)
    ImageView ivRemove;

    @BindView(ViewIds.etFirstName)
    EditText etFirstName;

    @BindView(ViewIds.etLastName)
    EditText etLastName;

    private Callback callback;

    public InputEmailView(Context context) {
        this(context, null);
    }

    public InputEmailView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, LayoutIds.user_invite_input_item, this);
        // Binding must follow inflation, because the bound fields are looked up among the views
        // just inflated; until then all four fields are null.
        ButterKnife.bind(this);

        // The same single-element array is handed to both name fields; setFilters replaces any
        // filters they had from the layout.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(30);//最多30个字符
        etFirstName.setFilters(filters);
        etLastName.setFilters(filters);

        etName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // There is no null check, so setCallback must be called before the email field can
                // receive focus.
                callback.onEmailFocusChange(InputEmailView.this, hasFocus);
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logger.log("onTextChanged %1d,%2d,%3d", start, before, count);
                //插入字符时通知回调
                if (before == 0 && count >= 1) {
                    callback.onTextInserted(InputEmailView.this);
                }
                // Any edit clears an error set through setError, so the marker from a failed check
                // disappears once the user changes the address.
                etName.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etFirstName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // On losing focus the cursor collapses to the start of the text.
                    etFirstName.setSelection(0, 0);
                }
            }
        });
        etLastName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    etLastName.setSelection(0, 0);
                }
            }
        });

    }

    public void setError(String msg) {
        etName.setError(msg);
    }

    String getEmail() {
        return etName.getText().toString();
    }

    /**
     * Returns an empty string instead of reading a field after unbinding has set it to null.
     */
    String getFirstName() {
        if (etFirstName != null) {
            return etFirstName.getText().toString();
        }
        return "";
    }

    String getLastName() {
        if (etLastName != null) {
            return etLastName.getText().toString();
        }
        return "";
    }

    /**
     * The email is copied as typed, without trimming or validation; the host validates it before
     * use.
     */
    Invitee getInvitee() {
        return new Invitee(getEmail(), getFirstName(), getLastName());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @OnClick(ViewIds.ivRemove)
    void ivRemoveClick() {
        callback.onRemove(this);
    }

    public void setRemoveEnable(boolean removeEnable) {
        if (removeEnable) {
            ivRemove.setVisibility(View.VISIBLE);
        } else {
            ivRemove.setVisibility(View.GONE);
        }
    }

    public void setEmailHint(int resId) {
        etName.setHint(resId);
    }
}
