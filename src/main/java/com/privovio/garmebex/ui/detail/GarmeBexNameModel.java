/*
 * Epoxy row for editing the group name next to an icon. On each bind it removes the watchers a
 * previous bind left on the reused EditText, sets the text, and then attaches a length check that
 * shows an error above 30 characters and reports validity. The caller's optional watcher is
 * attached after that. The watchers are tracked in the EditText's tags so the next bind can find
 * and remove them.
 */
package com.privovio.garmebex.ui.detail;

import static com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.ui.model.ItemEditModel;
import com.privovio.garmebex.R;
import com.privovio.garmebex.R2;
import com.privovio.garmebex.ViewIds;
import app.util.BaseEpoxyHolder;

public abstract class GarmeBexNameModel extends EpoxyModelWithHolder<GarmeBexNameModel.Holder> {
    String name;
    int iconResId;
    String hint;
    TextWatcher textWatcher;
    OnValidityChangedListener listener;
    /**
     * Rows are editable unless this is turned off.
     */
    boolean enabled = true;

    @Override public void bind(Holder holder) {
        super.bind(holder);
        holder.etName.setEnabled(enabled);
        holder.etName.setEllipsize(TextUtils.TruncateAt.END);
        // Reused views keep earlier listeners. Without this removal each bind would add another
        // watcher, and old watchers would keep reporting into stale models. The caller's watcher
        // sits in the default tag and the error watcher under show_error.
        if (holder.etName.getTag() != null
            && holder.etName.getTag() instanceof TextWatcher) {
            holder.etName.removeTextChangedListener((TextWatcher) holder.etName.getTag());
        }
        if (holder.etName.getTag(ViewIds.show_error) != null
            && holder.etName.getTag(ViewIds.show_error) instanceof TextWatcher) {
            holder.etName.removeTextChangedListener((TextWatcher) holder.etName.getTag(ViewIds.show_error));
        }
        // This runs after the old watchers are removed and before the new ones are added, so
        // setting the text here reports neither a name change nor validity. The cursor moves to
        // the end only when the helper reports it changed the text and the name is non-empty.
        if (AppUtils.setTextIfChanged(holder.etName, name)) {
            if (!TextUtils.isEmpty(name)) {
                holder.etName.setSelection(holder.etName.length());
            }
        }
        holder.etName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The Done key hides the soft keyboard, and returning true consumes the action.
        holder.etName.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        });
        TextWatcher errorWatcher = new ItemEditModel.SimpleTextWatcher() {

            private void updateError(boolean hasError) {
                if (hasError) {
                    // The message is formatted with the same limit of 30 that afterTextChanged
                    // checks.
                    holder.inputLayout.setError(holder.inputLayout.getContext()
                        .getString(R.string.uum_max_characters, 30));
                } else {
                    holder.inputLayout.setError(null);
                }

                // Validity is reported only when a listener is set; the error text is shown either
                // way.
                if (listener != null) {
                    listener.onValidityChanged(!hasError);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 31 characters shows the error and reports false; 30 characters clears
                // it and reports true.
                boolean hasError = s.toString().length() > 30;
                updateError(hasError);
            }
        };
        // Added before the caller's watcher, so on each edit the validity check runs before the
        // name change is reported.
        holder.etName.addTextChangedListener(errorWatcher);
        holder.etName.setTag(ViewIds.show_error, errorWatcher);
        if (textWatcher != null) {
            holder.etName.addTextChangedListener(textWatcher);
            holder.etName.setTag(textWatcher);
        }
        holder.ivIcon.setImageResource(iconResId);
    }

    /**
     * Fields are filled by GarmeBexNameModel$Holder_ViewBinding.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R2.id.inputLayout) TextInputLayout inputLayout;

        @BindView(R2.id.etName) EditText etName;

        @BindView(R2.id.ivIcon) ImageView ivIcon;

    }

    public interface OnValidityChangedListener {
        void onValidityChanged(boolean valid);
    }
}
