/*
 * Holds a single area code string behind a getter and a setter.
 */
package com.oblanor.shanxiu.bean;

public class Area {
    private String areacode;

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

}
