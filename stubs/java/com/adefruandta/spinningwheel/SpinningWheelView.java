// Stand-in for SpinningWheelView 0.2.0 (com.adefruandta.spinningwheel): a wheel of the strings of its app:wheel_items
// array. rotate(...) turns it on a CountDownTimer with a random strength up to maxAngle per tick, and reports through
// OnRotationListener the item under the top pointer where it stops.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garterix.scratch.realcashmoneyguru.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SpinningWheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final List<String> items;
    private OnRotationListener onRotationListener;
    private CountDownTimer rotation;
    private float angle;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinningWheelView);
        items = Arrays.asList(getResources().getStringArray(a.getResourceId(R.styleable.SpinningWheelView_wheel_items, 0)));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnRotationListener(OnRotationListener onRotationListener) {
        this.onRotationListener = onRotationListener;
    }

    public void rotate(float maxAngle, long duration, long interval) {
        float strength = maxAngle * (0.5f + random.nextFloat() / 2);
        onRotationListener.onRotation();
        rotation = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                angle = (angle + strength * millisUntilFinished / duration) % 360;
                invalidate();
            }

            @Override
            public void onFinish() {
                onStop();
            }
        }.start();
    }

    public void onStop() {
        if (rotation != null) {
            rotation.cancel();
        }
        onRotationListener.onStopRotation(getSelectedItem());
    }

    @SuppressWarnings("unchecked")
    public <T> T getSelectedItem() {
        return (T) items.get((int) ((360 - angle) % 360 * items.size() / 360) % items.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            float start = angle - 90 + i * sweep;
            paint.setColor(Color.HSVToColor(new float[]{i * sweep, 0.5f, 0.95f}));
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.BLACK);
            canvas.drawText(items.get(i), cx + (float) Math.cos(middle) * radius * 0.65f, cy + (float) Math.sin(middle) * radius * 0.65f, paint);
        }
    }

    public interface OnRotationListener<T> {

        void onRotation();

        void onStopRotation(T item);
    }
}
