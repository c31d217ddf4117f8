/*
 * Declares password verification and logout as RxJava Completables, which signal only success or
 * error.
 */
package app.auth;

import com.privovio.data.models.account.LoginParams;

import io.reactivex.Completable;

public interface AuthApi {


    Completable verifyPwd(LoginParams params);

    Completable logout();
}
