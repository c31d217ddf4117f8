/*
 * Epoxy model for the profile header, showing the avatar image and, when editable, an edit icon
 * over it. bind toggles the icon, hooks the click listener to the avatar, and loads the image from
 * a local file when one is set, otherwise from the URL.
 */
package com.privovio.user.ui.profile.profileedit;

import android.view.View;
import com.privovio.user.ViewIds;
import android.widget.ImageView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.library.ui.base.ModelClickListener;

import java.io.File;

public abstract class ProfileEditHeaderModel extends EpoxyModelWithHolder<ProfileEditHeaderModel.Holder> {

    String avatarUrl;

    File avatarFile;

    String placeholder;

    String errorPlaceholder;

    ModelClickListener<ProfileEditHeaderModel> avatarClickListener;

    boolean editable;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        if (editable) {
            holder.ivEditAvatar.setVisibility(View.VISIBLE);
        } else {
            holder.ivEditAvatar.setVisibility(View.GONE);
        }
        if (avatarClickListener != null) {
            // The listener is told which model it belongs to, so its handleClick receives this
            // header.
            avatarClickListener.setModel(this);
            holder.ivAvatar.setOnClickListener(avatarClickListener);
        }
        // A local file takes precedence over the stored URL. The placeholder goes to withName and
        // errorPlaceholder goes to withInitials.
        if (avatarFile != null) {
            ImageRequests.Companion.getInstance().fromFile(avatarFile)
                    .withName(placeholder).withInitials(errorPlaceholder).into(holder.ivAvatar);
        } else {
            ImageRequests.Companion.getInstance().fromUrl(avatarUrl)
                    .withName(placeholder).withInitials(errorPlaceholder).into(holder.ivAvatar);
        }

    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(ViewIds.ivAvatar)
        ImageView ivAvatar;

        @BindView(ViewIds.icEditAvatar)
        ImageView ivEditAvatar;

    }
}
