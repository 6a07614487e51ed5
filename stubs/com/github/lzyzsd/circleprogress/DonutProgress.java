// Stand-in for the CircleProgress library's DonutProgress: a ring that fills clockwise from the
// top with the progress (0..100) and shows its text in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {

    private static final float MAX = 100f;
    private static final int PROGRESS_COLOR = Color.rgb(66, 145, 241);

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;
    private String text;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setColor(PROGRESS_COLOR);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getProgress() {
        return progress;
    }

    /** Kept within 0..100. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth() / 2;
        ring.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, ringPaint);
        ringPaint.setColor(PROGRESS_COLOR);
        canvas.drawArc(ring, -90, progress / MAX * 360, false, ringPaint);
        if (text != null) {
            float baseline = ring.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, ring.centerX(), baseline, textPaint);
        }
    }
}
