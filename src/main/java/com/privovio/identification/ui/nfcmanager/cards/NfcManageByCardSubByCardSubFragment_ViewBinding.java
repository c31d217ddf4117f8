/*
 * Looks up the sub-page's RecyclerView and refresh layout by id in its root view and assigns them
 * to the fragment. unbind clears both fields and drops the target.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.identification.ViewIds;

public class NfcManageByCardSubByCardSubFragment_ViewBinding implements Unbinder {
  private NfcManageByCardSubByCardSubFragment target;

  public NfcManageByCardSubByCardSubFragment_ViewBinding(NfcManageByCardSubByCardSubFragment target,
      View source) {
    this.target = target;

    // A missing view, or one of another class, makes this throw with the field named in the
    // message.
    target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NfcManageByCardSubByCardSubFragment target = this.target;
    // Fails on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
