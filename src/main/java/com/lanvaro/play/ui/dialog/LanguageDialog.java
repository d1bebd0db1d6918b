/*
 * Lets the user pick one of three languages on a wheel picker and passes the chosen LanguageItem
 * code to the callback. The languages array fixes the order: the wheel shows the labels at the
 * same indexes, so a wheel position maps straight back to a code. setSelected depends on the
 * binding made in onCreate and so must run after show().
 */
package com.lanvaro.play.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.lanvaro.common.ui.entity.LanguageItem;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayDialogLanguageBinding;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends Dialog {

    private final Callback callback;

    private PlayDialogLanguageBinding binding;

    private final int[] languages = new int[]{LanguageItem.CHINESE, LanguageItem.JAPANESE, LanguageItem.ENGLISH};

    public LanguageDialog(Context context, Callback callback) {
        super(context, R.style.CommonDialogStyle);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayDialogLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if(getWindow()!=null){
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Writes a 266 by 246 dp size, converted to pixels, into the window attributes.
            params.width = (int) DimensUtil.getDpUnit(getContext(),266);
            params.height = (int) DimensUtil.getDpUnit(getContext(),246);
        }

        List<String> data = new ArrayList<>();
        for(int item : languages){
            data.add(getContext().getString(LanguageItem.getString(item)));
        }
        binding.wheelPicker.setData(data);

        binding.tvConfirm.setOnClickListener(v -> {
            // The callback is invoked without a null check before the dialog closes, so the
            // constructor must receive a non-null one.
            callback.invoke(languages[binding.wheelPicker.getCurrentItemPosition()]);
            dismiss();
        });
    }

    public void setSelected(int language){
        // A code that is not in the array leaves the wheel position unchanged.
        for(int i=0;i<languages.length;i++){
            if(language==languages[i]){
                binding.wheelPicker.setSelectedItemPosition(i,false);
                break;
            }
        }
    }

    public interface Callback{
        void invoke(int language);
    }
}
