/*
 * Gives typed access to the five children of the p50s_stub_macro_recording layout: a RecyclerView,
 * three AppCompatTextViews and a plain View. Both inflate overloads create the tree unattached,
 * add it to the parent only on request, then pass the root to bind. bind resolves the children by
 * id in declaration order. It either builds the binding or throws with the resource name of the
 * first id it cannot find. The root is cast to ConstraintLayout, so the layout must have one at
 * its top.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50sStubMacroRecordingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvMacro;
    @NonNull
    public final AppCompatTextView tvBack;
    @NonNull
    public final AppCompatTextView tvRecordHint;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View vDivide;
    /**
     * Private, so instances come only from bind after all five lookups have returned non-null
     * views.
     */
    private P50sStubMacroRecordingBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvMacro, @NonNull AppCompatTextView tvBack,
            @NonNull AppCompatTextView tvRecordHint, @NonNull AppCompatTextView tvTitle,
            @NonNull View vDivide) {
        this.rootView = rootView;
        this.rvMacro = rvMacro;
        this.tvBack = tvBack;
        this.tvRecordHint = tvRecordHint;
        this.tvTitle = tvTitle;
        this.vDivide = vDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static P50sStubMacroRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P50sStubMacroRecordingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent.
        // Attaching happens on the next line instead, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.p50s_stub_macro_recording, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static P50sStubMacroRecordingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null from any lookup leaves this labelled block with id naming that view; reaching the
        // return means all five were found.
        missingId: {
            id = R.id.rv_macro;
            RecyclerView rvMacro = ViewBindings.findChildViewById(rootView, id);
            if (rvMacro == null) {
                break missingId;
            }
            id = R.id.tv_back;
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }
            id = R.id.tv_record_hint;
            AppCompatTextView tvRecordHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordHint == null) {
                break missingId;
            }
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.v_divide;
            View vDivide = ViewBindings.findChildViewById(rootView, id);
            if (vDivide == null) {
                break missingId;
            }
            return new P50sStubMacroRecordingBinding((ConstraintLayout) rootView, rvMacro, tvBack,
                    tvRecordHint, tvTitle, vDivide);
        }
        // For a missing tv_back this yields com.lanvaro.p50:id/tv_back, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
