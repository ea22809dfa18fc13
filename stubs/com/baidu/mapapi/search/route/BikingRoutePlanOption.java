package com.baidu.mapapi.search.route;

/** Stand-in for the options of a Baidu biking route search (riding type 1: electric bike). */
public class BikingRoutePlanOption {

    PlanNode from;
    PlanNode to;
    int ridingType;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public BikingRoutePlanOption ridingType(int ridingType) {
        this.ridingType = ridingType;
        return this;
    }
}
