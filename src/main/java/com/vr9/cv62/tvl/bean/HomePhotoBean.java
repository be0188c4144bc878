package com.vr9.cv62.tvl.bean;

/**
 * One quote of the photo banner: the English line, the Chinese line and both joined.
 */
public class HomePhotoBean {
    public String enText;
    public String zhText;
    public String allText;

    public void setEnText(String enText) { this.enText = enText; }
    public void setZhText(String zhText) { this.zhText = zhText; }
    public String getAllText() { return allText; }
    public void setAllText(String allText) { this.allText = allText; }
}
