package com.privovio.application.ui.assignbyuser;

import android.view.View;

/**
 * Fluent builder for one app-assignment row; every setter returns the builder so calls can be
 * chained.
 */
public interface ApplicationAssignViewBuilder {
    ApplicationAssignViewBuilder setLogo(String logo);

    ApplicationAssignViewBuilder setId(long id);

    ApplicationAssignViewBuilder setName(String name);

    ApplicationAssignViewBuilder setClickListener(View.OnClickListener listener);
}
