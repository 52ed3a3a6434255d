/*
 * A RecyclerView adapter that binds a list of Mod items to card views showing each item's title
 * and picture resource, and sends taps on any card to one click listener. The listener sits in a
 * static field, so every CardAdapter instance shares it and the latest setOnCardClickListener call
 * wins. Each holder reads that field at click time and passes along the adapter position of the
 * tapped card.
 */
package com.obvinix.decoration.mod.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvinix.decoration.mod.R;
import com.obvinix.decoration.mod.model.Mod;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    private List<Mod> items;
    /**
     * Static so that the static CardViewHolder can reach it; it stays null until
     * setOnCardClickListener is called, and a tap before then throws NullPointerException.
     */
    private static OnCardClickListener clickListener;

    public CardAdapter(List<Mod> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int pos) {
        // A null list or a null element leaves the holder's views unchanged, so a recycled holder
        // keeps the previous card's content.
        if (items != null) {
            Mod item = items.get(pos);
            if (item != null) {
                holder.titleView.setText(item.getTitle());
                holder.imageView.setImageResource(item.getPicture());
            }
        }
    }

    @Override
    public CardAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_card, parent, false);
        return new CardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this has no null check, so the list given to the constructor
        // must not be null.
        return items.size();
    }

    public void setOnCardClickListener(OnCardClickListener cardClickListener) {
        clickListener = cardClickListener;
    }

    public interface OnCardClickListener {
        void onItemClick(int position, View v);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        ImageView imageView;

        CardViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            titleView = v.findViewById(R.id.card_view_image_title);
            imageView = v.findViewById(R.id.card_view_image);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) if the item was removed before the click
            // was handled, and that value is passed on unchanged.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
