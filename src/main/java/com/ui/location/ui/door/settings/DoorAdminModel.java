/*
 * Epoxy row for a door guard: avatar, display name, optional email and delete actions. bind fills
 * the holder from doorGuard and wires three click targets to the two listeners. Each click first
 * closes the swipe layout and then reports this model. doorGuard and both listeners must be set
 * before bind runs, and deleteVisible and swipeEnabled decide which delete paths the user can
 * reach.
 */
package com.ui.location.ui.door.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.basebusiness.image.avatar.AvatarLoader;
import com.privovio.data.models.building.DoorGuard;
import com.privovio.library.ui.base.ModelClickListener;

public abstract class DoorAdminModel extends EpoxyModelWithHolder<DoorAdminModel.Holder> {

    /**
     * Receives clicks from both delete targets, the swipe action and the frDel button.
     */
    ModelClickListener<DoorAdminModel> deleteClickListener;
    ModelClickListener<DoorAdminModel> contentClickListener;
    public DoorGuard doorGuard;
    boolean deleteVisible;
    /**
     * Swiping is on unless the caller turns it off.
     */
    boolean swipeEnabled = true;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        String displayName = doorGuard.getShowName();
        // For an empty show name, first and last names are joined with a space, so "Ana" and "Li"
        // give "Ana Li".
        if (TextUtils.isEmpty(displayName)) {
            displayName = doorGuard.getShowFirstName() + " " + doorGuard.getShowLastName();
        }

        AvatarLoader avatarLoader = ImageRequests.Companion.getInstance()
                .fromUrl(doorGuard.getAvatar());
        avatarLoader.withName(doorGuard.getShowFirstName());
        avatarLoader.withInitials(doorGuard.getShowLastName());
        // The color is keyed on the final display name, not on the raw show name.
        avatarLoader.withColor(displayName);
        avatarLoader.into(holder.ivAvatar);

        holder.swipeLayout.setSwipeEnabled(swipeEnabled);
        holder.tvStaffName.setText(displayName);
        holder.tvMail.setText(doorGuard.getEmail());
        // Rows without an email hide the field so it takes no space.
        if (TextUtils.isEmpty(doorGuard.getEmail())) {
            holder.tvMail.setVisibility(View.GONE);
        } else {
            holder.tvMail.setVisibility(View.VISIBLE);
        }

        // Both listeners are pointed at this model on every bind, so a reused listener reports the
        // row it was last bound to.
        contentClickListener.setModel(this);
        deleteClickListener.setModel(this);
        holder.content.setOnClickListener(v -> {
            // Closing the swipe first leaves the row settled before the listener acts.
            holder.swipeLayout.close();
            contentClickListener.handleClick(this);
        });

        holder.llDelete.setOnClickListener(v -> {
            holder.swipeLayout.close();
            deleteClickListener.handleClick(this);
        });

        // This delete button works apart from swipe; deleteVisible alone shows or hides it.
        holder.frDel.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
        holder.frDel.setOnClickListener((v) -> {
            holder.swipeLayout.close();
            deleteClickListener.handleClick(this);
        });
    }

    /**
     * Each field maps one layout id; DoorAdminModel$Holder_ViewBinding must assign the same eight.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(com.ui.location.ViewIds.ivAvatar)
        ImageView ivAvatar;
        @BindView(com.ui.location.ViewIds.tvStaffName)
        TextView tvStaffName;
        @BindView(com.ui.location.ViewIds.tvMail)
        TextView tvMail;
        @BindView(com.ui.location.ViewIds.llDelete)
        LinearLayout llDelete;
        @BindView(com.ui.location.ViewIds.spacer)
        View spacer;
        @BindView(com.ui.location.ViewIds.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(com.ui.location.ViewIds.content)
        ConstraintLayout content;
        @BindView(com.ui.location.ViewIds.frDel)
        FrameLayout frDel;
    }
}
