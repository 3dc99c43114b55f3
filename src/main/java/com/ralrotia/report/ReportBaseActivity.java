/*
 * Base activity that turns the BaseActivity hooks onShow, onHide, onForeground and onBackground
 * into PageTracker enter and exit reports. Subclasses supply pageType and may override the data
 * and skip hooks. The boolean passed to those hooks is true only when the call comes from the app
 * background and foreground hooks. Each hook calls super first and then reports.
 */
package com.ralrotia.report;

import android.util.Log;

import com.ralrotia.commonutils.LogUtils;
import com.ralrotia.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * activity基类
 * 重写onForeground、onBackground、onShow、onHide方法，完成进入和离开时的打点上报
 */
public class ReportBaseActivity extends BaseActivity {

    /**
     * A page type equal to this value makes PageTracker drop page enter and exit reports.
     */
    public static String IGNORE_PAGE_TYPE = "none";

    /**
     * 如果被子类继承，请重新定义pageType
     */
    public String pageType = "";

    /**
     * 提供给子类去重写
     * 可以选择不重写
     *
     * @param fromBackgroundChange 是否是从onBackground调用该方法的
     * @return 退出页面的上报参数；默认返回dataList
     */
    protected List<ReportSender.ReportParam> getExitData(boolean fromBackgroundChange) {
        // By default enter and exit reports share the same dataList instance.
        return dataList;
    }

    /**
     * 提供给子类复写
     * 可以选择不重写
     *
     * @param fromForegroundChange 是否是从onForeground调用该方法的
     * @return 进入页面的上报参数；默认返回dataList
     */
    protected List<ReportSender.ReportParam> getEnterData(boolean fromForegroundChange) {
        return dataList;
    }

    protected String getPageType() {
        return pageType;
    }

    public List<ReportSender.ReportParam> dataList = new ArrayList<>();

    /**
     * 是否跳过退出的上报
     *
     * @param fromBackgroundChange 是否是从onBackground调用该方法的
     * @return 默认false
     */
    protected boolean shouldSkipExit(boolean fromBackgroundChange) {
        return false;
    }

    /**
     * 是否跳过进入过上报
     *
     * @param fromForegroundChange 是否是从onForeground调用该方法的
     * @return 默认false
     */
    protected boolean shouldSkipEnter(boolean fromForegroundChange) {
        return false;
    }

    /**
     * 从前台退到后台的上报
     */
    @Override
    public void onBackground() {
        Log.i("","onBackground");
        super.onBackground();

        // Reports against the tracker's current session, not this activity's pageType.
        if (!shouldSkipExit(true)) {
            // 上报
            PageTracker.getInstance()
                    .reportBackgroundExit(getExitData(true));
        }
    }

    /**
     * 从后台回到前台的上报
     */
    @Override
    public void onForeground() {
        Log.i("","onForeground");
        super.onForeground();

        if (!shouldSkipEnter(true)) {
            // 上报
            PageTracker.getInstance()
                    .reportForegroundEnter(getEnterData(true));
        }
    }

    /**
     * 离开此页面的上报
     */
    @Override
    public void onHide() {
        Log.i("","onHide");
        super.onHide();

        // Read through getPageType so a subclass can compute the type instead of setting the
        // field.
        String pageType = getPageType();

        if (!shouldSkipExit(false)) {
            // 上报
            PageTracker.getInstance()
                    .reportPageExit(pageType, getExitData(false));
        }
    }

    /**
     * 进入此页面的上报
     */
    @Override
    public void onShow() {
        Log.i("","onShow");
        super.onShow();

        String pageType = getPageType();

        // Passes the check that pageType is non-empty to LogUtils with the message; an empty type
        // also makes the tracker skip the enter report below.
        LogUtils.log(pageType != null && pageType.length() > 0, "断言错误：ReportBaseActivity子类必须要重新定义pageType");

        if (!shouldSkipEnter(false)) {
            // 上报
            PageTracker.getInstance()
                    .reportPageEnter(pageType, getEnterData(false));
        }
    }
}
