package com.sydedex.ads.utils;

import android.util.Log;

public class ReflectUtil {
    /**
     * Creates an instance through the constructor that parameterTypes names, or the no-argument
     * one when either array is null. Returns null on any failure.
     */
    public static Object getInstanceByClassName(String className, Class<?>[] parameterTypes, Object[] args) {
        try {
            Class<?> clazz = Class.forName(className);
            if (parameterTypes == null || args == null) {
                return clazz.getConstructor().newInstance();
            }
            return clazz.getConstructor(parameterTypes).newInstance(args);
        } catch (Exception e) {
            Log.e("hippo_sdk", "ReflectUtil getInstanceByClassName failed:" + className + ", " + e);
            return null;
        }
    }
}
