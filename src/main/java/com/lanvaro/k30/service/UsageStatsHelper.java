/*
 * Finds the package used most recently within the last three seconds through UsageStatsManager.
 * getTopPackage returns that package's name, or null when the query returns no entries.
 */
package com.lanvaro.k30.service;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.List;

public class UsageStatsHelper {

    // region Member

    private final UsageStatsManager usageStatsManager;

    // endregion Member

    public UsageStatsHelper(Context context) {
        usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
    }

    public String getTopPackage() {
        UsageStats topUsageStats = getTopUsageStats();
        if (topUsageStats != null) {
            return topUsageStats.getPackageName();
        } else {
            return null;
        }
    }

    private UsageStats getTopUsageStats() {
        List<UsageStats> usageList = getUsageList();
        UsageStats top = null;
        if (usageList != null && !usageList.isEmpty()) {
            for (UsageStats usageStats : usageList) {
                // The strict comparison keeps the earlier entry when two entries have the same
                // last-use time.
                if (top == null || top.getLastTimeUsed() < usageStats.getLastTimeUsed()) {
                    top = usageStats;
                }
            }
        }
        return top;
    }

    private List<UsageStats> getUsageList() {
        long endTime = System.currentTimeMillis();
        // The window covers the 3000 ms before now. An app left unused longer than that drops out,
        // and the result becomes null.
        long beginTime = endTime - 3000L;
        return usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
    }
}
