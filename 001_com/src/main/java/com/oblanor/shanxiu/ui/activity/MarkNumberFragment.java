/*
 * Lists the marked numbers from storage through MarkNumberAdapter and keeps at most one row
 * expanded. A tap collapses every row, flips the tapped one and redraws. loadMarkNumbers rereads
 * the marks and can be called again after a change.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;

import java.util.List;

/**
 * The marked numbers (blacklisted and temporary ones left out); a tap on a row opens or closes its
 * call, blacklist and delete buttons.
 */
public class MarkNumberFragment extends Fragment implements AdapterView.OnItemClickListener {

	private ListView listView;
	private MarkNumberAdapter adapter;
	private List<MarkNumberNew> numbers;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.phone_list, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView = (ListView) getView().findViewById(R.id.list_view);
		// The adapter must exist before loadMarkNumbers runs, because that method hands it the
		// list and attaches it to the view.
		adapter = new MarkNumberAdapter(this);
		listView.setOnItemClickListener(this);
		loadMarkNumbers();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The new state is read before the loop clears every flag. Otherwise a tap on an open row
		// would find it already closed and reopen it.
		boolean expand = !numbers.get(position).isExpand();
		for (MarkNumberNew number : numbers)
			number.setExpand(false);
		numbers.get(position).setExpand(expand);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reloads the marks from storage into the list.
	 */
	public void loadMarkNumbers() {
		numbers = MarkNumberNew.getAllByType();
		adapter.setNumbers(numbers);
		// Setting the adapter again on each reload rebuilds the list from the new rows.
		listView.setAdapter(adapter);
	}
}
