/*
 * Walks the user through a touch-mapping tutorial in stages: start, add a key, drag it onto a
 * skill spot, save, done. Click listeners swap view groups and finger hint animations between
 * stages. dispatchTouchEvent handles the drag stage itself: it creates a floating key image, moves
 * it with the finger, and checks on release whether it overlaps the skill area. The key and skill
 * bounds are captured after the first layout and shared by the drag animation and the touch
 * handling.
 */
package com.lanvaro.p30.ui.activity;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30ActivityTouchGuideBinding;

/**
 * <pre>
 *     business : 触屏设置指南
 * </pre>
 */
public class P30TouchGuideActivity extends ImmersiveActivity
{
    private P30ActivityTouchGuideBinding binding;
    /**
     * Bounds of the Y key and the skill target in parent coordinates. They stay empty until the
     * posted runnable fills them after layout.
     */
    private final Rect rectKey = new Rect();
    private final Rect rectSkill = new Rect();
    /**
     * Fades from opaque to clear over 1 s and back again, repeating forever, so one full pulse
     * takes 2 s.
     */
    private final AlphaAnimation alphaAnim = new AlphaAnimation(1, 0)
    {{
        setRepeatMode(Animation.REVERSE);
        setRepeatCount(Animation.INFINITE);
        setDuration(1000);
    }};
    /**
     * Restarts every 2 s. Its fade and move children are added when the drag stage opens.
     */
    private final AnimationSet dragAnim = new AnimationSet(true)
    {{
        setRepeatMode(Animation.RESTART);
        setRepeatCount(Animation.INFINITE);
        setDuration(2 * 1000);
    }};

    /**
     * Floating copy of the key shown during a drag. It is non-null from a press inside the key
     * bounds until release.
     */
    private ImageView tempView;
    private final PointF lastPoint = new PointF();
    private boolean moved;
    private int offsetX;
    private int offsetY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = P30ActivityTouchGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Posted so that the bounds are read after layout, when getLeft and the other getters
        // return real positions.
        binding.imgSkill2.post(() ->
        {
            rectKey.set(binding.imgKeyY.getLeft(), binding.imgKeyY.getTop(), binding.imgKeyY.getRight(), binding.imgKeyY.getBottom());
            rectSkill.set(binding.imgSkill2.getLeft(), binding.imgSkill2.getTop(), binding.imgSkill2.getRight(), binding.imgSkill2.getBottom());
        });

        binding.tvSkip.setOnClickListener(v -> finish());

        binding.imgDone.setOnClickListener(v -> finish());

        binding.tvStart.setOnClickListener(v ->
        {
            binding.groupStart.setVisibility(View.GONE);
            binding.groupAdd.setVisibility(View.VISIBLE);

            binding.imgTopbar.setVisibility(View.VISIBLE);
            binding.imgButtons.setVisibility(View.VISIBLE);

            binding.imgFingerAdd.startAnimation(alphaAnim);
        });

        binding.viewAdd.setOnClickListener(v ->
        {
            binding.imgFingerAdd.clearAnimation();

            binding.groupAdd.setVisibility(View.GONE);
            binding.groupDrag.setVisibility(View.VISIBLE);
            binding.imgKeyY.setVisibility(View.VISIBLE);
            binding.imgTopbar.setImageResource(R.drawable.p30_ic_guide_topbar);

            dragAnim.addAnimation(new AlphaAnimation(1, 0));
            // Moves the hint by the distance from key to skill. For example, with the key at left
            // 300 and the skill at left 800, the finger slides 500 px right while fading out.
            dragAnim.addAnimation(new TranslateAnimation(0, (float) (rectSkill.left - rectKey.left), 0, (float) (rectSkill.top - rectKey.top)));

            binding.imgFingerDrag.startAnimation(dragAnim);
        });

        binding.viewSave.setOnClickListener(v ->
        {
            binding.imgFingerSave.clearAnimation();

            binding.imgFingerSave.setVisibility(View.GONE);
            binding.groupDone.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Raw screen coordinates are checked against the stored bounds and also used as the
        // floating key's margins.
        final int x = (int) ev.getRawX();
        final int y = (int) ev.getRawY();
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (rectKey.contains(x, y))
                {
                    tempView = new ImageView(P30TouchGuideActivity.this);
                    tempView.setImageResource(R.drawable.p30_ic_touch_guide_key);
                    // Consumes the press so child views don't receive it. The floating key is only
                    // created here; it is added to the layout on the first move.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved)
                {
                    if (tempView == null)
                        break;
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    // The first move places the floating key with its top-left corner at the
                    // finger, pinned to the parent's top and start edges.
                    params.leftMargin = x;
                    params.topMargin = y;
                    binding.root.addView(tempView, params);

                    binding.imgKeyY.setVisibility(View.INVISIBLE);

                    binding.imgFingerDrag.setVisibility(View.INVISIBLE);
                    binding.imgFingerDrag.clearAnimation();

                    moved = true;
                }
                else
                {
                    // Shifts the margins by the finger's travel since the last event. Moving from
                    // (100, 200) to (110, 195) gives offsets of -10 and 5, so leftMargin grows by
                    // 10 and topMargin shrinks by 5.
                    float offsetX = (float) ((lastPoint.x - x));
                    float offsetY = (float) ((lastPoint.y - y));
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tempView.getLayoutParams();
                    layoutParams.topMargin -= offsetY;
                    layoutParams.leftMargin -= offsetX;
                    tempView.setLayoutParams(layoutParams);
                    // The highlight shows while the key's laid-out bounds overlap the skill
                    // target.
                    if (rectSkill.intersects(tempView.getLeft(), tempView.getTop(), tempView.getRight(), tempView.getBottom()))
                    {
                        binding.lightCircle.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        binding.lightCircle.setVisibility(View.GONE);
                    }
                }
                lastPoint.set(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (moved)
                {
                    // A drop over the target advances to the save stage. A drop anywhere else puts
                    // the original key back and restarts a pulse on the drag hint.
                    if (rectSkill.intersects(tempView.getLeft(), tempView.getTop(), tempView.getRight(), tempView.getBottom()))
                    {
                        binding.groupDrag.setVisibility(View.GONE);

                        binding.imgFingerDrag.setVisibility(View.GONE);
                        binding.imgButtons.setVisibility(View.GONE);
                        binding.tvSkip.setVisibility(View.GONE);

                        binding.imgTopbar.setImageResource(R.drawable.p30_ic_guide_topbar_save);
                        binding.groupSave.setVisibility(View.VISIBLE);
                        binding.imgFingerSave.setVisibility(View.VISIBLE);
                        binding.imgFingerSave.startAnimation(alphaAnim);
                    }
                    else
                    {
                        binding.imgKeyY.setVisibility(View.VISIBLE);
                        binding.imgFingerDrag.startAnimation(alphaAnim);
                    }
                    // The floating key is removed and the drag state is reset in both cases, so a
                    // new drag can start.
                    binding.root.removeView(tempView);
                    binding.lightCircle.setVisibility(View.GONE);
                    tempView = null;
                    moved = false;
                }
                // This also clears a key created by a press that was released without moving.
                tempView = null;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
