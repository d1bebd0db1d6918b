/*
 * Lets the user arrange touch-mapping controls (buttons, D-pad, mouse, macros) over a background
 * image, then saves the layout and writes it to the device. A long press on a control opens
 * K30TouchSettingActivity through settingLauncher. The result is applied back to the pressed view,
 * which is remembered in selectView. Saving runs up to three jobs at once: capturing a preview
 * image, optionally downloading a remote source image, and writing one packet per control to the
 * device. Each job reports to the main-thread handler, which counts device write acknowledgements
 * from EventBus against packetCount. Only when every required job has reported does the handler
 * store configBean in GreenDao, return it as the activity result and finish.
 */
package com.lanvaro.k30.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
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
import com.lanvaro.k30.di.DaggerK30Component;
import com.lanvaro.k30.ui.dialog.ConfirmDialog;
import com.lanvaro.k30.ui.dialog.InputDialog;
import com.lanvaro.k30.ui.dialog.LoadingDialog;
import com.lanvaro.k30.ui.widget.DpadView;
import com.lanvaro.k30.ui.widget.KeySetView;
import com.lanvaro.k30.ui.widget.MacroView;
import com.lanvaro.k30.ui.widget.MouseView;
import com.lanvaro.k30.util.ImageDownloader;
import com.lanvaro.k30.util.PreviewImgCapturer;
import com.lanvaro.k30.util.SpUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class K30TouchMapActivity extends ImmersiveActivity implements View.OnLongClickListener {

    @Inject
    Gson gson;
    private K30ActivityTouchMapBinding binding;
    /**
     * The config being edited. It comes from the launching intent and must be non-null, since
     * initData reads its source image at once. Saving mutates it and returns it as the result.
     */
    private LocalGameConfig configBean;
    /**
     * Index of the config, read from the intent with a default of 0. It is echoed back in the
     * result intent, and configIndex + 1 becomes the suffix of the default name in the input
     * dialog.
     */
    private int configIndex;
    private ConfirmDialog cancelDialog;
    private ConfirmDialog resetDialog;
    private LoadingDialog loadingDialog;
    /**
     * Number of DevWriteEvent acknowledgements received since the last startSave. onDevWriteEvent
     * compares it to packetCount.
     */
    private int writeCount;
    /**
     * Number of counted device writes issued by startSave. clearTouch and writeScreen are not
     * counted, so their acknowledgements (if any) also advance writeCount.
     */
    private int packetCount;
    private InputDialog inputDialog;
    /**
     * View that was long-pressed most recently. onSettingResult applies the returned setting to
     * it, so it must still be the same view when the setting screen returns.
     */
    private View selectView;
    /**
     * Picks a screen type from the concrete view class and passes its current setting as the
     * "setting" extra. For a key or macro view whose key code is -1, no extras are added at all.
     * The setting activity then gets a null bundle and finishes at once.
     */
    private final View.OnLongClickListener touchLongClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            selectView = v;
            Intent intent = new Intent(K30TouchMapActivity.this, K30TouchSettingActivity.class);
            if (v instanceof KeySetView) {
                KeySetView keyView = (KeySetView) v;
                if (keyView.getKey().getCode() != -1) {
                    intent.putExtra("type", K30TouchSettingActivity.TYPE_KEY);
                    intent.putExtra("setting", keyView.getSetting());
                }
            }

            if (v instanceof DpadView) {
                DpadView dpadView = (DpadView) v;
                intent.putExtra("type", K30TouchSettingActivity.TYPE_DPAD);
                intent.putExtra("setting", dpadView.getSettings());
            }

            if (v instanceof MouseView) {
                MouseView mouseView = (MouseView) v;
                intent.putExtra("type", K30TouchSettingActivity.TYPE_MOUSE);
                intent.putExtra("setting", mouseView.getSettings());
            }

            if (v instanceof MacroView) {
                MacroView macroView = (MacroView) v;
                if (macroView.getKey().getCode() != -1) {
                    // The current macro count goes to the setting screen. onSettingResult reads
                    // "count" back from the result and applies it with setMacroCount.
                    int count = binding.map.getMacroCount(macroView.getKey());
                    intent.putExtra("type", K30TouchSettingActivity.TYPE_MACRO);
                    intent.putExtra("setting", macroView.getSetting());
                    intent.putExtra("count", count);
                }
            }
            settingLauncher.launch(intent);
            return false;
        }
    };
    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, which the AndroidX result API requires.
     */
    private final ActivityResultLauncher<Intent> settingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSettingResult(result.getResultCode(), result.getData()));
    /**
     * Set only in startSave when the source image is an http URL. It makes the handler also wait
     * for MSG_DOWNLOAD_DONE before finishing.
     */
    private boolean needDownload = false;
    private static final int MSG_SEND_DONE = 0;
    private static final int MSG_SAVE_DONE = 1;
    private static final int MSG_DOWNLOAD_DONE = 2;
    /**
     * These flags live in the handler instance, so they persist across messages and the three
     * completions can arrive in any order. Running on the main looper keeps configBean updates on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        boolean saved = false;
        boolean sent = false;
        boolean downloaded = false;

        @Override
        public void handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case MSG_SEND_DONE -> {
                    sent = true;
                    Timber.d("配置保存完毕！");
                }
                case MSG_SAVE_DONE -> {
                    saved = true;
                    // msg.obj is the string produced by PreviewImgCapturer for the message it was
                    // given in startSave.
                    String previewImg = (String) msg.obj;
                    configBean.setPreviewImg(previewImg);
                    Timber.d("图片保存完毕！");
                }
                case MSG_DOWNLOAD_DONE -> {
                    downloaded = true;
                    String sourceImg = (String) msg.obj;
                    configBean.setSourceImg(sourceImg);
                    Timber.d("图片下载完毕！");
                }
            }

            // Example: for a local image, MSG_SEND_DONE plus MSG_SAVE_DONE is enough. For an http
            // image, the pair is not enough, because needDownload is true and the method returns
            // until MSG_DOWNLOAD_DONE also sets downloaded.
            if (saved && sent) {
                if (needDownload && !downloaded) {
                    return;
                }
                dismissSavingDialog();
                // Records the current landscape size with the config. Because recommended is
                // cleared on the next line, initData will load this saved config with scale 1.0
                // and will not rescale by these values.
                configBean.setWidth(ScreenInfo.instance.getLandscapeWidth());
                configBean.setHeight(ScreenInfo.instance.getLandscapeHeight());
                configBean.setRecommended(false);
                configBean.setSelected(true);
                // insertOrReplace returns the row id. Storing it makes getId non-null, so a later
                // confirm skips the naming dialog and replaces the same row.
                long id = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(configBean);
                configBean.setId(id);

                // The launching intent is reused as the result, so any extras the caller sent come
                // back along with the updated index and config.
                Intent intent = K30TouchMapActivity.this.getIntent();
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", configIndex);
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", configBean);
                setResult(RESULT_OK, intent);
                // Besides the local database, the config JSON is also passed to DBHelper under the
                // connected device's address.
                DBHelper.updateContract(Array_K30.instance.get().getDevice().getAddress(), gson.toJson(configBean));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. Injection must happen before initData, which uses gson. getExtra must
        // set configBean before initView and initData read it.
        binding = K30ActivityTouchMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initInject();
        getExtra();
        initView();
        initData();
        showGuide();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received from the first start until destroy, so write acknowledgements
        // arriving while stopped are still counted.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Device touch output is turned off while the editor is visible and turned back on in
        // onStop.
        Array_K30.instance.get().writeTouchEnable(false);
        binding.map.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.map.onStop();
        Array_K30.instance.get().writeTouchEnable(true);
    }

    @Override
    protected void onDestroy() {
        // Paired with the one-time registration in onStart, so the subscriber is dropped only when
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initInject() {
        DaggerK30Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
    }

    private void getExtra() {
        Intent intent = getIntent();
        configIndex = intent.getIntExtra("com.lanvaro.tool.constant.CONFIG_INDEX", 0);
        configBean = (LocalGameConfig) intent.getSerializableExtra("com.lanvaro.tool.constant.CONFIG_BEAN");
    }

    private void showGuide() {
        // The preference defaults to true when absent, so the guide shows until something stores
        // false under that key.
        boolean firstConfig = SpUtil.getParam(this, "com.lanvaro.bbs.SP_FIRST_CONFIG", true);
        if (firstConfig) {
            startActivity(new Intent(this, K30TouchGuideActivity.class));
        }
    }

    private void initView() {
        binding.map.setItemLongClickListener(touchLongClick);

        binding.imgBack.setOnClickListener(v -> showCancelDialog());

        binding.imgAddDpad.setOnClickListener(v -> binding.map.addDpad());

        binding.imgAddMouse.setOnClickListener(v -> binding.map.addMouse());

        binding.imgAdd.setOnClickListener(v -> binding.map.addButton());

        binding.imgAddMacro.setOnClickListener(v -> binding.map.addMacro());

        binding.imgReset.setOnClickListener(v -> showResetDialog());

        // An unsaved, non-recommended config is named first. Recommended configs and ones that
        // already have a database id go straight to saving.
        binding.imgSure.setOnClickListener(v -> {
            //没有id说明没有保存过，则需要先命名
            if (configBean.getId() == null && !configBean.getRecommended()) {
                showInputDialog();
            } else {
                startSave();
            }
        });

        //布局完成后设置布局居中
        binding.llTop.post(() -> {
            // Posted so the bar is already laid out and its width is known. Example: landscape
            // width 2400 and bar width 800 give a left margin of 800, which centers the bar.
            int margin = (ScreenInfo.instance.getLandscapeWidth() - (binding.llTop.getRight() - binding.llTop.getLeft())) / 2;
            ((ConstraintLayout.LayoutParams) binding.llTop.getLayoutParams()).leftMargin = margin;
            binding.llTop.requestLayout();
        });

        binding.imgLogo.setOnTouchListener(new View.OnTouchListener() {

            // Drag state kept across the events of one gesture. hasMove is cleared on ACTION_UP.
            float lastX;
            boolean hasMove = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A drag starts only after the raw X has moved more than 30 px from the
                        // last recorded point. Example: down at 100, then a move to 140 sets
                        // hasMove and shifts the bar by 40.
                        if (Math.abs(x - lastX) > 30) {
                            hasMove = true;
                        }
                        if (hasMove) {
                            float newX = x - lastX;
                            lastX = x;
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.llTop.getLayoutParams();
                            // The shift is applied only if the margin stays positive and the right
                            // edge stays inside the landscape width. lastX is updated either way,
                            // so a rejected step is simply lost.
                            if ((params.leftMargin + newX > 0) && (binding.llTop.getRight() + newX < ScreenInfo.instance.getLandscapeWidth())) {
                                params.leftMargin = (int) (params.leftMargin + newX);
                                binding.llTop.requestLayout();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //说明不是拖拽，是点击
                        if (!hasMove) {
                            // A gesture that never passed the drag threshold counts as a tap and
                            // toggles the tool row.
                            binding.llTools.setVisibility(binding.llTools.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                        hasMove = false;
                        break;
                }
                // Every event is consumed so the view keeps receiving the MOVE and UP events of
                // the gesture.
                return true;
            }
        });
    }

    private void initData() {
        if (configBean.getSourceImg().startsWith("http") || configBean.getSourceImg().startsWith("content://")) {
            Glide.with(this)
                    .asBitmap()
                    .load(configBean.getSourceImg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Timber.d("图片大小：%s,%s", resource.getWidth(), resource.getHeight());
                            binding.getRoot().setBackground(new BitmapDrawable(getResources(), resource));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            Drawable bg = Drawable.createFromPath(configBean.getSourceImg());
            binding.getRoot().setBackground(bg);
        }

        if (!TextUtils.isEmpty(configBean.getConfigJson())) {
            String json = configBean.getConfigJson();
            Timber.d(json);
            ConfigSettings settings = gson.fromJson(json, ConfigSettings.class);
            float ScaleX = 1.0f;
            float ScaleY = 1.0f;
            // Only recommended configs are scaled, from the size they were made for to this
            // screen. The result is rounded to 2 decimals, half-even. Example: 2340/1920 = 1.21875
            // becomes 1.22, and 1080/1080 gives 1.00.
            if (configBean.getRecommended()) {
                ScaleX = new BigDecimal(ScreenInfo.instance.getLandscapeWidth()).divide(new BigDecimal(configBean.getWidth()), 2, RoundingMode.HALF_EVEN).floatValue();
                ScaleY = new BigDecimal(ScreenInfo.instance.getLandscapeHeight()).divide(new BigDecimal(configBean.getHeight()), 2, RoundingMode.HALF_EVEN).floatValue();
            }
            Timber.d("ScaleX : %s,ScaleY : %s", ScaleX, ScaleY);
            binding.map.setSettings(settings, ScaleX, ScaleY);
        }
    }

    private void showCancelDialog() {
        // Created once and reused. The callback is attached only on creation.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this);
            cancelDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onNegative(Dialog dialog) {

                }
            });
        }

        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
        cancelDialog.setMsg(getString(R.string.k30_dialog_config_cancel));
    }

    private void showResetDialog() {
        if (resetDialog == null) {
            resetDialog = new ConfirmDialog(this);
            resetDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onPositive(Dialog dialog) {
                    binding.map.reset();
                    dialog.dismiss();
                }

                @Override
                public void onNegative(Dialog dialog) {

                }
            });
        }

        if (!resetDialog.isShowing()) {
            resetDialog.show();
        }
        resetDialog.setMsg(getString(R.string.k30_dialog_config_reset));
    }

    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(this);
            // A blank name, after trimming, shows a toast and leaves the dialog open.
            inputDialog.setCallback(input -> {
                String name = input.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, R.string.k30_toast_input_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                configBean.setConfigName(name);
                startSave();
                inputDialog.dismiss();
            });
        }

        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        inputDialog.setText("未命名" + (this.configIndex + 1));
    }

    private void showSavingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMsg(getString(R.string.k30_dialog_sending));
    }

    private void dismissSavingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts the preview capture and the optional download, which report back through the handler.
     * Then it serializes the map settings into configBean and writes them to the device, counting
     * each packet.
     */
    private void startSave() {
        showSavingDialog();

        //保存图片
        PreviewImgCapturer capturer = new PreviewImgCapturer(handler.obtainMessage(MSG_SAVE_DONE), binding.map, configBean.getPreviewImg());
        capturer.start();

        //下载图片
        if (configBean.getSourceImg().startsWith("http")) {
            needDownload = true;
            ImageDownloader downloader = new ImageDownloader(handler.obtainMessage(MSG_DOWNLOAD_DONE), this, configBean.getSourceImg());
            downloader.start();
        }

        //保存配置
        ConfigSettings settings = binding.map.getSettings();
        String configJson = gson.toJson(settings);
        configBean.setConfigJson(configJson);

        //发送配置
        writeCount = 0;
        packetCount = 0;
        Array_K30.instance.get().clearTouch();
        Array_K30.instance.get().writeScreen(ScreenInfo.instance.getLandscapeWidth(), ScreenInfo.instance.getLandscapeHeight(), false);
        if (settings.getMouseSetting() != null) {
            packetCount++;
            Array_K30.instance.get().writeMouseTouch(MouseTouch.from(settings.getMouseSetting()));
        }

        // Each KeyTouch produced from the D-pad setting is one counted packet.
        for (KeyTouch touch : KeyTouch.from(settings.getDpadSetting())) {
            packetCount++;
            Array_K30.instance.get().writeKeyTouch(touch, touch.isKeyboard());
        }

        for (KeyTouch touch : KeyTouch.from(settings.getKeySettings())) {
            packetCount++;
            Array_K30.instance.get().writeKeyTouch(touch, touch.isKeyboard());
        }

        if (settings.getRepeatsSettings() != null) {
            // Each repeat group needs at least two entries and costs two packets: a key touch
            // built from the first entry, then a replica carrying the second position and, for a
            // group of exactly 3, the third.
            for (List<KeySetting> repeat : settings.getRepeatsSettings()) {
                KeyTouch touch = KeyTouch.from(repeat.get(0));
                packetCount++;
                Array_K30.instance.get().writeKeyTouch(touch, touch.isKeyboard());
                ReplicaTouch replica = new ReplicaTouch();
                replica.setCode(touch.getCode());
                replica.setX2(repeat.get(1).getX());
                replica.setY2(repeat.get(1).getY());

                if (repeat.size() == 3) {
                    replica.setX3(repeat.get(2).getX());
                    replica.setY3(repeat.get(2).getY());
                }
                packetCount++;
                Array_K30.instance.get().writeReplicaTouch(replica);
            }
        }

        for (MacroTouch touch : MacroTouch.from(settings.getMacrosSettings())) {
            packetCount++;
            Array_K30.instance.get().writeMacroTouch(touch, touch.isKeyboard());
        }

        if (packetCount == 0) {
            handler.obtainMessage(MSG_SEND_DONE).sendToTarget();
        }
    }

    /**
     * The data is applied only when both the remembered view and the returned setting have
     * matching types. A cancelled or empty result leaves the view unchanged.
     */
    private void onSettingResult(int code, Intent intent) {
        if (code == RESULT_OK && intent != null && intent.getExtras() != null && selectView != null) {
            Serializable data = intent.getSerializableExtra("setting");
            if (selectView instanceof KeySetView && data instanceof KeySetting) {
                ((KeySetView) selectView).setSetting(((KeySetting) data));
            }

            if (selectView instanceof DpadView && data instanceof DpadSetting) {
                ((DpadView) selectView).setSettings((DpadSetting) data);
            }

            if (selectView instanceof MouseView && data instanceof MouseSetting) {
                ((MouseView) selectView).setSettings((MouseSetting) data);
            }

            if (selectView instanceof MacroView && data instanceof MacroSetting) {
                // Falls back to a count of 1 if the setting screen did not return "count".
                int count = intent.getIntExtra("count", 1);
                binding.map.setMacroCount(((MacroView) selectView).getKey(), count);
                ((MacroView) selectView).setSetting((MacroSetting) data);
            }
        }
    }

    /**
     * The check is exact equality, so MSG_SEND_DONE is posted once per save, when the last counted
     * write is acknowledged; with none counted, startSave posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevWriteEvent(DevWriteEvent event) {
        writeCount += 1;
        if (writeCount == packetCount) {
            handler.obtainMessage(MSG_SEND_DONE).sendToTarget();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
