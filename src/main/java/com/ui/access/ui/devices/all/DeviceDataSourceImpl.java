/*
 * An AllDevicesNavigator implementation whose constructor is given providers for the access
 * repository and an Android context.
 */
package com.ui.access.ui.devices.all;

import android.content.Context;

import com.ui.access.api.AccessRepository;

public final class DeviceDataSourceImpl implements AllDevicesNavigator {


    public DeviceDataSourceImpl(javax.inject.Provider<AccessRepository> repository, javax.inject.Provider<Context> context) {
        super();
    }
}
