package com.ui.location.ui.site;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.location.ViewIds;

/**
 * A site field row (name, time zone, work time, ...): the label, the value in an edit field with
 * its hint, or a tappable value (listener) when the field is chosen elsewhere. A typed field can be
 * changed only with hasChangePermission and when enabled, a chosen one opens its chooser with
 * hasChangePermission (a form that sets none, the add form, may change every field); maxCount (when
 * above 0) caps its length.
 */
public abstract class SiteInfoBaseModel extends EpoxyModelWithHolder<SiteInfoBaseModel.InfoHolder> {

    String name;

    String hint;

    int ivResource;

    String value;

    boolean hintDivider;

    boolean hasChangePermission = true;

    View.OnClickListener listener;

    int maxCount;

    private boolean enabled = true;

    private TextWatcher textWatcher;

    public boolean isEnabled() {
        return enabled;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    protected void setEnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    protected void setTextWatcherState(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void bind(InfoHolder holder) {
        super.bind(holder);
        holder.tvName.setText(name);
        if (holder.etValue.getTag() instanceof TextWatcher) {
            holder.etValue.removeTextChangedListener((TextWatcher) holder.etValue.getTag());
        }
        holder.etValue.setHint(hint);
        holder.etValue.setText(value);
        if (maxCount > 0) {
            holder.etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        }
        boolean editable = hasChangePermission && (enabled || listener != null);
        holder.etValue.setEnabled(editable);
        holder.etValue.setFocusableInTouchMode(true);
        holder.etValue.setOnClickListener(null);
        holder.itemView.setOnClickListener(null);
        if (listener != null) {
            // A chosen value: the row opens its chooser instead of taking text.
            holder.etValue.setFocusable(false);
            holder.etValue.setOnClickListener(editable ? listener : null);
            holder.itemView.setOnClickListener(editable ? listener : null);
        } else if (textWatcher != null) {
            holder.etValue.addTextChangedListener(textWatcher);
            holder.etValue.setTag(textWatcher);
        }
        holder.divider.setVisibility(hintDivider ? View.VISIBLE : View.GONE);
    }

    public static class InfoHolder extends EpoxyHolder {
        View itemView;
        TextView tvName;
        EditText etValue;
        View divider;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            tvName = itemView.findViewById(ViewIds.tvName);
            etValue = itemView.findViewById(ViewIds.etValue);
            divider = itemView.findViewById(ViewIds.divider);
        }
    }
}
