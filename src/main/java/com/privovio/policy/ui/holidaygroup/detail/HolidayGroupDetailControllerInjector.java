/*
 * Static setters for the two HolidayGroupDetailController fields its constructor does not take.
 * HolidayGroupDetailControllerFactory.get() calls both right after constructing the controller.
 */
package com.privovio.policy.ui.holidaygroup.detail;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateFormatter;

public final class HolidayGroupDetailControllerInjector {
    public static void injectFormatter(HolidayGroupDetailController instance, TemplateFormatter formatter) {
        instance.formatter = formatter;
    }

    public static void injectAccountManager(HolidayGroupDetailController instance, SessionManager accountManager) {
        instance.accountManager = accountManager;
    }
}
