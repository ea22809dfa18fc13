package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map's camera state. A builder leaves unset what the app does not set, so
 * an update keeps the map's current value there.
 */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final float overlook;

    final boolean hasTarget;
    final boolean hasZoom;
    final boolean hasOverlook;

    MapStatus(LatLng target, float zoom, float overlook, boolean hasTarget, boolean hasZoom, boolean hasOverlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
        this.hasTarget = hasTarget;
        this.hasZoom = hasZoom;
        this.hasOverlook = hasOverlook;
    }

    /** This status with the fields that update sets taken from it. */
    MapStatus merge(MapStatus update) {
        return new MapStatus(update.hasTarget ? update.target : target, update.hasZoom ? update.zoom : zoom,
                update.hasOverlook ? update.overlook : overlook, true, true, true);
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float overlook;
        private boolean hasTarget;
        private boolean hasZoom;
        private boolean hasOverlook;

        public Builder target(LatLng target) {
            this.target = target;
            hasTarget = target != null;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            hasZoom = true;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            hasOverlook = true;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, overlook, hasTarget, hasZoom, hasOverlook);
        }
    }
}
