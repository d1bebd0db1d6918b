/*
 * Maps a device model code to a large image, a list image, a name string and a fixed link. Each
 * mapping is a separate switch with its own fallback for unmatched codes. The switches list
 * different models, so one model can hit a specific case in one method and the fallback in
 * another. For example, P50 has no case in getDrawable and gets the P50 image only through the
 * default. When adding a model, check each method on its own.
 */
package com.lanvaro.play.ui.entity;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.play.R;

public class DeviceModelHelper {
    /**
     * Large device image. P20 and P20_PRO share one image, and V9 and V10 both use the V9 image.
     * Every unlisted code, such as P50, P50L, K6, P6 or an unknown value, gets the P50 image.
     */
    public static int getDrawable(int model){
        switch (model){
            case DeviceModel.MODEL_P30:
                return R.drawable.play_ic_device_p30s;
            case DeviceModel.MODEL_P20:
            case DeviceModel.MODEL_P20_PRO:
                return R.drawable.play_ic_device_p20;
            case DeviceModel.MODEL_K30:
                return R.drawable.play_ic_device_k30;
            case DeviceModel.MODEL_K5:
                return R.drawable.play_ic_device_k5;
            case DeviceModel.MODEL_V9:
                return R.drawable.play_ic_device_v9;
            case DeviceModel.MODEL_T3:
                return R.drawable.play_ic_device_t3;
            case DeviceModel.MODEL_V10:
                return R.drawable.play_ic_device_v9;
            case DeviceModel.MODEL_P30_PRO:
                return R.drawable.play_ic_device_p30_pro;
        }
        return R.drawable.play_ic_device_p50;
    }

    /**
     * List-size image. Unlike getDrawable, V10 has its own image here. P20 and P20_PRO still share
     * one image, and unmatched codes again fall back to the P50 list image.
     */
    public static int getListDrawable(int model){
        switch (model){
            case DeviceModel.MODEL_P30:
                return R.drawable.play_ic_list_p30s;
            case DeviceModel.MODEL_P20:
            case DeviceModel.MODEL_P20_PRO:
                return R.drawable.play_ic_list_p20;
            case DeviceModel.MODEL_K30:
                return R.drawable.play_ic_list_k30;
            case DeviceModel.MODEL_K5:
                return R.drawable.play_ic_list_k5;
            case DeviceModel.MODEL_V9:
                return R.drawable.play_ic_list_v9;
            case DeviceModel.MODEL_T3:
                return R.drawable.play_ic_list_t3;
            case DeviceModel.MODEL_V10:
                return R.drawable.play_ic_list_v10;
            case DeviceModel.MODEL_P30_PRO:
                return R.drawable.play_ic_list_p30_pro;
        }
        return R.drawable.play_ic_list_p50;
    }

    /**
     * Name string resource. P30 has no case and is served by the default, so any unlisted code,
     * P30 or not, shows the P30 name.
     */
    public static int getString(int model){
        switch (model){
            case DeviceModel.MODEL_K5:
                return R.string.play_device_k5_name;
            case DeviceModel.MODEL_P20:
                return R.string.play_device_p20_name;
            case DeviceModel.MODEL_K30:
                return R.string.play_device_k30_name;
            case DeviceModel.MODEL_V9:
                return R.string.play_device_v9_name;
            case DeviceModel.MODEL_T3:
                return R.string.play_device_t3_name;
            case DeviceModel.MODEL_P50:
                return R.string.play_device_p50_name;
            case DeviceModel.MODEL_P50L:
                return R.string.play_device_p50l_name;
            case DeviceModel.MODEL_P20_PRO:
                return R.string.play_device_p20_pro_name;
            case DeviceModel.MODEL_K6:
                return R.string.play_device_k6_name;
            case DeviceModel.MODEL_P30_PRO:
                return R.string.play_device_p30_pro_name;
            case DeviceModel.MODEL_P6:
                return R.string.play_device_p6_name;
        }
        return R.string.play_device_p30_name;
    }

    /**
     * Returns a fixed link string for seven models (P30, K5, K30, P30_PRO, T3, P50 and P20) and
     * null for every other code, so callers must handle null.
     */
    public static String getBookUrl(int model){
        switch (model){
            case DeviceModel.MODEL_P30:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=100003810&idx=1&sn=db4ee7c2dcfed019cad5a6420c32d3a4&scene=19#wechat_redirect";
            case DeviceModel.MODEL_K5:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489385&idx=1&sn=47b88be03e3ffb7cf1bf5848ebfba44d&scene=19#wechat_redirect";
            case DeviceModel.MODEL_K30:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=100003789&idx=1&sn=98c154d22289ab3860c4338c790834d7&scene=19#wechat_redirect";
            case DeviceModel.MODEL_P30_PRO:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489496&idx=1&sn=6cfe52d680978d4f4838ffce52a7c5f5&scene=19#wechat_redirect";
            case DeviceModel.MODEL_T3:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489381&idx=1&sn=0c8533c0704ec3974cbc019e768775aa&scene=19#wechat_redirect";
            case DeviceModel.MODEL_P50:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489489&idx=1&sn=60efc70b9cdeb3a10658781303e821f4&scene=19#wechat_redirect";
            case DeviceModel.MODEL_P20:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489954&idx=1&sn=ed7abccdb569b737810fde3630ea5cee&scene=19#wechat_redirect";
        }
        // Null also covers listed models such as P20_PRO, V9, V10, K6, P6 and P50L, as well as
        // unknown codes.
        return null;
    }
}
