/*
 * Row widget that inflates a layout holding a title text, a mark text, an alert icon and a switch,
 * and fills them from MarkSwitch XML attributes. The child views are looked up once in init, which
 * every constructor reaches, and the public setters then act on those cached references. The text
 * and image setters ignore a resource id of 0, so 0 means leave unchanged.
 */
package com.ui.access.ui.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.ui.access.AccessIds;
import com.ui.access.AccessLayoutIds;
import com.ui.access.AccessStyleable;

public class MarkSwitch extends FrameLayout {

    private TextView typeView;
    private TextView markView;

    private ImageView alertIcon;


    private Switch switchView;

    public MarkSwitch(Context context) {
        this(context, null);
    }

    public MarkSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once for every instance.
     */
    public MarkSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching to this makes the inflated views children of the FrameLayout, which the
        // findViewById calls below depend on.
        inflate(context, AccessLayoutIds.layout_bt_type_switch, this);

        // Unset attributes read as 0 or false, and a 0 resource id below leaves that child as it
        // was inflated.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AccessStyleable.MarkSwitch);
        int typeStyle = typedArray.getResourceId(AccessStyleable.MarkSwitch_title, 0);
        int markStyle = typedArray.getResourceId(AccessStyleable.MarkSwitch_mark, 0);
        int iconType = typedArray.getResourceId(AccessStyleable.MarkSwitch_icon, 0);
        boolean checked = typedArray.getBoolean(AccessStyleable.MarkSwitch_checked, false);
        typedArray.recycle();

        typeView = findViewById(AccessIds.tvType);
        markView = findViewById(AccessIds.tvMark);

        alertIcon = findViewById(AccessIds.icAlert);
        switchView = findViewById(AccessIds.sw);
        if (typeStyle != 0) {
            typeView.setText(typeStyle);
        }

        if (iconType != 0) {
            // Puts the icon on the left of the title at its intrinsic size, with no drawable on
            // the other three sides.
            typeView.setCompoundDrawablesWithIntrinsicBounds(iconType, 0, 0, 0);
        }

        if (markStyle != 0) {
            markView.setText(markStyle);
        }

        switchView.setChecked(checked);
    }

    public void setType(int type) {
        if (typeView != null && type != 0) {
            typeView.setText(type);
        }
    }

    /**
     * true shows the icon; false uses GONE, so the icon also stops taking space in the layout.
     */
    public void setAlertVisible(Boolean alertVisible) {
      if(alertVisible){
          alertIcon.setVisibility(VISIBLE);
      }else{
          alertIcon.setVisibility(GONE);
      }
    }

    public void setMarkVisible(Boolean markVisible) {
        if(markVisible){
            markView.setVisibility(VISIBLE);
        }else{
            markView.setVisibility(GONE);
        }
    }


    public void setAlertClickListener(OnClickListener alertClickListener) {
        alertIcon.setOnClickListener(alertClickListener);
    }

    public void setAlertImageRes(int resId) {
        alertIcon.setImageResource(resId);
    }

    public void setMark(int mark) {
        if (markView != null && mark != 0) {
            markView.setText(mark);
        }
    }

    public void setImageRes(int res) {
        if (typeView != null && res != 0) {
            typeView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }
    }

    public void setChecked(boolean checked) {
        if (switchView != null) {
            switchView.setChecked(checked);
        }
    }

    public void setEnable(boolean enable){
        switchView.setEnabled(enable);
    }

    /**
     * Returns false rather than throwing when the switch was not found.
     */
    public boolean isChecked() {
        if (switchView != null) {
            return switchView.isChecked();
        }
        return false;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener changeListener) {
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(changeListener);
        }
    }
}
