/*
 * An on-screen overlay editor for touch mappings: the user drags sticks, buttons and macros from
 * two picker panels onto the map, edits them with a long press, removes them, and saves the result
 * to the connected device and the local database. onCreate loads the device's stored config, and
 * onCreateView rebuilds views from its JSON. Placed views live in two SparseArrays keyed by
 * control code, which both picker adapters also read. Saving sends one packet per control, counts
 * write events, and finishes only after the packet writes and the preview image capture have both
 * been reported to the handler.
 */
package com.lanvaro.p30.ui.overlay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30ActivityTouchMapBinding;
import com.lanvaro.p30.databinding.P30StubPickButtonBinding;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.ButtonTouch;
import com.lanvaro.p30.device.Constants;
import com.lanvaro.p30.device.MacroTouch;
import com.lanvaro.p30.device.StickTouch;
import com.lanvaro.p30.device.event.DevWriteEvent;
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
import com.lanvaro.p30.util.PreviewImgCapturer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements OverlayCallback so the settings overlay opened by a long press can return the edited
 * property through onOverlayResult.
 */
public class P30TouchMapOverlay extends BaseOverlay implements OverlayCallback {

    /**
     * Handler message codes; a save completes only after one of each has arrived.
     */
    private static final int MSG_SEND_DONE = 0;
    private static final int MSG_SAVE_DONE = 1;

    /**
     * Used to parse the stored config and control JSON, and to serialize them again on save.
     */
    private final Gson gson = new Gson();

    /**
     * The config that is edited and finally persisted: the stored config itself, or a fresh copy
     * when the stored one is recommended.
     */
    private LocalGameConfig configBean;
    /**
     * True when the stored config is recommended; confirming then asks for a name before saving
     * the copy.
     */
    private boolean newConfig = false;
    /**
     * The config exactly as read from the database; initButtonViews reads its recommended flag and
     * stored width and height to scale positions.
     */
    private LocalGameConfig sourceConfig;
    /**
     * Placed stick and button views, grouped by control code; shared with both adapters so the
     * pickers can reflect what is already placed.
     */
    private final SparseArray<List<ButtonView>> usedButton = new SparseArray<>();
    /**
     * Placed macro views, grouped by macro code; its size is the number of distinct macros, which
     * the touch handler caps at five.
     */
    private final SparseArray<List<ButtonView>> usedMacro = new SparseArray<>();
    private ButtonAdapter buttonAdapter;
    private ButtonAdapter macroAdapter;

    /**
     * Given to every deletable view. For a macro it removes all views under that code and drops
     * the key. Otherwise it removes only this view and stores the shortened list back under its
     * code.
     */
    private final ButtonView.onButtonRemoveListener buttonRemoveListener = (view) -> {
        int type = view.getProperty().getType();
        int code = view.getProperty().getCode();
        if (type == Type.TYPE_MACRO_BUTTON) {
            // removing a macro drops every view of that macro
            List<ButtonView> list = usedMacro.get(code, new ArrayList<>());
            for (ButtonView buttonView : list) {
                this.binding.mapLayout.removeView(buttonView);
            }
            usedMacro.remove(code);
        } else {
            // An unseen code falls back to a new empty list, so the put below stores an empty
            // entry for it.
            List<ButtonView> list = usedButton.get(code, new ArrayList<>());
            this.binding.mapLayout.removeView(view);
            list.remove(view);
            usedButton.put(code, list);
        }
        // Both adapters are refreshed because each one reads both maps.
        macroAdapter.notifyDataSetChanged();
        buttonAdapter.notifyDataSetChanged();
    };

    /**
     * Raw screen coordinates of the previous move event, used to compute the per-move drag delta.
     */
    private float lastX;
    private float lastY;
    /**
     * True from the first ACTION_MOVE of a gesture that began on a picker item until ACTION_UP.
     */
    private boolean moving = false;
    /**
     * During a drag, the newly created view being moved; after a long press, the view whose
     * settings are open. onOverlayResult clears it.
     */
    private ButtonView tempView = null;
    /**
     * The picker panel the drag started from; it is hidden while dragging and shown again on
     * ACTION_UP.
     */
    private ViewGroup currParent = null;
    /**
     * The picker item hit on ACTION_DOWN; its property is the template for the view created on the
     * first move.
     */
    private View targetView = null;

    private P30ActivityTouchMapBinding binding;
    private P30StubPickButtonBinding buttonBinding;
    private P30StubPickButtonBinding macroBinding;

    /**
     * Number of write events expected for the current save; writeCount counts received events, and
     * the two becoming equal signals that sending is done.
     */
    private int packetCount;
    private int writeCount;
    /**
     * Opens the settings overlay with the view's property and type, and for a macro also the
     * number of views it currently has. tempView remembers the view so the result lands on it.
     * Returning false leaves the long press unconsumed.
     */
    private final View.OnLongClickListener longClickListener = (view) -> {
        if (view instanceof ButtonView) {
            tempView = (ButtonView) view;
            int type = tempView.getProperty().getType();
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.lanvaro.p30.EXTRA_PROPERTY_DATA", tempView.getProperty());
            bundle.putInt("com.lanvaro.p30.EXTRA_PROPERTY_TYPE", type);
            if (type == Type.TYPE_MACRO_BUTTON) {
                List<ButtonView> buttonViews = usedMacro.get(tempView.getProperty().getCode());
                bundle.putInt("com.lanvaro.p30.EXTRA_MACRO_COUNT", buttonViews.size());
            }
            OverlayIntent intent = new OverlayIntent(getContext(), P30TouchSettingOverlay.class);
            intent.bundle = bundle;
            P30TouchSettingOverlay overlay = (P30TouchSettingOverlay) OverlayManager.getInstance().startOverlay(intent);
            // Registering this overlay as the callback routes the edited property back to
            // onOverlayResult.
            overlay.setCallback(this);
        }
        return false;
    };

    // finishes once both the config packets are written and the preview image is saved
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // The two flags latch independently, so the send and save messages can arrive in either
        // order.
        boolean saved = false;
        boolean sent = false;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_DONE:
                    sent = true;
                    Timber.d("配置保存完毕！");
                    break;
                case MSG_SAVE_DONE:
                    saved = true;
                    // The capturer's message carries the captured preview as a string in obj,
                    // which becomes the config's preview value.
                    String previewImg = (String) msg.obj;
                    configBean.setPreviewImg(previewImg);
                    Timber.d("图片保存完毕！");
                    break;
            }
            // Persistence happens only here. The config row is inserted or replaced in the
            // greenDAO table, the JSON copy in the device contract is updated for the connected
            // device's address, the logo and hint overlays are brought back, and this overlay
            // closes.
            if (saved && sent) {
                dismissSavingDialog();
                GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(configBean);
                DBHelper.updateContract(Array_P30.instance.get().getDevice().getAddress(), gson.toJson(configBean));
                Toast.makeText(getContext(), getString(R.string.p30_toast_save_success), Toast.LENGTH_SHORT).show();
                OverlayManager.getInstance().get(P30LogoOverlay.class).onEnterForeground();
                OverlayManager.getInstance().get(P30TouchHintOverlay.class).onEnterForeground();
                finish();
            }
        }
    };

    /**
     * configBean and sourceConfig, set here, are read by onCreateView through initData, so they
     * must be set before the view is created.
     */
    @Override
    public void onCreate(Context context) {
        DeviceConfigContract configContract = DBHelper.queryContractByAddress(Array_P30.instance.get().getDevice().getAddress());
        LocalGameConfig queryConfig = gson.fromJson(configContract.getConfigDetail(), LocalGameConfig.class);
        sourceConfig = queryConfig;
        // The assignment both records the recommended flag in newConfig and chooses the branch.
        // For a recommended config, edits go into a new object that copies category, JSON, model
        // and images, with selected and recommended both false.
        if (newConfig = queryConfig.getRecommended()) {
            configBean = new LocalGameConfig();
            configBean.setConfigCategory(queryConfig.getConfigCategory());
            configBean.setConfigJson(queryConfig.getConfigJson());
            configBean.setDeviceModel(queryConfig.getDeviceModel());
            configBean.setPreviewImg(queryConfig.getPreviewImg());
            configBean.setSourceImg(queryConfig.getSourceImg());
            configBean.setSelected(false);
            configBean.setRecommended(false);
        } else {
            configBean = queryConfig;
        }
        // Subscribes to DevWriteEvent for packet counting; onDestroy unsubscribes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View onCreateView(Context ctx) {
        // The root frame sees every touch before its children, which is how a picker item is
        // dragged onto the map. Raw coordinates are used because isTouchInside compares against
        // on-screen rectangles.
        FrameLayout layout = new FrameLayout(ctx) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // With the button picker open, an enabled item under the finger becomes
                        // the drag source and returning true takes the gesture. A disabled item
                        // returns false, dropping the gesture. A touch outside the picker hides
                        // it, unless the touch is on the add button, whose click shows it.
                        if (buttonBinding != null && buttonBinding.getRoot().getVisibility() == View.VISIBLE) {
                            if (isTouchInside(buttonBinding.getRoot(), rawX, rawY)) {
                                if (isTouchInside(buttonBinding.rvButtons, rawX, rawY)) {
                                    for (int i = 0; i < buttonBinding.rvButtons.getChildCount(); i++) {
                                        View child = buttonBinding.rvButtons.getChildAt(i);
                                        if (isTouchInside(child, rawX, rawY)) {
                                            if (!child.isEnabled()) {
                                                return false;
                                            }
                                            currParent = buttonBinding.getRoot();
                                            targetView = child;
                                            return true;
                                        }
                                    }
                                }
                            } else {
                                if (!isTouchInside(binding.imgAdd, rawX, rawY)) {
                                    buttonBinding.getRoot().setVisibility(View.GONE);
                                }
                                // break leaves the switch, so the macro picker is not checked on
                                // this event; the add handlers hide one picker whenever they show
                                // the other.
                                break;
                            }
                        }
                        if (macroBinding != null && macroBinding.getRoot().getVisibility() == View.VISIBLE) {
                            // Touches inside a picker but outside its list, such as on the radio
                            // group, fall through to the children.
                            if (isTouchInside(macroBinding.getRoot(), rawX, rawY)) {
                                if (isTouchInside(macroBinding.rvButtons, rawX, rawY)) {
                                    // With five distinct macro codes placed, every touch on the
                                    // macro list is refused, so no sixth macro can be dragged out.
                                    if (usedMacro.size() >= 5) {
                                        return false;
                                    }
                                    for (int i = 0; i < macroBinding.rvButtons.getChildCount(); i++) {
                                        View child = macroBinding.rvButtons.getChildAt(i);
                                        if (isTouchInside(child, rawX, rawY)) {
                                            if (!child.isEnabled()) {
                                                return false;
                                            }
                                            currParent = macroBinding.getRoot();
                                            targetView = child;
                                            return true;
                                        }
                                    }
                                }
                            } else {
                                if (!isTouchInside(binding.imgAddMacro, rawX, rawY)) {
                                    macroBinding.getRoot().setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The first move turns the picked item into a real control. It hides the
                        // picker, builds a deletable view with the remove and long-press
                        // listeners, and gives it a new property of the template's type and code
                        // at the touch point. The view is registered in the matching map and added
                        // to the map layout. Later moves only shift its margins.
                        if (!moving) {
                            if (targetView == null) {
                                break;
                            }
                            moving = true;
                            currParent.setVisibility(View.GONE);
                            ButtonView buttonView = (ButtonView) targetView;
                            tempView = new ButtonView(getContext());
                            tempView.setDeletable(true);
                            tempView.setRemoveListener(buttonRemoveListener);
                            tempView.setOnLongClickListener(longClickListener);

                            CommProperty buttonProperty = buttonView.getProperty();
                            if (buttonProperty.getType() == Type.TYPE_STICK) {
                                List<ButtonView> buttonList = usedButton.get(buttonProperty.getCode(), new ArrayList<>());
                                StickProperty stickProperty = new StickProperty(buttonProperty.getType(), buttonProperty.getCode());
                                // Code -1 maps to stick 1, and any other code maps to stick 2.
                                stickProperty.setStick(buttonProperty.getCode() == -1 ? 1 : 2);
                                stickProperty.setX(rawX);
                                stickProperty.setY(rawY);
                                tempView.setProperty(stickProperty);
                                buttonList.add(tempView);
                                usedButton.put(buttonProperty.getCode(), buttonList);
                            }

                            if (buttonView.getProperty().getType() == Type.TYPE_BUTTON) {
                                List<ButtonView> buttonList = usedButton.get(buttonProperty.getCode(), new ArrayList<>());
                                ButtonProperty property = new ButtonProperty(buttonProperty.getType(), buttonProperty.getCode());
                                property.setX(rawX);
                                property.setY(rawY);
                                // The index is one-based among views of the same code: if the list
                                // for a code already holds one view, the new copy gets index 2.
                                property.setIndex(buttonList.size() + 1);
                                tempView.setProperty(property);
                                buttonList.add(tempView);
                                usedButton.put(buttonProperty.getCode(), buttonList);
                            }

                            if (buttonView.getProperty().getType() == Type.TYPE_MACRO_BUTTON) {
                                List<ButtonView> buttonList = usedMacro.get(buttonProperty.getCode(), new ArrayList<>());
                                MacroProperty property = new MacroProperty(buttonProperty.getType(), buttonProperty.getCode());
                                property.setX(rawX);
                                property.setY(rawY);
                                // The smallest id that no macro already in usedMacro has. The
                                // first macro placed gets id 0.
                                property.setId(nextMacroId());
                                // Index 0 marks the first view of a macro; onOverlayResult only
                                // adjusts the view count when the edited view has index 0.
                                property.setIndex(0);
                                tempView.setProperty(property);
                                buttonList.add(tempView);
                                usedMacro.put(buttonProperty.getCode(), buttonList);
                            }

                            // Refreshing lets the picked item's availability update in the picker
                            // lists.
                            macroAdapter.notifyDataSetChanged();
                            buttonAdapter.notifyDataSetChanged();

                            binding.mapLayout.addView(tempView);
                        } else {
                            // Skips moves when no dragged view remains for this gesture.
                            if (tempView == null) {
                                break;
                            }
                            // Deltas are previous minus current, so subtracting moves the view
                            // with the finger. A move from x 100 to x 130 gives xSpace -30, and
                            // leftMargin grows by 30. The compound assignment truncates the float
                            // result to int.
                            float xSpace = lastX - ev.getRawX();
                            float ySpace = lastY - ev.getRawY();
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tempView.getLayoutParams();
                            params.topMargin -= ySpace;
                            params.leftMargin -= xSpace;
                            tempView.setLayoutParams(params);
                        }
                        // Updated after both branches, so the first drag delta is measured from
                        // the point where the view was created.
                        lastX = ev.getRawX();
                        lastY = ev.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Ends the drag and shows the picker again. targetView is cleared even
                        // without a move, so a later gesture cannot reuse a stale source.
                        if (moving) {
                            currParent.setVisibility(View.VISIBLE);
                            moving = false;
                            tempView = null;
                        }
                        targetView = null;
                        break;
                }
                // Events not returned early above still reach the children.
                return super.dispatchTouchEvent(ev);
            }
        };
        binding = P30ActivityTouchMapBinding.inflate(LayoutInflater.from(ctx));
        // The pickers are view stubs, so their bindings stay null until first inflation; these
        // listeners bind them and set up their lists at that moment.
        binding.stubButton.setOnInflateListener((viewStub, view) -> {
            buttonBinding = P30StubPickButtonBinding.bind(view);
            initStubButton();
        });
        binding.stubMacro.setOnInflateListener((viewStub, view) -> {
            macroBinding = P30StubPickButtonBinding.bind(view);
            initStubMacro();
        });
        layout.addView(binding.getRoot());

        // Both adapters are created here, before any picker is inflated, because the remove
        // listener, the touch handler and the reset dialog notify them even if no picker was ever
        // opened.
        buttonAdapter = new ButtonAdapter(Constants.BASE_BUTTONS, usedButton, usedMacro);
        macroAdapter = new ButtonAdapter(Constants.MACRO_BASE_BUTTONS, usedButton, usedMacro);
        // Posted so llTop has been measured; it centers the top bar horizontally. A 2400-pixel
        // screen and a 600-pixel bar give a left margin of 900.
        binding.llTools.post(() -> {
            int totalWidth = ScreenInfo.instance.getLandscapeWidth();
            int innerWidth = binding.llTop.getRight() - binding.llTop.getLeft();
            int needMargin = (totalWidth - innerWidth) / 2;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.llTop.getLayoutParams();
            params.leftMargin = needMargin;
            binding.llTop.requestLayout();
        });
        // Dragging the logo slides the top bar horizontally. A move is applied only if the left
        // margin stays above zero and the right edge stays below the landscape width.
        binding.imgLogo.setOnTouchListener(new View.OnTouchListener() {
            float lastX;
            boolean hasMove = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        hasMove = true;
                        float spaceX = event.getRawX() - lastX;
                        lastX = event.getRawX();
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.llTop.getLayoutParams();
                        if (params.leftMargin + spaceX > 0 && binding.llTop.getRight() + spaceX < ScreenInfo.instance.getLandscapeWidth()) {
                            params.leftMargin += spaceX;
                            binding.llTop.requestLayout();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // a tap without dragging toggles the toolbar
                        if (!hasMove) {
                            binding.llTools.setVisibility(binding.llTools.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                        hasMove = false;
                        break;
                }
                // Returning true consumes every event, so ACTION_MOVE and ACTION_UP keep arriving
                // here.
                return true;
            }
        });
        binding.imgBack.setOnClickListener((v) -> showCancelDialog());
        // The first tap inflates the stub, which runs the inflate listener; later taps only show
        // the panel. Opening one picker always hides the other.
        binding.imgAdd.setOnClickListener((v) -> {
            if (buttonBinding == null) {
                binding.stubButton.inflate();
            } else {
                buttonBinding.getRoot().setVisibility(View.VISIBLE);
            }
            if (macroBinding != null) {
                macroBinding.getRoot().setVisibility(View.GONE);
            }
        });
        binding.imgAddMacro.setOnClickListener((v) -> {
            if (macroBinding == null) {
                binding.stubMacro.inflate();
            } else {
                macroBinding.getRoot().setVisibility(View.VISIBLE);
            }
            if (buttonBinding != null) {
                buttonBinding.getRoot().setVisibility(View.GONE);
            }
        });
        binding.imgReset.setOnClickListener((v) -> showResetDialog());
        // A copy of a recommended config first asks for a name; an existing user config is saved
        // straight away.
        binding.imgSure.setOnClickListener((v) -> {
            if (newConfig) {
                showInputDialog();
            } else {
                startSave();
            }
        });
        // Runs last, once the binding, map layout and adapters exist, because it adds views to the
        // map layout.
        initData(ctx);
        return layout;
    }

    /**
     * Tries ids upward from 0 and checks each against every placed macro view; the loop ends
     * because only finitely many ids are in use. With ids 0 and 2 placed it returns 1. Every
     * property is cast to MacroProperty, so usedMacro must hold only macro views.
     */
    private int nextMacroId() {
        for (int id = 0; ; id++) {
            boolean used = false;
            for (int i = 0; i < usedMacro.size() && !used; i++) {
                for (ButtonView view : usedMacro.valueAt(i)) {
                    if (((MacroProperty) view.getProperty()).getId() == id) {
                        used = true;
                        break;
                    }
                }
            }
            if (!used) {
                return id;
            }
        }
    }

    /**
     * An empty or null config JSON leaves the map blank.
     */
    private void initData(Context context) {
        if (!TextUtils.isEmpty(configBean.getConfigJson())) {
            String deviceConfig = configBean.getConfigJson();
            Timber.d(deviceConfig);
            ConfigProperties properties = gson.fromJson(deviceConfig, ConfigProperties.class);
            initButtonViews(properties, context);
        }
    }

    /**
     * Every stored stick, button and macro gets a deletable view with both listeners. The view is
     * added to the map layout and registered under its code in the matching map.
     */
    private void initButtonViews(final ConfigProperties configProperties, Context context) {
        float xOffset = 1f, yOffset = 1f;
        // recommended configs are scaled from their stored resolution to this screen
        if (sourceConfig.getRecommended()) {
            int landscapeWidth = ScreenInfo.instance.getLandscapeWidth();
            int landscapeHeight = ScreenInfo.instance.getLandscapeHeight();
            BigDecimal divideWidth = new BigDecimal(landscapeWidth);
            BigDecimal divideHeight = new BigDecimal(landscapeHeight);
            // The scale is the current landscape size divided by the stored size, rounded
            // half-even to two decimals. A stored width of 1920 on a 2340-wide screen gives
            // 1.21875, rounded to 1.22, so x 100 becomes 122 after truncation to int.
            xOffset = divideWidth.divide(new BigDecimal(sourceConfig.getWidth()), 2, BigDecimal.ROUND_HALF_EVEN).floatValue();
            yOffset = divideHeight.divide(new BigDecimal(sourceConfig.getHeight()), 2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        }

        if (configProperties != null) {
            if (configProperties.getSticks() != null) {
                List<StickProperty> stickProperties = configProperties.getSticks();
                for (StickProperty stickProperty : stickProperties) {
                    // Scaling overwrites the coordinates on the parsed property objects, which
                    // then become the views' properties.
                    stickProperty.setX((int)(stickProperty.getX() * xOffset));
                    stickProperty.setY((int)(stickProperty.getY() * yOffset));
                    ButtonView buttonView = new ButtonView(context);
                    buttonView.setDeletable(true);
                    buttonView.setProperty(stickProperty);
                    buttonView.setRemoveListener(buttonRemoveListener);
                    buttonView.setOnLongClickListener(longClickListener);
                    binding.mapLayout.addView(buttonView);
                    List<ButtonView> buttonViews = usedButton.get(stickProperty.getCode(), new ArrayList<>());
                    buttonViews.add(buttonView);
                    usedButton.put(stickProperty.getCode(), buttonViews);
                }
            }
            if (configProperties.getButtons() != null) {
                List<ButtonProperty> buttonProperties = configProperties.getButtons();
                for (ButtonProperty buttonProperty : buttonProperties) {
                    buttonProperty.setX((int)(buttonProperty.getX() * xOffset));
                    buttonProperty.setY((int)(buttonProperty.getY() * yOffset));
                    ButtonView buttonView = new ButtonView(context);
                    buttonView.setDeletable(true);
                    buttonView.setProperty(buttonProperty);
                    buttonView.setRemoveListener(buttonRemoveListener);
                    buttonView.setOnLongClickListener(longClickListener);
                    binding.mapLayout.addView(buttonView);
                    List<ButtonView> buttonViews = usedButton.get(buttonProperty.getCode(), new ArrayList<>());
                    buttonViews.add(buttonView);
                    usedButton.put(buttonProperty.getCode(), buttonViews);
                }
            }
            if (configProperties.getMacros() != null) {
                List<MacroProperty> macroProperties = configProperties.getMacros();
                for (MacroProperty macroProperty : macroProperties) {
                    macroProperty.setX((int)(macroProperty.getX() * xOffset));
                    macroProperty.setY((int)(macroProperty.getY() * yOffset));
                    ButtonView buttonView = new ButtonView(context);
                    buttonView.setDeletable(true);
                    buttonView.setProperty(macroProperty);
                    buttonView.setRemoveListener(buttonRemoveListener);
                    buttonView.setOnLongClickListener(longClickListener);
                    binding.mapLayout.addView(buttonView);
                    List<ButtonView> buttonViews = usedMacro.get(macroProperty.getCode(), new ArrayList<>());
                    buttonViews.add(buttonView);
                    usedMacro.put(macroProperty.getCode(), buttonViews);
                }
            }
        }
    }

    /**
     * Assigning rather than OR-ing replaces any flags already set in params.
     */
    @Override
    protected void onLayoutParamsCreated(WindowManager.LayoutParams params) {
        // FLAG_FULLSCREEN | FLAG_NOT_FOCUSABLE
        params.flags = 1032;
    }

    /**
     * Only the root visibility changes; the placed views and the edit state stay as they are.
     */
    @Override
    public void onEnterBackground() {
        getRootView().setVisibility(View.GONE);
    }

    @Override
    public void onEnterForeground() {
        getRootView().setVisibility(View.VISIBLE);
    }

    /**
     * The radio group swaps the adapter between base, extra and group button sets.
     */
    private void initStubButton() {
        buttonBinding.rgButtonGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rb_base_button) {
                buttonAdapter.setData(Constants.BASE_BUTTONS);
            } else if (id == R.id.rb_extra_button) {
                buttonAdapter.setData(Constants.EXTRA_BUTTONS);
            } else if (id == R.id.rb_group_button) {
                buttonAdapter.setData(Constants.GROUP_BUTTONS);
            }
        });

        // A four-column grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // sticks take two cells
                CommProperty commProperty = buttonAdapter.getData().get(i);
                if (commProperty.getType() == Type.TYPE_STICK) {
                    return 2;
                }
                return 1;
            }
        });
        buttonBinding.rvButtons.setLayoutManager(manager);
        buttonBinding.rvButtons.setAdapter(buttonAdapter);
        // Posted so the list exists before ButtonDivide is built from it.
        buttonBinding.rvButtons.post(() -> {
            buttonBinding.rvButtons.addItemDecoration(new ButtonDivide(buttonBinding.rvButtons));
        });
    }

    /**
     * Same radio switching as the button picker, but over the macro sets; no layout manager is set
     * in this method.
     */
    private void initStubMacro() {
        macroBinding.rgButtonGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rb_base_button) {
                macroAdapter.setData(Constants.MACRO_BASE_BUTTONS);
            } else if (id == R.id.rb_extra_button) {
                macroAdapter.setData(Constants.MACRO_EXTRA_BUTTONS);
            } else if (id == R.id.rb_group_button) {
                macroAdapter.setData(Constants.MACRO_GROUP_BUTTONS);
            }
        });

        macroBinding.rvButtons.setAdapter(macroAdapter);
        macroBinding.rvButtons.post(() -> {
            macroBinding.rvButtons.addItemDecoration(new ButtonDivide(macroBinding.rvButtons));
        });
    }

    /**
     * The preview capture and the packet sending run side by side. The capturer gets the handler
     * message to send back, the map layout to draw, and the current preview value.
     */
    private void startSave() {
        showSavingDialog();
        new PreviewImgCapturer(handler.obtainMessage(MSG_SAVE_DONE), binding.mapLayout, configBean.getPreviewImg()).start();
        sendConfigPacket();
    }

    /**
     * Clears the device's touch config and writes the screen size, then writes one packet per
     * placed stick, button and macro while collecting their properties, then the save command.
     * Only the control packets and the save command are counted: 2 sticks, 3 buttons and 1 macro
     * give packetCount 7.
     */
    private void sendConfigPacket() {
        ConfigProperties pendingSave = new ConfigProperties();
        pendingSave.setSticks(new ArrayList<>());
        pendingSave.setButtons(new ArrayList<>());
        pendingSave.setMacros(new ArrayList<>());

        // Both counters restart for each save.
        writeCount = 0;
        packetCount = 0;
        Array_P30.instance.get().clearTouch();
        Array_P30.instance.get().writeScreen(ScreenInfo.instance.getLandscapeWidth(),
                ScreenInfo.instance.getLandscapeHeight(), false);
        for (int i = 0; i < usedButton.size(); i++) {
            List<ButtonView> buttonViews = usedButton.valueAt(i);
            for (int j = 0; j < buttonViews.size(); j++) {
                if (buttonViews.get(j).getProperty().getType() == Type.TYPE_STICK) {
                    StickProperty stickProperty = (StickProperty) buttonViews.get(j).getProperty();
                    pendingSave.getSticks().add(stickProperty);
                    packetCount ++;
                    Array_P30.instance.get().writeStickTouch(StickTouch.from(stickProperty));
                }
                if (buttonViews.get(j).getProperty().getType() == Type.TYPE_BUTTON) {
                    ButtonProperty buttonProperty = (ButtonProperty) buttonViews.get(j).getProperty();
                    pendingSave.getButtons().add(buttonProperty);
                    packetCount ++;
                    Array_P30.instance.get().writeButtonTouch(ButtonTouch.from(buttonProperty));
                }
            }
        }

        for (int i = 0; i < usedMacro.size(); i++) {
            List<ButtonView> buttonViews = usedMacro.valueAt(i);
            for (int j = 0; j < buttonViews.size(); j++) {
                MacroProperty macroProperty = (MacroProperty) buttonViews.get(j).getProperty();
                pendingSave.getMacros().add(macroProperty);
                packetCount ++;
                Array_P30.instance.get().writeMacroTouch(MacroTouch.from(macroProperty));
            }
        }

        // The JSON is built from the same property objects just sent, and is stored on configBean
        // before the handler persists it.
        String configJson = gson.toJson(pendingSave);
        configBean.setConfigJson(configJson);
        // the save command is counted as one more packet
        packetCount ++;
        Array_P30.instance.get().writeSave();
    }

    /**
     * The dialogs are created on first use and reused after that.
     */
    private ConfirmDialog cancelDialog;
    private ConfirmDialog resetDialog;
    private InputDialog inputDialog;
    private LoadingDialog loadingDialog;

    /**
     * Confirming closes the overlay without saving, after bringing back the logo and hint
     * overlays; the negative button runs nothing here.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(getContext());
            cancelDialog.setOverlay(true);
            cancelDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onPositive(Dialog dialog) {
                    cancelDialog.dismiss();
                    OverlayManager.getInstance().get(P30LogoOverlay.class).onEnterForeground();
                    OverlayManager.getInstance().get(P30TouchHintOverlay.class).onEnterForeground();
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
        // The message is set on every call, after the dialog is shown.
        cancelDialog.setMsg(getString(R.string.p30_dialog_config_cancel));
    }

    /**
     * A blank name shows a toast and keeps the dialog open. A valid name is set on configBean, and
     * the save starts before the dialog is dismissed. The field is refilled with a default name
     * each time the dialog is shown.
     */
    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setOverlay(true);
            inputDialog.setCallback((editText) -> {
                String inputName = editText.getText().toString().trim();
                if (TextUtils.isEmpty(inputName)) {
                    Toast.makeText(getContext(), R.string.p30_toast_input_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                configBean.setConfigName(inputName);
                startSave();
                inputDialog.dismiss();
            });
        }
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        inputDialog.setText("未命名");
    }

    /**
     * Confirming removes every placed view and clears both maps; nothing is persisted until the
     * user saves.
     */
    private void showResetDialog() {
        if (resetDialog == null) {
            resetDialog = new ConfirmDialog(getContext());
            resetDialog.setOverlay(true);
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
        if (!resetDialog.isShowing()) {
            resetDialog.show();
        }
        resetDialog.setMsg(getString(R.string.p30_dialog_config_reset));
    }

    private void showSavingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setOverlay(true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMsg(getString(R.string.p30_dialog_sending));
    }

    /**
     * Safe to call when the dialog was never created or is already closed.
     */
    private void dismissSavingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tests the view's visible part in screen coordinates: the local visible rectangle is shifted
     * by the on-screen position. A view at (100, 200) with visible rectangle 0,0,50,40 covers x
     * 100 to 150 and y 200 to 240, so (120, 230) is inside. Rect.contains excludes the right and
     * bottom edges.
     */
    private boolean isTouchInside(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        Rect viewRect = new Rect();
        view.getLocalVisibleRect(viewRect);
        viewRect.left += location[0];
        viewRect.right += location[0];
        viewRect.top += location[1];
        viewRect.bottom += location[1];

        return viewRect.contains(x, y);
    }

    /**
     * Each write event counts once. MSG_SEND_DONE is sent only when the count equals packetCount
     * exactly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevWriteEvent(final DevWriteEvent event) {
        writeCount ++;
        if (writeCount == packetCount) {
            handler.obtainMessage(MSG_SEND_DONE).sendToTarget();
        }
    }

    /**
     * A null bundle, no pending view or a missing property just clears tempView. Otherwise the
     * edited property replaces the view's own. For a macro's index-0 view, the macro's views are
     * grown or shrunk to the requested count. tempView is cleared on every path.
     */
    @Override
    public void onOverlayResult(Bundle bundle) {
        if (bundle == null || tempView == null) {
            tempView = null;
            return;
        }
        CommProperty property = (CommProperty) bundle.getSerializable("com.lanvaro.p30.EXTRA_PROPERTY_DATA");
        if (property == null) {
            tempView = null;
            return;
        }
        tempView.setProperty(property);

        if (property.getType() == Type.TYPE_MACRO_BUTTON) {
            MacroProperty macroProperty = (MacroProperty) property;
            if (macroProperty.getIndex() == 0) {
                // grow or shrink the macro's views to the requested count
                int macroCount = bundle.getInt("com.lanvaro.p30.EXTRA_MACRO_COUNT", 1);
                List<ButtonView> buttonViews = usedMacro.get(macroProperty.getCode(), new ArrayList<>());
                final int oldSize = buttonViews.size();
                if (macroCount > oldSize) {
                    for (int i = oldSize; i < macroCount; i++) {
                        MacroProperty newProperty = new MacroProperty(macroProperty.getType(), macroProperty.getCode());
                        newProperty.setId(macroProperty.getId());
                        newProperty.setIndex(i);
                        ButtonView newView = new ButtonView(getContext());
                        newView.setProperty(newProperty);
                        newView.setOnLongClickListener(longClickListener);
                        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        // Each added view gets the head's id and code, the next index, and a
                        // 20-pixel diagonal offset from the head. With the head at (300, 400) and
                        // growing from 1 to 3, the new views sit at (320, 420) with index 1 and
                        // (340, 440) with index 2.
                        int increaseStep = (i - oldSize + 1) * 20;
                        params.leftMargin = tempView.getLeft() + increaseStep;
                        params.topMargin = tempView.getTop() + increaseStep;
                        buttonViews.add(newView);
                        binding.mapLayout.addView(newView, params);
                    }
                    // Writing the list back stores it when get returned the new default list.
                    usedMacro.put(macroProperty.getCode(), buttonViews);
                }

                if (macroCount < oldSize) {
                    for (int i = macroCount; i < oldSize; i++) {
                        // Shrinking always drops views from the end of the list, so the head view
                        // at index 0 is never removed this way.
                        ButtonView removedView = buttonViews.remove(buttonViews.size() - 1);
                        binding.mapLayout.removeView(removedView);
                    }
                }
            }
        }

        tempView = null;
    }
}
