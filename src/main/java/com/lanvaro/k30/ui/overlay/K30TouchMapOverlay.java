/*
 * Runs the full-screen editor for the K30 touch map. onCreate loads the device's current
 * LocalGameConfig from its stored contract, copies it into a fresh unsaved config when it is a
 * recommended one, and calls writeTouchEnable(false); onDestroy sets it back to true. The map view
 * is filled by initData, and long-pressing a control opens K30TouchSettingOverlay with this
 * overlay as callback, so onOverlayResult writes the edited setting back into the pressed view.
 * Saving runs two jobs side by side, a preview capture and a series of device writes counted
 * against EventBus acknowledgements. The handler persists the config and finishes only after both
 * report done.
 */
package com.lanvaro.k30.ui.overlay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.lanvaro.common.db.DeviceConfigContract;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.overlay.BaseOverlay;
import com.lanvaro.common.ui.overlay.OverlayCallback;
import com.lanvaro.common.ui.overlay.OverlayIntent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30ActivityTouchMapBinding;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.ConfigSettings;
import com.lanvaro.k30.device.DpadSetting;
import com.lanvaro.k30.device.KeySetting;
import com.lanvaro.k30.device.KeyTouch;
import com.lanvaro.k30.device.MacroSetting;
import com.lanvaro.k30.device.MacroTouch;
import com.lanvaro.k30.device.MouseSetting;
import com.lanvaro.k30.device.MouseTouch;
import com.lanvaro.k30.device.ReplicaTouch;
import com.lanvaro.k30.device.event.DevWriteEvent;
import com.lanvaro.k30.ui.dialog.ConfirmDialog;
import com.lanvaro.k30.ui.dialog.InputDialog;
import com.lanvaro.k30.ui.dialog.LoadingDialog;
import com.lanvaro.k30.ui.widget.DpadView;
import com.lanvaro.k30.ui.widget.KeySetView;
import com.lanvaro.k30.ui.widget.MacroView;
import com.lanvaro.k30.ui.widget.MouseView;
import com.lanvaro.k30.util.PreviewImgCapturer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class K30TouchMapOverlay extends BaseOverlay implements OverlayCallback {

    private K30ActivityTouchMapBinding binding;
    private final Gson gson = new Gson();
    /**
     * Control last long-pressed; onOverlayResult applies the returned setting to it, and while it
     * is still null results are ignored.
     */
    private View selectView;
    private LocalGameConfig configBean;
    /**
     * Set in onCreate from the origin's recommended flag; when true, initData rescales the stored
     * layout to this screen.
     */
    private boolean newConfig = false;//  是否新配置
    private InputDialog inputDialog;
    private LoadingDialog loadingDialog;
    private ConfirmDialog resetDialog;
    private ConfirmDialog cancelDialog;
    /**
     * Acknowledgements received through DevWriteEvent since the last startSave reset it to zero.
     */
    private int writeCount;
    /**
     * Packets queued by the last startSave; MSG_SEND_DONE is sent when writeCount reaches this
     * number.
     */
    private int packetCount;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        //查找当前设备的连接配置
        DeviceConfigContract contract = DBHelper.queryContractByAddress(Array_K30.instance.get().getDevice().getAddress());
        //得到当前配置内容
        LocalGameConfig originConfig = gson.fromJson(contract.getConfigDetail(), LocalGameConfig.class);
        // The assignment both stores the recommended flag in newConfig and picks the branch.
        if (newConfig = originConfig.getRecommended()) {
            //当前配置是推荐配置的情况,重新出一个新配置,保留预览图
            configBean = new LocalGameConfig();
            configBean.setConfigCategory(originConfig.getConfigCategory());
            configBean.setConfigJson(originConfig.getConfigJson());
            configBean.setDeviceModel(originConfig.getDeviceModel());
            configBean.setPreviewImg(originConfig.getPreviewImg());
            configBean.setSourceImg(originConfig.getSourceImg());
            configBean.setSelected(false);//重置选中
            configBean.setRecommended(false);//重置推荐状态
            // Width and height are kept so initData can scale the layout from the size it was made
            // for.
            configBean.setWidth(originConfig.getWidth());
            configBean.setHeight(originConfig.getHeight());
        } else {
            // Non-recommended configs are edited in place, so any existing id carries through to
            // insertOrReplace and the same row is replaced.
            configBean = originConfig;
        }
        // Registered so onDevWriteEvent can count write acknowledgements during a save.
        EventBus.getDefault().register(this);
        Array_K30.instance.get().writeTouchEnable(false);
    }


    @Override
    protected void onLayoutParamsCreated(WindowManager.LayoutParams params) {
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    @Override
    public void onEnterBackground() {
        getRootView().setVisibility(View.GONE);
    }

    @Override
    public void onEnterForeground() {
        getRootView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with binding.map.onStart() in onCreateView.
        binding.map.onStop();
        Array_K30.instance.get().writeTouchEnable(true);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View onCreateView(Context context) {
        binding = K30ActivityTouchMapBinding.inflate(LayoutInflater.from(context));
        binding.map.setItemLongClickListener(touchLongClick);
        //返回
        binding.imgBack.setOnClickListener(v -> showCancelDialog());
        //添加按钮
        binding.imgAddDpad.setOnClickListener(v -> binding.map.addDpad());
        binding.imgAddMouse.setOnClickListener(v -> binding.map.addMouse());
        binding.imgAdd.setOnClickListener(v -> binding.map.addButton());
        binding.imgAddMacro.setOnClickListener(v -> binding.map.addMacro());
        //重置
        binding.imgReset.setOnClickListener(v -> showResetDialog());
        //保存
        binding.imgSure.setOnClickListener(v -> {
            // Only a config with no id that is not recommended prompts for a name; the dialog sets
            // the name and then calls startSave itself.
            if (configBean.getId() == null && !configBean.getRecommended()) {
                //未保存过的配置,显示输入框
                showInputDialog();
            } else {
                startSave();
            }
        });
        // Posted so it runs after layout, when llTop has its real width; the margin centres the
        // toolbar, e.g. a 2400 px landscape width and a 600 px toolbar give a 900 px left margin.
        binding.llTop.post(() -> {
            int w = ScreenInfo.instance.getLandscapeWidth();
            int childW = binding.llTop.getRight() - binding.llTop.getLeft();
            int margin = (w - childW) / 2;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.llTop.getLayoutParams();
            lp.leftMargin = margin;
            binding.llTop.requestLayout();
        });
        //logo展开收起
        binding.imgLogo.setOnTouchListener(new View.OnTouchListener() {
            float lastX;
            boolean hasMove = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float curX;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        curX = event.getRawX();
                        // Until the finger has gone more than 30 px from the down point the
                        // gesture still counts as a tap, so small jitter does not start a drag.
                        if (Math.abs(curX - lastX) > 30) {
                            hasMove = true;
                        }
                        if (hasMove) {
                            // Once dragging, lastX advances on every move, so the offset is only
                            // the step since the previous event.
                            float offset = curX - lastX;
                            lastX = curX;
                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.llTop.getLayoutParams();
                            // A step is applied only if the left margin stays above 0 and the
                            // right edge stays under the landscape width; a step that would cross
                            // either is dropped whole, not clamped.
                            if (lp.leftMargin + offset > 0 && binding.llTop.getRight() + offset < ScreenInfo.instance.getLandscapeWidth()) {
                                lp.leftMargin = (int) (lp.leftMargin + offset);
                                binding.llTop.requestLayout();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!hasMove) {
                            binding.llTools.setVisibility(binding.llTools.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                        // Cleared so the next gesture starts as a possible tap.
                        hasMove = false;
                        break;
                }
                // Consumes every event so the logo receives the whole gesture.
                return true;
            }
        });
        binding.map.onStart();
        initData();
        return binding.getRoot();
    }


    private void initData() {
        // With empty configJson setSettings is skipped and the map keeps its initial contents.
        if (!TextUtils.isEmpty(configBean.getConfigJson())) {
            String configJson = configBean.getConfigJson();
            Timber.d(configJson);
            ConfigSettings settings = gson.fromJson(configJson, ConfigSettings.class);
            float scaleX = 1f, scaleY = 1f;
            // Only recommended configs are scaled; saved ones had their width and height set to
            // this screen's landscape size by the save handler.
            if (newConfig) {
                //如果是推荐的预置配置,需要适配宽高
                BigDecimal width = new BigDecimal(ScreenInfo.instance.getLandscapeWidth());
                BigDecimal height = new BigDecimal(ScreenInfo.instance.getLandscapeHeight());
                BigDecimal origin_width = new BigDecimal(configBean.getWidth());
                BigDecimal origin_height = new BigDecimal(configBean.getHeight());
                // Ratios are rounded half-even to two decimals, e.g. 2400/1920 gives 1.25 and
                // 1080/1000 gives 1.08.
                scaleX = width.divide(origin_width, 2, BigDecimal.ROUND_HALF_EVEN).floatValue();
                scaleY = height.divide(origin_height, 2, BigDecimal.ROUND_HALF_EVEN).floatValue();
            }
            Timber.d("ScaleX : %s,ScaleY : %s", scaleX, scaleY);
            binding.map.setSettings(settings, scaleX, scaleY);
        }
    }

    /**
     * Records the pressed control as selectView and opens the setting overlay with a type and the
     * control's current setting in the bundle.
     */
    private final View.OnLongClickListener touchLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            selectView = v;
            Bundle bundle = new Bundle();
            if (v instanceof KeySetView) {
                KeySetView keyItem = (KeySetView) v;
                // A key or macro whose code is -1 puts nothing in the bundle, so the setting
                // overlay falls back to TYPE_KEY with no setting.
                if (keyItem.getKey().getCode() != -1) {
                    bundle.putInt("type", K30TouchSettingOverlay.TYPE_KEY);
                    bundle.putSerializable("setting", keyItem.getSetting());
                }
            }
            if (v instanceof DpadView) {
                DpadView dpadItem = (DpadView) v;
                bundle.putInt("type", K30TouchSettingOverlay.TYPE_DPAD);
                bundle.putSerializable("setting", dpadItem.getSettings());
            }
            if (v instanceof MouseView) {
                MouseView mouseItem = (MouseView) v;
                bundle.putInt("type", K30TouchSettingOverlay.TYPE_MOUSE);
                bundle.putSerializable("setting", mouseItem.getSettings());
            }
            if (v instanceof MacroView) {
                MacroView macroItem = (MacroView) v;
                if (macroItem.getKey().getCode() != -1) {
                    // The map's count for this macro key goes along as count and comes back in the
                    // result for setMacroCount.
                    int count = binding.map.getMacroCount(macroItem.getKey());
                    bundle.putInt("type", K30TouchSettingOverlay.TYPE_MACRO);
                    bundle.putSerializable("setting", macroItem.getSetting());
                    bundle.putInt("count", count);
                }
            }
            OverlayIntent intent = new OverlayIntent(getContext(), K30TouchSettingOverlay.class);
            intent.bundle = bundle;
            K30TouchSettingOverlay overlay = (K30TouchSettingOverlay) OverlayManager.getInstance().startOverlay(intent);
            // The setting overlay calls back only from onComplete, which follows user input, so
            // setting it after startOverlay is in time.
            overlay.setCallback(K30TouchMapOverlay.this);
            // Returning false leaves the long click unconsumed.
            return false;
        }
    };


    private void showCancelDialog() {
        // Created once and reused; the message is set again each time it opens.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(getContext());
            cancelDialog.setOverlay(true);
            cancelDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    // Leaving without saving re-shows the logo and hint overlays before finishing,
                    // the same exit as a completed save.
                    OverlayManager.getInstance().get(K30LogoOverlay.class).onEnterForeground();
                    OverlayManager.getInstance().get(K30TouchHintOverlay.class).onEnterForeground();
                    K30TouchMapOverlay.this.finish();
                }

                @Override
                public void onNegative(Dialog dialog) {

                }
            });
        }
        if (!cancelDialog.isShowing())
            cancelDialog.show();
        cancelDialog.setMsg(getString(R.string.k30_dialog_config_cancel));
    }


    private void showResetDialog() {
        if (resetDialog == null) {
            resetDialog = new ConfirmDialog(getContext());
            resetDialog.setOverlay(true);
            resetDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onPositive(Dialog dialog) {
                    // Only the map is reset; configBean keeps its old JSON until a save.
                    binding.map.reset();
                    dialog.dismiss();
                }

                @Override
                public void onNegative(Dialog dialog) {

                }
            });
        }
        if (!resetDialog.isShowing())
            resetDialog.show();
        resetDialog.setMsg(getString(R.string.k30_dialog_config_reset));
    }


    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setOverlay(true);
            // A blank or whitespace-only name shows a toast and keeps the dialog open; otherwise
            // the trimmed name is stored before saving starts.
            inputDialog.setCallback(text -> {
                String name = text.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), R.string.k30_toast_input_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                configBean.setConfigName(name);
                startSave();
                inputDialog.dismiss();
            });
        }
        if (!inputDialog.isShowing())
            inputDialog.show();
        // Each opening resets the field to the default name.
        inputDialog.setText("未命名");
    }


    private void showSavingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setOverlay(true);
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        loadingDialog.setMsg(getString(R.string.k30_dialog_sending));
    }


    private void dismissSavingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Codes for the two jobs a save waits on: all device writes acknowledged, and the preview
     * image captured.
     */
    private final int MSG_SEND_DONE = 0;
    private final int MSG_SAVE_DONE = 1;

    // 开始保存配置,并且发送配置到智能设备
    private void startSave() {
        showSavingDialog();
        // The capturer is given a MSG_SAVE_DONE message, whose obj the handler reads as the image
        // path, along with the current preview path.
        PreviewImgCapturer capturer = new PreviewImgCapturer(handler.obtainMessage(MSG_SAVE_DONE), binding.map, configBean.getPreviewImg());
        capturer.start();
        ConfigSettings settings = binding.map.getSettings();
        String json = gson.toJson(settings);
        // Set here so the JSON persisted by the handler is the same settings that are sent to the
        // device.
        configBean.setConfigJson(json);
        // Both counters start at zero before any write, so acknowledgements from this save are
        // counted fresh.
        writeCount = 0;
        packetCount = 0;
        Array_K30.instance.get().clearTouch();
        //发送宽高数据
        Array_K30.instance.get().writeScreen(ScreenInfo.instance.getLandscapeWidth(), ScreenInfo.instance.getLandscapeHeight(), false);
        //发送鼠标配置数据
        if (settings.getMouseSetting() != null) {
            // Every write below adds one to packetCount, which must match the number of
            // DevWriteEvent acknowledgements that end the send.
            packetCount++;
            Array_K30.instance.get().writeMouseTouch(MouseTouch.from(settings.getMouseSetting()));
        }
        //发送dpad配置数据
        List<KeyTouch> dpadKeys = KeyTouch.from(settings.getDpadSetting());
        for (KeyTouch keyTouch : dpadKeys) {
            packetCount++;
            Array_K30.instance.get().writeKeyTouch(keyTouch, keyTouch.isKeyboard());
        }
        //发送按钮配置数据
        List<KeyTouch> keys = KeyTouch.from(settings.getKeySettings());
        for (KeyTouch keyTouch : keys) {
            packetCount++;
            Array_K30.instance.get().writeKeyTouch(keyTouch, keyTouch.isKeyboard());
        }
        //连点
        if (settings.getRepeatsSettings() != null) {
            for (List<KeySetting> settingList : settings.getRepeatsSettings()) {
                // Each repeat group writes two packets: its first setting as a normal key touch,
                // then a ReplicaTouch with the same code and the second position, plus the third
                // when the group has three entries.
                KeyTouch keyTouch = KeyTouch.from(settingList.get(0));
                packetCount++;
                Array_K30.instance.get().writeKeyTouch(keyTouch, keyTouch.isKeyboard());
                ReplicaTouch replicaTouch = new ReplicaTouch();
                replicaTouch.setCode(keyTouch.getCode());
                replicaTouch.setX2(settingList.get(1).getX());
                replicaTouch.setY2(settingList.get(1).getY());
                if (settingList.size() == 3) {
                    replicaTouch.setX3(settingList.get(2).getX());
                    replicaTouch.setY3(settingList.get(2).getY());
                }
                packetCount++;
                Array_K30.instance.get().writeReplicaTouch(replicaTouch);
            }
        }
        //发送宏配置数据
        List<MacroTouch> macroTouches = MacroTouch.from(settings.getMacrosSettings());
        for (MacroTouch macroTouch : macroTouches) {
            packetCount++;
            Array_K30.instance.get().writeMacroTouch(macroTouch, macroTouch.isKeyboard());
        }
        // With no packets no acknowledgement will come; the handler still waits for the preview
        // capture before finishing.
        if (packetCount == 0) {
            handler.obtainMessage(MSG_SEND_DONE).sendToTarget();
        }
    }


    /**
     * Bound to the main looper, so these messages and the MAIN-mode EventBus subscriber all run on
     * one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        // Each flag records one finished job, so the two messages may arrive in either order.
        boolean saved = false, sent = false;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_DONE:
                    sent = true;
                    Timber.d("配置保存完毕！");
                    break;
                case MSG_SAVE_DONE:
                    saved = true;
                    String imgPath = (String) msg.obj;
                    configBean.setPreviewImg(imgPath);
                    Timber.d("图片保存完毕！");
                    break;
            }
            // Persisting waits for both the preview image and the device writes.
            if (saved && sent) {
                dismissSavingDialog();
                // The stored size becomes this screen's, matching the coordinates just sent.
                configBean.setWidth(ScreenInfo.instance.getLandscapeWidth());
                configBean.setHeight(ScreenInfo.instance.getLandscapeHeight());
                configBean.setRecommended(false); //取消推荐状态
                configBean.setSelected(true); //设置临时存储配置为选中状态
                // insertOrReplace returns the row id, which is stored back so the contract JSON
                // below carries it and the next save replaces the same row.
                long id = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(configBean);
                configBean.setId(id);
                // The contract's JSON is what onCreate parses the next time the editor opens.
                DBHelper.updateContract(Array_K30.instance.get().getDevice().getAddress(), gson.toJson(configBean));
                Toast.makeText(getContext(), getString(R.string.k30_toast_save_success), Toast.LENGTH_SHORT).show();
                //配置发送完成,并且成功设置选中状态保存,退出配置界面
                OverlayManager.getInstance().get(K30LogoOverlay.class).onEnterForeground();
                OverlayManager.getInstance().get(K30TouchHintOverlay.class).onEnterForeground();
                K30TouchMapOverlay.this.finish();
            }
        }
    };


    /**
     * Receives each DevWriteEvent on the main thread while this overlay is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevWriteEvent(DevWriteEvent event) {
        // Pre-increment: the last expected acknowledgement triggers MSG_SEND_DONE exactly once.
        // With none expected, startSave posts it.
        if (++writeCount == packetCount) {
            handler.obtainMessage(MSG_SEND_DONE).sendToTarget();
        }
    }

    @Override
    public void onOverlayResult(Bundle bundle) {
        // Ignored when the result is null or no control has been long-pressed.
        if (bundle != null && selectView != null) {
            Serializable setting = bundle.getSerializable("setting");
            // Each branch applies the setting only when its class matches the selected view's, so
            // a mismatched result changes nothing.
            if (selectView instanceof KeySetView && setting instanceof KeySetting)
                ((KeySetView) selectView).setSetting((KeySetting) setting);
            if (selectView instanceof DpadView && setting instanceof DpadSetting)
                ((DpadView) selectView).setSettings((DpadSetting) setting);
            if (selectView instanceof MouseView && setting instanceof MouseSetting)
                ((MouseView) selectView).setSettings((MouseSetting) setting);
            if (selectView instanceof MacroView && setting instanceof MacroSetting) {
                // Count falls back to 1 when the result lacks it, and is set on the map before the
                // macro view receives its setting.
                int count = bundle.getInt("count", 1);
                binding.map.setMacroCount(((MacroView) selectView).getKey(), count);
                ((MacroView) selectView).setSetting((MacroSetting) setting);
            }
        }
    }
}
