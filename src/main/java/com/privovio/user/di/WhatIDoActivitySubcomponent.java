/*
 * AndroidInjector for WhatIDoActivity; its Builder serves as the AndroidInjector.Factory creating
 * it.
 */
package com.privovio.user.di;

import com.privovio.user.ui.jobtitle.WhatIDoActivity;

import dagger.android.AndroidInjector;

public interface WhatIDoActivitySubcomponent extends AndroidInjector<WhatIDoActivity> {
    interface Builder extends AndroidInjector.Factory<WhatIDoActivity> {
    }
}
