package com.torderix.base.mvvm.model

/***************************************
 *
 *model基类
 *
 *****************************************/
open class BaseModel {

}
