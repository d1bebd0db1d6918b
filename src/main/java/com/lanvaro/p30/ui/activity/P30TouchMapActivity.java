/*
 * Edits a touch-mapping layout drawn over a game screenshot. It takes a LocalGameConfig from the
 * launching intent, shows its source image as the background and rebuilds one ButtonView for each
 * stick, button and macro entry in the config JSON. Two lazily inflated panels offer stock buttons
 * and macros, and dispatchTouchEvent turns a drag from a panel item into a new ButtonView. Each
 * new view is tracked in usedButton or usedMacro by property code, and these two maps are what
 * gets saved. Long-pressing a placed view opens P30TouchSettingActivity, whose result replaces
 * that view's property and can grow or shrink a macro's set of views. Saving starts a preview
 * capture, an optional download of a web source image and the device writes, and the main-thread
 * handler persists the config, returns it to the caller and finishes only after every required job
 * has reported.
 */
package com.lanvaro.p30.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30ActivityTouchMapBinding;
import com.lanvaro.p30.databinding.P30StubPickButtonBinding;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.ButtonTouch;
import com.lanvaro.p30.device.Constants;
import com.lanvaro.p30.device.MacroTouch;
import com.lanvaro.p30.device.StickTouch;
import com.lanvaro.p30.device.event.DevWriteEvent;
import com.lanvaro.p30.di.DaggerP30Component;
import com.lanvaro.p30.ui.adapter.ButtonAdapter;
import com.lanvaro.p30.ui.bean.ButtonProperty;
import com.lanvaro.p30.ui.bean.CommProperty;
import com.lanvaro.p30.ui.bean.ConfigProperties;
import com.lanvaro.p30.ui.bean.MacroProperty;
import com.lanvaro.p30.ui.bean.StickProperty;
import com.lanvaro.p30.ui.bean.Type;
import com.lanvaro.p30.ui.dialog.ConfirmDialog;
import com.lanvaro.p30.ui.dialog.InputDialog;
import com.lanvaro.p30.ui.dialog.LoadingDialog;
import com.lanvaro.p30.ui.widget.ButtonDivide;
import com.lanvaro.p30.ui.widget.ButtonView;
import com.lanvaro.p30.util.ImageDownloader;
import com.lanvaro.p30.util.PreviewImgCapturer;
import com.lanvaro.p30.util.SpUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements OnLongClickListener because every ButtonView this class creates, whether rebuilt,
 * dragged in or added for a macro, registers this activity as its long-click listener.
 */
public class P30TouchMapActivity extends ImmersiveActivity implements View.OnLongClickListener {

    /**
     * SEND_DONE is posted by onDevWriteEvent once all counted writes are acknowledged. SAVE_DONE
     * is handed to PreviewImgCapturer and DOWNLOAD_DONE to ImageDownloader, and for those two the
     * handler reads a path String from msg.obj.
     */
    private static final int MSG_SEND_DONE = 0;
    private static final int MSG_SAVE_DONE = 1;
    private static final int MSG_DOWNLOAD_DONE = 2;

    private P30ActivityTouchMapBinding binding;

    /**
     * Null until the first imgAdd click inflates stubButton. The inflate listener then binds it
     * and sets up the grid, so later clicks only toggle its visibility.
     */
    private P30StubPickButtonBinding buttonBinding;
    /**
     * Both adapters are handed the shared usedButton and usedMacro maps, which is why every change
     * to those maps is followed by notifyDataSetChanged on both adapters.
     */
    private ButtonAdapter buttonAdapter;

    /**
     * Null until the first imgAddMacro click inflates stubMacro, in the same way as buttonBinding.
     */
    private P30StubPickButtonBinding macroBinding;
    private ButtonAdapter macroAdapter;

    @Inject
    Gson gson;

    /**
     * Position of this config in the caller's list. It is returned unchanged in the result and
     * gives the default name, prefix plus configIndex + 1.
     */
    private int configIndex;
    /**
     * The config being edited, read from the intent. Saving mutates it in place (name, JSON, image
     * paths, size, flags, id) before it is stored in the database and returned to the caller.
     */
    private LocalGameConfig configBean;

    private InputDialog inputDialog;
    private ConfirmDialog resetDialog;
    private ConfirmDialog cancelDialog;
    private LoadingDialog loadingDialog;

    /**
     * sendConfigPacket resets both counters, adds one to packetCount for each stick, button and
     * macro written plus one for writeSave, and onDevWriteEvent counts acknowledgements in
     * writeCount until the two match. For example, two sticks, three buttons and one macro give a
     * packetCount of 7.
     */
    private int writeCount;
    private int packetCount;
    /**
     * Set only when the source image is an http URL, so that the handler also waits for
     * MSG_DOWNLOAD_DONE before finishing.
     */
    private boolean needDownload = false;
    /**
     * Placed sticks and buttons, grouped by property code. After removals a code's list may remain
     * as an empty entry, which sendConfigPacket simply skips over.
     */
    private final SparseArray<List<ButtonView>> usedButton = new SparseArray<>();
    /**
     * Placed macro views, grouped by macro code. All views of one code share a list, and the
     * number of keys (distinct codes) is what dispatchTouchEvent caps at five.
     */
    private final SparseArray<List<ButtonView>> usedMacro = new SparseArray<>();
    /**
     * Runs when a placed view is deleted. For a macro, every view in that code's list leaves the
     * layout and the key is dropped, so the extra index views go with it. For sticks and buttons
     * only the deleted view is removed, and the possibly empty list is put back.
     */
    private final ButtonView.onButtonRemoveListener buttonRemoveListener = view -> {
        int type = view.getProperty().getType();
        int code = view.getProperty().getCode();

        if(type == Type.TYPE_MACRO_BUTTON) {
            List<ButtonView> macroList = usedMacro.get(code, new ArrayList<>());
            for(ButtonView buttonView : macroList) {
                binding.mapLayout.removeView(buttonView);
            }
            usedMacro.remove(code);
        }else {
            List<ButtonView> buttonList = usedButton.get(code, new ArrayList<>());
            binding.mapLayout.removeView(view);
            buttonList.remove(view);
            usedButton.put(code, buttonList);
        }
        macroAdapter.notifyDataSetChanged();
        buttonAdapter.notifyDataSetChanged();
    };

    /**
     * Raw screen position of the previous drag move. Each ACTION_MOVE turns it into a margin delta
     * for tempView.
     */
    private float lastX;
    private float lastY;
    /**
     * True from the first ACTION_MOVE of a drag started on a panel item until that gesture's
     * ACTION_UP.
     */
    private boolean moving = false;
    /**
     * Holds the dragged copy during a drag and the long-pressed view between onLongClick and
     * onSettingResult. Both paths share this single field.
     */
    private ButtonView tempView = null;

    /**
     * Bound to the main looper, so save completions are handled on the main thread along with the
     * rest of the activity's state.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // These completion flags belong to the handler and are never reset, so each stays true
        // once its job has reported.
        boolean saved = false;
        boolean sent = false;
        boolean downloaded = false;

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SEND_DONE:
                    sent = true;
                    Timber.d("配置保存完毕！");
                    break;
                case MSG_SAVE_DONE:
                    saved = true;
                    // The preview file path replaces the bean's previous preview path.
                    String previewPath = (String) msg.obj;
                    configBean.setPreviewImg(previewPath);
                    Timber.d("图片保存完毕！");
                    break;
                case MSG_DOWNLOAD_DONE:
                    downloaded = true;
                    // The downloaded local path replaces the web URL, so the stored config points
                    // at a local file from now on.
                    String sourcePath = (String) msg.obj;
                    configBean.setSourceImg(sourcePath);
                    Timber.d("图片下载完毕！");
                    break;
            }
            // Finishing needs both the preview and the device writes, so whichever message arrives
            // last triggers it. A pending download holds finishing back until its own message runs
            // this check again.
            if(saved && sent) {
                if(needDownload && !downloaded) return;

                dismissSavingDialog();
                // Records the screen size the layout was placed on. initButtonViews scales by a
                // stored size only for recommended configs, and that flag is cleared here.
                configBean.setWidth(ScreenInfo.instance.getLandscapeWidth());
                configBean.setHeight(ScreenInfo.instance.getLandscapeHeight());
                configBean.setRecommended(false);
                configBean.setSelected(true);

                // 数据库存储
                long id = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(configBean);
                configBean.setId(id);

                // 返回给上级界面
                Intent intent = getIntent();
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", configIndex);
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", configBean);
                setResult(RESULT_OK, intent);

                // 保存配置映射关系
                DBHelper.updateContract(Array_P30.instance.get().getDevice().getAddress(), gson.toJson(configBean));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = P30ActivityTouchMapBinding.inflate(getLayoutInflater());
        binding.stubButton.setOnInflateListener((stub, inflated) -> {
            buttonBinding = P30StubPickButtonBinding.bind(inflated);
            initStubButton();
        });
        binding.stubMacro.setOnInflateListener((stub, inflated) -> {
            macroBinding = P30StubPickButtonBinding.bind(inflated);
            initStubMacro();
        });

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
        // Write events are counted from the first start until the activity is destroyed, so events
        // posted while stopped are still seen by onDevWriteEvent.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initInject() {
        DaggerP30Component
                .builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
    }

    /**
     * The index defaults to 0. The rest of the activity dereferences configBean without a null
     * check, so the caller must supply CONFIG_BEAN.
     */
    private void getExtra() {
        Intent intent = getIntent();
        configIndex = intent.getIntExtra("com.lanvaro.tool.constant.CONFIG_INDEX", 0);
        configBean = (LocalGameConfig) intent.getSerializableExtra("com.lanvaro.tool.constant.CONFIG_BEAN");
    }

    private void initView() {
        // Both panels start on their base sets, and the radio groups set up when each stub
        // inflates swap the data later.
        buttonAdapter = new ButtonAdapter(Constants.BASE_BUTTONS, usedButton, usedMacro);
        macroAdapter = new ButtonAdapter(Constants.MACRO_BASE_BUTTONS, usedButton, usedMacro);

        // Posted so it runs after layout, when llTop has a width. The left margin centres llTop on
        // the landscape width: a width of 2400 and an llTop 800 wide give a margin of 800.
        binding.llTools.post(() -> {
            int offsetX = (ScreenInfo.instance.getLandscapeWidth() - (binding.llTop.getRight() - binding.llTop.getLeft())) / 2;

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.llTop.getLayoutParams();
            params.leftMargin = offsetX;
            binding.llTop.requestLayout();
        });

        // The logo acts both as a drag handle for the top bar and as a tap toggle for the tool
        // row, and it consumes every event it receives.
        binding.imgLogo.setOnTouchListener(new View.OnTouchListener() {
            float lastX;
            boolean hasMove = false;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float X = event.getRawX();
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = X;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The finger must move more than 30 px from the down position before
                        // dragging starts, so small jitter still counts as a tap.
                        if(Math.abs(X - lastX) > 30) {
                            hasMove = true;
                        }
                        if(hasMove) {
                            // Once dragging, each move shifts llTop by the distance since the
                            // previous move.
                            float offsetX = X - lastX;
                            lastX = X;
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.llTop.getLayoutParams();
                            // A move that would push the bar to the left edge or past the right
                            // screen edge is dropped, and because lastX has already advanced, that
                            // distance is lost. For example, a leftMargin of 10 and a delta of -15
                            // give -5, which is refused.
                            if(params.leftMargin + offsetX <= 0 || binding.llTop.getRight() + offsetX >= ScreenInfo.instance.getLandscapeWidth()) return true;
                            params.leftMargin += offsetX;
                            binding.llTop.requestLayout();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 单击
                        if(!hasMove) {
                            binding.llTools.setVisibility(binding.llTools.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                        // Reset so the next gesture starts out as a possible tap.
                        hasMove = false;
                        break;
                }
                return true;
            }
        });
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        // Shows the button panel, inflating it on first use, and hides the macro panel so that
        // only one panel is open.
        binding.imgAdd.setOnClickListener(v -> {
            if(buttonBinding == null) {
                binding.stubButton.inflate();
            }else {
                buttonBinding.getRoot().setVisibility(View.VISIBLE);
            }
            if(macroBinding != null) macroBinding.getRoot().setVisibility(View.GONE);
        });
        // Mirror of imgAdd for the macro panel.
        binding.imgAddMacro.setOnClickListener(v -> {
            if(macroBinding == null) {
                binding.stubMacro.inflate();
            }else {
                macroBinding.getRoot().setVisibility(View.VISIBLE);
            }
            if(buttonBinding != null) buttonBinding.getRoot().setVisibility(View.GONE);
        });
        binding.imgReset.setOnClickListener(v -> showResetDialog());
        binding.imgSure.setOnClickListener(v -> {
            // A new config (no id) that is not a recommended one asks for a name first, and the
            // name dialog then starts the save. All others save directly.
            if(configBean.getId() == null && !configBean.getRecommended()) {
                showInputDialog();
            }else {
                startSave();
            }
        });
    }

    private void initData() {
        // Web and content URIs load asynchronously through Glide. Any other value is treated as a
        // local file path and decoded right away.
        if(configBean.getSourceImg().startsWith("http") || configBean.getSourceImg().startsWith("content://")) {
            Glide.with(this)
                    .asBitmap()
                    .load(configBean.getSourceImg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Timber.d("图片大小：%s,%s", resource.getWidth(), resource.getHeight());
                            // The loaded bitmap becomes the background of the root view.
                            binding.getRoot().setBackground(new BitmapDrawable(getResources(), resource));
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }else {
            binding.getRoot().setBackground(Drawable.createFromPath(configBean.getSourceImg()));
        }
        // An empty JSON leaves the map empty, as for a brand-new config.
        if(!TextUtils.isEmpty(configBean.getConfigJson())) {
            String json = configBean.getConfigJson();
            Timber.d(json);
            ConfigProperties object = gson.fromJson(json, ConfigProperties.class);
            initButtonViews(object);
        }
    }

    /**
     * Rebuilds placed views from the parsed config. The scale factors are 1 except for recommended
     * configs, where each is the current landscape size divided by the stored size, rounded
     * half-even to two decimals. For example, 2340 / 1920 = 1.21875 rounds to 1.22, so an x of 500
     * becomes 610.
     */
    private void initButtonViews(ConfigProperties object) {
        float xp = 1;
        float yp = 1;
        if(configBean.getRecommended()) {
            int width = ScreenInfo.instance.getLandscapeWidth();
            int height = ScreenInfo.instance.getLandscapeHeight();

            xp = new BigDecimal(width).divide(new BigDecimal(configBean.getWidth()), 2, BigDecimal.ROUND_HALF_EVEN).floatValue();
            yp = new BigDecimal(height).divide(new BigDecimal(configBean.getHeight()), 2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        }
        if(object != null) {
            if(object.getSticks() != null) {
                for(StickProperty property : object.getSticks()) {
                    // Positions are scaled in place on the parsed property and truncated toward
                    // zero.
                    property.setX((int) (property.getX() * xp));
                    property.setY((int) (property.getY() * yp));
                    ButtonView buttonView = new ButtonView(this);
                    buttonView.setDeletable(true);
                    buttonView.setProperty(property);
                    buttonView.setRemoveListener(buttonRemoveListener);
                    buttonView.setOnLongClickListener(this);
                    binding.mapLayout.addView(buttonView);

                    // Sticks share usedButton with buttons under their code, and sendConfigPacket
                    // separates them again by type.
                    List<ButtonView> buttonList = usedButton.get(property.getCode(), new ArrayList<>());
                    buttonList.add(buttonView);
                    usedButton.put(property.getCode(), buttonList);
                }
            }
            if(object.getButtons() != null) {
                for(ButtonProperty property : object.getButtons()) {
                    property.setX((int) (property.getX() * xp));
                    property.setY((int) (property.getY() * yp));
                    ButtonView buttonView = new ButtonView(this);
                    buttonView.setDeletable(true);
                    buttonView.setProperty(property);
                    buttonView.setRemoveListener(buttonRemoveListener);
                    buttonView.setOnLongClickListener(this);
                    binding.mapLayout.addView(buttonView);

                    List<ButtonView> buttonList = usedButton.get(property.getCode(), new ArrayList<>());
                    buttonList.add(buttonView);
                    usedButton.put(property.getCode(), buttonList);
                }
            }
            if(object.getMacros() != null) {
                for(MacroProperty property : object.getMacros()) {
                    property.setX((int) (property.getX() * xp));
                    property.setY((int) (property.getY() * yp));
                    ButtonView buttonView = new ButtonView(this);
                    buttonView.setDeletable(true);
                    buttonView.setProperty(property);
                    buttonView.setRemoveListener(buttonRemoveListener);
                    buttonView.setOnLongClickListener(this);
                    binding.mapLayout.addView(buttonView);

                    // Macros go to usedMacro, and views with the same code land in one list, which
                    // keeps extra index views together with their macro.
                    List<ButtonView> buttonList = usedMacro.get(property.getCode(), new ArrayList<>());
                    buttonList.add(buttonView);
                    usedMacro.put(property.getCode(), buttonList);
                }
            }
        }
    }

    private void showGuide() {
        // The default of true means only the first visit shows the guide, and the flag is cleared
        // before launching so later visits skip it.
        if(SpUtil.getParam(this, "com.lanvaro.bbs.SP_FIRST_CONFIG_P30", true)) {
            SpUtil.setParam(this, "com.lanvaro.bbs.SP_FIRST_CONFIG_P30", false);
            startActivity(new Intent(this, P30TouchGuideActivity.class));
        }
    }

    private void initStubButton() {
        // The tabs swap the adapter's data between the base, extra and group button sets.
        buttonBinding.rgButtonGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.rb_base_button) {
                buttonAdapter.setData(Constants.BASE_BUTTONS);
            }else if(checkedId == R.id.rb_extra_button) {
                buttonAdapter.setData(Constants.EXTRA_BUTTONS);
            }else if(checkedId == R.id.rb_group_button) {
                buttonAdapter.setData(Constants.GROUP_BUTTONS);
            }
        });

        // Four columns, with stick entries taking two spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                CommProperty entity = buttonAdapter.getData().get(position);
                if(entity.getType() == Type.TYPE_STICK) {
                    return 2;
                }
                return 1;
            }
        });
        buttonBinding.rvButtons.setLayoutManager(layoutManager);
        buttonBinding.rvButtons.setAdapter(buttonAdapter);
        // Posted so the decoration is built after the RecyclerView has been laid out.
        buttonBinding.rvButtons.post(() -> {
            buttonBinding.rvButtons.addItemDecoration(new ButtonDivide(buttonBinding.rvButtons));
        });
    }

    private void initStubMacro() {
        // Same tab switching, over the macro sets.
        macroBinding.rgButtonGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.rb_base_button) {
                macroAdapter.setData(Constants.MACRO_BASE_BUTTONS);
            }else if(checkedId == R.id.rb_extra_button) {
                macroAdapter.setData(Constants.MACRO_EXTRA_BUTTONS);
            }else if(checkedId == R.id.rb_group_button) {
                macroAdapter.setData(Constants.MACRO_GROUP_BUTTONS);
            }
        });

        macroBinding.rvButtons.setAdapter(macroAdapter);
        macroBinding.rvButtons.post(() -> {
            macroBinding.rvButtons.addItemDecoration(new ButtonDivide(macroBinding.rvButtons));
        });
    }

    private void startSave() {
        showSavingDialog();

        // The three jobs finish independently: a capture of mapLayout to the current preview path,
        // a download only for http sources (content URIs are not downloaded), and the device
        // writes. The handler's flags decide when all of them have reported.
        new PreviewImgCapturer(handler.obtainMessage(MSG_SAVE_DONE), binding.mapLayout, configBean.getPreviewImg()).start();
        if(configBean.getSourceImg().startsWith("http")) {
            needDownload = true;
            new ImageDownloader(handler.obtainMessage(MSG_DOWNLOAD_DONE), this, configBean.getSourceImg()).start();
        }
        sendConfigPacket();
    }

    /**
     * Writes the current layout to the device and rebuilds configJson from the same views, so the
     * stored JSON lists exactly the entries that were sent. The counters are reset first because
     * acknowledgements are matched against packetCount.
     */
    private void sendConfigPacket() {
        ConfigProperties config = new ConfigProperties();
        config.setSticks(new ArrayList<>());
        config.setButtons(new ArrayList<>());
        config.setMacros(new ArrayList<>());
        writeCount = 0;
        packetCount = 0;

        // The device's touch data is cleared and given the landscape screen size before any touch
        // entry is written. Neither of these calls adds to packetCount.
        Array_P30.instance.get().clearTouch();
        Array_P30.instance.get().writeScreen(ScreenInfo.instance.getLandscapeWidth(), ScreenInfo.instance.getLandscapeHeight(), false);

        // 写入摇杆和按键
        for(int i = 0; i < usedButton.size(); i++) {
            // From usedButton, only stick and button entries are written, each adding one packet
            // and one JSON entry.
            List<ButtonView> list = usedButton.valueAt(i);
            for(ButtonView buttonView : list) {
                if(buttonView.getProperty().getType() == Type.TYPE_STICK) {
                    StickProperty property = (StickProperty) buttonView.getProperty();
                    config.getSticks().add(property);
                    packetCount++;
                    Array_P30.instance.get().writeStickTouch(StickTouch.from(property));
                }
                if(buttonView.getProperty().getType() == Type.TYPE_BUTTON) {
                    ButtonProperty property = (ButtonProperty) buttonView.getProperty();
                    config.getButtons().add(property);
                    packetCount++;
                    Array_P30.instance.get().writeButtonTouch(ButtonTouch.from(property));
                }
            }
        }
        // 写入宏定义
        for(int i = 0; i < usedMacro.size(); i++) {
            // Every view in usedMacro, including the extra index views, is cast to MacroProperty,
            // so each macro view becomes its own packet and JSON entry.
            List<ButtonView> list = usedMacro.valueAt(i);
            for(ButtonView buttonView : list) {
                MacroProperty property = (MacroProperty) buttonView.getProperty();
                config.getMacros().add(property);
                packetCount++;
                Array_P30.instance.get().writeMacroTouch(MacroTouch.from(property));
            }
        }

        // The JSON is set on the bean now, but it reaches the database only when the handler
        // finishes.
        String configJson = gson.toJson(config);
        configBean.setConfigJson(configJson);
        packetCount++; // 触控写入 + 保存
        Array_P30.instance.get().writeSave();
    }

    /**
     * A single dialog is reused and shown only if it is hidden, so repeated saves don't stack
     * dialogs.
     */
    private void showSavingDialog() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMsg(getString(R.string.p30_dialog_sending));
    }

    private void dismissSavingDialog() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog and its callback are created once. An empty or blank name shows a toast and keeps
     * the dialog open. The field is refilled on every show with the default prefix plus
     * configIndex + 1, so index 2 gives prefix plus 3.
     */
    private void showInputDialog() {
        if(inputDialog == null) {
            inputDialog = new InputDialog(this);
            inputDialog.setCallback(editText -> {
                String text = editText.getText().toString().trim();
                if(TextUtils.isEmpty(text)) {
                    Toast.makeText(P30TouchMapActivity.this, R.string.p30_toast_input_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                configBean.setConfigName(text);
                // startSave runs before the name dialog closes, so the saving dialog is already up
                // at that point.
                startSave();
                inputDialog.dismiss();
            });
        }
        if(!inputDialog.isShowing()) {
            inputDialog.show();
        }
        inputDialog.setText(TextUtils.concat(getString(R.string.p30_touch_default_prefix), String.valueOf(configIndex + 1)).toString());
    }

    /**
     * Confirming calls the superclass onBackPressed, bypassing this class's override, which would
     * otherwise show this dialog again. Cancelling does nothing.
     */
    private void showCancelDialog() {
        if(cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this);
            cancelDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onPositive(Dialog dialog) {
                    cancelDialog.dismiss();
                    P30TouchMapActivity.super.onBackPressed();
                }

                @Override
                public void onNegative(Dialog dialog) {

                }
            });
        }
        if(!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
        cancelDialog.setMsg(getString(R.string.p30_dialog_config_cancel));
    }

    /**
     * Confirming clears both maps and every view in mapLayout, then refreshes both panels. Nothing
     * reaches the device until the next save.
     */
    private void showResetDialog() {
        if(resetDialog == null) {
            resetDialog = new ConfirmDialog(this);
            resetDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onPositive(Dialog dialog) {
                    usedButton.clear();
                    usedMacro.clear();
                    binding.mapLayout.removeAllViews();
                    resetDialog.dismiss();
                    macroAdapter.notifyDataSetChanged();
                    buttonAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNegative(Dialog dialog) {

                }
            });
        }
        if(!resetDialog.isShowing()) {
            resetDialog.show();
        }
        resetDialog.setMsg(getString(R.string.p30_dialog_config_reset));
    }

    /**
     * Intercepts touches at the activity level to drag panel items onto the map. ACTION_DOWN on an
     * enabled item records it and consumes the event, the first ACTION_MOVE hides the panel and
     * creates a placed copy, later moves shift that copy through its margins, and ACTION_UP shows
     * the panel again. All coordinates are raw screen pixels.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int X = (int) ev.getRawX();
        int Y = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 接管事件
                if(buttonBinding != null && buttonBinding.getRoot().getVisibility() == View.VISIBLE) {
                    if(!isTouchInside(buttonBinding.getRoot(), X, Y)) {  // 隐藏按键面板
                        // A touch outside the panel hides it, except a touch on imgAdd, which is
                        // left to its click listener. The event then continues normally.
                        if(!isTouchInside(binding.imgAdd, X, Y)) buttonBinding.getRoot().setVisibility(View.GONE);
                        break;
                    }
                    if(isTouchInside(buttonBinding.rvButtons, X, Y)) {  // 按键被击中
                        for(int i = 0; i < buttonBinding.rvButtons.getChildCount(); i++) {
                            View child = buttonBinding.rvButtons.getChildAt(i);
                            if(isTouchInside(child, X, Y)) {
                                // A disabled item returns false without calling super, so the
                                // press is dropped entirely.
                                if(!child.isEnabled()) return false;
                                currParent = buttonBinding.getRoot();
                                targetView = child;
                                // Returning true without calling super keeps this down event from
                                // the RecyclerView, and the drag starts on the next move.
                                return true;
                            }
                        }
                    }
                }
                if(macroBinding != null && macroBinding.getRoot().getVisibility() == View.VISIBLE) {
                    if(!isTouchInside(macroBinding.getRoot(), X, Y)) {
                        if(!isTouchInside(binding.imgAddMacro, X, Y)) macroBinding.getRoot().setVisibility(View.GONE);
                        break;
                    }
                    if(isTouchInside(macroBinding.rvButtons, X, Y)) {
                        int macroCount = usedMacro.size();
                        // At most five distinct macro codes may be placed. usedMacro.size() counts
                        // codes, not views, so extra index views don't count toward the limit.
                        if(macroCount >= 5) {
                            return false;
                        }
                        for(int i = 0; i < macroBinding.rvButtons.getChildCount(); i++) {
                            View child = macroBinding.rvButtons.getChildAt(i);
                            if(isTouchInside(child, X, Y)) {
                                if(!child.isEnabled()) return false;
                                currParent = macroBinding.getRoot();
                                targetView = child;
                                return true;
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // 创建选中按键的副本
                if(!moving) {
                    // A move with no selected panel item passes straight through and leaves lastX
                    // and lastY unchanged.
                    if(targetView == null) break;
                    moving = true;

                    // The panel is hidden for the drag, and the copy is registered in its map
                    // before it moves, so it stays placed wherever the drag ends.
                    currParent.setVisibility(View.GONE);
                    ButtonView srcView = (ButtonView) targetView;
                    tempView = new ButtonView(this);
                    tempView.setDeletable(true);
                    tempView.setRemoveListener(buttonRemoveListener);
                    tempView.setOnLongClickListener(this);
                    CommProperty parentProperty = srcView.getProperty();

                    // 创建副本数据
                    if(parentProperty.getType() == Type.TYPE_STICK) {
                        List<ButtonView> buttonList = usedButton.get(parentProperty.getCode(), new ArrayList<>());

                        StickProperty property = new StickProperty(parentProperty.getType(), parentProperty.getCode());
                        // Code -1 selects stick 1, and any other code selects stick 2.
                        property.setStick(parentProperty.getCode() == -1 ? 1 : 2);
                        property.setX(X);
                        property.setY(Y);
                        tempView.setProperty(property);
                        buttonList.add(tempView);
                        usedButton.put(parentProperty.getCode(), buttonList);
                    }
                    if(srcView.getProperty().getType() == Type.TYPE_BUTTON) {
                        List<ButtonView> buttonList = usedButton.get(parentProperty.getCode(), new ArrayList<>());

                        ButtonProperty property = new ButtonProperty(parentProperty.getType(), parentProperty.getCode());
                        property.setX(X);
                        property.setY(Y);
                        // Button indexes are 1-based within their code: if a code already has two
                        // copies, the new one gets index 3.
                        property.setIndex(buttonList.size() + 1);
                        tempView.setProperty(property);
                        buttonList.add(tempView);
                        usedButton.put(parentProperty.getCode(), buttonList);
                    }
                    if(srcView.getProperty().getType() == Type.TYPE_MACRO_BUTTON) {
                        List<ButtonView> buttonList = usedMacro.get(parentProperty.getCode(), new ArrayList<>());

                        MacroProperty property = new MacroProperty(parentProperty.getType(), parentProperty.getCode());
                        property.setX(X);
                        property.setY(Y);
                        // The macro id is the smallest id not used by any macro already in
                        // usedMacro. Index 0 marks the entry that onSettingResult uses to
                        // change the macro's view count.
                        property.setId(nextMacroId());
                        property.setIndex(0);
                        tempView.setProperty(property);
                        buttonList.add(tempView);
                        usedMacro.put(parentProperty.getCode(), buttonList);
                    }
                    // Both panels are notified that the placement maps changed.
                    macroAdapter.notifyDataSetChanged();
                    buttonAdapter.notifyDataSetChanged();

                    binding.mapLayout.addView(tempView);
                }else {
                    if(tempView == null) break;
                    // The margins shift by the finger's movement since the previous move, so the
                    // copy follows the finger from the point where it was created.
                    float offsetX = lastX - ev.getRawX();
                    float offsetY = lastY - ev.getRawY();

                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tempView.getLayoutParams();
                    params.topMargin -= offsetY;
                    params.leftMargin -= offsetX;
                    tempView.setLayoutParams(params);
                }
                // Recorded only on moves that create or shift the dragged copy.
                lastX = ev.getRawX();
                lastY = ev.getRawY();
            }break;
            case MotionEvent.ACTION_UP: {
                // Only an actual drag restores the panel and clears the drag state. A tap on a
                // panel item only clears targetView.
                if(moving) {
                    currParent.setVisibility(View.VISIBLE);
                    moving = false;
                    targetView = null;
                    tempView = null;
                }
                targetView = null;
            }break;
        }
        // Every event not returned early, including all moves and ups, still reaches the views
        // through super.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The panel root to restore after a drag and the panel item pressed on ACTION_DOWN. Both are
     * set together and read by the first ACTION_MOVE.
     */
    private ViewGroup currParent = null;
    private View targetView = null;

    /**
     * Returns the smallest non-negative id not held by any macro view: with ids 0, 1 and 3 in use
     * it returns 2. Extra index views carry their macro's id, so they reserve it too. It is called
     * before the new view is added to a list, so it never sees the new view's own id.
     */
    private int nextMacroId() {
        for(int id = 0; ; id++) {
            boolean used = false;
            for(int i = 0; i < usedMacro.size() && !used; i++) {
                for(ButtonView view : usedMacro.valueAt(i)) {
                    if(((MacroProperty) view.getProperty()).getId() == id) {
                        used = true;
                        break;
                    }
                }
            }
            if(!used) return id;
        }
    }
    /**
     * Converts the view's visible local rectangle to screen coordinates by adding its on-screen
     * origin, then tests the raw point. Rect.contains excludes the right and bottom edges.
     */
    private boolean isTouchInside(View view, int X, int Y) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);

        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        rect.left += position[0];
        rect.right += position[0];
        rect.top += position[1];
        rect.bottom += position[1];

        return rect.contains(X, Y);
    }

    @Override
    public boolean onLongClick(View v) {
        if(v instanceof ButtonView) {
            tempView = (ButtonView) v;
            int type = tempView.getProperty().getType();

            Bundle extras = new Bundle();
            extras.putSerializable("com.lanvaro.p30.EXTRA_PROPERTY_DATA", tempView.getProperty());
            extras.putInt("com.lanvaro.p30.EXTRA_PROPERTY_TYPE", type);

            if(type == Type.TYPE_MACRO_BUTTON) {
                List<ButtonView> buttonList = usedMacro.get(tempView.getProperty().getCode());
                extras.putInt("com.lanvaro.p30.EXTRA_MACRO_COUNT", buttonList.size());
            }

            Intent intent = new Intent(this, P30TouchSettingActivity.class);
            intent.putExtras(extras);
            settingLauncher.launch(intent);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> settingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSettingResult(result.getResultCode(), result.getData()));

    /**
     * Applies a settings result to the view remembered in tempView. A non-OK result only clears
     * tempView, while an OK result with no extras, no tempView or no property returns before
     * tempView is cleared.
     */
    private void onSettingResult(int resultCode, Intent data) {
        if(resultCode == RESULT_OK) {
            if(data == null || data.getExtras() == null) return;
            if(tempView == null) return;
            CommProperty property = (CommProperty) data.getExtras().getSerializable("com.lanvaro.p30.EXTRA_PROPERTY_DATA");
            if(property == null) return;

            tempView.setProperty(property);

            if(property.getType() == Type.TYPE_MACRO_BUTTON) {
                MacroProperty macro = (MacroProperty) property;
                // Only a macro's index-0 view carries the count. The settings screen returns the
                // new count, which defaults to 1 when absent.
                if(macro.getIndex() == 0) {
                    int newMacroCount = data.getExtras().getInt("com.lanvaro.p30.EXTRA_MACRO_COUNT", 1);
                    List<ButtonView> list = usedMacro.get(macro.getCode(), new ArrayList<>());
                    int oldMacroCount = list.size();
                    // Growing adds views with the same id and the following indexes, each 20 px
                    // further right and down from the edited view. For example, going from 1 to 3
                    // adds index 1 at +20 and index 2 at +40.
                    if(newMacroCount > oldMacroCount) {
                        for(int i = oldMacroCount; i < newMacroCount; i++) {
                            MacroProperty newProperty = new MacroProperty(macro.getType(), macro.getCode());
                            newProperty.setId(macro.getId());
                            newProperty.setIndex(i);
                            ButtonView buttonView = new ButtonView(this);
                            buttonView.setProperty(newProperty);
                            buttonView.setOnLongClickListener(this);
                            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                            params.leftMargin = tempView.getLeft() + (i - oldMacroCount + 1) * 20;
                            params.topMargin = tempView.getTop() + (i - oldMacroCount + 1) * 20;

                            list.add(buttonView);
                            binding.mapLayout.addView(buttonView, params);
                        }

                        // Needed when the code had no list yet, since get then returned a fresh
                        // default list.
                        usedMacro.put(macro.getCode(), list);
                    }
                    // Shrinking removes views from the end of the code's list, and from the
                    // layout, until the count matches.
                    if(newMacroCount < oldMacroCount) {
                        while(newMacroCount < oldMacroCount) {
                            ButtonView oldView = list.remove(list.size() - 1);
                            binding.mapLayout.removeView(oldView);
                            newMacroCount++;
                        }
                    }
                }
            }
        }
        // Cleared so the next drag or long press starts without a stale view.
        tempView = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevWriteEvent(DevWriteEvent event) {
        writeCount++;
        if(writeCount == packetCount) {
            handler.obtainMessage(MSG_SEND_DONE).sendToTarget();
        }
    }
}
