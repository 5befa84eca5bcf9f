/*
 * Holds three visibility flags behind plain accessors. A new instance starts with delete hidden
 * and avatar and nickname shown.
 */
package com.oblanor.shanxiu.bean;

public class ExclusiveState {
    /**
     * These initial values apply only until a setter is called, so each caller that needs other
     * flags must set them explicitly.
     */
    private boolean deleteIsvisible = false;
    private boolean avatarIsVisible = true;
    private boolean nickNameIsVisible = true;

    public boolean isDeleteIsvisible() {
        return deleteIsvisible;
    }

    public void setDeleteIsvisible(boolean deleteIsvisible) {
        this.deleteIsvisible = deleteIsvisible;
    }

    public boolean isAvatarIsVisible() {
        return avatarIsVisible;
    }

    public void setAvatarIsVisible(boolean avatarIsVisible) {
        this.avatarIsVisible = avatarIsVisible;
    }

    public boolean isNickNameIsVisible() {
        return nickNameIsVisible;
    }

    public void setNickNameIsVisible(boolean nickNameIsVisible) {
        this.nickNameIsVisible = nickNameIsVisible;
    }

}
