/*
 * Mutable container for one full configuration: a D-pad setting, a mouse setting, a flat list of
 * key settings, and nested lists of repeat key settings and macro settings. It only stores and
 * returns references; getters hand back the lists exactly as set, with no copying. Every field
 * stays null until its setter is called.
 */
package com.lanvaro.k30.device;

import java.util.List;

public class ConfigSettings {
    private DpadSetting dpadSetting;
    private MouseSetting mouseSetting;
    private List<KeySetting> keySettings;
    private List<List<KeySetting>> repeatsSettings;
    private List<List<MacroSetting>> macrosSettings;

    public DpadSetting getDpadSetting() {
        return dpadSetting;
    }

    public void setDpadSetting(DpadSetting dpadSetting) {
        this.dpadSetting = dpadSetting;
    }

    public MouseSetting getMouseSetting() {
        return mouseSetting;
    }

    public void setMouseSetting(MouseSetting mouseSetting) {
        this.mouseSetting = mouseSetting;
    }

    public List<KeySetting> getKeySettings() {
        return keySettings;
    }

    public void setKeySettings(List<KeySetting> keySettings) {
        this.keySettings = keySettings;
    }

    public List<List<KeySetting>> getRepeatsSettings() {
        return repeatsSettings;
    }

    public void setRepeatsSettings(List<List<KeySetting>> repeatsSettings) {
        this.repeatsSettings = repeatsSettings;
    }

    public List<List<MacroSetting>> getMacrosSettings() {
        return macrosSettings;
    }

    public void setMacrosSettings(List<List<MacroSetting>> macrosSettings) {
        this.macrosSettings = macrosSettings;
    }
}
