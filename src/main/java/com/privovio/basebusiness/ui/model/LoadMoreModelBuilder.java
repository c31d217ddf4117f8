/*
 * Lets callers set a text id on the load-more row and keep chaining.
 */
package com.privovio.basebusiness.ui.model;

public interface LoadMoreModelBuilder {
  LoadMoreModelBuilder setIdTextChained(CharSequence sequence);
}
