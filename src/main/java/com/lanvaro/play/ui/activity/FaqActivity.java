/*
 * Lists FAQ questions for one device, with category tabs, search, pull-to-refresh and paging, all
 * backed by FaqViewModel. onCreate sets up the views, then the observers, then reads the "model"
 * extra, maps it to a device type and asks the view model for categories. When categories arrive,
 * one radio button is added per category and the first one is clicked; its checked-change listener
 * sets that category's sort id and starts a refresh. Question pages come back through
 * questionsData: page 1 replaces the list and later pages are appended. Tapping a question opens
 * FaqDetailActivity with its id.
 */
package com.lanvaro.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.bbs.domain.entity.QuestionBean;
import com.lanvaro.bbs.domain.entity.QuestionCategory;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayActivityFaqBinding;
import com.lanvaro.play.ui.adapter.QuestionAdapter;
import com.lanvaro.play.ui.model.FaqViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends AppCompatActivity {

    /**
     * Kept in step with the radio group's children, so child i matches category i when the checked
     * listener looks up a sort id.
     */
    private final List<QuestionCategory> categories = new ArrayList<>();
    private FaqViewModel viewModel;
    private PlayActivityFaqBinding binding;
    private QuestionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViewModel must run before getExtra, which calls the view model, and initView creates
        // the adapter that the questions observer writes into.
        initView();
        initViewModel();
        getExtra();
    }

    private void getExtra() {
        final int model = getIntent().getIntExtra("model", DeviceModel.MODEL_UNKNOWN);
        // For example, MODEL_P20 maps to 1, P30 to 2, P50 to 3 and V10 to 4; any other model
        // leaves the device type untouched, but categories are still loaded.
        switch (model) {
            case DeviceModel.MODEL_P30:
                viewModel.setDeviceType(2);
                break;
            case DeviceModel.MODEL_P20:
                viewModel.setDeviceType(1);
                break;
            case DeviceModel.MODEL_P50:
                viewModel.setDeviceType(3);
                break;
            case DeviceModel.MODEL_V10:
                viewModel.setDeviceType(4);
                break;
        }
        viewModel.loadCategories();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(FaqViewModel.class);
        viewModel.categoriesData.observe(this, l -> {
            // Each emission rebuilds both the list and the tabs from scratch, so their indexes
            // stay aligned.
            categories.clear();
            binding.rgCategory.removeAllViews();
            for (QuestionCategory category : l) {
                final AppCompatRadioButton button = new AppCompatRadioButton(this);
                button.setTextColor(ContextCompat.getColorStateList(this, R.color.play_faq_category));
                button.setGravity(Gravity.CENTER);
                // Removing the button drawable hides the radio circle, so each button shows only
                // as a text tab.
                button.setButtonDrawable(null);
                button.setText(category.getName());
                // A width of 0 with weight 1 splits the group's width evenly, so with four
                // categories each tab gets a quarter.
                final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1f;
                button.setLayoutParams(params);
                categories.add(category);
                binding.rgCategory.addView(button);
            }

            if (binding.rgCategory.getChildCount() > 0) {
                // performClick checks the first tab, which fires the checked-change listener and
                // loads its questions; an empty category list shows no tabs and loads nothing.
                binding.rgCategory.getChildAt(0).performClick();
            }
        });
        viewModel.questionsData.observe(this, l -> {
            // Page 1 is the result of a refresh, so the refresh animation ends and the old rows
            // are dropped; any later page ends load-more and is appended. Load-more stays enabled
            // only while the server reports a next page.
            if (l.getPageNum() == 1) {
                binding.refreshLayout.finishRefresh();
                adapter.getData().clear();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            binding.refreshLayout.setEnableLoadMore(l.isHasNextPage());
            adapter.getData().addAll(l.getList());
            adapter.notifyDataSetChanged();
        });
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.rvQuestions.setAdapter(adapter = new QuestionAdapter());
        adapter.setCallback(position -> {
            // The callback position indexes the adapter's current data, which holds every page
            // loaded so far.
            final QuestionBean question = adapter.getData().get(position);
            FaqDetailActivity.startActivity(this, question.getId());
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        binding.rgCategory.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked tab is found by its position so the same index can be used in
            // categories; the checked tab gets 16sp text and all others 14sp.
            for (int i = 0; i < binding.rgCategory.getChildCount(); i++) {
                final AppCompatRadioButton button = (AppCompatRadioButton) binding.rgCategory.getChildAt(i);
                if (button.isChecked()) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    // Skips the lookup when there is no category at this index.
                    if (i < categories.size()) {
                        // 有数据
                        viewModel.setQuestionSort(categories.get(i).getSortId());
                        // autoRefresh plays the refresh animation and calls onRefresh, which runs
                        // viewModel.refresh with the new sort id.
                        binding.refreshLayout.autoRefresh();
                    }
                } else {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                }
            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the search starts.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                final Editable text = binding.etSearch.getText();
                // A null text ends the action without searching.
                if (text == null) return true;
                viewModel.setQuestionName(text.toString());
                binding.refreshLayout.autoRefresh();
            }
            // Every editor action is reported as handled, including ones that are not a search.
            return true;
        });
    }

    /**
     * Puts the device model under "model", the key getExtra reads back.
     */
    public static void startActivity(Context context, int model) {
        final Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
