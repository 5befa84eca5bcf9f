/*
 * Checks that an entry in UpdateResCacher's static cache comes back in a new instance after the
 * application's onTerminate has run and the static field has been cleared.
 */
package com.oblanor.shanxiu.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateResCacherTest {

	@Test
	public void theCacheSavedWhenTheAppEndsIsRestoredOnTheNextStart() {
		// Ensures the static cache exists before the put.
		UpdateResCacher.getInstance();
		UpdateResCacher.cache.put("theme", "/sdcard/theme");
		RuntimeEnvironment.getApplication().onTerminate();
		UpdateResCacher.cache = null;
		new UpdateResCacher();
		assertEquals("/sdcard/theme", UpdateResCacher.cache.get("theme"));
	}
}
