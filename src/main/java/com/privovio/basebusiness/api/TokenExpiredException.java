/*
 * Checked IOException subtype. TokenInterceptor throws it with either the server code or
 * "CODE_ILLEGAL_LOGIN_STATE", so the call fails as an I/O error.
 */
package com.privovio.basebusiness.api;

import java.io.IOException;

public class TokenExpiredException extends IOException {

    public TokenExpiredException(String code) {
    }
}
