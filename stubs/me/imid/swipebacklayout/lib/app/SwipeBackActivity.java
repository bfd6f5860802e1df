// Replacement for SwipeBackActivity of the SwipeBackLayout library (me.imid.swipebacklayout, not
// served): an AppCompatActivity that finishes when the user swipes right from its left edge,
// a gesture the app can turn off with setSwipeBackEnable. Only the members the app calls.
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
    /** Width of the left edge a swipe must start in, in dp. */
    private static final int EDGE_SIZE_DP = 20;

    private boolean swipeBackEnable = true;
    private boolean trackingSwipe;
    private float downX;

    /** Turns the swipe-from-the-left-edge gesture on or off. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        trackingSwipe = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The page does not follow the finger and the touches still reach its views; the library
        // drags the content along as the swipe goes.
        if (swipeBackEnable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    trackingSwipe = downX <= EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
                    break;
                case MotionEvent.ACTION_UP:
                    // A swipe that ends past a third of the screen closes the activity.
                    if (trackingSwipe && ev.getX() - downX > getWindow().getDecorView().getWidth() / 3f) {
                        trackingSwipe = false;
                        finish();
                        return true;
                    }
                    trackingSwipe = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    trackingSwipe = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
