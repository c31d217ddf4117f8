/*
 * Shows a searchable list of time zones and returns the chosen one to the caller. onCreate reads
 * the default zone and city from the intent, attaches the controller, wires the buttons and the
 * search box, and starts loading. Each view-model state change reaches invalidate, which pushes
 * the items and defaults into TimeZoneController and picks its loading, error, content or empty
 * screen. Done returns the controller's selection as EXTRA_TIMEZONE and EXTRA_TIMEZONECITY.
 */
package com.privovio.visitor.ui.select

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import butterknife.BindView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.visitor.R
import com.privovio.visitor.ViewIds
import com.privovio.visitor.di.EventBusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SelectTimeZoneActivity :BaseMvrxActivity() {
    lateinit var controller:TimeZoneController
    lateinit var viewModelFactory:SelectTimeZoneViewModel.AssistedFactory
    lateinit var defaultTimeZone:String
    lateinit var defaultTimeZoneCity:String
    @BindView(ViewIds.rvList)
    lateinit var rvList:EpoxyRecyclerView
    @BindView(ViewIds.tvCancel)
    lateinit var tvCancel:TextView
    @BindView(ViewIds.tvDone)
    lateinit var tvDone:TextView
    @BindView(ViewIds.llSearch)
    lateinit var searchView:SearchView
    private fun setupSearchView(){
        // mSearchPlate is private, so its background is replaced through reflection
        try {
            val field = searchView.javaClass.getDeclaredField("mSearchPlate")
            field.isAccessible = true
            val searchPlate = field[searchView] as View
            searchPlate.setBackgroundResource(R.drawable.ic_search_bg)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        searchView.clearFocus()
        searchView.isFocusable = false
        searchView.isEnabled = false
        // Keeps the field expanded inline rather than collapsed to an icon, and the unlimited
        // maximum width lets it fill the row.
        searchView.isIconified = false
        searchView.onActionViewExpanded()
        searchView.maxWidth = Integer.MAX_VALUE
        val edit = searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        edit.setHintTextColor(resources.getColor(android.R.color.white))
        edit.setTextColor(Color.parseColor("#7e8190"))
        edit.setTextSize(13f)
        // Waits until 600 ms pass after the last change, then on the main thread stores the query
        // with leading and trailing characters up to a space trimmed off, and rebuilds so the
        // controller filters by it.
        searchView.queryTextChanges().debounce(600, TimeUnit.MILLISECONDS).
            observeOn(AndroidSchedulers.mainThread()).subscribe {key->
                controller.searchKey = key.toString().trim { it <= ' ' }
                controller.requestModelBuild()

              }

    }


    /**
     * The initializer builds the view model and subscribes this activity to its state, so each
     * state change leads to invalidate.
     */
    private val viewModelLazy = lifecycleAwareLazy(
        this,
        ViewModelLazyInitializer(this,
            SelectTimeZoneViewModel::class,
            SelectTimeZoneViewModel::class)
    )
    private val viewModel: SelectTimeZoneViewModel by viewModelLazy
    override fun getLayoutId(): Int =R.layout.visitor_fragment_select_timezone

    fun isToolbarEnabled(): Boolean =true
    override fun initViews() {

        EventBusUtils.inject(this)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // Missing extras become empty strings, which sysTimezone treats as no default.
        defaultTimeZone=intent.getStringExtra("EXTRA_DEFAULT_TIMEZONE")?:""
        defaultTimeZoneCity=intent.getStringExtra("EXTRA_DEFAULT_TIMEZONECITY")?:""
        // controller is lateinit and must already be assigned here, or this line throws.
        rvList.setController(controller)
        // Finishing without setResult leaves the result as RESULT_CANCELED.
        tvCancel.setOnClickListener {
            finish()

        }
        tvDone.setOnClickListener {
            val intent = Intent()
            // Both values are empty strings if nothing was selected.
            intent.putExtra("EXTRA_TIMEZONE", controller.selectedTimeZone)
            intent.putExtra("EXTRA_TIMEZONECITY", controller.selectedCity)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        setupSearchView()
        viewModel.loadCompanyBuildings()


    }

    override fun invalidate() {
        withState(viewModel){
            // Loading and failure are checked before items, so items are not shown while either
            // flag is set. A non-failed state with no items shows the empty view.
            if (it.isLoading){
                controller.showLoading()
            }else if (it.isFail){
               controller.showError()
            }else if (it.items.isNotEmpty()){
               controller.selectedList = it.items
                controller.defaultTimeZone = defaultTimeZone
                controller.defaultTimeZoneCity =defaultTimeZoneCity
                // The defaults must be set before this call, because sysTimezone reads them.
                controller.sysTimezone()
                controller.showContent()
            }else{
               controller.showEmpty()
            }

        }
    }
}
