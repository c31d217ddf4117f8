package com.privovio.user.ui.detail;

import com.privovio.data.models.user.UpdateUserInfoParam;

import io.reactivex.functions.Function;

// Applies the emitted string to the update param and passes the param on.
public final class UserInfoParamBinder implements Function {
    public final UpdateUserInfoParam param;

    public UserInfoParamBinder(UpdateUserInfoParam param) {
        this.param = param;
    }

    @Override
    public final Object apply(Object obj) {
        UpdateUserInfoParam param = this.param;
        param.setAvatar((String) obj);
        return param;
    }
}
