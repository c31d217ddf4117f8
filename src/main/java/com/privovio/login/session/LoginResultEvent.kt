package com.privovio.login.session

import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.UserInfo

/**
 * A sign-in result reached outside the sign-in screen, for LoginPresenter to finish the sign-in
 * with.
 */
class LoginResultEvent(val result: JsonResult<UserInfo>)
