/*
 * Binds a switch row and handles taps on it. ItemHolder's views are attached through ButterKnife,
 * bind copies the model fields into them, and a click anywhere on the row flips the switch. bind
 * stores the holder in a field that updateSummary and the click handler both read, so neither may
 * run before the first bind.
 */
package com.alvavia.options.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alvavia.options.base.SwitchButton;

import app.epoxy.models.ViewIds;

public abstract class OptionSwitchModel extends EpoxyModelWithHolder<OptionSwitchModel.ItemHolder> {
   public int textRes;

   public Integer iconRes;

   public String text = null;

   public boolean checked = false;

   public CheckedChangeListener checkedChangeListener;

   public String summaryOn = null;

   public String summaryOff = null;

   public String summary = null;

   private ItemHolder holder;

   public interface CheckedChangeListener {
      void onCheckedChanged(boolean isChecked);
   }

   static class ItemHolder extends EpoxyHolder {
      @BindView(ViewIds.cbImgIcon)
      ImageView cbImgIcon;

      @BindView(ViewIds.tvItemText)
      TextView tvItemText;

      @BindView(ViewIds.tvSummary)
      TextView tvSummary;

      @BindView(ViewIds.swSwitch)
      SwitchButton swSwitch;

      View itemView;

      @Override protected void bindView(View itemView) {
         this.itemView = itemView;
         ButterKnife.bind(this, itemView);
      }
   }

   // 开/关摘要都设置时按开关状态显示，否则显示通用摘要
   private void updateSummary() {
      if (summaryOn != null && summaryOff != null) {
         holder.tvSummary.setText(checked ? summaryOn : summaryOff);
      } else if (summary != null) {
         holder.tvSummary.setText(summary);
      }
   }

   @Override public void bind(ItemHolder holder) {
      super.bind(holder);
      this.holder = holder;
      if (iconRes != null) {
         holder.cbImgIcon.setImageResource(iconRes);
         holder.cbImgIcon.setVisibility(View.VISIBLE);
      } else {
         holder.cbImgIcon.setVisibility(View.GONE);
      }
      if (text == null) {
         holder.tvItemText.setText(textRes);
      } else {
         holder.tvItemText.setText(text);
      }
      if (checked != this.holder.swSwitch.isChecked()) {
         this.holder.swSwitch.setChecked(checked);
      }
      // This uses the same condition as updateSummary, so when no summary applies the view is
      // hidden and its old text is left unchanged.
      if ((summaryOn != null && summaryOff != null) || (summary != null)) {
         this.holder.tvSummary.setVisibility(View.VISIBLE);
      } else {
         this.holder.tvSummary.setVisibility(View.GONE);
      }
      updateSummary();

      this.holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View v) {
            // The new state comes from what the switch currently shows, not from checked. For
            // example, a switch showing off gives true, the listener gets true, checked becomes
            // true, and summaryOn is shown when both on and off summaries are set.
            boolean newChecked = !OptionSwitchModel.this.holder.swSwitch.isChecked();
            // The listener runs before checked and the switch are updated, so it sees the old
            // model state.
            if (checkedChangeListener != null) {
               checkedChangeListener.onCheckedChanged(newChecked);
            }
            // checked is written directly and not through a setter, so onMutation is not called
            // here.
            checked = newChecked;
            updateSummary();
            OptionSwitchModel.this.holder.swSwitch.setChecked(newChecked);
         }
      });
   }
}
