/*
 * Writes four dependencies into VisitorDetailActivity fields from outside the class: a LogApi, a
 * PermissionChecker and two strings. Each method sets exactly one field and does nothing else.
 */
package com.privovio.visitor.ui.detail;

import app.logs.LogApi;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class VisitorDetailActivityInjector {
  public static void setPresenter(VisitorDetailActivity target, LogApi systemLogService) {
    target.systemLogService = systemLogService;
  }

  public static void setRouter(VisitorDetailActivity target, PermissionChecker privilegeValidator) {
    target.visitorPrivilegeValidator = privilegeValidator;
  }

  public static void setName(VisitorDetailActivity target, String visitorCode) {
    target.visitorCode = visitorCode;
  }

  public static void setTitle(VisitorDetailActivity target, String visitorName) {
    target.visitorName = visitorName;
  }
}
