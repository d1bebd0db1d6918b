/*
 * Spaces the items of a RecyclerView of touch-point icons by adding left and top offsets to each
 * one. The gaps are computed once in the constructor from the list's measured size and the stick
 * and button icon widths, then getItemOffsets picks the stick or button gap by the item's type in
 * the ButtonAdapter data.
 */
package com.lanvaro.p30.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.p30.R;
import com.lanvaro.p30.ui.adapter.ButtonAdapter;
import com.lanvaro.p30.ui.bean.CommProperty;
import com.lanvaro.p30.ui.bean.Type;

public class ButtonDivide extends RecyclerView.ItemDecoration {
    private RecyclerView recyclerView;
    private float stickSpace, buttonSpace, verticalSpace;

    public ButtonDivide(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The measured size is read at construction, so the RecyclerView must already be measured;
        // the gaps are not recomputed if it resizes later.
        int rootWidth = recyclerView.getMeasuredWidth();
        int rootHeight = recyclerView.getMeasuredHeight();
        Bitmap stick = BitmapFactory.decodeResource(recyclerView.getResources(), R.drawable.p30_ic_touch_point_stick);
        float stickWidth = stick.getWidth();
        Bitmap button = BitmapFactory.decodeResource(recyclerView.getResources(), R.drawable.p30_ic_touch_point_button);
        float buttonWidth = button.getWidth();
        // A width of 1000 with a 200 px stick gives (1000 - 400) / 4 = 150; with 100 px buttons
        // the button gap is (1000 - 400) / 8 = 75.
        stickSpace = (rootWidth - 2 * stickWidth) / 4;
        buttonSpace = (rootWidth - 4 * buttonWidth) / 8;
        // A height of 800 with those icons gives (800 - 200 - 300) / 5 = 60.
        verticalSpace = (rootHeight - stickWidth - buttonWidth * 3) / 5;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // Position indexes the adapter's data list directly, so the adapter must be a
        // ButtonAdapter whose data matches the laid-out items.
        ButtonAdapter adapter = (ButtonAdapter) recyclerView.getAdapter();
        CommProperty property = adapter.getData().get(position);
        int type = property.getType();
        outRect.top = (int) verticalSpace;
        if (type == Type.TYPE_STICK) {
            outRect.left = (int) stickSpace;
        } else {
            outRect.left = (int) buttonSpace;
        }
    }
}
