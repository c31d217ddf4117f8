/*
 * Rx error handler for the uptime timer that replaces the counter text with "-" when the timer
 * stream fails.
 */
package com.ui.access.ui.device.detail

import com.ui.access.binding.InfoItemBinding
import io.reactivex.functions.Consumer

internal class UpTimeErrorConsumer constructor(private val binding: InfoItemBinding) :
	Consumer<Throwable> {
	override fun accept(error: Throwable) {
		binding.tvInfo.text = "-"
	}

}
