/*
 * Turns a list of face-management results into one list row model per result and routes row clicks
 * back to a single listener. Callers set the data, the search key and the callback, and each
 * content build reads them. The key is passed to every row so it can highlight matches. onClear
 * drops the callback, so clicks made after it reach nothing.
 */
package com.privovio.identification.ui.facemanage.FaceFragment;

import com.privovio.data.models.facepp.FaceManageResult;
import com.privovio.library.epoxy.MultiStatusController;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.List;

public class FaceManageController extends MultiStatusController {

    private List<? extends FaceManageResult> mData;
    private String mKey;
    private FaceManageItemListener mCallBack;

    @Override
    public void buildContentModels() {
        // A null list builds no rows at all.
        if (mData != null) {
            for (FaceManageResult item : mData) {
                // Each row's Epoxy id is the item's id, and the current search key is copied into
                // the row.
                new FaceManageItemModel()
                        .setIdText(item.getId())
                        .setItem(item)
                        .setKey(mKey)
                        .setItemListener(new ModelClickListener<FaceManageModel>() {
                            @Override
                            public void handleClick(FaceManageModel model) {
                                // Checked when the click happens, so clicks after onClear are
                                // ignored rather than delivered to a stale callback.
                                if (mCallBack != null) {
                                    mCallBack.onItemClick(model.result);
                                }
                            }
                        })
                        .addTo(this);
            }
        }
    }

    @Override
    public void onClear() {
        mCallBack = null;
    }

    public void setCallBack(FaceManageItemListener mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setData(List<? extends FaceManageResult> mData) {
        this.mData = mData;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    interface FaceManageItemListener {
        void onItemClick(FaceManageResult model);
    }
}
