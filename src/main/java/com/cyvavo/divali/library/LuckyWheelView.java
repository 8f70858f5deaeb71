package com.cyvavo.divali.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

/**
 * A wheel of coloured, labelled slices. Slice i is drawn from -90 + i * sweep degrees clockwise
 * and the whole view turns, so with rotation R the slice under the pointer at the top is the one
 * covering canvas angle -90 - R.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<LuckyItem> data;
    private int round;
    private LuckyRoundItemSelectedListener listener;
    private ObjectAnimator animator;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        this.data = data;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns round full turns plus what brings the middle of slice target under the pointer, then
     * reports target + 1. A press while the wheel still turns is ignored.
     */
    public void startLuckyWheelWithTargetIndex(final int target) {
        if (animator != null && animator.isRunning()) return;
        float sweep = 360f / data.size();
        float from = getRotation() % 360;
        float stop = ((-(target + 0.5f) * sweep) % 360 + 360) % 360;
        float to = from + round * 360 + ((stop - from) % 360 + 360) % 360;
        animator = ObjectAnimator.ofFloat(this, "rotation", from, to);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.LuckyRoundItemSelected(target + 1);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        float sweep = 360f / data.size();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextSize(r / 7);
        for (int i = 0; i < data.size(); i++) {
            LuckyItem item = data.get(i);
            float start = -90 + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            // Dark text on light slices, white on dark ones.
            int light = Color.red(item.color) * 299 + Color.green(item.color) * 587 + Color.blue(item.color) * 114;
            paint.setColor(light > 150000 ? Color.BLACK : Color.WHITE);
            canvas.save();
            canvas.rotate(start + sweep / 2 + 90, cx, cy);
            canvas.drawText(item.text, cx, cy - r * 0.7f + paint.getTextSize() / 3, paint);
            canvas.restore();
        }
    }
}
