package com.torderix.base.constant

class RouterActivityPath {

    object All {
        /**
         * Every path below starts with this prefix; for example, MAINACTIVITY is
         * "/module_all/tabbar".
         */
        const val ALL = "/module_all"

        /**
         * Main模块的MainActivity
         */
        const val MAINACTIVITY = "$ALL/tabbar"

        /**
         * 设置页
         */
        const val SETTINGACTIVITY = "$ALL/settingactivity"

        /**
         * 车站分布页
         */
        const val STATIONLISTACTIVITY = "$ALL/stationinfo"

        /**
         * 查票价页
         */
        const val QUERYPRICEACTIVITY = "$ALL/pricecheck"

        /**
         * 反馈页
         */
        const val FEEDBACKACTIVITY = "$ALL/helperfeedback"
        /**
         * Unlike its siblings, this segment is camel case: "/module_all/lostFound".
         */
        const val LOSTFOUNDACTIVITY = "$ALL/lostFound"

        /**
         * 更多服务
         */
        const val MORE_SERVICE = "$ALL/moreservice"
    }
}
