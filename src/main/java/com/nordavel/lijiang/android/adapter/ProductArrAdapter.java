/*
 * Shows a list of purchased items as rows, each with a use state, image, name, price, and a header
 * and date line chosen by the item's type. Creating a holder inflates the row and saves the
 * parent's context in a field. Binding then reads that context for colours and image loading, so
 * it relies on a holder having been created first, which RecyclerView ensures. Binding sets the
 * common fields and passes the type-specific part to initLayout, which uses getTime to turn stored
 * date-time strings into milliseconds before showing them as a day.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nordavel.lijiang.android.Enity.ProductArr;
import com.nordavel.lijiang.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProductArrAdapter extends RecyclerView.Adapter<ProductArrAdapter.PackageHolder> {
    private List<ProductArr> list;
    private Context context;

    /**
     * The list is kept by reference, not copied, so the caller's later changes appear once the
     * adapter is notified.
     */
    public ProductArrAdapter(List<ProductArr> list) {
        this.list = list;
    }

    @Override
    public PackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every holder creation; onBindViewHolder reads whichever context was
        // stored last.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_package_part, parent, false);
        return new PackageHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageHolder holder, int position) {
        ProductArr productArr = list.get(position);
        // Unused shows in 0xFF3071DA (opaque, alpha FF), used in the layout's small_T colour.
        if (productArr.productHadUse) {
            holder.stateText.setTextColor(context.getResources().getColor(R.color.small_T));
            holder.stateText.setText("已使用");
        } else {
            holder.stateText.setTextColor(0xFF3071DA);
            holder.stateText.setText("未使用");
        }
        // Glide loads the image asynchronously from the item's image path into the row's image
        // view.
        Glide.with(context).load(productArr.imagePath).into(holder.productImg);
        holder.productNameText.setText(productArr.name);
        // Plain concatenation, so the price appears after the yen sign in its default text form,
        // with no rounding or fixed decimals.
        String price = "¥" + productArr.presentPrice;
        holder.productPriceText.setText(price);
        initLayout(holder, productArr);
    }

    /**
     * Picks the header by type. The date row and the border start shown and the description
     * empty. Types 1 and 6 hide the date row and the border. Types 2, 3 and 4 fill the date row
     * under their own label, and 2 and 3 the description. Any other type, 5 included, sets no
     * more.
     */
    private void initLayout(PackageHolder holder, ProductArr productArr) {
        SimpleDateFormat sfd;
        // Rows are recycled, so these resets undo what a previous type left behind. Without them,
        // a row first bound as type 1 and reused for type 2 would keep its date row hidden. A
        // type-4 row would also show the description of an earlier hotel or car item.
        holder.timeLayout.setVisibility(View.VISIBLE);
        holder.border.setVisibility(View.VISIBLE);
        holder.productDesText.setText(null);
        switch (productArr.type) {
            case 1:
                String foodText = "[美食]" + productArr.name + "(" + productArr.num + "份)";
                holder.companyNameText.setText(foodText);
                holder.timeLayout.setVisibility(View.GONE);
                holder.border.setVisibility(View.GONE);
                break;
            case 2:
                sfd = new SimpleDateFormat("yyyy-MM-dd");
                // getTime returns 0 on a parse failure, so a bad start time shows as the epoch's
                // day in the device's time zone.
                long hotelInTime = getTime(productArr.hotelStartTime);
                String hotelText = "[酒店]" + productArr.name + "(" + productArr.num + "晚)";
                holder.companyNameText.setText(hotelText);
                holder.timeNameText.setText("入住时间");
                // DateFormat accepts a Number as milliseconds, so the long is formatted directly
                // and only the day part of the parsed time is shown.
                holder.timeInfoText.setText(sfd.format(hotelInTime));
                holder.productDesText.setText(productArr.titleDescription);
                break;
            case 3:
                sfd = new SimpleDateFormat("yyyy-MM-dd");
                long carInTime = getTime(productArr.carStartTime);
                String carText = "[租车]" + productArr.name + "(" + productArr.num + "天)";
                holder.companyNameText.setText(carText);
                holder.timeNameText.setText("租车时间");
                holder.timeInfoText.setText(sfd.format(carInTime));
                holder.productDesText.setText(productArr.titleDescription);
                break;
            case 4:
                String ticketText = "[景点]" + productArr.name + "(" + productArr.num + "张)";
                holder.companyNameText.setText(ticketText);
                sfd = new SimpleDateFormat("yyyy-MM-dd");
                holder.timeInfoText.setText(sfd.format(getTime(productArr.ticketTime)));
                holder.timeNameText.setText("门票时间");
                break;
            case 6:
                String juleText = "[娱乐]" + productArr.name + "(" + productArr.num + "份)";
                holder.companyNameText.setText(juleText);
                holder.timeLayout.setVisibility(View.GONE);
                holder.border.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Parses a time in the full year-month-day hours:minutes:seconds pattern, using the default
     * time zone, and returns its milliseconds since the epoch. On a ParseException it prints the
     * stack trace and returns 0 instead of throwing.
     */
    private long getTime(String time) {
        long result = 0l;
        SimpleDateFormat fmd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = fmd.parse(time);
            result = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class, so each id
     * must exist in the item layout with the declared view type.
     */
    class PackageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name_text)
        TextView companyNameText;
        @BindView(R.id.state_text)
        TextView stateText;
        @BindView(R.id.product_image)
        ImageView productImg;
        @BindView(R.id.product_name_text)
        TextView productNameText;
        @BindView(R.id.product_des_text)
        TextView productDesText;
        @BindView(R.id.product_price_text)
        TextView productPriceText;
        @BindView(R.id.time_name_text)
        TextView timeNameText;
        @BindView(R.id.time_info_text)
        TextView timeInfoText;
        @BindView(R.id.time_layout)
        LinearLayout timeLayout;
        @BindView(R.id.border)
        View border;

        PackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
