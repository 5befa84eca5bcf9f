/*
 * Records a paid item by cid along with its payment time. get, set, delete and getAll are
 * delegated to the generic CRUD helper, keyed on cid.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.CRUD;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MyPaidShow{
	@Id(column = "cid")
	private String cid;//展示cid
	private String paidTime;//付费时间

	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getPaidTime() {
		return paidTime;
	}
	public void setPaidTime(String paidTime) {
		this.paidTime = paidTime;
	}

	public static MyPaidShow get(String cid) {
		return CRUD.get(MyPaidShow.class, cid);
	}

	public static void set(MyPaidShow myPaidShow) {
		// No class or key is passed here. CRUD.set receives only the bean.
		CRUD.set(myPaidShow);
	}
	
	public static void delete(String cid) {
		CRUD.delete(MyPaidShow.class, cid);
	}
	
	public static List<MyPaidShow> getAll() {
		return CRUD.getAll(MyPaidShow.class);
	}
}
