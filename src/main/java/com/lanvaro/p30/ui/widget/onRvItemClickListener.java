/*
 * Feeds every touch event that reaches a RecyclerView into a GestureDetectorCompat. The detector's
 * listener overrides only onSingleTapUp and keeps the default result. Intercepting always returns
 * false, so the RecyclerView and its children go on handling touches normally.
 */
package com.lanvaro.p30.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class onRvItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    /**
     * The detector uses the RecyclerView's context; the view itself is only kept in a field.
     */
    public onRvItemClickListener(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Watching without intercepting leaves scrolling and child clicks untouched.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }
}
