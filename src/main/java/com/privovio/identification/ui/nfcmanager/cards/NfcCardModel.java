/*
 * Renders one NFC card row from the public card, keyword and clickListener fields, which are set
 * before bind runs. bind sets the card label and highlights the keyword match in it ignoring case.
 * It shows the user's name and avatar when a user is attached, picks the card icon from status and
 * type, and shows a red dot for disabled cards. Holder carries the five row views.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.helpers.DeviceDoorUtils;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.basebusiness.image.avatar.AvatarLoader;
import com.privovio.data.models.nfc.NfcCard;
import com.privovio.identification.ColorRes;

import app.util.BaseEpoxyHolder;

import com.privovio.library.ui.base.ModelClickListener;

public abstract class NfcCardModel extends EpoxyModelWithHolder<NfcCardModel.Holder> {

    public NfcCard card;
    public String keyword;
    public ModelClickListener<NfcCardModel> clickListener;

    /**
     * One shared factory wraps the label text so that a colour span can be added to it.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /**
     * Returns the [start, end) range of the first case-insensitive occurrence, or null when there
     * is none; for example, "ab12cd34" with "12c" gives (2, 5).
     */
    private Pair<Integer, Integer> findMatch(String fullStr, String matchStr) {
        int fromIndex = fullStr.toUpperCase().indexOf(matchStr.toUpperCase());
        if (fromIndex != -1) {
            return new Pair<>(fromIndex, fromIndex + matchStr.length());
        } else {
            return null;
        }
    }

    /**
     * Colours the given range on a fresh spannable copy of fullStr and replaces the view's text;
     * the range must lie within fullStr.
     */
    private void highlightMatch(TextView textView, String fullStr, Context context, Pair<Integer, Integer> match) {
        Spannable spannable = spannableFactory.newSpannable(fullStr);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.periwinkle)),
                match.first, match.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // The token's first eight characters win over the note when the token has at least eight,
        // so a token "0A1B2C3D4E" labels the row "0A1B2C3D".
        String cardName = card.note;
        String fullToken = card.token;
        if (!TextUtils.isEmpty(fullToken) && fullToken.length() >= 8) {
            cardName = fullToken.substring(0,8);
        }

        holder.tvCard.setText(cardName.toUpperCase());

        holder.getView().getResources();

        if (clickListener != null) {
            clickListener.setModel(this);
            holder.getView().setOnClickListener(clickListener);
        }
        // The match is searched in the label as stored, but the highlight is applied to the
        // upper-cased label using the same range.
        if (!TextUtils.isEmpty(keyword)) {
            // check match first
            Pair<Integer, Integer> range = findMatch(cardName, keyword);
            if (range != null) {
                // have range
                highlightMatch(holder.tvCard, cardName.toUpperCase(), holder.tvCard.getContext(), range);
            }
        }

        // userName stays empty when there is no user or the display name resolves to empty, and
        // that hides both the name and the avatar.
        String userName = "";

        if (card != null) {
            if (card.user != null) {
                userName = NameUtils.getDisplayName(card.user.getFirstName(),
                        card.user.getLastName(),
                        card.user.getName());
            }
        }
        if (!TextUtils.isEmpty(userName)) {
            holder.tvName.setText(userName);
            holder.tvName.setVisibility(View.VISIBLE);

            // The avatar is loaded from the user's avatar URL, with first name, last name and name
            // given as the name, initials and colour inputs.
            AvatarLoader loader = ImageRequests.Companion.getInstance().fromUrl(card.user.avatar);
            loader.withName(card.user.getFirstName());
            loader.withInitials(card.user.getLastName());
            loader.withColor(card.user.getName());
            loader.into(holder.ivAvatar);

            holder.ivAvatar.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setVisibility(View.GONE);
            holder.ivAvatar.setVisibility(View.GONE);
        }

        // Status 1 picks the lost-card icon and status 3 the unassigned icon; every other status
        // gets the normal icon, and all three depend on card type.
        int resId;
        if (card.status == 1) {
            resId = DeviceDoorUtils.lostCardIconRes(card.type, false);
        } else if (card.status == 3) {
            resId = DeviceDoorUtils.unassignedCardIconRes(card.type, false);
        } else {
            resId = DeviceDoorUtils.cardIconRes(card.type, false);
        }
        // disable is a nullable Boolean, so null counts as enabled and hides the dot.
        if (card.disable != null && card.disable) {
            // card disabled
            holder.redPoint.setVisibility(View.VISIBLE);
        } else {
            holder.redPoint.setVisibility(View.GONE);
        }
        holder.ivCard.setImageResource(resId);
    }

    /**
     * Its fields are filled and cleared by NfcCardModel$Holder_ViewBinding.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(com.privovio.identification.R.id.ivCard)
        ImageView ivCard;
        @BindView(com.privovio.identification.R.id.tvCard)
        TextView tvCard;
        @BindView(com.privovio.identification.R.id.tvName)
        TextView tvName;
        @BindView(com.privovio.identification.R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(com.privovio.identification.R.id.redPoint)
        View redPoint;
    }
}
