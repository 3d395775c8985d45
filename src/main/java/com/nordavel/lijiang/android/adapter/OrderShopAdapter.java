/*
 * Lists the items of an order as RecyclerView rows showing image, name, model, price and quantity,
 * with a refund control and an optional refusal reason on each row. The Context is captured from
 * the parent in onCreateViewHolder and reused by bind, by the click handlers and by refundOrder.
 * For an item in state 3 the control opens OrderReturnActivity for its order. Otherwise it shows a
 * dialog whose callback posts a refund request for that item's detail id through the orderDetailId
 * field.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nordavel.lijiang.android.Enity.OrderDetail;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.OrderReturnActivity;
import com.nordavel.lijiang.android.utils.OrderUtils;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderShopAdapter extends RecyclerView.Adapter<OrderShopAdapter.ShopHolder> {

    private Context context;
    private List<OrderDetail> detailList;

    public OrderShopAdapter(List<OrderDetail> detailList) {
        this.detailList = detailList;
    }

    @Override
    public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept as a field because onBindViewHolder and the click and network callbacks have no
        // parent to get it from.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_shop, parent, false);
        return new ShopHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopHolder holder, int position) {
        OrderDetail detail = detailList.get(position);
        // Glide loads into the holder's ImageView, replacing any image left from a recycled row.
        Glide.with(context).load(detail.imageUrl).into(holder.image);
        holder.nameText.setText(detail.productName);
        holder.desText.setText(detail.productModel);
        // Builds a space, the yen sign and the price, so a price of 25.5 gives " ¥25.5".
        String price = " " +'\u00A5'+ detail.price;
        holder.priceText.setText(price);
        // A quantity of 2 shows as *2.
        holder.numText.setText("*" + detail.number);

        orderDetailId = detail.id;
        // These finals are captured so the anonymous listeners below can read this row's ids and
        // state after later binds have run.
        final int detailId = detail.id;

        int orderState = detail.state;
        final int orderId = detail.orderId;
        // State 3 selects the return-progress label, and a tap then opens the return screen
        // instead of the refund dialog.
        final boolean isReturn = detail.state == 3;

        // State 1 hides the refund button. Both are set on every bind, as holders are recycled.
        holder.returnOrder.setVisibility(orderState == 1 ? View.GONE : View.VISIBLE);
        holder.returnOrder.setText(isReturn ? R.string.return_progress : R.string.orderlist_return);

        //显示拒绝退款原因
        if(orderState == 10){
            // State 10 always hides the reason, even when a description is present.
            holder.tvRefuseReturn.setVisibility(View.GONE);
        }else{
            // A null description hides the reason. Any non-null one, even an empty one, is shown
            // through the refuse_return_cause_text format string.
            if(detail.description == null){
                holder.tvRefuseReturn.setVisibility(View.GONE);
            }else {
               holder.tvRefuseReturn.setVisibility(View.VISIBLE);
               holder.tvRefuseReturn.setText(context.getString(R.string.refuse_return_cause_text,detail.description));
           }

        }

        holder.returnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isReturn) {
                    Intent intent = new Intent(context, OrderReturnActivity.class);
                    // The item's order id is passed, not its detail id, together with an
                    // order_shop_index of -1.
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("order_shop_index", -1);
                    context.startActivity(intent);
                }else {
                    OrderUtils.showReturnDialog(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // refund the item that was clicked, not the last one bound
                            orderDetailId = detailId;
                            refundOrder();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    class ShopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image)
        ImageView image;

        @BindView(R.id.product_name_text)
        TextView nameText;

        @BindView(R.id.product_des_text)
        TextView desText;

        @BindView(R.id.product_price_text)
        TextView priceText;

        @BindView(R.id.product_num_text)
        TextView numText;

        @BindView(R.id.return_order)
        TextView returnOrder;

        @BindView(R.id.tv_refuse_return)
        TextView tvRefuseReturn;

        ShopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Detail id of the item to refund. Each bind writes it, and the dialog callback writes it
     * again just before refundOrder reads it.
     */
    private int orderDetailId;
    /**
     * Posts the detail id and the login token as a map to the order-detail refund endpoint. The
     * Success callback shows a short toast, and no other result handling is registered here.
     */
    private void refundOrder() {

        Map<String, Object> map = new HashMap<>();
        map.put("orderDetailId", orderDetailId);
        map.put("token", LoginActivity.getLoginToken(context));

        HttpUtil.Map(context, WebService.orderDetailRefundUrl, map, new Success() {
            @Override
            public void Success(String json) {
                ToastUtil.showToast(context, "申请退款成功", Toast.LENGTH_SHORT);
            }
        });

    }

}
