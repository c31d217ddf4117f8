/*
 * Shows the card registration result passed in the intent, then fades in the tip texts and buttons
 * one after another. showResult reads the NfcTransferResult from "EXTRA_DATA", fills in the card
 * label, avatar and name, and wires up both buttons. animateTips fades in the two tips over 500
 * ms. It then chains to animateAddAnother and animateDone, or to animateDone alone. The fromLocal
 * flag, read from "FROM_LOCAL", decides which buttons are shown and which chain runs. Done posts a
 * CardAddedEvent, which AddCardByHistoryActivity listens for so it can finish itself.
 */
package com.privovio.identification.ui.nfc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.resources.BaseActivity
import app.core.router.Router
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.model.CardAddedEvent
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.ColorRes
import com.privovio.identification.LayoutRes
import com.privovio.identification.StringResIds
import com.privovio.identification.di.IdentificationComponentFactory
import kotlinx.android.synthetic.main.identification_activity_add_nfc_success.*
import org.greenrobot.eventbus.EventBus

/**
 * 添加卡成功
 *
 */
class AddNfcSuccessActivity : BaseActivity() {

    // 是否来自本地
    var fromLocal = false
        /**
         * Defaults to false when the intent lacks "FROM_LOCAL" or the intent is null.
         */
        private set

    // 注册成功的对象
    var transferResult: NfcTransferResult? = null
        /**
         * Stays null when "EXTRA_DATA" is missing. The views then keep their layout content, and
         * Done posts an event with an empty note and id.
         */
        private set

    override fun getLayoutId() = LayoutRes.identification_activity_add_nfc_success

    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IdentificationComponentFactory.inject(this)
        showResult()
        animateTips()
        // This runs after animateTips is called, but animateTips only posts its work to the view.
        // The end listener therefore reads fromLocal after it has been set here.
        fromLocal = intent?.getBooleanExtra("FROM_LOCAL", false) ?: false
        if (fromLocal) {
            btAddAnother.visibility = View.VISIBLE
        } else {
            btAddAnother.visibility = View.GONE
        }
    }

    private fun showResult() {
        transferResult = intent.getParcelableExtra("EXTRA_DATA")
        transferResult?.let {
            tvCard.text = getString(StringResIds.uum_nfc_registered_card, it.note)
            // Missing user fields fall back to empty strings. A null current_user gives a null
            // avatar URL.
            val imageRequest = ImageRequests.instance.fromUrl(it.current_user?.avatar)
            imageRequest.withName(it.current_user?.showFirstName ?: "")
            imageRequest.withInitials(it.current_user?.showLastName ?: "")
            imageRequest.withSize(ColorRes.identification_nfc_card_avatar)
            imageRequest.withColor(it.current_user?.showName ?: "")
            imageRequest.into(ivAvatar)
            tvTipFirst.text = getString(StringResIds.identification_add_nfc_successful_format, it.current_user?.name ?: "")
            tvName.text = it.current_user?.name ?: ""
        }
        btDone.setOnClickListener {
            // Empty strings replace a missing note or nfc_id, so the event is posted in every
            // case.
            EventBus.getDefault().post(CardAddedEvent(transferResult?.note ?: "", transferResult?.nfc_id ?: ""))
            finish()
        }
        btAddAnother.setOnClickListener {
            // Goes back to the history route without posting CardAddedEvent, so no subscriber
            // finishes on this path.
            Router.build("/nfc/typein/add_nfc/history")
                .navigate(this)
            finish()
        }
    }

    private fun animateTips() {
        // The posted runnable runs after onCreate returns, once the view's message queue gets to
        // it.
        tvTipFirst.post {
            tvTipFirst.visibility = View.VISIBLE
            tvTipSecond.visibility = View.VISIBLE
            // The int values only serve as a timer. Alpha comes from animatedFraction, which with
            // the default AccelerateInterpolator equals t squared: at 250 ms of the 500 ms run,
            // both tips sit at alpha 0.25.
            val valueAnimator = ValueAnimator.ofInt(0, 1)
            valueAnimator.duration = 500
            valueAnimator.interpolator = AccelerateInterpolator()
            valueAnimator.addUpdateListener {
                val progress = it.animatedFraction
                tvTipFirst.alpha = progress
                tvTipSecond.alpha = progress
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The local flow fades Add Another and then Done, for 1.5 s in total.
                    // Otherwise only Done follows, for 1 s in total.
                    if (fromLocal) {
                        animateAddAnother()
                    } else {
                        animateDone()
                    }
                }
            })
            valueAnimator.start()
        }
    }


    private fun animateAddAnother() {
        btAddAnother.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofInt(0, 1)
        valueAnimator.duration = 500
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener {
            val progress = it.animatedFraction
            btAddAnother.alpha = progress
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animateDone()
            }
        })
        valueAnimator.start()
    }

    /**
     * This is the last step of every chain; nothing starts after this fade ends.
     */
    private fun animateDone() {
        btDone.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofInt(0, 1)
        valueAnimator.duration = 500
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener {
            val progress = it.animatedFraction
            btDone.alpha = progress
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        valueAnimator.start()
    }
}
