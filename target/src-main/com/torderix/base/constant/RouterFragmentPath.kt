package com.torderix.base.constant

/**
 * Description: 路由
 */
class RouterFragmentPath {

    object Home {
        /**
         * Private prefix; callers use PAGER_HOME, which is "/module_home/Home".
         */
        private const val HOME = "/module_home"

        /**
         * Main模块的HomeFragment
         */
        const val PAGER_HOME = "$HOME/Home"
    }

    object Mine {
        private const val MINE = "/module_mine"

        /**
         * 我的 Fragment
         */
        const val PAGER_MINE = "$MINE/Mine"
    }
}
