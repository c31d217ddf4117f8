/*
 * Declares the chained setters for an application-assign row; each returns the builder so several
 * calls can be strung together.
 */
package com.privovio.application.ui.assignbyuser;

import android.view.View;

public interface ApplicationAssignViewBuilder {
    ApplicationAssignViewBuilder withLogo(String logo);

    ApplicationAssignViewBuilder setId(long id);

    ApplicationAssignViewBuilder withName(String name);

    ApplicationAssignViewBuilder withClickListener(View.OnClickListener listener);
}
