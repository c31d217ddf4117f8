/*
 * Callbacks the NFC list presenter uses to show loading states, list contents, errors and the
 * outcomes of card actions. Extending LifecycleMarker lets the presenter bind its requests to the
 * view's lifecycle.
 */
package com.privovio.identification.ui.nfcmanager;

import com.privovio.data.models.device.Device;
import com.privovio.data.models.nfc.NfcManageResult;

import java.util.List;

import app.resources.LifecycleMarker;

public interface NfcManageView extends LifecycleMarker {
  /**
   * 显示刷新动画
   */
  void showRefreshing();

  /**
   * 显示网络加载动画
   */
  void showLoading();

  /**
   * 隐藏网络加载动画
   */
  void hideLoading();

  /**
   * 显示列表数据
   * @param data 要显示的列表数据
   */
  void showResults(List<NfcManageResult> data);

  void showEmpty();

  void onSessionCreated(Device device, String session, NfcManageResult result);

  void onDisabled();

  void onEnabled();

  void showUnbound();

  void showLoadError(boolean empty);

  void showLoadErrorOffline(boolean empty);

  /**
   * reset tells whether the rows replace the list, and reachLimit tells whether the held rows have
   * reached the server total.
   */
  void showPage(List<NfcManageResult> result, boolean reset, boolean reachLimit);
}
