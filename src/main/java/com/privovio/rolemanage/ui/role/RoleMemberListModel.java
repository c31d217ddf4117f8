/*
 * An Epoxy row for one role member. bind writes the name, email, optional location text, role icon
 * and avatar into the holder. It also wires throttled content and delete taps to the
 * MemberListener, highlights the search key and registers the row with the swipe item manager.
 * showLocation, hideValue and showRoleIcon together decide what the value column and the icon
 * show. swipeEnabled decides whether the row can be swiped open to reach the delete button.
 */
package com.privovio.rolemanage.ui.role;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.privovio.rolemanage.ViewIds;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.helpers.TextHighlighter;
import com.privovio.basebusiness.image.avatar.AvatarLoader;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.data.models.role.RoleMember;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.rolemanage.ColorIds;
import com.privovio.rolemanage.RoleManageResources2;

import app.util.BaseEpoxyHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public abstract class RoleMemberListModel extends EpoxyModelWithHolder<RoleMemberListModel.Holder> {

    /**
     * Search text to highlight in the name and email; empty or null means no highlighting.
     */
    String highlightKey;

    MemberListener listener;

    String title;

    String subtitle;

    /**
     * Defaults to true, but the icon still shows only when showLocation is set and hideValue is
     * not.
     */
    boolean showRoleIcon = true;

    boolean showLocation;

    boolean swipeEnabled;

    boolean hideValue;

    SwipeItemManager itemCallback;

    RoleMember member;

    /**
     * Colors the matched range in bright blue and leaves the text as set when findHighlightRange
     * finds no match.
     */
    private void highlightMatches(TextView textView, Context context, String original) {
        Pair<Integer, Integer> matches = TextHighlighter.findHighlightRange(original, highlightKey);
        if (matches != null) {
            TextHighlighter.highlightText(textView, original,
                    androidx.core.content.ContextCompat.getColor(context, ColorIds.bright_blue), matches);
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Without a member, nothing is bound at all.
        if (member == null) {
            return;
        }
        Context context = holder.swipeLayout.getContext();
        holder.swipeLayout.setSwipeEnabled(swipeEnabled);
        // A tap on an opened row closes it.
        holder.swipeLayout.setClickToClose(true);

        final String name = NameUtils.getDisplayName(member.getShowFirstName(), member.getShowLastName(), member.getShowName());
        holder.tvName.setText(name);

        final String email = member.email;
        holder.tvMail.setText(TextUtils.isEmpty(email) ? "" : email);

        if (showLocation) {
            String location = "";
            List<RoleMember.Location> locations = member.locations;
            if (locations != null && !locations.isEmpty()) {
                // Several sites give the count format; for example, 3 sites fill
                // rm_multiple_site_format with 3. One site gives its name, and none gives an empty
                // string.
                if (locations.size() > 1) {
                    location = context.getString(RoleManageResources2.rm_multiple_site_format, locations.size());
                } else {
                    RoleMember.Location site = locations.get(0);
                    location = site.name;
                }
            }
            // hideValue blanks the text even when a location exists. With showLocation false,
            // tvValue is not touched here.
            if (!TextUtils.isEmpty(location) && !hideValue) {
                holder.tvValue.setText(location);
            } else {
                holder.tvValue.setText("");
            }
        }
        if (showLocation && !hideValue && showRoleIcon) {
            holder.ivRole.setVisibility(View.VISIBLE);
        } else {
            holder.ivRole.setVisibility(View.GONE);
        }
        AvatarLoader loader = ImageRequests.Companion.getInstance().fromUrl(member.avatar);
        loader.withName(member.getShowFirstName());
        loader.withInitials(member.getShowLastName());
        loader.withColor(member.getShowName());
        loader.into(holder.ivAvatar);

        // Taps on the content are throttled to one per 1500 ms and pass showLocation as the
        // showSite flag.
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.contentView)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (listener != null) {
                            listener.onMemberClick(member, showLocation);
                        }
                    }
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.tvDelete)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (listener != null) {
                            listener.onMemberDelete(member);
                        }
                        // The row closes after a delete tap whether or not a listener is set.
                        holder.swipeLayout.close();
                    }
                });

        // Highlighting runs after the plain name and email are set, so it works on the final
        // displayed strings.
        if (!TextUtils.isEmpty(highlightKey)) {
            highlightMatches(holder.tvName, context, name);
            highlightMatches(holder.tvMail, context, email);
        }
        // When an item manager is given, it receives this row's view under the model id.
        if (itemCallback != null) {
            itemCallback.bindLayout(holder.getView(), id());
        }
    }

    class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.ivAvatar)
        ImageView ivAvatar;
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.tvMail)
        TextView tvMail;
        @BindView(ViewIds.ivRole)
        ImageView ivRole;
        @BindView(ViewIds.tvValue)
        TextView tvValue;
        @BindView(ViewIds.spacer)
        View spacer;
        @BindView(ViewIds.contentView)
        View contentView;
        @BindView(ViewIds.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(ViewIds.tvDelete)
        TextView tvDelete;
    }

    public interface MemberListener {

        void onMemberClick(RoleMember member, boolean showSite);

        void onMemberDelete(RoleMember member);
    }
}
