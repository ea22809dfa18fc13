package com.baidu.navisdk.adapter;

/** Stand-in for a node of a Baidu car navigation route. */
public class BNRoutePlanNode {

    private final double latitude;
    private final double longitude;
    private final String name;

    private BNRoutePlanNode(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        name = builder.name;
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

    public static class Builder {
        private double latitude;
        private double longitude;
        private String name;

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

        /**
         * The description is ignored here, so the built node carries none, whereas the SDK's
         * builder keeps it on the node.
         */
        public Builder description(String description) {
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(this);
        }
    }
}
