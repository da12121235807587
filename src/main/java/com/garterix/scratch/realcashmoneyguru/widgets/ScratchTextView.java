/*
 * Clears a light-grey bitmap drawn over the text with round strokes along the finger. Each down or
 * move samples the cleared share and reports it. Past the threshold the layer is no longer drawn
 * and touches pass back to the text view.
 */
package com.garterix.scratch.realcashmoneyguru.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

// The text under a grey scratch-off layer that the finger erases; revealed once half the layer is gone.
public class ScratchTextView extends AppCompatTextView {

    /**
     * This is a fraction, not a percent: 200 of the 400 samples must be clear.
     */
    private static final float REVEAL_THRESHOLD = 0.5f;
    private static final int GRID = 20;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brushRadius;
    private Bitmap overlay;
    private Canvas overlayCanvas;
    private float lastX, lastY;
    private boolean revealed;
    private RevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 20 dp in pixels, so at density 3 the radius is 60 px and strokes are 120 px
        // wide.
        brushRadius = 20 * getResources().getDisplayMetrics().density;
        // CLEAR sets painted pixels to alpha 0, which revealedPercent counts as scratched.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeWidth(2 * brushRadius);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRevealListener(RevealListener revealListener) {
        this.revealListener = revealListener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects zero sizes, so a zero-sized layout keeps the old overlay.
        if (w > 0 && h > 0) {
            overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            overlay.eraseColor(Color.LTGRAY);
            overlayCanvas = new Canvas(overlay);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlay != null && !revealed) {
            canvas.drawBitmap(overlay, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is unsized or already revealed, touches get the normal text-view handling.
        if (overlay == null || revealed) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A move joins the last point to this one, relying on lastX and lastY from the
                // preceding down or move.
                overlayCanvas.drawCircle(x, y, brushRadius, erasePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                overlayCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                break;
            // Up and cancel are consumed without erasing anything or checking progress.
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        float percent = revealedPercent();
        revealListener.onRevealPercentChanged(this, percent);
        // revealed is never cleared, so onRevealed fires at most once.
        if (percent >= REVEAL_THRESHOLD) {
            revealed = true;
            revealListener.onRevealed(this);
        }
        invalidate();
        return true;
    }

    // The share of cleared pixels, sampled on a GRID x GRID raster.
    private float revealedPercent() {
        int cleared = 0;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                // Samples sit at cell centres: for width 200, i=0 samples x=5 and i=19 samples
                // x=195.
                int px = (int) ((i + 0.5f) * overlay.getWidth() / GRID);
                int py = (int) ((j + 0.5f) * overlay.getHeight() / GRID);
                if (Color.alpha(overlay.getPixel(px, py)) == 0) {
                    cleared++;
                }
            }
        }
        // For example, 250 clear samples give 0.625, which is past the threshold.
        return (float) cleared / (GRID * GRID);
    }

    /**
     * The listener must be set before the view is touched, since each down or move calls it.
     */
    public interface RevealListener {

        /**
         * This is called before onRevealed on the same event.
         */
        void onRevealPercentChanged(ScratchTextView scratchTextView, float percent);

        void onRevealed(ScratchTextView scratchTextView);
    }
}
