// Stand-in for AMap's location SDK: one location result, a fix from Android's LocationManager with the address
// fields that android.location.Geocoder found for it, or an error code with its text.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_NETWORK = 6;

    private int errorCode;
    private String errorInfo = "success";
    private Address address;

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(Location fix, Address address) {
        super(fix);
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return "gps".equals(getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_NETWORK;
    }

    public String getAddress() {
        return address == null ? null : address.getAddressLine(0);
    }

    public String getCountry() {
        return address == null ? null : address.getCountryName();
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }

    public String getStreet() {
        return address == null ? null : address.getThoroughfare();
    }

    public String getStreetNum() {
        return address == null ? null : address.getSubThoroughfare();
    }

    /**
     * Always null in this stub, while AMap's location fills in the city code.
     */
    public String getCityCode() {
        return null;
    }

    /**
     * Gives the Geocoder's postal code, whereas AMap gives the administrative division code.
     */
    public String getAdCode() {
        return address == null ? null : address.getPostalCode();
    }

    public String getAoiName() {
        return address == null ? null : address.getFeatureName();
    }

    public String getBuildingId() {
        return null;
    }

    public String getFloor() {
        return null;
    }
}
