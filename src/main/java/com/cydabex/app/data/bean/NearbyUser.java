/*
 * Gson-mapped record for one nearby user entry. It holds distance, login time, id, image, name and
 * an upName value, all kept as strings exactly as received. The getters and setters only read and
 * write the fields.
 */
package com.cydabex.app.data.bean;

import com.google.gson.annotations.SerializedName;

public class NearbyUser {

    @SerializedName("distanceKm")
    private String distanceKm;

    @SerializedName("loginTime")
    private String loginTime;

    @SerializedName("uId")
    private String uId;

    @SerializedName("uImage")
    private String uImage;

    @SerializedName("uName")
    private String uName;

    @SerializedName("upName")
    private String upName;

    public String getDistanceKm() {
        return distanceKm;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getUId() {
        return uId;
    }

    public String getUImage() {
        return uImage;
    }

    public String getUName() {
        return uName;
    }

    public String getUpName() {
        return upName;
    }

    public void setDistanceKm(String distanceKm) {
        this.distanceKm = distanceKm;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUImage(String uImage) {
        this.uImage = uImage;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }
}
