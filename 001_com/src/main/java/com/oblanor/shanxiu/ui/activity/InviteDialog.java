/*
 * Builds an invite or share prompt whose texts depend on type: 0 and 1 invite friends to see an
 * image shown during calls, 2 shares a theme, and any other value shares an image set. The main
 * button and the close button get separate listeners. The main listener sets clicked and opens a
 * follow-up dialog from the stored image path, link, title and item id. When the fragment is
 * destroyed without that click, an "other" prompt is reported for the same type group.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.lang.reflect.Field;

public class InviteDialog extends DialogFragment {
	private View rootView;

	//0代表个人形象  1代表专属形象  2代表主题  其他代表图集
	int type = 0;
	
	boolean shown;
	
	String imagePath,shareLink,title,itemId;
	
	boolean clicked;
	

	public InviteDialog() {

	}

	public void setType(int type) {
		this.type = type;
	}

	public static InviteDialog newInstance(String imagePath,String shareLink,String title,String itemId) {
		InviteDialog dialog = new InviteDialog();
		dialog.imagePath = imagePath;
		dialog.shareLink = shareLink;
		dialog.title = title;
		dialog.itemId = itemId;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dlg = new Dialog(getActivity(), R.style.Theme_Dialog);
		rootView = ((LayoutInflater) getActivity().getSystemService(
				android.content.Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_invite, null, false);
		dlg.setContentView(rootView);
		// Width is four fifths of the screen width, so 1080 px gives 864 px, and height wraps
		// content.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(App.getDefaultDisplay().getWidth() * 4 / 5),
				FrameLayout.LayoutParams.WRAP_CONTENT);
		rootView.setLayoutParams(params);
		
		TextView tv_tip = (TextView)rootView.findViewById(R.id.tv_dialog_invite_title);
		// Reset on every build, so an unpressed invite button still leads to the "other" report in
		// onDestroy.
		clicked = false;
		
		TextView tv_invite = (TextView)rootView.findViewById(R.id.tv_dialog_invite_content);
		tv_invite.setOnClickListener(new InviteActionListener(this));
		
		TextView tv_ok = (TextView)rootView.findViewById(R.id.tv_dialog_invite_ok);
		tv_ok.setOnClickListener(new InviteCloseListener(this));
		
		TextView tv_more = (TextView)rootView.findViewById(R.id.tv_dialog_invite_more);
		
		//个人形象
		if(type == 0) {
			tv_tip.setText("亲，您的个人形象会在通话时主动展示给好友（好友也需安装），快邀请小伙伴一起体验吧！");
			tv_invite.setText("邀请好友");
			tv_ok.setText("我知道了");
			tv_more.setOnClickListener(new NoOpClickListenerOne(this, tv_more));
		}
		//专属形象
		else if(type == 1) {
			tv_tip.setText("亲，您的专属形象会在通话时主动展示给好友（好友也需安装），快邀请小伙伴一起体验吧！");
			tv_invite.setText("邀请好友");
			tv_ok.setText("我知道了");
			tv_more.setOnClickListener(new NoOpClickListenerTwo(this, tv_more));
		}
		//主题
		else if(type == 2) {
			tv_more.setVisibility(View.GONE);
			tv_tip.setText("这么漂亮的主题怎么舍得一人独享，快快分享告诉好友吧！");
			tv_invite.setText("分享快乐");
			tv_ok.setText("我就不告诉TA");
			// Sets an App-level flag for the theme case; the image-set branch below sets its own
			// flag.
			App.setZtShapeShown(true);
		}
		//图集
		else {
			tv_more.setVisibility(View.GONE);
			tv_tip.setText("这么漂亮的图集怎么舍得一人独享，快快分享告诉好友吧！");
			tv_invite.setText("分享快乐");
			tv_ok.setText("我就不告诉TA");
			App.setTjShapeShown(true);
		}
		
		
		return dlg;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(clicked == false) {
			//其他形象
			if(type == 0 || type == 1)
				ShanShowAPI.reportPrompt(ShanShowAPI.actionInvite, "other", getActivity());
			//主题/图集
			else 
				ShanShowAPI.reportPrompt(ShanShowAPI.actionShareType, "other", getActivity());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Clears the support library's child fragment manager field by reflection after detach; a
		// missing or inaccessible field is silently ignored.
		try {
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
		} catch (IllegalAccessException e) {
		}
	}

}
