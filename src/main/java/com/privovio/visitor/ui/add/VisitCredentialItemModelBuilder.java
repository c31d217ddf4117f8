package com.privovio.visitor.ui.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to be implemented by the generated model for
 * {@link VisitCredentialItemView}: one row of the credential chooser.
 */
public interface VisitCredentialItemModelBuilder {
  VisitCredentialItemModelBuilder setIcon(int icon);

  VisitCredentialItemModelBuilder setShowCheckState(boolean showCheck);

  VisitCredentialItemModelBuilder setChecked(boolean checked);

  VisitCredentialItemModelBuilder setEnabled(boolean enabled);

  VisitCredentialItemModelBuilder setName(CharSequence name);

  VisitCredentialItemModelBuilder setOnDeleteClick(Function0<Unit> onDeleteClick);

  VisitCredentialItemModelBuilder id(CharSequence key);
}
