// Stand-in for TwinklingRefreshLayout's footer (com.lcodecore.tkrefreshlayout), which no registry
// here serves: a spinning progress indicator shown while more items load.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
