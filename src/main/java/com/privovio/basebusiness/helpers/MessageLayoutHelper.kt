/*
 * Fills a LinearLayout with views built from a notification message's display blocks, keeping the
 * block order. Form blocks add one key/value row per entry, and text blocks add an inflated text
 * view. Image and cell blocks add inflated views whose pictures are loaded through ImageRequests.
 * Image links and web-icon cell links are joined with the shared cachedBaseUrl. A block is skipped
 * when its type is missing or not one of the four handled types, and a cell block is skipped when
 * it has no cell.
 */
package com.privovio.basebusiness.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.ui.model.ApprovalSummaryItem
import com.privovio.data.models.notification.message.Cell
import com.privovio.data.models.notification.message.Message

class MessageLayoutHelper {
    companion object {
        /**
         * Global mutable state read on every render; it must be assigned before renderSummary for
         * image paths to be joined with the right base.
         */
        var cachedBaseUrl: String = ""

        fun renderSummary(context: Context, llSummary: LinearLayout, message: Message) {
            // Clearing first lets the same container be rendered again without keeping views from
            // an earlier message.
            llSummary.removeAllViews()
            val blocks = message.custom?.display?.body?.blocks ?: emptyList()
            if (blocks.isNotEmpty()) {
                for (i in blocks) {
                    // A block with no msgType is skipped, and unknown types fall through the when
                    // without adding a view.
                    val type: String = i.msgType ?: continue
                    when (type) {
                        "form" -> {
                            i.content?.form?.forEach {
                                with(llSummary) {
                                    val item =
                                        ApprovalSummaryItem(llSummary.context)
                                    // Missing keys or values are shown as empty text, so a form
                                    // row is still added.
                                    item.setKeyValue(it.key ?: "", it.value ?: "")
                                    addView(item)
                                }
                            }
                        }
                        "image" -> {
                            val linkPath = i.image?.link ?: ""
                            // The view is inflated without a parent, so the layout root's own
                            // layout params are not applied; the explicit params below supply
                            // them.
                            val view: View = LayoutInflater.from(context).inflate(
                                LayoutIds.uum_notification_image_view,
                                null,
                                false
                            )
                            view.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            val ivImage = view.findViewById<ImageView>(BaseBusinessIds.ivBlock)
                            val iUrl: String? =
                                MessageFormatUtils.concatPath(
                                    linkPath,
                                    cachedBaseUrl
                                )
                            // The image is cached under the joined URL with a fixed prefix, so two
                            // blocks with the same URL share one cache entry.
                            ImageRequests.instance.fromPath(iUrl)
                                .loadUrl(iUrl ?: "", "notificationBlockImage$iUrl", ivImage, null)
                            llSummary.addView(view)
                        }
                        "text" -> {
                            val view: View = LayoutInflater.from(context).inflate(
                                LayoutIds.uum_notification_text_view,
                                null,
                                false
                            )
                            view.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            val tvText = view.findViewById<TextView>(BaseBusinessIds.tvSummary)
                            tvText.text = i.content?.text
                            llSummary.addView(view)
                        }
                        "cell" -> {
                            // A cell block with no cell content adds nothing and moves to the next
                            // block.
                            val cell: Cell = i.content?.cell ?: continue

                            val view: View = LayoutInflater.from(context).inflate(
                                LayoutIds.uum_notification_cell_item,
                                null,
                                false
                            )
                            // Unlike image and text views, cell rows use MATCH_PARENT for height.
                            view.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            val ivAvatar = view.findViewById<ImageView>(BaseBusinessIds.ivAvatar)
                            val tvTitle = view.findViewById<TextView>(BaseBusinessIds.tvTitle)

                            val cUrl =
                                if (cell.urlType.equals("web_icon")) {
                                    MessageFormatUtils.concatPath(
                                        cell.link ?: "",
                                        cachedBaseUrl
                                    )
                                } else {
                                    cell.iconUrl
                                }


                            ImageRequests.instance.fromPath(cUrl)
                                .loadUrl(cUrl ?: "", "notificationBlockImage$cUrl", ivAvatar, null)

                            tvTitle.text = cell.title
                            llSummary.addView(view)
                        }
                    }

                }
            }

        }
    }
}
