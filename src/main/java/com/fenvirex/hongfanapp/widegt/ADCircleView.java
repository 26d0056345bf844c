/*
 * Draws a countdown ring whose filled share follows setProgress against setMax; each setter calls
 * invalidate so the next onDraw shows the new value, and all sizes scale with screen density.
 */
package com.fenvirex.hongfanapp.widegt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ad screen's skip button: a filled circle, an arc of progress / max of a full turn, and the
 * word 跳过.
 */
public class ADCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int max = 100;
    private int progress;

    public ADCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 3 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is taken off so the arc's line stays inside the view: a 40 dp view at
        // density 2 gives cx 40 px, stroke 6 px and radius 37 px.
        float radius = Math.min(cx, cy) - stroke / 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#99000000"));
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#FF9800"));
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The sweep starts at the top (-90°) and runs clockwise: progress 25 of max 100 gives 360
        // × 25 / 100 = 90°, a quarter ring.
        canvas.drawArc(arcBounds, -90, 360f * progress / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent + ascent lowers the baseline until
        // the glyphs sit centered on cy.
        canvas.drawText("跳过", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
