/*
 * A full-screen bottom sheet collects a space name, configures its icon, title, hint and confirm
 * label from an integer mode, and limits input to 30 characters. A text watcher enables the
 * confirm action only while the field is non-empty. Confirming runs validateName, which consults
 * the NameListener, then hands the name to onConfirm and dismisses. The companion show method
 * creates the dialog, attaches the listener and shows it; the views are wired in onCreate, after
 * the binding is inflated.
 */
package com.ui.armap.ui.map

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.armap.ArmapStringResources
import com.ui.armap.DrawableIds
import com.ui.armap.view.DialogSpaceNameInputBinding

/**
 * 空间名称输入弹窗
 */
class SpaceNameInputDialog(
    context: Context,
    private val mode: Int,
    private val initialName: String?
) : BottomSheetDialog(context) {

    /**
     * Set only by the companion show method; while null, validateName returns false, so confirm
     * never succeeds.
     */
    private var listener: NameListener? = null
    private lateinit var binding: DialogSpaceNameInputBinding

    /**
     * isDuplicate decides whether validateName passes; onConfirm receives the accepted text.
     */
    interface NameListener {
        fun isDuplicate(newName: String): Boolean
        fun onConfirm(newName: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before setupViews reads it; touching it earlier throws
        // because it is lateinit.
        binding = DialogSpaceNameInputBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // 设置窗口宽高铺满
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setupViews()
    }

    private fun setupViews() {
        // Modes 1 and 2 use the floor hint and 3 and 4 the room hint; any other value leaves the
        // layout's defaults, and mode 3 keeps the default confirm label.
        when (mode) {
            1 -> {
                binding.iconView.setImageResource(DrawableIds.armap_ic_add_floor)
                binding.titleText.setText(ArmapStringResources.armap_add_floor_title)
                binding.nameLayout.hint = context.getString(ArmapStringResources.armap_add_floor_desc)
                binding.nextText.setText(ArmapStringResources.armap_add)
            }

            2 -> {
                binding.iconView.visibility = View.GONE
                binding.titleText.setText(ArmapStringResources.armap_rename_room_title)
                binding.nextText.setText(ArmapStringResources.armap_save)
                binding.nameLayout.hint = context.getString(ArmapStringResources.armap_add_floor_desc)
            }

            3 -> {
                binding.iconView.setImageResource(DrawableIds.armap_ic_add_room)
                binding.titleText.setText(ArmapStringResources.armap_add_room_title)
                binding.nameLayout.hint = context.getString(ArmapStringResources.armap_add_room_desc)
            }

            4 -> {
                binding.iconView.visibility = View.GONE
                binding.titleText.setText(ArmapStringResources.armap_rename_room_title)
                binding.nextText.setText(ArmapStringResources.armap_save)
                binding.nameLayout.hint = context.getString(ArmapStringResources.armap_add_room_desc)
            }
        }

        // 文本最多输入30个字符
        binding.nameEditText.filters = binding.nameEditText.filters + InputFilter.LengthFilter(30)

        // Registered before the initial text is set, so an initialName passes through
        // afterTextChanged and enables the confirm button.
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setEnabledWithAlpha(binding.nextText, binding.nameEditText.text.toString().isNotEmpty())
            }
        })
        // Returns the result of performClick, so the keyboard action counts as handled and follows
        // the same validation path as a tap.
        binding.nameEditText.setOnEditorActionListener { _, _, _ ->
            // 点击键盘回车
            binding.nextText.performClick()
        }

        // Null and empty are treated alike: the field stays blank and confirm starts disabled.
        if (initialName.isNullOrEmpty()) {
            setEnabledWithAlpha(binding.nextText, false)
        } else {
            binding.nameEditText.setText(initialName)
        }

        binding.cancelText.setOnClickListener { dismiss() }

        // onConfirm runs before dismiss, and only when validateName returns true.
        binding.nextText.setOnClickListener {
            if (validateName()) {
                listener?.onConfirm(binding.nameEditText.text.toString())
                dismiss()
            }
        }

        // 设置软件盘弹出方式
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // A one-shot listener requests focus after the first layout pass, then removes itself so
        // later layouts do not pull focus back.
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 布局完成后让输入框获得焦点
                binding.nameEditText.requestFocus()
                window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Empty text returns false with no toast. Otherwise the result is the listener's isDuplicate
     * answer, and a null listener counts as false. Whenever that result is false, a floor toast is
     * shown for modes 1 and 2 and a room toast for every other mode.
     */
    private fun validateName(): Boolean {
        val name = binding.nameEditText.text.toString()
        if (name.isEmpty()) {
            return false
        }

        val isSameName = listener?.isDuplicate(name) == true

        if (!isSameName) {
            when (mode) {
                1, 2 -> {
                    Toast.makeText(context, ArmapStringResources.armap_space_name_input_same_name_floor, Toast.LENGTH_LONG).show()
                }

                else -> {
                    Toast.makeText(context, ArmapStringResources.armap_space_name_input_same_name_room, Toast.LENGTH_LONG).show()
                }
            }
        }

        return isSameName
    }

    /**
     * Disabled views are drawn at half opacity (0.5) as well as made unclickable.
     */
    private fun setEnabledWithAlpha(view: View, enabled: Boolean) {
        view.alpha = if (enabled) 1f else 0.5f
        view.isEnabled = enabled
    }

    companion object {
        /**
         * The listener is assigned before show(); since it is only read on click, setting it later
         * would still work.
         */
        fun show(context: Context, mode: Int, initialName: String?, listener: NameListener?) {
            val dialog = SpaceNameInputDialog(context, mode, initialName)
            dialog.listener = listener
            dialog.show()
        }
    }
}
