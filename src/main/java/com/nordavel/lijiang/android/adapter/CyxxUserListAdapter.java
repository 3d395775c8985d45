/*
 * Lists the Person entries for CyxxActivity in item_cyxx rows. Type 1 entries show an adult label
 * and a card number prefixed by the label for their card type; other types hide the card number
 * and show a child label. The edit icon opens AddPersonActivity or AddChildActivity with the
 * person attached, started for a result from CyxxActivity with request code 100. A row tap is
 * reported to the listener set through setOnRecyclerViewListener.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.Person;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Mine.AddChildActivity;
import com.nordavel.lijiang.android.activity.Mine.AddPersonActivity;
import com.nordavel.lijiang.android.activity.Mine.CyxxActivity;

import java.util.List;

public class CyxxUserListAdapter extends RecyclerView.Adapter<CyxxUserListAdapter.ViewHolder> {
    private List<Person> persons;
    /**
     * Typed as CyxxActivity so that edits are started for a result that comes back to that
     * activity.
     */
    private CyxxActivity context;

    // onRecyclerViewListener 设置接口监听
    private MyShopAddressListAdapter.OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(MyShopAddressListAdapter.OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public CyxxUserListAdapter( CyxxActivity cyxxActivity, List<Person> persons) {
        context = cyxxActivity;
        this.persons = persons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cyxx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every read in this bind, and in both click handlers, goes back to persons.get(position)
        // using the position captured at bind time.
        holder.title.setText(persons.get(position).getName());
        if (persons.get(position).getType() == 1) {
            holder.cardNumber.setVisibility(View.VISIBLE);
            holder.phoneNumber.setText(R.string.cyxx_adult);

            // cardType 1 to 4 each choose a label prefix for idCard; any other value sets no text
            // on cardNumber.
            switch (persons.get(position).getCardType()) {
                case 1:
                    holder.cardNumber.setText("身份证 "+persons.get(position).getIdCard());
                    break;
                case 2:
                    holder.cardNumber.setText("港澳通行证 "+persons.get(position).getIdCard());
                    break;
                case 3:
                    holder.cardNumber.setText("台湾通行证 "+persons.get(position).getIdCard());
                    break;
                case 4:
                    holder.cardNumber.setText("护照 "+persons.get(position).getIdCard());
                    break;
            }
        } else {
            // Non-adult entries hide cardNumber, so the row shows only the name and the child
            // label.
            holder.cardNumber.setVisibility(View.GONE);
            holder.phoneNumber.setText("儿童");
        }
        holder.edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked again at click time: 1 opens AddPersonActivity and anything
                // else opens AddChildActivity; both receive the person under "person".
                if (persons.get(position).getType() == 1) {
                    Intent intent = new Intent(context, AddPersonActivity.class);
                    intent.putExtra("person",persons.get(position));
                    // Both cases use request code 100, so CyxxActivity cannot tell them apart by
                    // code.
                    context.startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(context, AddChildActivity.class);
                    intent.putExtra("person",persons.get(position));
                    context.startActivityForResult(intent, 100);
                }
            }
        });

        holder.cyxx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a row is tapped; it receives the position
                // captured at bind time.
                onRecyclerViewListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        return persons.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.phonenumber)
        TextView phoneNumber;
        @BindView(R.id.cardnumber)
        TextView cardNumber;
        @BindView(R.id.edit_image)
        ImageView edit_image;
        @BindView(R.id.cyxx_layout)
        RelativeLayout cyxx_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Position-based click and long-click callbacks; the long-click variant returns a boolean.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

}
