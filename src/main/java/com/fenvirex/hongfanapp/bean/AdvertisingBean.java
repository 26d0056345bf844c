/*
 * Gson fills both fields by reflection; with no setters, the object stays as parsed.
 */
package com.fenvirex.hongfanapp.bean;

/**
 * reData of v1/guide_pic: status 1 when there is an ad, and the URL of its image.
 */
public class AdvertisingBean {

    private int status;
    private String image;

    public int getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }
}
