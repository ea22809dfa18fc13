package com.baidu.trace.api.track;

/** Stand-in for the answer to a Baidu trace distance query: status (0: success) and metres. */
public class DistanceResponse {

    private final int status;
    private final double distance;

    public DistanceResponse(int status, double distance) {
        this.status = status;
        this.distance = distance;
    }

    public int getStatus() {
        return status;
    }

    public double getDistance() {
        return distance;
    }
}
