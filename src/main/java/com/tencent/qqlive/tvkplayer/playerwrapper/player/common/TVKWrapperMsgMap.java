/*
 * Builds, on first use, tables that translate message codes between three numbering schemes and
 * that dispatch a message to an annotated handler method. initMsgMap reads MapMsgInfo on the int
 * fields of TVKPlayerWrapperMsg to fill the TP-to-wrapper and wrapper-to-player tables.
 * initDealMethodsMap collects the DealMsg methods of TVKPlayerManager and TVKPlayerWrapper. The
 * convert methods and getMethodForMsg call init lazily when their table is empty. Once the flag is
 * set, init returns at once, so a table left empty by failed reflection stays empty.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.common;

import android.util.SparseArray;

import com.tencent.qqlive.tvkplayer.logic.TVKPlayerManager;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapper;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper消息相关
 */
public class TVKWrapperMsgMap {
    /**
     * This is the key under which a DealMsg method that lists no messages is stored as the class's
     * catch-all handler. It is also the tpMsg value meaning that a field has no TP mapping.
     */
    private static final int MSG_INFO_DEFAULT = -1;

    private static final String TAG = "TVKPlayer[" + TVKWrapperMsgMap.class.getSimpleName() + ".java]";

    private static final SparseArray<Integer> sTPMsgToWrapperMsgMap = new SparseArray<>();
    private static final SparseArray<Integer> sWrapperMsgToTVKMsgMap = new SparseArray<>();

    /**
     * Per-class table from message code to handler method; only classes passed to
     * initDealMethodsMap have an entry.
     */
    private static final Map<Class<?>, SparseArray<Method>> sMsgDealMethodMap = new HashMap<>();

    private static final AtomicBoolean sMapInit = new AtomicBoolean(false);

    /**
     * 指定wrapper的msg，获取对应TVKPlayerMsg.java中的值
     */
    @TVKCommonEnum.TVKMsgInfo
    public static int convertToPlayerMsg(@TVKCommonEnum.TVKWrapperMsgInfo int wrapperMsg) {
        if (sWrapperMsgToTVKMsgMap.size() == 0) {
            init();
        }
        // Unmapped wrapper codes give 20, the same value as the default of MapMsgInfo.msg.
        return sWrapperMsgToTVKMsgMap.get(wrapperMsg, 20);
    }

    /**
     * 指定TP的msg，获取对应TVKPlayerWrapperMsg.java中的值
     */
    @TVKCommonEnum.TVKWrapperMsgInfo
    public static int convertToWrapperMsg(@TVKCommonEnum.TPMsgInfo int tpMsg) {
        if (sTPMsgToWrapperMsgMap.size() == 0) {
            init();
        }

        // Unmapped TP codes give 0.
        return sTPMsgToWrapperMsgMap.get(tpMsg, 0);
    }

    /**
     * 在cla中添加DealMsg注解的方法里，查找处理msg的方法并调用
     *
     * @param cla    反射类
     * @param msg    消息
     * @param obj    反射类实例
     * @param object 传递参数
     * @return true 存在处理的方法
     */
    public static boolean getMethodAndInvoke(Class<?> cla, int msg, Object obj, Object object) {
        Method method = getMethodForMsg(cla, msg);
        if (method == null) {
            return false;
        }
        // Returns true once a handler is found, even if invokeMethod skips it for a null instance
        // or the call throws.
        invokeMethod(method, obj, object);
        return true;
    }

    private static Method getMethodForMsg(Class<?> cla, int msg) {
        if (sMsgDealMethodMap.size() == 0) {
            init();
        }

        SparseArray<Method> methodArr = sMsgDealMethodMap.get(cla);
        if (methodArr == null || methodArr.size() == 0) {
            TVKLogUtil.e(TAG, "getDealMethods is null, not has methods with @DealMsg, class:" + cla.getName());
            return null;
        }
        // An exact entry wins; otherwise the catch-all at MSG_INFO_DEFAULT is returned, or null if
        // there is none. For example, with @DealMsg(msg = {5, 6}) on method a and a bare @DealMsg
        // on method b, message 6 goes to a and message 7 to b.
        Method method = methodArr.get(msg, null);
        if (method == null) {
            return methodArr.get(MSG_INFO_DEFAULT);
        }
        return method;
    }

    /**
     * 初始化消息映射表
     */
    public static void init() {
        if (sMapInit.get()) {
            return;
        }
        System.currentTimeMillis();
        initMsgMap();
        initDealMethodsMap(TVKPlayerManager.class);
        initDealMethodsMap(TVKPlayerWrapper.class);
        sMapInit.set(true);
    }

    private static void initDealMethodsMap(Class<?> cla) {
        try {
            SparseArray<Method> methodsMap = new SparseArray<>();
            // 获取当前类中所有用@DealMsg注明的方法
            Method[] methods = cla.getDeclaredMethods();

            for (Method method : methods) {
                // Made accessible so that private handlers can be invoked later.
                method.setAccessible(true);
                DealMsg dealMsg = method.getAnnotation(DealMsg.class);
                if (dealMsg != null) {
                    int[] msgArr = dealMsg.msg();
                    if (msgArr.length == 0) {
                        methodsMap.put(MSG_INFO_DEFAULT, method);
                        continue;
                    }
                    // When several methods list the same message, the last one seen wins, and
                    // getDeclaredMethods returns methods in no particular order.
                    for (int msg : msgArr) {
                        methodsMap.put(msg, method);
                    }
                }
            }

            sMsgDealMethodMap.put(cla, methodsMap);
        } catch (Throwable throwable) {
            // On failure the class gets no entry, so getMethodForMsg logs and returns null for
            // every message sent to it.
            TVKLogUtil.e(TAG, "initDealMethodsMap has exception:" + throwable.toString());
        }
    }

    /**
     * 反射TVKPlayerWrapperMsg的所有变量，并把带@MapMsgInfo注解的变量值、msg、tpMsg按照对应关系写入表中
     */
    private static void initMsgMap() {
        try {
            Class<?> clazz = Class.forName(TVKPlayerWrapperMsg.class.getName());
            // 获取当前类中所有的变量
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // Only fields of primitive int type are considered.
                if (field.getType().toString().equals("int")) {
                    field.setAccessible(true);
                    // 获取当前变量中的注解
                    MapMsgInfo mapMsgInfo = field.getAnnotation(MapMsgInfo.class);
                    if (mapMsgInfo == null) {
                        continue;
                    }

                    // Each field value maps to its annotation's msg. getInt receives the Class
                    // object as receiver, which is ignored for static fields. Only fields whose
                    // tpMsg is not MSG_INFO_DEFAULT enter the reverse TP table, and two fields
                    // sharing a tpMsg leave only one of them there.
                    sWrapperMsgToTVKMsgMap.put(field.getInt(clazz), mapMsgInfo.msg());
                    if (mapMsgInfo.tpMsg() != MSG_INFO_DEFAULT) {
                        sTPMsgToWrapperMsgMap.put(mapMsgInfo.tpMsg(), field.getInt(clazz));
                    }
                }
            }
        } catch (Throwable throwable) {
            TVKLogUtil.e(TAG, "initMsgMap has exception:" + throwable.toString());
        }
    }

    private static void invokeMethod(Method method, Object obj, Object object) {
        if (obj == null) {
            return;
        }
        try {
            // Handlers with no parameters are called without the argument; others receive it as
            // their single argument. Exceptions, including a handler's own exception wrapped in
            // InvocationTargetException, are only logged.
            if (method.getParameterTypes().length == 0) {
                method.invoke(obj);
            } else {
                method.invoke(obj, object);
            }
        } catch (Exception exception) {
            TVKLogUtil.e(TAG, "invokeMethod has exception: " + exception.toString());
        }
    }

    /**
     * 标注处理消息的方法
     */
    @Target({ElementType.METHOD, ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface DealMsg {
        // 处理指定msg的消息
        int[] msg() default {};
    }

    /**
     * 统一映射表
     */
    @Target({ElementType.FIELD, ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface MapMsgInfo {
        // The player message that this wrapper message converts to.
        @TVKCommonEnum.TVKMsgInfo
        int msg() default 20;

        // The TP message that converts to this wrapper message; the default keeps the field out of
        // the TP table.
        @TVKCommonEnum.TPMsgInfo
        int tpMsg() default MSG_INFO_DEFAULT;
    }

}
