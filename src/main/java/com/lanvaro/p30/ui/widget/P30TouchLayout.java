/*
 * Hosts a draggable toolbar and a pick panel from which stick, button and macro touch points are
 * dragged onto a mapping area. Tapping either add icon shows the panel and loads the list for the
 * checked radio button. On first use this inflates the stub, which builds the list and its
 * adapter. A drag of more than 30 pixels that starts on a list item hides the panel and creates a
 * touch view for that item in the map layout. Each later move repositions that view and its touch
 * bean, and lifting the finger shows the panel again. Dragging the logo slides the toolbar
 * sideways, and tapping it toggles the tools row.
 */
package com.lanvaro.p30.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30StubPickButtonBinding;
import com.lanvaro.p30.databinding.P30TouchLayoutBinding;
import com.lanvaro.p30.device.ButtonTouch;
import com.lanvaro.p30.device.MacroTouch;
import com.lanvaro.p30.device.StickTouch;
import com.lanvaro.p30.ui.adapter.PickAdapter;

public class P30TouchLayout extends ConstraintLayout {
    private final P30TouchLayoutBinding binding;
    /**
     * Stays null until the pick stub is first inflated; showPickStub uses null as the signal that
     * inflation has not happened yet.
     */
    private P30StubPickButtonBinding pickBinding;
    /**
     * Created in initPickStub; the add-icon handlers and the span lookup rely on the stub having
     * been inflated before they read it.
     */
    private PickAdapter adapter;
    /**
     * Raw screen coordinates of the last down event in the pick list, used for the 30-pixel drag
     * threshold.
     */
    private final PointF touchPoint = new PointF();
    /**
     * List child under the finger at down time; when the down hits no item it is null, and no drag
     * can start in that gesture.
     */
    private View pickView;
    /**
     * Pick-list drag flag, set once the finger leaves the 30-pixel box and cleared on up; the logo
     * listener keeps its own separate flag.
     */
    private boolean moved;
    /**
     * Touch view being dragged; null between drags, so the first qualifying move creates it and
     * later moves only reposition it.
     */
    private View tempView;

    public P30TouchLayout(@NonNull Context context) {
        this(context, null);
    }

    public P30TouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P30TouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this layout as root attaches the layout's children directly to this view.
        binding = P30TouchLayoutBinding.inflate(LayoutInflater.from(context), this);

        // ViewStub calls this listener from inside inflate(), so pickBinding and the adapter exist
        // by the time showPickStub returns.
        binding.stubPick.setOnInflateListener((stub, inflated) -> {
            // This occurs when first time trying to show stub_pick
            pickBinding = P30StubPickButtonBinding.bind(inflated);
            initPickStub();
        });

        binding.imgAdd.setOnClickListener((view) -> {
            // showPickStub must run first, because on the first click it inflates the stub and
            // creates the adapter the next line uses.
            showPickStub();
            adapter.setPickMacro(false);
            // Reloads the list for the checked radio button; with no button checked the id is -1,
            // setPickData matches nothing and the data is left as is.
            setPickData(pickBinding.rgButtonGroup.getCheckedRadioButtonId());
        });

        binding.imgAddMacro.setOnClickListener((view) -> {
            showPickStub();
            adapter.setPickMacro(true);
            setPickData(pickBinding.rgButtonGroup.getCheckedRadioButtonId());
        });

        binding.imgLogo.setOnTouchListener(new OnTouchListener() {
            // touchX is the last handled raw X and gives per-event deltas; startX is the down
            // position and is used only for the threshold test.
            private float touchX, startX;
            private boolean moved;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float rawX = motionEvent.getRawX();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = startX = rawX;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A 30-pixel horizontal threshold separates a tap from a drag; once set,
                        // moved stays true until the finger lifts.
                        if (Math.abs(rawX - startX) > 30) {
                            moved = true;
                        }
                        if (moved) {
                            // Delta since the previous move: touchX 200 and rawX 215 give moveX
                            // 15, so the bar's left margin grows by 15.
                            float moveX = rawX - touchX;
                            // The shift is applied only while both new bar edges stay strictly
                            // inside this layout's left and right bounds; otherwise this step is
                            // dropped.
                            if (binding.llBar.getLeft() + moveX > P30TouchLayout.this.getLeft()
                                    && binding.llBar.getRight() + moveX < P30TouchLayout.this.getRight()) {
                                LayoutParams lp = ((LayoutParams) binding.llBar.getLayoutParams());
                                lp.leftMargin = (int) (lp.leftMargin + moveX);
                                binding.llBar.setLayoutParams(lp);
                            }
                            // touchX advances even when a step is rejected, so the bar does not
                            // jump to catch up on the next move.
                            touchX = rawX;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            // A tap is an up without a drag and held for less than the long-press
                            // timeout; a longer press leaves the tools row unchanged.
                            long duration = motionEvent.getEventTime() - motionEvent.getDownTime();
                            if (duration < ViewConfiguration.getLongPressTimeout()) {
                                binding.llTools.setVisibility(binding.llTools.getVisibility() == VISIBLE ? GONE : VISIBLE);
                            }
                        }
                        moved = false;
                        break;
                }
                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;
            }
        });

        // Posted so it runs after layout, when this view's and the bar's widths are known.
        post(() -> {
            // Initialize the location of the toolbar
            LayoutParams lp = ((LayoutParams) binding.llBar.getLayoutParams());
            // Centers the bar horizontally: with a width of 1000 and a bar of 400, the margin is
            // getLeft() + 300.
            lp.leftMargin = (int) (getLeft() + (getWidth() - binding.llBar.getWidth()) / 2F);
            binding.llBar.setLayoutParams(lp);
        });
    }

    private void showPickStub() {
        // After the first inflate the stub is replaced in the hierarchy, so later calls only make
        // the inflated root visible again.
        if (pickBinding == null) {
            // This occurs when first time trying to show stub_pick
            binding.stubPick.inflate();
        } else if (pickBinding.getRoot().getVisibility() != VISIBLE) {
            pickBinding.getRoot().setVisibility(VISIBLE);
        }
    }

    private void initPickStub() {
        // Switching the radio tab reloads the adapter with the matching data set.
        pickBinding.rgButtonGroup.setOnCheckedChangeListener((radioGroup, id) -> setPickData(id));

        // Four spans per row with code 0 (stick) taking two, so a row holds two sticks or four
        // buttons, which matches the spacing in PickDivide.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 0 indicates Stick and cost two span
                return adapter.getData().get(position) == 0 ? 2 : 1;
            }
        });
        pickBinding.rvButtons.setLayoutManager(layoutManager);
        // The adapter is assigned here; the span lookup above reads the field only at layout time,
        // when it is already set.
        pickBinding.rvButtons.setAdapter(adapter = new PickAdapter());
        // Posted so the list has its size when the decoration computes offsets from the parent's
        // width and height.
        pickBinding.rvButtons.post(() -> pickBinding.rvButtons.addItemDecoration(new PickDivide(getContext())));

        pickBinding.rvButtons.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Remember the View is recycled. We can't hold the child View too long.
                        pickView = rv.findChildViewUnder(e.getX(), e.getY());
                        // Raw coordinates are the same space used by later moves and by the
                        // positions given to the created touch views.
                        touchPoint.set(e.getRawX(), e.getRawY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Exceeding 30 pixels on either axis counts as a drag.
                        if (Math.abs(e.getRawX() - touchPoint.x) > 30
                                || Math.abs(e.getRawY() - touchPoint.y) > 30) {
                            moved = true;
                        }

                        if (moved && pickView != null) {
                            int position = rv.getChildAdapterPosition(pickView);
                            int code = adapter.getData().get(position);
                            // A null tempView means this move starts the drag: the panel hides and
                            // a view is built from the item code. Code 0 becomes a stick, numbered
                            // 1 for list position 0 and 2 otherwise. Other codes become a macro or
                            // single button view, depending on the adapter's macro flag.
                            if (tempView == null) {
                                // When the verification is moved and pickView is not null, a new drag begins
                                pickBinding.getRoot().setVisibility(GONE);
                                // Create a View based on the selected data
                                if (code == 0) {
                                    // create stick
                                    tempView = createStickView(position == 0 ? 1 : 2, e.getRawX(), e.getRawY());
                                } else if (!adapter.isPickMacro()) {
                                    // create single button
                                    tempView = createButtonView(code, e.getRawX(), e.getRawY());
                                } else {
                                    // create macro button
                                    tempView = createMacroView(code, e.getRawX(), e.getRawY());
                                }

                                // Added once per drag; later moves only change its layout params.
                                binding.mapLayout.addView(tempView);
                            }

                            // Only one of these type checks matches, which routes the move to the
                            // drag method for that view type.
                            if (tempView instanceof ButtonTouchView) {
                                dragButtonView(((ButtonTouchView) tempView), e.getRawX(), e.getRawY());
                            }
                            if (tempView instanceof MacroTouchView) {
                                dragMacroView(((MacroTouchView) tempView), e.getRawX(), e.getRawY());
                            }
                            if (tempView instanceof StickTouchView) {
                                dragStickView(((StickTouchView) tempView), e.getRawX(), e.getRawY());
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The panel is restored only when the down hit an item. Clearing tempView
                        // leaves the placed view in the map layout, and the next drag creates a
                        // new one.
                        if (pickView != null) {
                            pickBinding.getRoot().setVisibility(VISIBLE);
                            tempView = null;
                            pickView = null;
                        }
                        moved = false;
                        break;
                }
                // Returning false observes the gesture without intercepting it, so the list still
                // scrolls and handles its own touches.
                return false;
            }
        });
    }

    /**
     * Maps a radio button id to the adapter's data set; any other id leaves the data unchanged.
     */
    private void setPickData(int id) {
        if (id == R.id.rb_base_button) {
            adapter.setBaseData();
        } else if (id == R.id.rb_extra_button) {
            adapter.setExtraData();
        } else if (id == R.id.rb_group_button) {
            adapter.setCombiData();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private ButtonTouchView createButtonView(int code, float x, float y) {
        // The bean records the code and the raw pointer position at the moment the drag starts.
        ButtonTouch touch = new ButtonTouch();
        touch.setCode(code);
        touch.setX((int) x);
        touch.setY((int) y);
        ButtonTouchView view = new ButtonTouchView(getContext());
        view.setTouchBean(touch);
        // Wrap-content view anchored to the parent's start and top, so its margins act as absolute
        // offsets within the map layout.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.startToStart = LayoutParams.PARENT_ID;
        lp.topToTop = LayoutParams.PARENT_ID;
        lp.topMargin = (int) (x - view.getBodyCenterY());
        lp.leftMargin = (int) (y - view.getBodyCenterX());
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Keeps the bean at the raw pointer and offsets the margins by the body center, so the view's
     * body stays under the finger. With x at 500 and a body center X of 60, the left margin is
     * 440.
     */
    private void dragButtonView(ButtonTouchView view, float x, float y) {
        ButtonTouch touchBean = view.getTouchBean();
        touchBean.setX((int) x);
        touchBean.setY((int) y);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.leftMargin = (int) (x - view.getBodyCenterX());
        lp.topMargin = (int) (y - view.getBodyCenterY());
        view.setLayoutParams(lp);
    }

    @SuppressLint("ClickableViewAccessibility")
    private StickTouchView createStickView(int code, float x, float y) {
        // New sticks get the stick number passed as code plus fixed type and axial radius values,
        // alongside the start position.
        StickTouch touch = new StickTouch();
        touch.setStick(code);
        touch.setX((int) x);
        touch.setY((int) y);
        touch.setType(1);
        touch.setAxialRadius(150);
        StickTouchView view = new StickTouchView(getContext());
        view.setTouchBean(touch);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.startToStart = LayoutParams.PARENT_ID;
        lp.topToTop = LayoutParams.PARENT_ID;
        lp.topMargin = (int) (x - view.getBodyCenterY());
        lp.leftMargin = (int) (y - view.getBodyCenterX());
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Works the same way as dragButtonView, but for a stick view and its StickTouch bean.
     */
    private void dragStickView(StickTouchView view, float x, float y) {
        StickTouch touchBean = view.getTouchBean();
        touchBean.setX((int) x);
        touchBean.setY((int) y);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.leftMargin = (int) (x - view.getBodyCenterX());
        lp.topMargin = (int) (y - view.getBodyCenterY());
        view.setLayoutParams(lp);
    }

    @SuppressLint("ClickableViewAccessibility")
    private MacroTouchView createMacroView(int code, float x, float y) {
        MacroTouch touch = new MacroTouch();
        touch.setCode(code);
        touch.setX((int) x);
        touch.setY((int) y);
        MacroTouchView view = new MacroTouchView(getContext());
        view.setTouchBean(touch);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.startToStart = LayoutParams.PARENT_ID;
        lp.topToTop = LayoutParams.PARENT_ID;
        lp.topMargin = (int) (x - view.getBodyCenterY());
        lp.leftMargin = (int) (y - view.getBodyCenterX());
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Works the same way as dragButtonView, but for a macro view and its MacroTouch bean.
     */
    private void dragMacroView(MacroTouchView view, float x, float y) {
        MacroTouch touchBean = view.getTouchBean();
        touchBean.setX((int) x);
        touchBean.setY((int) y);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.leftMargin = (int) (x - view.getBodyCenterX());
        lp.topMargin = (int) (y - view.getBodyCenterY());
        view.setLayoutParams(lp);
    }
}
