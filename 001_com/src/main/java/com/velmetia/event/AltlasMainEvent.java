/*
 * Same two fields and defaults as AltlasInfoAddEvent, but a separate class, so the two are never
 * interchangeable where a type is expected.
 */
package com.velmetia.event;

import com.oblanor.shanxiu.bean.AltlasInfo;

import java.util.ArrayList;

public class AltlasMainEvent {
    private int offset;
    private ArrayList<AltlasInfo> resultInfos;

    public ArrayList<AltlasInfo> getResultInfos() {
        return resultInfos;
    }

    public void setResultInfos(ArrayList<AltlasInfo> resultInfos) {
        this.resultInfos = resultInfos;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
