/*
 * Chainable setters for the add row; FirstPersonInAddModel implements each by forwarding to its
 * with... method.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import android.view.View;

public interface FirstPersonInAddModelBuilder {
  FirstPersonInAddModelBuilder key(CharSequence key);

  FirstPersonInAddModelBuilder clickListener(View.OnClickListener listener);

  FirstPersonInAddModelBuilder enabled(boolean enabled);
}
