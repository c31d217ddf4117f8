/*
 * Renders one notification message as a row in an Epoxy list, filling in the time, title, avatar,
 * body and up to two action buttons. bind takes one of two routes: messages with a display version
 * use the header category icon, the shared summary renderer and the primary/secondary button
 * lists. Other messages get a plain text body and a category image, and then either the "hr"
 * status/two-button logic or a single button. Clicks go to ActionListener, as a ButtonItem on the
 * display route or as the button's onClick name on the other routes. The lateinit fields must be
 * set before bind runs.
 */
package com.ui.notification.ui.model

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.notification.R
import com.privovio.basebusiness.helpers.MessageButtonUtils
import com.privovio.basebusiness.helpers.MessageFormatUtils
import com.privovio.basebusiness.helpers.MessageLayoutHelper
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.notification.message.Button
import com.privovio.data.models.notification.message.ButtonItem
import com.privovio.data.models.notification.message.Message
import com.privovio.library.epoxy.BaseEpoxyHolder
import java.util.Locale

abstract class NotificationModel : EpoxyModelWithHolder<NotificationModel.NotificationHolder>() {

    @set:JvmSynthetic
    lateinit var message: Message
    /**
     * Base used to build both icon URLs, and copied into MessageLayoutHelper.cachedBaseUrl before
     * the summary is rendered.
     */
    @set:JvmSynthetic
    lateinit var resourceDomain: String
    /**
     * Pattern handed to formatTime for tvTime on both routes.
     */
    @set:JvmSynthetic
    lateinit var strTimeFormat: String
    /**
     * When null, the display route skips summary rendering entirely, so llContent is not refilled.
     */
    var context: Context? = null
    /**
     * Every click handler calls this with ?., so a null listener makes clicks do nothing.
     */
    var listener: ActionListener? = null

    override fun bind(holder: NotificationHolder) {
        super.bind(holder)
        // A recycled holder may keep a button disabled and dimmed by an earlier bind.
        holder.tvLeft.isEnabled = true
        holder.tvLeft.alpha = 1f
        holder.tvRight.isEnabled = true
        holder.tvRight.alpha = 1f

        // The display-version check decides whether content comes from the summary renderer and
        // button lists, or from the plain text body and the MessageFormatUtils button helpers.
        if (MessageButtonUtils.hasDisplayVersion(message.custom)) {
            holder.tvTime.text = MessageFormatUtils.formatTime(message.createdAt, strTimeFormat)
            holder.tvName.text = MessageFormatUtils.getHeaderTitleOrCategory(message)

            val iconId = message.custom?.display?.header?.category?.icon
            val iconUrl = if (iconId != null) MessageFormatUtils.concatPath(iconId, resourceDomain) else null
            // With no category icon the avatar is hidden, so a recycled row does not keep showing
            // an earlier message's image.
            if (iconUrl == null) {
                holder.ivAvatar.visibility = View.GONE
            } else {
                holder.ivAvatar.visibility = View.VISIBLE
                val path = iconUrl
                // The cache key is the path prefixed with "notification", matching the key scheme
                // used on the other route.
                ImageRequests.instance.fromPath(path).loadUrl(path, "notification$path", holder.ivAvatar, null)
            }

            context?.let {
                // cachedBaseUrl is shared static state, so it is set right before renderSummary to
                // make the summary resolve resources against this model's domain.
                MessageLayoutHelper.cachedBaseUrl = resourceDomain
                MessageLayoutHelper.renderSummary(it, holder.llContent, message)
            }

            bindButtons(holder)
        } else {
            // Recycled holders keep earlier children in llContent; without clearing, each rebind
            // would stack another text item.
            holder.llContent.removeAllViews()
            holder.tvTime.text = MessageFormatUtils.formatTime(message.createdAt, strTimeFormat)

            // Inflated without a parent, so the explicit WRAP_CONTENT params set below are what
            // the LinearLayout uses.
            val textItem = LayoutInflater.from(context).inflate(R.layout.uum_notification_text_view, null, false)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            textItem.layoutParams = layoutParams
            val tvSummary = textItem.findViewById<TextView>(R.id.tvSummary)
            tvSummary.text = message.custom?.display?.params?.body
            holder.llContent.addView(textItem)

            holder.tvName.text = MessageFormatUtils.getTitleOrCategory(message)

            // A null category leaves url null; loadUrl then gets "" and the cache key becomes
            // "notificationnull" through string templating.
            val url = message.category?.let { MessageFormatUtils.buildImageUrl(it, resourceDomain) }
            val cacheKey = "notification$url"
            holder.ivAvatar.visibility = View.VISIBLE
            ImageRequests.instance.fromPath(url).loadUrl(url ?: "", cacheKey, holder.ivAvatar, null)

            // Only the exact lowercase category "hr" takes the status/two-button path.
            if ("hr" == message.category) {
                bindStatusOrButtons(holder)
            } else {
                bindSingleButton(holder)
            }
        }
    }

    /**
     * Only the first item of each list is shown: a secondary button goes on the left and a primary
     * button on the right, each labelled using the first task.
     */
    private fun bindButtons(holder: NotificationHolder) {
        val displayButtons = MessageButtonUtils.getPrimaryButtons(
            message.custom?.display,
            message.custom?.tasks,
        )
        val tasksButtons = MessageButtonUtils.getSecondaryButtons(
            message.custom?.display,
            message.custom?.tasks,
        )

        // Example: two primary and zero secondary buttons fall into the second case, so only
        // tvRight shows and the divider and tvLeft are hidden.
        when {
            displayButtons != null && displayButtons.isNotEmpty() &&
                tasksButtons != null && tasksButtons.isNotEmpty() -> {
                holder.btnLayout.visibility = View.VISIBLE
                holder.divider.visibility = View.VISIBLE

                holder.tvLeft.visibility = View.VISIBLE
                holder.tvLeft.text = MessageButtonUtils.getButtonText(tasksButtons[0], message.custom?.tasks?.get(0))
                // A disabled button is dimmed to 0.3 alpha and gets no click listener.
                if (!MessageButtonUtils.isButtonEnabled(tasksButtons[0], message.custom?.tasks)) {
                    holder.tvLeft.isEnabled = false
                    holder.tvLeft.alpha = 0.3f
                } else {
                    holder.tvLeft.setOnClickListener {
                        listener?.onItemClick(tasksButtons[0])
                    }
                }

                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.text = MessageButtonUtils.getButtonText(displayButtons[0], message.custom?.tasks?.get(0))
                if (!MessageButtonUtils.isButtonEnabled(displayButtons[0], message.custom?.tasks)) {
                    holder.tvRight.isEnabled = false
                    holder.tvRight.alpha = 0.3f
                } else {
                    holder.tvRight.setOnClickListener {
                        listener?.onItemClick(displayButtons[0])
                    }
                }
            }

            displayButtons != null && displayButtons.isNotEmpty() -> {
                holder.btnLayout.visibility = View.VISIBLE
                holder.divider.visibility = View.GONE
                holder.tvLeft.visibility = View.GONE

                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.text = MessageButtonUtils.getButtonText(displayButtons[0], message.custom?.tasks?.get(0))
                if (!MessageButtonUtils.isButtonEnabled(displayButtons[0], message.custom?.tasks)) {
                    holder.tvRight.isEnabled = false
                    holder.tvRight.alpha = 0.3f
                } else {
                    holder.tvRight.setOnClickListener {
                        listener?.onItemClick(displayButtons[0])
                    }
                }
            }

            // tvLeft is hidden and then shown again here; the net result is left button only, with
            // tvRight and the divider hidden.
            tasksButtons != null && tasksButtons.isNotEmpty() -> {
                holder.btnLayout.visibility = View.VISIBLE
                holder.divider.visibility = View.GONE
                holder.tvLeft.visibility = View.GONE
                holder.tvRight.visibility = View.GONE

                holder.tvLeft.visibility = View.VISIBLE
                holder.tvLeft.text = MessageButtonUtils.getButtonText(tasksButtons[0], message.custom?.tasks?.get(0))
                if (!MessageButtonUtils.isButtonEnabled(tasksButtons[0], message.custom?.tasks)) {
                    holder.tvLeft.isEnabled = false
                    holder.tvLeft.alpha = 0.3f
                } else {
                    holder.tvLeft.setOnClickListener {
                        listener?.onItemClick(tasksButtons[0])
                    }
                }
            }

            else -> {
                // With no buttons the whole row is hidden; the child views keep whatever
                // visibility an earlier bind gave them.
                holder.btnLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A button is taken only when both isTextWithButtons and hasHiddenFirstButtonTask are true; a
     * null button or empty text hides the row.
     */
    private fun bindSingleButton(holder: NotificationHolder) {
        var button: Button? = null
        if (MessageFormatUtils.isTextWithButtons(message) &&
            MessageFormatUtils.hasHiddenFirstButtonTask(message)
        ) {
            button = MessageFormatUtils.getFirstButton(message)
        }

        val finalButton = button
        if (finalButton == null || TextUtils.isEmpty(finalButton.text)) {
            holder.btnLayout.visibility = View.GONE
            return
        }

        holder.btnLayout.visibility = View.VISIBLE
        holder.tvLeft.visibility = View.GONE
        holder.divider.visibility = View.GONE
        holder.tvRight.visibility = View.VISIBLE
        holder.tvRight.text = finalButton.text
        // The action name can be null when the button has no onClick, and it is still passed on as
        // null.
        holder.tvRight.setOnClickListener {
            listener?.onAction(finalButton.onClick?.name)
        }
    }

    /**
     * For "hr" messages: when isCreatedTask is false a status label is shown, otherwise up to two
     * buttons.
     */
    private fun bindStatusOrButtons(holder: NotificationHolder) {
        // Check if it's created task
        if (!MessageFormatUtils.isCreatedTask(message)) {
            holder.btnLayout.visibility = View.GONE
            // An empty tasks list gives a null status, the same as a null list.
            val status = message.custom?.tasks?.firstOrNull()?.status
            if (status != null) {
                holder.btnLayout.visibility = View.VISIBLE
                holder.tvLeft.visibility = View.VISIBLE
                holder.tvRight.visibility = View.GONE
                holder.divider.visibility = View.GONE
                // Example: status "APPROVED" becomes "A" + "pproved" = "Approved"; case mapping
                // follows the device's default locale.
                holder.tvLeft.text = status.substring(0, 1).uppercase(Locale.getDefault()) +
                    status.substring(1).lowercase(Locale.getDefault())
                // Removes any click handler from an earlier bind so the status label does nothing
                // when tapped.
                holder.tvLeft.setOnClickListener(null)
            }
        } else {
            var firstButton: Button? = null
            var secondButton: Button? = null
            // Each button is fetched only when its own hidden-task check passes, so the second can
            // be present while the first is absent.
            if (MessageFormatUtils.isTextWithButtons(message) &&
                MessageFormatUtils.hasHiddenFirstButtonTask(message)
            ) {
                firstButton = MessageFormatUtils.getFirstButton(message)
            }
            if (MessageFormatUtils.isTextWithButtons(message) &&
                MessageFormatUtils.hasHiddenSecondButtonTask(message)
            ) {
                secondButton = MessageFormatUtils.getSecondButton(message)
            }

            val finalButton1 = firstButton
            val finalButton2 = secondButton

            // A missing or empty first button hides the whole row, even if a second button exists.
            if (finalButton1 == null || TextUtils.isEmpty(finalButton1.text)) {
                holder.btnLayout.visibility = View.GONE
                return
            }

            holder.btnLayout.visibility = View.VISIBLE
            holder.tvLeft.visibility = View.VISIBLE
            holder.tvLeft.text = finalButton1.text
            holder.tvLeft.setOnClickListener {
                listener?.onAction(finalButton1.onClick?.name)
            }

            // Without a usable second button only the left button shows, with no divider.
            if (finalButton2 == null || TextUtils.isEmpty(finalButton2.text)) {
                holder.divider.visibility = View.GONE
                holder.tvRight.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE
                holder.tvRight.visibility = View.VISIBLE
                holder.tvRight.text = finalButton2.text
                holder.tvRight.setOnClickListener {
                    listener?.onAction(finalButton2.onClick?.name)
                }
            }
        }
    }

    /**
     * onAction receives onClick names from the non-display routes; onItemClick receives the chosen
     * ButtonItem from bindButtons.
     */
    interface ActionListener {
        fun onAction(action: String?)
        fun onItemClick(item: ButtonItem)
    }

    /**
     * Each view is looked up by id through BaseEpoxyHolder's bind delegate; divider maps to
     * R.id.divider02.
     */
    class NotificationHolder : BaseEpoxyHolder() {
        val tvTime: TextView by bind(R.id.tvTime)
        val ivAvatar: ImageView by bind(R.id.ivAvatar)
        val tvName: TextView by bind(R.id.tvName)
        val btnLayout: ConstraintLayout by bind(R.id.btnLayout)
        val tvLeft: TextView by bind(R.id.tvLeft)
        val tvRight: TextView by bind(R.id.tvRight)
        val divider: View by bind(R.id.divider02)
        val llContent: LinearLayout by bind(R.id.llContent)
    }
}
