package app.auth;

import com.privovio.data.models.account.LoginParams;

import m.a.b;

/**
 * Authentication operations exposed to other modules; both calls return the same result type.
 */
public interface AuthApi {


    b verifyPwd(LoginParams params);

    b logout();
}
