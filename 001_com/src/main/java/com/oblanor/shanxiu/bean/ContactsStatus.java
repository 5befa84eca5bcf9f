/*
 * Holds one contact's msisdn, icon, figure and status as plain strings with getters and setters
 * and no checks, so each field stays null until it is set.
 */
package com.oblanor.shanxiu.bean;

public class ContactsStatus {
    private String msisdn;
    /**
     * The "firend" spelling is repeated in getFirendIcon and getFirendFigure, so renaming the
     * field alone leaves the accessors unchanged.
     */
    private String firendIcon;
    private String firendFigure;
    private String status;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getFirendIcon() {
        return firendIcon;
    }

    public void setFirendIcon(String firendIcon) {
        this.firendIcon = firendIcon;
    }

    public String getFirendFigure() {
        return firendFigure;
    }

    public void setFirendFigure(String firendFigure) {
        this.firendFigure = firendFigure;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
