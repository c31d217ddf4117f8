/*
 * Abstract bottom-sheet panel that shows a title, a dismiss button and either a horizontal Epoxy
 * list of bind candidates or an empty message. Subclasses supply the controller, emptiness check,
 * empty text and title. They must call addContentView themselves once the data those methods read
 * is ready, since inflation queries them at once. The bind-id and name fields start from the
 * SupportBindItem's existing binding.
 */
package com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.ar.SupportBindItem
import com.ui.armap.ui.map.display.MapDisplayComponents

abstract class SupportBindView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    supportBindItem: SupportBindItem,
    val handlerManager: MapDisplayComponents
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 当前列表中选中的绑定的id
     */
    protected var selectedBindId: String? = supportBindItem.bind_id

    /**
     * 打开时有选中的绑定id
     */
    protected var firstEnterBindId: String? = supportBindItem.bind_id

    /**
     * 打开时有选中的绑定名称
     */
    protected var firstEnterName: String? = supportBindItem.name

    private lateinit var rvContent: RecyclerView
    private lateinit var llEmpty: LinearLayout
    private lateinit var tvEmpty: TextView

    private fun bindViews(view: View) {
        val tvTitle: TextView = view.findViewById(ViewIds.tvTitle)
        val ivDismiss: ImageView = view.findViewById(ViewIds.ivDismiss)
        rvContent = view.findViewById(ViewIds.rvContent)
        llEmpty = view.findViewById(ViewIds.llEmpty)
        tvEmpty = view.findViewById(ViewIds.tvEmpty)
        // The title is the floor name, a hyphen, then the subclass title, which is why getTitle
        // must leave the floor out.
        tvTitle.text = "${handlerManager.view.getFloorName()}-${getTitle()}"
        ivDismiss.setOnClickListener {
            // Dismissal goes through the bottom-sheet handler's current sheet, which must be
            // non-null when the button is tapped.
            handlerManager.bottomSheetHandler.sheet!!.dismissSheet()
        }
        // An existing binding is enough to show the list, so the current choice stays visible even
        // when no unbound candidates remain.
        if (isListEmpty().not() || firstEnterBindId.isNullOrEmpty().not()) {
            showList()
            val controller = createController()
            rvContent.adapter = controller.adapter
            rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            controller.requestModelBuild()
        } else {
            showEmpty()
        }
    }

    private fun showList() {
        rvContent.visibility = View.VISIBLE
        llEmpty.visibility = View.GONE
    }

    private fun showEmpty() {
        rvContent.visibility = View.GONE
        llEmpty.visibility = View.VISIBLE
        tvEmpty.text = getEmptyText()
    }

    protected fun addContentView() {
        // Inflated with attachToRoot false so the parent's layout params apply, then added
        // explicitly only after its views are bound.
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.armap_map_bottom_sheet_support_bind,
            this,
            false
        )
        bindViews(view)
        addView(view)
    }

    abstract fun createController(): EpoxyController

    abstract fun isListEmpty(): Boolean

    abstract fun getEmptyText(): String

    /**
     * 获取标题
     * 不要带上点位的楼层
     */
    abstract fun getTitle(): String
}
