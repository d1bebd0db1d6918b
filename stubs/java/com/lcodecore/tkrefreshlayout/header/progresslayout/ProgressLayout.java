// Stand-in for TwinklingRefreshLayout's header (com.lcodecore.tkrefreshlayout), which no registry
// here serves: a spinning progress indicator in the given colour.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

public class ProgressLayout extends ProgressBar {

    public ProgressLayout(Context context) {
        super(context);
        setIndeterminate(true);
    }

    /**
     * The first colour tints the indicator.
     */
    public void setColorSchemeResources(int... colorResIds) {
        // Later colours are ignored, where the library cycles through all of them.
        if (colorResIds.length > 0) {
            setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResIds[0])));
        }
    }
}
