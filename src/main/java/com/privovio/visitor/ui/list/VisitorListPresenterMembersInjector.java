/*
 * Static setters that assign each VisitorListPresenter dependency directly to a field. The names
 * do not mirror the fields: injectSettings fills appToast, injectSource fills fragment, and
 * injectTypeId fills visitorType.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.visitor.presenter.VisitorRepository;

public final class VisitorListPresenterMembersInjector {

    public static void injectContext(VisitorListPresenter visitorListPresenter, Context context) {
        visitorListPresenter.context = context;
    }

    public static void injectSettings(VisitorListPresenter visitorListPresenter, ErrorToaster errorToaster) {
        visitorListPresenter.appToast = errorToaster;
    }

    public static void injectSource(VisitorListPresenter visitorListPresenter, VisitorListFragment visitorListFragment) {
        visitorListPresenter.fragment = visitorListFragment;
    }

    public static void injectTypeId(VisitorListPresenter visitorListPresenter, Integer typeId) {
        // Writes the boxed Integer straight into visitorType. No range or null check happens here.
        visitorListPresenter.visitorType = typeId;
    }

    public static void injectRepository(VisitorListPresenter visitorListPresenter, VisitorRepository visitorRepository) {
        visitorListPresenter.visitorRepository = visitorRepository;
    }
}
