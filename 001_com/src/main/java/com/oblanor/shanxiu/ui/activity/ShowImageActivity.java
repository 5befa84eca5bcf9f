/*
 * Shows the image paths from the "images" extra in a three-column grid. A tap finishes the screen
 * with RESULT_OK; when the static gridTag equals AVATAR_GRID_TAG, it first broadcasts the tapped
 * path under "com.oblanor.crop".
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The images of one photo folder in a grid. The picked image goes where gridTag says: for
 * AVATAR_GRID_TAG, to the profile to be cropped ("com.oblanor.crop" with its path).
 */
public class ShowImageActivity extends Activity implements AdapterView.OnItemClickListener {

	public static final String AVATAR_GRID_TAG = "avatar";
	/** Who gets the picked image; set before the picker opens. */
	public static String gridTag = "";

	private ArrayList<String> images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same list backs the adapter and onItemClick, so a grid position indexes straight
		// into it.
		images = getIntent().getStringArrayListExtra("images");
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ImageGridAdapter(this, images));
		grid.setOnItemClickListener(this);
		setContentView(grid);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// gridTag is static and never reset here, so the last value set applies to every later
		// opening. For any other tag no broadcast is sent, and the caller gets only RESULT_OK.
		if (AVATAR_GRID_TAG.equals(gridTag)) {
			sendBroadcast(new Intent("com.oblanor.crop").putExtra("path", images.get(position)));
		}
		setResult(RESULT_OK);
		finish();
	}
}
