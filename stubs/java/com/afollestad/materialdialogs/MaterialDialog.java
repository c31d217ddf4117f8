/* Stand-in for Material Dialogs 0.9.x (com.afollestad.material-dialogs:core; the served 0.9.6.0 is built on android.support and cannot be used): the members the app calls, shown as a plain AlertDialog. */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds a plain AlertDialog in its constructor from the Builder's fields: a title, a message, an
 * input field, a list or a custom view, and positive and negative buttons that call the Builder's
 * callbacks.
 */
public class MaterialDialog extends AlertDialog {

    /** Called when one of the dialog's buttons is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** Called with the chosen entry of a list dialog (items + itemsCallback). */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text);
    }

    /** Called with the text of an input dialog when its positive button is pressed. */
    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    protected final Builder builder;
    private android.widget.EditText inputEditText;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.inputCallback != null) {
            inputEditText = new android.widget.EditText(builder.context);
            inputEditText.setInputType(builder.inputType);
            if (builder.inputHint != null) inputEditText.setHint(builder.inputHint);
            if (builder.inputPrefill != null) inputEditText.setText(builder.inputPrefill);
            if (builder.inputMaxLength > 0) {
                inputEditText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(builder.inputMaxLength)});
            }
            setView(inputEditText);
        }
        if (builder.items != null) {
            android.widget.ListView list = new android.widget.ListView(builder.context);
            list.setAdapter(new android.widget.ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.listCallback != null) builder.listCallback.onSelection(this, view, position, builder.items[position]);
                dismiss();
            });
            setView(list);
        }
        if (builder.customView != null) setView(builder.customView);
        if (builder.positiveText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, builder.positiveText, (d, w) -> {
                if (builder.inputCallback != null) builder.inputCallback.onInput(this, inputEditText.getText());
                if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE);
            });
        }
        if (builder.negativeText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, builder.negativeText, (d, w) -> {
                if (builder.onNegative != null) builder.onNegative.onClick(this, DialogAction.NEGATIVE);
            });
        }
    }

    /** The text field of an input dialog (null for other dialogs). */
    public final android.widget.EditText getInputEditText() {
        return inputEditText;
    }

    public final Builder getBuilder() {
        return builder;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected int inputType = android.text.InputType.TYPE_CLASS_TEXT;
        protected int inputMinLength;
        protected int inputMaxLength;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected boolean inputAllowEmpty;
        protected InputCallback inputCallback;
        protected CharSequence[] items;
        protected ListCallback listCallback;
        protected android.view.View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        /**
         * wrapInScrollView is ignored here, while Material Dialogs wraps the view in a ScrollView
         * when it is true.
         */
        public Builder customView(android.view.View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence message) {
            this.negativeText = message;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Colours are accepted and not applied: the plain AlertDialog keeps its theme's colours. */
        public Builder contentColorRes(int colorRes) {
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            return this;
        }

        public Builder widgetColorRes(int colorRes) {
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        /**
         * Both lengths are kept, but only the maximum is applied, as a length filter. Material
         * Dialogs also disables the positive button while the input is shorter than the minimum.
         */
        public Builder inputRange(int minLength, int maxLength) {
            this.inputMinLength = minLength;
            this.inputMaxLength = maxLength;
            return this;
        }

        /**
         * allowEmptyInput is stored but never checked, so the positive button stays enabled on
         * empty input. Material Dialogs disables it while the input is empty and empty input is
         * not allowed.
         */
        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder items(int itemsRes) {
            this.items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
