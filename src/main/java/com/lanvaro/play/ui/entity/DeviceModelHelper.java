package com.lanvaro.play.ui.entity;

import com.lanvaro.play.R;

/**
 * Maps a model value to its resources. Each method has its own case list and default, so a new
 * model must be added to every switch.
 */
public class DeviceModelHelper {
    /**
     * Unlisted models fall back to the p50 image. Models 6 and 11 share the v9 image here, but
     * their list images differ.
     */
    public static int getDrawable(int model){
        switch (model){
            case 3:
                return R.drawable.play_ic_device_p30s;
            case 8:
            case 14:
                return R.drawable.play_ic_device_p20;
            case 1:
                return R.drawable.play_ic_device_k30;
            case 5:
                return R.drawable.play_ic_device_k5;
            case 6:
                return R.drawable.play_ic_device_v9;
            case 10:
                return R.drawable.play_ic_device_t3;
            case 11:
                return R.drawable.play_ic_device_v9;
            case 7:
                return R.drawable.play_ic_device_p30_pro;
        }
        return R.drawable.play_ic_device_p50;
    }

    /**
     * This keeps the same fallback as getDrawable, except that model 11 gets its own v10 list
     * image.
     */
    public static int getListDrawable(int model){
        switch (model){
            case 3:
                return R.drawable.play_ic_list_p30s;
            case 8:
            case 14:
                return R.drawable.play_ic_list_p20;
            case 1:
                return R.drawable.play_ic_list_k30;
            case 5:
                return R.drawable.play_ic_list_k5;
            case 6:
                return R.drawable.play_ic_list_v9;
            case 10:
                return R.drawable.play_ic_list_t3;
            case 11:
                return R.drawable.play_ic_list_v10;
            case 7:
                return R.drawable.play_ic_list_p30_pro;
        }
        return R.drawable.play_ic_list_p50;
    }

    /**
     * The default is the p30 name, which is also what model 3 gets. Models 9 and 15 have names
     * here but fall back to the p50 images.
     */
    public static int getString(int model){
        switch (model){
            case 5:
                return R.string.play_device_k5_name;
            case 8:
                return R.string.play_device_p20_name;
            case 1:
                return R.string.play_device_k30_name;
            case 6:
                return R.string.play_device_v9_name;
            case 10:
                return R.string.play_device_t3_name;
            case 9:
                return R.string.play_device_p50_name;
            case 15:
                return R.string.play_device_p50l_name;
            case 14:
                return R.string.play_device_p20_pro_name;
            case 2:
                return R.string.play_device_k6_name;
            case 7:
                return R.string.play_device_p30_pro_name;
            case 12:
                return R.string.play_device_p6_name;
        }
        return R.string.play_device_p30_name;
    }

    /**
     * Returns null for every model without a tutorial link, so callers must handle null.
     */
    public static String getBookUrl(int model){
        switch (model){
            case 3:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=100003810&idx=1&sn=db4ee7c2dcfed019cad5a6420c32d3a4&scene=19#wechat_redirect";
            case 5:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489385&idx=1&sn=47b88be03e3ffb7cf1bf5848ebfba44d&scene=19#wechat_redirect";
            case 1:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=100003789&idx=1&sn=98c154d22289ab3860c4338c790834d7&scene=19#wechat_redirect";
            case 7:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489496&idx=1&sn=6cfe52d680978d4f4838ffce52a7c5f5&scene=19#wechat_redirect";
            case 10:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489381&idx=1&sn=0c8533c0704ec3974cbc019e768775aa&scene=19#wechat_redirect";
            case 9:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489489&idx=1&sn=60efc70b9cdeb3a10658781303e821f4&scene=19#wechat_redirect";
            case 8:
                return "https://mp.weixin.qq.com/s?__biz=MzIyOTI2NjI5Nw==&mid=2247489954&idx=1&sn=ed7abccdb569b737810fde3630ea5cee&scene=19#wechat_redirect";
        }
        return null;
    }
}
