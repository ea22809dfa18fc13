package com.baidu.trace.api.track;

/** Stand-in for the answer to a Baidu trace distance query: status (0: success) and metres. */
public class DistanceResponse {

    private final int tag;
    private final int status;
    private final String message;
    private final String entityName;
    private final double distance;

    public DistanceResponse(int tag, int status, String message, String entityName, double distance) {
        this.tag = tag;
        this.status = status;
        this.message = message;
        this.entityName = entityName;
        this.distance = distance;
    }

    public int getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getEntityName() {
        return entityName;
    }

    public double getDistance() {
        return distance;
    }
}
