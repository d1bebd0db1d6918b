/*
 * Draws the path of each active pointer. A down event places a dot at the touch point, keyed by
 * pointer id. On the pointer's first change of position the dot is swapped for a path, which then
 * grows with every move event. Lifting a pointer removes its dot and path, and a cancel clears
 * everything. Touches are handled in dispatchTouchEvent and always consumed.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p30.R;

/**
 * Draws the tracks of screen touches.
 */
public class P30TouchTestView extends View {
    /**
     * One paint is shared by dots and paths; onDraw switches its style for each pass.
     */
    private final Paint paint;
    private final SparseArray<Path> pathMap = new SparseArray<>();
    private final SparseArray<PointF> pointMap = new SparseArray<>();
    /**
     * Dot radius of 10 dp, drawn while a pointer has not yet moved.
     */
    private final float radius;

    public P30TouchTestView(@NonNull Context context) {
        this(context, null);
    }

    public P30TouchTestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P30TouchTestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.p30_colorPrimary));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DimensUtil.getDpUnit(context, 5));
        // Rounds the joints between path segments with a radius equal to the 5 dp stroke width.
        paint.setPathEffect(new CornerPathEffect(paint.getStrokeWidth()));
        radius = DimensUtil.getDpUnit(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Filled dots are drawn first, then stroked paths; the style is reset inside each loop
        // because the paint is shared.
        for (int i = 0; i < pointMap.size(); i++) {
            PointF pointF = pointMap.valueAt(i);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointF.x, pointF.y, radius, paint);
        }
        for (int i = 0; i < pathMap.size(); i++) {
            Path path = pathMap.valueAt(i);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The masked action is needed to recognize secondary-pointer down and up events.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                addTrace(event);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                removeTrace(event);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                pathMap.clear();
                pointMap.clear();
                invalidate();
                break;
        }
        // Handling events here rather than in onTouchEvent means attached touch listeners are not
        // called; returning true keeps the whole gesture coming to this view.
        return true;
    }

    private void addTrace(MotionEvent event) {
        try {
            // The action index picks out which of several pointers went down.
            int actionIndex = event.getActionIndex();
            int pointerId = event.getPointerId(actionIndex);
            float x = event.getX(actionIndex);
            float y = event.getY(actionIndex);
            // Pointer ids are reused after a lift, so removeTrace clears both maps for the id.
            pointMap.put(pointerId, new PointF(x, y));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addPoint(MotionEvent event) {
        try {
            // A move event carries every active pointer, so all of them are updated.
            for (int index = 0; index < event.getPointerCount(); index++) {
                int pointerId = event.getPointerId(index);
                float x = event.getX(index);
                float y = event.getY(index);


                PointF pointF = pointMap.get(pointerId);
                // A path starts only when the position actually changed. Down at (100,100) and a
                // move to (104,100) give a path from (100,100) to (104,100), and the dot is
                // removed.
                if (pointF != null && !(pointF.x == x && pointF.y == y)) {
                    Path path = new Path();
                    path.moveTo(pointF.x, pointF.y);
                    path.lineTo(x, y);
                    pathMap.put(pointerId, path);
                    pointMap.remove(pointerId);
                }

                // Extends existing paths; a path created just above gets its end point again here
                // as a zero-length segment.
                Path path = pathMap.get(pointerId);
                if (path != null) {
                    path.lineTo(x, y);
                    pathMap.get(pointerId, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeTrace(MotionEvent event) {
        try {
            // Only the traces of the pointer that lifted are removed; other fingers keep theirs.
            int pointerId = event.getPointerId(event.getActionIndex());
            pathMap.remove(pointerId);
            pointMap.remove(pointerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
