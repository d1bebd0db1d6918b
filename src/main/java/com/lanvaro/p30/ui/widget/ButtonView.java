/*
 * Draws one editable touch point (a stick, button or macro) as a composed bitmap plus text, and
 * lets the user drag it or tap its delete badge. setProperty chooses an init method by the
 * property's kind. Each init decodes the icons and label, then layoutBackground computes the view
 * size, the centres of the body, delete and index badges and the text positions, and composes
 * finalBitmap. draw paints that bitmap and the text, onMove shifts the margins, and onClick
 * reports a tap inside the delete badge to the remove listener. setDeletable must be called before
 * setProperty, since the init methods read it to decode the delete icon.
 */
package com.lanvaro.p30.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.p30.R;
import com.lanvaro.p30.device.ProtocolCons;
import com.lanvaro.p30.ui.bean.ButtonProperty;
import com.lanvaro.p30.ui.bean.CommProperty;
import com.lanvaro.p30.ui.bean.MacroProperty;
import com.lanvaro.p30.ui.bean.StickProperty;
import com.lanvaro.p30.util.TouchDragProxy;

public class ButtonView extends View implements TouchDragProxy.TouchCallback {
    private Paint paint, dashPaint;
    /**
     * Turns raw touch events into onMove drag deltas and onClick taps that are delivered back to
     * this view.
     */
    private TouchDragProxy touchProxy = new TouchDragProxy(this);

    private Bitmap bodyBitmap, indexBitmap, delBitmap, finalBitmap;
    /**
     * Centres in this view's own coordinates, filled by layoutBackground; delRadius is also the
     * hit radius used by touchDel.
     */
    private float bodyCx, bodyCy, indexCx, indexCy, delCx, delCy, delRadius;

    private CommProperty property;
    /**
     * isMinor marks a macro step after the first, which is shown with an index badge; isView marks
     * a button with action 17.
     */
    private boolean deletable, isMinor, isView;
    private String bodyText, indexText;
    private float bodyTextSize, bodyTextX, bodyTextY, indexTextSize, indexTextX, indexTextY;
    /**
     * scope is the radius of the stick axis circle and is used only when above zero; width and
     * height are the size layoutBackground computes for onMeasure.
     */
    private int scope, width, height;

    public ButtonView(Context context) {
        super(context);
        init();
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(ContextCompat.getColor(getContext(), R.color.p30_colorPrimary));
        dashPaint.setStrokeWidth(DimensUtil.getDpUnit(getContext(), 1));
        // Dashes of 10 px separated by gaps of 5 px, for the axis circle and its cross.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        indexTextSize = DimensUtil.getSpUnit(getContext(), 10);
    }

    /**
     * Requires bodyBitmap to be set, plus delBitmap when deletable and indexBitmap when isMinor.
     */
    private void layoutBackground() {
        int bodyWidth = bodyBitmap.getWidth();
        int bodyHeight = bodyBitmap.getHeight();
        // Badges are anchored at the point at 45 degrees on the body's circle, about 0.707 of the
        // radius along each axis; a 100x90 body gives radius 45 and dx = dy ≈ 31.8.
        float bodyRadius = Math.min(bodyWidth, bodyHeight) >> 1;
        float dx = (float) (bodyRadius * Math.cos(Math.toRadians(45)));
        float dy = (float) (bodyRadius * Math.sin(Math.toRadians(45)));
        if (deletable) {
            int delWidth = delBitmap.getWidth();
            int delHeight = delBitmap.getHeight();
            delRadius = Math.min(delWidth, delHeight) >> 1;
            if (scope > 0) {
                // With an axis circle, the view is a square of 2 * scope with the body in the
                // middle.
                width = scope * 2;
                height = scope * 2;
                bodyCx = scope;
                bodyCy = scope;
            } else {
                // The body is pushed to the bottom-left so the delete badge fits above and to the
                // right of it. Radius 50 with a 20 px badge (radius 10) gives width max(100,
                // 95.36) = 100, body centre (50, 50) and delete centre about (85.4, 14.6).
                width = (int) Math.max(bodyRadius * 2, bodyRadius + dx + delRadius);
                height = (int) Math.max(bodyRadius * 2, bodyRadius + dy + delRadius);
                bodyCx = bodyRadius;
                bodyCy = height - bodyRadius;
            }
            // Text is laid out only after the body centre is known, because its position derives
            // from that centre.
            layoutText();
            delCx = bodyCx + dx;
            // Subtracting dy puts the delete badge up and to the right of the body.
            delCy = bodyCy - dy;
            finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            if (scope > 0) {
                // The radius is reduced by the stroke width so the dashed ring stays inside the
                // bitmap.
                canvas.drawCircle(bodyCx, bodyCy, scope - dashPaint.getStrokeWidth(), dashPaint);
                canvas.drawLine(0, scope, width, scope, dashPaint);
                canvas.drawLine(scope, 0, scope, height, dashPaint);
            }
            canvas.drawBitmap(bodyBitmap, bodyCx - bodyRadius, bodyCy - bodyRadius, null);
            canvas.drawBitmap(delBitmap, delCx - delRadius, delCy - delRadius, null);
            canvas.save();
            canvas.restore();
        } else {
            bodyCx = bodyRadius;
            bodyCy = bodyRadius;
            layoutText();
            if (isMinor) {
                int indexWidth = indexBitmap.getWidth();
                int indexHeight = indexBitmap.getHeight();
                float indexRadius = Math.min(indexWidth, indexHeight) >> 1;
                width = (int) Math.max(bodyRadius * 2, bodyRadius + dx + indexRadius);
                height = (int) Math.max(bodyRadius * 2, bodyRadius + dy + indexRadius);
                // Adding dy puts the index badge down and to the right, with the body kept at the
                // top-left.
                indexCx = bodyCx + dx;
                indexCy = bodyCy + dy;
                layoutIndex();
                finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                canvas.drawBitmap(bodyBitmap, bodyCx - bodyRadius, bodyCy - bodyRadius, null);
                canvas.drawBitmap(indexBitmap, indexCx - indexRadius, indexCy - indexRadius, null);
                canvas.save();
                canvas.restore();
            } else {
                width = (int) (bodyRadius * 2);
                height = (int) (bodyRadius * 2);
                // With no badges, the body icon is drawn as it is, with no copy made.
                finalBitmap = bodyBitmap;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is overwritten with the one from layoutBackground; the measure
        // specs play no part.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void layoutText() {
        if (!TextUtils.isEmpty(bodyText)) {
            float TOUCH_LABEL_FONT_SIZE = isView ? 12 : 16;
            if (bodyText.length() > 2) {
                //如果超过两个字符，字体缩小
                TOUCH_LABEL_FONT_SIZE = isView ? 8 : 12;
            }
            bodyTextSize = DimensUtil.getSpUnit(getContext(), TOUCH_LABEL_FONT_SIZE);
            paint.setTextSize(bodyTextSize);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float textWidth = paint.measureText(bodyText);
            float textHeight = metrics.bottom - metrics.top;
            bodyTextX = bodyCx - textWidth / 2;
            // A view-type label has its descent resting on the centre line, which lifts it into
            // the upper half; other labels are centred vertically. With top -20, bottom 5 and
            // descent 4, the centred baseline is bodyCy + 12.5 - 4 = bodyCy + 8.5.
            float tarY = isView ? bodyCy : (bodyCy + textHeight / 2);
            bodyTextY = tarY - metrics.descent;
        }
    }

    private void layoutIndex() {
        if (!TextUtils.isEmpty(indexText)) {
            paint.setTextSize(indexTextSize);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float textWidth = paint.measureText(indexText);
            float textHeight = metrics.bottom - metrics.top;
            indexTextX = indexCx - textWidth / 2;
            // Uses the same vertical centring as the body label, around the index badge centre.
            indexTextY = indexCy - metrics.descent + textHeight / 2;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        boolean transparent = deletable || isMinor;
        // Deletable and minor points are drawn faded.
        paint.setAlpha(transparent ? 120 : 255);
        canvas.drawBitmap(finalBitmap, 0, 0, paint);
        if (!TextUtils.isEmpty(bodyText)) {
            paint.setTextSize(bodyTextSize);
            // setColor also resets the alpha, so the label is drawn opaque; the index text below
            // uses whichever alpha is current at that point.
            paint.setColor(Color.WHITE);
            canvas.drawText(bodyText, bodyTextX, bodyTextY, paint);
        }
        if (isMinor) {
            paint.setTextSize(indexTextSize);
            canvas.drawText(indexText, indexTextX, indexTextY, paint);
        }
    }

    public boolean isDeletable() {
        return deletable;
    }

    /**
     * 设置按钮是否可以删除
     *
     * @param deletable true，可以删除
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * Properties of a known subclass are kept, and the view is positioned from them. A plain
     * CommProperty is converted by type code: 0 becomes a button, 1 a stick and 2 a macro. That
     * branch does not set layout params, and any other type code leaves the view unchanged.
     */
    public void setProperty(CommProperty property) {
        if (property instanceof StickProperty) {
            this.property = property;
            initStick((StickProperty) this.property);
            initLayoutParams();
        } else if (property instanceof MacroProperty) {
            this.property = property;
            initMacroButton((MacroProperty) this.property);
            initLayoutParams();
        } else if (property instanceof ButtonProperty) {
            this.property = property;
            initButton((ButtonProperty) this.property);
            initLayoutParams();
        } else {
            switch (property.getType()) {
                case 0:
                    this.property = new ButtonProperty(property.getType(), property.getCode());
                    initButton((ButtonProperty) this.property);
                    break;
                case 2:
                    this.property = new MacroProperty(property.getType(), property.getCode());
                    initMacroButton((MacroProperty) this.property);
                    break;
                case 1:
                    // The stick number becomes 1 when the code is -1, and 2 otherwise.
                    this.property = new StickProperty(property.getType(), property.getCode());
                    ((StickProperty) this.property).setStick(property.getCode() == -1 ? 1 : 2);
                    initStick((StickProperty) this.property);
                    break;
            }
        }
    }

    public CommProperty getProperty() {
        // Writes the body centre back in parent coordinates, so the stored X and Y refer to the
        // centre rather than the view's corner.
        property.setX((int) (getLeft() + bodyCx));
        property.setY((int) (getTop() + bodyCy));
        return property;
    }

    /**
     * Treats the property's X and Y as the body centre and converts them to margins; a centre
     * beyond the right or bottom edge minus half the body clamps the view to that edge.
     */
    private void initLayoutParams() {
        int screenWidth = ScreenInfo.instance.getLandscapeWidth();
        int screenHeight = ScreenInfo.instance.getLandscapeHeight();
        int screenWidthCenter = screenWidth - bodyBitmap.getWidth() / 2;
        int screenHeightCenter = screenHeight - bodyBitmap.getHeight() / 2;
        int screenWidthEnd = screenWidth - bodyBitmap.getWidth();
        int screenHeightEnd = screenHeight - bodyBitmap.getHeight();
        // -2 is WRAP_CONTENT; onMeasure supplies the real size.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // A landscape width of 2000 with a 100 px body sets the threshold at 1950: X 1980 gives
        // margin 1900, and X 500 with bodyCx 50 gives 450.
        layoutParams.leftMargin = (int) (property.getX() > screenWidthCenter ? screenWidthEnd : property.getX() - bodyCx);
        layoutParams.topMargin = (int) (property.getY() > screenHeightCenter ? screenHeightEnd : property.getY() - bodyCy);
        setLayoutParams(layoutParams);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Re-running the init method swaps between the enabled and disabled drawables. The stick
        // and macro branches return right after rebuilding, so only the button branch and the
        // no-property case reach invalidate.
        if (property instanceof StickProperty) {
            initStick((StickProperty) property);
            return;
        } else if (property instanceof MacroProperty) {
            initMacroButton((MacroProperty) property);
            return;
        } else if (property instanceof ButtonProperty) {
            initButton((ButtonProperty) property);
        }
        invalidate();
    }

    private void initMacroButton(MacroProperty property) {
        bodyBitmap = BitmapFactory.decodeResource(getResources(), isEnabled() ? R.drawable.p30_ic_touch_point_macro : R.drawable.p30_ic_touch_point_button_disable);
        bodyText = ProtocolCons.GAMEPAD_TEXT_MAP.get(property.getCode());
        // An index above zero marks a later macro step. It gets an index badge labelled index + 1
        // (index 1 shows 2) and is never deletable.
        if (property.getIndex() > 0) {
            isMinor = true;
            deletable = false;
            indexBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_touch_point_macro_index);
            indexText = String.valueOf(property.getIndex() + 1);
        }
        // Only the first step, at index 0, gets a delete badge.
        if (deletable && property.getIndex() == 0) {
            delBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_touch_point_macro_del);
        }
        layoutBackground();
    }

    private void initStick(StickProperty property) {
        bodyBitmap = BitmapFactory.decodeResource(getResources(), isEnabled() ? R.drawable.p30_ic_touch_point_stick : R.drawable.p30_ic_touch_point_stick_disable);
        bodyText = ProtocolCons.GAMEPAD_TEXT_MAP.get(property.getCode());
        // Actions 1 and 5 show the axis circle. Scope is twice the axle scope, capped first at
        // half the landscape height and then raised to at least half the body height; an axle
        // scope of 300 on a 1080 px height gives 600, which is capped to 540.
        if (property.getAction() == 1 || property.getAction() == 5) {
            //轴模式 显示圆圈圈
            scope = property.getAxleScope() * 2;
            //超出最大范围按最大范围绘制
            if (scope > ScreenInfo.instance.getLandscapeHeight() / 2) scope = ScreenInfo.instance.getLandscapeHeight() / 2;
            //小于最小范围按最小范围绘制（大致等于按钮大小）
            if (scope < bodyBitmap.getHeight() / 2) scope = bodyBitmap.getHeight() / 2;
        }
        if (deletable) {
            delBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_touch_point_button_del);
        }
        layoutBackground();
    }

    private void initButton(ButtonProperty property) {
        // Action 17 selects the eye-view icon and the view label layout; a disabled view uses the
        // disabled icon whatever the action.
        isView = property.getAction() == 17;
        bodyBitmap = BitmapFactory.decodeResource(getResources(), isEnabled() ? isView ? R.drawable.p30_ic_touch_point_button_view : R.drawable.p30_ic_touch_point_button : R.drawable.p30_ic_touch_point_button_disable);
        bodyText = ProtocolCons.GAMEPAD_TEXT_MAP.get(property.getCode());
        if (deletable) {
            delBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_touch_point_button_del);
        }
        layoutBackground();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes through the proxy, which calls back onMove and onClick.
        return touchProxy.onTouchEvent(event);
    }

    @Override
    public void onMove(int x, int y, int dx, int dy) {
        // Relies on margin layout params such as those set by initLayoutParams; adding the deltas
        // and requesting layout moves the view by the drag distance.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin += dx;
        layoutParams.topMargin += dy;
        requestLayout();
    }

    @Override
    public void onClick(int x, int y) {
        // x and y are compared against delCx and delCy, which are in this view's coordinates.
        if (deletable && touchDel(x, y) && removeListener != null) {
            removeListener.onRemove(this);
        }
    }

    private boolean touchDel(float x, float y) {
        // The distance is truncated to an int and must be strictly below the badge radius, so a
        // point exactly on the rim misses.
        int distance = (int) Math.sqrt(Math.pow(Math.abs(delCx - x), 2) + Math.pow(Math.abs(delCy - y), 2));
        return distance < delRadius;
    }

    private onButtonRemoveListener removeListener;

    /**
     * 设置按钮被要删除的回调
     *
     * @param removeListener 监听器
     */
    public void setRemoveListener(onButtonRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public interface onButtonRemoveListener {
        void onRemove(ButtonView view);
    }
}
