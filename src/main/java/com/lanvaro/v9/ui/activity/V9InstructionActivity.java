/*
 * Shows the instructions as a list with a go-to-top button. Both the adapter callback and that
 * button call smoothScrollToPosition. The custom layout manager serves that call with a scroller
 * that caps the scroll time and aligns the target item's top with the list's top. A scroll
 * listener shows the button only after the list has moved past its first two items.
 */
package com.lanvaro.v9.ui.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.v9.databinding.V9ActivityInstructionBinding;
import com.lanvaro.v9.ui.adapter.InstructionAdapter;

public class V9InstructionActivity extends AppCompatActivity {
    private V9ActivityInstructionBinding binding;

    private final InstructionAdapter adapter = new InstructionAdapter();
    /**
     * Replaces smooth scrolling so each jump to a section ends with that item at the top of the
     * list.
     */
    private final LinearLayoutManager layoutManager =
            new LinearLayoutManager(null) {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView,
                                           RecyclerView.State state, int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int calculateTimeForScrolling(int dx) {
                    // Time is computed for at most 2500 pixels, so longer jumps take no longer
                    // than a 2500 pixel scroll. Shorter distances keep the default speed.
                    if (dx > 2500) {
                        dx = 2500;
                    }
                    return super.calculateTimeForScrolling(dx);
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // SNAP_TO_START aligns the target's top edge with the list's top instead of
                    // the nearest edge.
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        binding = V9ActivityInstructionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Positions from the adapter are passed to the list, which routes them through the layout
        // manager's smoothScrollToPosition above.
        adapter.setCallback((position) -> binding.rvList.smoothScrollToPosition(position));
        binding.tvBack.setOnClickListener((v) -> finish());
        binding.tvGoTop.setOnClickListener((v) -> binding.rvList.smoothScrollToPosition(0));

        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(adapter);
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                if (layoutManager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // first > 1 means the item at index 2 or later is now the first visible one.
                    // At index 0 or 1 the button is hidden.
                    binding.tvGoTop.setVisibility(first > 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
