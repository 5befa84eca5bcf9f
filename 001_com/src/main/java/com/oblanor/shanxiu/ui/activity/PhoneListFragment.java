/*
 * Shows the phone's call log in a ListView through PhoneListAdapter and lets one row at a time be
 * expanded to reveal its action buttons. onActivityCreated builds the adapter and loads the list.
 * loadPhoneList rereads the non-deleted entries, and the row listeners call it again after they
 * change data. Expansion is kept as a flag on the shared PhoneListInfo objects, so it survives
 * rebinding.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.PhoneListInfo;

import java.util.List;

/**
 * 手机通话记录Fragment
 */
public class PhoneListFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private PhoneListAdapter adapter;

    private List<PhoneListInfo> phoneList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so fields such as phoneList keep
        // their values while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.phone_list, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (ListView) getView().findViewById(R.id.list_view);

        adapter = new PhoneListAdapter(this);
        listView.setOnItemClickListener(this);
        loadPhoneList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Collapsing hides the view and clears the item's expand flag, so a rebind of that row
        // shows it collapsed.
        LinearLayout detailLayout = (LinearLayout) view.findViewById(R.id.detail_layout);
        if (detailLayout.getVisibility() == View.VISIBLE) {
            phoneList.get(position).setExpand(false);
            detailLayout.setVisibility(View.GONE);
        } else {
            expandItem(position);
            detailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires onActivityCreated to have run first, since adapter and listView are assigned there.
     * The adapter is attached to the list again after each load.
     */
    public void loadPhoneList() {
        phoneList = PhoneListInfo.getAllNotDelete();

        adapter.setPhoneList(phoneList);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.bringChildToFront(listView.getChildAt(1));
    }

    void expandItem(int index) {
        // Clears every flag first so that at most one entry is expanded. The adapter holds the
        // same objects, so notifyDataSetChanged redraws the previously expanded row as collapsed.
        // For example, with row 2 open, clicking row 5 clears row 2 and sets row 5.
        for (PhoneListInfo info : phoneList)
            info.setExpand(false);

        PhoneListInfo item = phoneList.get(index);

        if (item != null && !item.isExpand()) {
            item.setExpand(true);
            phoneList.set(index, item);
        }

        adapter.notifyDataSetChanged();
    }

}
