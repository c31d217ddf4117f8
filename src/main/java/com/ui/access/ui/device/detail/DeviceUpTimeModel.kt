/*
 * Epoxy info row showing a live uptime counter. Each bind cancels the previous one-second Rx
 * timer. When the device is running with a known start time, it seeds the elapsed seconds and
 * starts a new timer that rewrites the text on every tick. Unbind disposes the timer so a recycled
 * view stops updating.
 */
package com.ui.access.ui.device.detail

import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.R
import com.ui.access.binding.InfoItemBinding
import com.privovio.basebusiness.epoxy.BaseEpoxyHolder
import com.privovio.basebusiness.epoxy.BaseEpoxyModel
import com.privovio.basebusiness.rx.applySchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

abstract class DeviceUpTimeModel : BaseEpoxyModel<InfoItemBinding>() {

	@EpoxyAttribute
	var startTime: Long? = null

	@EpoxyAttribute
	var running: Boolean = false

	private var timer: Disposable = Disposables.disposed()

	private var elapsedSeconds: Long = 0L

	override fun InfoItemBinding.bind() {
		tvTitle.setText(R.string.uum_door_device_up_time)
		ivArrow.visibility = android.view.View.GONE
		// Dispose first so a rebind never leaves two timers writing to the same view.
		timer.dispose()
		if (running && startTime != null) {
			// startTime is in epoch seconds; the counter then ticks once per second
			elapsedSeconds = System.currentTimeMillis() / 1000 - startTime!!
			timer = Observable.interval(0, 1, TimeUnit.SECONDS)
			.applySchedulers()
			.subscribe({
						// The increment runs before formatting, even on the immediate tick at zero
						// delay, so a seed of 90061 shows 1d 1h 1m 2s.
						elapsedSeconds++
						val days = elapsedSeconds / 60 / 60 / 24
						val hours = elapsedSeconds / 60 / 60 % 24
						val minutes = elapsedSeconds / 60 % 60 % 60
						val seconds = elapsedSeconds % 60
						tvInfo.text = "$days" + "d $hours" + "h $minutes" + "m $seconds" + "s"
					}, UpTimeErrorConsumer(this))
		} else {
			tvInfo.text = "-"
		}
	}

	override fun unbind(holder: BaseEpoxyHolder) {
		super.unbind(holder)
		timer.dispose()
	}
}
