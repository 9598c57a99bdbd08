/*
 * Lists ItemInfo entries as rows with a label and an image, and reports row taps to an optional
 * listener. The constructor keeps the caller's list object itself, so the caller and the adapter
 * share it. onBindViewHolder sets the label, has AdUtils.loadImage fill the image from the entry's
 * index using the stored context, and forwards taps to the listener set by
 * setOnPersonClickListener.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty initial list is replaced by the constructor's argument, which is stored by
     * reference.
     */
    private List<ItemInfo> people = new ArrayList<>();
    /**
     * Kept only to pass to AdUtils.loadImage while binding.
     */
    private Context context;
    private PersonClickListener listener;

    public PeopleAdapter(Context context, List<ItemInfo> people) {
        this.people = people;
        this.context = context;
    }

    public interface PersonClickListener {
        void onPersonClick(View view, ItemInfo obj, int pos);
    }

    /**
     * Replaces any earlier listener; passing null makes row taps do nothing.
     */
    public void setOnPersonClickListener(final PersonClickListener clickListener) {
        this.listener = clickListener;
    }

    public class PersonHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public View parent;

        public PersonHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            name = v.findViewById(R.id.name);
            parent = v.findViewById(R.id.lyt_parent);
        }
    }


    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_chat, parent, false);
        return new PersonHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only PersonHolder rows are bound; any other holder is left as is.
        if (holder instanceof PersonHolder) {
            PersonHolder vItem = (PersonHolder) holder;
            final ItemInfo p = people.get(position);
            vItem.name.setText(p.label);
            // The image is chosen by the entry's index field, and loading it is left to AdUtils.
            AdUtils.loadImage(context, vItem.image, p.index);
            vItem.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The entry is fetched again from the list at tap time, using the position
                        // captured when the row was bound.
                        listener.onPersonClick(view, people.get(position), position);
                    }
                }
            });
        }
    }
}
