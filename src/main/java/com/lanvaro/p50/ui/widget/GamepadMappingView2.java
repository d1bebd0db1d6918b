/*
 * Renders a button-mapping editor. It draws one of two gamepad images centred in the view. Then,
 * for each button code in a fixed order, it draws a highlight pointer if the button is held and a
 * rounded box with the mapped function's name, the physical button icon and a turbo or loop mark.
 * Callers feed state through setters (keymap, turbo and macro settings, press flags, stick
 * offsets), and most of these redraw at once. All positions come from rectGamepad, which
 * onSizeChanged centres. A single rectBorder is moved to each button before it is drawn or
 * hit-tested, and a tap that does not drift selects the box under it and notifies the listener.
 */
package com.lanvaro.p50.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ViewUtils;
import com.lanvaro.p50.R;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.KeyHelper;
import com.lanvaro.p50.ui.bean.ButtonTurbo;
import com.lanvaro.p50.ui.bean.MacroProgram;

/**
 * Draws the gamepad image with a labelled box per button showing its mapped function, plus
 * highlight pointers for held buttons and stick offsets. A tap on a box selects that button.
 * Selecting M1 or M2 switches to the back image.
 */
public class GamepadMappingView2 extends View {

    /**
     * One paint is shared by every draw step. Each step sets the style, colour and stroke it
     * relies on, so a new step must set its own values and not depend on what the previous step
     * left.
     */
    private final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its size is fixed in the constructor and only its position changes afterwards.
     */
    private final RectF rectGamepad=new RectF();
    /**
     * This one rectangle serves every button, both for drawing and for touch hit-testing. It is
     * moved with offsetTo before each use, so at any moment its position is that of the last
     * button handled.
     */
    private final RectF rectBorder=new RectF();
    /**
     * Physical-button icons keyed by button code, decoded once in the constructor.
     */
    private final SparseArray<Bitmap> bitmaps=new SparseArray<>();

    /**
     * Maps a physical button code to the code of the function it performs. setKeymap replaces the
     * whole instance, and drawFuncText reads it on every draw.
     */
    private SparseIntArray keymap=new SparseIntArray();
    /**
     * Keyed by button code and read by drawMark for every button except M1 and M2.
     */
    private SparseArray<ButtonTurbo> turboArray=new SparseArray<>();
    /**
     * Codes missing from this array read as not pressed.
     */
    private SparseBooleanArray pressArray=new SparseBooleanArray();
    /**
     * Starts as two null slots, so no loop mark shows until setMacroArray supplies programs.
     */
    private MacroProgram[] macroArray=new MacroProgram[2];
    /**
     * These are set by setLeftOffset and setRightOffset and read only by drawStick, in units of
     * stickRadius.
     */
    private float leftOffsetX,leftOffsetY;
    private float rightOffsetX,rightOffsetY;
    /**
     * -1 means no selection, with the front side shown.
     */
    private int selectedCode=-1;
    /**
     * Where the current gesture went down. ACTION_MOVE measures drift from this point.
     */
    private final PointF touchPoint=new PointF();
    /**
     * This becomes true once the gesture drifts past the threshold and turns the coming ACTION_UP
     * into a no-op. It is cleared at UP or CANCEL.
     */
    private boolean moved;
    private boolean switchMacro;
    /**
     * May be null, in which case a tap only changes the selection and redraws.
     */
    private OnButtonSelectedListener listener;

    /**
     * These are decoded from resources once in the constructor and kept for the life of the view.
     */
    private final Bitmap bitmapFront;
    private final Bitmap bitmapBack;
    private final Bitmap bitmapPointer;
    private final Bitmap bitmapTurboNormal;
    private final Bitmap bitmapTurboSelected;
    private final Bitmap bitmapLoopNormal;
    private final Bitmap bitmapLoopSelected;
    /**
     * The sizes below are converted once from dp or sp to pixels in the constructor.
     */
    private final float radius;
    private final float strokeBorder;
    private final float stickRadius;
    private final float funcTextSize;
    private final float markRight;
    /**
     * Added to a box's vertical centre to give the y at which drawFuncText draws the function
     * name.
     */
    private final float funcTextBaseline;
    /**
     * colorSelected fills the selected box and also outlines a held box. textColorSelected is used
     * only for the selected box's text.
     */
    private final int colorNormal;
    private final int colorSelected;
    private final int textColorNormal;
    private final int textColorSelected;

    public GamepadMappingView2(Context context) {
        this(context,null);
    }

    public GamepadMappingView2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * All bitmaps are decoded here once, so onDraw never decodes. Every field the draw code reads
     * is ready before the first onSizeChanged or onDraw.
     */
    public GamepadMappingView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bitmapFront= BitmapFactory.decodeResource(getResources(), R.drawable.p50_pic_button_gamepad);
        bitmapBack=BitmapFactory.decodeResource(getResources(), R.drawable.p50_pic_button_gamepad_back);
        bitmapPointer=BitmapFactory.decodeResource(getResources(), R.drawable.p50_ic_high_light);
        bitmapTurboNormal=BitmapFactory.decodeResource(context.getResources(),R.drawable.p50_ic_mapping_turbo);
        bitmapTurboSelected=BitmapFactory.decodeResource(context.getResources(), R.drawable.p50_ic_mapping_turbo_selected);
        bitmapLoopNormal=BitmapFactory.decodeResource(context.getResources(),R.drawable.p50_ic_mapping_loop);
        bitmapLoopSelected=BitmapFactory.decodeResource(context.getResources(), R.drawable.p50_ic_mapping_loop_selected);
        // The area is sized to the larger of both images so the layout does not shift when
        // switching between front and back.
        rectGamepad.set(0,0,Math.max(bitmapFront.getWidth(),bitmapBack.getWidth()),Math.max(bitmapFront.getHeight(),bitmapBack.getHeight()));
        rectBorder.set(0,0, DimensUtil.getDpUnit(context, 70.67F),DimensUtil.getDpUnit(context,21.33F));
        radius=DimensUtil.getDpUnit(context, 2);
        strokeBorder=DimensUtil.getDpUnit(context, 0.67F);
        stickRadius=DimensUtil.getDpUnit(context, 10);
        funcTextSize=DimensUtil.getSpUnit(context, 10);
        markRight=DimensUtil.getDpUnit(context, 10);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is set before the baseline is measured, because the baseline is taken from
        // this paint.
        paint.setTextSize(funcTextSize);
        funcTextBaseline= ViewUtils.getTextBaseline(paint);
        colorNormal=ContextCompat.getColor(context, R.color.p50_colorPrimaryDark);
        colorSelected=ContextCompat.getColor(context, R.color.p50_colorAccent);
        textColorNormal=ContextCompat.getColor(context, R.color.p50_colorPrimaryText);
        textColorSelected=ContextCompat.getColor(context, R.color.p50_white);
        // This is the same 0.67 dp as strokeBorder, so outlines and stroked text have one
        // thickness whether or not drawFuncRect has run yet.
        paint.setStrokeWidth(DimensUtil.getDpUnit(context, 0.67F));
        // Only codes with an icon resource get a bitmap, and drawPhyIcon skips the rest.
        for (int code:codes) {
            int iconRes=getPhyIconRes(code);
            if(iconRes!=0){
                bitmaps.put(code, BitmapFactory.decodeResource(context.getResources(), iconRes));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: a 1080 x 600 px view with a 500 x 300 px gamepad area moves the area's top-left
        // to (290, 150). Boxes lie outside this area, up to 50 dp plus a box width past each side,
        // so a view without that margin leaves them outside its bounds.
        super.onSizeChanged(w, h, oldw, oldh);
        // This centres the gamepad area in the view. Before the first size change it sits at (0,
        // 0).
        rectGamepad.offsetTo((w-rectGamepad.width())/2,(h-rectGamepad.height())/2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gamepad is drawn first so every pointer, box, icon and mark lies over it.
        drawGamepad(canvas);
        // For each code the pointer is drawn before the box, so boxes and icons lie over any
        // pointer.
        for(int code:codes){
            drawPointer(canvas,code);
            drawButton(canvas,code);
        }
    }

    /**
     * Stick pointers use the L3 and R3 pointer spots as their rest positions, so changing those
     * spots in getPointerX or getPointerY also moves the stick pointers.
     */
    private void drawStick(Canvas canvas){
        // 256 = left stick button, 512 = right stick button
        if(leftOffsetX!=0||leftOffsetY!=0){
            // The offset is scaled by stickRadius. An offset of (0.5, -1) moves the pointer 5dp
            // right and 10dp up from its rest spot, and (0, 0) draws nothing.
            canvas.drawBitmap(bitmapPointer, getPointerX(Cons_P50.KEYCODE_BUTTON_L3) +leftOffsetX*stickRadius,
                    getPointerY(Cons_P50.KEYCODE_BUTTON_L3) +leftOffsetY*stickRadius, paint);
        }
        if(rightOffsetX!=0||rightOffsetY!=0){
            canvas.drawBitmap(bitmapPointer, getPointerX(Cons_P50.KEYCODE_BUTTON_R3) +rightOffsetX*stickRadius,
                    getPointerY(Cons_P50.KEYCODE_BUTTON_R3) +rightOffsetY*stickRadius, paint);
        }
    }

    /**
     * The pointer bitmap is placed by its top-left corner at getPointerX/Y. It is not centred on
     * the button.
     */
    private void drawPointer(Canvas canvas,int code){
        // no pointers while the back side (M1/M2) is shown
        if(selectedCode==Cons_P50.KEYCODE_BUTTON_M1||selectedCode==Cons_P50.KEYCODE_BUTTON_M2){
            return;
        }
        // A held button gets a highlight pointer. M1/M2 never do, and capture/home do even though
        // they have no box.
        if(code!=Cons_P50.KEYCODE_BUTTON_M1&&code!=Cons_P50.KEYCODE_BUTTON_M2&&pressArray.get(code)) {
            canvas.drawBitmap(bitmapPointer, getPointerX(code), getPointerY(code), paint);
        }
        // Stick pointers are drawn from here, once per frame with the first code, so they are
        // hidden together with the button pointers while M1 or M2 is selected.
        if(code==codes[0]){
            drawStick(canvas);
        }
    }

    /**
     * The order of the four steps sets the layering: the box first, then the text, icon and mark
     * over it.
     */
    private void drawButton(Canvas canvas, int code){
        // capture and home have no mapping box
        if(code==Cons_P50.KEYCODE_BUTTON_CAP||code==Cons_P50.KEYCODE_BUTTON_HOME){
            return;
        }
        // Every draw step below reads the shared rectBorder, so it must be moved to this button's
        // box first. Its size stays 70.67 x 21.33 dp throughout.
        rectBorder.offsetTo(getFuncX(code),getFuncY(code));
        drawFuncRect(canvas,code);
        drawFuncText(canvas,code);
        drawPhyIcon(canvas,code);
        drawMark(canvas,code);
    }

    private void drawMark(Canvas canvas, int code){
        // A selected box uses the selected mark variant, to match its filled background.
        boolean selected=(selectedCode==code);
        Bitmap bitmapMark=null;
        switch (code){
            case Cons_P50.KEYCODE_BUTTON_M1:
                // macroArray needs at least two entries. Index 0 drives M1 and index 1 drives M2,
                // and a loop mark shows only when repeat is 1.
                if(macroArray[0]!=null&&macroArray[0].repeat==1){
                    bitmapMark=selected?bitmapLoopSelected:bitmapLoopNormal ;
                }
                break;
            case Cons_P50.KEYCODE_BUTTON_M2:
                if(macroArray[1]!=null&&macroArray[1].repeat==1){
                    bitmapMark=selected?bitmapLoopSelected:bitmapLoopNormal;
                }
                break;
            default:
                ButtonTurbo turbo=turboArray.get(code);
                // Only a turbo mode above 0 shows the mark. Buttons missing from turboArray get
                // none.
                if(turbo!=null&&turbo.mode>0){
                    bitmapMark=selected?bitmapTurboSelected:bitmapTurboNormal ;
                }
                break;
        }
        // Example: with the box's right edge at 300 px, markRight at 20 px and a 16 px wide mark,
        // the mark's left edge lands at 300 - 20 - 8 = 272 px.
        if(bitmapMark!=null){
            // The mark is centred markRight (10dp) in from the box's right edge and vertically
            // centred on the box.
            canvas.drawBitmap(bitmapMark,rectBorder.right-markRight-bitmapMark.getWidth()/2.0F,rectBorder.centerY()-bitmapMark.getHeight()/2.0F,paint);
        }
    }

    /**
     * Example: with rectGamepad 500 x 300 px at left 290 and a 480 x 280 px image, the image goes
     * at x = 290 + 10 = 300 and starts 20 px below the area's top.
     */
    private void drawGamepad(Canvas canvas){
        // The back image is shown only while M1 or M2 is selected.
        final Bitmap bitmap=(selectedCode==Cons_P50.KEYCODE_BUTTON_M1 ||selectedCode==Cons_P50.KEYCODE_BUTTON_M2)?bitmapBack: bitmapFront;
        // The image is centred horizontally and aligned to the bottom of rectGamepad, so a shorter
        // image sits low.
        canvas.drawBitmap(bitmap,rectGamepad.left+(rectGamepad.width()- bitmap.getWidth())/2.0F,
                rectGamepad.bottom-bitmap.getHeight(), paint);
    }

    private void drawFuncRect(Canvas canvas, int code){
        // Selection takes priority over pressing: a selected box is filled whether or not its
        // button is held.
        if(code==selectedCode){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorSelected);
        }else{
            // An unselected box is only outlined. It uses the selected colour while its button is
            // held.
            boolean pressed=pressArray.get(code);
            // Stroke width is set again here because the paint is shared by all the draw steps.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeBorder);
            paint.setColor(pressed?colorSelected:colorNormal);
        }
        // The corners use the 2 dp radius.
        canvas.drawRoundRect(rectBorder,radius,radius,paint);
    }

    private void drawFuncText(Canvas canvas, int code){
        // A button with no entry in keymap shows its own function.
        int funcCode= keymap.get(code, code);
        // KeyHelper turns the function code into a string resource, and the string is looked up
        // again on every draw.
        String text=getContext().getString(KeyHelper.getStringResByCode(funcCode));
        // With CENTER alignment this x is the middle of the text. The y places the baseline
        // relative to the box centre.
        float x=rectBorder.centerX();
        float y=rectBorder.centerY()+funcTextBaseline;
        // FILL_AND_STROKE thickens the text by the current stroke width (0.67dp). Alignment and
        // size are set again because the paint is shared with the other draw steps.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(code==selectedCode?textColorSelected:textColorNormal);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(funcTextSize);
        canvas.drawText(text,x,y, paint);
    }

    /**
     * The icon is centred on the point from getPhyCenterX/Y. Those values depend on rectBorder, so
     * drawButton must move rectBorder to this button first.
     */
    private void drawPhyIcon(Canvas canvas, int code){
        final Bitmap bitmap=bitmaps.get(code);
        if(bitmap==null){
            return;
        }
        float x= getPhyCenterX(code);
        float y= getPhyCenterY(code);
        canvas.drawBitmap(bitmap,x-bitmap.getWidth()/2.0F,y-bitmap.getHeight()/2.0F,paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are view-local pixels, the same space as rectGamepad and rectBorder.
        float x=event.getX();
        float y=event.getY();
        // The switch is on the raw getAction value. Secondary-finger events (POINTER_DOWN and
        // POINTER_UP) match no case and are ignored, while getX and getY follow the first pointer.
        int action=event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // The start point of each gesture. moved is not reset here, because the previous
                // gesture's UP or CANCEL already cleared it.
                touchPoint.set(x,y);
                break;
            case MotionEvent.ACTION_UP:
                // A tap that hits no box leaves the selection unchanged, so tapping can never
                // clear it back to -1.
                if(!moved){
                    for(int code:codes){
                        // rectBorder is reused as the hit box. The first code in codes order whose
                        // box contains the point wins.
                        rectBorder.offsetTo(getFuncX(code),getFuncY(code));
                        if(rectBorder.contains(x,y)){
                            // Tapping the box that is already selected still invalidates and
                            // notifies the listener again. Selecting M1 or M2 makes drawGamepad
                            // switch to the back image.
                            this.selectedCode=code;
                            invalidate();
                            if(listener!=null){
                                listener.onSelected(selectedCode);
                            }
                            break;
                        }
                    }
                }
                // This is reset on both UP and CANCEL so the next gesture starts unmoved.
                moved=false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The 30 threshold is in raw pixels, not dp. Once it is exceeded the gesture
                // selects nothing, even if the finger comes back.
                if(Math.abs(x-touchPoint.x)>30||Math.abs(y-touchPoint.y)>30){
                    moved=true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved=false;
                break;
        }
        // While disabled this returns false for ACTION_DOWN, so the view gets no MOVE or UP for
        // that gesture and nothing is selected.
        return isEnabled();
    }

    private float getFuncX(final int code){
        // The value is the box's left edge. Example with 1 dp = 2 px, rectGamepad left 290 and
        // right 790: A's box starts at 790 + 100 = 890, L1's at 290 - 100 - 141.34 = 48.66, and
        // L2's at 290 + 36.66 = 326.66.
        float x=0;
        // Right-column boxes start 50dp right of the gamepad. Left-column boxes end 50dp left of
        // it. Codes without a case, such as capture and home, get 0.
        switch (code){
            case Cons_P50.KEYCODE_BUTTON_A:
            case Cons_P50.KEYCODE_BUTTON_B:
            case Cons_P50.KEYCODE_BUTTON_X:
            case Cons_P50.KEYCODE_BUTTON_Y:
            case Cons_P50.KEYCODE_BUTTON_R1:
            case Cons_P50.KEYCODE_BUTTON_R3:
            case Cons_P50.KEYCODE_BUTTON_PLUS:
                x=rectGamepad.right+DimensUtil.getDpUnit(getContext(), 50);
                break;
            case Cons_P50.KEYCODE_BUTTON_L1:
            case Cons_P50.KEYCODE_BUTTON_L3:
            case Cons_P50.KEYCODE_BUTTON_UP:
            case Cons_P50.KEYCODE_BUTTON_DOWN:
            case Cons_P50.KEYCODE_BUTTON_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                x=rectGamepad.left-DimensUtil.getDpUnit(getContext(), 50)-rectBorder.width();
                break;
            case Cons_P50.KEYCODE_BUTTON_R2:
            case Cons_P50.KEYCODE_BUTTON_M2:
                // R2 and M2 boxes sit inside the gamepad area, with their right edge 18.33 dp in
                // from its right edge. L2 and M1 mirror this from the left edge.
                x=rectGamepad.right-DimensUtil.getDpUnit(getContext(), 18.33F)-rectBorder.width();
                break;
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_M1:
                x=rectGamepad.left+DimensUtil.getDpUnit(getContext(), 18.33F);
                break;
        }
        return x;
    }

    private float getFuncY(final int code){
        // The value is the box's top edge. Codes with no case, such as capture and home, get 0.
        float y=0;
        switch (code){
            case Cons_P50.KEYCODE_BUTTON_L3:
            case Cons_P50.KEYCODE_BUTTON_R3:
                // L3 and R3 boxes line up their top edge with the gamepad's top edge.
                y=rectGamepad.top;
                break;
            case Cons_P50.KEYCODE_BUTTON_X:
            case Cons_P50.KEYCODE_BUTTON_LEFT:
                y=rectGamepad.bottom;
                break;
            case Cons_P50.KEYCODE_BUTTON_B:
            case Cons_P50.KEYCODE_BUTTON_DOWN:
                y=rectGamepad.bottom-(DimensUtil.getDpUnit(getContext(), 2.67F)+rectBorder.height());
                break;
            case Cons_P50.KEYCODE_BUTTON_Y:
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
                y=rectGamepad.bottom+DimensUtil.getDpUnit(getContext(), 2.67F)+rectBorder.height();
                break;
            case Cons_P50.KEYCODE_BUTTON_A:
            case Cons_P50.KEYCODE_BUTTON_UP:
                // Right and left rows step by 2.67dp plus the box height, about 24dp. Codes 1/1024
                // sit 48dp above the gamepad bottom, 2/2048 24dp above, 4/4096 at it, 8/8192 24dp
                // below, and M1/M2 48dp below.
                y=rectGamepad.bottom-(DimensUtil.getDpUnit(getContext(), 2.67F)+rectBorder.height())*2;
                break;
            case Cons_P50.KEYCODE_BUTTON_L1:
            case Cons_P50.KEYCODE_BUTTON_R1:
                y=rectGamepad.top-(DimensUtil.getDpUnit(getContext(), 10)+rectBorder.height());
                break;
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_R2:
                // Top rows step by 10dp plus the box height, about 31.33dp. Codes 16/32 sit
                // 31.33dp above the gamepad top and 64/128 62.67dp above, while 4194304/8388608
                // sit 31.33dp below it.
                y=rectGamepad.top-(DimensUtil.getDpUnit(getContext(), 10)+rectBorder.height())*2;
                break;
            case Cons_P50.KEYCODE_BUTTON_PLUS:
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                // Plus and minus boxes sit one top-row step, 10 dp plus the box height, below the
                // gamepad's top edge.
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 10)+rectBorder.height();
                break;
            case Cons_P50.KEYCODE_BUTTON_M1:
            case Cons_P50.KEYCODE_BUTTON_M2:
                y=rectGamepad.bottom+(DimensUtil.getDpUnit(getContext(), 2.67F)+rectBorder.height())*2;
                break;
        }
        return y;
    }

    /**
     * The result is relative to rectBorder's current position, so it is correct only while
     * rectBorder sits on this code's box.
     */
    private float getPhyCenterX(final int code){
        float x=0;
        switch (code){
            case Cons_P50.KEYCODE_BUTTON_A:
            case Cons_P50.KEYCODE_BUTTON_B:
            case Cons_P50.KEYCODE_BUTTON_X:
            case Cons_P50.KEYCODE_BUTTON_Y:
            case Cons_P50.KEYCODE_BUTTON_R1:
            case Cons_P50.KEYCODE_BUTTON_R3:
            case Cons_P50.KEYCODE_BUTTON_PLUS:
                // The icon is centred in a 40dp slot beside the box, on the gamepad side. It sits
                // 20dp left of a right-column box and 20dp right of a left-column box.
                x=rectBorder.left-DimensUtil.getDpUnit(getContext(), 40)/2.0F;
                break;
            case Cons_P50.KEYCODE_BUTTON_L1:
            case Cons_P50.KEYCODE_BUTTON_L3:
            case Cons_P50.KEYCODE_BUTTON_UP:
            case Cons_P50.KEYCODE_BUTTON_DOWN:
            case Cons_P50.KEYCODE_BUTTON_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                x=rectBorder.right+DimensUtil.getDpUnit(getContext(), 40)/2.0F;
                break;
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_R2:
            case Cons_P50.KEYCODE_BUTTON_M1:
            case Cons_P50.KEYCODE_BUTTON_M2:
                // Top and bottom boxes centre their icon horizontally on the box, and
                // getPhyCenterY moves it above or below.
                x=rectBorder.centerX();
                break;
        }
        return x;
    }

    /**
     * Like getPhyCenterX, this reads rectBorder and must be called after rectBorder is moved to
     * this code's box.
     */
    private float getPhyCenterY(final int code){
        float y=0;
        switch (code){
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_R2:
                // Icons for 64/128 sit 15dp below their box and icons for M1/M2 15dp above it,
                // both horizontally centred.
                y=rectBorder.bottom+DimensUtil.getDpUnit(getContext(), 15);
                break;
            case Cons_P50.KEYCODE_BUTTON_M1:
            case Cons_P50.KEYCODE_BUTTON_M2:
                y=rectBorder.top-DimensUtil.getDpUnit(getContext(), 15);
                break;
            default:
                // Side-column icons share the box's vertical centre.
                y=rectBorder.centerY();
                break;
        }
        return y;
    }

    /**
     * Codes without a case, including M1/M2, yield 0.
     */
    private float getPointerX(final int code){
        // Example with 1 dp = 2 px, rectGamepad right 790 and a 20 px wide pointer: A's pointer
        // left edge is 790 - 54 - 20 = 716, and L1's is the gamepad's left edge plus 78.66.
        float x=0;
        switch (code){
            case Cons_P50.KEYCODE_BUTTON_A:
                // Right-side positions are measured to the pointer's right edge, hence the width
                // subtraction. Left-side positions are measured to its left edge.
                x=rectGamepad.right-DimensUtil.getDpUnit(getContext(), 27)-bitmapPointer.getWidth();
                break;
            case Cons_P50.KEYCODE_BUTTON_B:
            case Cons_P50.KEYCODE_BUTTON_X:
            case Cons_P50.KEYCODE_BUTTON_R1:
            case Cons_P50.KEYCODE_BUTTON_R2:
                x=rectGamepad.right-DimensUtil.getDpUnit(getContext(), 39.33F)-bitmapPointer.getWidth();
                break;
            case Cons_P50.KEYCODE_BUTTON_Y:
                x=rectGamepad.right-DimensUtil.getDpUnit(getContext(), 52.33F)-bitmapPointer.getWidth();
                break;
            case Cons_P50.KEYCODE_BUTTON_L1:
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_L3:
                x=rectGamepad.left+DimensUtil.getDpUnit(getContext(), 39.33F);
                break;
            case Cons_P50.KEYCODE_BUTTON_R3:
                x=rectGamepad.right-DimensUtil.getDpUnit(getContext(), 64.33F)-bitmapPointer.getWidth();
                break;
            case Cons_P50.KEYCODE_BUTTON_UP:
            case Cons_P50.KEYCODE_BUTTON_DOWN:
                x=rectGamepad.left+DimensUtil.getDpUnit(getContext(), 64.67F);
                break;
            case Cons_P50.KEYCODE_BUTTON_LEFT:
                x=rectGamepad.left+DimensUtil.getDpUnit(getContext(), 55.67F);
                break;
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
                x=rectGamepad.left+DimensUtil.getDpUnit(getContext(), 73.33F);
                break;
            case Cons_P50.KEYCODE_BUTTON_PLUS:
                x=rectGamepad.right-DimensUtil.getDpUnit(getContext(), 71.33F)-bitmapPointer.getWidth();
                break;
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                x=rectGamepad.left+DimensUtil.getDpUnit(getContext(), 71.33F);
                break;
            // Capture and home mirror each other, each 78.67 dp in from its own side.
            case Cons_P50.KEYCODE_BUTTON_CAP:
                x=rectGamepad.left+DimensUtil.getDpUnit(getContext(), 78.67F);
                break;
            case Cons_P50.KEYCODE_BUTTON_HOME:
                x=rectGamepad.right-DimensUtil.getDpUnit(getContext(), 78.67F)-bitmapPointer.getWidth();
                break;
        }
        return x;
    }

    private float getPointerY(final int code){
        // The value is the pointer's top edge, measured down from the gamepad's top. Codes with no
        // case, such as M1 and M2, get 0, but drawPointer never draws a pointer for them.
        float y=0;
        switch (code){
            case Cons_P50.KEYCODE_BUTTON_A:
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 45.67F);
                break;
            case Cons_P50.KEYCODE_BUTTON_B:
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 58);
                break;
            case Cons_P50.KEYCODE_BUTTON_X:
            case Cons_P50.KEYCODE_BUTTON_PLUS:
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 32.67F);
                break;
            case Cons_P50.KEYCODE_BUTTON_Y:
            case Cons_P50.KEYCODE_BUTTON_L3:
            case Cons_P50.KEYCODE_BUTTON_CAP:
            case Cons_P50.KEYCODE_BUTTON_HOME:
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 45.67F);
                break;
            case Cons_P50.KEYCODE_BUTTON_L1:
            case Cons_P50.KEYCODE_BUTTON_R1:
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 10.33F);
                break;
            case Cons_P50.KEYCODE_BUTTON_L2:
            case Cons_P50.KEYCODE_BUTTON_R2:
                // L2 and R2 share their x with L1 and R1, so on each side the two shoulder
                // pointers stack vertically.
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 3);
                break;
            case Cons_P50.KEYCODE_BUTTON_R3:
            case Cons_P50.KEYCODE_BUTTON_LEFT:
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 72.67F);
                break;
            case Cons_P50.KEYCODE_BUTTON_UP:
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 63.67F);
                break;
            case Cons_P50.KEYCODE_BUTTON_DOWN:
                y=rectGamepad.top+DimensUtil.getDpUnit(getContext(), 81.33F);
                break;
        }
        return y;
    }

    private int getPhyIconRes(final int code){
        // Codes without a case return 0, and the constructor treats 0 as having no icon and
        // decodes nothing.
        int res=0;
        switch (code){
            case Cons_P50.KEYCODE_BUTTON_A:
                res=R.drawable.p50_ic_phy_key_a;
                break;
            case Cons_P50.KEYCODE_BUTTON_B:
                res=R.drawable.p50_ic_phy_key_b;
                break;
            case Cons_P50.KEYCODE_BUTTON_X:
                res=R.drawable.p50_ic_phy_key_x;
                break;
            case Cons_P50.KEYCODE_BUTTON_Y:
                res=R.drawable.p50_ic_phy_key_y;
                break;
            case Cons_P50.KEYCODE_BUTTON_L1:
                res=R.drawable.p50_ic_phy_key_l;
                break;
            case Cons_P50.KEYCODE_BUTTON_R1:
                res=R.drawable.p50_ic_phy_key_r;
                break;
            case Cons_P50.KEYCODE_BUTTON_L2:
                res=R.drawable.p50_ic_phy_key_zl;
                break;
            case Cons_P50.KEYCODE_BUTTON_R2:
                res=R.drawable.p50_ic_phy_key_zr;
                break;
            case Cons_P50.KEYCODE_BUTTON_L3:
                res=R.drawable.p50_ic_phy_key_lsb;
                break;
            case Cons_P50.KEYCODE_BUTTON_R3:
                res=R.drawable.p50_ic_phy_key_rsb;
                break;
            case Cons_P50.KEYCODE_BUTTON_UP:
                res=R.drawable.p50_ic_phy_key_up;
                break;
            case Cons_P50.KEYCODE_BUTTON_DOWN:
                res=R.drawable.p50_ic_phy_key_down;
                break;
            case Cons_P50.KEYCODE_BUTTON_LEFT:
                res=R.drawable.p50_ic_phy_key_left;
                break;
            case Cons_P50.KEYCODE_BUTTON_RIGHT:
                res=R.drawable.p50_ic_phy_key_right;
                break;
            case Cons_P50.KEYCODE_BUTTON_PLUS:
                res=R.drawable.p50_ic_phy_key_start;
                break;
            case Cons_P50.KEYCODE_BUTTON_MINUS:
                res=R.drawable.p50_ic_phy_key_select;
                break;
            case Cons_P50.KEYCODE_BUTTON_CAP:
                res=R.drawable.p50_ic_phy_key_cap;
                break;
            case Cons_P50.KEYCODE_BUTTON_HOME:
                res=R.drawable.p50_ic_phy_key_home;
                break;
            case Cons_P50.KEYCODE_BUTTON_M1:
                res=R.drawable.p50_ic_phy_key_m1;
                break;
            case Cons_P50.KEYCODE_BUTTON_M2:
                res=R.drawable.p50_ic_phy_key_m2;
                break;
        }
        return res;
    }

    /**
     * This stores the instance itself, so later changes to it show after the next invalidate.
     * getKeymap returns that same instance.
     */
    public void setKeymap(SparseIntArray keymap) {
        this.keymap = keymap;
        invalidate();
    }

    public SparseIntArray getKeymap() {
        return keymap;
    }

    /**
     * The array is stored as given and read with get(code) on every draw, so a code missing from
     * it shows no turbo mark.
     */
    public void setTurboArray(SparseArray<ButtonTurbo> turboArray) {
        this.turboArray = turboArray;
        invalidate();
    }

    /**
     * The array is stored as given, so changes the caller later makes to its slots show on the
     * next redraw.
     */
    public void setMacroArray(MacroProgram[] macroArray) {
        this.macroArray = macroArray;
        invalidate();
    }

    /**
     * drawPointer and drawFuncRect read this array on every draw. Passing updated press state here
     * redraws at once, so the highlights follow the buttons.
     */
    public void setPressArray(SparseBooleanArray pressArray) {
        this.pressArray = pressArray;
        invalidate();
    }

    /**
     * This does not call invalidate(), so the new offset appears only on the next redraw. The same
     * holds for setRightOffset.
     */
    public void setLeftOffset(float offsetX, float offsetY) {
        this.leftOffsetX = offsetX;
        this.leftOffsetY = offsetY;
    }

    public void setRightOffset(float offsetX, float offsetY) {
        this.rightOffsetX = offsetX;
        this.rightOffsetY = offsetY;
    }

    /**
     * Any int is accepted. A code not in codes leaves every box unselected, while M1 or M2 also
     * switches the drawing to the back image.
     */
    public void setSelectedCode(int code) {
        this.selectedCode = code;
        invalidate();
    }

    /**
     * Marks a device that keeps its two macro slots in reverse order. The fragments already hand
     * macroArray over in M1, M2 order, so drawing does not change with it.
     */
    public void setSwitchMacro(boolean switchMacro) {
        this.switchMacro = switchMacro;
    }

    /**
     * A disconnected gamepad is dimmed, as on the stick and motor pages.
     */
    public void setConnected(boolean connected) {
        // This only dims the view. Taps still select boxes, because onTouchEvent checks isEnabled
        // and not alpha.
        setAlpha(connected ? 1f : 0.5f);
    }

    public int getSelectedCode() {
        return selectedCode;
    }

    public void setOnButtonSelectedListener(OnButtonSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped code after selectedCode is updated and a redraw is requested.
     */
    public interface OnButtonSelectedListener{
        void onSelected(int code);
    }

    // button masks: A, B, X, Y, up, down, left, right, L, R, ZL, ZR, LSB, RSB, select, start, capture, home, M1, M2
    private static final int[] codes=new int[]{
            Cons_P50.KEYCODE_BUTTON_A,
            Cons_P50.KEYCODE_BUTTON_B,
            Cons_P50.KEYCODE_BUTTON_X,
            Cons_P50.KEYCODE_BUTTON_Y,
            Cons_P50.KEYCODE_BUTTON_UP,
            Cons_P50.KEYCODE_BUTTON_DOWN,
            Cons_P50.KEYCODE_BUTTON_LEFT,
            Cons_P50.KEYCODE_BUTTON_RIGHT,
            Cons_P50.KEYCODE_BUTTON_L1,
            Cons_P50.KEYCODE_BUTTON_R1,
            Cons_P50.KEYCODE_BUTTON_L2,
            Cons_P50.KEYCODE_BUTTON_R2,
            Cons_P50.KEYCODE_BUTTON_L3,
            Cons_P50.KEYCODE_BUTTON_R3,
            Cons_P50.KEYCODE_BUTTON_MINUS,
            Cons_P50.KEYCODE_BUTTON_PLUS,
            Cons_P50.KEYCODE_BUTTON_CAP,
            Cons_P50.KEYCODE_BUTTON_HOME,
            Cons_P50.KEYCODE_BUTTON_M1,
            Cons_P50.KEYCODE_BUTTON_M2,
    };
}
