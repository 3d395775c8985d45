/*
 * Shows orders in a RecyclerView as a flat list of OrderDetail rows, each row being a header with
 * the order state, a body with one item's image, name, count and price, or a footer with a date
 * line and action buttons. getItemViewType reads each row's type, onCreateViewHolder inflates the
 * matching layout and stores the parent's Context, and onBindViewHolder fills the holder from its
 * row. Footer buttons and body taps fetch order details from the server and open the pay, QR code,
 * evaluate or detail screens, or change the order state through OrderUtils. After a cancel or a
 * confirmed receipt, the hosting MyOrdersActivity's fragment at index reloads its list.
 */
package com.nordavel.lijiang.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.Enity.FinalOrder;
import com.nordavel.lijiang.android.Enity.OrderDetail;
import com.nordavel.lijiang.android.Enity.OrderInfo;
import com.nordavel.lijiang.android.Enity.ProductArr;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.JuanMaActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.MyOrdersActivity;
import com.nordavel.lijiang.android.activity.Order.AllOrderAvitvity;
import com.nordavel.lijiang.android.activity.Order.BuyOrderActivity;
import com.nordavel.lijiang.android.activity.Order.TcOrderActivity;
import com.nordavel.lijiang.android.activity.OrderDetailActivity;
import com.nordavel.lijiang.android.activity.OrderEvaluateActivity;
import com.nordavel.lijiang.android.activity.OrderShopActivity;
import com.nordavel.lijiang.android.fragment.OrderListFragment;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.OrderUtils;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types, compared with OrderDetail.type; a row must carry 1, 2 or 3 to get a holder.
     */
    private static final int ORDER_HEADER = 1;
    private static final int ORDER_BODY = 2;
    private static final int ORDER_FOOTER = 3;

    // 3：已完成，4：已关闭，5：已发货，6：未评价，9：等待退款的状态，10：退款完成  21：未使用，22：未收货
    private static final int STATE_UNPAID = 1;
    /**
     * Compared with OrderDetail.state in both the header and footer switches; 6 is also the state
     * sent when a receipt is confirmed.
     */
    private static final int STATE_FINISHED = 3;
    private static final int STATE_CLOSE = 4;
    private static final int STATE_SHIPPED = 5;
    private static final int STATE_UNEVALUATED = 6;
    private static final int STATE_RETURN = 9;
    private static final int STATE_RETURNED = 10;
    private static final int STATE_UNUSED = 21;
    private static final int STATE_UNRECEIVED = 22;

    /**
     * Set from the parent in onCreateViewHolder and used by binding, dialogs, requests and started
     * activities; RecyclerView creates a holder before binding it, so this is set before
     * onBindViewHolder reads it.
     */
    private Context context;
    private List<OrderDetail> list;
    /**
     * Held as MyOrdersActivity so detail and evaluate screens return their results to it and its
     * current fragment can be reloaded.
     */
    private MyOrdersActivity activity;
    /**
     * Which of the activity's fragments this adapter feeds; it is passed to getCurrentFrag when
     * the list must reload.
     */
    private int index;

    /**
     * The activity must be a MyOrdersActivity, or the cast throws ClassCastException. The list
     * reference is kept as given, so later changes the caller makes to it are what the adapter
     * reads.
     */
    public OrderAdapter(Activity activity, int index, List<OrderDetail> list) {
        this.list = list;
        this.activity = (MyOrdersActivity) activity;
        this.index = index;
    }

    /**
     * The row's own type field is the view type, so onCreateViewHolder receives the same value.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    /**
     * A view type other than the three constants leaves holder null. Inflating with attachToRoot
     * false lets RecyclerView add the view itself while the parent's layout params still apply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        context = parent.getContext();
        switch (viewType) {
            case ORDER_HEADER:
                View orderHeader = LayoutInflater.from(context)
                        .inflate(R.layout.item_order_header, parent, false);
                holder = new OrderHeader(orderHeader);
                break;
            case ORDER_BODY:
                View orderBody = LayoutInflater.from(context)
                        .inflate(R.layout.item_order_body, parent, false);
                holder = new OrderBody(orderBody);
                break;
            case ORDER_FOOTER:
                View orderFooter = LayoutInflater.from(context)
                        .inflate(R.layout.item_order_footer, parent, false);
                holder = new OrderFooter(orderFooter);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The ids are held in finals so the anonymous listeners created below can capture them.
        final OrderDetail order = list.get(position);
        final int orderId = order.orderId;
        final int orderType = order.orderType;
        // String.valueOf makes the right side a String, so char plus String concatenates: a price
        // of 12.5 gives "¥12.5" and not a numeric sum.
        char rmbSymbol = '¥';
        // Milliseconds in a day, 24 × 60 × 60 × 1000 = 86,400,000, worked out in long arithmetic
        // because the cast applies to 24 first.
        long day = (long) 24 * 60 * 60 * 1000;
        switch (order.type) {
            case ORDER_HEADER:
                OrderHeader header = (OrderHeader) holder;
                // Each known state sets its label, and state 3 clears it; a state not listed
                // leaves whatever text the recycled holder last showed.
                switch (order.state) {
                    case STATE_UNPAID:
                        header.orderStateText.setText(context.getString(R.string.order_unpaid));
                        break;
                    case STATE_FINISHED:
                        header.orderStateText.setText("");
                        break;
                    case STATE_CLOSE:
                        header.orderStateText.setText("订单已关闭");
                        break;
                    case STATE_SHIPPED:
                        header.orderStateText.setText("已发货");
                        break;
                    case STATE_UNEVALUATED:
                        header.orderStateText.setText(context.getString(R.string.order_comment));
                        break;
                    case STATE_RETURN:
                        header.orderStateText.setText(context.getString(R.string.return_audit));
                        break;
                    case STATE_RETURNED:
                        header.orderStateText.setText("退款完成");
                        break;
                    case STATE_UNUSED:
                        header.orderStateText.setText(context.getString(R.string.order_unused));
                        break;
                    case STATE_UNRECEIVED:
                        header.orderStateText.setText("待发货");
                        break;
                    default:
                        break;
                }
                break;
            case ORDER_BODY:
                OrderBody body = (OrderBody) holder;
                // Glide loads the image from the URL asynchronously into the ImageView.
                Glide.with(context).load(order.imageUrl).into(body.orderImage);
                // A package shows its package name; when packageName is null the product name is
                // shown instead.
                body.orderNameText.setText(order.packageName == null ? order.productName : order.packageName);
                // The count text comes from a string resource formatted with the row's number.
                body.countText.setText(context.getString(R.string.order_count_text, order.number));
                body.priceText.setText(rmbSymbol + String.valueOf(order.price));
                // Rows of orderType 1 show the product model as the description; other rows show
                // the product name again.
                body.desText.setText(order.orderType == 1 ? order.productModel : order.productName);
                // The listener is replaced on every bind, so a recycled holder always opens the
                // order of the row it now shows.
                body.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToOrderDetail(order.orderType, order.orderId);
                    }
                });
                break;
            case ORDER_FOOTER:
                OrderFooter footer = (OrderFooter) holder;
                // Per state, unpaid shows only pay, 21 only the QR code, 5 only the receipt button
                // and 6 only evaluate, while 22, 3, 4, 9 and 10 hide all five. Every listed case
                // hides cancel. A state not listed keeps the visibilities the recycled holder last
                // had.
                switch (order.state) {
                    case STATE_UNPAID:
                        footer.orderQrCode.setVisibility(View.GONE);
                        footer.orderPay.setVisibility(View.VISIBLE);
                        footer.orderCancel.setVisibility(View.GONE);
                        footer.orderReceived.setVisibility(View.GONE);
                        footer.orderEvaluate.setVisibility(View.GONE);
                        break;
                    case STATE_UNUSED:
                        footer.orderQrCode.setVisibility(View.VISIBLE);
                        footer.orderPay.setVisibility(View.GONE);
                        footer.orderCancel.setVisibility(View.GONE);
                        footer.orderReceived.setVisibility(View.GONE);
                        footer.orderEvaluate.setVisibility(View.GONE);
                        break;
                    case STATE_UNRECEIVED:
                        footer.orderQrCode.setVisibility(View.GONE);
                        footer.orderPay.setVisibility(View.GONE);
                        footer.orderCancel.setVisibility(View.GONE);
                        footer.orderReceived.setVisibility(View.GONE);
                        footer.orderEvaluate.setVisibility(View.GONE);
                        break;
                    case STATE_SHIPPED:
                        footer.orderQrCode.setVisibility(View.GONE);
                        footer.orderPay.setVisibility(View.GONE);
                        footer.orderCancel.setVisibility(View.GONE);
                        footer.orderReceived.setVisibility(View.VISIBLE);
                        footer.orderEvaluate.setVisibility(View.GONE);
                        break;
                    case STATE_UNEVALUATED:
                        footer.orderEvaluate.setVisibility(View.VISIBLE);
                        footer.orderQrCode.setVisibility(View.GONE);
                        footer.orderPay.setVisibility(View.GONE);
                        footer.orderCancel.setVisibility(View.GONE);
                        footer.orderReceived.setVisibility(View.GONE);
                        break;
                    case STATE_FINISHED:
                    case STATE_CLOSE:
                    case STATE_RETURN:
                    case STATE_RETURNED:
                        footer.orderEvaluate.setVisibility(View.GONE);
                        footer.orderQrCode.setVisibility(View.GONE);
                        footer.orderPay.setVisibility(View.GONE);
                        footer.orderCancel.setVisibility(View.GONE);
                        footer.orderReceived.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Listeners are attached whatever the visibility; views set to GONE receive no
                // taps.
                setOnFooterClick(footer, orderId, orderType);
                // Car rental times are checked first, then hotel times, then the ticket date. The
                // first pair or date present sets the line, and a row with none clears it. The
                // rental length uses integer division: times 47 hours apart give 169,200,000 /
                // 86,400,000 = 1 day.
                if (order.carEndTime != null && order.carStartTime != null) {
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日HH:mm");
                    long start = getTime(order.carStartTime);
                    long end = getTime(order.carEndTime);
                    footer.orderDateText.setText("租车" + format.format(start) + " 还车"
                            + format.format(end)
                            + " " + (end - start) / day + "天");
                } else if (order.hotelStartTime != null && order.hotelEndTime != null) {
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                    long start = getTime(order.hotelStartTime);
                    long end = getTime(order.hotelEndTime);
                    footer.orderDateText.setText("入住" + format.format(start) + " 离店"
                            + format.format(end));
                } else if (order.ticketTime != null) {
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                    footer.orderDateText.setText("门票日期 " + format.format(getTime(order.ticketTime)));
                } else {
                    footer.orderDateText.setText("");
                }
                // For orderType 1 the date line is cleared, whatever the branches above set.
                if (order.orderType == 1) {
                    footer.orderDateText.setText("");
                }
                // For orderType 3 the line is replaced by whichever of the hotel, car and ticket
                // start times lies nearest to now.
                if (order.orderType == 3) {
                    //设置套餐日期
                    Log.e("ContentValues", "onBindViewHolder: " + order.ticketTime);
                    Log.e("ContentValues", "onBindViewHolder: " + order.carStartTime);
                    Log.e("ContentValues", "onBindViewHolder: " + order.hotelStartTime);
                    // A missing time becomes 0, so its distance from now spans nearly the whole
                    // epoch and it loses to any real date.
                    long hotelTime = order.hotelStartTime == null ? 0 : getTime(order.hotelStartTime);
                    long carTime = order.carStartTime == null ? 0 : getTime(order.carStartTime);
                    long ticketTime = order.ticketTime == null ? 0 : getTime(order.ticketTime);
                    long now = System.currentTimeMillis();
                    long deltaHotel = Math.abs(hotelTime - now);
                    long deltaCar = Math.abs(carTime - now);
                    long deltaTicket = Math.abs(ticketTime - now);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    // These ifs are not exclusive, so on a tie the later one overwrites: ticket
                    // wins over car, and car wins over hotel. For example, hotel and car 2 days
                    // away and ticket 5 days away: hotel sets the text, car then overwrites it,
                    // and ticket is skipped.
                    if (deltaHotel <= deltaTicket && deltaHotel <= deltaCar) {
                        footer.orderDateText.setText("入住:" + format.format(hotelTime));
                    }
                    if (deltaCar <= deltaTicket && deltaCar <= deltaHotel) {
                        footer.orderDateText.setText("租车:" + format.format(carTime));
                    }
                    if (deltaTicket <= deltaHotel && deltaTicket <= deltaCar) {
                        footer.orderDateText.setText("使用时间:" + format.format(ticketTime));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * All five listeners are attached again on each bind, each one capturing this row's orderId
     * and orderType, so a recycled footer acts on its current order.
     */
    private void setOnFooterClick(final OrderFooter footer, final int orderId, final int orderType) {
        footer.orderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToPay(orderId, orderType);
            }
        });
        footer.orderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OrderUtils shows the cancel confirmation; the list reloads only from its success
                // callback.
                OrderUtils.showCancelDialog(context, orderId, new OrderUtils.StateChangedListener() {
                    @Override
                    public void onSuccess() {
                        refreshCurrentOrderList();
                    }
                });
            }
        });
        footer.orderQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR code comes from the order detail: the result part of the response is
                // parsed into OrderInfo, and its expressNo is passed as qr_code along with the
                // order id.
                requestOrderDetail(orderId, new Success() {
                    @Override
                    public void Success(String response) {
                        OrderInfo order = JSONObject.parseObject(JsonUtils.getResultJson(response), OrderInfo.class);
                        Intent intent = new Intent(context, JuanMaActivity.class);
                        intent.putExtra("qr_code", order.expressNo);
                        intent.putExtra("orderid", orderId);
                        context.startActivity(intent);
                    }
                });
            }
        });

        footer.orderReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state change waits for the user's confirmation in a dialog.
                showConfirmDialog(orderId);
            }
        });

        footer.orderEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The evaluate screen needs fields from the detail list, so the detail is fetched
                // first.
                requestOrderDetail(orderId, new Success() {
                    @Override
                    public void Success(String response) {
                        OrderInfo order = JSONObject.parseObject(JsonUtils.getResultJson(response), OrderInfo.class);
                        jumpToEvaluate(order);
                    }
                });
            }
        });
    }

    /**
     * getCurrentFrag must return a fragment for index, since autoRefreshList is called on it
     * directly.
     */
    private void refreshCurrentOrderList() {
        OrderListFragment fragment = activity.getCurrentFrag(index);
        fragment.autoRefreshList();
    }

    /**
     * Type 1 opens OrderShopActivity and any other type opens OrderDetailActivity, with
     * order_shop_index set to -1. The screen is started through activity with request code 1, so
     * its result goes to MyOrdersActivity.
     */
    private void jumpToOrderDetail(int orderType, int orderId) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_shop_index", -1);
        intent.setClass(context, orderType == 1 ? OrderShopActivity.class : OrderDetailActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds. Unparsable
     * text prints a stack trace and returns 0. The text must not be null, and every caller checks
     * for null before calling.
     */
    private long getTime(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            time = format.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    private void showConfirmDialog(final int orderId) {
        // The negative button has no listener, so it only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("确认收货")
                .setMessage("是否确认收货？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Moves the order to state 6, awaiting evaluation. The toast and the refresh
                        // follow the server's success.
                        OrderUtils.modifyOrderState(context, orderId, STATE_UNEVALUATED, new OrderUtils.StateChangedListener() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showToast(context, "收货成功", Toast.LENGTH_SHORT);
                                refreshCurrentOrderList();
                            }
                        });
                    }
                }).create();
        dialog.show();
    }

    /**
     * Needs at least one detail entry. A nonzero packageId of the first entry is sent as ship_id.
     * Otherwise the companyId of that entry's first product is sent as company_id, and neither is
     * sent when the product list is empty. The screen is started with request code 1 through
     * activity.
     */
    private void jumpToEvaluate(OrderInfo order) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("order_id", order.id);
        if (order.detailList.get(0).packageId != 0) {
            intent.putExtra("ship_id", order.detailList.get(0).packageId);
        } else if (order.detailList.get(0).productList.size() > 0) {
            int companyId = order.detailList.get(0).productList.get(0).companyId;
            intent.putExtra("company_id", companyId);
        }
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Sends orderId and the stored login token to the myOrderDetail endpoint through HttpUtil.Map;
     * the callback receives the raw response string.
     */
    private void requestOrderDetail(int orderId, Success success) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("token", LoginActivity.getLoginToken(context));
        HttpUtil.Map(context, WebService.myOrderDetail, param, success);
    }

    /**
     * Fetches the same order detail through the Achilles builder and opens a payment screen chosen
     * by type: orderType 3 goes to TcOrderActivity, a first product of type 5 goes to
     * BuyOrderActivity, and anything else goes to AllOrderAvitvity. Each screen receives a
     * FinalOrder as JSON under data, carrying orderId.
     */
    private void jumpToPay(final int orderId, final int orderType) {
        Achilles.newHttp(context)
                .Url(WebService.myOrderDetail)
                .addParams("orderId", orderId)
                .Token(true)
                .Heel(new Heel() {
                    @Override
                    public void Success(String response) {
                        OrderInfo order = JSONObject.parseObject(JsonUtils.getResultJson(response), OrderInfo.class);
                        // A package is rebuilt as one ListBean holding the first detail entry's
                        // package name and all of its times.
                        if (orderType == 3) {
                            FinalOrder finalOrder = new FinalOrder();
                            List<FinalOrder.ListBean> listBeanList = new ArrayList<>();
                            FinalOrder.ListBean listBean = new FinalOrder.ListBean();
                            listBean.setPackageName(order.detailList.get(0).packageName);
                            listBean.setCarStartTime(order.detailList.get(0).carStartTime);
                            listBean.setCarEndTime(order.detailList.get(0).carEndTime);
                            listBean.setHotelEndTime(order.detailList.get(0).hotelEndTime);
                            listBean.setHotelStartTime(order.detailList.get(0).hotelStartTime);
                            listBean.setTicketTime(order.detailList.get(0).ticketTime);

                            // Product type 2 fills the hotel name and count, type 3 the car name
                            // and count, and type 4 the ticket name. A later product of the same
                            // type overwrites an earlier one, and other types are ignored.
                            for (int i = 0; i < order.detailList.get(0).productList.size(); i++) {
                                ProductArr product = order.detailList.get(0).productList.get(i);
                                if (product.type == 2) {
                                    listBean.setHotelStore(product.name);
                                    listBean.setHotelNumber(product.num);
                                } else if (product.type == 3) {
                                    listBean.setCarStore(product.name);
                                    listBean.setCarNumber(product.num);
                                } else if (product.type == 4) {
                                    listBean.setTicketStore(product.name);
                                }
                            }
                            listBeanList.add(listBean);
                            finalOrder.setList(listBeanList);
                            finalOrder.setPayment(order.payment);
                            finalOrder.setBuyName(order.buyName);
                            finalOrder.setBuyMobile(order.buyMobile);
                            finalOrder.setId(orderId);
                            Intent intent = new Intent(context, TcOrderActivity.class);
                            intent.putExtra("data", JSONObject.toJSONString(finalOrder));
                            context.startActivity(intent);
                        } else {
                            // The first product of the first detail entry decides the screen, so
                            // both lists must be non-empty.
                            int productType = order.detailList.get(0).productList.get(0).type;
                            if (productType == 5) {
                                // One ShoppingCar is built per detail entry, with price and count
                                // turned into strings, and is sent as the product JSON next to a
                                // FinalOrder that holds only the address and id.
                                List<ShoppingCar> shoppingCarList = new ArrayList<>();
                                for (int i = 0; i < order.detailList.size(); i++) {
                                    ShoppingCar shoppingCar = new ShoppingCar();
                                    shoppingCar.setImagePath(order.detailList.get(i).imageUrl);
                                    shoppingCar.setName(order.detailList.get(i).productName);
                                    shoppingCar.setPresentPrice(String.valueOf(order.detailList.get(i).price));
                                    shoppingCar.setProductCount("" + order.detailList.get(i).number);
                                    shoppingCar.setProductModel(order.detailList.get(i).productModel);
                                    shoppingCarList.add(shoppingCar);
                                }
                                FinalOrder finalOrder = new FinalOrder();
                                finalOrder.setOrderAddress(order.orderAddress);
                                finalOrder.setId(orderId);
                                Intent intent = new Intent(context, BuyOrderActivity.class);
                                intent.putExtra("data", JSONObject.toJSONString(finalOrder));
                                intent.putExtra("product", JSONObject.toJSONString(shoppingCarList));
                                intent.putExtra("no_result", 1);
                                context.startActivity(intent);
                            } else {
                                FinalOrder finalOrder = new FinalOrder();
                                finalOrder.setId(orderId);
                                finalOrder.setBuyName(order.buyName);
                                finalOrder.setBuyMobile(order.buyMobile);
                                finalOrder.setPayment(order.payment);
                                finalOrder.setActualQuantity(order.detailList.get(0).quantity);
                                FinalOrder.ListBean listBean = new FinalOrder.ListBean();
                                listBean.setProductName(order.detailList.get(0).productName);
                                List<FinalOrder.ListBean> listBeanList = new ArrayList<>();
                                // The bean is added before its times are set; the list holds the
                                // same object, so the setters below still reach the serialized
                                // data.
                                listBeanList.add(listBean);
                                listBean.setTicketTime(order.detailList.get(0).ticketTime);
                                listBean.setCarStartTime(order.detailList.get(0).carStartTime);
                                listBean.setCarEndTime(order.detailList.get(0).carEndTime);
                                listBean.setHotelStartTime(order.detailList.get(0).hotelStartTime);
                                listBean.setHotelEndTime(order.detailList.get(0).hotelEndTime);
                                finalOrder.setList(listBeanList);
                                Intent intent = new Intent(context, AllOrderAvitvity.class);
                                intent.putExtra("no_result", 1);
                                // The product type goes along so the screen knows which kind of
                                // single item it is paying for.
                                intent.putExtra("type", productType);
                                intent.putExtra("data", JSONObject.toJSONString(finalOrder));
                                context.startActivity(intent);
                            }
                        }
                    }
                }).Shoot();
    }

    /**
     * Header, body and footer rows are all entries of list, so its size is the row count.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    class OrderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.order_state_text)
        TextView orderStateText;

        OrderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OrderBody extends RecyclerView.ViewHolder {
        @BindView(R.id.order_image)
        ImageView orderImage;
        @BindView(R.id.order_name_text)
        TextView orderNameText;
        @BindView(R.id.des_text)
        TextView desText;
        @BindView(R.id.count_text)
        TextView countText;
        @BindView(R.id.price_text)
        TextView priceText;

        OrderBody(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind fills the date line and the five button fields at construction through
     * OrderAdapter$OrderFooter_ViewBinding.
     */
    class OrderFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.order_date_text)
        TextView orderDateText;
        @BindView(R.id.order_pay)
        TextView orderPay;
        @BindView(R.id.cancel_order)
        TextView orderCancel;
        @BindView(R.id.order_qr_code)
        TextView orderQrCode;
        @BindView(R.id.order_received)
        TextView orderReceived;
        @BindView(R.id.order_evaluate)
        TextView orderEvaluate;

        OrderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
