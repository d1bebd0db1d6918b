/*
 * Lists saved game profiles for one console platform and lets the user add, open, rename or delete
 * them. The platform choices come from the wheel's current mode. Picking a platform, or returning
 * from V9ProfileActivity, reloads the games from the greenDAO profile table. On first use the
 * table is seeded from a JSON asset, and a preference flag records that this was done. Rename and
 * remove both store the tapped row in the shared position field before opening a dialog, and the
 * dialog callbacks read that field.
 */
package com.lanvaro.v9.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.ProfileEntity;
import com.lanvaro.common.greendao.ProfileEntityDao;
import com.lanvaro.common.util.FileUtils;
import com.lanvaro.v9.R;
import com.lanvaro.v9.databinding.V9ActivityGameBinding;
import com.lanvaro.v9.device.GamePlatform;
import com.lanvaro.v9.device.Wheel_V9;
import com.lanvaro.v9.ui.adapter.V9GameAdapter;
import com.lanvaro.v9.ui.adapter.V9PlatformAdapter;
import com.lanvaro.v9.ui.dialog.ConfirmDialog;
import com.lanvaro.v9.ui.dialog.InputDialog;
import com.lanvaro.v9.util.SoftKeyboardUtil;
import com.lanvaro.v9.util.SpUtil;

import java.lang.reflect.Type;
import java.util.List;

public class V9GameActivity extends AppCompatActivity {
    private V9ActivityGameBinding binding;

    private V9PlatformAdapter platformAdapter;
    private V9GameAdapter gameAdapter;
    private final Gson gson = new Gson();
    /**
     * Registered in a field initializer so the launcher exists before the activity starts. Any
     * result, cancels included, reloads the game list so edits made in V9ProfileActivity appear.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> loadGame());
    private InputDialog renameDialog;
    private ConfirmDialog removeDialog;
    /**
     * Row index shared between the adapter callbacks and the rename and remove dialogs. It is set
     * just before each dialog opens.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        binding = V9ActivityGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        binding.tvBack.setOnClickListener((v) -> finish());
        platformAdapter = new V9PlatformAdapter();
        binding.rvPlatform.setAdapter(platformAdapter);
        // Selecting another platform re-queries the games for that console.
        platformAdapter.setCallback( (platform) -> loadGame());
        gameAdapter = new V9GameAdapter();
        binding.rvGame.setAdapter(gameAdapter);
        gameAdapter.setCallback(new V9GameAdapter.Callback() {
            @Override
            public void onClickAdd() {
                ProfileEntity profile = new ProfileEntity();
                // The new profile is tagged with the selected console, so after saving it shows up
                // in this list when the launcher reloads.
                profile.setConsole(platformAdapter.getSelected());
                Intent intent = new Intent(V9GameActivity.this, V9ProfileActivity.class);
                intent.putExtra("bean", profile);
                launcher.launch(intent);
            }

            @Override
            public void onClickOpen(int position) {
                ProfileEntity profile = gameAdapter.getData().get(position);
                Intent intent = new Intent(V9GameActivity.this, V9ProfileActivity.class);
                intent.putExtra("bean", profile);
                launcher.launch(intent);
            }

            @Override
            public void onClickRename(int position) {
                V9GameActivity.this.position = position;
                showRenameDialog();
            }

            @Override
            public void onClickRemove(int position) {
                V9GameActivity.this.position = position;
                showRemoveDialog();
            }
        });
    }

    private void initData() {
        // loadPlatform must run first, because loadGame filters by the platform it selects.
        loadPlatform();
        loadGame();
    }

    private void loadPlatform() {
        platformAdapter.getData().clear();
        int[] platforms = GamePlatform.getPlatformsByMode(Wheel_V9.instance.getDeviceState().mode);
        for (int platform : platforms) {
            platformAdapter.getData().add(platform);
        }
        // The first platform becomes the default selection, so getPlatformsByMode must return at
        // least one entry or this throws.
        platformAdapter.setSelected(platforms[0]);
        platformAdapter.notifyDataSetChanged();
    }

    private void loadGame() {
        gameAdapter.getData().clear();
        // The flag defaults to false, so the asset is imported on the first call. insertInTx
        // writes every seeded row in one transaction, and the flag is set only afterwards so later
        // calls skip the import.
        boolean init = SpUtil.getParam(this, "com.lanvaro.bbs.SP_V9_DATA_INIT", false);
        if (!init) {
            String jsonString  = FileUtils.readJsonFromAssets(this, "v9/recommend.json");
            Type listType = new TypeToken<List<ProfileEntity>>() {}.getType();
            List<ProfileEntity> data = gson.fromJson(jsonString, listType);
            GreenDaoHelper.instance.getDaoSession().getProfileEntityDao().insertInTx(data);
            SpUtil.setParam(this, "com.lanvaro.bbs.SP_V9_DATA_INIT", true);
        }
        // Only profiles whose console equals the selected platform are listed.
        List<ProfileEntity> data =
                GreenDaoHelper.instance.getDaoSession().getProfileEntityDao().queryBuilder()
                        .where(ProfileEntityDao.Properties.Console.eq(platformAdapter.getSelected()))
                        .list();
        gameAdapter.getData().addAll(data);
        gameAdapter.notifyDataSetChanged();
    }

    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new InputDialog(this);
            // The dialog and its callback are created once and reused. Because the callback reads
            // position when confirmed, it acts on the row tapped most recently.
            renameDialog.setCallback((dialog, value) -> {
                // Empty input shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(dialog.getContext(), R.string.toast_input_empty,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                SoftKeyboardUtil.hide(this);
                ProfileEntity entity = gameAdapter.getData().get(position);
                entity.setName(value);
                // insertOrReplace overwrites the stored row with the same key, and the list entry
                // is edited in place so only that row is rebound.
                GreenDaoHelper.instance.getDaoSession().getProfileEntityDao().insertOrReplace(entity);
                gameAdapter.notifyItemChanged(position);
            });
        }
        if (!renameDialog.isShowing()) {
            renameDialog.show();
        }
        // Text and hint are set on every call, so a reused dialog shows the current row's name.
        String name = gameAdapter.getData().get(position).getName();
        renameDialog.setText(name);
        renameDialog.setHint(getString(R.string.v9_dialog_input_hint));
    }

    private void showRemoveDialog() {
        if (removeDialog == null) {
            removeDialog = new ConfirmDialog(this);
            removeDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    // remove() returns the entity it took out of the list, and that entity is then
                    // deleted from the database.
                    GreenDaoHelper.instance.getDaoSession().getProfileEntityDao().delete(
                            gameAdapter.getData().remove(position));
                    gameAdapter.notifyItemRemoved(position);
                    // Rebinds the rows that moved up after the removal. For example, removing
                    // index 1 of 5 leaves size 4, and 4 - 1 = 3 rows are rebound starting at
                    // position 1.
                    gameAdapter.notifyItemRangeChanged(position, gameAdapter.getData().size() - position);
                }

                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        if (!removeDialog.isShowing()) {
            removeDialog.show();
        }
        removeDialog.setMsg(getString(R.string.v9_dialog_remove_game_msg));
        removeDialog.setNegativeButton(getString(R.string.v9_dialog_confirm_negative));
        removeDialog.setPositiveButton(getString(R.string.v9_dialog_confirm_positive));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
