// Stand-in for SimpleRatingBar's BaseRatingBar (com.willy.ratingbar, a JitPack library the registry does not
// serve): a row of five stars, drawn as plain dots, whose rating is set by a tap or by setRating; each change
// goes to the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    /**
     * Fixed at five, whereas the library's bar takes its star count from setNumStars or XML
     * attributes.
     */
    private static final int NUM_STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight((int) (32 * getResources().getDisplayMetrics().density));
        setMinimumWidth(NUM_STARS * getMinimumHeight());
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, this.rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a touch sets the rating, rounded up to whole stars; the library's bar
        // also rates while dragging.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((float) Math.ceil(event.getX() * NUM_STARS / getWidth()), true);
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) NUM_STARS;
        float radius = Math.min(step, getHeight()) / 3f;
        for (int star = 0; star < NUM_STARS; star++) {
            paint.setColor(star < rating ? Color.rgb(0xFF, 0xC1, 0x07) : Color.LTGRAY);
            canvas.drawCircle(step * star + step / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
