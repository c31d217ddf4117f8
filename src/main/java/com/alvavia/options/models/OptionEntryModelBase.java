/*
 * Binds an option entry row. OptionEntryHolder looks up the icon, text, summary, badge and
 * text-container views once per holder, and bind then copies the model's public fields into them.
 * Every branch sets the view state both ways, because holders are reused across rows and would
 * otherwise keep the previous model's state.
 */
package com.alvavia.options.models;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.epoxy.models.ViewIds;

/**
 * 带图标、摘要和角标的选项入口
 */
public abstract class OptionEntryModelBase extends EpoxyModelWithHolder<OptionEntryModelBase.OptionEntryHolder> {
	static class OptionEntryHolder extends EpoxyHolder {
		View itemView;
		ImageView icon;
		TextView text;
		TextView summary;
		View badge;
		View textContainer;

		@Override protected void bindView(View itemView) {
			this.itemView = itemView;
			icon = itemView.findViewById(ViewIds.cbImgIcon);
			text = itemView.findViewById(ViewIds.tvItemText);
			summary = itemView.findViewById(ViewIds.tvSummary);
			badge = itemView.findViewById(ViewIds.vBadge);
			textContainer = itemView.findViewById(ViewIds.llTexts);
		}
	}

	public int textRes;

	public Integer iconRes;

	public String text = null;

	public String summary = null;

	public boolean showBadge = false;

	public View.OnClickListener clickListener;

	@Override
	public void bind(OptionEntryHolder holder) {
		super.bind(holder);
		if (iconRes != null) {
			holder.icon.setImageResource(iconRes);
			holder.icon.setVisibility(View.VISIBLE);

			// With an icon, the text block is anchored to the right of the icon and the
			// parent-start rule is dropped. The else branch undoes this, so a recycled row without
			// an icon does not keep the old anchor.
			RelativeLayout.LayoutParams textParam = (RelativeLayout.LayoutParams) holder.textContainer.getLayoutParams();
            textParam.addRule(RelativeLayout.RIGHT_OF, ViewIds.cbImgIcon);
            textParam.removeRule(RelativeLayout.ALIGN_PARENT_START);
			holder.textContainer.setLayoutParams(textParam);
		} else {
			holder.icon.setVisibility(View.GONE);

			RelativeLayout.LayoutParams textParam = (RelativeLayout.LayoutParams) holder.textContainer.getLayoutParams();
            textParam.removeRule(RelativeLayout.RIGHT_OF);
            textParam.addRule(RelativeLayout.ALIGN_PARENT_START);
			holder.textContainer.setLayoutParams(textParam);
		}
		if (text == null) {
			// A null text falls back to the string resource id in textRes.
			holder.text.setText(textRes);
		} else {
			holder.text.setText(text);
		}

		// Both null and empty summaries hide the summary view.
		if (!TextUtils.isEmpty(summary)) {
			holder.summary.setText(summary);
			holder.summary.setVisibility(View.VISIBLE);
		} else {
			holder.summary.setVisibility(View.GONE);
		}

		holder.badge.setVisibility(showBadge ? View.VISIBLE : View.GONE);

		// A null listener clears the one left by a previously bound model.
		holder.itemView.setOnClickListener(clickListener);
	}
}
