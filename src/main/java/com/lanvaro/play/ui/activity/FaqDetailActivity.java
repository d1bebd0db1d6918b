/*
 * Shows one FAQ question and its answer, using FaqViewModel. The "id" extra is set on the view
 * model, and every onResume calls refresh. The first item in the returned question list fills the
 * question and answer text, and an empty list leaves both views as they were.
 */
package com.lanvaro.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.bbs.domain.entity.QuestionBean;
import com.lanvaro.play.databinding.PlayActivityFaqDetailBinding;
import com.lanvaro.play.ui.model.FaqViewModel;

public class FaqDetailActivity extends AppCompatActivity {

    private FaqViewModel viewModel;
    private PlayActivityFaqDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayActivityFaqDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initViewModel();
        // getExtra needs the view model from initViewModel, and onResume runs after onCreate, so
        // the id is already set before the first refresh.
        getExtra();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(FaqViewModel.class);
        viewModel.questionsData.observe(this, l -> {
            // Only the first entry is shown, even if the list holds more than one question.
            if (l.getList().size() > 0) {
                final QuestionBean question = l.getList().get(0);
                binding.tvQuestion.setText(question.getQuestionName());
                binding.tvAnswer.setText(question.getQuestionAnswer());
            }
        });
    }

    private void getExtra() {
        final String id = getIntent().getStringExtra("id");
        viewModel.setId(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, not only when it is created.
        viewModel.refresh();
    }

    /**
     * Puts the question id under "id", the key getExtra reads back.
     */
    public static void startActivity(Context context, String id) {
        final Intent intent = new Intent(context, FaqDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
