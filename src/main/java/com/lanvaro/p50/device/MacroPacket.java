/*
 * Holds one macro record and converts it between bytes and fields: unpack parses a received buffer
 * and splits its key mask into one entry per key, and pack rebuilds the mask from that list and
 * serialises the fields.
 */
package com.lanvaro.p50.device;

import com.lanvaro.common.util.HexDump;
import com.lanvaro.p50.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/// <summary>
/// 宏包
/// </summary>
public class MacroPacket {
    public int macroCode;
    public int index;
    public int repeat;
    public int keyCode;
    public final List<Integer> codes;
    private byte[] source;
    public int during;
    public int interval;

    public MacroPacket(){
        codes = new ArrayList<>();
    }

    /**
     * Reads fixed offsets up to the short at offset 14; index and repeat are signed bytes, so 0xFF
     * becomes -1, which pack writes back as 0xFF.
     */
    public void unpack(byte[] buffer){
        source = buffer;
        macroCode = ByteUtils.GetInt(buffer,2);
        index = (int) buffer[6];
        repeat = (int) buffer[7];
        keyCode = ByteUtils.GetInt(buffer,8);
        // split the key mask into one code per set bit
        for(int i=0;i<=27;i++){
            if ((keyCode >> i & 1) == 1){
                codes.add(1 << i);
            }
        }
        Timber.d(codes.toString());
        during = 0xFFFF& ByteUtils.GetShort(buffer,12);
        interval = 0xFFFF& ByteUtils.GetShort(buffer,14);
    }


    public byte[] pack(){
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] bytes = ByteUtils.GetBytes(macroCode);
        buffer.write(bytes,0,bytes.length);
        buffer.write(index);
        buffer.write(repeat);
        keyCode = 0;
        for (int i:codes) {
            keyCode |= i;
        }
        bytes = ByteUtils.GetBytes(keyCode);
        buffer.write(bytes,0,bytes.length);
        // The short cast keeps the low 16 bits, so 70000 is sent as 4464.
        bytes = ByteUtils.GetBytes((short) during);
        buffer.write(bytes,0,bytes.length);
        bytes = ByteUtils.GetBytes((short) interval);
        buffer.write(bytes,0,bytes.length);
        return buffer.toByteArray();
    }

    public void printSource(){
        Timber.d(HexDump.toHexStringWithSpace(source));
    }

    public void print(){
        Timber.d("持续:%s,间隔:%s",during,interval);
    }
}
