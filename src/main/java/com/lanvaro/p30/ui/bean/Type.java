/*
 * Defines three int constants, 0, 1 and 2, under an IntDef so lint can flag other ints where a
 * value is annotated with @Type. With SOURCE retention the annotation leaves no trace at runtime.
 * ButtonAdapter branches on these values to decide its enable rules.
 */
package com.lanvaro.p30.ui.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        Type.TYPE_BUTTON,
        Type.TYPE_STICK,
        Type.TYPE_MACRO_BUTTON
})
@Retention(RetentionPolicy.SOURCE)
public @interface Type {
    int TYPE_BUTTON = 0;                //普通按键
    int TYPE_STICK = 1;                 //摇杆
    int TYPE_MACRO_BUTTON = 2;          //宏按键
}
