/*
 * Chainable setters for the dashboard top item. Each returns the builder so calls can be strung
 * together, and together they take section visibility flags, counts, a log list and range, and
 * click actions given as no-argument Kotlin functions.
 */
package com.ui.access.ui.dashboard;

import com.privovio.data.models.log.LogEntryData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DashboardTopModelBuilder {
  DashboardTopModelBuilder setOnDoorAction(Function0<Unit> func);

  DashboardTopModelBuilder setDashboardNumbers(DashboardNumbers dashboardNumbers);

  DashboardTopModelBuilder setShowFace(boolean showFace);

  DashboardTopModelBuilder setShowPassage(boolean showPassage);

  DashboardTopModelBuilder setOnPolicyAction(Function0<Unit> func);

  DashboardTopModelBuilder setOnTapAction(Function0<Unit> func);

  DashboardTopModelBuilder setShowNfc(boolean showNfc);

  DashboardTopModelBuilder setShowTag(boolean showTag);

  /**
   * Accepts a list of any element type that extends LogEntryData.
   */
  DashboardTopModelBuilder setActivityLogs(List<? extends LogEntryData> activityLogs);

  DashboardTopModelBuilder setOnRefreshAction(Function0<Unit> func);

  DashboardTopModelBuilder setShowSecurity(boolean showSecurity);

  DashboardTopModelBuilder setFirstInit(boolean isFirstInit);

  /**
   * Text id for the model, which the implementing model turns into its numeric id.
   */
  DashboardTopModelBuilder setIdText(CharSequence idText);

  DashboardTopModelBuilder setLogRange(int logRange);

  DashboardTopModelBuilder setOnFirstAction(Function0<Unit> func);

  DashboardTopModelBuilder setOnVisitorAction(Function0<Unit> func);

  DashboardTopModelBuilder setOnFaceAction(Function0<Unit> func);

  DashboardTopModelBuilder setShowAccessPoint(boolean showAccessPoint);

  DashboardTopModelBuilder setActivitiesNum(int activitiesNum);
}
