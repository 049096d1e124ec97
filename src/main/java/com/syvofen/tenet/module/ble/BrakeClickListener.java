/*
 * Click handler for one brake row. It posts the MAC address of the device at its bound position to
 * the adapter's Handler as message what 1, reaching both through BrakeListAdapter's static
 * accessors.
 */
package com.syvofen.tenet.module.ble;

import android.view.View;

public class BrakeClickListener implements View.OnClickListener {
    private final int position;
    private final BrakeListAdapter adapter;

    public BrakeClickListener(BrakeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //把设备MAC地址发给Handler
        BrakeListAdapter.getHandler(adapter).obtainMessage(1, BrakeListAdapter.getDevices(adapter).get(position).getDeviceAdress()).sendToTarget();
    }
}
