/*
 * Main screen for managing and applying the device's key-mapping configurations. It shows two
 * lists: custom configs loaded from the local greenDAO database, and recommended configs that the
 * presenter fetches page by page. mCurrConfig is the one selection shared by every button, and the
 * tab listener, adapter callbacks, activity results and presenter callbacks all reassign it.
 * Picking an image or tapping the preview opens P30TouchMapActivity through configLauncher, and
 * its result replaces or appends a custom entry. Applying a config counts the packets it writes,
 * and onDevWriteEvent counts EventBus write events until they match, then stores the config
 * against the device address.
 */
package com.lanvaro.p30.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.DeviceConfigContract;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.common.util.PickContentContract;
import com.lanvaro.common.util.QrcodeUtil;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30ActivityMainBinding;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.ButtonTouch;
import com.lanvaro.p30.device.MacroTouch;
import com.lanvaro.p30.device.StickTouch;
import com.lanvaro.p30.device.event.DevWriteEvent;
import com.lanvaro.p30.di.DaggerP30Component;
import com.lanvaro.p30.presenter.P30MainContract;
import com.lanvaro.p30.presenter.P30MainPresenter;
import com.lanvaro.p30.ui.adapter.CustomAdapter;
import com.lanvaro.p30.ui.adapter.RecommAdapter;
import com.lanvaro.p30.ui.bean.ButtonProperty;
import com.lanvaro.p30.ui.bean.ConfigProperties;
import com.lanvaro.p30.ui.bean.MacroProperty;
import com.lanvaro.p30.ui.bean.StickProperty;
import com.lanvaro.p30.ui.dialog.InputDialog;
import com.lanvaro.p30.ui.dialog.LoadingDialog;
import com.lanvaro.p30.ui.dialog.QrcodeDialog;
import com.lanvaro.p30.ui.dialog.UploadDialog;
import com.lanvaro.p30.ui.dialog.UploadSuccessDialog;
import com.lanvaro.p30.ui.widget.ConfigDivide;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements the presenter's view callbacks (showFreshData, showMoreData, saveSuccess,
 * showMessage), which feed the recommended list and finish uploads.
 */
public class P30MainActivity extends ImmersiveActivity implements P30MainContract.View {
    /**
     * Both values are stored in pickType by openSysAlbum and read back in onAlbumResult. They
     * decide whether the picked image starts a new config or replaces the background of
     * mCurrConfig.
     */
    private static final int PICK_FOR_NEW = 0x00;
    private static final int PICK_FOR_CHANGE = 0x01;

    private P30ActivityMainBinding binding;
    private CustomAdapter customAdapter;
    private RecommAdapter recommAdapter;
    private LoadingDialog loadingDialog;
    private UploadDialog uploadDialog;
    private QrcodeDialog qrcodeDialog;
    private UploadSuccessDialog successDialog;
    private InputDialog inputDialog;

    /**
     * Parses a config's configJson into ConfigProperties when applying, and serializes mCurrConfig
     * into the device contract once every write has been acknowledged.
     */
    @Inject
    Gson gson;

    /**
     * Injected and attached in initPresenter. That must happen before initView and initData, whose
     * listeners and loads call it.
     */
    @Inject
    P30MainPresenter presenter;

    /**
     * The config shown in the preview. It is null when the visible list is empty, and the
     * change-picture, apply, preview and share clicks all return early in that case.
     */
    private LocalGameConfig mCurrConfig = null;

    private int pickType;

    /**
     * Set by the upload dialog choice before the upload starts, and read in saveSuccess to choose
     * between the QR code dialog and the plain success dialog.
     */
    private boolean isShare;
    /**
     * Taken from the launching intent. It is stamped on configs built from picked images and on
     * every converted recommended config.
     */
    private int model;

    // 应用配置的参数
    private int writeCount;
    /**
     * packetCount is the number of writes issued by the last apply, including the final save, and
     * writeCount counts DevWriteEvents against it. Both are reset to zero at the start of each
     * apply.
     */
    private int packetCount;
    /**
     * Index of the custom entry being renamed. The input dialog's callback is created once, so it
     * reads this field instead of capturing a position.
     */
    private int editPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P30ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getExtra runs before initData so that model is set before any loaded recommended config
        // is converted.
        initPresenter();
        getExtra();
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered from the first start until destroy, so write events arriving while stopped
        // are still counted and writeCount reaches packetCount.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the guarded register in onStart, so the subscription lasts for the whole life
        // of the activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initPresenter() {
        // Builds the Dagger component on top of the shared base component and fills the @Inject
        // fields gson and presenter.
        DaggerP30Component.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
        presenter.attach(this);
    }

    private void getExtra() {
        // Falls back to DeviceModel.MODEL_P30_PRO when the launcher passed no "model" extra.
        model = getIntent().getIntExtra("model", DeviceModel.MODEL_P30_PRO);
    }

    private void initView() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.p30_colorPrimary);
        binding.refreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        binding.refreshLayout.setBottomView(loadingView);
        binding.refreshLayout.setFloatRefresh(true);
        // Pull-to-refresh reloads the first page, which arrives in showFreshData. Load-more asks
        // for the next page, which arrives in showMoreData and is appended.
        binding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.loadFreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadMoreData();
            }
        });
        customAdapter = new CustomAdapter();
        recommAdapter = new RecommAdapter();
        binding.rvList.addItemDecoration(new ConfigDivide(this));
        binding.rvList.setAdapter(customAdapter);
        // Switching tabs swaps the adapter and moves mCurrConfig to that adapter's own selection.
        // Pull-to-refresh and load-more are only enabled on the recommended tab. An empty list
        // sets mCurrConfig to null and returns before setPreview.
        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_custom) {
                binding.refreshLayout.setEnableLoadmore(false);
                binding.refreshLayout.setEnableRefresh(false);
                binding.rvList.setAdapter(customAdapter);
                if (customAdapter.getData().size() == 0) {
                    mCurrConfig = null;
                    return;
                }
                mCurrConfig = customAdapter.getSelectedConfig();
            } else {
                binding.refreshLayout.setEnableLoadmore(true);
                binding.refreshLayout.setEnableRefresh(true);
                binding.rvList.setAdapter(recommAdapter);
                if (recommAdapter.getData().size() == 0) {
                    mCurrConfig = null;
                    return;
                }
                mCurrConfig = recommAdapter.getSelectedConfig();
            }
            setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
        });

        customAdapter.setCallback(new CustomAdapter.Callback() {
            @Override
            public void onItemClick(int position) {
                mCurrConfig = customAdapter.getSelectedConfig();
                setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
            }

            @Override
            public void onDelClick(int position) {
                // The entry is removed from the list before the selection is adjusted. Example:
                // with three items and index 2 selected, deleting position 2 leaves two items, and
                // the selection drops to 1, the new last item. With index 0 selected, the
                // selection stays at 0.
                LocalGameConfig remove = customAdapter.getData().remove(position);
                if (customAdapter.getData().size() == 0) {
                    mCurrConfig = null;
                    customAdapter.setSelected(-1);
                    setPreview("", "");
                } else {
                    if (customAdapter.getSelected() > 0) {
                        customAdapter.setSelected(customAdapter.getSelected() - 1);
                    }
                    mCurrConfig = customAdapter.getSelectedConfig();
                    setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
                }
                customAdapter.notifyDataSetChanged();

                // The removed row is deleted from the database only after the list and preview
                // have been updated.
                GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().delete(remove);

                // Looks up the contract stored for the connected device's address and deletes it
                // when one exists.
                DeviceConfigContract contract = DBHelper.queryContractByAddress(Array_P30.instance.get().getDevice().getAddress());
                if (contract != null) {
                    GreenDaoHelper.instance.getDaoSession().getDeviceConfigContractDao().delete(contract);
                }
            }

            @Override
            public void onEditClick(int position) {
                editPosition = position;
                showInputDialog(customAdapter.getData().get(editPosition).getConfigName());
            }
        });

        recommAdapter.setCallback(position -> {
            mCurrConfig = recommAdapter.getSelectedConfig();
            setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
        });

        binding.tvBack.setOnClickListener(v -> onBackPressed());
        binding.tvAddConfig.setOnClickListener(v -> openSysAlbum(PICK_FOR_NEW));
        binding.tvChangePic.setOnClickListener(v -> {
            if (mCurrConfig == null) return;
            openSysAlbum(PICK_FOR_CHANGE);
        });
        // 应用键位
        binding.tvUse.setOnClickListener(v -> {
            if (mCurrConfig == null) return;
            String configJson = mCurrConfig.getConfigJson();
            Timber.d("config : %s", configJson);
            // Both counters are reset before any write, so the write events from this apply are
            // counted from zero.
            writeCount = 0;
            packetCount = 0;
            ConfigProperties properties = gson.fromJson(configJson, ConfigProperties.class);
            Array_P30.instance.get().clearTouch();
            Array_P30.instance.get().writeScreen(ScreenInfo.instance.getLandscapeWidth(), ScreenInfo.instance.getLandscapeHeight(), false);
            // packetCount is incremented once per write call. Example: 4 buttons, 1 stick and no
            // macros give 4 + 1 + 0 + 1 for the save = 6. onDevWriteEvent reports completion on
            // the sixth event.
            for (ButtonProperty property : properties.getButtons()) {
                packetCount++;
                Array_P30.instance.get().writeButtonTouch(ButtonTouch.from(property));
            }
            for (StickProperty property : properties.getSticks()) {
                packetCount++;
                Array_P30.instance.get().writeStickTouch(StickTouch.from(property));
            }
            for (MacroProperty property : properties.getMacros()) {
                packetCount++;
                Array_P30.instance.get().writeMacroTouch(MacroTouch.from(property));
            }
            packetCount++;
            Array_P30.instance.get().writeSave();
        });
        // A recommended config is passed with an index equal to the custom list size, so the
        // edited result is appended as a new custom entry. A custom config is passed with its own
        // index, so the result replaces it.
        binding.imgPreview.setOnClickListener(v -> {
            if (mCurrConfig == null) return;
            Intent intent = new Intent();
            intent.setClass(this, P30TouchMapActivity.class);
            if (mCurrConfig.getRecommended()) {
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getData().size());
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", recommAdapter.getSelectedConfig());
            } else {
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getSelected());
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", customAdapter.getSelectedConfig());
            }
            configLauncher.launch(intent);
        });
        // The button-test screen opens only while the device reports it is connected. Otherwise a
        // toast is shown.
        binding.tvTest.setOnClickListener(v -> {
            if (Array_P30.instance.get().isConnected()) {
                Intent intent = new Intent();
                intent.setClass(this, P30ButtonTestActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.p30_toast_device_unavailable, Toast.LENGTH_SHORT).show();
            }
        });
        binding.tvShare.setOnClickListener(v -> {
            if (mCurrConfig == null) return;
            // The upload dialog appears only after this storage permission has been granted; see
            // launcher.
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        });
        binding.imgScan.setOnClickListener(v -> onBackPressed());
    }

    private void initData() {
        showLoadingDialog(getString(R.string.p30_dialog_loading));
        presenter.loadFreshData();
        // Only rows whose DeviceModel is one of the listed values are loaded. Rows flagged
        // recommended are skipped below, so the custom tab holds only locally made configs.
        List<LocalGameConfig> data = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().queryBuilder().where(LocalGameConfigDao.Properties.DeviceModel.in(3, 7, 8, 12)).list();
        if (data != null && data.size() > 0) {
            for (LocalGameConfig item : data) {
                if (!item.getRecommended()) {
                    customAdapter.getData().add(item);
                }
            }
            if (customAdapter.getData().size() > 0) {
                mCurrConfig = customAdapter.getSelectedConfig();
            } else {
                mCurrConfig = null;
            }
            if (mCurrConfig != null) {
                setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
            }
            if (customAdapter.getData().size() == 0) {
                // Checking the recommended tab fires the tab listener, which swaps the adapter and
                // sets mCurrConfig from the recommended selection.
                binding.rgTab.check(R.id.rb_recommend);
            }
            customAdapter.notifyDataSetChanged();
        }
        // Dismisses the dialog after the local query. showFreshData does not dismiss it.
        dismissLoadingDialog();
    }

    /**
     * One dialog instance is reused. The message is set after show, so a dialog that is already
     * showing still gets the new text.
     */
    private void showLoadingDialog(String content) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
        loadingDialog.setMsg(content);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Created once, with a callback that renames the entry at editPosition. An empty name after
     * trimming is rejected with a toast and the dialog stays open. Otherwise the name is saved
     * with insertOrReplace, the keyboard is hidden and the dialog is dismissed.
     */
    private void showInputDialog(String defaultName) {
        if (inputDialog == null) {
            inputDialog = new InputDialog(this);
            inputDialog.setCallback(v -> {
                String newName = v.getText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    Toast.makeText(this, R.string.p30_toast_input_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                LocalGameConfig config = customAdapter.getData().get(editPosition);
                config.setConfigName(newName);
                customAdapter.getData().set(editPosition, config);
                customAdapter.notifyItemChanged(editPosition);
                GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(config);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                inputDialog.dismiss();
            });
        }
        if (!inputDialog.isShowing()) inputDialog.show();
        // The text is set on every call, so the field is prefilled with the current name of
        // whichever entry is being edited.
        inputDialog.setText(defaultName);
    }

    /**
     * Both choices set isShare, dismiss the dialog, show the loading dialog and upload
     * mCurrConfig. They differ only in the type argument passed to the presenter.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(this);
            uploadDialog.setCallback(new UploadDialog.Callback() {
                @Override
                public void onClickRecomm() {
                    isShare = false;
                    uploadDialog.dismiss();
                    showLoadingDialog(getString(R.string.p30_dialog_upload));
                    presenter.uploadConfig(mCurrConfig, 1);
                }

                @Override
                public void onClickShare() {
                    isShare = true;
                    uploadDialog.dismiss();
                    showLoadingDialog(getString(R.string.p30_dialog_upload));
                    presenter.uploadConfig(mCurrConfig, 3);
                }
            });
        }
        if (!uploadDialog.isShowing()) uploadDialog.show();
    }

    private void showQrCodeDialog(Bitmap bitmap) {
        if (qrcodeDialog == null) {
            qrcodeDialog = new QrcodeDialog(this);
        }
        if (!qrcodeDialog.isShowing()) qrcodeDialog.show();
        qrcodeDialog.setImage(bitmap);
    }

    private void showUploadSuccess() {
        if (successDialog == null) {
            successDialog = new UploadSuccessDialog(this);
        }
        if (!successDialog.isShowing()) successDialog.show();
    }

    private void setPreview(String bgPath, String imgPath) {
        if (!TextUtils.isEmpty(bgPath)) {
            if (bgPath.startsWith("http") || bgPath.startsWith("content://")) {
                Glide.with(this).asBitmap().load(bgPath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Timber.d("图片大小：%s,%s", resource.getWidth(), resource.getHeight());
                        binding.imgPreview.setBackground(new BitmapDrawable(getResources(), resource));
                    }
                });
            } else {
                Timber.d("source : %s", bgPath);
                Drawable drawable = Drawable.createFromPath(bgPath);
                binding.imgPreview.setBackground(drawable);
            }
        } else {
            binding.imgPreview.setBackgroundResource(R.drawable.p30_bg_preview_default);
        }
        if (!TextUtils.isEmpty(imgPath)) {
            if (imgPath.startsWith("http") || imgPath.startsWith("content://")) {
                Glide.with(this).asBitmap().load(imgPath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Timber.d("图片大小：%s,%s", resource.getWidth(), resource.getHeight());
                        binding.imgPreview.setImageBitmap(resource);
                    }
                });
            } else {
                Timber.d("preview : %s", imgPath);
                Bitmap src = BitmapFactory.decodeFile(imgPath);
                binding.imgPreview.setImageBitmap(src);
            }
        }
    }

    /**
     * Registered in a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> albumLauncher = registerForActivityResult(new PickContentContract(), this::onAlbumResult);

    private void openSysAlbum(int type) {
        pickType = type;
        albumLauncher.launch("image/*");
    }

    /**
     * A null or empty result means nothing was picked. The new config takes the picked image as
     * its source. For a new pick, the index is the custom item count, so the result is appended.
     * For a change to a custom config, the id and layout are copied and its index is passed, so
     * the result replaces it. For a change to a recommended config, the layout is copied without
     * an id and the config stays flagged recommended. The index is again the custom item count, so
     * the result is appended.
     */
    private void onAlbumResult(String s) {
        Timber.d("文件:%s", s);
        if (TextUtils.isEmpty(s)) return;
        Timber.d("Pick Picture : %s", s);

        LocalGameConfig config = new LocalGameConfig();
        config.setDeviceModel(model);
        config.setConfigCategory(DeviceModel.getCategoryByModel(model));
        config.setSourceImg(s);

        Intent intent = new Intent();
        intent.setClass(this, P30TouchMapActivity.class);
        if (pickType == PICK_FOR_NEW) {
            intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getItemCount());
            intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", config);
        }
        if (pickType == PICK_FOR_CHANGE) {
            if (!mCurrConfig.getRecommended()) {
                config.setId(mCurrConfig.getId());
                config.setPreviewImg(mCurrConfig.getPreviewImg());
                config.setConfigJson(mCurrConfig.getConfigJson());
                config.setConfigName(mCurrConfig.getConfigName());
                config.setWidth(mCurrConfig.getWidth());
                config.setHeight(mCurrConfig.getHeight());
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getSelected());
            } else {
                config.setConfigJson(mCurrConfig.getConfigJson());
                config.setWidth(mCurrConfig.getWidth());
                config.setHeight(mCurrConfig.getHeight());
                config.setConfigName(mCurrConfig.getConfigName());
                config.setRecommended(true);
                config.setDeviceModel(model);
                intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getItemCount());
            }
            intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", config);
        }
        configLauncher.launch(intent);
    }

    /**
     * Returns when the editor sent no data. The index defaults to 0. An index inside the custom
     * list replaces that entry. Otherwise the custom tab is checked, which fires the tab listener,
     * and the config is appended and selected. mCurrConfig is then set to the edited config.
     * Example: with 2 custom entries and a returned index of 2, the config is added at position 2
     * and selected.
     */
    private void onEditConfigResult(Intent data) {
        if (data == null) return;
        int index = data.getIntExtra("com.lanvaro.tool.constant.CONFIG_INDEX", 0);
        LocalGameConfig config = (LocalGameConfig) data.getSerializableExtra("com.lanvaro.tool.constant.CONFIG_BEAN");
        mCurrConfig = config;
        if (index < customAdapter.getData().size()) {
            customAdapter.getData().set(index, config);
            customAdapter.notifyItemChanged(index);
        } else {
            binding.rgTab.check(R.id.rb_custom);
            customAdapter.getData().add(config);
            customAdapter.setSelected(index);
            customAdapter.notifyDataSetChanged();
            mCurrConfig = config;
        }
        setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
    }

    /**
     * Receives the result of P30TouchMapActivity, whether it was opened from a picked image or
     * from a preview tap.
     */
    private final ActivityResultLauncher<Intent> configLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                onEditConfigResult(result.getData());
            });

    /**
     * The upload dialog appears only when READ_EXTERNAL_STORAGE is granted. A denial does nothing.
     */
    private final ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) {
            showUploadDialog();
        }
    });

    @Override
    public void showFreshData(List<GameConfig> data) {
        // A refresh replaces the whole recommended list. The current config then follows the
        // visible list's selection, or null when that list is empty.
        binding.refreshLayout.finishRefreshing();
        recommAdapter.getData().clear();
        for (GameConfig item : data) {
            recommAdapter.getData().add(convertDeviceConfig(item));
        }
        // The selection is kept while it is still in range. Example: if index 7 was selected and
        // the new page has 5 items, the selection resets to 0.
        if (recommAdapter.getSelected() >= recommAdapter.getData().size()) recommAdapter.setSelected(0);
        recommAdapter.notifyDataSetChanged();
        if (binding.rgTab.getCheckedRadioButtonId() == R.id.rb_recommend) {
            mCurrConfig = recommAdapter.getData().size() > 0 ? recommAdapter.getSelectedConfig() : null;
        } else if (customAdapter.getData().size() > 0) {
            mCurrConfig = customAdapter.getSelectedConfig();
        } else {
            mCurrConfig = null;
        }
        if (mCurrConfig != null) {
            setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
        }
    }

    /**
     * Appends the next page without touching the selection or mCurrConfig.
     */
    @Override
    public void showMoreData(List<GameConfig> data) {
        binding.refreshLayout.finishLoadmore();
        for (GameConfig item : data) {
            recommAdapter.getData().add(convertDeviceConfig(item));
        }
        recommAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the server record's fields onto a LocalGameConfig flagged recommended and tagged with
     * this activity's model. The result is not written to the database here.
     */
    private LocalGameConfig convertDeviceConfig(GameConfig item) {
        LocalGameConfig config = new LocalGameConfig();
        config.setConfigName(item.getKeyboardName());
        config.setConfigJson(item.getKeboardValue());
        config.setPreviewImg(item.getImageUrl());
        config.setSourceImg(item.getBackgroundUrl());
        config.setRecommended(true);
        config.setGroup(item.getGameId());
        config.setWidth(item.getWidth());
        config.setHeight(item.getHeigh());
        config.setDeviceModel(model);
        config.setConfigCategory(2);
        return config;
    }

    /**
     * For a share, the returned url is encoded as a QR code with the app logo drawn on it. The
     * loading dialog is dismissed before either result dialog is shown.
     */
    @Override
    public void saveSuccess(String url) {
        if (isShare) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.p30_ic_qrcode_logo);
            Bitmap qrCode = QrcodeUtil.createQRCodeBitmap(url, 800, 800, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, logo, 0.3F);
            dismissLoadingDialog();
            showQrCodeDialog(qrCode);
        } else {
            dismissLoadingDialog();
            showUploadSuccess();
        }
    }

    /**
     * Dismisses any loading dialog first, so a message that ends a load or an upload does not
     * leave the dialog showing.
     */
    @Override
    public void showMessage(String msg) {
        dismissLoadingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Delivered on the main thread. Completion fires only when the counts are exactly equal.
     * Example: with packetCount 6, the sixth event stores mCurrConfig as JSON under the device
     * address and shows the toast. A seventh event would not fire again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevWriteEvent(DevWriteEvent event) {
        writeCount++;
        if (writeCount == packetCount) {
            DBHelper.updateContract(Array_P30.instance.get().getDevice().getAddress(), gson.toJson(mCurrConfig));
            Toast.makeText(this, R.string.p30_toast_apply_complete, Toast.LENGTH_SHORT).show();
        }
    }
}
