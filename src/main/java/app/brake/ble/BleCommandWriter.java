/*
 * Builds the gate's framed byte commands and writes them through one shared GATT characteristic.
 * getInstance must be called first with the connected BluetoothGatt and its write characteristic,
 * which it keeps in static fields. sendOpenGate and sendVerifyCommand then fill commandBuffer with
 * a header, a payload and XOR check bytes, and hand it to writeBytes. bytesToText and hexToUtf8
 * only turn a buffer into text for logging.
 */
package app.brake.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Queue;

public class BleCommandWriter {

    public static BleCommandWriter instance;
    public static android.bluetooth.BluetoothGattCharacteristic characteristic;
    public static BluetoothGatt gatt;

    public String tag = "BrakeBleWrite";

    public final byte startFlag = 0x7f;//数据包起始标志
    public final byte endFlag = 0x20;//数据包结束标志

    /**
     * Rebuilt by each send method, so it holds the last frame sent.
     */
    public byte[] commandBuffer;

    public Queue<byte[]> writeQueue = new LinkedList<byte[]>();

    public static BleCommandWriter getInstance(BluetoothGatt aGatt, BluetoothGattCharacteristic aCharacteristic){
        if (instance == null) {
            instance = new BleCommandWriter();
        }

        // These are overwritten even when the instance already exists, so every later write uses
        // the connection passed by the most recent caller.
        gatt = aGatt;
        characteristic = aCharacteristic;

        return instance;
    }

    /**
     * 十六进制字符串转为UTF-8文本
     * @param text 十六进制字符串
     * @return 转换后的文本
     */
    public static String hexToUtf8(String text) {

        // Two hex digits make one byte, so "4142" gives bytes 0x41 0x42 and the text "AB". An odd
        // trailing digit is dropped.
        int packetLength = text.length() / 2;
        byte[] data = new byte[packetLength];

        String ch = text;

        for (int i = 0, j = 0; i < packetLength; i++, j = j + 2) {

            int val;
            try {
                // A pair that isn't valid hex is logged and leaves that byte at 0; the conversion
                // carries on.
                val = Integer.parseInt(text.substring(j, j + 2), 16);
                data[i] = (byte) (0xff & val);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        try {
            String s = new String(data, "utf-8");
            // ch starts as the input, so if decoding throws, the hex string itself is returned.
            ch = s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ch;
    }

    /**
     * 开闸
     * @param pgo 命令内容
     */
    public void sendOpenGate(String pgo) {
        LogUtil.d(tag, "开始开闸命令--------------------------");

        // The 20 bytes hold 9 header bytes, the payload and two check bytes, so the payload fits
        // only up to 9 bytes. A longer one throws ArrayIndexOutOfBoundsException during the copy.
        // A shorter one leaves trailing zero bytes, which are still sent.
        commandBuffer = new byte[20];

        //起始标记----------start-----------------
        commandBuffer[0] = 0x7F;//帧起始标志
        commandBuffer[1] = 0x40;//状态
        commandBuffer[2] = 0x63;//业务代码,c代表开闸
        //起始标记----------end-----------------

        byte[] data = new byte[0];
        try {
            // If GB2312 isn't supported, data stays empty and the frame goes out with no payload.
            data = pgo.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //校验码与数据包长度计算----------start-----------------
        commandBuffer[3] = (byte) (data.length + 6);//数据包长度

        commandBuffer[4] = 0x7F;//起始标志符
        commandBuffer[5] = 0x30;//发送序列号
        commandBuffer[6] = 0x00;//应答序列号
        commandBuffer[7] = 0x21;//业务编码

        commandBuffer[8] = (byte) data.length;//数据包内容长度，头部不算

        //给数据包校验字节赋初始值------------------start-----------------
        byte checkByte = (byte) (commandBuffer[0] ^ commandBuffer[1] ^ commandBuffer[2] ^ commandBuffer[3]
                ^ commandBuffer[4] ^ commandBuffer[5] ^ commandBuffer[6] ^ commandBuffer[7] ^ commandBuffer[8]);//前九个字节异或

        // A second running XOR covering only the inner packet header. The payload is folded into
        // both sums below.
        byte contentCheckByte = (byte) (commandBuffer[4] ^ commandBuffer[5] ^ commandBuffer[6] ^ commandBuffer[7] ^ commandBuffer[8]);//包头字节异或
        //给数据包校验字节赋初始值------------------end-----------------


        //校验码与数据包长度计算----------end-----------------

        //数据包内容----------start-----------------
        for(int j=0;j<data.length;j++){
            commandBuffer[9 + j] = data[j];
        }
        //数据包内容----------end-----------------


        //数据包内容异或----------start-----------------
        for(int k=0;k<data.length;k++){
            // After this loop checkByte covers bytes 0 to 8 plus the payload, and contentCheckByte
            // covers bytes 4 to 8 plus the payload. The final byte is their XOR, so the shared
            // part cancels. That leaves the XOR of bytes 0 to 3, which equals the XOR of every
            // byte before it. With an empty payload the content check is 0x7F^0x30^0x00^0x21^0x00
            // = 0x6E and the final byte is 0x7F^0x40^0x63^0x06 = 0x5A.
            checkByte = (byte) (data[k]^checkByte);
            contentCheckByte = (byte) (data[k]^contentCheckByte);
        }
        //数据包内容字节异或----------end-----------------

        //校验码数组填位----------start-----------------
        commandBuffer[9 + data.length] = contentCheckByte;//数据包内容校验
        //校验码数组填位----------end-----------------

        //写出----------start-----------------
        commandBuffer[10 + data.length] = (byte) (checkByte^commandBuffer[9+ data.length]);//数据包校验

        // bytesToText decodes the frame as UTF-8 only for this log line; the bytes written are
        // unchanged.
        LogUtil.d(tag, "  writeByte--开始向蓝牙写数据总------:  " + bytesToText(commandBuffer));

        writeBytes(commandBuffer);
        //写出----------end-----------------
    }

    /**
     * Hex-encodes the bytes and then decodes that hex back as UTF-8. The result is the bytes read
     * as UTF-8 text, not a hex dump. A null array gives an empty string.
     */
    public final String bytesToText(byte[] ss) {

        if (null == ss)
            return "";

        StringBuilder stringBuilder = new StringBuilder(ss.length);
        if (0 < ss.length) {
            for (byte singleChar : ss) {
                stringBuilder.append(String.format("%02X", singleChar));
            }
        }
        LogUtil.d(tag, "  -------stringBuilder=  " + stringBuilder.toString());

        return hexToUtf8(stringBuilder.toString());
    }

    public void writeBytes(byte[] value) {

        // Returns silently when getInstance hasn't supplied a connection yet, so a command can be
        // dropped with no error.
        if (value == null || gatt == null || characteristic == null)
            return;

        characteristic.setValue(value);
        // The boolean only says whether Android queued the write. It is logged, not returned, and
        // completion is reported to the gatt's BluetoothGattCallback.
        boolean writeResult = gatt.writeCharacteristic(characteristic);
        LogUtil.w(tag, "  --->> 开始向蓝牙写数据---------------------------------------  " + writeResult);
    }

    /**
     * 获取通道名称
     */
    public void sendVerifyCommand() {
        LogUtil.d(tag, "获取通道名称（或者进行蓝牙校验）-------------------------------");

        // Six bytes: three header bytes, a length byte, the one-byte payload and the check byte.
        // The check lands at length - 1 only because the payload is exactly one byte.
        commandBuffer = new byte[6];

        //起始标记----------start-----------------
        commandBuffer[0] = 0x7F;//帧起始标志
        commandBuffer[1] = (byte) 0x80;//状态
        commandBuffer[2] = 0x62;//业务代码
        //起始标记----------end-----------------

        //校验码与数据包长度计算----------start-----------------------------
        byte pgo[] = new byte[1];
        pgo[0] = 0x01;

        //校验码线计算----------start-----------------
        byte checkByte = (byte) (commandBuffer[0] ^ commandBuffer[1] ^ commandBuffer[2]);//校验码头
        //校验码线计算----------end-----------------

        //头部加入数据包长度----------start-----------------
        commandBuffer[3] = (byte) pgo.length;//数据包长度
        //头部加入数据包长度----------end-----------------

        checkByte = (byte) (checkByte^commandBuffer[3]);//校验码加上长度线
        //校验码与数据包长度计算----------end-----------------

        //数据包内容----------start-----------------
        for(int j=0;j< pgo.length;j++){
            commandBuffer[4 + j] = pgo[j];
        }
        //数据包内容----------end-----------------

        //数据包内容异或----------start-----------------
        for(int k=0;k< pgo.length;k++){
            // The check byte is the XOR of every earlier byte: 0x7F^0x80^0x62^0x01^0x01 = 0x9D,
            // giving the frame 7F 80 62 01 01 9D.
            checkByte = (byte) (pgo[k]^checkByte);
        }
        //数据包内容字节异或----------end-----------------

        //数据包校验----------start-----------------------------
        commandBuffer[commandBuffer.length - 1] = (byte) checkByte;//数据包校验
        //数据包校验----------end-----------------

        writeBytes(commandBuffer);
    }


}
