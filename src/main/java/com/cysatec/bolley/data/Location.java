/*
 * Immutable once built: the full constructor sets all four fields, which are only read afterwards.
 */
package com.cysatec.bolley.data;

/**
 * A place sent as a location snap.
 */
public class Location {
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    /**
     * The empty constructor leaves the strings null and the coordinates at 0.0, and no setter
     * changes them later.
     */
    public Location() {
    }

    public Location(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
