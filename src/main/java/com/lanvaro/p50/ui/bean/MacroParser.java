/*
 * Converts between two macro forms. A MacroPacket holds a set of codes held together for a
 * duration, followed by an idle interval. A MacroItem holds one key with its hold time and the gap
 * to the next press. Both directions go through a list of MacroAction press and release events on
 * a shared millisecond timeline. toItems reads the instance list packets, while the static
 * toPackets builds packets from a list of items.
 */
package com.lanvaro.p50.ui.bean;

import com.lanvaro.p50.device.MacroPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MacroParser {
    public final List<MacroPacket> packets = new ArrayList<>();
    public final List<MacroItem> items = new ArrayList<>();

    public List<MacroItem> toItems() {
        List<MacroItem> itemList = new ArrayList<>();
        // An empty packet list gives an empty item list.
        if (packets.size() == 0) {
            return itemList;
        } else {
            List<MacroAction> actions = new ArrayList<>();
            List<Integer> heldCodes = new ArrayList<>();
            MacroPacket curPacket;
            int time = 0;
            for (int i = 0; i < packets.size(); i++) {
                curPacket = packets.get(i);
                for (Integer s: curPacket.codes) {
                    // A code that was not held from the previous packet is pressed at this
                    // packet's start. Below, a held code that is missing from this packet is
                    // released at the same instant.
                    if (!heldCodes.contains(s)) {
                        actions.add(new MacroAction(s, time, MacroAction.ACTION_DOWN));
                    }
                }
                for (Integer s: heldCodes) {
                    if (!curPacket.codes.contains(s)) {
                        actions.add(new MacroAction(s, time, MacroAction.ACTION_UP));
                    }
                }
                // A non-zero interval, or being the last packet, ends the chord, so all its codes
                // are released after during. With an interval of 0, the codes carry over as held
                // into the next packet.
                if (curPacket.interval != 0 || i == packets.size() - 1) {
                    for (int n: curPacket.codes) {
                        actions.add(new MacroAction(n, curPacket.during + time, MacroAction.ACTION_UP));
                    }
                    heldCodes = new ArrayList<>();
                } else {
                    heldCodes = curPacket.codes;
                }
                // time ends as the total length of the timeline, which sets the last press's
                // interval below.
                time = time + curPacket.during + curPacket.interval;
            }
            //解析点击信息，设置点击数据
            MacroAction action;
            for (int i = 0; i < actions.size(); i++) {
                action = actions.get(i);
                if (action.action == MacroAction.ACTION_DOWN) {
                    int downTime = 0;
                    // The hold time is measured to the first later release of the same code in
                    // list order, and stays 0 if none is found.
                    for (int n = i + 1; n < actions.size(); n++) {
                        MacroAction next = actions.get(n);
                        if (next.code == action.code && next.action == MacroAction.ACTION_UP) {
                            downTime = next.time - action.time;
                            break;
                        }
                    }
                    int spaceTime = 0;
                    boolean hasnext = false;
                    // The gap is measured to the next press in list order. For keys pressed
                    // together in one packet this gives 0. Example: packets {A} during 100
                    // interval 50 and {B} during 80 give A with duration 100 and interval 150, and
                    // B with duration 80 and interval 230 - 150 = 80.
                    for (int n = i + 1; n < actions.size(); n++) {
                        MacroAction next = actions.get(n);
                        if (next.action == MacroAction.ACTION_DOWN) {
                            spaceTime = next.time - action.time;
                            hasnext = true;
                            break;
                        }
                    }
                    MacroItem item = new MacroItem();
                    item.keyCode = action.code;
                    item.duration = downTime;
                    item.interval = hasnext ? spaceTime : (time - action.time);
                    itemList.add(item);
                }
            }
            return itemList;
        }
    }

    public static List<MacroPacket> toPackets(List<MacroItem> list) {
        MacroPacket curp;
        List<MacroPacket> packets = new ArrayList<>();
        List<MacroAction> actions = new ArrayList<>();
        int sTime = 0;
        int oTime = 0;
        int endTime = 0;
        for (int i = 0; i < list.size(); i++) {
            MacroItem item = list.get(i);
            // Each item yields a press at sTime and a release at sTime + duration. The next item's
            // press is interval later.
            oTime = sTime + item.duration;
            actions.add(new MacroAction(item.keyCode, sTime, MacroAction.ACTION_DOWN));
            actions.add(new MacroAction(item.keyCode, oTime, MacroAction.ACTION_UP));
            sTime = sTime + item.interval;
            // endTime is the later of the last press slot and the latest release, so the final
            // packet's interval runs to it.
            endTime = Math.max(endTime, Math.max(sTime, oTime));
        }
        // Collections.sort is stable, so events at equal times keep insertion order. A
        // zero-duration step therefore keeps its press before its release.
        Collections.sort(actions, (a1, a2) -> {
            return a1.time - a2.time;
        });
        // codes holds the keys currently pressed at the event being processed.
        List<Integer> codes = new ArrayList<>();
        MacroAction action, next;
        int i = 0;
        while(i < actions.size()) {
            action = actions.get(i);
            // An empty item list never enters this loop. Otherwise events come in pairs, so the
            // last event always has one before it for actions.get(i - 1).
            next = i + 1 >= actions.size() ? null : actions.get(i + 1);
            if (next == null) {
                curp = new MacroPacket();
                curp.codes.addAll(codes);
                // The last event's code is still in codes, so the final packet lists the keys held
                // up to it. Example: A 100/150 and B 80/80 give {A} during 100 interval 50, then
                // {B} during 80 interval 0.
                curp.during = (short)(action.time - actions.get(i - 1).time);//应该是大于0的值
                curp.interval = (short)(endTime - action.time);
                packets.add(curp);
            } else {
                if (action.action == MacroAction.ACTION_DOWN) {
                    codes.add(action.code);
                    // A press normally emits a packet of the held keys lasting until the next
                    // event, with interval 0. No packet is emitted when this lone key is released
                    // next, because the release adds its real interval, or when another key is
                    // pressed at the same instant, so that key joins the chord first.
                    if (!((next.code == action.code && next.action == MacroAction.ACTION_UP && codes.size() == 1) || (next.time == action.time && next.action == MacroAction.ACTION_DOWN))) {
                        curp = new MacroPacket();
                        curp.codes.addAll(codes);
                        curp.during = (short)(next.time - action.time);//应该是大于0的值
                        curp.interval = 0;
                        packets.add(curp);//开始其他interval 为0
                    }
                } else {
                    codes.remove(Integer.valueOf(action.code));
                    // No packet is emitted when the next event is also a release and one key is
                    // still held, so the chord ends together.
                    if (!(next.action == MacroAction.ACTION_UP && codes.size() == 1)) {
                        // Once no key is held, the released key gets its own packet. Its duration
                        // is measured from the previous event and its interval runs to the next
                        // event.
                        if (codes.size() == 0) { //第一个按键抬起，同时新建一个包
                            curp = new MacroPacket();
                            curp.codes.add(action.code);
                            curp.during = (short)(action.time - actions.get(i - 1).time);//应该是大于0的值
                            curp.interval = (short)(next.time - action.time);
                            packets.add(curp);
                        }
                        // If keys are still held, they continue as a new packet lasting until the
                        // next event, with interval 0.
                        if (codes.size() > 0) {
                            curp = new MacroPacket();
                            curp.codes.addAll(codes);
                            curp.during = (short)(next.time - action.time);//应该是大于0的值
                            curp.interval = 0;
                            packets.add(curp);
                        }
                    }
                }
            }
            i++;
        }
        return packets;
    }

}
