package com.oblanor.shanxiu.bean;

//Toast 的类型推送
public class PushToast {

}
