package com.selvebex.railserviceplatform.http

import com.torderix.base.bean.ResponseData
import com.selvebex.railserviceplatform.data.Ads
import com.selvebex.railserviceplatform.data.AdvancePayData
import com.selvebex.railserviceplatform.data.Article
import com.selvebex.railserviceplatform.data.ChargeRecord
import com.selvebex.railserviceplatform.data.CheckUserCancelData
import com.selvebex.railserviceplatform.data.ConfigData
import com.selvebex.railserviceplatform.data.HomeDomainData
import com.selvebex.railserviceplatform.data.IntegralHistory
import com.selvebex.railserviceplatform.data.IntegralInfo
import com.selvebex.railserviceplatform.data.Line
import com.selvebex.railserviceplatform.data.LostFoundRecord
import com.selvebex.railserviceplatform.data.LostFoundTypeData
import com.selvebex.railserviceplatform.data.Message
import com.selvebex.railserviceplatform.data.MoreServiceResp
import com.selvebex.railserviceplatform.data.NewVersionData
import com.selvebex.railserviceplatform.data.NoReadTips
import com.selvebex.railserviceplatform.data.NoticeData
import com.selvebex.railserviceplatform.data.OpsTokenData
import com.selvebex.railserviceplatform.data.PrepaidCardInfo
import com.selvebex.railserviceplatform.data.PrepaidOrder
import com.selvebex.railserviceplatform.data.PrepaidOrderReq
import com.selvebex.railserviceplatform.data.PrepaidUsageRecord
import com.selvebex.railserviceplatform.data.ProtocolData
import com.selvebex.railserviceplatform.data.QRCodeBanner
import com.selvebex.railserviceplatform.data.QrCodeSeed
import com.selvebex.railserviceplatform.data.QueryPriceData
import com.selvebex.railserviceplatform.data.ReadAllData
import com.selvebex.railserviceplatform.data.Record
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.data.Station
import com.selvebex.railserviceplatform.data.StationCollectRecord
import com.selvebex.railserviceplatform.data.StationInfo
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.MyTicket
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderCancelReq
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderInfo
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderRepayReq
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketBuyReq
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketBuyResult
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketItem
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketRecord
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketSwitchList
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketSwitchReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.ArrayList

interface Api {

    /**
     * Takes no arguments, so the same request is sent on every call.
     */
    @GET("manage/app_open/now")
    suspend fun getAds(): ResponseData<Ads>

    /**
     * Paging defaults to current = 0 and size = 10. Callers who pass only type get the first ten
     * notices.
     */
    @GET("manage/manage_news_notice/page")
    suspend fun getNotice(
        @Query("type") type: Int,
        @Query("current") current: Int = 0,
        @Query("size") size: Int = 10
    ): ResponseData<RecordListRep<Message>>

    /**
     * 无需登录
     */
    @GET("manage/manage_news_notice/unlogin/page")
    suspend fun getNoticeUnlogin(
        @Query("type") type: Int,
        @Query("current") current: Int = 0,
        @Query("size") size: Int = 10
    ): ResponseData<RecordListRep<Message>>

    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("manage/manage_news_notice/read")
    suspend fun updateTipsStatus(@Body info: RequestBody): ResponseData<String>

    //站点收藏记录
    @GET("manage/manage_station_collection/page")
    suspend fun getAllStationCollect(
        @Query("current") current: Int = 0,
        @Query("size") size: Int = 10
    ): ResponseData<RecordListRep<StationCollectRecord>>

    /**
     * 删除站点收藏
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("manage/manage_station_collection/deleteByCode")
    suspend fun deleteStationCollection(@Body info: RequestBody): ResponseData<Boolean>

    // 查询所有站点
    @GET("manage/manage_station/listByCache")
    suspend fun getAllStation(): ResponseData<ArrayList<Station>>

    /**
     * 收藏站点
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("manage/manage_station_collection")
    suspend fun stationCollection(@Body info: RequestBody): ResponseData<String>

    //网络路线收藏
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("manage/route_collection")
    suspend fun routeCollection(@Body info: RequestBody): ResponseData<Int>

    //取消网络路线收藏
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("manage/route_collection/cancelCollected")
    suspend fun routeDelCollection(@Body info: RequestBody): ResponseData<Any>

    // 获取账户信息
    @GET("ticket/alipay-mini/v1/ticket-api/stored/account")
    suspend fun getAccountInfo(): ResponseData<PrepaidCardInfo>

    // 获取面板信息
    @GET("ticket/alipay-mini/v1/ticket-api/stored/rule")
    suspend fun getChargeRule(): ResponseData<String>

    // 预付卡下单
    @POST("ticket/alipay-mini/v1/ticket-api/stored/prepayOrder")
    suspend fun chargeCard(@Body body: PrepaidOrderReq): ResponseData<PrepaidOrder>

    // 查询预付卡充值结果
    @GET("ticket/alipay-mini/v1/ticket-api/stored/getOrderStatus")
    suspend fun checkChargeResult(@Query("orderId") orderId: String): ResponseData<Map<String, String>>

    // 预付卡记录
    @GET("ticket/alipay-mini/v1/ticket-api/stored/recharge")
    suspend fun getChargeRecord(
        @Query("current") page: Int,
        @Query("size") pageSize: Int = 10
    ): ResponseData<RecordListRep<ChargeRecord>>

    // 预付卡扣费
    @GET("ticket/alipay-mini/v1/ticket-api/stored/trip")
    suspend fun getPrepaidUsage(
        @Query("current") page: Int,
        @Query("size") pageSize: Int = 10
    ): ResponseData<RecordListRep<PrepaidUsageRecord>>

    // 强制退卡申请
    @POST("ticket/alipay-mini/v1/ticket-api/stored/cancellation")
    suspend fun cancelPrepaidCard(@Body body: Any = Any()): ResponseData<Any>

    // 撤销强制退卡申请
    @POST("ticket/alipay-mini/v1/ticket-api/stored/unCancellation")
    suspend fun revokeCancelPrepaidCard(@Body body: Any = Any()): ResponseData<Any>

    //是否在乘车中
    @GET("ticket/alipay-mini/v1/ticket-api/ticketCard/isInRiding")
    suspend fun checkRiding(): ResponseData<Boolean>

    //获取新版本
    @GET("manage/app_version/new")
    suspend fun getNewVersion(
        @Query("currentVersion") currentVersion: String,
        @Query("systemType") systemType: String,
    ): ResponseData<NewVersionData>

    //刷新绑定微信的状态
    @GET("pay/wechatpay/contract/refresh")
    suspend fun refreshWx(): ResponseData<UserInfo>

    //切换扣款方式
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("ticket/pay_contracts/user/change_paymethod")
    suspend fun changePayMethod(@Body info: RequestBody): ResponseData<Any>

    //获取提前还款链接
    @GET("ticket/schedule_record/advance_repayment_link")
    suspend fun advanceRepaymentLink(@Query("payMethod") payMethod: String): ResponseData<Map<String, String>>

    /**
     * The reply is a plain string map, so its keys are not checked at compile time. A missing key
     * only shows up as null when it is read.
     */
    @GET("pay/aliyun/auth")
    suspend fun getAliAuthCode(): ResponseData<Map<String, String>>

    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/oms/user/login/alipay")
    suspend fun doAliLogin(@Body info: RequestBody): ResponseData<Map<String, String>>

    /**
     * The JSON body is sent to the pay service, not the admin login path used by doAliLogin.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("pay/aliyun/real")
    suspend fun doAliReal(@Body info: RequestBody): ResponseData<Map<String, String>>

    /**
     * A GET with no arguments, so an identical request can be repeated.
     */
    @GET("pay/aliyun/unsign/contract")
    suspend fun closeAliPay(): ResponseData<Any>

    /**
     * scheme is sent as a query value, so Retrofit URL-encodes it.
     */
    @GET("pay/aliyun/sign/contract")
    suspend fun getAliSignParam(@Query("scheme") scheme: String): ResponseData<Map<String, String>>

    /**
     * Password login. The body is sent as JSON and the reply is the full UserInfo.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/oms/user/login")
    suspend fun loginWithPwd(@Body info: RequestBody): ResponseData<UserInfo>

    /**
     * SMS-code login. The JSON body goes to a separate path, but the reply type is the same as
     * loginWithPwd.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/oms/user/sms/login")
    suspend fun loginWithSms(@Body info: RequestBody): ResponseData<UserInfo>

    /**
     * Registration also returns UserInfo, so it yields the same user model as the login calls.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/oms/user/register")
    suspend fun register(@Body info: RequestBody): ResponseData<UserInfo>

    //公告
    @GET("manage/manage_news_notice/one")
    suspend fun getSystemNotice(): ResponseData<ArrayList<Message>>

    //解除微信签约
    @GET("pay/wechatpay/deleteContract")
    suspend fun deleteContract(): ResponseData<Boolean>

    //用户信息
    @GET("admin/oms/user/info ")
    suspend fun getUserInfo(): ResponseData<UserInfo>

    /**
     * The reply carries UserInfo, so callers can take the updated fields from it without a second
     * getUserInfo call.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/oms/user/update")
    suspend fun updateUserInfo(@Body info: RequestBody): ResponseData<UserInfo>

    //设置帮助反馈列表
    @GET("manage/help_feedback/page")
    suspend fun getHelpFeedback(
        @Query("current") current: Int = 0,
        @Query("size") size: Int = 10
    ): ResponseData<RecordListRep<Record>>

    //帮助反馈详情
    @GET("manage/help_feedback/{id}")
    suspend fun getHelpFeedbackById(@Path("id") id: Long): ResponseData<Record>

    //帮助反馈添加
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("manage/help_feedback/add")
    suspend fun addHelpFeedback(@Body info: RequestBody): ResponseData<String>

    /**
     * The body is sent as JSON. The Boolean in the reply is the only result the caller gets.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/oms/password/setPassword")
    suspend fun setPassword(@Body info: RequestBody): ResponseData<Boolean>

    /**
     * Same JSON labelling and Boolean reply as setPassword, but on a separate path.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/oms/password/forgetPassword")
    suspend fun forgetPassword(@Body info: RequestBody): ResponseData<Boolean>

    //ops code
    @GET("open/ops/token")
    suspend fun getOpsToken(): ResponseData<OpsTokenData>

    //获取验证码
    @GET("admin/mobile/smsCode")
    suspend fun sendSmsCode(@Query("mobile") mobile: String): ResponseData<Boolean>

    //验证验证码
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/mobile/checkCode")
    suspend fun checkCode(@Body info: RequestBody): ResponseData<Boolean>

    //注销查询错误提示
    @GET("ticket/user_info/users/delete/check")
    suspend fun checkUserCancel(): ResponseData<CheckUserCancelData>

    //注销账号获取短信验证码
    @GET("admin/oms/user/delete/code")
    suspend fun cancelUserCode(): ResponseData<Any>

    //注销账号
    @POST("admin/oms/user/delete")
    suspend fun cancelUser(@Body info: RequestBody): ResponseData<Any>

    //获取app配置
    @GET("manage/config/app")
    suspend fun getAppConfig(): ResponseData<ConfigData>

    //获取新通知状态
    @GET("manage/manage_news_notice/new/unread")
    suspend fun getNoreadTips(): ResponseData<NoReadTips>

    //移动端一键登录
    @POST("admin/oms/user/get_mobile")
    suspend fun quickLogin(@Body info: RequestBody): ResponseData<UserInfo>

    //检查手机号是否存在
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("admin/oms/user/isUserExist")
    suspend fun checkPhone(@Body info: RequestBody): ResponseData<Boolean>

    //积分
    @GET("manage/app_point/current")
    suspend fun getIntegral(): ResponseData<IntegralInfo>


    //积分签到
    @POST("manage/app_point/signIn")
    suspend fun signIn(): ResponseData<IntegralInfo>

    //积分日历
    @GET("manage/app_point/signHistory")
    suspend fun getIntegralCalendar(@Query("yyyyMM") date: String): ResponseData<RecordListRep<String>>

    //积分规则
    @GET("manage/app_point/ruleText")
    suspend fun getIntegralRule(): ResponseData<Map<String,String>>

    //积分历史
    @GET("manage/app_point/pointHistory")
    suspend fun getIntegralHistory(
        @Query("current") page: Int,
        @Query("size") pageSize: Int
    ): ResponseData<RecordListRep<IntegralHistory>>

    //线路列表
    @GET("manage/manage_line/list")
    suspend fun getStationLine(): ResponseData<ArrayList<Line>>

    //全站地铁
    @GET("manage/manage_station/listByCache")
    suspend fun getStationList(@Query("lineNo") lineNo: String): ResponseData<ArrayList<Station>>

    //票价查询
    @GET("manage/ticket_price/new")
    suspend fun getQueryPrice(
        @Query("inStationNo") inStationNo: String,
        @Query("outStationNo") outStationNo: String
    ): ResponseData<QueryPriceData>

    //站点信息查询
    @GET("manage/manage_station/getByStationNo")
    suspend fun getStationInfo(
        @Query("stationNo") stationNo: String
    ): ResponseData<StationInfo>

    //签约码
    @GET("ticket/itp/users/seed")
    suspend fun getSeed(
        @Query("cardType") cardType: String,
        @Query("cardNo") cardNo: String
    ): ResponseData<QrCodeSeed>

    //获取公告
    @GET("manage/manage_news_notice/v2/index_notice")
    suspend fun getHomeNotice(@Query("size") size:Int = 1): ResponseData<NoticeData>

    //获取广告
    @GET("manage/manage_car_advertising/v2/list")
    suspend fun getQRCodeBanner(@Query("showType") type:Int): ResponseData<ArrayList<QRCodeBanner>>

    /**
     * A GET with no arguments. The reply is an untyped string map.
     */
    @GET("pay/wechatpay/precontract")
    suspend fun getWxParam(): ResponseData<Map<String, String>>

    /**
     * The dictionary key is fixed in the path, so this call always reads that one item and returns
     * it as an Int.
     */
    @GET("admin/dict/item/label/LAMENT_OPEN/lament")
    suspend fun getLamentMode(): ResponseData<Int>

    //修改手机号
    @GET("admin/oms/user/mobile/change/code")
    suspend fun modifyPhoneNumCode(@Query("newMobile") newMobile: String): ResponseData<Any>

    @POST("admin/oms/user/mobile/change")
    suspend fun modifyPhoneNum(@Body info: RequestBody): ResponseData<Any>

    //失物招领列表
    @GET("manage/manage_lost_property/item_page")
    suspend fun getLostFound(
        @Query("current") current: Int = 0,
        @Query("discoverTimeType") discoverTimeType: Int,
        @Query("itemName") itemName: String?=null,
        @Query("station") station: String?=null,
        @Query("type") type: String?=null,
        @Query("size") size: Int = 10
    ): ResponseData<RecordListRep<LostFoundRecord>>

    //获取遗失类型
    @GET("manage/manage_lost_property/type_list")
    suspend fun getLostFoundType(): ResponseData<ArrayList<LostFoundTypeData>>

    //票卡购买
    @POST("ticket/alipay-mini/v1/ticket-api/ticketCard/prepayCard")
    suspend fun buyTicket(@Body req: TicketBuyReq): ResponseData<TicketBuyResult>

    //修改状态
    @POST("ticket/alipay-mini/v1/ticket-api/ticketCard/updateOrderStatus")
    suspend fun cancelOrder(@Body orderCancelReq: OrderCancelReq): ResponseData<Any>

    //重新支付
    @POST("ticket/alipay-mini/v1/ticket-api/ticketCard/freshPayCard")
    suspend fun repayOrder(@Body orderRepayReq: OrderRepayReq): ResponseData<TicketBuyResult>

    @GET("ticket/alipay-mini/v1/ticket-api/ticketCard/userTicketOrder/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") orderId: String): ResponseData<OrderInfo>

    /**
     * The order is passed here as the query parameter orderNo, while getOrderDetail puts orderId
     * in the path.
     */
    @GET("ticket/alipay-mini/v1/ticket-api/ticketCard/getOrderStatus")
    suspend fun checkOrderStatus(@Query("orderNo") orderNo:String): ResponseData<Map<String,String>>

    /**
     * userCardId is percent-encoded into a single path segment, the same as getOrderDetail.
     */
    @GET("ticket/alipay-mini/v1/ticket-api/ticketCard/userTicketCard/{userCardId}")
    suspend fun getTicketsDetail(@Path("userCardId") userCardId: String): ResponseData<MyTicket>

    /**
     * ticketCardId is percent-encoded into a single path segment. The reply type is TicketRecord,
     * not MyTicket.
     */
    @GET("ticket/alipay-mini/v1/ticket-api/ticketCard/get/{ticketCardId}")
    suspend fun getTicketDetailById(@Path("ticketCardId") ticketCardId: String): ResponseData<TicketRecord>

    /**
     * No defaults on current or size, so every caller must pass both.
     */
    @GET("ticket/alipay-mini/v1/ticket-api/ticketCard/page")
    suspend fun getTicketBuyList(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ResponseData<RecordListRep<TicketRecord>>

    /**
     * Order paging has no defaults either, so both current and size must be supplied.
     */
    @GET("ticket/alipay-mini/v1/ticket-api/ticketCard/orderList")
    suspend fun getTicketOrderList(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ResponseData<RecordListRep<OrderInfo>>

    /**
     * available is sent as an Int query value alongside the paging values, and none of the three
     * has a default.
     */
    @GET("ticket/alipay-mini/v1/ticket-api/ticketCard/userTicketCardPage")
    suspend fun getMyTickets(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("available") available: Int
    ): ResponseData<RecordListRep<MyTicket>>

    /**
     * Returns a single TicketItem with no arguments.
     */
    @GET("ticket/alipay-mini/v1/ticket-api/qrcode/ticket/current")
    suspend fun getTicketCurrent(): ResponseData<TicketItem>

    /**
     * The TicketSwitchList from here is what ticketSwitch chooses from.
     */
    @GET("ticket/alipay-mini/v1/ticket-api/qrcode/ticket/list")
    suspend fun getTicketList(): ResponseData<TicketSwitchList>

    /**
     * The reply is a TicketItem, the same type getTicketCurrent returns.
     */
    @POST("ticket/alipay-mini/v1/ticket-api/qrcode/ticket/switch")
    suspend fun ticketSwitch(@Body ticketSwitchReq: TicketSwitchReq): ResponseData<TicketItem>

    //获取未读消息
    @GET("manage/manage_news_notice/unRead")
    suspend fun getUnRead(): ResponseData<Boolean>

    //全部已读
    @POST("manage/manage_news_notice/readAll")
    suspend fun readAllMessage(): ResponseData<ReadAllData>

    //二维码页面更多服务
    @GET("manage/manage_car_advertising/app/more")
    suspend fun getMoreServices(@Query("apiType") apiType: Int = 1): ResponseData<MoreServiceResp>

    //获取隐私页面
    @GET("manage/manage_agreement/getByProtocolId")
    suspend fun getUpdateProtocol(@Query("protocolId") protocolId: Int): ResponseData<ProtocolData>

    //行程修复
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("ticket/itp/orders/repair")
    suspend fun journeyRepair(@Body info: RequestBody): ResponseData<Boolean>

    @Multipart
    @POST("manage/file/upload")
    suspend fun fileUpload(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): ResponseData<Map<String,String>>

    //获取新数据
    @GET("manage/home_navigation/app_page")
    suspend fun getDomainData(
        @Query("apiType") apiType:Int = 1,
        @Query("size") size:Int = 7
    ): ResponseData<ArrayList<HomeDomainData>>

    //结算
    @POST("ticket/itp/users/update-advance-pay-result")
    suspend fun advancePayContracts(): ResponseData<AdvancePayData>

    //地铁资讯
    @GET("manage/manage_home_article/list")
    suspend fun getHomeArticleList(
        @Query("current") current: Int = 1,
        @Query("size") size:Int = 20
    ): ResponseData<RecordListRep<Article>>


    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("pay/unionpay/contractApply")
    suspend fun openCloudPayContract(@Body info:RequestBody): ResponseData<Any>

    @POST("pay/unionpay/contractRelieve")
    suspend fun closeCloudPay(): ResponseData<Any>

    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("pay/unionpay/contractInfo")
    suspend fun openCloudPayContractInfo(): ResponseData<Any>

    /**
     * The JSON body is posted to the pay service. The reply is a String.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("pay/user_real/save")
    suspend fun certName(@Body info:RequestBody): ResponseData<String>

    /**
     * The RequestBody is sent labelled as JSON. The reply is untyped.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("pay/unionpay/userAuth")
    suspend fun openCloudPayAuth(@Body info:RequestBody): ResponseData<Any>

    @POST("ticket/user_info/open/ride")
    suspend fun openRide(): ResponseData<Any>

}
