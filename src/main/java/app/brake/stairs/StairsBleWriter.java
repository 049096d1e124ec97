/*
 * Builds one floor-control frame, splits it into packets of at most 20 bytes and writes the first
 * packet to a GATT characteristic. attach stores gatt and characteristic in static fields that the
 * single shared instance writes through. sendStairsFrame fills frame, replaces the packet queue
 * with the new packets, sends one packet and returns the queue, which still holds the packets not
 * yet written.
 */
package app.brake.stairs;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.util.Logger;
import app.util2.PreferenceHelper;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 控制楼控
 */
public class StairsBleWriter {

    public static StairsBleWriter instance;
    public final byte startByte = 0x7F;
    public final byte headerByte = 0x20;
    public byte[] frame;
    public static BluetoothGatt gatt;
    public static BluetoothGattCharacteristic characteristic;

    public Queue<byte[]> packetQueue = new LinkedList<>(); // 待发送的分包队列
    public String tag = "StairsBleWrite";

    public StairsBleWriter(){

    }
    /**
     * The static target is overwritten on every call, so the most recently attached gatt and
     * characteristic receive all writes.
     */
    public static StairsBleWriter attach(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic){
        if (instance == null){
            instance = new StairsBleWriter();
        }

        StairsBleWriter.gatt = gatt;
        StairsBleWriter.characteristic = characteristic;
        return instance;
    }



    /**
     * Cuts data in order into chunks of 20 bytes, with a shorter last chunk; 45 bytes give 20, 20
     * and 5. Null gives an empty queue, while an empty array gives one zero-length packet because
     * the do-while body runs once.
     */
    public Queue<byte[]> splitPackets(byte[] data){
        Queue<byte[]> arrayList = new LinkedList<>();
        if (data == null){
            return arrayList;
        }
        int startIndex = 0;
        byte[] remainingData;
        do {
            // 拷贝剩余数据
            remainingData = new byte[data.length - startIndex];
            System.arraycopy(data, startIndex, remainingData, 0, data.length - startIndex);

            byte[] packet;

                if (remainingData.length <= 20) {
                // 如果剩余数据长度小于等于20，全部作为一个包
                packet = new byte[remainingData.length];
                System.arraycopy(remainingData, 0, packet, 0, remainingData.length);
                startIndex += remainingData.length; // 更新起始索引
            } else {
                // 如果剩余数据长度大于20，只拷贝前20个字节
                packet = new byte[20];
                System.arraycopy(data, startIndex, packet, 0, 20);
                startIndex += 20; // 更新起始索引
            }

            arrayList.offer(packet);
        } while (startIndex < data.length); // 继续处理未处理的数据,
        return arrayList; // 返回包列表
    }

    public void sendPacket(byte[] packet){
        // Nothing is written if the packet is null or attach has not supplied a gatt and a
        // characteristic.
        if (packet != null && gatt != null && characteristic != null) {

            characteristic.setValue(packet);
            // The boolean result is only logged, so a rejected write is not retried here.
            boolean success = gatt.writeCharacteristic(characteristic);
            Logger.log(tag + "  --->> 开始向蓝牙写数据-------------------------------------  " + success);
        }
    }

    public Queue<byte[]> sendStairsFrame(String data, byte serialNumberHigher, byte serialNumberLow){
        // 读取 NumByte
        PreferenceHelper helper = PreferenceHelper.getInstance();
        // Stored int, default 0. Only its low byte goes into the frame and the checksum.
        int numByte = helper.getInt("NumByte", 0);
        Logger.log(tag + "  writeStairs -- data=  " + data + " cmd= " + serialNumberHigher + " floor=  " + serialNumberLow + "  num= " + numByte);
        // Encoded with the platform's default charset.
        byte[] msgBody = data.getBytes();
        // Seven fixed bytes surround the body: start, reserved, command, length, then after the
        // body num, floor and checksum.
        frame = new byte[msgBody.length + 7]; // std(1) + rsvd(1) + cmd(1) + len(1) + data(msgBody.length) + num(1) + floor(1) + cs(1)

        // 计算校验和
        Logger.log(tag + " 写数据指令------------------------------------------------------------- "  + serialNumberHigher );
        frame[0] = startByte; // std
        frame[1] = headerByte; // rsvd
        frame[2] = (byte)serialNumberHigher;
        // The length counts the body plus the num and floor bytes; an 11-byte body gives 13.
        // Bodies longer than 253 bytes wrap this byte.
        frame[3] = (byte) (msgBody.length + 2); // DataSeg.Length
        // The checksum XORs length, command, 0x5f, every body byte, num and floor, but not the
        // first two bytes. With an empty body, command 0x53, num 0 and floor 3, the result is
        // 2^0x53^0x5f = 0x0E, then ^0 = 0x0E, then ^3 = 0x0D.
        byte checksum =  (byte) (frame[3] ^ (serialNumberHigher ^ (byte)0x5f)); // 初始校验和
        for (int i = 0; i < msgBody.length; i++) {
            frame[i + 4] = msgBody[i];
            checksum ^= msgBody[i];// 计算校验和
        }
        frame[4 + msgBody.length] = (byte) numByte;
        frame[5 + msgBody.length] = (byte) serialNumberLow;
        byte solo = (byte) (checksum ^ numByte); // 校验
        solo = (byte) (solo ^ serialNumberLow);
        frame[6 + msgBody.length] = (byte) solo;

        // 将数据分包,并加入队列
        packetQueue.clear();
        packetQueue.addAll(splitPackets(frame));

        // 发送队列中的第一个包
        if (packetQueue != null && !packetQueue.isEmpty()){
            // Only the first packet is written here; the rest stay queued.
            byte[] dequeue = packetQueue.poll();
            sendPacket(dequeue);
        }

        // The live field queue is returned, not a copy.
        return packetQueue;
    }
}
