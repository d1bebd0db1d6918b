/*
 * Lets the user choose which keyboard key or mouse button drives each gamepad input for one host
 * platform and device model, then writes the mappings to the device and stores them. initData
 * loads the stored HostMapping row for that platform and model, or else the bundled preset asset,
 * into two lists shown by two MappingAdapters. While an item is selected, keyboard and mouse test
 * events rebind it, and kbOccupied and msOccupied keep codes unique across both lists. Save sends
 * one packet per binding and counts DevWriteEvents; when the count matches, the lists and the
 * sensitivity are written back to the database.
 */
package com.lanvaro.k30.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.HostMapping;
import com.lanvaro.common.greendao.HostMappingDao;
import com.lanvaro.common.util.FileUtils;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K5FragmentMappingBinding;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.Platform;
import com.lanvaro.k30.device.event.DevWriteEvent;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.device.event.K30MsTestEvent;
import com.lanvaro.k30.ui.activity.K5VoiceGuideActivity;
import com.lanvaro.k30.ui.adapter.MappingAdapter;
import com.lanvaro.k30.ui.bean.MappingItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class K5MappingFragment extends Fragment {

    /**
     * Host platform ids read from the "platform" argument; they select the picture, the preset
     * asset and the Platform report ids.
     */
    private static final int HOST_PS4 = 1;
    private static final int HOST_XBOX = 2;
    private static final int HOST_SWITCH = 3;
    private static final int HOST_PS3 = 4;

    /**
     * Device model ids read from the "model" argument; only these two have preset assets, and only
     * K5 opens the voice guide.
     */
    private static final int DEVICE_MODEL_K6 = 2;
    private static final int DEVICE_MODEL_K5 = 5;

    /**
     * Only NORMAL items can be rebound. STICK reserves four fixed keyboard codes and writes four
     * extra packets. SENSITIVITY writes the sensitivity bar value.
     */
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_STICK = 2;
    private static final int ITEM_TYPE_SENSITIVITY = 3;

    private K5FragmentMappingBinding binding;
    /**
     * The row being edited, taken from the database or parsed from a preset; its JSON columns are
     * rewritten when a save completes.
     */
    private HostMapping mapping;
    private MappingAdapter leftAdapter;
    private MappingAdapter rightAdapter;
    private final Gson gson = new Gson();
    private int platform = HOST_PS4;
    private int model = DEVICE_MODEL_K6;
    /**
     * packetCount is the number of packets queued by the current save, and writeCount the
     * DevWriteEvents seen since then; both are reset on each save.
     */
    private int packetCount;
    private int writeCount;

    private final List<MappingItem> leftMappings = new ArrayList<>();
    private final List<MappingItem> rightMappings = new ArrayList<>();

    /**
     * Codes currently bound in either list, used to reject a second binding of the same key or
     * button; 0 (unbound) is never added.
     */
    private final Set<Integer> kbOccupied = new HashSet<>();
    private final Set<Integer> msOccupied = new HashSet<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the PS4 and K6 defaults stay. With arguments, a missing key reads as
        // 0, which matches no platform or model, so no picture or preset is found.
        if (getArguments() != null) {
            Bundle args = getArguments();
            platform = args.getInt("platform");
            model = args.getInt("model");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = K5FragmentMappingBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.tvSave.setOnClickListener(v -> {
            // Clears the platform's mapping on the device, then writes every item, left list
            // first. writePacket adds each packet to packetCount so onDevWriteEvent can tell when
            // all of them were acknowledged.
            packetCount = 0;
            writeCount = 0;
            Array_K30.instance.get().clearMapping(platform);
            for (MappingItem mapping : leftMappings) {
                writePacket(mapping);
            }
            for (MappingItem mapping : rightMappings) {
                writePacket(mapping);
            }
        });

        binding.tvReset.setOnClickListener(v -> {
            // Reset reloads only the preset lists and the occupancy sets; the sensitivity bar and
            // the database row change only on the next completed save.
            if (TextUtils.isEmpty(getPresetFile())) return;
            String json = FileUtils.readJsonFromAssets(v.getContext(), getPresetFile());
            HostMapping data = gson.fromJson(json, HostMapping.class);
            Type type = new TypeToken<List<MappingItem>>() {
            }.getType();
            leftMappings.clear();
            leftMappings.addAll(gson.fromJson(data.getMappingLeft(), type));
            rightMappings.clear();
            rightMappings.addAll(gson.fromJson(data.getMappingRight(), type));

            kbOccupied.clear();
            msOccupied.clear();
            for (MappingItem mapping : leftMappings) {
                if (mapping.getKeyboardCode() != 0) {
                    kbOccupied.add(mapping.getKeyboardCode());
                }
                if (mapping.getMouseCode() != 0) {
                    msOccupied.add(mapping.getMouseCode());
                }
                // A stick item owns these four keyboard codes, the same ones writePacket sends
                // with the Platform stick up, down, left and right values.
                if (mapping.getType() == ITEM_TYPE_STICK) {
                    kbOccupied.add(0x17);
                    kbOccupied.add(0x01);
                    kbOccupied.add(0x13);
                    kbOccupied.add(0x04);
                }
            }
            for (MappingItem mapping : rightMappings) {
                if (mapping.getKeyboardCode() != 0) {
                    kbOccupied.add(mapping.getKeyboardCode());
                }
                if (mapping.getMouseCode() != 0) {
                    msOccupied.add(mapping.getMouseCode());
                }
            }

            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        });

        binding.tvVoiceSet.setOnClickListener(v -> {
            if (model == DEVICE_MODEL_K5) {
                startActivity(new Intent(getContext(), K5VoiceGuideActivity.class));
            }
        });

        leftAdapter = new MappingAdapter(leftMappings, platform, true);
        leftAdapter.setCallback(position -> {
            // Locked (non-NORMAL) items are refused with a toast. Otherwise any right-hand
            // selection is released first, so at most one item across both lists is selected.
            if (leftMappings.get(position).getType() != ITEM_TYPE_NORMAL) {
                Toast.makeText(getContext(), "该映射不允许被修改!", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                rightAdapter.release();
                return true;
            }
        });
        binding.rvLeft.setAdapter(leftAdapter);

        rightAdapter = new MappingAdapter(rightMappings, platform, false);
        rightAdapter.setCallback(position -> {
            // Mirror of the left callback, releasing the left selection instead.
            if (rightMappings.get(position).getType() != ITEM_TYPE_NORMAL) {
                Toast.makeText(getContext(), "该映射不允许被修改!", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                leftAdapter.release();
                return true;
            }
        });
        binding.rvRight.setAdapter(rightAdapter);

        binding.sbSense.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only updates the label; the value itself is read from the bar at save time.
                binding.tvSense.setText(getString(R.string.k30_mapping_mouse_sensitivity_value, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        initData();
    }

    private void initData() {
        //只有PS4支持设置声音
        binding.tvVoiceSet.setVisibility(platform == HOST_PS4 ? View.VISIBLE : View.GONE);

        binding.imgPic.setImageResource(getGamepadRes());
        // A stored row for this platform and model wins, and the preset asset is parsed only when
        // none exists. With neither, the method returns early, leaving mapping unset and both
        // lists empty.
        List<HostMapping> list = GreenDaoHelper.instance.getDaoSession().getHostMappingDao().queryBuilder()
                .where(HostMappingDao.Properties.Host.eq(platform), HostMappingDao.Properties.DeviceModel.eq(model)).list();
        if (list == null || list.size() == 0) {
            String file = getPresetFile();
            if (TextUtils.isEmpty(file)) return;
            String json = FileUtils.readJsonFromAssets(binding.getRoot().getContext(), file);
            mapping = gson.fromJson(json, HostMapping.class);
        } else {
            mapping = list.get(0);
        }

        // setProgress calls the listener only when the value changes, so the label is also set
        // directly here.
        binding.sbSense.setProgress(mapping.getMouseSensitivity());
        binding.tvSense.setText(getString(R.string.k30_mapping_mouse_sensitivity_value, mapping.getMouseSensitivity()));
        Type type = new TypeToken<List<MappingItem>>() {
        }.getType();
        leftMappings.clear();
        leftMappings.addAll(gson.fromJson(mapping.getMappingLeft(), type));
        rightMappings.clear();
        rightMappings.addAll(gson.fromJson(mapping.getMappingRight(), type));

        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();

        kbOccupied.clear();
        msOccupied.clear();
        // Rebuilds the occupancy sets from the loaded items the same way the reset handler does;
        // only the left loop checks for stick items.
        for (MappingItem mapping : leftMappings) {
            if (mapping.getKeyboardCode() != 0) {
                kbOccupied.add(mapping.getKeyboardCode());
            }
            if (mapping.getMouseCode() != 0) {
                msOccupied.add(mapping.getMouseCode());
            }
            if (mapping.getType() == ITEM_TYPE_STICK) {
                kbOccupied.add(0x17);
                kbOccupied.add(0x01);
                kbOccupied.add(0x13);
                kbOccupied.add(0x04);
            }
        }
        for (MappingItem mapping : rightMappings) {
            if (mapping.getKeyboardCode() != 0) {
                kbOccupied.add(mapping.getKeyboardCode());
            }
            if (mapping.getMouseCode() != 0) {
                msOccupied.add(mapping.getMouseCode());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Test and write events are received only between onResume and onPause; acknowledgements
        // that arrive while paused are not counted.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private int getGamepadRes() {
        // Unknown platforms get resource id 0.
        switch (platform) {
            case HOST_PS4:
                return R.drawable.k5_ic_gamepad_ps4;
            case HOST_XBOX:
                return R.drawable.k5_ic_gamepad_xbox;
            case HOST_SWITCH:
                return R.drawable.k5_ic_gamepad_switch;
            case HOST_PS3:
                return R.drawable.k5_ic_gamepad_ps3;
            default:
                return 0;
        }
    }

    /**
     * Maps model and platform to a bundled asset name, e.g. model 5 with platform 3 gives
     * "k5_preset_switch.json". Any other pair gives "", which callers treat as no preset.
     */
    private String getPresetFile() {
        if (model == DEVICE_MODEL_K6) {
            if (platform == HOST_PS4) {
                return "k6_preset_ps4.json";
            } else if (platform == HOST_XBOX) {
                return "k6_preset_xbox.json";
            } else if (platform == HOST_SWITCH) {
                return "k6_preset_switch.json";
            } else if (platform == HOST_PS3) {
                return "k6_preset_ps3.json";
            }
        }
        if (model == DEVICE_MODEL_K5) {
            if (platform == HOST_PS4) {
                return "k5_preset_ps4.json";
            } else if (platform == HOST_XBOX) {
                return "k5_preset_xbox.json";
            } else if (platform == HOST_SWITCH) {
                return "k5_preset_switch.json";
            } else if (platform == HOST_PS3) {
                return "k5_preset_ps3.json";
            }
        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevWriteEvent(DevWriteEvent event) {
        // Each acknowledgement counts once, and only the event that makes writeCount equal
        // packetCount saves. E.g. two keyboard-bound normal items plus one stick item with no code
        // of its own give 2 + 4 = 6 packets, so the sixth event stores the row through greenDAO's
        // insertOrReplace.
        writeCount++;
        if (writeCount == packetCount) {
            Toast.makeText(getContext(), "发送完毕", Toast.LENGTH_SHORT).show();
            mapping.setMappingLeft(gson.toJson(leftMappings));
            mapping.setMappingRight(gson.toJson(rightMappings));
            mapping.setDeviceModel(model);
            mapping.setMouseSensitivity(binding.sbSense.getProgress());
            Timber.d("mapping : %s", gson.toJson(mapping));
            GreenDaoHelper.instance.getDaoSession().getHostMappingDao().insertOrReplace(mapping);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardTestEvent(K30KbTestEvent event) {
        // Only presses are handled, both here and for mouse events; releases are ignored.
        if (event.pressed) {
            handleNotify(event.code, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMouseTestEvent(K30MsTestEvent event) {
        if (event.pressed) {
            handleNotify(event.code, false);
        }
    }

    /**
     * A code already bound to another item is rejected with a toast before any change. The
     * selected item's own code releases the selection; any other code goes to whichever list has a
     * selection.
     */
    private void handleNotify(int code, boolean keyboard) {
        // With nothing selected, this check is skipped and both branches below do nothing, so the
        // event has no effect.
        if (leftAdapter.isSelected() || rightAdapter.isSelected()) {
            MappingItem selected = leftAdapter.isSelected() ? leftMappings.get(leftAdapter.getSelected()) : rightMappings.get(rightAdapter.getSelected());
            // A press of the selected item's current code always passes, so the branch below can
            // release the selection.
            boolean own = (keyboard ? selected.getKeyboardCode() : selected.getMouseCode()) == code;
            if (!own && (keyboard ? kbOccupied.contains(code) : msOccupied.contains(code))) {
                Toast.makeText(getContext(), "该键已被占用", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // In practice only one of these branches runs, because selecting in one adapter releases
        // the other.
        if (leftAdapter.isSelected()) {
            MappingItem mapping = leftMappings.get(leftAdapter.getSelected());
            if ((keyboard ? mapping.getKeyboardCode() : mapping.getMouseCode()) == code) {
                leftAdapter.release();
            } else {
                changeCode(leftAdapter, mapping, code, keyboard);
            }
        }
        if (rightAdapter.isSelected()) {
            MappingItem mapping = rightMappings.get(rightAdapter.getSelected());
            if ((keyboard ? mapping.getKeyboardCode() : mapping.getMouseCode()) == code) {
                rightAdapter.release();
            } else {
                changeCode(rightAdapter, mapping, code, keyboard);
            }
        }
    }

    /**
     * Example: an item holding mouse code m is rebound to keyboard code k. m leaves msOccupied,
     * mouseCode becomes 0, keyboardCode becomes k, and k joins kbOccupied. After a change an item
     * holds at most one code.
     */
    private void changeCode(MappingAdapter adapter, MappingItem item, int code, boolean keyboard) {
        //先移除老的
        if (item.getKeyboardCode() != 0) {
            kbOccupied.remove(item.getKeyboardCode());
        }
        if (item.getMouseCode() != 0) {
            msOccupied.remove(item.getMouseCode());
        }

        //更新新的
        item.setKeyboardCode(keyboard ? code : 0);
        item.setMouseCode(!keyboard ? code : 0);
        // With the selection released, later test events are ignored until another item is
        // selected.
        adapter.release();

        //更新hashset
        if (keyboard) {
            kbOccupied.add(code);
        } else {
            msOccupied.add(code);
        }
    }

    /**
     * Queues one packet per bound keyboard code and one per bound mouse code, using mode 2 when
     * Platform.isDpad reports the gamepad code as d-pad and 1 otherwise. Stick items add four
     * mode-3 packets and sensitivity items one writeStickMapping packet. packetCount grows by
     * exactly the number of packets written.
     */
    private void writePacket(MappingItem item) {
        if (item.getKeyboardCode() != 0) {
            Array_K30.instance.get().writeButtonMapping(Platform.getKeyboardMappingReportId(platform), item.getKeyboardCode(),
                    Platform.isDpad(platform, item.getGamepadCode()) ? 2 : 1, item.getGamepadCode());
            packetCount++;
        }
        if (item.getMouseCode() != 0) {
            Array_K30.instance.get().writeButtonMapping(Platform.getMouseMappingReportId(platform), item.getMouseCode(),
                    Platform.isDpad(platform, item.getGamepadCode()) ? 2 : 1, item.getGamepadCode());
            packetCount++;
        }
        if (item.getType() == ITEM_TYPE_STICK) {
            // Each of the four fixed keyboard codes reserved in kbOccupied is paired with one
            // Platform stick direction value.
            Array_K30.instance.get().writeButtonMapping(Platform.getKeyboardMappingReportId(platform), 0x17, 3, Platform.getStickUp(platform));
            Array_K30.instance.get().writeButtonMapping(Platform.getKeyboardMappingReportId(platform), 0x13, 3, Platform.getStickDown(platform));
            Array_K30.instance.get().writeButtonMapping(Platform.getKeyboardMappingReportId(platform), 0x01, 3, Platform.getStickLeft(platform));
            Array_K30.instance.get().writeButtonMapping(Platform.getKeyboardMappingReportId(platform), 0x04, 3, Platform.getStickRight(platform));
            packetCount += 4;
        }
        if (item.getType() == ITEM_TYPE_SENSITIVITY) {
            // The value comes from the bar at save time, not from the stored mapping.
            Array_K30.instance.get().writeStickMapping(2, binding.sbSense.getProgress());
            packetCount += 1;
        }
    }
}
