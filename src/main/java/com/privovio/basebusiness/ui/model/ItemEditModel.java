package com.privovio.basebusiness.ui.model;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.validation.rule.ItemRule;

import java.util.List;

/**
 * Editable row (uum_edit_item): a label ({@code value}) over a text field holding {@code key}.
 * Each change of the text is checked against the rules and the result given to the callback.
 */
public abstract class ItemEditModel extends EpoxyModelWithHolder<ItemEditModel.Holder> {
    /** The label. */
    String value;
    /** The text in the field. */
    String key;
    /** Longest text the field takes; 0 for no limit. */
    int maxCount;
    TextWatcher textWatcher;
    Callback callback;
    /** 0 keeps the field's input type. */
    int inputType;
    /** A colour value; 0 keeps the layout's colour. */
    int textColor;
    View.OnClickListener clickListener;
    boolean isEditAble = true;
    boolean needRequestFocus;
    /** 0 keeps the field's IME options. */
    int imeOptions;
    boolean marginTop;
    List<ItemRule> rules;
    /** True makes the keyboard's action "done". */
    boolean isDone;

    /** Told whether the text passes the rules, after each change. */
    public interface Callback {
        void onValidated(boolean result);
    }

    /** A TextWatcher whose callers override only what they need. */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        holder.tvKey.setText(value);
        // Watchers of an earlier bind go before the text is set, so setting it reports nothing.
        if (holder.boundWatcher != null) {
            holder.etContent.removeTextChangedListener(holder.boundWatcher);
        }
        if (holder.validationWatcher != null) {
            holder.etContent.removeTextChangedListener(holder.validationWatcher);
        }
        holder.etContent.setFilters(maxCount > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxCount)} : new InputFilter[0]);
        holder.etContent.setText(key);
        if (inputType != 0) {
            holder.etContent.setInputType(inputType);
        }
        if (imeOptions != 0) {
            holder.etContent.setImeOptions(imeOptions);
        } else if (isDone) {
            holder.etContent.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        if (textColor != 0) {
            holder.etContent.setTextColor(textColor);
        }
        holder.etContent.setEnabled(isEditAble);
        holder.etContent.setFocusable(isEditAble);
        holder.etContent.setFocusableInTouchMode(isEditAble);
        holder.itemView.setOnClickListener(clickListener);

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = marginTop ? AppUtils.dpToPixels(holder.itemView.getContext(), 10f) : 0;
            holder.itemView.setLayoutParams(params);
        }

        holder.validationWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.onValidated(isValid(s.toString()));
                }
            }
        };
        holder.etContent.addTextChangedListener(holder.validationWatcher);
        holder.boundWatcher = textWatcher;
        if (textWatcher != null) {
            holder.etContent.addTextChangedListener(textWatcher);
        }
        if (needRequestFocus) {
            holder.etContent.requestFocus();
            holder.etContent.setSelection(holder.etContent.getText().length());
        }
    }

    /** True when every rule accepts the text (no rules: always). */
    boolean isValid(String text) {
        if (rules == null) {
            return true;
        }
        for (ItemRule rule : rules) {
            if (!rule.validate(text)) {
                return false;
            }
        }
        return true;
    }

    public static class Holder extends EpoxyHolder {
        View itemView;
        TextView tvKey;
        EditText etContent;
        TextWatcher boundWatcher;
        TextWatcher validationWatcher;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            tvKey = itemView.findViewById(BaseBusinessIds.tvKey);
            etContent = itemView.findViewById(BaseBusinessIds.etContent);
        }
    }
}
