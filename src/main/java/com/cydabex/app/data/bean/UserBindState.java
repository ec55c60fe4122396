/*
 * Gson-mapped flag telling whether a weixin binding is reported; a missing key leaves it false.
 */
package com.cydabex.app.data.bean;

import com.google.gson.annotations.SerializedName;

public class UserBindState {

    @SerializedName("weixin")
    private boolean weixin;

    public boolean isWeixin() {
        return weixin;
    }

    public void setWeixin(boolean weixin) {
        this.weixin = weixin;
    }
}
