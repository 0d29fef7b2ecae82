package com.selvebex.railserviceplatform;

public final class Manifest {
    /**
     * Full permission string, prefixed by the app package name.
     */
    public static final class permission {
        /**
         * 极光推送自定义信息广播的权限
         */
        public static final String JPUSH_MESSAGE = "com.selvebex.railserviceplatform.permission.JPUSH_MESSAGE";
    }
}
