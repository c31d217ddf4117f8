/*
 * A dialog that edits one line of text, prefilled from the arguments, and passes the result to an
 * OnSaveListener. onCreate reads content, title, maximum length and toast flag from the arguments.
 * onCreateView binds the views with ButterKnife, wires the buttons and watchers in setupViews, and
 * then creates the toaster. Saving first passes a length check and, when toasts are on, an empty
 * check and an unchanged check, each of which shows a toast when it fails. A text watcher keeps
 * the OK button and the input error in step with the length limit, and a second watcher strips
 * disallowed characters in number mode when there is no initial content.
 */
package com.privovio.basebusiness.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import com.privovio.basebusiness.BaseBusinessIds;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privovio.basebusiness.LayoutIds;
import com.privovio.basebusiness.StringResources;
import com.privovio.basebusiness.helpers.ErrorToaster;

public class GroupEditFragment extends DialogFragment {

    @BindView(BaseBusinessIds.inputContent)
    TextInputLayout inputContent;
    @BindView(BaseBusinessIds.etContent)
    TextInputEditText etContent;
    @BindView(BaseBusinessIds.tvDialogCancel)
    TextView tvCancel;
    @BindView(BaseBusinessIds.tvDialogOk)
    TextView tvOk;
    @BindView(BaseBusinessIds.tvDialogTitle)
    TextView tvTitle;
    /**
     * Starts empty and is replaced in onCreate by the key_content argument, which is null if that
     * key is missing.
     */
    private String content = "";

    // 标题
    private String title;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private OnSaveListener saveListener;
    /**
     * Read only in setupViews, where it turns on the digit filter.
     */
    private boolean numbersOnly;
    /**
     * Defaults to 30 characters; onCreate may override it from KEY_MAX_LENGTH.
     */
    private int maxLength = 30;
    /**
     * When false, the empty and unchanged checks are skipped and only the length check applies on
     * save.
     */
    private boolean showToast = true;
    /**
     * Created after setupViews in onCreateView; it is used only from click handlers, which cannot
     * fire before it exists.
     */
    private ErrorToaster toaster;

    /**
     * With maxLength 30, 31 characters show a toast and return false, while 30 characters pass.
     */
    private boolean checkMaxLength(String text) {
        // 如果当前内容长度超过最大长度，提示用户
        if (text.length() > maxLength) {
            toaster.showResToast(StringResources.uum_group_name_too_long);
            return false;
        }
        return true;
    }

    /**
     * Returns true early when toasts are off, so empty text can then be saved; otherwise empty
     * text fails before it is compared with the original.
     */
    private boolean checkContentChanged(String originContent, String content) {
        if (!showToast) {
            return true;
        }
        // 如果为空就提示
        if (TextUtils.isEmpty(content)) {
            toaster.showResToast(StringResources.uum_group_name_empty_hint);
            return false;
        }
        // 与初始内容相同就提示
        if (content.equals(originContent)) {
            toaster.showResToast(StringResources.uum_group_name_no_change);
            return false;
        }
        return true;
    }

    private void setupViews() {
        // 取消按钮的点击事件处理
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The length check runs first, then the empty and unchanged checks; a failed check returns
        // before onSave and dismiss are reached.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current text at click time; this local hides the field that holds the
                // original content.
                String content = etContent.getText().toString();
                if (!checkMaxLength(content)) {
                    return;
                }
                if (!checkContentChanged(GroupEditFragment.this.content, content)) {
                    return;
                }
                if (saveListener != null) {
                    saveListener.onSave(content);
                }
                dismiss();
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With maxLength 30, empty text disables OK without an error, 1 to 30 characters
                // enable it and clear the error, and 31 disables it and shows the limit message.
                String content = s.toString();
                // 根据内容长度设置是否可点击
                tvOk.setEnabled(content.length() > 0 && content.length() <= maxLength);
                // 显示错误信息
                if (content.length() <= maxLength) {
                    inputContent.setError(null);
                } else {
                    inputContent.setError(
                            getString(StringResources.uum_max_characters, maxLength));
                }
            }
        });
        if (!TextUtils.isEmpty(content)) {
            // setText runs the length watcher registered above; the explicit enable two lines
            // below then takes precedence over its result.
            etContent.setText(content);
            etContent.setSelection(etContent.length()); // 将光标移至文字末尾
            tvOk.setEnabled(true);
        } else {
            // The digit filter is attached only when there is no initial content.
            if (numbersOnly) {
                etContent.addTextChangedListener(new TextWatcher() {
                    String previousText = "";

                    // Read from resources once, when the watcher is created; any character not
                    // found in this string is removed.
                    String allowedDigits = getResources().getString(StringResources.uum_nfc_digits);

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                            int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String input = editable.toString();
                        // setText below fires this watcher again with the filtered text; because
                        // that text equals previousText, the second call returns here and the
                        // recursion ends.
                        if (input.equals(previousText)) {
                            return;
                        }

                        StringBuilder filteredText = new StringBuilder();
                        for (int i = 0; i < input.length(); i++) {
                            if (allowedDigits.indexOf(input.charAt(i)) >= 0) {
                                filteredText.append(input.charAt(i));
                            }
                        }

                        // If one disallowed character sits between two allowed ones, only the two
                        // allowed characters remain, and the cursor moves to the end.
                        previousText = filteredText.toString();

                        etContent.setText(previousText);
                        etContent.setSelection(previousText.length());
                    }
                });
            }
        }
        // Posted so that focus and the keyboard request run after the view is attached; by then
        // the view may be unbound, which sets etContent to null, hence the null checks.
        etContent.post(() -> {
            if (etContent != null) {
                etContent.requestFocus();
            }
            if (getContext() != null) {
                InputMethodManager imm =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        // With no title argument, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Stores only key_content; the title, maximum length and toast flag keys read in onCreate have
     * to be added to the arguments by the caller.
     */
    public static GroupEditFragment newInstance(String content) {
        Bundle args = new Bundle();
        GroupEditFragment fragment = new GroupEditFragment();
        args.putString("key_content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            content = args.getString("key_content");
            title = args.getString("key_title");
            maxLength = args.getInt("KEY_MAX_LENGTH", 30);
            showToast = args.getBoolean("KEY_SHOW_TOAST", true);
        }
        // Lets the user dismiss the dialog with the back key.
        setCancelable(true);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.layout_group_edit, container, false);
        Dialog dialog = getDialog();
        // 设置对话框背景为透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding has to come before setupViews, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        toaster = new ErrorToaster(getContext());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so runnables posted earlier see null views.
        unbinder.unbind();
    }

    public interface OnSaveListener {

        void onSave(String content);
    }

    public void setSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }
}
