/*
 * Epoxy controller that turns the list of places into checkable rows and remembers the id of the
 * selected place. buildModels creates one row for each non-null place and checks the row whose id
 * equals selectId. A tap on a row toggles selectId, notifies the callback and rebuilds the rows.
 */
package com.ui.location.ui.placepicker;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.space.PoiData;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.ArrayList;
import java.util.List;

public class PlacePickerController extends EpoxyController {
    /**
     * An empty string means nothing is selected, and setData resets the field to it.
     */
    private String selectId = "";
    private PlacePickerController.SelectCallback mCallback;
    private List<PoiData> mData = new ArrayList<>();

    protected void buildModels() {
        List<PoiData> data = this.mData;
        if (data != null) {
            int size = data.size();

            for (int i = 0; i < size; ++i) {
                PoiData poiData = this.mData.get(i);
                if (poiData != null) {
                    PlaceItemModel item = new PlaceItemModel();
                    // The list index serves as the row id; a null entry is skipped but still uses
                    // up its index.
                    item.id(i);
                    item.poi(poiData);
                    // For example, with selectId "42" only the place whose id is "42" is shown as
                    // checked.
                    item.checked(poiData.getId().equals(this.selectId));
                    item.listener(new ModelClickListener<PlaceModel>() {
                        public void handleClick(PlaceModel model) {
                            if (model != null) {
                                // A tap on the checked row clears the selection; a tap on any
                                // other row makes that row the only selection.
                                if (model.isChecked) {
                                    PlacePickerController.this.selectId = "";
                                } else {
                                    PlacePickerController.this.selectId = model.poi.getId();
                                }
                                if (PlacePickerController.this.mCallback != null) {
                                    PlacePickerController.this.mCallback.onSelectionChanged();
                                }
                                PlacePickerController.this.requestModelBuild();
                            }

                        }
                    });
                    item.addTo(this);
                }
            }

        }
    }

    public String getSelectId() {
        return this.selectId;
    }

    public void setCallback(PlacePickerController.SelectCallback callback) {
        this.mCallback = callback;
    }

    public void setData(List<PoiData> places) {
        this.mData = places;
        this.selectId = "";
    }

    interface SelectCallback {
        void onSelectionChanged();
    }
}
