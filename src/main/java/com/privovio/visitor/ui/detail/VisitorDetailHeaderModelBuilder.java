/*
 * Chainable setter contract for the visitor detail header model. VisitorDetailHeaderModel
 * implements each method through its matching setter, so name, mobilePhone and company reject null
 * and must be set before the model is added.
 */
package com.privovio.visitor.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface VisitorDetailHeaderModelBuilder {
  VisitorDetailHeaderModelBuilder id(CharSequence id);

  VisitorDetailHeaderModelBuilder isSchedule(boolean isSchedule);

  VisitorDetailHeaderModelBuilder isScheduleBeDate(boolean isScheduleBeDate);

  VisitorDetailHeaderModelBuilder status(int status);

  VisitorDetailHeaderModelBuilder name(CharSequence name);

  VisitorDetailHeaderModelBuilder mobilePhone(CharSequence mobilePhone);

  VisitorDetailHeaderModelBuilder company(CharSequence company);

  VisitorDetailHeaderModelBuilder callClicked(Function0<Unit> callClicked);
}
