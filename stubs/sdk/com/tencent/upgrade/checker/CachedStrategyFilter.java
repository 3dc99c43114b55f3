/*
 * Stand-in for the upgrade SDK's cache check (not served): a new strategy is asked for unless the
 * cached one has an id and was received within cacheExpireTime (no cache when that is not
 * positive).
 */
package com.tencent.upgrade.checker;

import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.core.GlobalValues;
import com.tencent.upgrade.util.StringUtil;

public class CachedStrategyFilter {

    public static CachedStrategyFilter get() {
        return new CachedStrategyFilter();
    }

    public boolean checkNeedPullNewStrategy() {
        GlobalValues values = GlobalValues.instance;
        UpgradeStrategy cached = values.cachedStrategy.get();
        if (values.cacheExpireTime <= 0 || StringUtil.isEmpty(cached.getTacticsId())) {
            return true;
        }
        return System.currentTimeMillis() - cached.getReceiveMoment() > values.cacheExpireTime;
    }
}
