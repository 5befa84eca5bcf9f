/*
 * Lists every phone number in the contacts, sorted by display name, as a multiple-choice list; on
 * confirm it stores the checked entries with the ring's name in TempRingsContacts. Names and
 * numbers are kept in two lists indexed by row position, which is how checked positions map back
 * to contacts. Both the back and confirm buttons close the screen, but only confirm saves.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.TempRingsContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the contacts that a ring (extras "ringname", "id") is for. The picks replace the earlier
 * ones in TempRingsContacts; RingsActivity.setAsRingtone gives them the ring when it is set.
 */
public class RingsContactActivity extends Activity implements View.OnClickListener {

	private ListView listView;
	private String ringName;
	private final List<String> names = new ArrayList<String>();
	private final List<String> numbers = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ringscontact);
		ringName = getIntent().getStringExtra("ringname");
		((TextView) findViewById(R.id.ringscontact_title)).setText(ringName);
		List<String> rows = new ArrayList<String>();
		// Each Phone row is one number, so a contact with two numbers appears twice. A null cursor
		// leaves the list empty.
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				names.add(cursor.getString(0));
				numbers.add(cursor.getString(1));
				rows.add(cursor.getString(0) + "\n" + cursor.getString(1));
			}
			cursor.close();
		}
		listView = (ListView) findViewById(R.id.ring_contacts);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice, rows));
		findViewById(R.id.ringscontact_back).setOnClickListener(this);
		findViewById(R.id.ringscontact_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ringscontact_ok) {
			// Earlier picks are cleared even when nothing is checked, so confirming an empty
			// selection removes them all.
			TempRingsContacts.clean();
			SparseBooleanArray checked = listView.getCheckedItemPositions();
			for (int i = 0; i < checked.size(); i++) {
				// The sparse array can hold false entries for rows that were checked and then
				// unchecked. For example, checking rows 1 and 3 and then unchecking 1 gives
				// {1:false, 3:true}, so only row 3 is saved.
				if (checked.valueAt(i)) {
					TempRingsContacts contact = new TempRingsContacts();
					contact.setPhoneNumber(numbers.get(checked.keyAt(i)));
					contact.setName(names.get(checked.keyAt(i)));
					contact.setSongName(ringName);
					TempRingsContacts.setRingsContacts(contact);
				}
			}
			Toast.makeText(this, R.string.rings_contact_saved, Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
