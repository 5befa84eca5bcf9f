/*
 * Tests NumberListActivity's two lists against StandInServer: the call list from PhoneListInfo and
 * the marked list from MarkNumberNew. The activity is always opened through Main's side-menu
 * entry. mark() stores a mark locally and reports it to the server, act() expands a row and taps
 * one of its buttons, and assertCallDials confirms the call dialog. Rows are always read through
 * list(), which idles the main looper first so the adapter's posted changes are laid out.
 */
package com.oblanor.shanxiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.StandInReads;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.database.orm.PhoneListInfo;
import com.oblanor.shanxiu.ui.window.NumberMarkWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

/**
 * The call list and the marked-number list, opened from Main's side menu, and the actions on a row.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberListActivityTest {

	/**
	 * The activity opened by openFromMenu; the helpers below work on it.
	 */
	NumberListActivity activity;

	@Before
	public void setUp() throws Exception {
		// The database stays open from test to test.
		MarkNumberNew.clean();
		PhoneListInfo.clean();
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	/** Opens the lists as the side menu's entry does. */
	void openFromMenu() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.menu_numbers).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		activity = Robolectric.buildActivity(NumberListActivity.class, intent).setup().get();
	}

	ListView list() {
		// Runs posted adapter updates so the children read next match the current data.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) activity.findViewById(R.id.list_view);
	}

	String text(int row, int id) {
		// getChildAt indexes the laid-out child views, so the row must be on screen.
		return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
	}

	/** Taps the row open, then the button. */
	void act(int row, int button) {
		ListView list = list();
		// The item click expands the row to show its buttons. list() is read again because idling
		// may rebuild the children.
		list.performItemClick(list.getChildAt(row), row, row);
		list().getChildAt(row).findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog's call button opens the dialler on the number. */
	void assertCallDials(String number) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + number, dial.getDataString());
	}

	/** Marks the number as the mark window does: here and on the server. */
	static void mark(String number, String type, String label) throws Exception {
		MarkNumberNew mark = new MarkNumberNew();
		mark.setPhoneNumber(number);
		mark.setType(type);
		mark.setArea("广东 深圳");
		MarkNumberNew.setMarkNumber(mark);
		NumberMarkWindow.reportNumber(number, new String[] { label }, RuntimeEnvironment.getApplication());
		StandInReads.marks(number, label, true);
	}

	@Test
	public void theMarkedListShowsTheSavedMarksAndCallsBlacklistsAndDeletesARow() throws Exception {
		mark("13900000001", "3", "快递");
		mark("13900000002", "6", "骚扰");
		// Type "99" is the blacklist type, as the blacklist checks below show, and the marked list
		// leaves it out: three marks give two rows.
		mark("13900000003", "99", "诈骗");
		openFromMenu();
		activity.findViewById(R.id.tab_marks).performClick();

		assertEquals(2, list().getCount());
		assertEquals("快递", text(0, R.id.type_text));
		assertEquals("13900000001", text(0, R.id.number_text));
		assertEquals("骚扰", text(1, R.id.type_text));

		act(0, R.id.call_text);
		assertCallDials("13900000001");

		act(0, R.id.blacklist_text);
		// Blacklisting rewrites the local mark's type to "99" and drops it from the marked list.
		// It also withdraws the label on the server and logs one useraction statistic.
		assertEquals("99", MarkNumberNew.getPhoneExchange("13900000001").getType());
		assertEquals(1, list().getCount());
		assertEquals(0, StandInReads.marks("13900000001", "快递", false).size());
		assertEquals(1, StandInReads.statistics("useraction", 1).size());

		act(0, R.id.delete_text);
		// Deleting removes the local mark entirely and withdraws its label on the server.
		assertNull(MarkNumberNew.getPhoneExchange("13900000002"));
		assertEquals(0, list().getCount());
		assertEquals(0, StandInReads.marks("13900000002", "骚扰", false).size());
	}

	@Test
	public void theCallListShowsTheCallsAndCallsDetailsBlacklistsAndDeletesARow() throws Exception {
		for (String number : new String[] { "13800138000", "13907551234" }) {
			PhoneListInfo call = new PhoneListInfo();
			call.setNumber(number);
			// Only the first call has a name, which row 0 shows in its area_text field.
			call.setName(number.equals("13800138000") ? "张三" : null);
			call.setDate("2024-05-02 10:00:00");
			PhoneListInfo.setMarkGroup(call);
		}
		openFromMenu();

		assertEquals(2, list().getCount());
		assertEquals("13800138000", text(0, R.id.number_text));
		assertEquals("张三", text(0, R.id.area_text));

		act(1, R.id.call_text);
		assertCallDials("13907551234");

		act(1, R.id.extra_text);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, detail.getAction());
		assertEquals("tel:13907551234", detail.getDataString());

		act(1, R.id.blacklist_text);
		// Blacklisting a call stores a type "99" mark for its number and takes the row out of the
		// call list.
		assertEquals("99", MarkNumberNew.getPhoneExchange("13907551234").getType());
		assertEquals(1, list().getCount());
		assertEquals(1, StandInReads.statistics("useraction", 1).size());

		act(0, R.id.delete_text);
		// Deleting a call keeps its row in the store with isDelete set to 1; the list hides it.
		assertEquals(1, PhoneListInfo.getMarkGroup("13800138000").getIsDelete());
		assertEquals(0, list().getCount());
	}

	@Test
	public void aRowWhoseMarkHasNoGroupShowsNoOtherRowsNumberAndIsBlacklisted() throws Exception {
		mark("13900000001", "3", "快递");
		mark("13900000004", "7", "其他");
		openFromMenu();
		activity.findViewById(R.id.tab_marks).performClick();
		// The list recycles the first row's view for the second row.
		ListView list = list();
		View recycled = list.getAdapter().getView(1, list.getChildAt(0), list);
		// The reused view still held 13900000001 in number_text. For a mark with no group, the
		// adapter must clear that field rather than show the earlier row's number, and put the
		// number in phone_text.
		assertEquals("", ((TextView) recycled.findViewById(R.id.number_text)).getText().toString());
		assertEquals("13900000004", ((TextView) recycled.findViewById(R.id.phone_text)).getText().toString());
		act(1, R.id.blacklist_text);
		assertEquals("99", MarkNumberNew.getPhoneExchange("13900000004").getType());
		assertEquals(1, list().getCount());
	}
}
