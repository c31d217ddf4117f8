/*
 * Epoxy model for a team member row. bind loads the avatar, shows the display name and mail, sets
 * the role icon's visibility, and wires the cell, long-click and delete listeners. Delete can be
 * reached both from the swipe action tvDelete and from the frDel button. The swipe layout is
 * closed on every bind, and an optional SwipeItemManager receives the row last.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.image.avatar.AvatarLoader;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;
import app.util.BaseEpoxyHolder;

public abstract class TeamMemberModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TeamMemberModel.Holder> {
    String userId;
    String firstName;
    String lastName;
    String nickName;
    String mail;

    boolean roleVisible;
    ModelClickListener<TeamMemberModel> cellClickListener;
    boolean swipeEnabled;
    ModelClickListener<TeamMemberModel> deleteClickListener;

    boolean deletable;

    View.OnLongClickListener longClickListener;

    SwipeItemManager extraBinder;

    @Override
    public void bind(TeamMemberModel.Holder holder) {
        // The avatar request uses userId as its source and passes firstName, lastName and nickName
        // to withName, withInitials and withColor before loading into ivAvatar.
        AvatarLoader avatarLoader = ImageRequests.Companion.getInstance().fromUrl(userId);
        avatarLoader.withName(firstName);
        avatarLoader.withInitials(lastName);
        avatarLoader.withColor(nickName);
        avatarLoader.into(holder.ivAvatar);

        String displayName = NameUtils.getDisplayName(firstName, lastName, nickName);

        holder.tvStaffName.setText(displayName);

        holder.tvMail.setText(mail);

        holder.ivRole.setVisibility(roleVisible ? View.VISIBLE : View.GONE);
        // cellClickListener is attached only when it is set. A null leaves whatever listener cl
        // already has.
        if (cellClickListener != null) {
            cellClickListener.setModel(this);
            holder.cl.setOnClickListener(cellClickListener);
        }

        holder.swipeLayout.setSwipeEnabled(swipeEnabled);
        // Closing the swipe on every bind keeps a recycled row from appearing swiped open for a
        // different member.
        holder.swipeLayout.close();

        if (swipeEnabled) {
            holder.swipeLayout.setClickToClose(true);
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

            if (deleteClickListener != null) {
                deleteClickListener.setModel(this);
                holder.tvDelete.setOnClickListener(deleteClickListener);
            }
        }

        // frDel's visibility depends only on deletable, while its listener is set in every case,
        // so a null clears the old one. When swipe is on, setModel runs a second time with the
        // same model.
        holder.frDel.setVisibility(deletable ? View.VISIBLE : View.GONE);
        if (deleteClickListener != null) {
            deleteClickListener.setModel(this);
        }
        holder.frDel.setOnClickListener(deleteClickListener);

        // Set unconditionally, so a null longClickListener removes the previous one.
        holder.cl.setOnLongClickListener(longClickListener);

        if (extraBinder != null) {
            extraBinder.bindLayout(holder.getView(), id());
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(BaseBusinessIds.ivAvatar)
        ImageView ivAvatar;
        @BindView(BaseBusinessIds.tvStaffName)
        TextView tvStaffName;
        @BindView(BaseBusinessIds.tvMail)
        TextView tvMail;
        @BindView(BaseBusinessIds.ivRole)
        ImageView ivRole;
        @BindView(BaseBusinessIds.spacer)
        View spacer;
        @BindView(BaseBusinessIds.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(BaseBusinessIds.tvDelete)
        TextView tvDelete;
        @BindView(BaseBusinessIds.cl)
        View cl;
        @BindView(BaseBusinessIds.frDel)
        FrameLayout frDel;
    }
}
