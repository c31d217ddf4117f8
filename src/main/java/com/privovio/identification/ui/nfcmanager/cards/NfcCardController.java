/*
 * Builds the rows of one NFC card list on top of MultiStatusController. The constructor fixes the
 * empty-view message from the data type. setData stores the cards and calls showContent(true).
 * buildContentModels then emits one NfcCardItemModel per card followed by a trailing spacer, and
 * buildEmptyView supplies the single empty-state row. setKey passes the search keyword to the rows
 * built afterwards, and setCallback routes row clicks to a CardSelectListener.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.content.Context;

import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;
import com.privovio.data.models.nfc.NfcCard;
import com.privovio.identification.DrawableRes;
import com.privovio.identification.StringResIds;
import com.privovio.library.epoxy.MultiStatusController;
import com.privovio.library.epoxy.status.StatusModelImpl;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.List;

public class NfcCardController extends MultiStatusController {

    private Context mContext;
    /**
     * Resource id of the empty-view message, chosen once in the constructor from the data type.
     */
    private int emptyStringRes;
    private List<NfcCard> mNfcCards;
    private String mKey;

    /**
     * Receives the card of a clicked row; clicks are dropped while this is null.
     */
    private NfcCardController.CardSelectListener mCallback;

    public interface CardSelectListener {
        void onCardSelected(NfcCard card);
    }

    /**
     * Data type 0 maps to the unbound message, 1 to lost and 3 to all; any other value, 2
     * included, falls back to the generic empty hint.
     */
    public NfcCardController(Context context, int dataType) {
        this.mContext = context;

        switch (dataType) {
            case 0:
                emptyStringRes = StringResIds.identification_cards_unbound_empty;
                break;
            case 1:
                emptyStringRes = StringResIds.identification_cards_loss_empty;
                break;
            case 3:
                emptyStringRes = StringResIds.identification_cards_all_empty;
                break;
            default:
                emptyStringRes = StringResIds.uum_status_empty_hint;
        }
    }

    @Override
    public void buildContentModels() {
        // A null or empty list adds nothing, not even the spacer.
        if (mNfcCards != null && !mNfcCards.isEmpty()) {
            // Row ids are 1-based positions, so three cards get ids 1, 2 and 3; the ids follow
            // list position, not card identity.
            int i = 0;
            for (NfcCard card : mNfcCards) {
                i++;
                NfcCardItemModel model = new NfcCardItemModel();
                model.id(i);
                model.nfcManageResult(card);
                model.key(mKey);
                // The listener is handed the bound model, so the selected card is read from
                // model.card rather than from the loop variable.
                model.listener(new ModelClickListener<NfcCardModel>() {

                    @Override
                    public void handleClick(NfcCardModel model) {
                        if (mCallback != null) {
                            mCallback.onCardSelected(model.card);
                        }
                    }
                });
                model.addTo(this);
            }

            // The spacer's string id embeds the row count ("space3" for three cards), and its
            // numeric id is given the pixel value of 20dp.
            SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
            spaceModel.setCharSequenceIdValue("space" + i);
            spaceModel.setId(AppUtils.dpToPixels(mContext, 20f));
            spaceModel.addTo(NfcCardController.this);
        }
    }

    @Override
    public void buildEmptyView() {
        StatusModelImpl emptyModel = new StatusModelImpl();
        // The single empty row always has id 2. A click on it goes to the retry listener, and the
        // span override makes it fill the whole span width.
        emptyModel.id(2L);
        emptyModel.clickListener(getRetryClickListener());
        emptyModel.spanSizeOverride((int position, int itemCount, int totalSpanSize) -> getTotalSpanSize());
        emptyModel.emptyImageRes(DrawableRes.identification_cards_empty);
        emptyModel.emptyRes(emptyStringRes);
        emptyModel.addTo(NfcCardController.this);
    }

    public void setCallback(CardSelectListener mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Keeps the caller's list reference without copying it; the rows are built from whatever it
     * holds at build time.
     */
    public void setData(List<NfcCard> mNfcCards) {
        this.mNfcCards = mNfcCards;
        showContent(true);
    }

    /**
     * Only rows built after this call see the new keyword.
     */
    public void setKey(String key) {
        this.mKey = key;
    }
}
