/*
 * Declares the Retrofit endpoints the mobile app calls, grouped as login, posts and circles, goods
 * and mall, feedback, orders, points, surveys, personal data, questions, info, versions, trials
 * and lottery. Each method returns a Flowable that performs its HTTP request against the relative
 * path when subscribed, and every result is wrapped in RespStatus, with paged lists in CommonList.
 * A few console/ paths sit beside the mobile/ ones. Several methods share one path with different
 * query sets. Retrofit leaves out a null Integer or String argument, while int and boolean
 * arguments are always sent, so the boxed overloads act as optional filters.
 */
package com.lanvaro.bbs.data.service;

import com.lanvaro.bbs.domain.entity.AddressBean;
import com.lanvaro.bbs.domain.entity.CircleBean;
import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.FavoriteBean;
import com.lanvaro.bbs.domain.entity.Feedback;
import com.lanvaro.bbs.domain.entity.FollowBean;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.GameType;
import com.lanvaro.bbs.domain.entity.GoodsBean;
import com.lanvaro.bbs.domain.entity.GoodsCategory;
import com.lanvaro.bbs.domain.entity.InfoBean;
import com.lanvaro.bbs.domain.entity.InfoCategory;
import com.lanvaro.bbs.domain.entity.InfoItem;
import com.lanvaro.bbs.domain.entity.InviteData;
import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.LogisticsBean;
import com.lanvaro.bbs.domain.entity.LotteryCount;
import com.lanvaro.bbs.domain.entity.LotteryPrize;
import com.lanvaro.bbs.domain.entity.LotteryRecord;
import com.lanvaro.bbs.domain.entity.LotteryResult;
import com.lanvaro.bbs.domain.entity.MomentBean;
import com.lanvaro.bbs.domain.entity.MomentComment;
import com.lanvaro.bbs.domain.entity.NoticeBean;
import com.lanvaro.bbs.domain.entity.OrderBean;
import com.lanvaro.bbs.domain.entity.QuestionBean;
import com.lanvaro.bbs.domain.entity.QuestionCategory;
import com.lanvaro.bbs.domain.entity.RecommBean;
import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.bbs.domain.entity.RespMessage;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.ScoreRecord;
import com.lanvaro.bbs.domain.entity.ShoppingCarItem;
import com.lanvaro.bbs.domain.entity.SurveyBean;
import com.lanvaro.bbs.domain.entity.TrialGoods;
import com.lanvaro.bbs.domain.entity.TrialRecord;
import com.lanvaro.bbs.domain.entity.UserInfo;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 手机端API接口
 */
public interface MobileService {
    // 登录相关

    /**
     * 第三方 App 的 Oauth 登录
     */
    @GET("mobile/v1/userLogin/wechatLoginForApp")
    Flowable<RespStatus<LoginData>> loginByWx(@Query("code") String code);

    /**
     * QQ counterpart of loginByWx: it sends the access token obtained on the client rather than an
     * authorization code. It returns the same RespStatus<LoginData> envelope, so both social
     * logins can share one success path. The token travels as a query parameter on a GET, and a
     * null token drops the parameter entirely instead of sending an empty one.
     */
    @GET("mobile/v1/userLogin/qqLoginForApp")
    Flowable<RespStatus<LoginData>> loginByQQ(@Query("accessToken") String accessToken);

    /**
     * 第三方App Oauth登录的手机绑定
     */
    @GET("mobile/v1/userLogin/wechatLoginForAppBindingMobile")
    Flowable<RespStatus<LoginData>> bindMobile(@Query("mobile") String mobile, @Query("checkCode") String checkCode, @Query("userId") String userId);

    /**
     * 获得验证码
     *
     * @param type 类型(1=注册;2=登录;3=修改密码)
     */
    @GET("mobile/v1/userLogin/sendVerificationCode")
    Flowable<RespStatus<RespMessage>> sendCheckCode(@Query("mobile") String mobile, @Query("type") int type);


    /**
     * 邀请码登录
     */
    @GET("mobile/v1/users/getInviteCode")
    Flowable<RespStatus<RespMessage>> saveInviteCode(@Query("registerCode") String registerCode);

    /**
     * 获取用户验证签名
     */
    @GET("mobile/v1/users/getUserSig")
    Flowable<RespStatus<String>> getUserSig();

    /**
     * 获取用户消息
     */
    @GET("mobile/v1/pushRecord/getPushHistoryOfJG")
    Flowable<RespStatus<List<NoticeBean>>> getNotices();

    /**
     * 获取用户详细信息
     */
    @GET("mobile/v1/users/getUserInfo")
    Flowable<RespStatus<UserInfo>> getUserInfo(@Query("userId") String userId);

    /**
     * 更新用户信息
     */
    @POST("mobile/v1/users/edite")
    Flowable<RespStatus> editUserInfo(@Body RequestBody body);

    /**
     * 删除用户
     * */
    @POST("mobile/v1/users/delete")
    Flowable<RespStatus<Void>> deleteUser(@Query("id") String id);
    /**
     * 手机登录
     */
    @POST("mobile/v1/userLogin/loginByMobileAndCode")
    Flowable<RespStatus<LoginData>> loginByPhone(@Query("mobile") String mobile, @Query("checkCode") String checkCode);

    /**
     * Password login posts a caller-built RequestBody to a console/ path. The other login calls
     * live under mobile/v1/userLogin and pass their arguments as query parameters. The body's
     * content type and fields are whatever the caller encodes; this interface adds nothing to
     * them. The response has the same RespStatus<LoginData> shape as loginByPhone, loginByWx and
     * loginByQQ, so all login routes can feed one handler.
     */
    @POST("console/v1/users/loginWeb")
    Flowable<RespStatus<LoginData>> loginByPwd(@Body RequestBody body);

    /**
     * 获得指定昵称条件下的会员数据
     */

    @GET("mobile/v1/users/getUserInfoByName")
    Flowable<RespStatus<CommonList<UserInfo>>> getUserInfoByName(@Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("nickname") String nickname);


    // 首页及园地相关

    /**
     * 获取首页推荐信息
     *
     * @param code 代码(circle_recom_app:园地推荐 recom_app:首页推荐)
     */
    @GET("mobile/v1/columnContent/getEffectiveContentByCode")
    Flowable<RespStatus<CommonList<RecommBean>>> getRecommList(@Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("code") String code);

    /**
     * 获取圈子列表
     */
    @GET("mobile/v1/nowCircle/getAppNowCircleList")
    Flowable<RespStatus<CommonList<CircleBean>>> getCircleList(@Query("pageNum") Integer pageNum,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("id") String id);

    /**
     * 获取热门帖子
     */
    @GET("mobile/v1/now/getHot")
    Flowable<RespStatus<CommonList<MomentBean>>> getHot(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取帖子列表
     */
    @GET("mobile/v1/now/getAppNowList")
    Flowable<RespStatus<CommonList<MomentBean>>> getMomentList(@Query("pageNum") Integer pageNum,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("id") String id,
                                                               @Query("userId") String userId,
                                                               @Query("userName") String userName,
                                                               @Query("nowCircleId") String nowCircleId,
                                                               @Query("circleName") String circleName,
                                                               @Query("ifDel") Boolean ifDel,
                                                               @Query("ifReviewDel") Boolean ifReviewDel,
                                                               @Query("title") String title,
                                                               @Query("content") String content
    );

    /**
     * 获取动态帖子列表
     */
    @GET("mobile/v1/now/getAppNowList")
    Flowable<RespStatus<CommonList<MomentBean>>> getUserPublish(@Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("userId") String userId
    );

    /**
     * 获取帖子详情
     */
    @GET("mobile/v1/now/getAppNowList")
    Flowable<RespStatus<CommonList<MomentBean>>> getMomentDetail(@Query("id") String id);

    /**
     * 删除帖子
     */
    @POST("mobile/v1/now/delNowByApp")
    Flowable<RespStatus<Void>> deleteMoment(@Query("id") String id);

    /**
     * Overload of deleteMoment told apart only by its second boolean parameter. The one-argument
     * form posts to mobile/v1/now/delNowByApp and yields RespStatus<Void>. This form posts to
     * console/v1/now/delNow with ifDel and yields a raw RespStatus. Because ifDel is a primitive
     * boolean, it is always sent as true or false. Passing only the id selects the other endpoint,
     * so the choice of overload also picks the server route.
     */
    @POST("console/v1/now/delNow")
    Flowable<RespStatus> deleteMoment(@Query("id") String id, @Query("ifDel") boolean ifDel);

    /**
     * 保存帖子
     */
    @POST("mobile/v1/now/saveNow")
    Flowable<RespStatus> saveMoment(@Body RequestBody body);

    /**
     * 评论、回复、关注、点赞、关注
     */
    @POST("mobile/v1/contentReview/instContentReview")
    Flowable<RespStatus> likeAndComment(@Body RequestBody body);

    /**
     * 关注/取消关注
     */
    @GET("mobile/v1/follow/saveFollow")
    Flowable<RespStatus> follow(@Query("userId") String userId);

    /**
     * Pages through the follow relations of userId, with followType selecting which relation the
     * server returns; its values are not defined here. pageNum, pageSize and followType are
     * primitives, so all three are sent on every call, while a null userId drops that parameter.
     * Toggling a follow goes through follow() above, a GET on saveFollow that carries only the
     * target userId.
     */
    @GET("mobile/v1/follow/getFollow")
    Flowable<RespStatus<CommonList<FollowBean>>> getFollowList(@Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("userId") String userId,
                                                               @Query("followType") int followType);

    /**
     * 获取关注用户的帖子列表
     */
    @GET("mobile/v1/follow/getFollowedUserNowList")
    Flowable<RespStatus<CommonList<MomentBean>>> getFollowMoments(@Query("pageNum") Integer pageNum,
                                                                 @Query("pageSize") Integer pageSize,
                                                                 @Query("id") String id);

    /**
     * 获取游戏类型列表
     */
    @GET("mobile/v1/gameType/getAppGameTypeList")
    Flowable<RespStatus<CommonList<GameType>>> getGameTypes(@Query("pageNum") Integer pageNum,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("driveType") Integer driveType);

    /**
     * 获取游戏键盘配置
     */
    @GET("mobile/v1/keyboard/getKeyboard")
    Flowable<RespStatus<CommonList<GameConfig>>> getGameConfigs(@Query("pageNum") Integer pageNum,
                                                                @Query("pageSize") Integer pageSize,
                                                                @Query("id") String id,
                                                                @Query("userName") String userName,
                                                                @Query("status") Integer status,
                                                                @Query("type") Integer type,
                                                                @Query("driveType") Integer driveType,
                                                                @Query("keyboardName") String keyboardName
    );

    /**
     * 保存游戏配置
     */
    @POST("mobile/v1/keyboard/saveKeyboard")
    Flowable<RespStatus<GameConfig>> saveGameConfig(@Body RequestBody body);

    /**
     * 点赞按键配置
     */
    @POST("mobile/v1/keyboard/likeKeyboard")
    Flowable<RespStatus<Object>> likeGameConfig(@Body RequestBody body);


    // 商品相关

    /**
     * 获得商品列表
     *
     * @param id                 商品ID
     * @param name               商品名称
     * @param parentCategoryId   所属父级栏目
     * @param categoryId         所属栏目
     * @param pageNum            页码
     * @param pageSize           分页每页显示数量
     */
    @GET("mobile/v1/commodity/getCommodityByAPP")
    Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsList(
            @Query("pageNum") Integer pageNum,
            @Query("pageSize")Integer pageSize,
            @Query("id") String id,
            @Query("name") String name,
            @Query("parentCategoryId") String parentCategoryId,
            @Query("categoryId") String categoryId);

    /**
     * Shorter overload on the same getCommodityByAPP path as the six-argument getGoodsList, for
     * when only a category filter is needed. Its int paging is always sent, while the boxed
     * overload drops any null filter. So getGoodsList(null, null, null, null, null, catId) and
     * getGoodsList(1, 10, catId) differ only in whether pageNum and pageSize reach the server.
     * Java picks between the two by argument count, so no cast is needed to reach either.
     * getMallGoods uses a different path under shopCommodity.
     */
    @GET("mobile/v1/commodity/getCommodityByAPP")
    Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsList(@Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("categoryId") String categoryId);


    /**
     * Detail lookup reuses the list endpoint with only an id filter, so the result is a
     * CommonList<GoodsBean> rather than a single GoodsBean. The caller must take the entry out of
     * the list and handle an empty list when nothing matches. getMomentDetail does the same with
     * getAppNowList. No paging parameters go into this request.
     */
    @GET("mobile/v1/commodity/getCommodityByAPP")
    Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsDetail(@Query("id") String id);

    /**
     * 获取商品分类信息
     *
     * @param pageNum    当前页码
     * @param pageSize   分页每页显示数量
     * @param parentId   分类父级id
     */
    @GET("mobile/v1/commodity/getCategoryContentlRoot")
    Flowable<RespStatus<CommonList<GoodsCategory>>> getGoodsCategories(
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize,
            @Query("parentId") String parentId);

    @GET("mobile/v1/commodity/getCategoryContentlRoot")
    Flowable<RespStatus<CommonList<GoodsCategory>>> getGoodsCategories(@Query("parentId") String parentId);

    /**
     * 获取物流信息
     *
     * @param logisticsNumber  快递单号
     * @param logisticsVendor  快递公司
     */
    @GET("mobile/v1/logistics/getLogistics")
    Flowable<RespStatus<LogisticsBean>> getLogistics(
            @Query("logisticsNumber") String logisticsNumber,
            @Query("logisticsVendor") String logisticsVendor);

    // 商城相关

    /**
     * 获得商城商品列表
     *
     * @param id               商品ID
     * @param name             商品名称
     * @param pageNum          页码
     * @param pageSize         分页每页显示数量
     * @param parentCategoryId  所属父级栏目
     * @param categoryId       所属栏目
     */
    @GET("mobile/v1/shopCommodity/getCommodityByAPP")
    Flowable<RespStatus<CommonList<GoodsBean>>> getMallGoods(@Query("pageNum") Integer pageNum,
                                                             @Query("pageSize") Integer pageSize,
                                                             @Query("id") String id,
                                                             @Query("name") String name,
                                                             @Query("parentCategoryId") String parentCategoryId,
                                                             @Query("categoryId") String categoryId);

    /**
     * 获取商城商品分类信息
     * @param pageNum   页码
     * @param pageSize  页面大小
     * @param id        父级栏目id
     */
    @GET("mobile/v1/shopCommodity/getCategoryContentlRoot")
    Flowable<RespStatus<CommonList<GoodsCategory>>> getMallCategories(@Query("pageNum") Integer pageNum,
                                                                      @Query("pageSize") Integer pageSize,
                                                                      @Query("parentId") String id);


    // 意见反馈相关

    /**
     * 新增或修改意见反馈
     */
    @POST("mobile/v1/feeback/saveOrUpdateFeedback")
    Flowable<RespStatus> saveFeedback(@Body RequestBody body);

    /**
     * 获得意见反馈列表
     * @param pageNum 页码
     * @param pageSize 页面大小
     * @param mobile  手机
     * @param title   标题
     * @param id      ID
     * @param parentId 父栏目Id
     * @param status   状态(0=初始创建;1=投诉来源;2=跟进并回复;3=已解决)
     */
    @GET("mobile/v1/feeback/getFeedbackAll")
    Flowable<RespStatus<CommonList<Feedback>>> getFeedbackList(@Query("pageNum") Integer pageNum,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("mobile") String mobile,
                                                               @Query("title") String title,
                                                               @Query("id") String id,
                                                               @Query("parentId") String parentId,
                                                               @Query("status") Integer status);


    // 订单相关
    /**
     * 保存订单
     */
    @POST("mobile/v1/order/save")
    Flowable<RespStatus> saveOrder(@Body RequestBody body);
    /**
     * 获取订单详情
     */
    @GET("console/v1/order/get")
    Flowable<RespStatus<OrderBean>> getOrderDetail(@Query("id") String id);
    /**
     * 获取对应状态的订单信息
     */
    @GET("mobile/v1/order/getOrderStatus")
    Flowable<RespStatus<CommonList<OrderBean>>> getOrderList(@Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("status") String status);
    /**
     * 从商品详情中下单
     */
    @POST("mobile/v1/order/saveForCommodity")
    Flowable<RespStatus> saveOrderForGoods(@Body RequestBody body);

    /**
     * 从购物车中下单
     */
    @POST("mobile/v1/order/saveForShoppingCartMobile")
    Flowable<RespStatus> saveOrderForShoppingCar(@Body RequestBody body);

    // 积分相关
    /**
     * 保存积分
     *
     * @param code 积分代码
     */
    @POST("mobile/v1/points/save")
    Flowable<RespStatus> saveScore(@Query("code") String code);
    /**
     * 获取积分记录
     */
    @GET("mobile/v1/points/getAll")
    Flowable<RespStatus<CommonList<ScoreRecord>>> getScoreRecord(@Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("type") String type,
                                                                 @Query("code") String code);

    // 调研相关

    /**
     * 获取调研信息
     *
     * @param pageNum  页码
     * @param pageSize 页面大小
     */
    @GET("mobile/v1/survey/getAppSurveyList")
    Flowable<RespStatus<CommonList<SurveyBean>>> getSurveys(@Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);


    // 个人信息相关

    /**
     * 获得用户收藏
     *
     * @param pageNum  页码
     * @param pageSize 页面大小
     * @param type     收藏类型(0=APP产品;1=资讯)
     */
    @GET("mobile/v1/contentCollection/getCollectionByUerId")
    Flowable<RespStatus<CommonList<FavoriteBean>>> getFavoriteList(@Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("type") int type);

    /**
     * 获取评论列表
     *
     * @param pageNum    页码
     * @param pageSize   分页大小
     * @param reviewType 类型(0=帖子;1=评论;2=点赞;3=回复)
     */
    @GET("mobile/v1/contentReview/getMyContentReview")
    Flowable<RespStatus<CommonList<MomentComment>>> getCommentMeList(@Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("reviewType") String reviewType);

     /**
     *上传收藏信息
     */
    @POST("mobile/v1/contentCollection/collection")
    Flowable<RespStatus> favorite(@Query("contentId") String id,@Query("type")Integer type);

    /**
     * 获得地址列表
     *
     * @param isDefault 判断是否是默认地址(0=否  1=是， 设置为1的时候，就去默认地址)
     */
    @GET("mobile/v1/address/getAll")
    Flowable<RespStatus<List<AddressBean>>> getAddressList(@Query("isDefault") int isDefault);

    //获得全部收获地址
    @GET("mobile/v1/address/getAll")
    Flowable<RespStatus<List<AddressBean>>> getAllAddress();

    /**
     * 添加编辑收获地址
     */
    @POST("mobile/v1/address/save")
    Flowable<RespStatus> saveAddress(@Body RequestBody body);

    /**
     * 删除收获地址
     */
    @POST("mobile/v1/address/deleteAddress")
    Flowable<RespStatus> delAddress(@Query("id")String id);


    /**
     * 编辑购物车
     */
    @POST("mobile/v1/shoppingCart/saveMobileCart")
    Flowable<RespStatus> saveShoppingCar(@Body RequestBody body);
    /**
     * 获得购物车内容
     *
     * @param pageNum  当前页码
     * @param pageSize 分页大小
     */
    @GET("mobile/v1/shoppingCart/getShoppingCat")
    Flowable<RespStatus<CommonList<ShoppingCarItem>>> getShoppingCar(@Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize);
    /**
     * Cart items are removed with a GET carrying the item id, while adding and editing go through
     * the POST saveShoppingCar with a body. The raw RespStatus has no type argument, so no typed
     * payload comes back from a delete.
     */
    @GET("mobile/v1/shoppingCart/delShoppingCat")
    Flowable<RespStatus> delShoppingCar(@Query("id") String id);

    /**
     * 获得问题栏目
     */
    @GET("mobile/v1/question/getQuestionSortList")
    Flowable<RespStatus<List<QuestionCategory>>> getQuestionCategory(@Query("parentId") String id);

    /**
     * 获得问题列表
     */
    @GET("mobile/v1/question/getQuestionList")
    Flowable<RespStatus<CommonList<QuestionBean>>> getQuestions(@Query("pageNum") Integer pageNum,
                                                                @Query("pageSize") Integer pageSize,
                                                                @Query("id") String id,
                                                                @Query("deviceType") Integer deviceType,
                                                                @Query("questionSort") Integer questionSort,
                                                                @Query("questionName") String questionName
    );

    /**
     * 获得资讯栏目
     */
    @GET("mobile/v1/contentInfo/getCategoryContentlRoot")
    Flowable<RespStatus<List<InfoCategory>>> getInfoCategories();

    /**
     * 获得资讯列表
     */
    @GET("mobile/v1/contentInfo/getContentByCategoryId")
    Flowable<RespStatus<CommonList<InfoItem>>> getInfoList(@Query("pageNum") Integer pageNum,
                                                           @Query("pageSize") Integer pageSize,
                                                           @Query("parentCategoryId") String parentCategoryId,
                                                           @Query("categoryId") String categoryId,
                                                           @Query("name") String name
    );

    /**
     * 获得资讯详情
     */
    @GET("mobile/v1/contentInfo/getContentById")
    Flowable<RespStatus<InfoBean>> getInfoDetail(@Query("contentId") String id);

    /**
     * 获取升级版本
     * @param equipmentType 设备类型  1:android  2:IOS
     */

    @GET("mobile/v1/version/getLastVersion")
    Flowable<RespStatus<RemoteVersion>> getLastVersion(@Query("type") Integer equipmentType);

    // 试用相关

    /**
     * 获取可试用商品信息
     *
     * @param id         商品id
     * @param pageNum    当前页码
     * @param pageSize   分页大小
     */
    @GET("mobile/v1/tryCommodity/getCommodityByAPP")
    Flowable<RespStatus<CommonList<TrialGoods>>> getTrialGoods(@Query("pageNum") Integer pageNum,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("id") String id);

    /**
     * 获取评测信息
     *
     * @param pageNum  当前页码
     * @param pageSize 每页显示数量
     */
    @GET("mobile/v1/trial/getTryListHistoryByApp")
    Flowable<RespStatus<CommonList<TrialRecord>>> getTrialRecords(@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 获取试用邀请码
     */
    @GET("mobile/v1/users/getInviteCodeBySelf")
    Flowable<RespStatus<InviteData>> getInviteCode();

    /**
     * 保存试用记录
     */
    @POST("mobile/v1/trial/saveTryByApp")
    Flowable<RespStatus<Void>> saveTrialRecord(@Body RequestBody body);

    /**
     * 保存试用订单
     */
    @POST("mobile/v1/tryOrder/save")
    Flowable<RespStatus<Void>> saveTrialOrder(@Body RequestBody body);

    /**
     * 上传试用报告
     */
    @POST("mobile/v1/tryWritten/saveTryWrittenByApp")
    Flowable<RespStatus<Void>> saveTrialReport(@Body RequestBody body);


    /**
     * 获取中奖信息
     *
     * @param pageNum  当前页码
     * @param pageSize 每页显示数量
     */
    @GET("mobile/v1/prizeWin/getPrizeListHistoryByApp")
    Flowable<RespStatus<CommonList<LotteryRecord>>> getLotteryRecord(@Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 获取中奖用户信息
     *
     * @param pageNum  当前页码
     * @param pageSize 每页显示数量
     */
    @GET("mobile/v1/prizeWin/getPrizeWinListByApp")
    Flowable<RespStatus<CommonList<LotteryRecord>>> getLotteryWinners(@Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 获得抽奖信息
     *
     * @param pageNum  当前页码
     * @param pageSize 每页显示数量
     */
    @GET("mobile/v1/prizeProduct/getAppPrizeProductList")
    Flowable<RespStatus<CommonList<LotteryPrize>>> getLotteryPrizes(@Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 获得抽奖次数
     */
    @GET("mobile/v1/prizeWin/findPrizeNum")
    Flowable<RespStatus<LotteryCount>> getLotteryCount();

    /**
     * 进行抽奖
     */
    @GET("mobile/v1/prizeWin/startPrizeWin")
    Flowable<RespStatus<LotteryResult>> startDraw();

    /**
     * 保存中奖信息
     */
    @POST("mobile/v1/prizeWin/savePrizeWin")
    Flowable<RespStatus<Void>> saveLotteryPrize(@Body RequestBody body);

    /**
     * 举报
     */

    @POST("mobile/v1/report/saveReportByApp")
    Flowable<RespStatus<Void>> saveReport(@Body RequestBody body);

    /**
     * 获取固件升级信息
     * @param type 类型(1=ANDROID;2=IOS;3=设备)
     */
    @GET("mobile/v1/versionFirmware/getLastVersion")
    Flowable<RespStatus<RemoteVersion>> getFirmwareVersion(@Query("type") Integer type);
}
