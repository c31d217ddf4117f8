/*
 * Holder with a single title text view, bound by TitleModel$Holder_ViewBinding.
 */
package com.privovio.garmebex.ui.detail;

import android.widget.TextView;

import butterknife.BindView;

import com.privovio.garmebex.R2;
import app.util.BaseEpoxyHolder;

class TitleModel$Holder extends BaseEpoxyHolder {

  @BindView(R2.id.tvTitle) TextView tvTitle;
}
