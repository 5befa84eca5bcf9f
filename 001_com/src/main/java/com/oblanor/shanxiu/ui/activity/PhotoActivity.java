/*
 * Groups every image in external storage by folder name, using one query sorted newest first. The
 * list shows each folder's name with its image count. A tap sends that folder's paths to
 * ShowImageActivity, and an OK result from it closes this screen too.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's photo folders, newest first; a folder opens its images in ShowImageActivity, and
 * this screen closes with it once an image is picked.
 */
public class PhotoActivity extends Activity implements AdapterView.OnItemClickListener {

	private final List<ArrayList<String>> folders = new ArrayList<ArrayList<String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// LinkedHashMap keeps folders in first-seen order, which under this sort is the order of
		// each folder's newest image. Paths inside a folder are also newest first.
		Map<String, ArrayList<String>> byFolder = new LinkedHashMap<String, ArrayList<String>>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
		// A null cursor leaves the map empty, so the screen shows an empty list.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// By the order of the projection, column 1 is the folder name and column 0 the
				// file path.
				if (!byFolder.containsKey(cursor.getString(1))) {
					byFolder.put(cursor.getString(1), new ArrayList<String>());
				}
				byFolder.get(cursor.getString(1)).add(cursor.getString(0));
			}
			cursor.close();
		}
		List<String> names = new ArrayList<String>();
		for (Map.Entry<String, ArrayList<String>> folder : byFolder.entrySet()) {
			names.add(folder.getKey() + " (" + folder.getValue().size() + ")");
			// names and folders are filled in step, so list position i opens folders.get(i). A
			// folder of 12 images shows, for example, as "Camera (12)".
			folders.add(folder.getValue());
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivityForResult(new Intent(this, ShowImageActivity.class).putStringArrayListExtra("images",
				folders.get(position)), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result closes this screen as well, while a cancel returns to the folder list.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}
}
