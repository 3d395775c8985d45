/*
 * Shows a RecyclerView list from one of two sources: topics when topicList is non-null, otherwise
 * information items. Each row gets a title and a Glide image, with a default drawable while
 * loading and on failure. A click opens a detail screen for the item at the holder's current
 * position. The context is captured in onCreateViewHolder and reused by binding and click
 * handling, so binding relies on a holder having been created first. A view type of 2 uses the ad
 * layout and InformationAdapter's ad holder, filled from a topic image only.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordavel.lijiang.android.Enity.Information;
import com.nordavel.lijiang.android.Enity.Topic;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.info.NewsActivity;
import com.nordavel.lijiang.android.activity.info.TopicActivity;
import com.nordavel.lijiang.android.activity.info.VideoActivity;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent on each onCreateViewHolder call; it is null until the first holder is
     * created.
     */
    private Context context;
    /**
     * Takes precedence over informationList in every branch, so pass null here to show information
     * items. At least one of the two lists must be non-null or getItemCount fails.
     */
    private List<Topic> topicList;
    private List<Information> informationList;
    /**
     * Layout resource inflated for ordinary rows; ad rows use item_ad instead.
     */
    private int itemLayout;

    public TopicAdapter(int itemLayout, List<Topic> topicList, List<Information> informationList) {
        this.itemLayout = itemLayout;
        this.topicList = topicList;
        this.informationList = informationList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        context = parent.getContext();
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
            holder = new InformationAdapter.AdHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            holder = new TopicHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            InformationAdapter.AdHolder adHolder = (InformationAdapter.AdHolder) holder;
            // Ad rows read from topicList, so this branch needs that list to be non-null.
            Topic topic = topicList.get(position);
            Glide.with(context).load(topic.getImgUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_info_default).error(R.drawable.ic_info_default))
                    .into(adHolder.adImage);
        } else {
            String title;
            String imageUrl;
            if (topicList != null) {
                title = topicList.get(position).getTitleText();
                imageUrl = topicList.get(position).getImgUrl();
            } else {
                title = informationList.get(position).getTitleText();
                imageUrl = informationList.get(position).getImageUrl();
            }
            TopicHolder topicHolder = (TopicHolder) holder;
            topicHolder.topicTitle.setText(title);
            Glide.with(context).load(imageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_info_default).error(R.drawable.ic_info_default))
                    .into(topicHolder.topicImage);
            topicHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the bound position, so a row
                    // that has moved since binding still opens its current item.
                    int pos = topicHolder.getAdapterPosition();
                    if (topicList != null) {
                        // The whole topic travels to TopicActivity as a fastjson string in the
                        // topic_json extra.
                        String json = JSONObject.toJSONString(topicList.get(pos));
                        Intent topicIntent = new Intent(context, TopicActivity.class);
                        topicIntent.putExtra("topic_json", json);
                        context.startActivity(topicIntent);
                    } else {
                        Information information = informationList.get(pos);
                        Intent intent = new Intent();
                        // Type 1 opens NewsActivity and type 2 opens VideoActivity. For any other
                        // type the intent gets no target class and nothing opens.
                        if (information.getType() == 1) {
                            intent.setClass(context, NewsActivity.class);
                        } else if (information.getType() == 2) {
                            intent.setClass(context, VideoActivity.class);
                        }
                        // Id and type are attached even when no target was set, but the component
                        // check below then drops the intent.
                        intent.putExtra("id", information.getId());
                        intent.putExtra("type", information.getType());
                        if (intent.getComponent() != null) context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Makes the same choice as binding: with topicList null, the count comes from
        // informationList.
        return topicList == null ? informationList.size() : topicList.size();
    }

    class TopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_image)
        ImageView topicImage;
        @BindView(R.id.topic_title)
        TextView topicTitle;
        View itemView;

        TopicHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills topicImage and topicTitle from the row, so the itemLayout given to the adapter
            // must contain both ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
