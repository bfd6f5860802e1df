/*
 * Feeds touches to a ViewDragHelper that captures only the thumb, holds it between the left edge
 * and maxLeft, and after release animates it back through computeScroll. The thumb is chosen in
 * onFinishInflate, so a bar that is never inflated has no thumb and cannot be dragged.
 */
package com.quavotia.lib_common.wigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * A slide-to-confirm bar: its last child is the thumb. Dragging the thumb to the right end and
 * letting go tells the released listener; the thumb then slides back to the start.
 */
public class SlideRightViewDragHelper extends RelativeLayout {

    public interface OnReleasedListener {
        void onReleased();
    }

    private final ViewDragHelper dragHelper;
    private View thumb;
    private OnReleasedListener onReleasedListener;

    public SlideRightViewDragHelper(Context context) {
        this(context, null);
    }

    public SlideRightViewDragHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == thumb;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps left within 0..maxLeft: a 400 px bar with right padding of 20 and an 80 px
                // thumb allows 0..300.
                return Math.max(0, Math.min(left, maxLeft()));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // The helper tests moves against touch slop only along axes whose range is above
                // 0, so returning 0 here would keep drags from starting.
                return maxLeft();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Only a thumb brought to the end counts; it goes back to the start either way.
                if (releasedChild.getLeft() >= maxLeft() && onReleasedListener != null) {
                    onReleasedListener.onReleased();
                }
                // settleCapturedViewAt only starts the slide back; invalidate brings
                // computeScroll, which moves the thumb frame by frame.
                dragHelper.settleCapturedViewAt(0, releasedChild.getTop());
                invalidate();
            }
        });
    }

    private int maxLeft() {
        // Left padding is not subtracted, so the thumb's left edge may reach the inner right edge
        // minus its width.
        return thumb == null ? 0 : getWidth() - getPaddingRight() - thumb.getWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The last child is drawn above the others, so the thumb sits over the views before
            // it.
            thumb = getChildAt(getChildCount() - 1);
        }
    }

    public void setOnReleasedListener(OnReleasedListener onReleasedListener) {
        this.onReleasedListener = onReleasedListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here even when no child took the
        // down event.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
