/*
 * Static setters that place a permission repository and a template controller into a
 * TemplateDialogFragment's fields, one field per call, with no checks.
 */
package com.privovio.policy.ui.holidaygroup.detail.template;

import com.privovio.policy.permission.PermissionRepository;

public final class TemplateInjector {
    public static void injectRepository(TemplateDialogFragment fragment, PermissionRepository policyRepository) {
        fragment.accessPolicyRepository = policyRepository;
    }

    public static void injectController(TemplateDialogFragment fragment, TemplateController controller) {
        fragment.controller = controller;
    }
}
