/*
 * Lets the user edit a list of tag names in an EditTag field, with suggested tags below that leave
 * out those already entered. State lives in TagEditViewModel: its subscription calls
 * postInvalidate(), and invalidate() pushes the filtered state.tags to the Epoxy controller and
 * shows a loading dialog while postRequest is Loading. Typed text is debounced and either becomes
 * a tag when it contains a space or drives viewModel.filterTags(). The tag add and delete
 * callbacks compare the entered list with state.defaultTags to enable Done. Done calls saveTags(),
 * and a successful postRequest shows a toast, sets RESULT_OK and finishes.
 */
package com.privovio.user.ui.tagedit

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.result.setTextBold
import com.privovio.basebusiness.ui.model.PlainTextItemModel
import com.privovio.basebusiness.ui.model.PlainTextItemModelBuilderImpl
import com.privovio.basebusiness.ui.tag.EditTag
import com.privovio.data.models.user.UserTags
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.user.DrawableIds
import com.privovio.user.LayoutIds
import com.privovio.user.StringResourceIds
import com.privovio.user.di.UserComponentProvider
import kotlinx.android.synthetic.main.user_activity_tag_edit.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TagEditActivity : BaseMvrxActivity() {

    /**
     * Created on first access and tied to this activity's lifecycle, keyed by the view model's
     * class name. Every state change schedules invalidate() through postInvalidate().
     */
    private val viewModel: TagEditViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            TagEditViewModel::class.java,
            TagEditViewState::class.java,
            ActivityViewModelContext(this, this._activityArgsProvider()),
            TagEditViewModel::class.java.name
        ).apply { subscribe(this@TagEditActivity, subscriber = { postInvalidate() }) }
    }
    /**
     * Assigned in onCreate before viewModel is first touched by asyncSubscribe, so invalidate()
     * never meets it uninitialized.
     */
    private lateinit var controller: TagsController

    @Inject
    lateinit var appToast: ErrorToaster

    override fun getLayoutId(): Int {
        return LayoutIds.user_activity_tag_edit
    }

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isBackEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        UserComponentProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringResourceIds.user_tag_edit)
        tvTitle.setTextBold()
        tvDone.setTextBold()

        // Removes the back arrow; leaving the screen goes through tvCancel instead.
        toolbar.setNavigationIcon(null)
        controller = TagsController()
        rvList.setController(controller)
        controller.callBack = object : TagSelectListener {
            override fun onTagSelected(tag: UserTags) {
                // Strips the "(New Tag)" marker from the suggestion's name before adding it. A
                // null name passes null to addTag.
                etTag.addTag(tag.name?.replace("(New Tag)", ""))
                // Reruns the filter so the chosen tag drops out of the suggestions.
                invalidate()
            }
        }

        // uniqueOnly() fires the handlers only for distinct postRequest values. Failures go to the
        // toaster, and success shows a toast, returns RESULT_OK and closes the screen.
        viewModel.asyncSubscribe(TagEditViewState::postRequest, uniqueOnly(), onFail = {
            appToast.handleError(it)
        }) {
            appToast.showToast(getString(StringResourceIds.uum_success))
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Only text that stays unchanged for 200 ms is handled. Results are observed on the main
        // thread because the handler touches views.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etTag.editText).debounce(200, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { cleanTag ->
                // input containing a space is added to etTag as a tag
                if (cleanTag.trim().isNotEmpty() && cleanTag.toString().contains(" ")) {
                    etTag.addTag(cleanTag.toString())
                    invalidate()
                } else {
                    // Whitespace-only input such as "  " is not turned into a tag. The field is
                    // cleared and filterTags("") runs.
                    if (cleanTag.isNotEmpty() && cleanTag.trim().isEmpty()) {
                        etTag.editText.setText("")
                    }
                    viewModel.filterTags(cleanTag.trim().toString())
                }
            }

        etTag.setTagAddCallBack(object : EditTag.OnTagAddCallback {
            override fun onTagAdd(s: String): Boolean {
                timber.log.Timber.d("=onTagAdd=$s")
                // Appends s because the new tag is not yet in tagList when this runs, so the
                // comparison uses the list as it will be.
                refreshDoneButton(etTag.tagList + s)
                return true
            }
        })

        etTag.setTagDeletedCallback(object : EditTag.OnTagDeletedCallback {
            override fun onTagDeleted(item: String) {
                // Uses etTag.tagList as it stands, then refreshes suggestions so the deleted tag
                // can appear again.
                refreshDoneButton(etTag.tagList)
                invalidate()
            }
        })

        tvCancel.setOnClickListener {
            finish()
        }

        tvDone.setOnClickListener {
            viewModel.saveTags(etTag.tagList)
        }

        // Seeds the field with the default tags. Done starts disabled because the list then equals
        // the defaults.
        syncTagList()
        applyDoneEnabled(false)

        // Handler() binds to the main looper, since onCreate runs on the main thread. The keyboard
        // is requested 300 ms later.
        Handler().postDelayed({
            AppUtils.showKeyboard(etTag.editText)
        }, 300)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            controller.setTags(filterExistingTags(state.tags))
            if (state.postRequest is Loading) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    /**
     *  controller has custom logic for suggest tags:
     *  etTag holds the tags already entered, those tags should not be displayed
     *  in the filtered tags.
     */
    private fun filterExistingTags(tags: List<UserTags>): List<UserTags> {
        val editTags = etTag.tagList
        // A suggestion is hidden only on an exact name match: an entered "work" hides "work" but
        // not "Work".
        val availableTag = tags.filter { tag ->
            !editTags.contains(tag.name)
        }
        return availableTag
    }

    private fun refreshDoneButton(editTags: List<String>) {
        withState(viewModel) { state ->
            val defaultTags = state.defaultTags.map { it.tag_name ?: "" }
            // Different sizes mean the list changed. At equal sizes, it is unchanged only if every
            // default appears in the edits. Defaults [a, b] with edits [b, a] gives an
            // intersection of size 2, so Done stays disabled. Edits [a, c] gives {a} of size 1,
            // which is not 2, so Done is enabled.
            val onChanged: Boolean = if (defaultTags.size != editTags.size) {
                true
            } else {
                defaultTags.intersect(editTags).size != defaultTags.size
            }
            applyDoneEnabled(onChanged)
        }
    }

    private fun syncTagList() {
        withState(viewModel) { state ->
            val tags = state.defaultTags.map { it.tag_name ?: "" }
            etTag.tagList = tags
        }
    }

    private fun applyDoneEnabled(enabled: Boolean) {
        tvDone.isEnabled = enabled
        // The disabled state is shown by half opacity.
        tvDone.alpha = if (enabled) 1.0f else 0.5f
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // hide keyboard when touches outside of editor
        currentFocus?.let {
            // Only a focused EditText is handled; other focused views keep the keyboard as is.
            if (it !is EditText) {
                return@let
            }
            val visibleRect = Rect()
            it.getGlobalVisibleRect(visibleRect)
            // A touch inside the focused editor's visible area keeps focus and the keyboard.
            if (visibleRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                return@let
            it.clearFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(event)
    }

    interface TagSelectListener {
        fun onTagSelected(tag: UserTags)
    }

    /**
     * Builds one clickable row per suggested tag. setTags() replaces the list and requests a
     * rebuild.
     */
    inner class TagsController : EpoxyController() {

        private var tags: List<UserTags> = listOf()

        var callBack: TagSelectListener? = null

        override fun buildModels() {
            // The loop variable shadows the field, so each row's click listener captures its own
            // tag.
            for (tags in tags) {
                val model = PlainTextItemModelBuilderImpl()
                // Epoxy uses this id to match rows across rebuilds.
                model.idText(tags.unique_id)
                model.swipeEnable(false)
                model.value(tags.name)
                model.drawableId(DrawableIds.ic_user_tag)
                model.listener(object : ModelClickListener<PlainTextItemModel>() {
                    override fun handleClick(model: PlainTextItemModel) {
                        callBack?.onTagSelected(tags)
                    }
                })
                add(model)
            }
        }

        fun setTags(tags: List<UserTags>) {
            this.tags = tags
            requestModelBuild()
        }
    }

}
