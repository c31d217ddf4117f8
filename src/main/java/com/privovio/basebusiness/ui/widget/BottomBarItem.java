package com.privovio.basebusiness.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One tab of a {@link BottomBarLayout}: an icon (normal or selected), a label and an unread count.
 */
public class BottomBarItem extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;
    private final TextView unreadView;
    private int itemId;
    private int normalIcon;
    private int selectedIcon;
    private int normalTextColor;
    private int selectedTextColor;
    private int unreadNum;

    public BottomBarItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        unreadView = new TextView(context);
        unreadView.setVisibility(GONE);
        addView(imageView);
        addView(textView);
        addView(unreadView);
    }

    public int getItemId() {
        return itemId;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    /** A count above zero shows the badge; zero or less hides it. */
    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
        unreadView.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
        unreadView.setVisibility(unreadNum > 0 ? VISIBLE : GONE);
    }

    public void setStatus(boolean selected) {
        setSelected(selected);
        imageView.setImageResource(selected ? selectedIcon : normalIcon);
        textView.setTextColor(selected ? selectedTextColor : normalTextColor);
    }

    public static class Builder {
        private final Context context;
        private int id;
        private int textSize = 12;
        private int marginTop;
        private int iconSize;
        private int selectedTextColorRes;
        private int normalTextColorRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder textSize(int sp) {
            this.textSize = sp;
            return this;
        }

        public Builder marginTop(int px) {
            this.marginTop = px;
            return this;
        }

        public Builder iconSize(int px) {
            this.iconSize = px;
            return this;
        }

        public Builder selectedTextColor(int colorRes) {
            this.selectedTextColorRes = colorRes;
            return this;
        }

        public Builder normalTextColor(int colorRes) {
            this.normalTextColorRes = colorRes;
            return this;
        }

        public BottomBarItem create(int normalIcon, int selectedIcon, String text) {
            BottomBarItem item = new BottomBarItem(context);
            item.itemId = id;
            item.normalIcon = normalIcon;
            item.selectedIcon = selectedIcon;
            item.normalTextColor = normalTextColorRes == 0 ? 0xFF8A8F99 : ContextCompat.getColor(context, normalTextColorRes);
            item.selectedTextColor = selectedTextColorRes == 0 ? 0xFF006FFF : ContextCompat.getColor(context, selectedTextColorRes);
            item.textView.setText(text);
            item.textView.setTextSize(textSize);
            if (iconSize > 0) {
                item.imageView.setLayoutParams(new LayoutParams(iconSize, iconSize));
            }
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = marginTop;
            item.textView.setLayoutParams(textParams);
            item.setStatus(false);
            return item;
        }
    }
}
