/*
 * Finds the package used most recently in the last three seconds, according to the usage stats
 * service. BackService calls getTopPackage every second from its polling thread.
 */
package com.lanvaro.p30.service;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.List;

public class UsageStatsHelper {
    private final UsageStatsManager usageStatsManager;

    public UsageStatsHelper(Context context) {
        this.usageStatsManager = (UsageStatsManager)
                context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
    }

    public String getTopPackage() {
        UsageStats stats = getTopUsageStats();
        // Returns null when no stats are found; the poll treats an empty name as no change.
        return stats != null ? stats.getPackageName() : null;
    }

    private UsageStats getTopUsageStats() {
        List<UsageStats> usageList = getUsageList();
        UsageStats topStats = null;
        if (usageList != null && !usageList.isEmpty()) {
            for (UsageStats stats : usageList) {
                // The strict less-than comparison keeps the earlier entry when two have equal
                // lastTimeUsed.
                if (topStats == null || topStats.getLastTimeUsed() < stats.getLastTimeUsed()) {
                    topStats = stats;
                }
            }
        }
        return topStats;
    }

    private List<UsageStats> getUsageList() {
        long endTime = System.currentTimeMillis();
        // Uses a three-second window ending now, so if nothing was used in that window the result
        // can be empty and null is returned.
        long beginTime = endTime - 3000;
        return usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
    }

}
