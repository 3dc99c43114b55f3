/*
 * Fills the given map with the routes DMRouter knows. Each block builds one DMRouterMeta with the
 * target activity's class name, an optional interceptor class name and Intent flags, and stores it
 * under its route name. DMRouter calls loadDMRouter reflectively from its constructor with its
 * routeMap, and build looks up a URI's host among these keys. Class names are plain strings, so
 * one that names no class fails only when build or jump runs, not at compile time.
 */
package com.ralrotia.route;

import java.util.Map;

public class DMRouterInit {
    /**
     * Each put replaces any entry already under the same key, so a key repeated here or already in
     * the map keeps only the last meta.
     */
    public static void loadDMRouter(Map<String, DMRouterMeta> routes) {
        {
            // Route setting opens SettingActivity behind LoginInterceptor; flags 0 add nothing to
            // the Intent.
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.setting.SettingActivity";
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginInterceptor";
            meta.flags = 0;
            routes.put("setting", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.wallet.IdentityVerifiedActivity";
            // With an interceptor name set, DMRouter.build creates it and the first jump goes to
            // it instead of starting IdentityVerifiedActivity.
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginAndNotIdentityVerifiedInterceptor";
            meta.flags = 0;
            routes.put("identityverified", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.wallet.transaction.TransactionPasswordActivity";
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginAndIdentityVerifiedAndPresentInterceptor";
            meta.flags = 0;
            // Keys are matched exactly, so this route needs the host transactionPassword with its
            // capital P.
            routes.put("transactionPassword", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.wallet.WalletActivity";
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginInterceptor";
            meta.flags = 0;
            routes.put("wallet", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.feedback.FeedbackWebActivity";
            // A null interceptor name lets jump start FeedbackWebActivity directly once the global
            // interceptors have run.
            meta.interceptClassName = null;
            meta.flags = 0;
            routes.put("feedback", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.feedback.CustomerServiceWebActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            routes.put("customer_service", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.detail.GoodsResDetailActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            // goods_res_detail and detail are separate keys; the lookup is by whole key, not by
            // prefix.
            routes.put("goods_res_detail", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.detail.GoodsDetailActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            routes.put("detail", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.exchange.GoodsExchangeActivity";
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginInterceptor";
            meta.flags = 0;
            routes.put("goods_exchange", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.message.CollectMessageActivity";
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginInterceptor";
            meta.flags = 0;
            // Several routes share LoginInterceptor; each build creates a new instance of it.
            routes.put("collectMessage", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.collect.detail.CollectVideoDetailActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            routes.put("collect_video_detail", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.collect.detail.CollectDetailActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            // collectdetail differs from collect_video_detail and collect_image_detail; each key
            // is its own route.
            routes.put("collectdetail", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.collect.detail.Collect3DCardActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            // unity3dCard mixes digits and capitals and must be matched exactly.
            routes.put("unity3dCard", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.collect.detail.CollectImageDetailActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            routes.put("collect_image_detail", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.goods.present.NFTPresentActivity";
            // goodsPresent shares the interceptor of transactionPassword.
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginAndIdentityVerifiedAndPresentInterceptor";
            meta.flags = 0;
            routes.put("goodsPresent", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.home.HomeActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            routes.put("main", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.profile.UserProfileActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            // user_profile opens UserProfileActivity with no interceptor, so only global
            // interceptors can act before it starts.
            routes.put("user_profile", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.user.login.PhoneLoginActivity";
            // Both login routes, phonelogin and quicklogin, use NotLoginInterceptor.
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.NotLoginInterceptor";
            meta.flags = 0;
            routes.put("phonelogin", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.user.login.QuickLoginActivity";
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.NotLoginInterceptor";
            meta.flags = 0;
            routes.put("quicklogin", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.user.login.PhoneVerityActivity";
            // phoneverity is the only route with OutsideInterceptor.
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.OutsideInterceptor";
            meta.flags = 0;
            routes.put("phoneverity", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.user.phone.UserPhoneChangeActivity";
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginAndNotIdentityVerifiedInterceptor";
            meta.flags = 0;
            // phoneChange uses the same interceptor as identityverified.
            routes.put("phoneChange", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.user.edit.EditInfoActivity";
            meta.interceptClassName = "com.ralrotia.bamboo.router.interceptor.LoginInterceptor";
            meta.flags = 0;
            // editinfo is guarded by LoginInterceptor like setting and wallet.
            routes.put("editinfo", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.SplashActivity";
            meta.interceptClassName = null;
            // The only nonzero flags here; DMRouter.build adds them to the splash Intent with
            // addFlags, and setFlags on the navigator would replace them.
            meta.flags = 335577088;
            routes.put("splash", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.unity.ar.ARGuideActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            // ARGuide also depends on case, as the map key keeps its capitals.
            routes.put("ARGuide", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.web.WebViewActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            routes.put("webview", meta);
        }

        {
            DMRouterMeta meta = new DMRouterMeta();
            meta.targetClassName = "com.ralrotia.bamboo.web.TopicWebViewActivity";
            meta.interceptClassName = null;
            meta.flags = 0;
            // topic_webview is the last entry; adding a route means adding a block like these with
            // a distinct key.
            routes.put("topic_webview", meta);
        }
    }
}
