package com.baidu.trace.api.track;

/** Stand-in for a Baidu trace distance query: the entity and the time span (s; 0: open). */
public class DistanceRequest {

    private final String entityName;
    private long startTime;
    private long endTime;

    public DistanceRequest(int tag, long serviceId, String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
