/*
 * Builds a help screen from two string array resources, pairing each question with the answer at
 * the same index. It shows the pairs in a list through FaqAdapter, and the back view closes the
 * screen.
 */
package com.lanvaro.v9.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.v9.R;
import com.lanvaro.v9.databinding.V9ActivityFaqBinding;
import com.lanvaro.v9.ui.adapter.FaqAdapter;
import com.lanvaro.v9.ui.bean.FaqItem;

import java.util.ArrayList;
import java.util.List;

public class V9FaqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        V9ActivityFaqBinding binding =
                V9ActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvBack.setOnClickListener((v) -> finish());

        String[] questions = getResources().getStringArray(R.array.v9_questions);
        String[] answers = getResources().getStringArray(R.array.v9_answers);
        List<FaqItem> data = new ArrayList<>();
        // Pairs entries by index, so the answers array needs at least as many entries as questions
        // or an ArrayIndexOutOfBoundsException is thrown. The third argument is true only for i =
        // 0 and 1, the first two items.
        for (int i = 0; i < questions.length; i++) {
            data.add(new FaqItem(questions[i], answers[i], i < 2));
        }
        FaqAdapter adapter = new FaqAdapter(data);
        binding.rvList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar init call in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
