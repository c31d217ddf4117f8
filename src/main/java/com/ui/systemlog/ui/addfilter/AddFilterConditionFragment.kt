/*
 * Shows a pick list for one part of a filter. Mode 0 lists attribute names; any other mode lists
 * operation labels. The row whose text equals the passed check string is marked. Tapping a row
 * returns that string as a RESULT_OK fragment result under "EXTRA_CHECK" and pops back to the
 * caller.
 */
package com.ui.systemlog.ui.addfilter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.BaseFragment
import com.airbnb.epoxy.EpoxyController
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.privovio.basebusiness.ui.widget.MaxRecyclerView

class AddFilterConditionFragment : BaseFragment() {
    companion object {
        /**
         * The arguments are read back in onCreate. A mode of 0 selects the attribute list, and the
         * check string is the value that is currently chosen.
         */
        fun newInstance(mode: Int, checkStr: String) =
            AddFilterConditionFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_MODE", mode)
                    putString("EXTRA_CHECK", checkStr)
                }
            }
    }

    private var mode = 0
    private var checkStr = ""


    override fun getLayoutId(): Int = LayoutIds.fragment_add_filter_condition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to the attribute list with nothing checked.
        mode = arguments?.getInt("EXTRA_MODE") ?: 0
        checkStr = arguments?.getString("EXTRA_CHECK") ?: ""

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(ViewIds.ivBack)
            .setOnClickListener { pop() }
        val list = arrayListOf<String>()
        if (mode == 0) {
            requireView().findViewById<TextView>(ViewIds.tvTitle).text = "Attribute"
            list.add("actor.id")
            list.add("actor.alternate_id")
            list.add("actor.type")
            list.add("authentication.credential_provider")
            // "authentication.issuer" appears twice and both rows get the same Epoxy id; the
            // app-wide duplicate filtering (EpoxyInitializer) drops the second, so it shows once.
            list.add("authentication.issuer")
            list.add("authentication.issuer")
            list.add("event.reason")
            list.add("event.type")
            list.add("target.alternate_id")
            list.add("target.id")
            list.add("target.type")
        } else {
            requireView().findViewById<TextView>(ViewIds.tvTitle).text = "Operation"
            list.add("equal")
            list.add("not equal")
            list.add("contains")
            list.add("starts with")
        }
        // The callback gets the tapped row's text. The caller's onFragmentResult reads it back
        // from "EXTRA_CHECK".
        val controller = FilterConditionController(list, checkStr, {
            setFragmentResult(Activity.RESULT_OK, Bundle().apply {
                putString("EXTRA_CHECK", it)
            })
            pop()
        })
        requireView().findViewById<MaxRecyclerView>(ViewIds.rvList)
            .layoutManager = LinearLayoutManager(context)
        requireView().findViewById<MaxRecyclerView>(ViewIds.rvList)
            .adapter = controller.adapter
        // The adapter is attached before the build is requested, so the rows appear as soon as the
        // models are built.
        controller.requestModelBuild()

    }

    /**
     * Each string becomes one row whose Epoxy id is the string itself. A row is checked when its
     * text equals checkStr exactly, so "Equal" would not match "equal". The fragment always passes
     * checkStr, so the "equal" default applies only when the controller is built elsewhere.
     */
    class FilterConditionController(var data: List<String>, var checkStr: String = "equal", var listener: (String) -> Unit) :
        EpoxyController() {
        override fun buildModels() {
            for (con in data) {
                add(
                    FilterConItemModel()
                        .id(con)
                        .setValueText(con)
                        .setCheckedValue(con == checkStr)
                        .setValueChangedCallback(listener)
                )
            }
        }

    }
}
