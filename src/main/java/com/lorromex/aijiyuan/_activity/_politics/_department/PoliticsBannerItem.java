/*
 * Holds one banner entry's image and link URLs for WBanner through the BannerData interface; the
 * fragment's showBanner gives a list of these to the banner and opens getHrefUrl in a web page on
 * tap.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.wangsu.muf.plugin.ModuleAnnotation;
import com.wrq.library.widget.WBanner;

import java.io.Serializable;

@ModuleAnnotation("APP")
public class PoliticsBannerItem implements Serializable, WBanner.BannerData {

    private String hrefUrl;
    private String imgUrl;

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String getBannerImg() {
        return imgUrl;
    }

    @Override
    public String getBannerTitle() {
        // These banners show no title, so an empty string is returned.
        return "";
    }
}
