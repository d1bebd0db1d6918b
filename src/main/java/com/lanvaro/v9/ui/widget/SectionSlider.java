/*
 * Draws a horizontal slider with one labelled stop per entry, built from a track bitmap, a thumb
 * bitmap and a text row under them. The constructor reads the entries and the starting index,
 * loads both bitmaps and derives the fixed step between stops. onMeasure then centres that content
 * in the view and places the thumb. While dragging, onTouchEvent moves the thumb freely within the
 * track. On release it picks the nearest stop and animates the thumb there, and the callback
 * receives the new index only when that animation ends.
 */
package com.lanvaro.v9.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.v9.R;

public class SectionSlider extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap bitmapTrack;
    private final Bitmap bitmapThumb;
    private final RectF rectThumb = new RectF();
    private final float textHeight;
    private final float textBaseline;
    /**
     * Horizontal distance in pixels between neighbouring stops; stop i sits at contentLeft + i *
     * thumbStep.
     */
    private final float thumbStep;
    private final int contentWidth;
    private final int contentHeight;
    /**
     * Shared by every release, so a new drag end retargets the same animator from wherever the
     * thumb currently is.
     */
    private final ValueAnimator animator = new ValueAnimator();


    /**
     * dragStartX is the thumb's left edge and dragTouchX the finger x at ACTION_DOWN; thumb offset
     * = dragStartX + (current x - dragTouchX).
     */
    private float dragStartX;
    private float dragTouchX;
    private boolean dragging;
    /**
     * These three are only valid after onMeasure, because they depend on the measured size.
     */
    private float trackTop;
    private int contentLeft;
    private int contentTop;

    private CharSequence[] entries;
    /**
     * Index into entries of the stop the thumb rests on (or is animating toward).
     */
    private int progress;

    private Callback callback;

    public SectionSlider(Context context) {
        this(context, null);
    }

    public SectionSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 读取属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SectionSlider);
        entries = array.getTextArray(R.styleable.SectionSlider_android_entries);
        progress = array.getInt(R.styleable.SectionSlider_android_progress, 0);
        array.recycle();

        // Missing or empty entries fall back to three stops labelled 1 to 3, so a stop count of at
        // least one is always present.
        if (entries == null || entries.length == 0) {
            entries = new CharSequence[]{"1", "2", "3"};
        }

        // Checked after the fallback, so the default of 0 is accepted by the three default
        // entries.
        if (progress < 0 || progress >= entries.length) {
            throw new RuntimeException("Progress out of range.");
        }

        // 加载图片
        bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_ic_slider_track);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.v9_ic_slider_thumb);
        // Only the size matters here; the position is set in onMeasure once contentLeft and
        // contentTop are known.
        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());

        // 配置画笔
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensUtil.getSpUnit(context, 10));
        paint.setColor(ContextCompat.getColor(context, R.color.v9_main_more_text));
        textHeight = ViewUtils.getTextHeight(paint);
        textBaseline = ViewUtils.getTextBaseline(paint);

        // 计算条目间隔
        float stepSpace = bitmapTrack.getWidth() - bitmapThumb.getWidth();
        // Thumb's left edge travels from 0 to trackWidth - thumbWidth. Example: track 300 px,
        // thumb 40 px, 3 entries gives 260 / 2 = 130 px per step.
        thumbStep = stepSpace / (entries.length - 1);

        // 计算内容实际宽高
        contentWidth = bitmapTrack.getWidth();
        // Thumb row, then the text row, plus a 5dp gap between them.
        contentHeight = (int) (bitmapThumb.getHeight() + textHeight + DimensUtil.getDpUnit(getContext(), 5));

        // 滑块滑动动画
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            rectThumb.offsetTo(f, rectThumb.top);
            invalidate();
        });
        // Reporting here means listeners see the index only after the snap finishes; setProgress
        // never goes through the animator, so it does not notify.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) callback.invoke(progress);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算控件宽高
        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);

        // 计算内容起始位置
        contentLeft = (int) ((width - contentWidth) / 2F);
        contentTop = (int) ((height - contentHeight) / 2F);

        // 轨道起始y
        trackTop = contentTop + (bitmapThumb.getHeight() - bitmapTrack.getHeight()) / 2F;

        // 滑块初始位置
        rectThumb.offsetTo(contentLeft + progress * thumbStep, contentTop);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制轨道
        canvas.drawBitmap(bitmapTrack, contentLeft, trackTop, paint);

        // 绘制滑块
        canvas.drawBitmap(bitmapThumb, rectThumb.left, rectThumb.top, paint);

        // 绘制条目文本
        for (int i = 0; i < entries.length; i++) {
            float dx = contentLeft + i * thumbStep;
            // Centres text vertically in the bottom textHeight band of the content box.
            float dy = contentTop + contentHeight - textHeight / 2F + textBaseline;
            // Each label is centred under where the thumb's centre would be at stop i.
            canvas.drawText(entries[i].toString(), dx + bitmapThumb.getWidth() / 2F, dy, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX();
        float dy = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that lands on the thumb starts a drag; taps on the track are
                // ignored.
                if (rectThumb.contains(dx, dy)) {
                    dragging = true;
                    // Stops an enclosing scrolling parent from taking over the gesture while the
                    // thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragTouchX = dx;
                    dragStartX = rectThumb.left;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // 滑到指定位置
                    progress = calcProgress(dx);
                    float left = contentLeft + progress * thumbStep;
                    animator.setFloatValues(rectThumb.left, left);
                    animator.start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // 滑块起始位置
                    float startX = contentLeft;
                    // 滑块结束位置
                    float stopX = startX + (entries.length - 1) * thumbStep;
                    // 滑块偏移
                    float offsetX = Math.max(Math.min(dragStartX + dx - dragTouchX, stopX), startX);
                    // 移动滑块
                    rectThumb.offsetTo(offsetX, rectThumb.top);
                    invalidate();
                }
                break;
            default:
                break;

        }
        // Returning false when disabled declines ACTION_DOWN, so no later events of that gesture
        // arrive.
        return isEnabled();
    }

    private int calcProgress(float dx) {
        // thumb position relative to the track start, kept within the track
        float left = Math.max(Math.min(dx - dragTouchX + dragStartX - contentLeft, (entries.length - 1) * thumbStep), 0);
        // Example with thumbStep 130: a thumb offset of 180 gives 1.38, which rounds to stop 1; an
        // offset of 200 gives 1.54, which rounds to stop 2.
        return Math.round(left / thumbStep);
    }

    /**
     * Jumps straight to the stop. If called before the first measure, contentLeft is still 0, but
     * onMeasure re-places the thumb from progress afterwards.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        float left = contentLeft + progress * thumbStep;
        rectThumb.offsetTo(left, rectThumb.top);
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the stop index after a drag-and-snap completes.
     */
    public interface Callback {
        void invoke(int progress);
    }

}
