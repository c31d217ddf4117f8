/*
 * Chainable builder calls for a search person row: set the worker info, its click callback, and
 * the row id through query.
 */
package com.ui.chooseuser.ui.search;

import com.privovio.data.models.user.SimpleWorkerInfo;

import kotlin.Unit;

public interface SearchUserModelBuilder {
    SearchUserModelBuilder onClickListener(kotlin.jvm.functions.Function0<Unit> clickListener);

    SearchUserModelBuilder query(CharSequence charSequence);

    SearchUserModelBuilder worker(SimpleWorkerInfo simpleWorkerInfo);
}
