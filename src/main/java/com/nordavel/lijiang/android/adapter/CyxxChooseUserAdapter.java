/*
 * Lists a PersonChooseActivity's saved people, each with a name, an ID card or a child label, and
 * a checkbox. Ticks are not stored on Person. They go into a map from adapter position to checked
 * state, which the activity reads through getMap. Binding restores each box from that map, so
 * recycled rows show the state of their own position.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Person;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Mine.PersonChooseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saved travellers with a checkbox each. The map holds the ticked state by position.
 */
public class CyxxChooseUserAdapter extends RecyclerView.Adapter<CyxxChooseUserAdapter.ViewHolder> {
    /**
     * Used to read the child label string; typed as PersonChooseActivity, so only that screen can
     * host this adapter.
     */
    private PersonChooseActivity context;
    private List<Person> persons;
    /**
     * Positions never tapped have no entry. A box that is unticked stays in the map as false
     * rather than being removed, so callers must check the value, not just the key.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public CyxxChooseUserAdapter(PersonChooseActivity personChooseActivity, List<Person> persons) {
        context = personChooseActivity;
        this.persons = persons;
    }

    /**
     * Returns the live map, so callers see later ticks.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cyxx_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Person person = persons.get(position);
        holder.title.setText(person.getName());
        // 成人显示证件号, 儿童显示"儿童"
        holder.cardNumber.setText(person.getType() == 1 ? person.getIdCard() : context.getString(R.string.adapter_child));
        // The null check comes first because unboxing a missing entry would throw; position 3,
        // never tapped, gives null and so shows unchecked.
        holder.checkBox.setChecked(map.get(position) != null && map.get(position));
        // Listening for clicks rather than check changes means the setChecked call above never
        // writes to the map.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already toggled the box, so isChecked returns the new state.
                map.put(position, ((CheckBox) view).isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView cardNumber;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_cyxx_choose_name);
            cardNumber = (TextView) itemView.findViewById(R.id.item_cyxx_choose_card);
            checkBox = (CheckBox) itemView.findViewById(R.id.item_cyxx_choose_check);
        }
    }
}
