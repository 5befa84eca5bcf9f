/*
 * Holds a phone number's details in public string fields, with no accessors.
 */
package com.oblanor.shanxiu.bean;

public class PhoneInfo {
    public String phoneNumber;// 号码情况
    public String attribution;// 归属地
    public String PhoneState;// 号码状态
    public String imageUrl;

}
