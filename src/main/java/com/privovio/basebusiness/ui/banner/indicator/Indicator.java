/*
 * Contract for a banner indicator: it listens to page changes, takes the page count and position,
 * exposes its mutable config, and supplies the view to add.
 */
package com.privovio.basebusiness.ui.banner.indicator;

import android.view.View;

import com.privovio.basebusiness.ui.banner.config.IndicatorConfig;
import com.privovio.basebusiness.ui.banner.listener.OnPageChangeListener;

public interface Indicator extends OnPageChangeListener {

    // 设置总页数和当前下标
    void setPageInfo(int totalPage, int position);

    // 获取所有配置信息（显示颜色、位置...）
    IndicatorConfig getIndicatorConfig();

    // 获取indicator本身
    View getIndicatorView();

}
