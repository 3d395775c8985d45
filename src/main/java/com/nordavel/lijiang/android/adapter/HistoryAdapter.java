/*
 * Lists search terms as tappable rows. A tap starts SearchResultActivity with that term under the
 * "name" extra, then calls FinishHelper.AdapterFinishActivity so the hosting screen can act. The
 * terms come from the caller's list, and each row shows and sends the string at its position.
 */
package com.nordavel.lijiang.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.SearchResultActivity;
import com.nordavel.lijiang.android.utils.FinishHelper;

import java.util.List;

/**
 * 搜索历史: tapping a term opens its results and lets the search screen finish.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Activity mActivity;
    /**
     * The caller's list, held by reference; getItemCount and the tap handler both read it at the
     * time they run.
     */
    private List<String> list;
    /**
     * Its AdapterFinishActivity is called after every tap that starts a search.
     */
    private FinishHelper finishHelper;

    public HistoryAdapter(Activity activity, List<String> list, FinishHelper finishHelper) {
        mActivity = activity;
        this.list = list;
        this.finishHelper = finishHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(list.get(position));
        // The listener sits on the text view, not the whole row, so only taps on the text start a
        // search.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SearchResultActivity.class);
                // The term is read from the list again when tapped, not taken from the text shown.
                intent.putExtra("name", list.get(position));
                mActivity.startActivity(intent);
                // Called after startActivity, so the results screen is already requested when the
                // host is told to finish.
                finishHelper.AdapterFinishActivity();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_history_name);
        }
    }
}
