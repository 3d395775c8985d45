package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Address;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists saved addresses, each row showing a name and mobile line, a joined address line and a
 * checkbox that marks the default address. map records for each position whether that row is the
 * default, and onBindViewHolder refreshes it from the list. A checkbox click asks the server to
 * make that address the default. After that, changeItem clears every other row and redraws the
 * list. Row clicks go to an optional OnRecyclerViewListener.
 */
public class MyShopAddressListAdapter extends RecyclerView.Adapter<MyShopAddressListAdapter.ViewHolder> {
private List<Address> list;

public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
    this.onRecyclerViewListener = listener;
}

/**
 * Returns the live position-to-default map, not a copy, so readers see changes from later binds
 * and clicks.
 */
public Map<Integer, Boolean> getMap() {
    return map;
}

private Context context;
public MyShopAddressListAdapter(List<Address> list, Context context) {
    this.list = list;
    this.context = context;
}


@Override
public int getItemCount() {

    return list.size();
}

@Override
public void onBindViewHolder(final MyShopAddressListAdapter.ViewHolder holder, final int position) {
    holder.description.setText(list.get(position).getName() + " " + list.get(position).getMobile());
    // Province, city, area and street are joined with no separators between them.
    holder.title.setText(list.get(position).getProvinceName() + list.get(position).getCityName() + list.get(position).getAreaName() + list.get(position).getAddress());
    holder.root.setTag(position);
    holder.checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only a row the map marks as not default sends a request. Clicking the current
            // default, or a row with no map entry, just re-checks the box, so the default cannot
            // be cleared from here.
            if (map.get(position) != null && !map.get(position)) {
                int id = list.get(position).getId();
                Map<String,Object> params = new HashMap<>();
                params.put("id",id);
                params.put("is_default",1);
                // The token is appended to the setDefault URL, and the body sets is_default to 1
                // for this address id.
                HttpUtil.Json(context, CommonUtil.getAppendTokenWithUrl(context, WebService.setDefault), JsonUtils.fromMap(params), new Success() {
                    @Override
                    public void Success(String json) {
                        // The click has already toggled the checkbox, so isChecked is read back to
                        // update both the map and the list item.
                        map.put(position, ((CheckBox) view).isChecked());
                        list.get(position).setIsDefault(((CheckBox) view).isChecked() ? 1 : 0);
                        // changeItem then marks every other row as not default and redraws all
                        // rows.
                        changeItem(position);
                    }

                    @Override
                    public void Failure() {
                        // The server changed nothing, so the row is still not the default.
                        ((CheckBox) view).setChecked(false);
                    }
                });
            } else {
                ((CheckBox) view).setChecked(true);
            }
        }
    });
    // Stored in the same bind that set the listener, before any click can run, so the listener
    // reads this row's value. Any isDefault other than 0 counts as default.
    map.put(position, list.get(position).getIsDefault() == 0 ? false : true);
    holder.checkBox.setChecked(list.get(position).getIsDefault() == 0 ? false : true);
    // The position captured at bind time is what the listener receives.
    holder.root.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }
    });
}

@Override
public MyShopAddressListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoppingaddress, parent, false);
    return new ViewHolder(root);
}

public class ViewHolder extends RecyclerView.ViewHolder {
    private View root;
    private TextView title;

    private CheckBox checkBox;

    private TextView description;

    public ViewHolder(View root) {
        super(root);
        this.root = root;
        title = (TextView) root.findViewById(R.id.title);
        checkBox = (CheckBox) root.findViewById(R.id.checkbox);
        description = (TextView) root.findViewById(R.id.description);
    }
}

public interface OnRecyclerViewListener {
    void onItemClick(int position);

    boolean onItemLongClick(int position);
}

private OnRecyclerViewListener onRecyclerViewListener;
private boolean isshowBox = false;
private Map<Integer, Boolean> map = new HashMap<>();

/**
 * Clears the default flag on every row except position, in both map and list, so only one address
 * stays default. The chosen row's own flag is set by the caller first.
 */
public void changeItem(int position) {
    for (int i = 0; i < list.size(); i++) {
        if (i != position) {
            map.put(i, false);
            list.get(i).setIsDefault(0);

        }
    }
    // A full refresh re-binds every visible row, which also rewrites their map entries from the
    // updated list.
    notifyDataSetChanged();
}

}
