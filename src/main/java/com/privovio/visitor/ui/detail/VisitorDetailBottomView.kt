/*
 * Fills a visitor detail section with the spots the visitor may access, any remarks, the visitor's
 * credentials and the users to be informed. A caller passes a Visitor to setVisitor, which looks
 * up child views by id and sets their text and visibility one section at a time. Spot rows and
 * informed users become DoorView and InformUserView children of their containers, which are
 * cleared before refilling so that repeated calls replace the rows. The credential label comes
 * from a CredentialNameUtil that is obtained once at construction.
 */
package com.privovio.visitor.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.privovio.basebusiness.result.ifNotNullOrBlank
import com.privovio.basebusiness.result.ifNotNullOrEmpty
import com.privovio.basebusiness.result.ifNullOrBlank
import com.privovio.basebusiness.result.ifNullOrEmpty
import com.privovio.data.models.visitor.SpotDetail
import com.privovio.data.models.visitor.Visitor
import com.privovio.visitor.R
import com.privovio.visitor.data.local.CredentialNameUtil
import com.privovio.visitor.di.EventBusUtils
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("SetTextI18n")
class VisitorDetailBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init from the component returned for this view's context; setVisitor depends on
     * it.
     */
    private val credentialNameUtil: CredentialNameUtil

    // Child views looked up by id
    private val llLocation: LinearLayout
        get() = findViewById(R.id.llLocation)
    private val doorIcon: TextView
        get() = findViewById(R.id.doorIcon)
    private val tvRemark: TextView
        get() = findViewById(R.id.tvRemark)
    private val tvRemarkTitle: TextView
        get() = findViewById(R.id.tvRemarkTitle)
    private val credentialIcon: TextView
        get() = findViewById(R.id.credentialIcon)
    private val tvCredentialNFC: TextView
        get() = findViewById(R.id.tvCredentialNFC)
    private val tvCredentialPinCode: TextView
        get() = findViewById(R.id.tvCredentialPinCode)
    private val llUsers: FlexboxLayout
        get() = findViewById(R.id.llUsers)
    private val tvUsersTitle: TextView
        get() = findViewById(R.id.tvUsersTitle)

    init {
        val appComponent = EventBusUtils.getComponent(context)
        credentialNameUtil = appComponent.getData()
    }

    /**
     * Every call rewrites each section, and each property access repeats findViewById because the
     * getters do not cache.
     */
    fun setVisitor(visitor: Visitor) {
        llLocation.removeAllViews()
        // Three passes group the list as location, then door_group, then door, keeping the
        // original order within each type and dropping any other type; e.g. [door A, location B,
        // door_group C, other D] becomes B, C, A.
        val spotDetails = ArrayList<SpotDetail>()
        visitor.spot_details?.forEach {
            if (it.spotType == "location") {
                spotDetails.add(it)
            }
        }

        visitor.spot_details?.forEach {
            if (it.spotType == "door_group") {
                spotDetails.add(it)
            }
        }

        visitor.spot_details?.forEach {
            if (it.spotType == "door") {
                spotDetails.add(it)
            }
        }

        if (spotDetails.size > 0) {
            doorIcon.visibility = View.VISIBLE
        }

        spotDetails.forEach {
            val subView = DoorView(context).apply {
                setSpotDetail(it)
            }
            llLocation.addView(subView)
        }

        // Both branches set visibility explicitly, so a view filled earlier with remarks does not
        // keep showing them for a visitor without any.
        visitor.remarks.ifNullOrBlank {
            tvRemark.visibility = View.GONE
            tvRemarkTitle.visibility = View.GONE
        }.ifNotNullOrBlank {
            tvRemark.text = visitor.remarks
            tvRemark.visibility = View.VISIBLE
            tvRemarkTitle.visibility = View.VISIBLE
        }

        // The label derived from credential_value is what the NFC line shows; an empty label hides
        // that line.
        val nfcCard = credentialNameUtil.getCredentialLabel(1, visitor.credential_value)
        // TextUtils.isEmpty treats null and an empty string alike, so a missing label together
        // with a missing PIN hides the whole credential block.
        if (TextUtils.isEmpty(nfcCard) && TextUtils.isEmpty(visitor.pinCodeValue)) {
            credentialIcon.visibility = View.GONE
            tvCredentialNFC.visibility = View.GONE
            tvCredentialPinCode.visibility = View.GONE
        } else {
            // With at least one credential present, the icon stays visible and each line is
            // toggled on its own; e.g. an empty label with pinCodeValue 1234 shows only the line
            // PIN(1234).
            credentialIcon.visibility = View.VISIBLE
            if (TextUtils.isEmpty(nfcCard)) {
                tvCredentialNFC.visibility = View.GONE
                val expired = context.getString(R.string.visitor_edit_nfc_card_expired)
            } else {
                tvCredentialNFC.visibility = View.VISIBLE
                tvCredentialNFC.text = nfcCard
            }
            if (TextUtils.isEmpty(visitor.pinCodeValue)) {
                tvCredentialPinCode.visibility = View.GONE
            } else {
                tvCredentialPinCode.visibility = View.VISIBLE
                tvCredentialPinCode.text = "PIN(${visitor.pinCodeValue})"
            }

        }

        visitor.inform_user.ifNullOrEmpty {
            llUsers.visibility = View.GONE
            tvUsersTitle.visibility = View.GONE
        }.ifNotNullOrEmpty {
            llUsers.visibility = View.VISIBLE
            tvUsersTitle.visibility = View.VISIBLE
            // Only the non-empty branch clears the container before adding one InformUserView per
            // user.
            llUsers.removeAllViews()
            visitor.inform_user?.forEach {
                val subView = InformUserView(context).apply {
                    setInformUser(it)
                }
                llUsers.addView(subView)
            }
        }
    }

    companion object {
        private val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.US)
        private val SHORT_DATE_FORMAT = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    }

}
