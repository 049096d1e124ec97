/*
 * RecyclerView adapter that lists brake devices, each row showing a label, the device's MAC and an
 * open control. The list is replaced as a whole through updateDevices. Each bind attaches a
 * BrakeClickListener for its row position, which sends that device's MAC to the Handler given to
 * the constructor.
 */
package com.syvofen.tenet.module.ble;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MyDevice;

import app.util.TimeTextUtil;

import java.util.ArrayList;

public class BrakeListAdapter extends RecyclerView.Adapter<BrakeListAdapter.BrakeViewHolder> {
    public Context context;
    public Handler handler;
    public ArrayList<MyDevice> devices = new ArrayList<>();

    public BrakeListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Static accessors that let BrakeClickListener reach a given adapter's device list and
     * Handler.
     */
    public static ArrayList<MyDevice> getDevices(BrakeListAdapter adapter) {
        return adapter.devices;
    }

    public static Handler getHandler(BrakeListAdapter adapter) {
        return adapter.handler;
    }

    @NonNull
    @Override
    public BrakeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrakeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brake, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrakeViewHolder holder, int position) {

        String brakeName = "";
        // A blank brake name shows a loading note in place of the name. A non-blank name is
        // wrapped in parentheses after the fixed prefix.
        if (TimeTextUtil.isBlankText(devices.get(position).getBrakeName())) {
            brakeName = brakeName + "(正在加载通道名称...)";
        } else {
            brakeName = "(" + devices.get(position).getBrakeName() + ")";
        }

        holder.deviceNameView.setText("车闸" + brakeName);
        holder.macView.setText("MAC：" + devices.get(position).getDeviceAdress());
        // The listener keeps the bind-time position, so when clicked it uses whatever device is at
        // that index in devices.
        holder.brakeOpenView.setOnClickListener(new BrakeClickListener(this,position));
    }

    /**
     * Copies the entries into the existing list instead of keeping the caller's list. It does not
     * notify the RecyclerView, so callers need to trigger a refresh afterwards.
     */
    public void updateDevices(ArrayList<MyDevice> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public class BrakeViewHolder extends RecyclerView.ViewHolder {
        public TextView deviceNameView;
        public TextView brakeOpenView;
        public TextView macView;

        public BrakeViewHolder(View brakeView) {
            super(brakeView);
            deviceNameView = brakeView.findViewById(R.id.device_name_tv);
            brakeOpenView = brakeView.findViewById(R.id.brake_open_tv);
            macView = brakeView.findViewById(R.id.mac_tv);
        }
    }
}
