/*
 * Binds one face-management row. It shows the staff name and email, a registered or unregistered
 * label chosen by whether the result has face ids, and an avatar loaded from the result's URL, and
 * it installs a click listener. When a search key is set and found in the name, that part of the
 * name is recolored. Subclasses supply the holder and fill the package-visible fields before
 * binding.
 */
package com.privovio.identification.ui.facemanage.FaceFragment;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.image.avatar.AvatarLoader;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.data.models.facepp.FaceManageResult;
import com.privovio.identification.ColorRes;
import com.privovio.identification.StringResIds;
import com.privovio.library.ui.base.ModelClickListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class FaceManageModel extends EpoxyModelWithHolder<FaceManageModel.ViewHolder> {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM d", Locale.ENGLISH);
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    /**
     * Must be set before bind. bind hands this model to it and installs it as the row's click
     * listener, so a click reports this model.
     */
    ModelClickListener<FaceManageModel> itemListener;
    /**
     * The search text to highlight; when it is null or empty, nothing is highlighted.
     */
    String key;
    ModelClickListener<FaceManageModel> listener;
    FaceManageResult result;

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(com.privovio.identification.R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(com.privovio.identification.R.id.tvRegisterStatue)
        TextView tvRegisterStatue;
        @BindView(com.privovio.identification.R.id.tvStaffEmail)
        TextView tvStaffEmail;
        @BindView(com.privovio.identification.R.id.tvStaffName)
        TextView tvStaffName;
    }

    // Case-insensitive position of keyword in title as [start, end), or null if absent
    private Pair<Integer, Integer> findMatchRange(String title, String keyword) {
        // Both strings are uppercased before searching, and the end is the start plus the keyword
        // length. For example, title "Anna Lee" with keyword "lee" gives start 5 and the range [5,
        // 8).
        int start = title.toUpperCase().indexOf(keyword.toUpperCase());
        return start != -1 ? new Pair<>(Integer.valueOf(start), Integer.valueOf(start + keyword.length())) : null;
    }

    private void highlightMatch(TextView view, String text, Context context, Pair<Integer, Integer> matchRange) {
        Spannable spannable = spannableFactory.newSpannable(text);
        // Only the matched characters get the primary color; the rest of the name keeps the view's
        // own color.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.colorPrimary)), matchRange.first.intValue(), matchRange.second.intValue(), 33);
        view.setText(spannable);
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        Context context = holder.tvStaffName.getContext();
        // The name is first set as plain text and is replaced by the highlighted version below
        // only when the key matches. result and itemListener must already be set, since both are
        // dereferenced here.
        holder.tvStaffName.setText(this.result.getName());
        holder.tvStaffEmail.setText(this.result.getEmail());
        this.itemListener.setModel(this);
        // A null or empty face-id list counts as unregistered; any face id at all counts as
        // registered.
        if (this.result.getFaceIds() == null || this.result.getFaceIds().isEmpty()) {
            holder.tvRegisterStatue.setTextColor(Color.parseColor("#7e8190"));
            holder.tvRegisterStatue.setText(StringResIds.identification_worker_unregistered);
            holder.getView().setEnabled(true);
        } else {
            holder.tvRegisterStatue.setTextColor(Color.parseColor("#006fff"));
            holder.tvRegisterStatue.setText(StringResIds.identification_worker_registered);
            holder.getView().setEnabled(true);
        }
        // If the key is not found in the name, the plain name set above stays.
        if (!TextUtils.isEmpty(this.key)) {
            Pair<Integer, Integer> matchRange = findMatchRange(this.result.getName(), this.key);
            if (matchRange != null) {
                highlightMatch(holder.tvStaffName, this.result.getName(), context, matchRange);
            }
        }
        String avatar = this.result.getAvatar();
        // The avatar request is given the result's first name, last name and full name before it
        // loads into the avatar view.
        AvatarLoader img = ImageRequests.Companion.getInstance().fromUrl(avatar);
        img.withName(this.result.getFirstName());
        img.withInitials(this.result.getLastName());
        img.withColor(this.result.getName());
        img.into(holder.ivAvatar);
        holder.getView().setOnClickListener(this.itemListener);
    }
}
