/*
 * Hosts the profile fragment beside a side menu whose entries call the open methods, each starting
 * its own screen. On create it adds the profile only when none was restored, and it asks the
 * server for the latest software version. Two public static fields hold objects for the whole app,
 * and openFeedback assigns a new feedbackAgent each time it runs.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.oblanor.crop.CropRequest;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.ui.profile.ProfileFragment;
import com.umeng.fb.FeedbackAgent;

/**
 * The launcher: the profile as its content, beside a side menu that opens the other screens.
 */
public class Main extends FragmentActivity {

	/** The QQ entry object, made by the first screen that shares to QQ. */
	public static com.tencent.connect.b.s tencent;
	/** The feedback agent, made when the profile first resumes. */
	public static FeedbackAgent feedbackAgent;

	private SideMenu menu;
	private ProfileFragment profile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		menu = new SideMenu(findViewById(R.id.main_menu));
		// After a configuration change the fragment manager restores the profile, so looking it up
		// first avoids adding a second copy on top.
		profile = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
		if (profile == null) {
			profile = new ProfileFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.main_content, profile).commit();
		}
		// The version check runs on every create, including after a rotation, and its answer goes
		// to UpgradeCheckCallback.
		ShanShowAPI.getLatestSoftware(new UpgradeCheckCallback(this));
	}

	/** The crop of the avatar, which the profile started from this activity, goes to the profile. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes stop here. onCreate always sets profile, so it is never null at this
		// point.
		if (requestCode == CropRequest.REQUEST_CROP) {
			profile.onActivityResult(requestCode, resultCode, data);
		}
	}

	public SideMenu getMenu() {
		return menu;
	}

	public void setMenuEnabled(boolean enabled) {
		menu.setMenuEnabled(enabled);
	}

	/** The side menu's entry for the call list and the marked numbers. */
	public void openNumberList(View v) {
		startActivity(new Intent(this, NumberListActivity.class));
	}

	/** The side menu's entry for the exclusive figures. */
	public void openExclusive(View v) {
		startActivity(new Intent(this, ExclusiveActivity.class));
	}

	/** The side menu's entry for the help. */
	public void openHelp(View v) {
		startActivity(new Intent(this, HelpActivity.class));
	}

	/** The side menu's entry for the feedback conversation. */
	public void openFeedback(View v) {
		feedbackAgent = new FeedbackAgent(this);
		feedbackAgent.startFeedbackActivity();
	}

	/** The side menu's entries for the small call tools: each one's tag names its tool. */
	public void openTool(View v) {
		// The tool's name travels as the extra "type", so each menu entry's tag must be a String.
		startActivity(new Intent(this, ToolDetailActivity.class).putExtra("type", (String) v.getTag()));
	}
}
