/*
 * Screen where the user picks a place from a list and can type into a search box that feeds the
 * presenter. onCreate binds the views with ButterKnife and then sets up the search box and the
 * list; the list setup uses the controller field that PlacePickerInjector fills. Typed text is
 * debounced and passed to the presenter, which answers through showLoading, showEmpty and
 * showPlaces; these switch the status view and rebuild the controller's rows. A row tap fires the
 * controller callback, which hands the selected id to the presenter so it can return the result.
 */
package com.ui.location.ui.placepicker;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.ui.location.DrawableIds;
import com.ui.location.LayoutIds;
import com.ui.location.StringResources;
import com.ui.location.ViewIds;
import com.ui.location.di.LocationComponentProvider;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.space.PoiData;

import app.core.log.AnalyticsTracker;
import app.mvp.MvpActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlacePickerActivity extends MvpActivity<PlacePickerPresenter> implements PlacePickerView {
   @BindView(com.ui.location.ViewIds.tvTitle)
   TextView tvTitle;
   @BindView(com.ui.location.ViewIds.toolbar)
   Toolbar toolbar;
   @BindView(com.ui.location.ViewIds.searchView)
   SearchView searchView;
   @BindView(com.ui.location.ViewIds.rvList)
   RecyclerView rvList;
   @BindView(com.ui.location.ViewIds.statusView)
   MultipleStatusView statusView;
   ErrorToaster appComponent;
   PlacePickerController controller;

   public PlacePickerActivity() {
      AnalyticsTracker.getInstance().getLogger("ui", "PlacePickerActivity");
   }

   private void initSearchView() {
      Class searchViewClass = this.searchView.getClass();

      // The search plate background is only reachable through reflection
      try {
         // A missing field or a blocked access is only printed, and the search view then keeps its
         // default plate background.
         Field searchPlate = searchViewClass.getDeclaredField("mSearchPlate");
         searchPlate.setAccessible(true);
         ((View)searchPlate.get(this.searchView)).setBackgroundResource(DrawableIds.ic_search_bg);
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }

      this.searchView.setEnabled(false);
      // setIconified(false) together with onActionViewExpanded opens the text field at once
      // instead of showing only the search icon.
      this.searchView.setIconified(false);
      this.searchView.onActionViewExpanded();
      this.searchView.setMaxWidth(Integer.MAX_VALUE);
      AutoCompleteTextView txtSearch = (SearchView.SearchAutoComplete)this.searchView.findViewById(ViewIds.search_src_text);
      txtSearch.setHintTextColor(this.getResources().getColor(android.R.color.white));
      txtSearch.setTextColor(Color.parseColor("#7e8190"));
      txtSearch.setTextSize(13.0F);
      // A query is sent only after typing pauses for 600 ms, so typing "cafe" quickly yields one
      // query rather than four; the value is handled on the main thread.
      com.jakewharton.rxbinding3.appcompat.RxSearchView.queryTextChanges(this.searchView).debounce(600L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<CharSequence>() {
         public void accept(CharSequence t) {
            // Trimmed here and again in the presenter; empty text clears the search instead of
            // starting one.
            PlacePickerActivity.this.presenter.onSearchTextChanged(t.toString().trim());
         }
      });
   }

   private void initList() {
      this.setTitle(this.getString(StringResources.location_add_site_located_at));
      this.rvList.setAdapter(this.controller.getAdapter());
      this.rvList.setLayoutManager(new LinearLayoutManager(this));
      this.statusView.setOnRetryClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            PlacePickerActivity.this.presenter.retry();
         }
      });
      // The controller calls this after it has updated its selection: a tap on an unchecked row
      // passes that row's id, and a tap on the checked row passes an empty id.
      this.controller.setCallback(() -> {
         String selectId = this.controller.getSelectId();
         this.presenter.selectPlace(selectId);
      });
   }

   protected void initLayout() {
      LocationComponentProvider.INSTANCE.inject(this);
   }

   public void showLoading() {
      this.statusView.showLoading();
   }

   public void hideLoading() {
      this.statusView.showContent();
   }

   public void showEmpty() {
      this.statusView.showEmpty();
   }

   /**
    * setData also resets the selected id, so new results always appear with nothing checked.
    */
   public void showPlaces(List<PoiData> places) {
      this.statusView.showContent();
      this.controller.setData(places);
      this.controller.requestModelBuild();
   }

   public int getLayoutId() {
      return LayoutIds.activity_place_picker;
   }

   public void close() {
      this.onNavigateBack();
   }

   protected void onNavigateBack() {
      this.finish();
   }

   protected boolean isLightStatusBar() {
      boolean lightStatusBar;
      // A light status bar is used only from API 23 (M) upward, where the platform supports it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         lightStatusBar = true;
      } else {
         lightStatusBar = false;
      }

      return lightStatusBar;
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Binding must happen before the init methods, because they use the bound views.
      ButterKnife.bind(this);
      this.initSearchView();
      this.initList();
   }
}
