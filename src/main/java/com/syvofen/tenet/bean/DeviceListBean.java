/*
 * List of devices, each a Data holding an encrypted payload string and a placeId. Unlike the other
 * reply wrappers it has no msg or ecode fields, and its toString labels itself
 * "DeviceListBeanNew".
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * des:设备列表
 */
public class DeviceListBean implements Serializable {
    public List<Data> data;

    public class Data implements Serializable {
        public String data;//设备加密信息
        /**
         * Text joining two ids with a colon, per its note; nothing here splits it.
         */
        public String placeId;//设备绑定楼盘id以及门禁编号楼盘id:门禁编号

        @Override
        public String toString() {
            return "Data{" +
                    "data='" + data + '\'' +
                    ", placeId='" + placeId + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "DeviceListBeanNew{" +
                "data=" + data +
                '}';
    }
}
