/*
 * Flattens a list of macros into per-step touches for sending: the position of each macro in the
 * outer list becomes the group, and each MacroSetting is copied field by field into a MacroTouch
 * that has no setters.
 */
package com.lanvaro.k30.device;

import java.util.ArrayList;
import java.util.List;

/**
 * Packet fields of one macro step. The group is the macro's place in the list and the index the
 * step's place in its macro.
 */
public class MacroTouch {
    private int code;
    private int type;
    private int group;
    private int index;
    private int x;
    private int y;
    private int delay;
    private int duration;
    private int distance;
    private boolean isKeyboard;

    /**
     * A null list gives an empty list. Otherwise one touch per step, macro by macro.
     */
    public static List<MacroTouch> from(List<List<MacroSetting>> macros) {
        List<MacroTouch> list = new ArrayList<>();
        if (macros != null) {
            // Steps keep their list order; for macros [[a, b], [c]] the result is a in group 0, b
            // in group 0, c in group 1.
            for (int group = 0; group < macros.size(); group++) {
                // An empty inner list adds nothing, while a null one throws a NullPointerException
                // from the for-each.
                for (MacroSetting setting : macros.get(group)) {
                    list.add(from(setting, group));
                }
            }
        }
        return list;
    }

    private static MacroTouch from(MacroSetting setting, int group) {
        MacroTouch touch = new MacroTouch();
        touch.code = setting.getKey().getCode();
        touch.type = setting.getAction();
        touch.group = group;
        touch.index = setting.getIndex();
        touch.x = setting.getX();
        touch.y = setting.getY();
        touch.delay = setting.getDelay();
        touch.duration = setting.getDuration();
        touch.distance = setting.getDistance();
        // Only from == 1 counts as keyboard; any other value gives false.
        touch.isKeyboard = setting.getKey().getFrom() == 1;
        return touch;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getIndex() {
        return index;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getDelay() {
        return delay;
    }

    public int getDuration() {
        return duration;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isKeyboard() {
        return isKeyboard;
    }
}
