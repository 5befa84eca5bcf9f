/*
 * Binds locally stored mark records (MarkNumberNew) to rows of the listview_item layout for
 * MarkNumberFragment. setNumbers copies the given list, and getView reads each row from that copy.
 * getView styles the type label from the record's type code and its MarkGroupNew, then attaches
 * fresh call, blacklist and delete listeners to the row's buttons. Those listeners reach back
 * through the adapter's owner field to the fragment, for its activity and to reload the list, so
 * the fragment must still be attached when a button is clicked.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记事件记录适配器
 */
class MarkNumberAdapter extends BaseAdapter {

	/**
	 * Private copy of the records. It is null until setNumbers runs, and getCount reports 0 rows
	 * in that case.
	 */
	private List<MarkNumberNew> numbers;
	
	public void setNumbers(List<MarkNumberNew> numbers) {
		// Copies into a new list so that later changes to the caller's list don't change what the
		// adapter shows. The record objects themselves are shared, so flags set on them elsewhere,
		// such as expand, show on the next bind.
		this.numbers = new ArrayList<MarkNumberNew>();
		this.numbers.addAll(numbers);
	}

	final MarkNumberFragment owner;

	public MarkNumberAdapter(MarkNumberFragment owner) {
		this.owner = owner;
	}

	public List<MarkNumberNew> getNumbers() {
		return numbers;
	}

	@Override
	public int getCount() {
		return numbers != null ? numbers.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return numbers != null ? numbers.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its holder in the view tag, so the findViewById lookups run once
		// per inflated row rather than on every bind.
		MarkNumberViewHolder holder;
		if (convertView == null) {
			holder = new MarkNumberViewHolder();
			convertView = LayoutInflater.from(owner.getActivity()).inflate(
					R.layout.listview_item, null);
			holder.callView = (TextView) convertView
					.findViewById(R.id.call_text);
			holder.blacklistView = (TextView) convertView
					.findViewById(R.id.blacklist_text);
			holder.deleteView = (TextView) convertView
					.findViewById(R.id.delete_text);
			holder.extraText = (TextView) convertView
					.findViewById(R.id.extra_text);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.type_text);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.number_text);
			holder.areaText = (TextView) convertView
					.findViewById(R.id.area_text);

			holder.expandLayout = (LinearLayout) convertView
					.findViewById(R.id.detail_layout);

			holder.dateText = (TextView) convertView
					.findViewById(R.id.date_text);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.icon_view);
			// The date stays hidden in this list, even though its text is still set further down.
			holder.dateText.setVisibility(View.GONE);
			holder.phoneText = (TextView) convertView.findViewById(R.id.phone_text);
			convertView.setTag(holder);
		} else {
			holder = (MarkNumberViewHolder) convertView.getTag();
		}

		// Hidden again on every bind, so a recycled view never keeps these visible, whatever state
		// it was in before.
		holder.extraText.setVisibility(View.GONE);
		holder.iconView.setVisibility(View.GONE);

		int wMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);

		MarkNumberNew markNumber = getNumbers().get(position);
		// The expand state lives on the record, not on the view, so a recycled view has to be set
		// from the record on each bind.
		if (markNumber.isExpand()) {
			holder.expandLayout.setVisibility(View.VISIBLE);
		} else {
			holder.expandLayout.setVisibility(View.GONE);
		}

		// 根据标记类型设置类型名称和颜色
		MarkGroupNew markGroup = MarkGroupNew.getMarkGroup(markNumber.getType());
		// Type codes "1" to "6" each get their own background and text color, and the group name
		// as the label. For example, type "3" gives bg_phone_type_business with color 0xff43ca28.
		// Any other code whose group has getIsDeleteable() == 1 gets the grey generic style with
		// the group name.
		if ("1".equals(markNumber.getType())) {
			holder.typeText
					.setBackgroundResource(R.drawable.bg_phone_type_xinmi);
			holder.typeText.setTextColor(0xffcc0404);
			if (markGroup != null) {
				holder.typeText.setText(markGroup.getName());// 标记组中的字段
				holder.numberText.setText(markNumber.getPhoneNumber());
				holder.phoneText.setVisibility(View.GONE);
			}
		} else if ("2".equals(markNumber.getType())) {
			holder.typeText
					.setBackgroundResource(R.drawable.bg_phone_type_fraud);
			holder.typeText.setTextColor(0xffffa10d);
			if (markGroup != null) {
				holder.typeText.setText(markGroup.getName());// 标记组中的字段
				holder.numberText.setText(markNumber.getPhoneNumber());
				holder.phoneText.setVisibility(View.GONE);
			}
		} else if ("3".equals(markNumber.getType())) {
			holder.typeText
					.setBackgroundResource(R.drawable.bg_phone_type_business);
			holder.typeText.setTextColor(0xff43ca28);
			if (markGroup != null) {
				holder.typeText.setText(markGroup.getName());// 标记组中的字段
				holder.numberText.setText(markNumber.getPhoneNumber());
				holder.phoneText.setVisibility(View.GONE);
			}
		} else if ("4".equals(markNumber.getType())) {
			holder.typeText
					.setBackgroundResource(R.drawable.bg_phone_type_media);
			holder.typeText.setTextColor(0xff8d550d);
			if (markGroup != null) {
				holder.typeText.setText(markGroup.getName());// 标记组中的字段
				holder.numberText.setText(markNumber.getPhoneNumber());
				holder.phoneText.setVisibility(View.GONE);
			}
		} else if ("5".equals(markNumber.getType())) {
			holder.typeText
					.setBackgroundResource(R.drawable.bg_phone_type_recruitment);
			holder.typeText.setTextColor(0xff32cbb0);
			if (markGroup != null) {
				holder.typeText.setText(markGroup.getName());// 标记组中的字段
				holder.numberText.setText(markNumber.getPhoneNumber());
				holder.phoneText.setVisibility(View.GONE);
			}
		} else if ("6".equals(markNumber.getType())) {
			holder.typeText
					.setBackgroundResource(R.drawable.bg_phone_type_realty);
			holder.typeText.setTextColor(0xff0099ff);
			if (markGroup != null) {
				holder.typeText.setText(markGroup.getName());// 标记组中的字段
				holder.numberText.setText(markNumber.getPhoneNumber());
				holder.phoneText.setVisibility(View.GONE);
			}
		} else if (markGroup != null && markGroup.getIsDeleteable() == 1) {// 新标记类型，可删除
			holder.typeText
					.setBackgroundResource(R.drawable.bg_phone_type_biaoji);
			holder.typeText.setTextColor(0xff6d6d6d);
			if (markGroup != null) {
				holder.typeText.setText(markGroup.getName());// 标记组中的字段
				holder.numberText.setText(markNumber.getPhoneNumber());
				holder.phoneText.setVisibility(View.GONE);
			}
		} else {
			// Reached when the type is not "1" to "6" and either no group was found or the group
			// is not deletable. The number slot then holds the group name, or empty text when
			// there is no group. phoneText must be made visible here because the other branches
			// hide it.
			holder.typeText
					.setBackgroundResource(R.drawable.bg_phone_type_biaoji);
			holder.typeText.setTextColor(0xff6d6d6d);
			// 其他标记类型：不可删除或无标记组
			holder.typeText.setText("标记");
			holder.numberText.setText(markGroup != null ? markGroup.getName() : "");
			holder.phoneText.setVisibility(View.VISIBLE);holder.phoneText.setText(markNumber.getPhoneNumber());
		}

		holder.areaText.setText(markNumber.getArea());
		holder.dateText.setText(markNumber.getDate());

		// New listeners are created on every bind so the buttons act on this position's record; a
		// recycled row never acts on the record it showed before.
		holder.callView
				.setOnClickListener(new MarkNumberCallListener(this, markNumber));
		holder.blacklistView
				.setOnClickListener(new MarkNumberBlacklistListener(this,
						markNumber, markGroup));
		holder.deleteView
				.setOnClickListener(new MarkNumberDeleteListener(this,
						markNumber, markGroup));

		return convertView;
	}
}
