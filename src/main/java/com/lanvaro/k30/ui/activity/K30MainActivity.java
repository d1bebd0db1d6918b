/*
 * Shows a device model's key-mapping configs in two tabs and applies, edits or uploads the
 * selected one. The custom tab holds non-recommended LocalGameConfig rows read from GreenDao, and
 * the recommend tab holds GameConfig pages delivered by the presenter through showFreshData and
 * showMoreData. Each selection sets mCurrConfig and redraws the preview through setPreview, and
 * every action button works on that field. Picking an image or tapping the preview opens
 * K30TouchMapActivity, and its result replaces or appends a custom row in onEditConfigResult.
 * Applying writes counted packets to Array_K30, and onDevWriteEvent saves the device contract once
 * all of them are acknowledged.
 */
package com.lanvaro.k30.ui.activity;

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
import androidx.annotation.NonNull;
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
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30ActivityMainBinding;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.ConfigSettings;
import com.lanvaro.k30.device.KeySetting;
import com.lanvaro.k30.device.KeyTouch;
import com.lanvaro.k30.device.MacroTouch;
import com.lanvaro.k30.device.MouseTouch;
import com.lanvaro.k30.device.ReplicaTouch;
import com.lanvaro.k30.device.event.DevWriteEvent;
import com.lanvaro.k30.di.DaggerK30Component;
import com.lanvaro.k30.di.K30Component;
import com.lanvaro.k30.presenter.K30MainContract;
import com.lanvaro.k30.presenter.K30MainPresenter;
import com.lanvaro.k30.ui.adapter.CustomAdapter;
import com.lanvaro.k30.ui.adapter.RecommAdapter;
import com.lanvaro.k30.ui.dialog.InputDialog;
import com.lanvaro.k30.ui.dialog.LoadingDialog;
import com.lanvaro.k30.ui.dialog.QrcodeDialog;
import com.lanvaro.k30.ui.dialog.UploadDialog;
import com.lanvaro.k30.ui.dialog.UploadSuccessDialog;
import com.lanvaro.k30.ui.widget.ConfigDivide;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class K30MainActivity extends ImmersiveActivity implements K30MainContract.View {
  // views
  private K30ActivityMainBinding binding;
  /**
   * Each dialog field below is created on first use and then reused, so a callback set at creation
   * stays in place for the activity's lifetime.
   */
  private LoadingDialog loadingDialog;
  private RecommAdapter recommAdapter;
  private CustomAdapter customAdapter;
  private InputDialog inputDialog;
  private UploadDialog uploadDialog;
  private QrcodeDialog qrcodeDialog;
  private UploadSuccessDialog successDialog;
  // adapter data
  private int editPosition;
  /**
   * Config acted on by use, share, change-picture and preview clicks; null when the visible list
   * is empty, and those clicks then return early.
   */
  private LocalGameConfig mCurrConfig = null;

  /**
   * Kept in a field because the album result callback receives only the picked string, so
   * onAlbumResult reads this to tell a new config from a picture change.
   */
  private int pickType;
  private static final int PICK_FOR_NEW = 0;
  private static final int PICK_FOR_CHANGE = 1;

  // params
  private int model;
  /**
   * Set by the upload dialog before the upload starts so saveSuccess can choose between the QR
   * code dialog and the plain success dialog.
   */
  private boolean isShare;

  @Inject
  K30MainPresenter presenter;
  @Inject
  Gson gson;
  // 选择图片结果回调
  private final ActivityResultLauncher<String> albumLauncher = registerForActivityResult(new PickContentContract(), this::onAlbumResult);
  // 编辑按键配置结果
  private final ActivityResultLauncher<Intent> configLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
      result -> onEditConfigResult(result.getData()));

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The order matters: the presenter must be injected before initData calls loadFreshData, model
    // must be read before initData filters the database by it, and initView must create the
    // adapters that initData fills.
    super.onCreate(savedInstanceState);
    binding = K30ActivityMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initPresenter();
    getExtra();
    initView();
    initData();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registration lasts only from onStart to onStop, so a DevWriteEvent posted while the activity
    // is stopped is not counted by onDevWriteEvent.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  private void initPresenter() {
    // Builds the module component on top of the shared base component; inject fills presenter and
    // gson, and attach lets the presenter call back into the View methods.
    K30Component component = DaggerK30Component.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build();
    component.inject(this);
    presenter.attach(this);
  }

  private void getExtra() {
    // Falls back to DeviceModel.MODEL_P30_PRO when the launching intent carries no model extra.
    model = getIntent().getIntExtra("model", DeviceModel.MODEL_P30_PRO);
  }

  private void initView() {
    ProgressLayout header = new ProgressLayout(this);
    header.setColorSchemeResources(R.color.k30_colorPrimary);
    binding.refreshLayout.setHeaderView(header);
    binding.refreshLayout.setBottomView(new LoadingView(this));
    binding.refreshLayout.setFloatRefresh(true);
    binding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        K30MainActivity.this.presenter.loadFreshData();
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        K30MainActivity.this.presenter.loadMoreData();
      }
    });
    customAdapter = new CustomAdapter();
    recommAdapter = new RecommAdapter();
    binding.rvList.addItemDecoration(new ConfigDivide(this));
    binding.rvList.setAdapter(customAdapter);
    // The custom tab turns off pull-to-refresh and load-more because its rows come only from the
    // local database, while the recommend tab pages through the presenter. When the chosen list is
    // empty the listener returns before setPreview, so the preview keeps the previous images while
    // mCurrConfig becomes null.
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
      public void onDelClick(int position) {
        // The selection index drops by one whenever it is above zero, whatever position was
        // removed. For example, with rows A, B, C and C selected at 2, deleting A leaves B, C with
        // index 1, which is still C.
        LocalGameConfig removed = customAdapter.getData().remove(position);
        if (customAdapter.getData().size() == 0) {
          mCurrConfig = null;
          customAdapter.setSelected(-1);
          setPreview("", "");
        } else {
          if (customAdapter.getSelected() > 0) customAdapter.setSelected(customAdapter.getSelected() - 1);
          mCurrConfig = customAdapter.getSelectedConfig();
          setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
        }
        customAdapter.notifyDataSetChanged();
        // The row is deleted from the database only after the in-memory list and preview are
        // updated. The contract for the connected device's address is then deleted as well, if one
        // exists.
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().delete(removed);
        DeviceConfigContract contract = DBHelper.queryContractByAddress(Array_K30.instance.get().getDevice().getAddress());
        if (contract != null) GreenDaoHelper.instance.getDaoSession().getDeviceConfigContractDao().delete(contract);
      }

      @Override
      public void onEditClick(int position) {
        // Stored because the input dialog's callback is created only once and reads editPosition
        // when the user confirms.
        editPosition = position;
        showInputDialog(customAdapter.getData().get(editPosition).getConfigName());
      }

      @Override
      public void onItemClick(int position) {
        mCurrConfig = customAdapter.getSelectedConfig();
        setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
      }
    });
    // The recommend list has only a click callback; rows there cannot be renamed or deleted.
    recommAdapter.setCallback((int position) -> {
      mCurrConfig = recommAdapter.getSelectedConfig();
      setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
    });
    binding.tvBack.setOnClickListener(v -> onBackPressed());
    binding.tvAddConfig.setOnClickListener(v -> openSysAlbum(PICK_FOR_NEW));
    // Changing the picture needs a current config, because onAlbumResult copies fields from
    // mCurrConfig when pickType is PICK_FOR_CHANGE.
    binding.tvChangePic.setOnClickListener(v -> {
      if (mCurrConfig == null) return;
      openSysAlbum(PICK_FOR_CHANGE);
    });
    binding.tvUse.setOnClickListener(v -> {
      if (mCurrConfig == null) return;
      String configJson = mCurrConfig.getConfigJson();
      Timber.d("config : %s", configJson);
      // Both counters restart for this apply, and onDevWriteEvent saves the contract once
      // writeCount reaches packetCount. Every write below adds one to packetCount, but clearTouch
      // and writeScreen are not counted. With nothing counted the contract is saved at once.
      writeCount = 0;
      packetCount = 0;
      // The stored JSON is parsed into ConfigSettings, and each group found there is turned into
      // device touch objects below.
      ConfigSettings configSettings = gson.fromJson(configJson, ConfigSettings.class);
      // Existing touches are cleared, and the landscape screen size is sent before any touch
      // packet is written.
      Array_K30.instance.get().clearTouch();
      Array_K30.instance.get().writeScreen(ScreenInfo.instance.getLandscapeWidth(), ScreenInfo.instance.getLandscapeHeight(), false);
      // 鼠标
      if (configSettings.getMouseSetting() != null) {
        packetCount++;
        Array_K30.instance.get().writeMouseTouch(MouseTouch.from(configSettings.getMouseSetting()));
      }
      // 方向
      for (KeyTouch kt : KeyTouch.from(configSettings.getDpadSetting())) {
        packetCount++;
        Array_K30.instance.get().writeKeyTouch(kt, kt.isKeyboard());
      }
      // 按键
      for (KeyTouch kt : KeyTouch.from(configSettings.getKeySettings())) {
        packetCount++;
        Array_K30.instance.get().writeKeyTouch(kt, kt.isKeyboard());
      }
      // 重复按键：首个按键 + 额外触点
      if (configSettings.getRepeatsSettings() != null) {
        for (List<KeySetting> ks : configSettings.getRepeatsSettings()) {
          // Index 0 and index 1 are always read, so every repeat list is expected to hold at least
          // two entries.
          KeyTouch kt = KeyTouch.from(ks.get(0));
          packetCount++;
          Array_K30.instance.get().writeKeyTouch(kt, kt.isKeyboard());
          ReplicaTouch replicaTouch = new ReplicaTouch();
          replicaTouch.setCode(kt.getCode());
          replicaTouch.setX2(ks.get(1).getX());
          replicaTouch.setY2(ks.get(1).getY());
          if (ks.size() == 3) {
            replicaTouch.setX3(ks.get(2).getX());
            replicaTouch.setY3(ks.get(2).getY());
          }
          packetCount++;
          Array_K30.instance.get().writeReplicaTouch(replicaTouch);
        }
      }
      // 宏
      for (MacroTouch mt : MacroTouch.from(configSettings.getMacrosSettings())) {
        packetCount++;
        Array_K30.instance.get().writeMacroTouch(mt, mt.isKeyboard());
      }
      if (packetCount == 0) {
        DBHelper.updateContract(Array_K30.instance.get().getDevice().getAddress(), gson.toJson(mCurrConfig));
        Toast.makeText(this, R.string.k30_toast_apply_complete, Toast.LENGTH_SHORT).show();
      }
    });
    // A recommended config is sent with index equal to the custom list size, so the edited result
    // is appended as a new custom row. A custom config is sent with its selected index, so the
    // result replaces that row.
    binding.imgPreview.setOnClickListener(v -> {
      if (this.mCurrConfig == null) return;
      Intent intent = new Intent();
      intent.setClass(this, K30TouchMapActivity.class);
      if (this.mCurrConfig.getRecommended()) {
        intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getData().size());
        intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", recommAdapter.getSelectedConfig());
      } else {
        intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getSelected());
        intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", customAdapter.getSelectedConfig());
      }
      configLauncher.launch(intent);
    });
    // The key test screen opens only while Array_K30 reports a connection; otherwise a toast is
    // shown.
    binding.tvTest.setOnClickListener(v -> {
      if (Array_K30.instance.get().isConnected()) {
        startActivity(new Intent(this, K30KeyTestActivity.class));
      } else {
        Toast.makeText(this, R.string.k30_toast_device_unavailable, Toast.LENGTH_SHORT).show();
      }
    });
    binding.tvShare.setOnClickListener(v -> {
      if (mCurrConfig == null) return;
      showUploadDialog();
    });
    // The scan image does the same as the back button.
    binding.imgScan.setOnClickListener(v -> onBackPressed());
  }

  private void initData() {
    // The dialog is dismissed at the end of this method after the local query. Results from
    // loadFreshData are handled separately in showFreshData or showMessage, and showMessage
    // dismisses the dialog again.
    showLoadingDialog(getString(R.string.k30_dialog_loading));

    // get data
    presenter.loadFreshData();
    // Only rows for this screen's model are loaded, and recommended rows are skipped below because
    // the recommend tab is filled from the presenter instead.
    List<LocalGameConfig> list = GreenDaoHelper.instance.getDaoSession()
        .getLocalGameConfigDao().queryBuilder()
        .where(LocalGameConfigDao.Properties.DeviceModel.eq(model))
        .list();
    if (list != null && list.size() > 0) {
      for (LocalGameConfig c : list) {
        if (!c.getRecommended()) customAdapter.getData().add(c);
      }
      if (customAdapter.getData().size() > 0) {
        mCurrConfig = customAdapter.getSelectedConfig();
      } else mCurrConfig = null;
      if (mCurrConfig != null) setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
      // With no custom rows the recommend tab is checked, which runs the tab listener and turns on
      // refresh and load-more. When the query returns nothing at all, this whole block is skipped
      // and the tab stays unchanged.
      if (customAdapter.getData().size() == 0) binding.rgTab.check(R.id.rb_recommend);
      customAdapter.notifyDataSetChanged();
    }
    dismissLoadingDialog();
  }

  private void showLoadingDialog(String content) {
    if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
    if (!loadingDialog.isShowing()) loadingDialog.show();
    loadingDialog.setMsg(content);
  }

  private void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
  }

  private void showInputDialog(String text) {
    if (inputDialog == null) {
      inputDialog = new InputDialog(this);
      inputDialog.setCallback((input) -> {
        String inputText = input.getText().toString().trim();
        // Input is trimmed first, so whitespace-only text counts as empty; the toast is shown and
        // the dialog stays open.
        if (TextUtils.isEmpty(inputText)) {
          Toast.makeText(this, R.string.k30_toast_input_empty, Toast.LENGTH_SHORT).show();
        } else {
          LocalGameConfig config = customAdapter.getData().get(editPosition);
          config.setConfigName(inputText);
          customAdapter.getData().set(editPosition, config);
          customAdapter.notifyItemChanged(editPosition);
          // insertOrReplace writes the renamed entity back under its existing key, and the
          // keyboard is hidden before the dialog closes.
          GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(config);
          InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          inputDialog.dismiss();
        }
      });
    }
    if (!inputDialog.isShowing()) inputDialog.show();
    inputDialog.setText(text);
  }

  /**
   * Both buttons upload mCurrConfig through the presenter, passing 1 from the recommend button and
   * 3 from the share button; the reply comes back through saveSuccess or showMessage.
   */
  private void showUploadDialog() {
    if (uploadDialog == null) {
      uploadDialog = new UploadDialog(this);
      uploadDialog.setCallback(new UploadDialog.Callback() {
        @Override
        public void onClickRecomm() {
          isShare = false;
          uploadDialog.dismiss();
          showLoadingDialog(getString(R.string.k30_dialog_uploading));
          presenter.uploadConfig(mCurrConfig, 1);
        }

        @Override
        public void onClickShare() {
          isShare = true;
          uploadDialog.dismiss();
          showLoadingDialog(getString(R.string.k30_dialog_uploading));
          presenter.uploadConfig(mCurrConfig, 3);
        }
      });
    }
    if (!uploadDialog.isShowing()) uploadDialog.show();
  }

  /**
   * The bitmap is set after show(), so a dialog that is already showing gets its image replaced.
   */
  private void showQrCodeDialog(Bitmap bitmap) {
    if (qrcodeDialog == null) qrcodeDialog = new QrcodeDialog(this);
    if (!qrcodeDialog.isShowing()) qrcodeDialog.show();
    qrcodeDialog.setImage(bitmap);
  }

  private void showUploadSuccess() {
    if (successDialog == null) successDialog = new UploadSuccessDialog(this);
    if (!successDialog.isShowing()) successDialog.show();
  }

  private void setPreview(String source, String preview) {
    if (!TextUtils.isEmpty(source)) {
      if (source.startsWith("http") || source.startsWith("content://")) {
        Glide.with(this)
            .asBitmap()
            .load(source)
            .into(new CustomTarget<Bitmap>() {
              @Override
              public void onLoadCleared(@Nullable Drawable placeholder) {
              }

              @Override
              public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Timber.d("图片大小：%s,%s", resource.getWidth(), resource.getHeight());
                binding.imgPreview.setBackground(new BitmapDrawable(getResources(), resource));
              }
            });
      } else {
        Timber.d("source : %s", source);
        binding.imgPreview.setBackground(Drawable.createFromPath(source));
      }
    } else {
      binding.imgPreview.setBackgroundResource(R.drawable.k30_bg_preview_default);
    }
    if (!TextUtils.isEmpty(preview)) {
      if (preview.startsWith("http") || preview.startsWith("content://")) {
        Glide.with(this)
            .asBitmap()
            .load(preview)
            .into(new CustomTarget<Bitmap>() {
              @Override
              public void onLoadCleared(@Nullable Drawable placeholder) {
              }

              @Override
              public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Timber.d("图片大小：%s,%s", resource.getWidth(), resource.getHeight());
                binding.imgPreview.setImageBitmap(resource);
              }
            });
      } else {
        Timber.d("preview : %s", preview);
        binding.imgPreview.setImageBitmap(BitmapFactory.decodeFile(preview));
      }
    }
  }

  /**
   * Only the image MIME type is offered by the picker, and pickType is saved first so
   * onAlbumResult can branch on it.
   */
  private void openSysAlbum(int pickType) {
    this.pickType = pickType;
    albumLauncher.launch("image/*");
  }

  private void onAlbumResult(String result) {
    Timber.d("文件:%s", result);
    // An empty result, as when the picker is cancelled, starts no editor.
    if (TextUtils.isEmpty(result)) return;
    Timber.d("Pick Picture : %s", result);
    // The new entity carries the picked image as its source, along with this screen's model and
    // that model's category.
    LocalGameConfig config = new LocalGameConfig();
    config.setDeviceModel(model);
    config.setConfigCategory(DeviceModel.getCategoryByModel(model));
    config.setSourceImg(result);
    Intent intent = new Intent();
    intent.setClass(this, K30TouchMapActivity.class);
    // A new config is sent with index equal to the current item count, so onEditConfigResult
    // appends it. For example, with three custom rows the index is 3.
    if (pickType == PICK_FOR_NEW) {
      intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getItemCount());
      intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", config);
    }
    if (pickType == PICK_FOR_CHANGE) {
      // For a custom config the id, preview, JSON, name and size are copied, and the selected
      // index is sent so the result overwrites the same row. For a recommended config no id is
      // copied, the copy stays flagged as recommended, and the item-count index makes the result
      // an appended row.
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
        intent.putExtra("com.lanvaro.tool.constant.CONFIG_INDEX", customAdapter.getItemCount());
      }
      intent.putExtra("com.lanvaro.tool.constant.CONFIG_BEAN", config);
    }
    configLauncher.launch(intent);
  }

  private void onEditConfigResult(Intent intent) {
    if (null == intent) return;
    // The index defaults to 0 when the extra is absent, which overwrites the first custom row if
    // one exists.
    int index = intent.getIntExtra("com.lanvaro.tool.constant.CONFIG_INDEX", 0);
    LocalGameConfig config = (LocalGameConfig) intent.getSerializableExtra("com.lanvaro.tool.constant.CONFIG_BEAN");
    mCurrConfig = config;
    if (index < customAdapter.getData().size()) {
      customAdapter.getData().set(index, config);
      customAdapter.notifyItemChanged(index);
    } else {
      // Checking the custom tab runs the tab listener, which sets mCurrConfig from the old
      // selection, so mCurrConfig is assigned the returned config again after the append. For
      // example, with two custom rows a returned index of 2 appends the config at 2 and selects
      // it.
      binding.rgTab.check(R.id.rb_custom);
      customAdapter.getData().add(config);
      customAdapter.setSelected(index);
      customAdapter.notifyDataSetChanged();
      mCurrConfig = config;
    }
    setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
  }

  @Override
  public void showFreshData(List<GameConfig> list) {
    // A refresh replaces the recommend list. The current config then follows the visible list's
    // selection, or null when that list is empty.
    binding.refreshLayout.finishRefreshing();
    recommAdapter.getData().clear();
    for (GameConfig c : list) {
      recommAdapter.getData().add(convertDeviceConfig(c));
    }
    // The selection is reset when it falls outside the new list. For example, an index of 7 after
    // a refresh returning five rows becomes 0; an empty list also resets it to 0, and mCurrConfig
    // then becomes null through the size check.
    if (recommAdapter.getSelected() >= recommAdapter.getData().size()) recommAdapter.setSelected(0);
    recommAdapter.notifyDataSetChanged();
    if (binding.rgTab.getCheckedRadioButtonId() == R.id.rb_recommend) {
      mCurrConfig = recommAdapter.getData().size() > 0 ? recommAdapter.getSelectedConfig() : null;
    } else if (customAdapter.getData().size() > 0) {
      mCurrConfig = customAdapter.getSelectedConfig();
    } else mCurrConfig = null;
    if (mCurrConfig != null) setPreview(mCurrConfig.getSourceImg(), mCurrConfig.getPreviewImg());
  }

  @Override
  public void showMoreData(List<GameConfig> list) {
    // Loaded rows are appended without changing the selection or mCurrConfig, so the preview stays
    // as it was.
    binding.refreshLayout.finishLoadmore();
    for (GameConfig c : list) {
      recommAdapter.getData().add(convertDeviceConfig(c));
    }
    recommAdapter.notifyDataSetChanged();
  }

  /**
   * Maps a server config into the local entity used by both adapters; the result is flagged as
   * recommended and is not written to the database here.
   */
  private LocalGameConfig convertDeviceConfig(GameConfig gameConfig) {
    LocalGameConfig config = new LocalGameConfig();
    config.setConfigName(gameConfig.getKeyboardName());
    config.setConfigJson(gameConfig.getKeboardValue());
    config.setPreviewImg(gameConfig.getImageUrl());
    config.setSourceImg(gameConfig.getBackgroundUrl());
    config.setRecommended(true);
    config.setGroup(gameConfig.getGameId());
    config.setWidth(gameConfig.getWidth());
    config.setHeight(gameConfig.getHeigh());
    config.setDeviceModel(model);
    config.setConfigCategory(2);
    return config;
  }

  @Override
  public void saveSuccess(String id) {
    // For sharing, the returned id is encoded into an 800 by 800 QR bitmap with the logo drawn at
    // 0.3 scale. Otherwise only the success dialog is shown; in both branches the loading dialog
    // is dismissed first.
    if (isShare) {
      Bitmap qrCodeBitmap = QrcodeUtil.createQRCodeBitmap(id, 800, 800, "UTF-8", "H", "0", Color.BLACK, Color.WHITE,
          BitmapFactory.decodeResource(getResources(), R.drawable.k30_ic_qrcode_logo),
          0.3F);
      dismissLoadingDialog();
      showQrCodeDialog(qrCodeBitmap);
    } else {
      dismissLoadingDialog();
      showUploadSuccess();
    }
  }

  @Override
  public void showMessage(String msg) {
    dismissLoadingDialog();
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * Both counters are reset by the use button. packetCount holds the expected acknowledgements and
   * writeCount the ones received so far.
   */
  private int packetCount;
  private int writeCount;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDevWriteEvent(DevWriteEvent event) {
    // The contract is saved only when writeCount equals packetCount exactly, so acknowledgements
    // past that count do not save it again until the next apply resets both counters.
    writeCount++;
    if (writeCount == packetCount) {
      DBHelper.updateContract(Array_K30.instance.get().getDevice().getAddress(), gson.toJson(mCurrConfig));
      Toast.makeText(this, R.string.k30_toast_apply_complete, Toast.LENGTH_SHORT).show();
    }
  }
}
