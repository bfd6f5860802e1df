/*
 * Holds two point totals, a decrease and an increase, as returned by the ranking request of the
 * detail presenter.
 */
package com.quavotia.taxidriver.mvp.pointmall.bean;

public class PointRankingBean {

    private int decrementPoints;
    private int incrementPoints;

    public int getDecrementPoints() {
        return decrementPoints;
    }

    public void setDecrementPoints(int decrementPoints) {
        this.decrementPoints = decrementPoints;
    }

    public int getIncrementPoints() {
        return incrementPoints;
    }

    public void setIncrementPoints(int incrementPoints) {
        this.incrementPoints = incrementPoints;
    }
}
