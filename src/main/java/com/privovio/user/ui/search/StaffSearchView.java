/*
 * Declares the screen callbacks for a staff search: loading, empty and error states, the keyword,
 * and results as paired department and staff lists.
 */
package com.privovio.user.ui.search;

import android.util.Pair;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;

import app.resources.LifecycleMarker;

import java.util.List;

public interface StaffSearchView extends LifecycleMarker {


    void showEmpty();

    void showError();

    void showResults(Pair<List<Department>, List<StaffInfo>> result);

    void showLoading();

    void showKeyword(String keyword);
}
