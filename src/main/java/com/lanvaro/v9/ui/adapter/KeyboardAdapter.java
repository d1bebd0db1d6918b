/*
 * Holds exactly two pages: a letter keyboard at position 0 and a number keyboard at position 1.
 * Because the view type equals the position, each page is created with its own keyboard class.
 * Both keyboards receive the single KeyboardListener stored here, which is handed over when a page
 * is bound.
 */
package com.lanvaro.v9.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.v9.ui.widget.KeyboardListener;
import com.lanvaro.v9.ui.widget.LetterKeyboard;
import com.lanvaro.v9.ui.widget.NumKeyboard;

public class KeyboardAdapter extends RecyclerView.Adapter<ViewHolder> {

    private KeyboardListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each keyboard fills the whole page.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view;
        // Type 0 maps to position 0 (letters); any other type, which here can only be 1, gives the
        // number keyboard.
        if (viewType == 0) {
            view = new LetterKeyboard(parent.getContext());
        } else {
            view = new NumKeyboard(parent.getContext());
        }
        view.setLayoutParams(params);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is passed on at bind time, so calling setListener after the pages are bound
        // has no effect until they are bound again.
        if (holder.itemView instanceof LetterKeyboard) {
            ((LetterKeyboard) holder.itemView).setListener(listener);
        }
        if (holder.itemView instanceof NumKeyboard) {
            ((NumKeyboard) holder.itemView).setListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the type keeps the two keyboard classes from being recycled
        // into each other's slot.
        return position;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
