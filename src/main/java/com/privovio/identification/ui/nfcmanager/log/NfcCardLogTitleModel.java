/*
 * Binds the head row of a card's list: the card icon by type and lost state, the uppercased card
 * number, the holder's name and avatar, and the lost label. Holder looks up its five views once in
 * bindView, and bind fills them from the model's fields each time the row is bound.
 */
package com.privovio.identification.ui.nfcmanager.log;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.helpers.DeviceDoorUtils;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.identification.StringResIds;
import com.privovio.identification.ViewIds;

/**
 * The head of a card's page: the card (its icon by type, lost or not), its number and who holds
 * it. The generated NfcCardLogTitleModelBuilder2 sets the fields.
 */
public abstract class NfcCardLogTitleModel extends EpoxyModelWithHolder<NfcCardLogTitleModel.Holder> {

  String avatarUrl;

  boolean disabled;

  String firstName;

  String lastName;

  String cardNumber;

  int status;

  String cardType;

  View.OnClickListener nameClickListener;

  View.OnClickListener avatarClickListener;

  View.OnClickListener cardClickListener;

  @Override
  public void bind(Holder holder) {
    super.bind(holder);
    // The same cardType gives the lost icon when disabled is true and the normal icon when it is
    // false.
    holder.ivCard.setImageResource(disabled
        ? DeviceDoorUtils.lostCardIconRes(cardType, true)
        : DeviceDoorUtils.cardIconRes(cardType, true));
    // A null number shows as empty text; "a1b2" shows as "A1B2".
    holder.tvCard.setText(cardNumber == null ? "" : cardNumber.toUpperCase());
    String name = NameUtils.getDisplayName(firstName, lastName, null);
    // An empty display name from both name parts counts as no holder, so the avatar is hidden and
    // no image is loaded.
    if (TextUtils.isEmpty(name)) {
      holder.ivAvatar.setVisibility(View.GONE);
      holder.tvName.setText(com.privovio.identification.R.string.identification_nfc_card_unassigned);
    } else {
      holder.ivAvatar.setVisibility(View.VISIBLE);
      holder.tvName.setText(name);
      ImageRequests.Companion.getInstance().fromUrl(avatarUrl)
          .withName(firstName)
          .withInitials(lastName)
          .into(holder.ivAvatar);
    }
    // The lost label is shown only for a disabled card.
    holder.tvStatus.setVisibility(disabled ? View.VISIBLE : View.GONE);
    // Listeners are set on every bind, null ones too, so a recycled row does not keep an earlier
    // model's click handler.
    holder.tvName.setOnClickListener(nameClickListener);
    holder.ivAvatar.setOnClickListener(avatarClickListener);
    holder.ivCard.setOnClickListener(cardClickListener);
  }

  public static class Holder extends EpoxyHolder {
    ImageView ivCard;
    TextView tvCard;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvStatus;

    @Override
    protected void bindView(View view) {
      ivCard = view.findViewById(ViewIds.ivCard);
      tvCard = view.findViewById(ViewIds.tvCard);
      ivAvatar = view.findViewById(ViewIds.ivAvatar);
      tvName = view.findViewById(ViewIds.tvName);
      tvStatus = view.findViewById(com.privovio.identification.R.id.tvStatus);
    }
  }
}
