/*
 * Hands out the two database handles: a fixed-name log_out_db opened from the app context, and the
 * per-phone database from OODatabase.getDatabaseByPhone().
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.oodb.OODatabase;

public class DbCreator {
	static final String LOG_OUT_DB = "log_out_db";

	public synchronized static OODatabase getLogOutDb() {
		return OODatabase.create(App.getAppContext(), LOG_OUT_DB);
	}
	public synchronized static OODatabase getLogInDb() {
		return OODatabase.getDatabaseByPhone();
	}
}
