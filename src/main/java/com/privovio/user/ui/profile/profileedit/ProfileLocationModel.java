/*
 * Epoxy model for a labelled profile row built on a TextInputLayout and EditText, used by the
 * controller for display rows with an optional click action. bind applies every field to the
 * recycled holder views, treating -1 or 0 as an unset marker for several of them. Touches on the
 * text field are consumed and turned into clicks on the surrounding layout, so the row acts like a
 * button when clickListener is set.
 */
package com.privovio.user.ui.profile.profileedit;

import android.content.Context;
import com.privovio.user.ViewIds;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.privovio.basebusiness.helpers.AppUtils;

public abstract class ProfileLocationModel extends EpoxyModelWithHolder<ProfileLocationModel.Holder>  {

    String hint;

    /**
     * -1 leaves the view's existing input type in place.
     */
    int inputType = -1;

    /**
     * 0 applies no length filter.
     */
    int maxLength;

    View.OnClickListener clickListener;

    boolean clearable;

    String text;

    /**
     * -1 falls back to the dark colour read in bind.
     */
    int textColor = -1;

    boolean focusOnBind;

    boolean checked;

    boolean enabled = true;

    /**
     * -1 clears all compound drawables. Any other value is loaded and placed on the left.
     */
    int drawableRes = -1;

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);

        final Context context = holder.etContent.getContext();

        holder.etContent.setEnabled(enabled);

        if (maxLength != 0) {
            holder.etContent.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }

        int passwordColor = holder.etContent.getResources().getColor(com.privovio.user.ColorResourceIds.dark);

        int textColor = this.textColor == -1 ? passwordColor : this.textColor;

        holder.inputLayout.setHint(hint);
        holder.etContent.setTextColor(textColor);

        holder.etContent.setEllipsize(TextUtils.TruncateAt.END);

        if (AppUtils.setTextIfChanged(holder.etContent, text)) {
            TextUtils.isEmpty(text);
        }

        holder.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only editor actions that come from an Enter key event. Other actions
                // return false and keep their default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        holder.etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        holder.inputLayout.setPressed(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        holder.inputLayout.performClick();
                        holder.inputLayout.setPressed(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        holder.inputLayout.setPressed(false);
                        break;

                }
                // Returning true consumes every touch, so the EditText's own touch handling does
                // not run. Press state and the click are routed to inputLayout instead, which
                // reaches clickListener on ACTION_UP.
                return true;
            }
        });

        if (inputType != -1) {
            holder.etContent.setInputType(inputType);
        }

        // With a listener, the layout gets the list selector background as press feedback. Without
        // one, the background is removed.
        if (clickListener != null) {
            holder.inputLayout.setOnClickListener(clickListener);
            holder.inputLayout.setBackgroundResource(com.privovio.user.DrawableResourceIds.uum_list_selector);
        } else {
            holder.inputLayout.setBackground(null);
        }

        if (focusOnBind) {
            holder.etContent.requestFocus();
        }

        holder.ivCheck.setVisibility(checked ? View.VISIBLE : View.GONE);

        if (drawableRes == -1) {
            holder.etContent.setCompoundDrawables(null, null, null, null);
        } else {
            // Context.getDrawable exists from Lollipop on; older versions go through
            // Resources.getDrawable.
            final Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? context.getDrawable(drawableRes) : context.getResources().getDrawable(drawableRes);
            holder.etContent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(ViewIds.inputLayout)
        TextInputLayout inputLayout;

        @BindView(ViewIds.etContent)
        EditText etContent;

        @BindView(ViewIds.ivCheck)
        ImageView ivCheck;

        @BindView(ViewIds.root)
        View root;

    }
}
