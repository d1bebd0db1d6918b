/*
 * Holds an editable layout of on-screen controls (one d-pad, one mouse, single keys, multi-point
 * key groups and macro groups) and keeps several maps in step with the child views it adds.
 * setSettings rebuilds everything from a ConfigSettings and scales the coordinates, and
 * getSettings reads the views back into a new ConfigSettings. Adding a key or macro makes it the
 * settable control. The next key press, delivered by EventBus keyboard or mouse test events
 * between onStart and onStop, goes to onKeyReceive, which binds that key and moves the view
 * between singleKeys, multiKeys and macroKeys. Child views report deletion and selection back
 * through onRemove and onSelected.
 */
package com.lanvaro.k30.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.k30.R;
import com.lanvaro.k30.device.ConfigSettings;
import com.lanvaro.k30.device.Key;
import com.lanvaro.k30.device.KeySetting;
import com.lanvaro.k30.device.MacroSetting;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.device.event.K30MsTestEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyMapView extends ConstraintLayout implements DragView.OnKeyRemoveListener,
        DragView.OnKeySelectedListener {

    /**
     * 十字键
     */
    private DpadView dpadView = null;

    /**
     * 鼠标
     */
    private MouseView mouseView = null;

    /**
     * 当前可设置的按键
     */
    private ISettableKey settableKey = null;

    /**
     * 单个按键
     */
    private ArrayMap<Key, KeySetView> singleKeys = new ArrayMap<>();

    /**
     * 多点按键
     */
    private ArrayMap<Key, List<KeySetView>> multiKeys = new ArrayMap<>();

    /**
     * 宏
     */
    private ArrayMap<Key, List<MacroView>> macroKeys = new ArrayMap<>();

    /**
     * 已经被占用的按键
     */
    private List<Key> usedKeys = new ArrayList<>();

    /**
     * 当前宏的数量
     */
    private int macroCount;


    private Point screenSize;
    /**
     * Landscape screen size, read once at construction. setMacroCount uses it so a new macro point
     * does not step 20 px past the right or bottom edge.
     */
    private final int screenWidth = ScreenInfo.instance.getLandscapeWidth();
    private final int screenHeight = ScreenInfo.instance.getLandscapeHeight();
    /**
     * Applied to every child view created here, so it must be set before setSettings or the add
     * methods for those views to get it.
     */
    private View.OnLongClickListener mLongClickListener;


    public KeyMapView(Context context) {
        this(context, null);
    }

    public KeyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be paired with onStop. While registered, keyboard and mouse test events reach
     * onKeyReceive on the main thread.
     */
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void setItemLongClickListener(View.OnLongClickListener longClickListener) {
        mLongClickListener = longClickListener;
    }

    /**
     * 从控件中获取配置
     *
     * @return 配置参数
     */
    public ConfigSettings getSettings() {
        // Builds a fresh ConfigSettings on each call. Each KeySetView.getSetting() refreshes x and
        // y from the view's current margins, so dragged positions are captured.
        ConfigSettings settings = new ConfigSettings();
        if (dpadView != null) {
            settings.setDpadSetting(dpadView.getSettings());
        }
        if (mouseView != null) {
            settings.setMouseSetting(mouseView.getSettings());
        }
        List<KeySetting> keySettings = new ArrayList<>();
        for (Map.Entry<Key, KeySetView> entry : singleKeys.entrySet()) {
            keySettings.add(entry.getValue().getSetting());
        }
        settings.setKeySettings(keySettings);
        // Each multi-point group becomes one inner list, in map iteration order.
        List<List<KeySetting>> repeats = new ArrayList<>();
        for (Map.Entry<Key, List<KeySetView>> entry : multiKeys.entrySet()) {
            List<KeySetting> settingList = new ArrayList<>();
            for (KeySetView v : entry.getValue()) {
                settingList.add(v.getSetting());
            }
            repeats.add(settingList);
        }
        settings.setRepeatsSettings(repeats);
        List<List<MacroSetting>> macros = new ArrayList<>();
        for (Map.Entry<Key, List<MacroView>> entry : macroKeys.entrySet()) {
            List<MacroSetting> settingList = new ArrayList<>();
            for (MacroView v : entry.getValue()) {
                settingList.add(v.getSetting());
            }
            macros.add(settingList);
        }
        settings.setMacrosSettings(macros);
        return settings;
    }

    /**
     * 将配置参数填充到控件中
     *
     * @param settings ConfigSettings
     */
    public void setSettings(ConfigSettings settings, float scaleX, float scaleY) {
        // reset() first removes every child view and clears all maps, so a second call replaces
        // the layout rather than merging into it.
        reset();
        if (settings == null) {
            return;
        }
        if (settings.getDpadSetting() != null) {
            // The scale factors rescale stored coordinates; e.g. x 400 with scaleX 1.5 becomes
            // 600. The passed setting objects are changed in place, and the result is truncated to
            // int.
            settings.getDpadSetting().setX((int) (settings.getDpadSetting().getX() * scaleX));
            settings.getDpadSetting().setY((int) (settings.getDpadSetting().getY() * scaleY));
            dpadView = new DpadView(getContext(), settings.getDpadSetting());
            dpadView.setOnKeyRemoveListener(this);
            dpadView.setOnLongClickListener(mLongClickListener);
            // The d-pad's four direction keys are recorded as used.
            usedKeys.add(settings.getDpadSetting().getKeyUp());
            usedKeys.add(settings.getDpadSetting().getKeyDown());
            usedKeys.add(settings.getDpadSetting().getKeyLeft());
            usedKeys.add(settings.getDpadSetting().getKeyRight());
            addView(dpadView);
        }
        if (settings.getMouseSetting() != null) {
            settings.getMouseSetting().setX((int) (settings.getMouseSetting().getX() * scaleX));
            settings.getMouseSetting().setY((int) (settings.getMouseSetting().getY() * scaleY));
            mouseView = new MouseView(getContext(), settings.getMouseSetting());
            mouseView.setOnKeyRemoveListener(this);
            mouseView.setOnLongClickListener(mLongClickListener);
            addView(mouseView);
        }
        if (settings.getKeySettings() != null) {
            for (KeySetting setting : settings.getKeySettings()) {
                setting.setX((int) (setting.getX() * scaleX));
                setting.setY((int) (setting.getY() * scaleY));
                KeySetView v = new KeySetView(getContext(), setting);
                v.setOnKeyRemoveListener(this);
                v.setOnKeySelectedListener(this);
                v.setOnLongClickListener(mLongClickListener);
                // A later setting with the same key replaces this map entry, though both views are
                // still added to the layout.
                singleKeys.put(setting.getKey(), v);
                usedKeys.add(setting.getKey());
                addView(v);
            }
        }

        if (settings.getRepeatsSettings() != null) {
            for (List<KeySetting> settingList : settings.getRepeatsSettings()) {
                List<KeySetView> views = new ArrayList<>();
                for (KeySetting setting : settingList) {
                    setting.setX((int) (setting.getX() * scaleX));
                    setting.setY((int) (setting.getY() * scaleY));
                    KeySetView v = new KeySetView(getContext(), setting);
                    v.setOnKeyRemoveListener(this);
                    v.setOnKeySelectedListener(this);
                    v.setOnLongClickListener(mLongClickListener);
                    views.add(v);
                    addView(v);
                }
                // The group is keyed by its first setting's key, so each inner list must be
                // non-empty; get(0) throws on an empty list.
                multiKeys.put(settingList.get(0).getKey(), views);
                usedKeys.add(settingList.get(0).getKey());
            }
        }
        if (settings.getMacrosSettings() != null) {
            for (List<MacroSetting> settingList : settings.getMacrosSettings()) {
                List<MacroView> views = new ArrayList<>();
                for (MacroSetting setting : settingList) {
                    setting.setX((int) (setting.getX() * scaleX));
                    setting.setY((int) (setting.getY() * scaleY));
                    MacroView v = new MacroView(getContext(), setting);
                    v.setOnKeyRemoveListener(this);
                    v.setOnKeySelectedListener(this);
                    v.setOnLongClickListener(mLongClickListener);
                    views.add(v);
                    addView(v);
                }
                macroKeys.put(settingList.get(0).getKey(),views);
                usedKeys.add(settingList.get(0).getKey());
                // Loaded groups count toward the limit that addMacro checks.
                macroCount++;
            }
        }

    }

    /**
     * 添加单个按键
     */
    public void addButton() {
        // The new key starts unbound (code -1) and becomes the settable control. It enters
        // singleKeys only once onKeyReceive gives it a key.
        Point randomPoint = getRandomPoint();
        KeySetView v = new KeySetView(getContext(), randomPoint.x, randomPoint.y);
        v.setOnKeyRemoveListener(this);
        v.setOnKeySelectedListener(this);
        v.setOnLongClickListener(mLongClickListener);
        addView(v);
        setSettableKey(v);
    }

    /**
     * 添加十字方向键
     */
    public void addDpad() {
        // Only one d-pad can exist; further calls do nothing until onRemove clears dpadView.
        if (dpadView != null) return;
        Point randomPoint = getRandomPoint();
        dpadView = new DpadView(getContext(), randomPoint.x, randomPoint.y);
        dpadView.setOnKeyRemoveListener(this);
        dpadView.setOnLongClickListener(mLongClickListener);
        // The default direction keys come from DpadView and are recorded as used.
        usedKeys.add(dpadView.getSettings().getKeyUp());
        usedKeys.add(dpadView.getSettings().getKeyDown());
        usedKeys.add(dpadView.getSettings().getKeyLeft());
        usedKeys.add(dpadView.getSettings().getKeyRight());
        addView(dpadView);
    }

    /**
     * 添加鼠标
     */
    public void addMouse() {
        // Only one mouse can exist; onRemove clears mouseView to allow another.
        if (mouseView != null) return;
        Point randomPoint = getRandomPoint();
        mouseView = new MouseView(getContext(), randomPoint.x, randomPoint.y);
        mouseView.setOnKeyRemoveListener(this);
        mouseView.setOnLongClickListener(mLongClickListener);
        addView(mouseView);
    }

    /**
     * 添加宏
     */
    public void addMacro() {
        // Refuses a sixth group with a toast. A new macro counts at once, although it enters
        // macroKeys only when onKeyReceive binds it.
        if (macroCount == 5) {
            Toast.makeText(getContext(), R.string.k30_toast_macro_group_maximum, Toast.LENGTH_SHORT).show();
            return;
        }
        Point randomPoint = getRandomPoint();
        MacroView v = new MacroView(getContext(), randomPoint.x, randomPoint.y);
        v.setOnKeyRemoveListener(this);
        v.setOnKeySelectedListener(this);
        v.setOnLongClickListener(mLongClickListener);
        addView(v);
        setSettableKey(v);
        macroCount++;
    }

    /**
     * 随机位置
     *
     * @return 随机的控件坐标
     */
    private Point getRandomPoint() {
        // Picks a point in the middle third of the landscape screen on each axis. For example,
        // width 1920 gives startX 640 and endX (1920/3)*2 = 1280, so x falls in [640, 1280)
        // because Math.random() is below 1.
        int w = ScreenInfo.instance.getLandscapeWidth();
        int h = ScreenInfo.instance.getLandscapeHeight();
        int startX = w / 3;
        int endX = w / 3 * 2;
        int startY = h / 3;
        int endY = h / 3 * 2;
        Point point = new Point();
        point.x = (int) (Math.random() * (endX - startX) + startX);
        point.y = (int) (Math.random() * (endY - startY) + startY);
        return point;
    }

    /**
     * 还原空白
     */
    public void reset() {
        // References and maps are cleared together with the child views, so no map keeps pointing
        // at a detached view.
        dpadView = null;
        mouseView = null;
        settableKey = null;
        singleKeys.clear();
        multiKeys.clear();
        macroKeys.clear();
        usedKeys.clear();
        macroCount = 0;
        removeAllViews();
    }

    public int getMacroCount(Key key) {
        // The key must already have a group in macroKeys.
        return macroKeys.get(key).size();
    }

    /**
     * Grows or shrinks the macro group for key to count views.
     */
    public void setMacroCount(Key key,int count) {
        List<MacroView> macros = macroKeys.get(key);
        int oldCount = macros.size();
        if (count > oldCount) {
            for (int i = oldCount; i < count; i++) {
                // Each new point is offset from the view before it. For example, a previous center
                // of (500, 300) far from the edges gives (520, 320). At least one view must
                // already exist.
                MacroView lastView = macros.get(i - 1);
                MacroSetting setting = new MacroSetting();
                setting.setKey(key);
                // New indices continue from the current position i in the list.
                setting.setIndex(i);
                setting.setX(lastView.getCenterX() + ((lastView.getRight() < screenWidth - 20) ? 20 : 0));
                setting.setY(lastView.getCenterY() + ((lastView.getBottom() < screenHeight - 20) ? 20 : 0));
                MacroView v = new MacroView(getContext(), setting);
                // New points get only the long-click listener, with no remove or select listener,
                // so taps on them do not reach onRemove or onSelected.
                v.setOnLongClickListener(mLongClickListener);
                macros.add(v);
                addView(v);
            }
        }
        if (count < oldCount) {
            for (int i = count; i < oldCount; i++) {
                // Shrinking drops views from the end, so the earliest points are kept.
                removeView(macros.remove(macros.size() - 1));
            }
        }
    }

    /**
     * 已使用的按键列表
     */
    public List<Key> getUsedKeys() {
        return usedKeys;
    }

    /**
     * 设置当前可设置的按键
     *
     * @param key 按键
     */
    private void setSettableKey(ISettableKey key) {
        // Unhighlights the previous control so that only one shows the selection circle.
        if (settableKey != null) {
            settableKey.setSettable(false);
        }
        settableKey = key;
        settableKey.setSettable(true);
    }

    /**
     * 按键按下接收按键事件，设置给当前可设置的控件
     *
     * @param key 按下的键
     */
    public void onKeyReceive(Key key) {
        // No control is waiting for a key, so the press is ignored.
        if (settableKey == null) {
            return;
        }
        // 再次按到自己，取消
        if (settableKey.getKey().equals(key)) {
            settableKey.setSettable(false);
            settableKey = null;
            return;
        }

        // 十字键方向的按键不能随意改变
        if (dpadView != null && (key.equals(dpadView.getSettings().getKeyUp())
                || key.equals(dpadView.getSettings().getKeyDown())
                || key.equals(dpadView.getSettings().getKeyLeft())
                || key.equals(dpadView.getSettings().getKeyRight()))
        ) {
            // post() shows the toast on the UI thread. The control stays settable, so another key
            // can be tried.
            post(() -> Toast.makeText(getContext(), R.string.k30_toast_direction_key, Toast.LENGTH_SHORT).show());
            return;
        }

        if (settableKey instanceof KeySetView) {
            KeySetView v = (KeySetView) settableKey;
            // A key owned by a macro group cannot go to a plain key.
            if (macroKeys.containsKey(key)) {
                post(() -> Toast.makeText(getContext(), R.string.k30_toast_macro_occupied, Toast.LENGTH_SHORT).show());
                return;
            }
            // 键被占用
            if (singleKeys.containsKey(key)) {
                KeySetView exist = singleKeys.get(key);
                // Only an existing type 1 key can be joined; any other type under that key is
                // refused.
                if (exist.getSetting().getType() != 1) {
                    post(() -> Toast.makeText(getContext(), R.string.k30_toast_mouse_key_occupied, Toast.LENGTH_SHORT).show());
                    return;
                }
                // Joining a single key would create a new group, so this is refused when five
                // groups already exist.
                if (multiKeys.size() == 5) {
                    post(() -> Toast.makeText(getContext(), R.string.k30_toast_multi_point_group_maximum, Toast.LENGTH_SHORT).show());
                    return;
                }
                // 如果原来时间为单击，改为连点
                removeKey(v.getKey(), v);
                // Both views become type 2 and move from singleKeys into a new two-view group.
                // removeKey first detaches v from its old binding, and does nothing if v was
                // unbound. usedKeys already holds key because the single was recorded there.
                exist.getSetting().setType(2);
                v.getSetting().setType(2);
                v.setKey(key);
                List<KeySetView> list = new ArrayList<>();
                list.add(exist);
                list.add(v);
                multiKeys.put(key, list);
                singleKeys.remove(key);
            } else if (multiKeys.containsKey(key)) {
                List<KeySetView> list = multiKeys.get(key);
                // Adding a fourth view to a group is refused.
                if (list.size() == 3) {
                    post(() -> Toast.makeText(getContext(), R.string.k30_toast_multi_point_count_maximum, Toast.LENGTH_SHORT).show());
                    return;
                }
                // 先删除原数据
                removeKey(v.getKey(), v);
                v.getSetting().setType(2);
                v.setKey(key);
                list.add(v);
                multiKeys.put(key, list);
            } else {
                // The key is free, so v leaves its old binding and becomes a single type 1 key.
                removeKey(v.getKey(), v);
                v.getSetting().setType(1);
                v.setKey(key);
                singleKeys.put(key, v);
                usedKeys.add(key);
            }
        }

        if (settableKey instanceof MacroView) {
            MacroView v = (MacroView) settableKey;
            // A macro may only take a key that no single key, group or other macro holds.
            if (singleKeys.containsKey(key) || multiKeys.containsKey(key) || macroKeys.containsKey(key)) {
                post(() -> Toast.makeText(getContext(), R.string.k30_toast_normal_occupied, Toast.LENGTH_SHORT).show());
                return;
            }
            // The bound macro starts as a one-view group; setMacroCount adds further points to it.
            v.setKey(key);
            List<MacroView> exist = new ArrayList<>();
            exist.add(v);
            macroKeys.put(key, exist);
            usedKeys.add(key);
        }

        // Each successful binding ends selection. The early returns above leave the control
        // settable.
        settableKey.setSettable(false);
        settableKey = null;
    }

    /**
     * 删除一个按键的映射数据
     *
     * @param key 原始按钮
     * @param v   原按钮上的控件
     */
    private void removeKey(Key key, KeySetView v) {
        // An unbound view (code -1) has no map entry to remove.
        if (key.getCode() == -1) {
            return;
        }
        if (multiKeys.containsKey(key)) {
            List<KeySetView> list = multiKeys.get(key);
            list.remove(v);
            // Removing one view from a two-view group leaves a lone view, which reverts to a type
            // 1 single key. usedKeys keeps the key because it is still bound. A group of three
            // drops to two and stays a group.
            if (list.size() == 1) {
                multiKeys.remove(key);
                list.get(0).getSetting().setType(1);
                singleKeys.put(key, list.get(0));
            } else {
                multiKeys.put(key, list);
            }
        } else {
            // For a single key, the key is also freed in usedKeys.
            singleKeys.remove(key);
            usedKeys.remove(key);
        }
    }

    @Override
    public void onRemove(DragView v) {
        // Clearing settableKey keeps a pending key press from binding a view that is being
        // deleted.
        if (v == settableKey) {
            settableKey = null;
        }
        if (v instanceof DpadView) {
            // Frees the four direction keys, and clearing dpadView lets addDpad create a new
            // d-pad.
            usedKeys.remove(((DpadView) v).getSettings().getKeyUp());
            usedKeys.remove(((DpadView) v).getSettings().getKeyDown());
            usedKeys.remove(((DpadView) v).getSettings().getKeyLeft());
            usedKeys.remove(((DpadView) v).getSettings().getKeyRight());
            dpadView = null;
        }
        if (v instanceof MouseView) {
            mouseView = null;
        }
        if (v instanceof KeySetView) {
            KeySetView view = (KeySetView) v;
            // Unbound keys are in no map, so only the view is removed.
            if (view.getSetting().getKey().getCode() != -1) {
                removeKey(view.getKey(), view);
            }
        }
        if (v instanceof MacroView) {
            MacroView view = (MacroView) v;
            if (view.getKey().getCode() != -1) {
                // Deleting any one view of a macro group deletes the whole group.
                List<MacroView> list = macroKeys.get(view.getKey());
                // Removes every view of the group and then frees the key.
                for (int i = 0; i < list.size(); i++) {
                    removeView(list.get(i));
                }
                macroKeys.remove(view.getKey());
                usedKeys.remove(view.getKey());
            }
            // Lowered for unbound macros too, matching the increment addMacro made for them.
            macroCount--;
        }
        removeView(v);
    }

    @Override
    public void onSelected(DragView v) {
        // Any plain key can be reselected to rebind it, but a macro view becomes settable only
        // while it is unbound.
        if (v instanceof KeySetView) {
            setSettableKey((ISettableKey) v);
        }
        if (v instanceof MacroView) {
            if (((MacroView) v).getKey().getCode() == -1) {
                setSettableKey((ISettableKey) v);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardTestEvent(K30KbTestEvent event) {
        if (event.pressed) {
            // Keyboard codes become Key(code, 1) and mouse codes become Key(code, 2). Releases are
            // ignored, so one press binds once.
            onKeyReceive(new Key(event.code, 1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMouseTestEvent(K30MsTestEvent event) {
        if (event.pressed) {
            onKeyReceive(new Key(event.code, 2));
        }
    }

}
