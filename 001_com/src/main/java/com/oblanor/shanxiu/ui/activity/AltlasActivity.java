/*
 * refresh rebuilds two parallel lists from the stored states: pages holds each album's detail
 * intent, and rows holds its two display lines. It runs on every resume, and again when
 * AltlasListCallback has replaced online with the server's answer. A click opens the page at the
 * same index, so both lists must always be built together through add.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.AltlasInfo;
import com.oblanor.shanxiu.database.orm.States;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The albums: the one that comes with the app ("default") and the server's, each with its state
 * or price (none once bought); an album opens its page (AltlasDetailActivity). The server's list
 * is asked for again whenever the list shows.
 */
public class AltlasActivity extends Activity implements AdapterView.OnItemClickListener {

	/** The server's albums, once they came (AltlasListCallback). */
	final ArrayList<AltlasInfo> online = new ArrayList<AltlasInfo>();
	/**
	 * Index i here and in rows is the same album; onItemClick relies on that.
	 */
	private final ArrayList<Intent> pages = new ArrayList<Intent>();
	private final ArrayList<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;
	private NetworkChangeReceiver networkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_altlas);
		// Each row's "title" and "state" go to the two text lines of the platform's two-line item.
		adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "title", "state" }, new int[] { android.R.id.text1, android.R.id.text2 });
		ListView list = (ListView) findViewById(R.id.altlas_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		// Registered here and unregistered in onDestroy, so it stays registered for the activity's
		// whole life.
		networkReceiver = new NetworkChangeReceiver(this);
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list first shows the albums already known, then the server's answer rebuilds it.
		refresh();
		ShanShowAPI.getDefaultAlbums(0, 20, new AltlasListCallback(this));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}

	void refresh() {
		// Both lists are cleared together so their indices stay aligned.
		pages.clear();
		rows.clear();
		// The default album comes with the app: it is there to apply from the start.
		if (States.getStateByid("default") == 0) {
			States installed = new States();
			installed.setId("default");
			installed.setState(2);
			States.setState(installed);
		}
		// The default album is always the first row; its price is "0".
		add(new Intent(this, AltlasDetailActivity.class).putExtra("id", "default")
				.putExtra("title", getString(R.string.altlas_default)).putExtra("type", "jpg").putExtra("price", "0")
				.putExtra("previewUrl", App.getAltlasPath("defalutAltlasjoysinfo") + "/default_tuji_share")
				.putExtra("sharelink", App.getAppTitle() + "/share/albums/"));
		for (AltlasInfo info : online) {
			add(new Intent(this, AltlasDetailActivity.class).putExtra("id", info.getId())
					.putExtra("title", info.getTitle()).putExtra("size", info.getSize())
					.putExtra("downloadurl", info.getDownloadUrl()).putExtra("previewUrl", info.getPreviewUrl())
					.putStringArrayListExtra("rule", info.getRule()).putExtra("type", info.getType())
					.putExtra("shareurl", info.getShareUrl()).putExtra("updateurl", info.getUpdateUrl())
					.putExtra("isUpdate", info.isUpdate()).putExtra("sharelink", info.getShareLink())
					.putExtra("price", info.isBought() ? "0" : info.getPrice()));
		}
		// The adapter holds rows itself, so telling it of the change is enough to redraw.
		adapter.notifyDataSetChanged();
	}

	private void add(Intent page) {
		// The stored state takes the place of the price: 3 "使用中", 2 "已下载", 1 "下载中".
		int state = States.getStateByid(page.getStringExtra("id"));
		String price = page.getStringExtra("price");
		Map<String, String> row = new HashMap<String, String>();
		row.put("title", page.getStringExtra("title"));
		// Only state 0 falls to the price, which must parse as an int: "30" shows "30闪豆" and "0"
		// shows "免费".
		row.put("state", state == 3 ? "使用中" : state == 2 ? "已下载" : state == 1 ? "下载中"
				: Integer.parseInt(price) > 0 ? price + "闪豆" : "免费");
		pages.add(page);
		rows.add(row);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is the row's index, and pages has the same order.
		startActivity(pages.get(position));
	}
}
