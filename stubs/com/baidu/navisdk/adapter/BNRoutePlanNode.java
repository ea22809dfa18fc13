package com.baidu.navisdk.adapter;

/** Stand-in for a node of a Baidu car navigation route. */
public class BNRoutePlanNode {

    private final double latitude;
    private final double longitude;
    private final String name;
    private final String description;

    private BNRoutePlanNode(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        name = builder.name;
        description = builder.description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private String name;
        private String description;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(this);
        }
    }
}
