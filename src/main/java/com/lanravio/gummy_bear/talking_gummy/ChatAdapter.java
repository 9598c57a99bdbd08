/*
 * Shows chat messages in a RecyclerView, with items appended one at a time through addItem.
 * getItemViewType maps each item's isSelected() to the code 100 or 200, and onCreateViewHolder
 * picks one of two row layouts from that code. onBindViewHolder fills the text and time views and
 * wires a row tap that reports to the listener field when it is non-null.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list owned by the adapter; the adapter positions index straight into it, and addItem
     * is the only place that changes it.
     */
    private List<MediaItem> items = new ArrayList<>();
    /**
     * Called from each row's tap; while it is null, taps do nothing.
     */
    private MessageClickListener listener;

    public ChatAdapter(Context context) {
    }

    public void addItem(MediaItem item) {
        items.add(item);
        // The new item sits at the last index, size minus one, so the first item added to an empty
        // list is reported as inserted at 0.
        notifyItemInserted(getItemCount() - 1);
    }

    public interface MessageClickListener {
        void onMessageClick(View view, MediaItem obj, int pos);
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        public TextView text, time;
        public View parent;

        public MessageHolder(View v) {
            super(v);
            text = v.findViewById(R.id.text_content);
            time = v.findViewById(R.id.text_time);
            parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Selected items get type 100 and all others 200; onCreateViewHolder tests the same
        // constant, so the two must change together.
        return items.get(position).isSelected() ? 100 : 200;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 100 inflates the "_me" layout and any other type inflates the "_you" layout. Both
        // build a MessageHolder, so binding is the same for either type.
        if (viewType == 100) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_whatsapp_me, parent, false);
            return new MessageHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_whatsapp_telegram_you, parent, false);
            return new MessageHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only MessageHolder rows are bound; any other holder is left untouched.
        if (holder instanceof MessageHolder) {
            final MediaItem m = items.get(position);
            MessageHolder vItem = (MessageHolder) holder;

            vItem.text.setText(m.getText());
            vItem.time.setText(m.getTime());

            vItem.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position passed on is the one captured when this row was bound, not
                    // looked up again at tap time.
                    if (listener != null) {
                        listener.onMessageClick(view, m, position);
                    }
                }
            });
        }
    }
}
