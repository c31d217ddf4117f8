/*
 * Builder contract for visitor row models. Each setter returns the builder, so calls can be
 * chained, and VisitorModel returns itself.
 */
package com.privovio.visitor.ui.list;

import com.privovio.data.models.visitor.Visitor;

public interface VisitorModelBuilder {
    VisitorModelBuilder listener(kotlin.jvm.functions.Function0<kotlin.Unit> listener);

    VisitorModelBuilder setOnScheduled(boolean isOnScheduled);

    VisitorModelBuilder setId(CharSequence id);

    VisitorModelBuilder setType(int type);

    VisitorModelBuilder visitor(Visitor visitor);
}
