/*
 * Shows each CommProperty as a ButtonView row and enables or disables it from how many ButtonViews
 * already use its code. It reads two SparseArrays keyed by property code, one for plain-button
 * uses and one for macro uses. The constructor stores the caller's arrays themselves, so a caller
 * that changes them must trigger a rebind (for example through setData) before the enabled states
 * change.
 */
package com.lanvaro.p30.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.p30.ui.bean.CommProperty;
import com.lanvaro.p30.ui.bean.Type;
import com.lanvaro.p30.ui.widget.ButtonView;

import java.util.ArrayList;
import java.util.List;

public class ButtonAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<CommProperty> buttons;
    /**
     * Both arrays are keyed by CommProperty code; a code with no entry is read as an empty list in
     * onBindViewHolder.
     */
    private SparseArray<List<ButtonView>> usedButton, usedMacro;

    public ButtonAdapter(List<CommProperty> buttons, SparseArray<List<ButtonView>> usedButton, SparseArray<List<ButtonView>> usedMacro) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.buttons = buttons != null ? buttons : new ArrayList<>();
        this.usedButton = usedButton;
        this.usedMacro = usedMacro;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ButtonView button = new ButtonView(parent.getContext());
        return new ViewHolder(button);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommProperty property = buttons.get(position);
        ButtonView button = (ButtonView) holder.itemView;
        button.setProperty(property);

        List<ButtonView> held = usedButton.get(property.getCode(), new ArrayList<>());
        List<ButtonView> macroHeld = usedMacro.get(property.getCode(), new ArrayList<>());
        // A macro button is enabled only when no view of either kind holds its code. A plain
        // button allows fewer than three plain uses and no macro use, so two held means enabled
        // and three means disabled. Any other type, such as a stick, needs zero of both.
        if (property.getType() == Type.TYPE_MACRO_BUTTON) {
            button.setEnabled(held.size() + macroHeld.size() == 0);
        } else if (property.getType() == Type.TYPE_BUTTON) {
            button.setEnabled(macroHeld.size() == 0 && held.size() < 3);
        } else {
            button.setEnabled(macroHeld.size() == 0 && held.size() == 0);
        }
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public List<CommProperty> getData() {
        return buttons;
    }

    /**
     * Unlike the constructor, this stores null as given, and getItemCount would then throw.
     */
    public void setData(List<CommProperty> buttons) {
        this.buttons = buttons;
        notifyDataSetChanged();
    }
}
