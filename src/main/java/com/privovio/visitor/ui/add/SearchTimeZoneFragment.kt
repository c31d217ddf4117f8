/*
 * Lets the user search sites by name prefix and mark one as the chosen timezone. The site list
 * comes from the fragment arguments, and typed text becomes searchText and triggers a rebuild of
 * the Epoxy list. Checkbox changes set selectedId, then updateSelection rewrites each site's
 * isSelect flag and selectedTimeZone before the list is rebuilt. Tapping cancel hands the current
 * selection to the listener and closes the sheet.
 */
package com.privovio.visitor.ui.add

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.base.rx.SchedulerTransformer
import com.airbnb.epoxy.EpoxyController
import com.jakewharton.rxbinding2.widget.RxTextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.basebusiness.helpers.NumberParser
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.data.models.Site
import com.privovio.library.ui.bottomsheet.BottomSheetFragment
import com.privovio.visitor.R
import com.privovio.visitor.ui.select.TimeZoneModel
import java.util.concurrent.TimeUnit

class SearchTimeZoneFragment : BottomSheetFragment() {
    lateinit var sites: List<Site>
    private lateinit var controller: SelectTimeZoneController
    var listener: OnSearchListener? = null
    var searchText: String = ""
    var selectedTimeZone: String = ""
    /**
     * Empty means nothing is selected; buildModels and updateSelection keep it in step with
     * selectedTimeZone.
     */
    var selectedId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.visitor_search_timezone, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sites = arguments?.getParcelableArrayList("EXTRA_SITE_LIST") ?: emptyList()
        controller = SelectTimeZoneController()
        val rvList = requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        rvList.setController(controller)
        controller.requestModelBuild()
        val searchLayout = requireView().findViewById<View>(R.id.includeSearchLayout)
        searchLayout.findViewById<TextView>(R.id.tvSearchCancel)
            .setOnClickListener {
                // The cancel button still reports the current selection, which is two empty
                // strings when nothing is chosen.
                listener?.onSearch(selectedTimeZone, selectedId)
                dismiss()
            }
        // textChanges emits the current text at once, and debounce forwards a value only after 500
        // ms without another change, so fast typing causes one rebuild.
        RxTextView.textChanges(searchLayout.findViewById<TextView>(R.id.etSearch))
            .debounce(500L, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer())
            .subscribe { text ->
                searchText = text.toString().trim { it <= ' ' }
                controller.requestModelBuild()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldMatchParentHeight(): Boolean = true

    /**
     * With no selected id, every flag and the timezone are cleared. Otherwise only sites with that
     * id are flagged, and the timezone comes from the last match; it stays unchanged if none
     * matches.
     */
    fun updateSelection() {
        if (TextUtils.isEmpty(selectedId)) {
            sites.forEach {
                it.isSelect = false
            }
            selectedTimeZone = ""
        } else {
            sites.forEach {
                it.isSelect = it.id == selectedId
                if (it.id == selectedId) {
                    selectedTimeZone = it.timeZone.toString()
                }
            }
        }
    }

    /**
     * Shows only sites whose name starts with searchText, ignoring case, sorted by name, so "lo"
     * matches "London" but not "Carlow". An empty query shows no rows.
     */
    private inner class SelectTimeZoneController : EpoxyController() {
        override fun buildModels() {
            if (TextUtils.isEmpty(searchText)) {
                return
            }

            sites.filter {
                it.name.startsWith(searchText, ignoreCase = true)
            }.sortedBy { it.name }
                .forEach { site ->
                    if (site.isSelect) {
                        selectedId = site.id
                        selectedTimeZone = site.timeZone.toString()
                    }
                    // The country code, parsed as an integer, serves as the icon resource; a
                    // missing code or a null parse result gives 0.
                    val iconRes = NumberParser.parseInteger(site.country_code ?: "") ?: 0
                    val timeZoneOffset = "(${site.timeZone?.let { TimeFormats.getUtcOffsetText(it) }}) ${site.name}"
                    val model = TimeZoneModel()
                    model.id(site.id)
                    model.name(timeZoneOffset)
                    model.iconRes(iconRes)
                    model.checked(site.isSelect)
                    // Checking a row selects its site, and unchecking the selected row clears the
                    // selection. updateSelection then flags only the selected site, so checking B
                    // while A is selected leaves A unchecked after the rebuild.
                    model.checkedChangeListener { checked ->
                        if (checked) {
                            selectedId = site.id
                        }
                        if (selectedId == site.id && !checked) {
                            selectedTimeZone = ""
                            selectedId = ""
                        }
                        updateSelection()
                        requestModelBuild()
                    }
                    add(model)
                }
        }
    }

    interface OnSearchListener {
        fun onSearch(selectedTimeZone: String, id: String)
    }
}
