/*
 * Chainable setter contract for a model that carries an id and a Visitor.
 */
package com.privovio.visitor.ui.detail;

import com.privovio.data.models.visitor.Visitor;

public interface VisitorDetailModelBuilder {
  VisitorDetailModelBuilder id(CharSequence id);

  VisitorDetailModelBuilder visitor(Visitor visitor);
}
