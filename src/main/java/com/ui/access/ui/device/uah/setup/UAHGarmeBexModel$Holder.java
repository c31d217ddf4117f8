/*
 * View holder for one swipeable row with a name text, an icon, a content area, an llDelete layout
 * and the SwipeLayout itself; UAHGarmeBexModel$Holder_ViewBinding fills each field from the
 * matching AccessIds view.
 */
package com.ui.access.ui.device.uah.setup;

import com.ui.access.AccessIds;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;

class UAHGarmeBexModel$Holder extends BaseEpoxyHolder {
    
    @BindView(AccessIds.tvName)
    TextView tvName;
    
    @BindView(AccessIds.ivIcon)
    ImageView ivIcon;

    @BindView(AccessIds.content)
    ConstraintLayout content;

    @BindView(AccessIds.llDelete)
    LinearLayout llDelete;

    @BindView(AccessIds.swipeLayout)
    SwipeLayout swipeLayout;
  
}
