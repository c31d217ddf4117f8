/*
 * Presenter for the place picker. onCreate shows the loading state, attaches a PlaceSearchSource
 * as the search listener and clears the search to request the unfiltered list. Loaded or searched
 * places are copied into its own list and then shown, while a failure shows the empty state.
 * selectPlace looks up the chosen id in that list and finishes the activity with the place's name
 * as the result, so the activity field has to be set before onCreate or selectPlace runs.
 */
package com.ui.location.ui.placepicker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.space.PoiData;

import app.core.log.AnalyticsTracker;
import app.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlacePickerPresenter extends BasePresenter<PlacePickerView> implements PlaceDataView {
   String value;
   ErrorToaster component;
   PlacePickerActivity activity;
   private PlaceSearchListener searchListener;
   private List<PoiData> places;

   public PlacePickerPresenter(PlacePickerView view) {
      super(view);
      AnalyticsTracker.getInstance().getLogger("ui", "PlacePickerPresenter");
      this.places = new ArrayList<>();
   }

   public void onPlacesLoaded(List<PoiData> poiData) {
      if (this.view != null) {
         // The copy serves selectPlace's lookup; a null result empties it but is still passed on
         // to showPlaces.
         this.places.clear();
         if (poiData != null) {
            this.places.addAll(poiData);
         }

         this.view.showPlaces(poiData);
      }

   }

   public void onPlacesSearched(List<PoiData> poiData) {
      if (this.view != null) {
         this.places.clear();
         if (poiData != null) {
            this.places.addAll(poiData);
         }

         this.view.showPlaces(poiData);
      }

   }

   /**
    * The error itself is not shown; the screen only switches to its empty state.
    */
   public void onLoadFailed(Throwable error) {
      if (this.view != null) {
         this.view.showEmpty();
      }

   }

   public void clearSearch() {
      if (this.searchListener != null) {
         this.searchListener.onSearchCleared();
      }

   }

   public void search(String query) {
      // Empty queries are ignored here; onSearchTextChanged sends them to clearSearch instead.
      if (this.searchListener != null && !TextUtils.isEmpty(query)) {
         this.searchListener.searchPlaces(query);
      }

   }

   /**
    * Retry shows loading and asks again for the unfiltered list.
    */
   void retry() {
      this.view.showLoading();
      this.clearSearch();
   }

   public void onSearchTextChanged(String text) {
      text = text.trim();
      if (TextUtils.isEmpty(text)) {
         this.clearSearch();
      } else {
         this.search(text);
      }

   }

   public void attachSearchListener(PlaceSearchListener searchListener) {
      this.searchListener = searchListener;
      // bindView makes this presenter the receiver of that listener's results.
      searchListener.bindView(this);
   }

   // Returns the name of the place with the given id to the caller, or an empty name if none matches
   public void selectPlace(String id) {
      String name = "";
      if (this.places != null) {
         name = "";
         // An empty id, as when the checked row is tapped again, skips the lookup and returns an
         // empty name; otherwise the first place with a matching id wins.
         if (!TextUtils.isEmpty(id)) {
            Iterator<PoiData> iterator = this.places.iterator();

            while(iterator.hasNext()) {
               PoiData poi = iterator.next();
               if (poi.getId().equals(id)) {
                  name = poi.getName();
                  break;
               }
            }
         }
      }

      Intent intent = new Intent();
      intent.putExtra("VENUE", name);
      this.activity.setResult(Activity.RESULT_OK, intent);
      this.activity.finish();
   }

   public void onDestroy() {
      super.onDestroy();
      if (this.searchListener != null) {
         // Releases the search source when the presenter is destroyed.
         this.searchListener.destroy();
      }

   }

   public void onCreate() {
      super.onCreate();
      this.view.showLoading();
      PlaceSearchSource searchSource = new PlaceSearchSource(this.activity);
      this.attachSearchListener(searchSource);
      this.clearSearch();
   }
}
