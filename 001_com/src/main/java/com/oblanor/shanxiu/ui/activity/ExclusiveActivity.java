/*
 * Lists the user's exclusive figures, fetched from the server each time the screen resumes. Both
 * the fetch and a delete pass a PrivateFiguresCallback built on this activity. showFigures
 * rebuilds the list from the figures array of a server answer. Each row's delete button calls
 * deleteFigure with that row's number.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's exclusive figures: the image and greeting that the numbers chosen for each see when
 * the user calls them. A figure is added in PersonalActivity and deleted from its row.
 */
public class ExclusiveActivity extends Activity implements View.OnClickListener {

	private ListView list;
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exclusive);
		list = (ListView) findViewById(R.id.exclusive_list);
		emptyView = findViewById(R.id.exclusive_empty);
		findViewById(R.id.exclusive_add).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching in onResume rather than onCreate refreshes the list on return from
		// PersonalActivity, where a figure may have been added.
		ShanShowAPI.getPrivateFigures(App.getPhoneNumber(), new PrivateFiguresCallback(this));
	}

	@Override
	public void onClick(View v) {
		// The add button is the only view given this listener, so every click opens the figure
		// editor.
		startActivity(new Intent(this, PersonalActivity.class));
	}

	void deleteFigure(String msisdn) {
		// The request takes an array, here always holding one number, and its answer goes through
		// the same callback type as a fetch.
		ShanShowAPI.deletePrivateFigures(App.getPhoneNumber(), new String[] { msisdn },
				new PrivateFiguresCallback(this), this);
	}

	/** Shows the figures of the server's answer ({"data":[{msisdn, firendFigure, tweet}]}). */
	void showFigures(JSONArray figures) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		// A null array from an answer without data leaves rows empty, so the empty view shows in
		// place of any rows.
		for (int i = 0; figures != null && i < figures.length(); i++) {
			rows.add(figures.optJSONObject(i));
		}
		// A new adapter on every answer replaces the rows wholesale rather than merging them.
		list.setAdapter(new ExclusiveAdapter(this, rows));
		emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
