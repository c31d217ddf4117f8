/*
 * Binds an already-inflated search bar to typed fields. There is no inflate method, so the view
 * must be created elsewhere and passed to bind. bind checks four ids in order and fails on the
 * first one missing, then keeps the edit text and the cancel text as fields alongside the
 * LinearLayout root.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privovio.basebusiness.BaseBusinessIds;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView cancelText;

  private SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout searchLayout,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in declaration order, so with both llSearch and tvSearchCancel absent the
      // message names llSearch.
      id = BaseBusinessIds.etSearch;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = BaseBusinessIds.llSearch;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = BaseBusinessIds.searchLayout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvSearchCancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayout; passing a parent that merely contains the search
      // views fails with ClassCastException even though every findViewById call, which searches
      // the whole subtree, succeeds.
      return new SearchLayoutBinding((LinearLayout) rootView, searchEdit, llSearch, searchLayout,
          cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
