/*
 * Screen for picking one door type from a checkable list and returning it to the caller. The
 * injected controller renders the rows. A checkbox toggle comes back through onTypeChecked to the
 * presenter, which records the choice and calls showDoorType, and that rebuilds the list from the
 * new value. The check menu item asks the presenter to finish with the selected type as the
 * result.
 */
package com.ui.location.ui.door.settings.choosetype

import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpActivity
import app.core.base.rx.RxLifecycleUtils
import com.jakewharton.rxbinding3.view.clicks
import com.ui.location.LayoutIds
import com.ui.location.MenuIds
import com.ui.location.ViewIds
import com.ui.location.di.LocationComponentProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChooseTypeActivity : MvpActivity<ChooseTypePresenter>(), ChooseTypeView,
    ChooseTypeController.Callback {

    @Inject
    lateinit var mController: ChooseTypeController

    @Inject
    lateinit var mDoorType: String


    override fun getLayoutId(): Int = LayoutIds.activity_choose_type

    override fun initLayout() {
        LocationComponentProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mController and mDoorType are read below, so injection must have happened by this point.
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(ViewIds.rvList).run {
            layoutManager = LinearLayoutManager(this@ChooseTypeActivity)
            adapter = mController.adapter
        }
        // Set before the first build so that any checkbox toggle on the built rows can reach this
        // activity.
        mController.mCallback = this
        mController.setData(mDoorType)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_choose_type, menu)

        // Taps arriving within two seconds of an accepted tap are dropped, so the result is set
        // and the screen finished at most once per window.
        menu.findItem(ViewIds.menu_check)
            .clicks().throttleFirst(2000L, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleUtils.bindToLifecycle<Any>(this)).subscribe {
                presenter.finishWithResult()
            }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onTypeChecked(type: String, checked: Boolean) {
        presenter.selectType(type, checked)
    }

    override fun showDoorType(doorType: String) {
        mController.setData(doorType)
    }

    fun showBackButton(): Boolean = true
}
