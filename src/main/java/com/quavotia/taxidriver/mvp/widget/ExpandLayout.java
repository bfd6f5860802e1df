/*
 * Both directions go through animateHeight, which animates layoutParams.height from the current
 * height to a target. When the animation ends uncancelled, it returns the height to WRAP_CONTENT
 * and sets the final visibility. Only one animator runs at a time: starting a new one cancels the
 * old one, whose end handler then does nothing.
 */
package com.quavotia.taxidriver.mvp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical section that folds away (collapse) and opens again (expand), its height animated.
 */
public class ExpandLayout extends LinearLayout {
    private static final long DURATION_MS = 200;
    private ValueAnimator animator;

    public ExpandLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void expand() {
        setVisibility(View.VISIBLE);
        // The content is measured with the parent's width as an upper bound and no height limit,
        // to learn how tall it wants to be. Content measuring 300 px therefore animates from the
        // current height up to 300.
        int width = MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), MeasureSpec.AT_MOST);
        measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(getHeight(), getMeasuredHeight(), false);
    }

    public void collapse() {
        animateHeight(getHeight(), 0, true);
    }

    /**
     * from and to are pixel heights. hideAtEnd chooses GONE after a collapse and VISIBLE after an
     * expand.
     */
    private void animateHeight(int from, int to, boolean hideAtEnd) {
        // Cancelling first lets a new call reverse a running animation from wherever it stands,
        // since from is read from getHeight().
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to).setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            // Each frame writes the animated height into the layout params and requests layout,
            // because changing the params alone does not trigger a new layout pass.
            getLayoutParams().height = (int) a.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled ValueAnimator still calls onAnimationEnd. The flag stops that call
                // from resetting the height or visibility that the next animation is now driving.
                if (cancelled) {
                    return;
                }
                // Going back to WRAP_CONTENT lets an open section follow later changes in its
                // content instead of staying at the last animated pixel height.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setVisibility(hideAtEnd ? View.GONE : View.VISIBLE);
            }
        });
        animator.start();
    }
}
