/*
 * Shows an about list whose row text comes from a position-to-text lambda and whose clicks go to a
 * second lambda. Only row 0 reacts to a click, opening a language picker. The picked language code
 * is saved to shared preferences under the common language key, and then the activity is
 * recreated.
 */
package com.lanvaro.play.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanvaro.common.util.AppInfo;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayFragmentAboutBinding;
import com.lanvaro.play.ui.adapter.AboutAdapter;
import com.lanvaro.play.ui.dialog.LanguageDialog;

public class AboutFragment extends Fragment {

    private PlayFragmentAboutBinding binding;
    private LanguageDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlayFragmentAboutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.rvItem.setAdapter(new AboutAdapter(position -> {
            // Rows 1 to 6 show the app name, the version name, the device model, the system
            // version, and the website and support strings. Row 0 shows ">", and any other
            // position gets null.
            switch (position){
                case 1:
                    return getString(R.string.play_app_name);
                case 2:
                    return AppInfo.getVersionName(requireContext());
                case 3:
                    return AppInfo.getSystemModel();
                case 4:
                    return AppInfo.getSystemVersion();
                case 5:
                    return getString(R.string.play_url_website);
                case 6:
                    return getString(R.string.play_url_support);
                case 0:
                    return ">";
            }
            return null;
        }, position -> {
            switch (position){
                case 0:
                    showLanguageDialog();
                    break;
            }
        }));
    }

    private void showLanguageDialog(){
        // The dialog is created on the first click and reused on later ones.
        if(dialog==null){
            dialog = new LanguageDialog(requireContext(), language -> {
                SpUtil.setParam(requireContext(), "com.lanvaro.common.SP_LANGUAGE", language);
                requireActivity().recreate();
            });
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
        // This runs after show() because setSelected needs the binding that the first show()
        // creates in onCreate. When no value has been saved, the default code 1 is selected.
        dialog.setSelected(SpUtil.getParam(requireContext(),"com.lanvaro.common.SP_LANGUAGE",1).intValue());
    }
}
