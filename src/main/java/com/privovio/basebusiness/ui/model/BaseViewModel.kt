/*
 * Empty abstract base for Epoxy models that bind to a plain View.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class BaseViewModel : EpoxyModel<View>() {

}
