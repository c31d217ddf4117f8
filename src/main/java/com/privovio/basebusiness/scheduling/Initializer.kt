/*
 * Contract for a component that is set up by a call receiving the Application.
 */
package com.privovio.basebusiness.scheduling

import android.app.Application

interface Initializer {
    fun initialize(application: Application)
}
