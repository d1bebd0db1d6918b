/*
 * Draws a track bitmap, a thumb bitmap that slides along it and one centred label per entry from
 * android:entries, and turns short taps into animated selection changes. The constructor decodes
 * both bitmaps and derives thumbStep. onMeasure centres the track inside the view and fixes the
 * label baseline. onDraw positions everything from progress times thumbStep. On ACTION_UP a tapped
 * slot is found, beginAnimation drives progress there through setProgress, and the listener hears
 * the new index when that animation ends uncancelled, or at once when the current slot is tapped
 * again.
 */
package com.lanvaro.p20.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p20.R;

import timber.log.Timber;

/**
 * Horizontal switch with one label per entry. progress is a float so the thumb can rest between
 * slots while animating; at rest it equals the selected index.
 */
public class P20ThreeSwitch extends View {

    /**
     * Shared by the bitmaps and the labels; drawText sets size and colour before every label, so
     * nothing left from the previous label carries over to the next.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Decoded once; the track's size becomes the content size and, with the thumb's width, fixes
     * the slot spacing.
     */
    private final Bitmap bitmapTrack;
    private final Bitmap bitmapThumb;

    /**
     * Null when the attribute is absent; thumbStep then stays 0, no labels are drawn and taps
     * select nothing.
     */
    private final CharSequence[] entries;

    /**
     * Offset that centres the track in the measured size; drawing and the tap hit test both depend
     * on onMeasure having set it.
     */
    private float contentLeft;
    private float contentTop;

    /**
     * Reused for every slot in the up-event hit test, so a tap allocates no rectangles.
     */
    private final RectF touchArea = new RectF();
    /**
     * Position of the last ACTION_DOWN; a move of 30 px or more on either axis from it sets moved.
     */
    private final PointF startPoint = new PointF();
    /**
     * Once set it stays true until ACTION_UP clears it.
     */
    private boolean moved = false;

    private float progress;
    /**
     * Horizontal distance between neighbouring slots, in pixels.
     */
    private float thumbStep;

    private int textColor;
    private int textColorSelected;
    private float textSize;
    private float textSizeSelected;
    /**
     * Baseline y shared by every label, set in onMeasure.
     */
    private float textY;

    /**
     * May be null; every call site checks before use.
     */
    private OnCheckedChangeListener listener;

    public P20ThreeSwitch(Context context) {
        this(context, null);
    }

    public P20ThreeSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The bitmaps are decoded before thumbStep is computed because the spacing needs both widths.
     */
    public P20ThreeSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.P20_MultiSwitch);
        entries = typedArray.getTextArray(R.styleable.P20_MultiSwitch_android_entries);
        // Recycled as soon as entries is read; nothing else comes from the styled attributes.
        typedArray.recycle();

        bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_multi_switch_track);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.p20_ic_multi_switch_thumb);

        if (entries != null && entries.length > 0) {
            // Spacing between slot left edges, so the thumb at the last entry meets the track's
            // right end. A 300 px track, a 100 px thumb and three entries give 100.
            int xRange = bitmapTrack.getWidth() - bitmapThumb.getWidth();
            thumbStep = xRange / (float) (entries.length - 1);
        }

        textColor = ContextCompat.getColor(context, R.color.p20_colorPrimaryText);
        textColorSelected = ContextCompat.getColor(context, R.color.p20_white);
        // The selected label is drawn slightly larger, 9.67 sp against 9 sp, converted to pixels
        // here.
        textSize = DimensUtil.getSpUnit(context, 9f);
        textSizeSelected = DimensUtil.getSpUnit(context, 9.67f);

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // CENTER alignment makes the x passed to drawText the label's horizontal centre.
        paint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = bitmapTrack.getWidth();
        int h = bitmapTrack.getHeight();

        // The track's width and height are what the view asks for under each measure spec.
        int measuredWidth = ViewUtils.measureSize(widthMeasureSpec, w);
        int measuredHeight = ViewUtils.measureSize(heightMeasureSpec, h);

        // A measured width of 400 with a 300 px track gives contentLeft 50.
        contentLeft = (measuredWidth - w) / 2f;
        contentTop = (measuredHeight - h) / 2f;

        float baseline = ViewUtils.getTextBaseline(paint);
        // Labels are centred on the track's vertical middle.
        textY = contentTop + bitmapTrack.getHeight() / 2f + baseline;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn bottom to top: track, then thumb, then labels, so labels stay readable on top of
        // the thumb.
        drawTrack(canvas);

        drawThumb(canvas);

        drawText(canvas);
    }

    private void drawTrack(Canvas canvas) {
        canvas.drawBitmap(bitmapTrack, contentLeft, contentTop, paint);
    }

    private void drawThumb(Canvas canvas) {
        // With contentLeft 50 and thumbStep 100, a mid-animation progress of 1.5 puts the thumb's
        // left edge at 200.
        float thumbX = contentLeft + progress * thumbStep;
        canvas.drawBitmap(bitmapThumb, thumbX, contentTop, paint);
    }

    private void drawText(Canvas canvas) {
        // Only labels are skipped; track and thumb are still drawn for an empty list.
        if (entries == null || entries.length <= 0) return;

        for (int i = 0; i < entries.length; i++) {
            // Comparing the index with a float progress means no label is highlighted while the
            // thumb is between slots.
            paint.setTextSize(i == progress ? textSizeSelected : textSize);
            paint.setColor(i == progress ? textColorSelected : textColor);
            // Each label is centred on where the thumb would sit for that slot.
            float dx = i * thumbStep + bitmapThumb.getWidth() / 2f;
            canvas.drawText(entries[i].toString(), contentLeft + dx, textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // A new gesture records only its start point; moved is not reset here.
            case MotionEvent.ACTION_DOWN:
                startPoint.set(x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                // Small jitter under 30 px is ignored until the first larger move, after which
                // moved stays true for the rest of the gesture.
                if (Math.abs(x - startPoint.x) < 30 && Math.abs(y - startPoint.y) < 30 && !moved) {
                    break;
                }
                moved = true;
                break;

            case MotionEvent.ACTION_UP:
                // Press length measured from the gesture's down time to this up event.
                long duration = event.getEventTime() - event.getDownTime();
                // Only taps shorter than the long-press timeout change the selection; a long press
                // does nothing.
                if (entries != null && duration < ViewConfiguration.getLongPressTimeout()) {
                    for (int i = 0; i < entries.length; i++) {
                        // With contentLeft 50, thumbStep 100, a 100 px thumb and slot 0 selected,
                        // slot 0 covers x 50 to 150 and slot 1 covers 150 to 250.
                        touchArea.left = contentLeft + thumbStep * i;
                        // Vertically the area runs from the view's top to the thumb's height,
                        // without adding contentTop.
                        touchArea.top = 0;
                        // The selected slot's hit area is the thumb's width; every other slot
                        // spans one step from its left edge.
                        touchArea.right = touchArea.left + (progress == i ? bitmapThumb.getWidth() : thumbStep);
                        touchArea.bottom = bitmapThumb.getHeight();
                        // The loop does not stop at a match, so every slot whose area contains the
                        // point is acted on.
                        if (!touchArea.contains(x, y)) {
                            continue;
                        }

                        Timber.d("target:%s", i);
                        // Tapping the current slot starts no animation but reports it again: the
                        // macro bar uses its slots as actions (add, clear, sync).
                        if (i != progress) {
                            // The target index is widened to float; the listener is called later
                            // from the animator's end callback.
                            beginAnimation(i);
                        } else if (listener != null) {
                            listener.onCheckedChanged(i);
                        }
                    }
                }

                // Cleared on every up event, whether or not a slot was hit.
                moved = false;
                break;
        }

        // Consumes every event so the up event, which does the selecting, always arrives.
        return true;
    }


    private void beginAnimation(float value) {
        // Animates through setProgress/getProgress found by the name "progress"; renaming them
        // stops the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", value);
        // Each change of selection takes 250 ms.
        animator.setDuration(250);
        // A new tap cancels a running animation on this view, so the thumb heads to the latest
        // target.
        animator.setAutoCancel(true);
        // A new listener per animation, so each run keeps its own cancelled flag.
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // The animator still calls onAnimationEnd after a cancel, so this flag is what
                // keeps a superseded run from reporting.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null && !cancelled) {
                    // The cast drops any fraction; after a full run progress equals the target
                    // index.
                    listener.onCheckedChanged((int) getProgress());
                }
            }
        });
        animator.start();
    }

    /**
     * ObjectAnimator, given a single end value, reads the start value through this getter, so the
     * thumb animates from wherever it currently is.
     */
    public float getProgress() {
        return progress;
    }

    /**
     * Also the animator's setter; it does not call the listener.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        // Redraw only; the measured layout does not depend on progress.
        invalidate();
    }

    public void setCallback(OnCheckedChangeListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {

        /**
         * selected is the slot index, from 0 to entries.length - 1.
         */
        void onCheckedChanged(int selected);
    }
}
