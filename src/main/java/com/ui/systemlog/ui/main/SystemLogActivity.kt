/*
 * Injects its dependencies, shows an all-types LogsFragment in flContent and binds the building
 * chooser to the site text. The filter icon opens the filter route, and tapping the site text
 * shows the chooser's loading state.
 */
package com.ui.systemlog.ui.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.door.presenter.DoorPresenterView
import app.mvp.MvpActivity
import app.core.router.Router
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.SystemLogFilterManager
import com.ui.systemlog.ui.logs.LogsFragment
import javax.inject.Inject

class SystemLogActivity : MvpActivity<SystemLogPresenter>(),SystemLogView,View.OnClickListener {

    override fun initLayout() {
        // manager and buildingChooser are lateinit, so this injection must happen before onCreate
        // binds the chooser.
        SystemLogComponentFactory.inject(this)
    }

    override fun getLayoutId(): Int = LayoutIds.activity_system_log

    @Inject
    lateinit var manager: SystemLogFilterManager

    @Inject
    lateinit var buildingChooser: DoorPresenterView

    /**
     * Only the filter icon is registered with this listener, so every click opens the filter
     * screen.
     */
    override fun onClick(v: View) {
        Router.build("/systemlog/filter").navigate(this)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        val fragment = LogsFragment.newInstanceForAllTypes()
        supportFragmentManager.beginTransaction().replace(ViewIds.flContent, fragment).commit()
        findViewById<ImageView>(ViewIds.ivFilter).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvSite).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                buildingChooser.showLoading()
            }
        })
        // Passes the site text view, the lifecycle and the shared filter manager to the chooser.
        buildingChooser.bindView(this, lifecycle, findViewById(ViewIds.tvSite), 62, manager)
    }

}
