// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a type the SDK
// pieces in the tree and the app call, with only those members.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode implements Cloneable {
    private String id;
    private double longitude;
    private double latitude;
    private String name;
    private String description;
    private int districtID;
    private float gpsAngle;
    private float gpsAccuracy;
    private float gpsSpeed;
    private double altitude;

    public String getId() {
        return id;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getDistrictID() {
        return districtID;
    }

    public float getGPSAngle() {
        return gpsAngle;
    }

    public float getGPSAccuracy() {
        return gpsAccuracy;
    }

    public float getGPSSpeed() {
        return gpsSpeed;
    }

    public double getAltitude() {
        return altitude;
    }

    @Override
    public BNRoutePlanNode clone() throws CloneNotSupportedException {
        return (BNRoutePlanNode) super.clone();
    }

    public static class Builder {
        private final BNRoutePlanNode node = new BNRoutePlanNode();

        public Builder id(String id) {
            node.id = id;
            return this;
        }

        public Builder longitude(double longitude) {
            node.longitude = longitude;
            return this;
        }

        public Builder latitude(double latitude) {
            node.latitude = latitude;
            return this;
        }

        public Builder name(String name) {
            node.name = name;
            return this;
        }

        public Builder description(String description) {
            node.description = description;
            return this;
        }

        public Builder districtID(int districtID) {
            node.districtID = districtID;
            return this;
        }

        public Builder gpsAngle(float gpsAngle) {
            node.gpsAngle = gpsAngle;
            return this;
        }

        public Builder gpsAccuracy(float gpsAccuracy) {
            node.gpsAccuracy = gpsAccuracy;
            return this;
        }

        public Builder gpsSpeed(float gpsSpeed) {
            node.gpsSpeed = gpsSpeed;
            return this;
        }

        public Builder altitude(double altitude) {
            node.altitude = altitude;
            return this;
        }

        public BNRoutePlanNode build() {
            try {
                return node.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
