/*
 * Lists the themes in a two-line list and opens the stored intent of a tapped row. refresh()
 * rebuilds two parallel lists, the detail intents and the rows, from the bundled theme, the stored
 * local themes and the server themes held in online. ThemeListCallback fills online and then calls
 * refresh. Because onResume also refreshes, a state changed on a detail page shows on return.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.LocalThemeInfo;
import com.oblanor.shanxiu.database.orm.ThemeStates;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The themes: the bundled one, the downloaded ones ("local") and the server's others, each with
 * its state or price; a theme opens its page (ThemeDetailActivity).
 */
public class ThemeActivity extends Activity implements AdapterView.OnItemClickListener {

	/** The server's themes, once they came (ThemeListCallback). */
	final ArrayList<LocalThemeInfo> online = new ArrayList<LocalThemeInfo>();
	/**
	 * pages and rows are kept index for index: the row at position n opens pages.get(n).
	 */
	private final ArrayList<Intent> pages = new ArrayList<Intent>();
	private final ArrayList<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme);
		adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "title", "state" }, new int[] { android.R.id.text1, android.R.id.text2 });
		ListView list = (ListView) findViewById(R.id.theme_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		// The answer arrives later through ThemeListCallback; until then only the bundled and
		// local themes are listed.
		ShanShowAPI.getDefaultThemes(0, 20, new ThemeListCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	/**
	 * The order is fixed: the bundled theme at position 0, then the local themes, then server
	 * themes not already local. Example: two local themes and three server themes, one of them
	 * local, give 1 + 2 + 2 = 5 rows.
	 */
	void refresh() {
		pages.clear();
		rows.clear();
		// The bundled theme has type "local" and price 0, so unless its state is 2 or 3 its row
		// shows the free label.
		add(new Intent(this, ThemeDetailActivity.class).putExtra("id", "defaultTheme")
				.putExtra("title", getString(R.string.themes_default)).putExtra("type", "local")
				.putExtra("sharelink", App.getAppTitle() + "/share/themes/"), 0);
		// Local ids are collected in a set, so a server theme that was already downloaded appears
		// only once, as local.
		HashSet<String> local = new HashSet<String>();
		for (LocalThemeInfo info : LocalThemeInfo.getAll()) {
			local.add(info.getId());
			add(info, "local");
		}
		for (LocalThemeInfo info : online) {
			if (!local.contains(info.getId()))
				add(info, "online");
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Copies the theme's fields into a detail intent. preview01 and preview02 are the first two
	 * preview URLs, so the preview list must hold at least two entries.
	 */
	private void add(LocalThemeInfo info, String type) {
		add(new Intent(this, ThemeDetailActivity.class).putExtra("id", info.getId())
				.putExtra("title", info.getTitle()).putExtra("size", info.getSize())
				.putExtra("downloadurl", info.getDownloadUrl()).putExtra("thumburl", info.getThumbUrl())
				.putExtra("recomReason", info.getRecomReason()).putExtra("price", info.getPrice())
				.putStringArrayListExtra("preview", info.getPreviewUrl()).putExtra("type", type)
				.putExtra("preview01", info.getPreviewUrl().get(0))
				.putExtra("preview02", info.getPreviewUrl().get(1)).putExtra("users", info.getUsers())
				.putExtra("updateData", info.getUpdateData()).putExtra("sharelink", info.getShareLink()),
				info.getPrice());
	}

	/**
	 * The state from ThemeStates comes before the price: state 3 and then state 2 get their fixed
	 * labels. Otherwise a positive price is cut to an int and followed by the shandou unit, so
	 * 12.5 shows as "12闪豆"; 0 or less shows the free label.
	 */
	private void add(Intent page, float price) {
		int state = ThemeStates.getStateByid(page.getStringExtra("id"));
		Map<String, String> row = new HashMap<String, String>();
		row.put("title", page.getStringExtra("title"));
		row.put("state", state == 3 ? "使用中" : state == 2 ? "已下载" : price > 0 ? (int) price + "闪豆" : "免费");
		// "weizhi" is read before the add, so it equals the index the page gets in pages.
		pages.add(page.putExtra("weizhi", pages.size()));
		rows.add(row);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(pages.get(position));
	}
}
