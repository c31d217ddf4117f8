/*
 * Epoxy controller base whose loading state is one ShimmerLoadingViewModel spanning the full grid
 * width, built with the layout each subclass returns from loadingLayout().
 */
package com.privovio.basebusiness.epoxy

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.privovio.library.epoxy.MultiStatusController

abstract class SkeletonMultiStatusController : MultiStatusController() {
    @LayoutRes
    abstract fun loadingLayout(): Int

    override fun buildLoadingView() {
        val loadingModel = ShimmerLoadingViewModel()
        // A fixed id works because buildLoadingView adds only this one model.
        loadingModel.id(1)
        loadingModel.spanSizeOverride(object : EpoxyModel.SpanSizeOverrideCallback {
            override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int {
                // Always spans the controller's full width
                return this@SkeletonMultiStatusController.totalSpanSize
            }
        })
        loadingModel.withLoadLayout(loadingLayout())
        add(loadingModel)
    }
}
