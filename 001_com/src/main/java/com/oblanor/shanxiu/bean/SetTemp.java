/*
 * Holds a choice flag, an image id and a text value; choosetemp starts false and imgid starts 0
 * until they are set.
 */
package com.oblanor.shanxiu.bean;

public class SetTemp {
    private boolean choosetemp;
    private int imgid;
    private String temptext;

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public boolean isChoosetemp() {
        return choosetemp;
    }

    public void setChoosetemp(boolean choosetemp) {
        this.choosetemp = choosetemp;
    }

    public String getTemptext() {
        return temptext;
    }

    public void setTemptext(String temptext) {
        this.temptext = temptext;
    }

}
