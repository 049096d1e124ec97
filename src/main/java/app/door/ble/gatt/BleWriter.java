/*
 * Frames commands for the door device and writes them to a GATT characteristic in chunks of at
 * most 20 bytes. getInstance stores the connection and characteristic in statics shared by the
 * single instance, so it has to be called with the current ones before writing. sendCommand builds
 * a frame, queues its chunks, writes only the first and returns the queue, leaving the remaining
 * chunks for the caller to write, for example after each write completes. sendHandshake writes one
 * fixed frame directly.
 */
package app.door.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.util.LinkedList;
import java.util.Queue;

public class BleWriter {

    public static BleWriter instance;

    public BleWriter() {}

    public String logTag = "DoorBleWrite";

    public final byte startByte = (byte) 0x7F;
    public final byte headerByte = (byte) 0x20; //32

    public static BluetoothGatt gatt;
    public static BluetoothGattCharacteristic characteristic;

    public static BleWriter getInstance(BluetoothGatt g, BluetoothGattCharacteristic c) {
        if (instance == null) {
            instance = new BleWriter();
        }
        gatt = g;
        characteristic = c;
        return instance;
    }

    /**
     * Holds the not yet written chunks of the latest command; sendCommand returns this same queue,
     * so polling it changes the writer's state.
     */
    public Queue<byte[]> pendingQueue = new LinkedList<>();
    public byte[] frame;

    /**
     * 将待输出的数据包拆成不超过 20 字节的分段
     */
    public Queue<byte[]> splitPacket(byte[] b) {
        // Example: a 45-byte frame becomes chunks of 20, 20 and 5 bytes. Null input gives an empty
        // queue; an empty array gives one zero-length chunk.
        Queue<byte[]> frames = new LinkedList<>();
        int length;
        int start = 0;
        byte[] temp;
        if (b != null) {
            do {
                temp = new byte[b.length - start];
                System.arraycopy(b, start, temp, 0, b.length - start);
                // frame可能需要继续拆包或者已经是 <= 20 字节
                if (temp.length <= 20) {
                    length = temp.length;
                    byte[] buf = new byte[length];
                    System.arraycopy(temp, 0, buf, 0, length);
                    frames.offer(buf);
                    start += length;
                } else {
                    length = 20;
                    byte[] buf = new byte[length];
                    System.arraycopy(b, start, buf, 0, length);
                    frames.offer(buf);
                    start += length;
                }
            } while (start < b.length);
        }
        return frames;
    }

    /**
     * 启动写数据
     */
    public void writeChunk(byte[] content) {
        // Does nothing when content, gatt or characteristic is null; a false result from
        // writeCharacteristic is only logged.
        if (content != null && gatt != null && characteristic != null) {
            characteristic.setValue(content);
            boolean status = gatt.writeCharacteristic(characteristic);
            Log.d(logTag,"  --->> 开始向蓝牙写数据------------------  " + status);
        }
    }


    /**
     * @param content      数据包内容
     * @param endByte      结束包
     * @param keyWordHighByte 请求指令类型
     */
    public Queue<byte[]> sendCommand(String content, byte endByte, byte keyWordHighByte) {
        // Layout: 0x7F, 0x20, keyword, length, content bytes, endByte, checksum. With content
        // "AB", keyword 0x01 and endByte 0x02 the frame is 8 bytes, the length byte is 3 and the
        // checksum, the XOR of all earlier bytes, is 0x5C.
        frame = new byte[content.getBytes().length + 6];
        Log.d(logTag,"写数据指令---------------------------------------------------------------" + keyWordHighByte);
        frame[0] = startByte;   //0x7F
        frame[1] = headerByte;  //0x20
        frame[2] = keyWordHighByte;

        byte[] temp = content.getBytes();
        frame[3] = (byte)(temp.length + 1);   //content 数据长度 + endByte (1字节)
        //xOr：异或  XORCheckCode=(startByte ^ headerByte ^ keyWordHighByte ^ frame[3] ^ content)
        byte xOr = (byte)(startByte ^ headerByte ^ keyWordHighByte ^ frame[3]);
        int i = 0;
        for (; i < temp.length; i++) {
            frame[i + 4] = temp[i];
            xOr ^= temp[i];
        }
        frame[temp.length + 4] = endByte;
        frame[temp.length + 5] = (byte)(xOr ^ endByte);

        // Clearing drops any chunks of the previous command that were never written.
        pendingQueue.clear();
        Queue<byte[]> frames = splitPacket(frame);
        pendingQueue.addAll(frames);

        if (pendingQueue != null && !pendingQueue.isEmpty()) {
            writeChunk(pendingQueue.poll());
        }
        return pendingQueue;
    }


    /**
     * 发送握手数据包
     */
    public void sendHandshake() {

        frame = new byte[6];

        frame[0] = (byte) 0x7F;
        frame[1] = (byte) 0x40; // 64
        frame[2] = (byte) 0x6F; // 111
        frame[3] = (byte) 0x01;
        frame[4] = (byte) 0x01;
        frame[5] = (byte) 0x50; // 80

        Log.d(logTag, "--->> write 数据：" + frame);
        // Bypasses splitPacket and pendingQueue, since six bytes fit in one chunk.
        writeChunk(frame);
    }
}
