/*
 * Carries a server-reported failure through an Rx stream as a checked exception: a code, a message
 * and a string map of error details. toString shows only the code and message.
 */
package com.privovio.basebusiness.retrofit;

import java.util.Map;

public class RetrofitResponseException extends Exception {
    private String msg;
    private String code;
    private Map<String, String> error;

    public RetrofitResponseException(String code, String msg, Map<String, String> error) {
        this.msg = msg;
        this.code = code;
        this.error = error;
    }

    public String getCode() {
        return code;
    }

    public Map<String, String> getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Compares each argument's toString() to the code, ignoring case, so enums or strings work.
     * For example, matchesCode("e_x") is true for code "E_X", and a call with no arguments returns
     * false.
     */
    public boolean matchesCode(Object... code) {
        for (Object c : code) {
            if (c.toString().equalsIgnoreCase(this.code)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("code: ");
        sb.append(code);
        sb.append(" msg: ");
        sb.append(msg);

        return sb.toString();
    }
}
