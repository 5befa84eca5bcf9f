/*
 * Checks that Robolectric runs the app with App as its Application and that a fully set-up Main
 * inflates the layout holding main_content.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.oblanor.shanxiu.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void mainStartsWithAppAsTheApplication() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		assertNotNull(main.findViewById(com.oblanor.shanxiu.R.id.main_content));
	}
}
