/*
 * Routes short route names to activities. The constructor fills routeMap reflectively from
 * DMRouterInit, and build turns a name or URI whose scheme equals the lowercased getOaid() value
 * into a DMRouteNavigator holding a ready Intent. The caller then adds extras, flags or a request
 * code before calling jump. jump runs the global interceptors, hands the navigator once to the
 * route's own interceptor if it has one, and otherwise starts the activity from the captured
 * Activity.
 */
package com.ralrotia.route;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.ralrotia.commonutils.AppContextHolder;
import com.ralrotia.commonutils.log.Logger;

import deviceinfo.AppInfoProvider;
import deviceinfo.DeviceInfoManager;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DMRouter {

    public static final String DMROUTER_PACKAGE_NAME = "com.ralrotia.route";
    public static final String DMROUTER_INIT_CLASS_NAME = "DMRouterInit";
    /**
     * Joins package and class name with a dot to name the DMRouterInit class the constructor
     * loads.
     */
    public static final String DMROUTER_INIT_FULL_CLASS_NAME = DMROUTER_PACKAGE_NAME+'.'+DMROUTER_INIT_CLASS_NAME;
    public static final String METHOD_LOAD_DMROUTER = "loadDMRouter";
    private static final String TAG = "DMRouter";
    /**
     * Route name to target data, filled by the constructor and afterwards only read by build.
     */
    private Map<String, DMRouterMeta> routeMap = new HashMap<String, DMRouterMeta>();

    /**
     * Kept in the order added, which is the order jump calls them; duplicates are allowed and
     * removeGlobalInterceptor drops only the first equal entry.
     */
    private List<IDMRouterGlobalInterceptor> mGlobalInterceptor = new ArrayList<IDMRouterGlobalInterceptor>();


    public void addGlobalInterceptor(IDMRouterGlobalInterceptor interceptor) {
        mGlobalInterceptor.add(interceptor);
    }

    /**
     * Carries one navigation: the route's Intent, the Activity to start it from and the jump
     * options. Methods that touch the Intent do nothing while it is null, as after an unmatched
     * route.
     */
    public class DMRouteNavigator {

        /**
         * Set true only by build(Uri) for a matched route; jump starts nothing while it is false.
         */
        private boolean canHandler = false;
        /**
         * Lets the route interceptor see this navigator once; a second jump goes straight to
         * doJump.
         */
        private boolean intercepted = false;
        private Intent intent;
        private DMRouteInterceptor interceptor = null;
        private Activity activity = AppContextHolder.getTopActivity();
        /**
         * -1 means startActivity; 0 or more uses startActivityForResult with that code.
         */
        private int requestCode = -1;
        private boolean needFinishCaller = false;
        private Uri uri = null;

        public DMRouteNavigator setFlags(int flags) {
            if(intent != null) {
                intent.setFlags(flags);
            }
            return this;
        }

        public DMRouteNavigator setAction(String action) {
            if(intent != null) {
                intent.setAction(action);
            }
            return this;
        }
        public DMRouteNavigator setInterceptor(DMRouteInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public DMRouteNavigator withValue(String key, String value) {
            if(intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, float value) {
            if(intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, int value) {
            if(intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, long value) {
            if(intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, double value) {
            if(intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, boolean value) {
            if(intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withObject(String key, Serializable value) {
            if(intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withObject(String key, Parcelable value) {
            if(intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }


        public Intent getIntent() {
            return intent;
        }

        public Uri getUri() {
            return uri;
        }

        public DMRouteNavigator setData(Uri data) {
            if(intent != null) {
                intent.setData(data);
            }
            return this;
        }

        public DMRouteNavigator addFlags(int flags) {
            if(intent != null) {
                intent.addFlags(flags);
            }
            return this;
        }

        public DMRouteNavigator withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public DMRouteNavigator withRequestCode(int code) {
            this.requestCode = code;
            return this;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }

        public void setCanHandler(boolean can) {
            canHandler = can;
        }

        public DMRouteNavigator needFinishCaller(boolean need) {
            this.needFinishCaller = need;
            return this;
        }

        /**
         * Any exception from starting or finishing is printed and turns into false.
         */
        private boolean doJump(int requestCode, boolean needFinishCaller) {
            try {
                if(requestCode >= 0){
                    activity.startActivityForResult(this.intent, requestCode);
                }else {
                    activity.startActivity(this.intent);
                }
                if(needFinishCaller) {
                    activity.finish();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Returns true after a start and when the route interceptor takes over; false when no
         * route matched, no activity is known or starting failed.
         */
        public boolean jump() {
            // A global interceptor returning true only skips the later global interceptors;
            // navigation still goes on below.
            for(IDMRouterGlobalInterceptor globalInterceptor: mGlobalInterceptor) {
                if (globalInterceptor.onIntercept(this)) {
                    break;
                }
            }

            if(!canHandler) {
                return false;
            }

            if(activity == null) {
                return false;
            }

            // E.g. for wallet, LoginInterceptor gets the navigator on the first jump; if it calls
            // jump again, WalletActivity is started.
            if(interceptor != null && !intercepted) {
                intercepted = true;
                interceptor.onIntercept(this);
                // the navigator is handed over to the interceptor
                return true;
            }

            boolean status = doJump(requestCode, needFinishCaller);
            return status;
        }

    }


    public static DMRouter getInstance() {
        return DMRouterHolder.INSTANCE;
    }

    /**
     * The single DMRouter, and so the route loading, is created when getInstance is first called.
     */
    private static class DMRouterHolder {
        private static final DMRouter INSTANCE = new DMRouter();
    }


    private DMRouter() {
        try {
            // loadDMRouter is static, so the object given to invoke is ignored. On any failure
            // only the message is logged, and routes not loaded by then cannot jump.
            Class<?> DMRouterClz = Class.forName(DMROUTER_INIT_FULL_CLASS_NAME);
            Method loadDMRouter = DMRouterClz.getDeclaredMethod(METHOD_LOAD_DMROUTER, Map.class);
            loadDMRouter.invoke(DMRouterClz, routeMap);
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }
    }


    public DMRouteNavigator build(String target) {
        AppInfoProvider provider = DeviceInfoManager.getInstance().getAppInfo();
        String urlFormat = "%s://%s";
        if (provider == null || provider.getOaid() == null) {
            if (provider == null) {
                Logger.d(TAG, "null provider");
            } else {
                Logger.d(TAG, "null biz");
            }
            return buildForUrl(null);
        }
        return buildForUrl(String.format(urlFormat, provider.getOaid().toLowerCase(), target));
    }

    /**
     * Trims spaces before parsing; a null string gives an empty navigator.
     */
    public DMRouteNavigator buildForUrl(String urlStr) {
        Uri uri = null;
        if(urlStr != null) {
            uri = Uri.parse(urlStr.trim());
        }
        return build(uri);
    }

    public void removeGlobalInterceptor(IDMRouterGlobalInterceptor interceptor) {
        mGlobalInterceptor.remove(interceptor);
    }

    /**
     * Only a matched route gets an Intent and canHandler true. The scheme must equal the
     * lowercased getOaid() value, and the host, matched exactly, is the routeMap key.
     */
    public DMRouteNavigator build(Uri uri) {
        DMRouteNavigator navigator = new DMRouteNavigator();
        if(uri == null) {
            return navigator;
        }

        navigator.setUri(uri);
        String scheme = uri.getScheme();
        String biz = DeviceInfoManager.getInstance().getAppInfo().getOaid().toLowerCase();
        if(scheme == null || !biz.equals(scheme)) {
            return navigator;
        }
        String target = uri.getHost();
        if(target == null || target.length() == 0) {
            return navigator;
        }
        if(routeMap.containsKey(target)) {
            DMRouterMeta meta = routeMap.get(target);
            int flags = meta.flags;
            Intent intent = new Intent();
            intent.addFlags(flags);
            intent.setComponent(new ComponentName(AppContextHolder.getAppContext(), meta.targetClassName));
            String interceptName = meta.interceptClassName;
            if(interceptName != null) {
                try {
                    // A new interceptor is made through its no-argument constructor on each build;
                    // if that fails the message is logged and the route opens without one.
                    navigator.setInterceptor((DMRouteInterceptor)Class.forName(interceptName).newInstance());
                } catch (Exception e) {
                    Logger.d(TAG, e.getMessage());
                }
            }
            navigator.setIntent(intent);
            navigator.setCanHandler(true);
            navigator.setUri(uri);
            Set<String> parameters = uri.getQueryParameterNames();
            if(parameters != null) {
                Iterator<String> iterator = parameters.iterator();
                while (iterator.hasNext()) {
                    String parameter = iterator.next();
                    String paramValue = uri.getQueryParameter(parameter);
                    navigator.withValue(parameter, paramValue);
                }
            }
            return navigator;
        }
        return navigator;
    }
}
