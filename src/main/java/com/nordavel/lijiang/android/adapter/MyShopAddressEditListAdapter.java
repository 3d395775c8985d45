/*
 * Lists shipping addresses for editing, each row showing contact, full address and a delete
 * control. Delete sends the address id as JSON to the deleteAddress endpoint, with the token added
 * to the URL by CommonUtil. The Address is removed from the shared list and all rows are redrawn
 * only inside the Success callback. The list belongs to the caller, so the activity sees the
 * removal too.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Address;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Mine.MyShoppingAdEditListActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑地址: the address list of MyShopAddressListAdapter, each row with a delete button.
 */
public class MyShopAddressEditListAdapter extends RecyclerView.Adapter<MyShopAddressEditListAdapter.ViewHolder> {
    private List<Address> list;
    /**
     * The hosting screen, used as the context for the HTTP call and the token lookup.
     */
    private MyShoppingAdEditListActivity context;

    public MyShopAddressEditListAdapter(List<Address> list, MyShoppingAdEditListActivity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_address_edit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Final so the callback can remove this exact object; removing by object keeps the right
        // row even after earlier deletions have shifted positions.
        final Address address = list.get(position);
        // Name and mobile are joined by one space, while the address parts below are joined with
        // no separator, so province, city, area and street read as one run of text.
        holder.description.setText(address.getName() + " " + address.getMobile());
        holder.title.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request body is a single-key map, {"id": address id}, turned into JSON.
                Map<String, Object> map = new HashMap<>();
                map.put("id", address.getId());
                // The row stays in the list unless this Success callback runs.
                HttpUtil.Json(context, CommonUtil.getAppendTokenWithUrl(context, WebService.deleteAddress), JsonUtils.fromMap(map), new Success() {
                    @Override
                    public void Success(String json) {
                        // The row leaves the list only after the server reports success.
                        list.remove(address);
                        // The whole list is redrawn because the removed index is not tracked here.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's three TextViews, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        TextView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_shop_address_edit_title);
            description = (TextView) itemView.findViewById(R.id.item_shop_address_edit_description);
            delete = (TextView) itemView.findViewById(R.id.item_shop_address_edit_delete);
        }
    }
}
