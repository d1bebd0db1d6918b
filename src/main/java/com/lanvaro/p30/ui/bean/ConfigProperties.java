/*
 * Groups the stick, button and macro property lists that make up one configuration. Each list is
 * null until its setter is called, and the getters return the stored lists themselves, so changes
 * made through them show up in this object.
 */
package com.lanvaro.p30.ui.bean;

import java.util.List;

public class ConfigProperties {
    private List<StickProperty> sticks;
    private List<ButtonProperty> buttons;
    private List<MacroProperty> macros;

    /**
     * May return null if setSticks was never called.
     */
    public List<StickProperty> getSticks() {
        return sticks;
    }

    public void setSticks(List<StickProperty> sticks) {
        this.sticks = sticks;
    }

    public List<ButtonProperty> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonProperty> buttons) {
        this.buttons = buttons;
    }

    public List<MacroProperty> getMacros() {
        return macros;
    }

    public void setMacros(List<MacroProperty> macros) {
        this.macros = macros;
    }
}
