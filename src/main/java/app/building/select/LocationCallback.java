/*
 * Delivers location results in two forms: an address with its detail text, and a latitude and
 * longitude pair.
 */
package app.building.select;

public interface LocationCallback {

    void onAddressResult(String address, String addressDetail);

    void onLocationResult(double latitude, double longitude);
}
