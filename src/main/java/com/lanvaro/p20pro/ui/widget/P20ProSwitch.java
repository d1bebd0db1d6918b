/*
 * Draws a row of equal slots as a rounded track, a rounded thumb shifted by progress slots, and
 * one centred label per entry, then turns a finger lift into a slot index. Entries come from the
 * android:entries attribute or from setEntries. setProgress only moves the thumb and never
 * notifies anyone. A tap goes through the interceptor first, then setProgress, then the callback,
 * in that order.
 */
package com.lanvaro.p20pro.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20pro.R;

/**
 * Segmented switch: one slot per entry, the thumb marks the selected slot. A tap on another slot
 * selects it and reports its index, unless the interceptor consumes the tap first.
 */
public class P20ProSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Fixed at 64dp and 28dp. They are only the size the view asks for in onMeasure; onDraw and
     * onTouchEvent use the real width and height.
     */
    private final float slotWidth;
    private final float slotHeight;
    private final int colorTrack, colorThumb, colorText;
    /**
     * Null when the attribute is missing; every access goes through count(), which treats null as
     * zero entries.
     */
    private CharSequence[] entries;
    /**
     * Slot index of the thumb, kept as a float. onDraw offsets the thumb by progress * step, so
     * 1.5 with a 64px step starts the thumb at x=96. onTouchEvent compares it with an int, so any
     * fractional value counts as a change.
     */
    private float progress;
    private Callback callback;
    private Interceptor interceptor;

    public P20ProSwitch(Context context) {
        this(context, null);
    }

    public P20ProSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.P20ProSwitch);
        entries = a.getTextArray(R.styleable.P20ProSwitch_android_entries);
        a.recycle();
        slotWidth = DimensUtil.getDpUnit(context, 64);
        slotHeight = DimensUtil.getDpUnit(context, 28);
        colorTrack = ContextCompat.getColor(context, R.color.p20_pro_switch_solid);
        colorThumb = ContextCompat.getColor(context, R.color.p20_pro_switch_solid_selected);
        colorText = ContextCompat.getColor(context, R.color.p20_pro_slider_text);
        paint.setTextSize(DimensUtil.getSpUnit(context, 11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setEntries(String[] entries) {
        this.entries = entries;
        // The measured width depends on the entry count, so a new layout pass is needed as well as
        // a redraw.
        requestLayout();
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    private int count() {
        return entries == null ? 0 : entries.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 64dp per slot and at least one slot, so an empty switch still has a size.
        // resolveSize may shrink this to fit the parent, which is why drawing divides the actual
        // width.
        setMeasuredDimension(resolveSize((int) (slotWidth * Math.max(count(), 1)), widthMeasureSpec),
                resolveSize((int) slotHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // With no entries the one step is the whole width, so the thumb covers the track.
        float step = count() == 0 ? getWidth() : getWidth() / (float) count();
        paint.setColor(colorTrack);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(colorThumb);
        rect.set(progress * step, 0, progress * step + step, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(colorText);
        // Centres the text vertically: ascent is negative and descent positive. For example,
        // height 28, ascent -10 and descent 3 give a baseline of 14 + 3.5 = 17.5.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < count(); i++) {
            canvas.drawText(entries[i].toString(), step * i + step / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && count() > 0) {
            // Maps x to a slot. Width 192 with 3 entries gives 64px slots, so x=130 gives slot 2.
            // The clamp to 0..count-1 covers a lift outside the view, where x is negative or at
            // least the width.
            int index = Math.min(count() - 1, Math.max(0, (int) (event.getX() / (getWidth() / (float) count()))));
            if (interceptor != null && interceptor.onIntercept(index)) {
                return true;
            }
            // A tap on the slot that is already selected changes nothing and does not call back.
            if (index != progress) {
                setProgress(index);
                if (callback != null) {
                    callback.onChanged(index);
                }
            }
        }
        // Every event is consumed, including ACTION_DOWN; without that the view would never
        // receive the ACTION_UP it acts on.
        return true;
    }

    public interface Callback {
        /**
         * Called after the thumb has moved, with the new index; only taps trigger it.
         */
        void onChanged(int index);
    }

    /**
     * Returns true to consume the tap, so the selection stays as it is.
     */
    public interface Interceptor {
        boolean onIntercept(int index);
    }
}
