/*
 * Sets SessionManager's package-private buildingSelection after construction, as
 * SessionManagerFactory.get() does.
 */
package com.privovio.basebusiness.permission3;

import com.privovio.basebusiness.preferences.LocationPreferences;

// 用户会话管理类的注入
public final class SessionMembersInjector {
  public static void injectBuildingSelection(SessionManager instance,
      LocationPreferences buildingSelection) {
    instance.buildingSelection = buildingSelection;
  }
}
