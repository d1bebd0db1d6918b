/*
 * Draws a live trace for every finger on the view: a filled dot where a finger lands and a rounded
 * stroke along its path once it moves. Two SparseArrays keyed by pointer id hold the state;
 * dispatchTouchEvent updates them for each action and calls invalidate, and onDraw paints whatever
 * they hold. A pointer stays in pointMap until its first real move, then moves to pathMap, and it
 * is dropped from both when it lifts.
 */
package com.lanvaro.k30.ui.widget;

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

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.k30.R;

public class TouchTestView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Keyed by pointer id, which stays fixed for a finger from down to up, while its index can
     * shift as other fingers come and go.
     */
    private final SparseArray<Path> pathMap = new SparseArray<>();
    private final SparseArray<PointF> pointMap = new SparseArray<>();

    private final float radius;

    public TouchTestView(Context context) {
        this(context, null);
    }

    public TouchTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.k30_colorPrimary));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DimensUtil.getDpUnit(context, 5.0F));
        paint.setPathEffect(new CornerPathEffect(paint.getStrokeWidth()));
        radius = DimensUtil.getDpUnit(context, 10.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i;
        for (i = 0; i < pointMap.size(); i++) {
            PointF pointF = pointMap.valueAt(i);
            // Style is set inside each loop because one paint is shared between the filled dots
            // and the stroked paths.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((pointF.x), pointF.y, radius, paint);
        }
        for (i = 0; i < pathMap.size(); i++) {
            paint.setStyle(Paint.Style.STROKE);
            Path path = pathMap.valueAt(i);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Because super is never called, onTouchEvent and any touch listener never see these events,
     * and returning true keeps the rest of each gesture coming here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                //MotionEvent.ACTION_DOWN 支持一个手指点击，ACTION_POINTER_DOWN支持多点操作
                addTrace(event);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(event);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                /*
                 * ACTION_POINTER_UP 某个点抬起了，ACTION_UP 最后一个点抬起了
                 */
                removeTrace(event);
                invalidate();
                break;
            // A cancelled gesture wipes the traces of all fingers, not just one pointer.
            case MotionEvent.ACTION_CANCEL:
                pathMap.clear();
                pointMap.clear();
                invalidate();
                break;

        }
        return true;
    }

    /**
     * 按下添加点的痕迹
     *
     * @param event 触屏事件信息
     */
    private void addTrace(MotionEvent event) {
        try {
            // getActionIndex names the pointer that caused this down, so only the new finger is
            // recorded and the ones already held are left alone.
            int index = event.getActionIndex();
            //获取触屏事件唯一标识
            int id = event.getPointerId(index);
            //获取到当前按下的点的信息
            float x = event.getX(index);
            float y = event.getY(index);
            pointMap.put(id, new PointF(x, y));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 滑动生成相应痕迹
     *
     * @param event 触屏事件信息
     */
    private void addPoint(MotionEvent event) {
        int index, id;
        float x, y;
        Path path;
        PointF pointF;
        try {
            // A move event carries every pointer that is still down, so each one is checked.
            for (index = 0; index < event.getPointerCount(); index++) {
                id = event.getPointerId(index);
                x = event.getX(index);
                y = event.getY(index);
                pointF = pointMap.get(id);
                if (pointF != null) {
                    // The first move that changes position turns the dot into a path from the down
                    // point to here and drops the dot, while a finger that rests in place stays a
                    // dot.
                    if (!pointF.equals(x, y)) {
                        path = new Path();
                        path.moveTo(pointF.x, pointF.y);
                        path.lineTo(x, y);
                        pathMap.put(id, path);
                        pointMap.remove(id);
                    }
                }
                path = pathMap.get(id);
                if (path != null) {
                    // On that first move this appends the same point again, giving a zero-length
                    // segment; each later move extends the path by one segment.
                    path.lineTo(x, y);
                    pathMap.get(id, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeTrace(MotionEvent event) {
        try {
            //获取离开屏幕的点的index
            int index = event.getActionIndex();
            //获取此点相应的id
            int id = event.getPointerId(index);
            // Removing from both maps covers a finger that lifted while still a dot and one that
            // had already become a path.
            pathMap.remove(id);
            pointMap.remove(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
