/*
 * Shows the four site types as a single-choice list and hands the picked value back to the caller
 * as the activity result. The view model is created lazily through MvRx. Its companion factory
 * reads the injected viewModelFactory, so injection in initViews has to happen before the view
 * model is first used. Each state change posts an invalidate, and observeState reads the state and
 * rebuilds the list. A tap stores the value locally and pushes it into the state, which moves the
 * check mark.
 */
package com.ui.location.ui.category

import app.core.log.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.location.LayoutIds
import com.ui.location.StringResources
import com.ui.location.ViewIds
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.site.SiteTypeIconMapper
import com.ui.location.ui.site.SiteTypes
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import java.util.HashMap
import javax.inject.Inject

class CategoryActivity : BaseMvrxActivity() {
    init {
        AnalyticsTracker.getInstance().getLogger("ui", "CategoryActivity")
    }

    /**
     * Read by CategoryViewModel's companion factory; being lateinit, reaching the view model
     * before injection throws instead of creating it.
     */
    @Inject
    lateinit var viewModelFactory: CategoryViewModel.AssistedFactory
    /**
     * Last tapped type, returned under "VALUE" on back and used as the fallback when the state
     * carries no type; it keeps its initial value until an option is tapped.
     */
    var selectedValue: String = ""

    /**
     * Activity-scoped view model; the activity is re-rendered on every state change.
     */
    private val viewModelDelegate = lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            CategoryViewModel::class.java,
            SiteTypes.TypeState::class.java,
            ActivityViewModelContext(this@CategoryActivity, this@CategoryActivity._activityArgsProvider()),
            CategoryViewModel::class.java.name
        ).apply {
            // Subscribing with the activity as owner keeps the callback lifecycle-aware; each
            // emission only requests a redraw rather than rendering inline.
            subscribe(this@CategoryActivity, subscriber = {
                (this@CategoryActivity as MvRxView).postInvalidate()
            })
        }
    }

    private val viewModel: CategoryViewModel by viewModelDelegate

    override fun getLayoutId(): Int {
        return LayoutIds.activity_category
    }

    override fun initViews() {
        LocationComponentProvider.inject(this)
    }

    fun onNavigationBack() {
        onNavigateBack()
    }

    /**
     * Both back paths end here, and the result is always RESULT_OK, whether or not an option was
     * tapped.
     */
    override fun onNavigateBack() {
        val intent = Intent()
        intent.putExtra("VALUE", selectedValue)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun observeState() {
        withState(viewModel) { setSelectedTypeFrom(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(StringResources.uum_door_type))
    }

    private fun setSelectedTypeFrom(siteTypeObj: SiteTypes.TypeState?) {
        renderTypes(siteTypeObj?.selectedType)
    }


    /**
     * Rebuilds the whole list on each call: every row is removed and re-inflated, so no per-row
     * view state survives between renders.
     */
    private fun renderTypes(selectedType: String?) {

        val office = SiteTypes.SiteType.OFFICE.value
        val hospitality = SiteTypes.SiteType.HOSPITALITY.value
        val school = SiteTypes.SiteType.SCHOOL.value
        val other = SiteTypes.SiteType.OTHER.value

        val allTypes = arrayOf(office, hospitality, school, other)

        // Without a type from the state, fall back to the last picked value, then to the office type
        var type = selectedType
        val defaultType = SiteTypes.SiteType.OFFICE.value
        // Example: an empty state type with an empty selectedValue checks the office row; with
        // selectedValue set, that row is checked instead.
        if (TextUtils.isEmpty(type)) {
            if (TextUtils.isEmpty(selectedValue)) {
                type = defaultType
            } else {
                type = selectedValue
            }
        }

        (findViewCached(ViewIds.linearlayout) as LinearLayout).removeAllViews()
        for (index in allTypes.indices){
            val option = allTypes[index]
            // Inflated with attachToRoot false so the row gets the container's layout params, then
            // added explicitly at the end of the loop.
            val optionItem = LayoutInflater.from(this@CategoryActivity)
                .inflate(
                    LayoutIds.location_site_item_type,
                    findViewCached(ViewIds.linearlayout) as LinearLayout,
                    false
                )

            val clRoot = optionItem.findViewById(ViewIds.cbCheck) as ImageView
            val tvName = optionItem.findViewById(ViewIds.tvTimeZone) as TextView
            val ivType = optionItem.findViewById(ViewIds.ivType) as ImageView

            ivType.setImageResource(SiteTypeIconMapper.getIconRes(option))
            // Capitalises only the first character, so a value "abc" would be shown as "Abc".
            tvName.setText(option.substring(0, 1).toUpperCase() + option.substring(1))

            if (option == type) {
                clRoot.setVisibility(View.VISIBLE)
            } else {
                clRoot.setVisibility(View.GONE)
            }

            // Both updates are needed: the state change triggers the re-render that moves the
            // check, while the field feeds the activity result.
            optionItem.setOnClickListener {
                selectedValue = option
                viewModel.selectValue(option)
            }

            // Index 3 is the last of the four options, so only its divider line is hidden.
            if (index.equals(3)) {
                optionItem.findViewById<View>(ViewIds.line)
                    .setVisibility(View.GONE)
            }

            (findViewCached(ViewIds.linearlayout) as LinearLayout).addView(optionItem)
        }
    }

    private val viewCache: HashMap<Int, View> = HashMap()

    /**
     * Caches findViewById results by id; the container is looked up on the first render and reused
     * on every later one.
     */
    private fun findViewCached(id: Int): View {
        val cachedView = viewCache?.get(id)

        if (cachedView == null) {
            val foundView = findViewById<View>(id)
            viewCache[id] = foundView
            return foundView
        } else return cachedView
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
