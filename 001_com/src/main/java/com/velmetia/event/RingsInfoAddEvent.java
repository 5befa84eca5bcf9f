/*
 * Holds a list of RingsInfo given at construction and kept by reference. The setter can replace
 * it, and null is accepted either way.
 */
package com.velmetia.event;

import com.oblanor.shanxiu.bean.RingsInfo;

import java.util.ArrayList;

public class RingsInfoAddEvent {
    private ArrayList<RingsInfo> resultInfos;

    public RingsInfoAddEvent(ArrayList<RingsInfo> result) {
        this.resultInfos = result;
    }

    public ArrayList<RingsInfo> getResultInfos() {
        return resultInfos;
    }

    public void setResultInfos(ArrayList<RingsInfo> resultInfos) {
        this.resultInfos = resultInfos;
    }
}
