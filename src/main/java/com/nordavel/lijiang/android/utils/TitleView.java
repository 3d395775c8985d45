/*
 * Custom header bar that inflates the common_title layout into itself and exposes a back icon, a
 * title, a right-hand icon and a secondary text. A click on the back icon calls Listener.back,
 * while clicks on the right icon or the secondary text both call Listener.share. With no listener
 * set, clicks are ignored. The setStyle variants apply preset titles and right-icon states for
 * order, QR-code and share screens.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordavel.lijiang.android.R;

public class TitleView extends RelativeLayout {
    public final static int STYLE_TJDD = 0;    //提交订单
    public final static int STYLE_SUCCESS = 1 ;
    public final static int STYLE_SHAPE = 2 ;    //分享
    private Context mContext;
    ImageView back,share;
    TextView title,secondtitle;
    private Listener listener;
    /**
     * Both shorter constructors chain down to the three-argument one, so inflation happens once
     * whichever constructor is used.
     */
    public TitleView(Context context) {
        this(context,null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        mContext=context;
        // Inflation must come before the lookups; if the layout lacks the back, share or
        // second-title id, the listener setup below throws NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.common_title,this);
        back=(ImageView)findViewById(R.id.common_title_back);
        title=(TextView)findViewById(R.id.common_title_name);
        share=(ImageView)findViewById(R.id.common_title_share);
        secondtitle=(TextView)findViewById(R.id.common_secondtitle);
        // The secondary text acts as a second share button.
        secondtitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.share();
                }

            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.back();
                }
            }
        });

        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.share();
                }
            }
        });
    }

    public void setTitleText(String title_text){
        title.setText(title_text);
    }
    public void setSecondTitleText(String title_text){
        secondtitle.setText(title_text);
    }
    public void setSecondTitleSize(float size){
        secondtitle.setTextSize(size);
    }
    public void setRightIcon(int id){
        share.setImageResource(id);
    }
    public void setRightGone(boolean gone){
        if (gone) {
            share.setVisibility(View.GONE);
        } else {
            share.setVisibility(View.VISIBLE);
        }
    }
    public void setRightTxtGone(boolean gone){
        if (gone) {
            secondtitle.setVisibility(View.GONE);
        } else {
            secondtitle.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Passing null turns all click callbacks off.
     */
    public void setListener(Listener listener){
        this.listener=listener;
    }

    public interface Listener{
        void back();
        void share();

    }

    /**
     * Free-form title with the right icon hidden, like the preset order style.
     */
    public void  setStyle(String tag){
        title.setText(tag);
        share.setVisibility(View.GONE);
    }

    public void  setStyle(int style){

        // The empty tag only matters for STYLE_SHAPE, which would then show an empty title.
        setStyle(style,"");

    }
    public void  setStyle(int style,String tag){

        if (style == STYLE_TJDD) {
            title.setText("提交订单");
            share.setVisibility(View.GONE);
        } else if (style == STYLE_SUCCESS) {
            title.setText("二维码");
            share.setVisibility(View.GONE);
        } else if (style == STYLE_SHAPE) {
            title.setText(tag);
            // Only the image changes here, so an icon hidden earlier stays hidden; an unknown
            // style value changes nothing.
            share.setImageResource(R.drawable.shareicon);
        }

    }

}
