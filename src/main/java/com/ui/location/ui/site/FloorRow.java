/*
 * Epoxy row model for one floor. Its builder fills value and, through the protected set...State
 * methods, fills the edit and delete flags, the text watcher and the listener. bind then applies
 * them to a holder that Epoxy may have used for another floor, so bind first undoes that row's
 * text watcher and then rewires every listener for this row.
 */
package com.ui.location.ui.site;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.location.ViewIds;

/**
 * A floor row of a site: the floor name in an edit field (editable when enableEdit) and a delete
 * button (when enableDelete). The callback hears the delete tap and the name when the field loses
 * focus.
 */
public abstract class FloorRow extends EpoxyModelWithHolder<FloorRow.FloorHolder> {

    public interface FloorRowListener {
        void onDelete();

        void onNameSubmitted(String text, boolean hasFocus);
    }

    String value;

    private boolean enableEdit;

    private boolean enableDelete;

    private TextWatcher textWatcher;

    private FloorRowListener callBack;

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public FloorRowListener getCallBack() {
        return callBack;
    }

    protected void setEnableEditState(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    protected void setEnableDeleteState(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    protected void setTextWatcherState(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    protected void setCallBackState(FloorRowListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public void bind(final FloorHolder holder) {
        super.bind(holder);
        // The tag remembers the watcher added by this holder's last bind. Removing it before
        // setText keeps the old row's watcher from hearing this row's text and stops watchers from
        // piling up on a reused field.
        if (holder.etName.getTag() instanceof TextWatcher) {
            holder.etName.removeTextChangedListener((TextWatcher) holder.etName.getTag());
        }
        holder.etName.setText(value);
        holder.etName.setEnabled(enableEdit);
        if (textWatcher != null) {
            // Added after setText, so the watcher hears the user's edits but not the bound value.
            holder.etName.addTextChangedListener(textWatcher);
            holder.etName.setTag(textWatcher);
        }
        holder.etName.setOnFocusChangeListener((v, hasFocus) -> {
            // Reports the text only when the field loses focus, so the hasFocus value passed on is
            // always false.
            if (callBack != null && !hasFocus) {
                callBack.onNameSubmitted(holder.etName.getText().toString(), hasFocus);
            }
        });
        // GONE rather than INVISIBLE, so a row without delete gives that space to the name field.
        holder.tvDelete.setVisibility(enableDelete ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onDelete();
            }
        });
    }

    public static class FloorHolder extends EpoxyHolder {
        EditText etName;
        View tvDelete;

        @Override
        protected void bindView(View itemView) {
            etName = itemView.findViewById(ViewIds.etName);
            tvDelete = itemView.findViewById(ViewIds.tvDelete);
        }
    }
}
