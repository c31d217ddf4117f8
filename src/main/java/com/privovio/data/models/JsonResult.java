/*
 * Generic response holding a code, message, payload and error map, with helpers that test the
 * code.
 */
package com.privovio.data.models;

import java.util.Map;

/**
 * 网络请求返回
 *
 */

public class JsonResult<T> {

    public String code;

    public String msg;

    public T data;

    public Map<String, String> error;

    public boolean isCodeEqual(Object... _code) {
        for (Object o : _code) {
            // Compares each argument's toString case-insensitively; arguments must be non-null,
            // and a null code never matches.
            if (o.toString().equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSuccess() {
        return "1".equalsIgnoreCase(code) || "success".equalsIgnoreCase(code);
    }
}
