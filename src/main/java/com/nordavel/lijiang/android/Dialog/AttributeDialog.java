/*
 * Builds a centered, fixed-size product dialog with an image banner, a two-column attribute grid,
 * an HTML description and an optional order button. The Builder's setters only fill a private
 * Params holder. create() then inflates the layout, binds the Builder's view fields to it and
 * applies the stored values, so the setters must be called before create(). The order button
 * checks the stored login token. It either sends the user to login or opens an order screen chosen
 * by the stored type, passing the product along.
 */
package com.nordavel.lijiang.android.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.Attribute;
import com.nordavel.lijiang.android.Enity.ImageList;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Tjdd.Type2Activity;
import com.nordavel.lijiang.android.activity.Tjdd.Type3Activity;
import com.nordavel.lijiang.android.adapter.DialogTypeAdapter;
import com.nordavel.lijiang.android.adapter.GlidRoundImageLoader;
import com.nordavel.lijiang.android.utils.DensityUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class AttributeDialog extends Dialog {

    /**
     * Private, so the only way to get one is Builder.create(), which fills the content and sets up
     * the window.
     */
    private AttributeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The view fields stay package-private because the generated binding assigns them directly;
     * they are null until create() binds a layout.
     */
    public static class Builder {
        @BindView(R.id.xml_common_close)
        ImageView close;
        @BindView(R.id.xml_common_yuding)
        Button yuding;
        @BindView(R.id.common_webview)
        WebView webView;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.common_banner)
        Banner banner;
        private final Context context;
        private final Params params;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setType(int type) {
            params.type = type;
            return this;
        }

        public Builder setProduct2(Product2 product) {
            params.product2 = product;
            return this;
        }

        /**
         * Keeps only each entry's image string for the banner; a null list throws when iterated.
         */
        public Builder setImageList(List<ImageList> list) {
            params.imageList = new ArrayList<>();
            for (ImageList imageList : list) {
                params.imageList.add(imageList.getImage());
            }
            return this;

        }

        public Builder setData(List<Attribute> list) {
            params.list = list;
            return this;
        }

        public Builder setDes(String des) {
            params.des = des;
            return this;
        }

        public Builder setOrder(boolean isOrder) {
            params.isOrder = isOrder;
            return this;
        }

        /**
         * Each call inflates a fresh layout and rebinds the fields, so the Builder's view fields
         * refer to the last dialog created.
         */
        public AttributeDialog create() {
            final AttributeDialog attributeDialog = new AttributeDialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.common_tanchuang, null);
            ButterKnife.bind(this, view);
            banner.setImageLoader(new GlidRoundImageLoader());
            // Without setImageList the banner starts with no images.
            if (params.imageList != null) {
                banner.setImages(params.imageList);
            }
            banner.start();

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attributeDialog.dismiss();
                }
            });


            // isOrder defaults to false, so the order button stays hidden unless setOrder(true)
            // was called.
            if (params.isOrder) {
                yuding.setVisibility(View.VISIBLE);
            } else {
                yuding.setVisibility(View.GONE);
            }

            /**
             * 预定
             */
            yuding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String loginToken = LoginActivity.getLoginToken(context);
                    // Without a token the login screen opens and the dialog stays open.
                    if (TextUtils.isEmpty(loginToken)) {
                        LoginActivity.jumpToLogin(context);
                    } else {
                        // Types 2 and 3 open Type2Activity, and type 4 opens Type3Activity. Any
                        // other type has no order screen, so nothing opens.
                        Intent intent = getIntent(params.type);
                        // With the default type of 0 nothing happens here and the dialog stays
                        // open.
                        if (intent == null) return;
                        intent.putExtra("type", params.type);
                        intent.putExtra("data", params.product2);
                        context.startActivity(intent);
                        attributeDialog.dismiss();
                    }
                }
            });
            // Nested scrolling is turned off for the grid, and attributes show two per row.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            DialogTypeAdapter dialogTypeAdapter = new DialogTypeAdapter(params.list);
            recyclerView.setAdapter(dialogTypeAdapter);

            // The description is shown as HTML markup decoded as UTF-8.
            webView.loadData(params.des, "text/html;charset=UTF-8", null);

            Window window = attributeDialog.getWindow();
            if (window != null) {
                // Zero decor padding lets the content fill the whole window size set below.
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                // Fixed 300 by 400 size passed through DensityUtil.dip2px, whatever the content's
                // own size.
                attributes.width = DensityUtil.dip2px(context, 300);
                attributes.height = DensityUtil.dip2px(context, 400);
                window.setAttributes(attributes);
                // The window's default background is replaced with a transparent one.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            attributeDialog.setContentView(view);
            return attributeDialog;
        }

        /**
         * Public, and returns a new Intent per call; callers must handle null, as the click
         * handler does.
         */
        public Intent getIntent(int type) {
            switch (type) {
                case 2:
                    return new Intent(context, Type2Activity.class);
                case 3:
                    return new Intent(context, Type2Activity.class);
                case 4:
                    return new Intent(context, Type3Activity.class);
            }
            return null;
        }
    }

    /**
     * Plain holder that the Builder's setters write to; unset fields keep Java defaults: type 0,
     * isOrder false, and null lists and strings.
     */
    private static final class Params {
        private int type;
        private Product2 product2;
        private List<String> imageList;
        private List<Attribute> list;
        private String des;
        private boolean isOrder;
    }
}
