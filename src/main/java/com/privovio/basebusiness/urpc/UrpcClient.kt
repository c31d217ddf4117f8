/*
 * Declares a client class built from a Retrofit manager, a Gson instance, an ErrorMessageManager
 * and a SessionManager.
 */
package com.privovio.basebusiness.urpc

import com.google.gson.Gson
import com.privovio.basebusiness.helpers.ErrorMessageManager
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.repo.RetrofitManager

class UrpcClient(
    retrofitManager: RetrofitManager,
    gson: Gson,
    apiErrorCodeUtils: ErrorMessageManager,
    accountManager: SessionManager
)
