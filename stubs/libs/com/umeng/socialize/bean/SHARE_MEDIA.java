// Stand-in for the UMeng share SDK (not served): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA }
