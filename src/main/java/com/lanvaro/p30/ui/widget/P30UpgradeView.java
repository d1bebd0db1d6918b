/*
 * Shows upgrade progress as a ring made of a centered track bitmap and an arc swept clockwise from
 * the top over progress percent of a full turn. The percentage is drawn at the center, and a thumb
 * bitmap sits on the circle where the arc ends. onMeasure sizes the view and moves the rectangle
 * that the arc, text and thumb are positioned from. setProgress stores the value and redraws.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p30.R;

public class P30UpgradeView extends View {
    /**
     * Both bitmaps are decoded once; their sizes drive measuring and placement.
     */
    private final Bitmap bitmapThumb, bitmapTrack;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float textBaseline, sweepStroke, textStroke;
    private float contentLeft, contentTop;
    private int progress = 0;

    public P30UpgradeView(Context context) {
        this(context, null);
    }

    public P30UpgradeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P30UpgradeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_upgrade_p30_thumb);
        bitmapTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.p30_ic_upgrade_p30_track);
        // The rectangle takes the track's size here and is moved into place in onMeasure.
        rect.set(0, 0, bitmapTrack.getWidth(), bitmapTrack.getHeight());

        // Scan arc style
        sweepStroke = DimensUtil.getDpUnit(context, 10);
        textStroke = DimensUtil.getDpUnit(context, 1);
        paint.setColor(Color.parseColor("#FEC507"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        // Scan text style
        paint.setTextSize(DimensUtil.getSpUnit(context, 60));
        paint.setTextAlign(Paint.Align.CENTER);
        // Offset added to the center Y in onDraw to place the text baseline.
        textBaseline = ViewUtils.getTextBaseline(paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calculate width and height
        int contentWidth = bitmapTrack.getWidth() + bitmapThumb.getWidth();
        int contentHeight = bitmapTrack.getHeight() + bitmapThumb.getHeight();

        // Measure ourselves
        int width = ViewUtils.measureSize(widthMeasureSpec, contentWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, contentHeight);

        setMeasuredDimension(width, height);

        // Centers the track: a width of 240 with a track of 200 gives contentLeft 20.
        contentLeft = (width - bitmapTrack.getWidth()) / 2f;
        contentTop = (height - bitmapTrack.getHeight()) / 2f;
        rect.offsetTo(contentLeft, contentTop);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Angle of the arc's end, starting at the top: progress 25 gives -90 + 90 = 0 degrees,
        // which is the 3 o'clock position.
        double radians = Math.toRadians(-90 + 360 * progress / 100f);
        // draw track
        canvas.drawBitmap(bitmapTrack, contentLeft, contentTop, paint);

        // draw arc
        paint.setStrokeWidth(sweepStroke);
        paint.setStyle(Paint.Style.STROKE);
        // Starts at -90 (the top) and sweeps 3.6 degrees per percent clockwise.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, paint);

        // draw progress text
        String percentage = progress + "%";
        float centerX = rect.centerX();
        float centerY = rect.centerY() + textBaseline;
        // The same paint switches to fill and a thin stroke for the text after the thick arc
        // stroke.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(textStroke);
        canvas.drawText(percentage, centerX, centerY, paint);

        // draw thumb
        float x = ((float) Math.cos(radians) * rect.width() - bitmapThumb.getWidth()) / 2f;
        float y = ((float) Math.sin(radians) * rect.width() - bitmapThumb.getHeight()) / 2f;
        canvas.drawBitmap(bitmapThumb, rect.centerX() + x, rect.centerY() + y, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
