package com.privovio.basebusiness.ui.model

/** The "add" row's model under the generated-model name its Kotlin callers use. */
typealias AddItemModel_ = AddItemModelImpl
