/*
 * Static setters that write the DAO, API and preferences dependencies directly into
 * IdentificationRepository's fields. PresenterFactory calls all three right after construction,
 * and each call overwrites whatever the field held before.
 */
package com.privovio.identification.data;

import com.privovio.basebusiness.preferences.AppPreferences;

import app.data.dao.DeviceDao;

public final class PresenterMembersInjector {
    public static void injectRepository(IdentificationRepository instance, DeviceDao repository) {
        instance.deviceDao = repository;
    }

    public static void injectHandler(IdentificationRepository instance, DoorAccessApi handler) {
        instance.api = handler;
    }

    public static void injectManager(IdentificationRepository instance, AppPreferences manager) {
        instance.businessConfig = manager;
    }
}
