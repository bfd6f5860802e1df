// Stand-in for the Baidu search SDK (a server, not served): what a driving route search is asked.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public enum DrivingPolicy { ECAR_TIME_FIRST, ECAR_DIS_FIRST }

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    /**
     * The policy is ignored here, whereas the SDK's search routes by it.
     */
    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        return this;
    }
}
