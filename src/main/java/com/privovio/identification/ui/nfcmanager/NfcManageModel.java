/*
 * An Epoxy row for one worker. bind fills the name (with the search key coloured), email, avatar
 * and optional letter header. It shows either the card the worker holds or an add button, and
 * attaches the row and add-button listeners to this model. The card text is the first eight
 * characters of cardNumber when it has at least eight, otherwise the note; a lost card gets a loss
 * suffix.
 */
package com.privovio.identification.ui.nfcmanager;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.data.models.nfc.NfcManageResult;
import com.privovio.identification.ColorRes;
import com.privovio.identification.StringResIds;
import com.privovio.identification.ViewIds;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Row of the NFC worker list: name (with the search key highlighted), email, avatar, the card the
 * worker holds or an add button, and an optional letter header. The generated
 * NfcManageItemModel sets the fields.
 */
public abstract class NfcManageModel extends EpoxyModelWithHolder<NfcManageModel.Holder> {

  /**
   * The worker shown; getResult and click handlers read it.
   */
  NfcManageResult result;

  /** The card status of the row: 0 no card, 1 assigned, 3 lost. */
  int position;

  /**
   * The row click; it is given this model on each bind so the handler can reach result.
   */
  ModelClickListener<NfcManageModel> nfcClickListener;

  /**
   * The add button click, set up the same way as the row click.
   */
  ModelClickListener<NfcManageModel> addNfcClickListener;

  String highlightKeyword;

  /**
   * The card token; only its first eight characters are shown.
   */
  String cardNumber;

  boolean showLetter;

  String letter;

  /** Choosing a worker for a card: the add button is not offered. */
  boolean searchMode;

  public NfcManageResult getResult() {
    return result;
  }

  @Override
  public void bind(Holder holder) {
    super.bind(holder);
    Context context = holder.itemView.getContext();
    String name = NameUtils.getDisplayName(result.getFirstName(), result.getLastName(), result.getName());
    holder.tvName.setText(name);
    if (!TextUtils.isEmpty(highlightKeyword) && name != null) {
      // The match ignores case and only the first match is coloured; for example, "ann" in
      // "Joanna" starts at 2 and colours characters 2 to 5.
      int start = name.toUpperCase().indexOf(highlightKeyword.toUpperCase());
      if (start >= 0) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(name);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.periwinkle)),
            start, start + highlightKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvName.setText(spannable);
      }
    }
    holder.tvEmail.setText(result.getEmail());
    ImageRequests.Companion.getInstance().fromUrl(result.getAvatar())
        .withName(result.getFirstName())
        .withInitials(result.getLastName())
        .withColor(result.getName())
        .into(holder.ivAvatar);

    // The header shows only when it is wanted and has text; otherwise it is hidden so a reused row
    // does not keep an old letter.
    if (showLetter && !TextUtils.isEmpty(letter)) {
      holder.tvLetter.setVisibility(View.VISIBLE);
      holder.tvLetter.setText(letter);
    } else {
      holder.tvLetter.setVisibility(View.GONE);
    }

    // Reads as status 0, or no token and no note. For example, status 1 with an empty token and an
    // empty note still shows the add button.
    if (position == 0 || TextUtils.isEmpty(cardNumber) && TextUtils.isEmpty(result.getNote())) {
      holder.tvCard.setVisibility(View.GONE);
      holder.ivAdd.setVisibility(searchMode ? View.GONE : View.VISIBLE);
    } else {
      // With token "a1b2c3d4e5" the card reads "A1B2C3D4". A token shorter than eight falls back
      // to the note, and a null note becomes "".
      String card = !TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 8 ? cardNumber.substring(0, 8) : result.getNote();
      String text = context.getString(StringResIds.uum_nfc_card_note, card == null ? "" : card.toUpperCase());
      // Status 3 appends the loss label after the card number.
      if (position == 3) {
        text += " (" + context.getString(StringResIds.uum_nfc_loss) + ")";
      }
      holder.tvCard.setText(text);
      holder.tvCard.setVisibility(View.VISIBLE);
      holder.ivAdd.setVisibility(View.GONE);
    }

    // A null listener is still set below, which clears a listener left on a reused view.
    if (nfcClickListener != null) {
      nfcClickListener.setModel(this);
    }
    holder.itemView.setOnClickListener(nfcClickListener);
    if (addNfcClickListener != null) {
      addNfcClickListener.setModel(this);
    }
    holder.ivAdd.setOnClickListener(addNfcClickListener);
  }

  /**
   * Looks up the row's views once when Epoxy creates the holder.
   */
  public static class Holder extends EpoxyHolder {
    View itemView;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvEmail;
    TextView tvCard;
    TextView tvLetter;
    ImageView ivAdd;

    @Override
    protected void bindView(View view) {
      itemView = view;
      ivAvatar = view.findViewById(ViewIds.ivAvatar);
      tvName = view.findViewById(ViewIds.tvName);
      tvEmail = view.findViewById(ViewIds.tvEmail);
      tvCard = view.findViewById(ViewIds.tvCard);
      tvLetter = view.findViewById(ViewIds.tvLetter);
      ivAdd = view.findViewById(com.privovio.identification.R.id.ivAdd);
    }
  }
}
