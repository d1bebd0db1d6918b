/*
 * Implements the domain MobileRepository by forwarding each call to a MobileService that is
 * obtained once from ApiFactory in the constructor. Query methods mostly pass their arguments
 * straight through. Save, edit and create methods first turn their entity into JSON with the
 * injected Gson and wrap that string with OkHttpUtil.getJsonBody before sending it. Every returned
 * Flowable is composed with RxSchedulersHelper.io_main(), so callers receive streams that already
 * carry that transformer. A few methods supply fixed arguments or build their JSON by hand instead
 * of using the caller's values. Beyond the service and the Gson instance no state is kept, so the
 * methods can be called in any order.
 */
package com.lanvaro.bbs.data.repository;

import com.google.gson.Gson;
import com.lanvaro.bbs.data.api.ApiFactory;
import com.lanvaro.bbs.data.service.MobileService;
import com.lanvaro.bbs.data.util.OkHttpUtil;
import com.lanvaro.bbs.data.util.RxSchedulersHelper;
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
import com.lanvaro.bbs.domain.entity.LoginParams;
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
import com.lanvaro.bbs.domain.entity.ReportBean;
import com.lanvaro.bbs.domain.entity.RespMessage;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.ScoreRecord;
import com.lanvaro.bbs.domain.entity.SettleGoods;
import com.lanvaro.bbs.domain.entity.SettleShoppingCar;
import com.lanvaro.bbs.domain.entity.ShoppingCarItem;
import com.lanvaro.bbs.domain.entity.SurveyBean;
import com.lanvaro.bbs.domain.entity.TrialGoods;
import com.lanvaro.bbs.domain.entity.TrialRecord;
import com.lanvaro.bbs.domain.entity.TrialReport;
import com.lanvaro.bbs.domain.entity.UserInfo;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Each method builds a new Flowable per call and nothing is cached between calls, so calling a
 * method twice issues two separate service requests once each is subscribed.
 */
public class MobileRepositoryImpl implements MobileRepository {
    /**
     * Service proxy taken from ApiFactory once, in the constructor; every method below routes
     * through it.
     */
    private MobileService mobileService;
    /**
     * Injected Gson used only to turn entity objects into JSON request bodies; its configuration
     * decides the exact JSON text the server receives.
     */
    private Gson gson;

    /**
     * Entry point used by MobileRepositoryImpl_Factory, which passes in the provided ApiFactory
     * and Gson.
     */
    @Inject
    public MobileRepositoryImpl(ApiFactory factory, Gson gson) {
        // Obtaining the service here rather than per call means the factory is consulted only once
        // per repository instance.
        mobileService = factory.obtainMobileService();
        this.gson = gson;
    }

    /**
     * Forwards the phone number and the int type unchanged; no value of type is checked at this
     * layer.
     */
    @Override
    public Flowable<RespStatus<RespMessage>> sendCheckCode(String phoneNumber, int type) {
        return mobileService.sendCheckCode(phoneNumber, type).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Serializes the whole LoginParams with Gson and sends it as a JSON body, so a field added to
     * LoginParams is sent without any change here.
     */
    @Override
    public Flowable<RespStatus<LoginData>> loginByPwd(LoginParams params) {
        return mobileService.loginByPwd(OkHttpUtil.getJsonBody(gson.toJson(params))).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Code-based login goes to the service's loginByPhone call; mobile and code are passed without
     * validation.
     */
    @Override
    public Flowable<RespStatus<LoginData>> login(String mobile, String code) {
        return mobileService.loginByPhone(mobile, code).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Passes the caller's code straight through and returns the server's answer as LoginData, the
     * same payload type as the other login calls.
     */
    @Override
    public Flowable<RespStatus<LoginData>> loginByWx(String code) {
        return mobileService.loginByWx(code).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<LoginData>> loginByQQ(String token) {
        return mobileService.loginByQQ(token).compose(RxSchedulersHelper.io_main());
    }

    /**
     * The payload type is Void, so callers can only inspect the status of the response.
     */
    @Override
    public Flowable<RespStatus<Void>> deleteUser(String userId) {
        return mobileService.deleteUser(userId).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Sends mobile, code and openId together and returns LoginData, the same payload type as the
     * login methods.
     */
    @Override
    public Flowable<RespStatus<LoginData>> bindMobile(String mobile, String code, String openId) {
        return mobileService.bindMobile(mobile, code, openId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<UserInfo>> getUserInfo(String userId) {
        return mobileService.getUserInfo(userId).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Takes no arguments, so nothing from this layer identifies the user in the request.
     */
    @Override
    public Flowable<RespStatus<String>> getUserSig() {
        return mobileService.getUserSig().compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<InviteData>> getInviteCode() {
        return mobileService.getInviteCode().compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<RespMessage>> saveInviteCode(String inviteCode) {
        return mobileService.saveInviteCode(inviteCode).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Sends the full UserInfo as JSON; the raw RespStatus return gives callers no typed payload.
     */
    @Override
    public Flowable<RespStatus> editUserInfo(UserInfo userInfo) {
        return mobileService.editUserInfo(OkHttpUtil.getJsonBody(gson.toJson(userInfo))).compose(RxSchedulersHelper.io_main());
    }

    /**
     * The eleven filters are boxed types or Strings, so a caller can pass null for any filter it
     * does not use; they reach the service in the same order.
     */
    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> getMomentList(Integer page, Integer pageSize,
                                                                      String circleId, String topicId,
                                                                      String type, String sortType,
                                                                      String userId, Boolean favorite,
                                                                      Boolean top, String momentId, String info) {
        // Argument order must match the service signature exactly; several neighbours are Strings,
        // so a swap would still compile and send the wrong filter.
        return mobileService.getMomentList(page, pageSize, circleId, topicId,
                type, sortType, userId, favorite, top, momentId, info).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Returns a CommonList even for a single id, so callers read the detail out of the list.
     */
    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> getMomentDetail(String momentId) {
        return mobileService.getMomentDetail(momentId).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Uses primitive ints for paging, unlike getMomentList, so page and size cannot be null here.
     */
    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> getUserPublish(int page, int pageSize, String userId) {
        return mobileService.getUserPublish(page, pageSize, userId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> saveMoment(MomentBean moment) {
        return mobileService.saveMoment(OkHttpUtil.getJsonBody(gson.toJson(moment))).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Two deleteMoment overloads reach different service calls: this one adds the forever flag and
     * returns a raw RespStatus, the one below takes only the id and returns RespStatus<Void>.
     */
    @Override
    public Flowable<RespStatus> deleteMoment(String momentId, boolean forever) {
        return mobileService.deleteMoment(momentId, forever).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<Void>> deleteMoment(String momentId) {
        return mobileService.deleteMoment(momentId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<RecommBean>>> getRecommList(int page, int pageSize, String userId) {
        return mobileService.getRecommList(page, pageSize, userId).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Returns a plain List rather than a paged CommonList, so categories are fetched without page
     * arguments.
     */
    @Override
    public Flowable<RespStatus<List<InfoCategory>>> getInfoCategories() {
        return mobileService.getInfoCategories().compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<InfoItem>>> getInfoList(Integer page, Integer pageSize,
                                                                  String categoryId, String labelId,
                                                                  String sortType) {
        // Five filters forwarded in order; the boxed paging values may be null.
        return mobileService.getInfoList(page, pageSize, categoryId, labelId,
                sortType).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<InfoBean>> getInfoDetail(String infoId) {
        return mobileService.getInfoDetail(infoId).compose(RxSchedulersHelper.io_main());
    }

    /**
     * The id-only overload and the paged one below map to separate service overloads.
     */
    @Override
    public Flowable<RespStatus<CommonList<GoodsCategory>>> getGoodsCategories(String categoryId) {
        return mobileService.getGoodsCategories(categoryId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<GoodsCategory>>> getGoodsCategories(Integer page, Integer pageSize, String categoryId) {
        return mobileService.getGoodsCategories(page, pageSize, categoryId).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Calls the three-argument service getGoodsList overload, which is different from the
     * six-argument one used by getGoodsList below.
     */
    @Override
    public Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsListByCategory(int page, int pageSize, String categoryId) {
        return mobileService.getGoodsList(page, pageSize, categoryId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsList(Integer page, Integer pageSize,
                                                                    String categoryId, String labelId,
                                                                    String sortType, String keyword) {
        // Forwards all six filters with keyword last; null Strings and boxed paging values pass
        // through unchanged.
        return mobileService.getGoodsList(page, pageSize, categoryId, labelId, sortType, keyword).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Like getMomentDetail, a single goods id still yields a CommonList.
     */
    @Override
    public Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsDetail(String goodsId) {
        return mobileService.getGoodsDetail(goodsId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<MomentComment>>> getCommentMeList(int page, int pageSize, String userId) {
        return mobileService.getCommentMeList(page, pageSize, userId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<OrderBean>>> getOrderList(int page, int pageSize, String status) {
        // The order status filter is a String and is forwarded as given.
        return mobileService.getOrderList(page, pageSize, status).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<OrderBean>> getOrderDetail(String orderId) {
        return mobileService.getOrderDetail(orderId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> saveOrder(OrderBean orderBean) {
        // Serializes the whole OrderBean with Gson; the same entity type is also sent by
        // saveTrialOrder to a different service call.
        return mobileService.saveOrder(OkHttpUtil.getJsonBody(gson.toJson(orderBean))).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<LogisticsBean>> getLogistics(String company, String orderCode) {
        // Forwards the company and order code as given; the LogisticsBean comes straight from the
        // service.
        return mobileService.getLogistics(company, orderCode).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<FavoriteBean>>> getFavoriteList(int page, int pageSize, int type) {
        // type is a primitive int, so a favourites type is always supplied.
        return mobileService.getFavoriteList(page, pageSize, type).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<FollowBean>>> getFollowList(int page, int pageSize, String userId, int follow) {
        // follow is a primitive int passed with userId.
        return mobileService.getFollowList(page, pageSize, userId, follow).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Both address queries return an unpaged List; this one takes no arguments, the one below
     * takes a routePage value.
     */
    @Override
    public Flowable<RespStatus<List<AddressBean>>> getAllAddress() {
        return mobileService.getAllAddress().compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<List<AddressBean>>> getAddressList(int routePage) {
        return mobileService.getAddressList(routePage).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> saveAddress(AddressBean address) {
        // Sends the whole AddressBean as JSON.
        return mobileService.saveAddress(OkHttpUtil.getJsonBody(gson.toJson(address))).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> delAddress(String addressId) {
        return mobileService.delAddress(addressId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<ScoreRecord>>> getScoreRecord(int page, int pageSize) {
        // Convenience overload: calls the four-argument service method with null type and userId,
        // the same service call the overload below makes with caller-supplied filters.
        return mobileService.getScoreRecord(page, pageSize, null, null).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<ScoreRecord>>> getScoreRecord(int page, int pageSize, String type, String userId) {
        return mobileService.getScoreRecord(page, pageSize, type, userId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<ScoreRecord>>> getSignRecord() {
        // Fixed query of page 1, 30 rows, type "1" and the same fixed source string that signIn
        // sends, so the two methods must change together if that string changes.
        return mobileService.getScoreRecord(1, 30, "1", "pxn6").compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> signIn() {
        // Same service call as saveScore, with the fixed source string that getSignRecord queries.
        return mobileService.saveScore("pxn6").compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> saveScore(String source) {
        // The source string is forwarded unchanged.
        return mobileService.saveScore(source).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<ShoppingCarItem>>> getShoppingCar(int page, int pageSize) {
        return mobileService.getShoppingCar(page, pageSize).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Buying goods directly and buying from the cart use separate service calls and separate
     * payload types, and each method serializes its whole object with Gson.
     */
    @Override
    public Flowable<RespStatus> createOrderFromGoods(SettleGoods settleGoods) {
        return mobileService.saveOrderForGoods(OkHttpUtil.getJsonBody(gson.toJson(settleGoods)))
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> createOrderFromShoppingCar(SettleShoppingCar settleShoppingCar) {
        return mobileService.saveOrderForShoppingCar(OkHttpUtil.getJsonBody(gson.toJson(settleShoppingCar)))
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> saveShoppingCar(ShoppingCarItem item) {
        // Sends the whole cart item as JSON.
        return mobileService.saveShoppingCar(OkHttpUtil.getJsonBody(gson.toJson(item)))
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> delShoppingCar(String cartIds) {
        // All cart ids travel in one String, so any joining of several ids must happen in the
        // caller.
        return mobileService.delShoppingCar(cartIds).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> favorite(String objectId, Integer objectType) {
        // objectType is a boxed Integer and may be null when it reaches the service.
        return mobileService.favorite(objectId, objectType).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<List<NoticeBean>>> getNotices() {
        return mobileService.getNotices().compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> follow(String userId) {
        return mobileService.follow(userId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> likeAndComment(MomentComment comment) {
        // One MomentComment payload serves both likes and comments; nothing here tells them apart,
        // and the object's fields are sent as they are.
        return mobileService.likeAndComment(OkHttpUtil.getJsonBody(gson.toJson(comment))).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<Feedback>>> getFeedbackList(Integer page, Integer pageSize,
                                                                      String userId, String keyword,
                                                                      String labelId,
                                                                      String sortType, Integer status) {
        // Seven filters forwarded in order, with status as a boxed Integer last.
        return mobileService.getFeedbackList(page, pageSize, userId, keyword,
                labelId, sortType, status).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus> saveFeedback(Feedback feedback) {
        // Serializes the whole Feedback with Gson.
        return mobileService.saveFeedback(OkHttpUtil.getJsonBody(gson.toJson(feedback)))
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<GameType>>> getGameTypes(Integer page, Integer pageSize, Integer platform) {
        // platform is a boxed Integer passed with the paging values.
        return mobileService.getGameTypes(page, pageSize, platform).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<GameConfig>>> getGameConfigs(Integer page, Integer pageSize, String typeId, String labelId, Integer platform, Integer device, Integer configId, String userId) {
        // Eight filters forwarded in order; configId is an Integer here, while likeGameConfig
        // takes a String id.
        return mobileService.getGameConfigs(page, pageSize, typeId, labelId, platform, device, configId, userId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<GameConfig>> saveGameConfig(GameConfig config) {
        // Unlike most save methods here, the response is typed as RespStatus<GameConfig>.
        return mobileService.saveGameConfig(OkHttpUtil.getJsonBody(gson.toJson(config))).compose(RxSchedulersHelper.io_main());
    }

    /**
     * The only method here that builds its JSON by hand with org.json instead of Gson, using a
     * single key.
     */
    @Override
    public Flowable<RespStatus<Object>> likeGameConfig(String configId) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("contentId", configId);
        // For configId "42" the body text is {"contentId":"42"}; the key sent is contentId, not
        // configId.
        return mobileService.likeGameConfig(OkHttpUtil.getJsonBody(new JSONObject(jsonParams).toString()))
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<RemoteVersion>> getLastVersion(Integer type) {
        // Version lookup keyed by the boxed type value.
        return mobileService.getLastVersion(type).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<RemoteVersion>> getFirmwareVersion(Integer deviceType) {
        // Firmware lookup keyed by deviceType; this returns the same RemoteVersion type as the app
        // version lookup.
        return mobileService.getFirmwareVersion(deviceType).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<Void>> saveReport(ReportBean report) {
        // Sends the whole ReportBean as JSON; the Void payload leaves only the status to check.
        return mobileService.saveReport(OkHttpUtil.getJsonBody(gson.toJson(report))).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> getFollowMoments(Integer page, Integer pageSize, String userId) {
        return mobileService.getFollowMoments(page, pageSize, userId).compose(RxSchedulersHelper.io_main());
    }

    /**
     * Mall categories and goods use their own service calls, separate from getGoodsCategories and
     * getGoodsList, even though they take the same parameter shapes.
     */
    @Override
    public Flowable<RespStatus<CommonList<GoodsCategory>>> getMallCategories(Integer page, Integer pageSize, String categoryId) {
        return mobileService.getMallCategories(page, pageSize, categoryId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<GoodsBean>>> getMallGoods(Integer page, Integer pageSize, String categoryId,
                                                                    String labelId, String sortType, String keyword) {
        return mobileService.getMallGoods(page, pageSize, categoryId, labelId,
                sortType, keyword).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<UserInfo>>> getUserInfoByName(Integer page, Integer pageSize, String keyword) {
        // Searches users by keyword and returns a paged list of UserInfo.
        return mobileService.getUserInfoByName(page, pageSize, keyword).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> getHot(Integer page, Integer pageSize) {
        return mobileService.getHot(page, pageSize).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<CircleBean>>> getCircleList(Integer page, Integer pageSize, String circleId) {
        // The circleId is forwarded together with the paging values.
        return mobileService.getCircleList(page, pageSize, circleId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<TrialGoods>>> getTrialGoods(Integer page, Integer pageSize, String categoryId) {
        // Trial goods list, filtered by category.
        return mobileService.getTrialGoods(page, pageSize, categoryId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<TrialRecord>>> getTrialRecords(int page, int pageSize) {
        return mobileService.getTrialRecords(page, pageSize).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<Void>> saveTrialRecord(TrialRecord trialRecord) {
        // Serializes the TrialRecord with Gson; the response carries no payload.
        return mobileService.saveTrialRecord(OkHttpUtil.getJsonBody(gson.toJson(trialRecord)))
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<LotteryPrize>>> getLotteryPrizes(int page, int pageSize) {
        return mobileService.getLotteryPrizes(page, pageSize).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<LotteryRecord>>> getLotteryWinners(int page, int pageSize) {
        return mobileService.getLotteryWinners(page, pageSize).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<LotteryResult>> startDraw() {
        // Takes no arguments and returns the draw outcome as LotteryResult.
        return mobileService.startDraw().compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<LotteryCount>> getLotteryCount() {
        // Takes no arguments and returns a LotteryCount.
        return mobileService.getLotteryCount().compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<LotteryRecord>>> getLotteryRecord(int page, int pageSize) {
        return mobileService.getLotteryRecord(page, pageSize).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<List<QuestionCategory>>> getQuestionCategories(String parentId) {
        // Maps to the service's getQuestionCategory call and returns an unpaged List for the given
        // parent id.
        return mobileService.getQuestionCategory(parentId).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<QuestionBean>>> getQuestions(Integer page, Integer pageSize,
                                                                       String categoryId, Integer status,
                                                                       Integer bounty, String keyword) {
        // Six filters forwarded in order; bounty and status are boxed Integers and may be null.
        return mobileService.getQuestions(page, pageSize, categoryId, status, bounty, keyword)
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<CommonList<SurveyBean>>> getSurveys(int page, int pageSize) {
        return mobileService.getSurveys(page, pageSize).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<Void>> saveTrialOrder(OrderBean orderBean) {
        // Sends an OrderBean like saveOrder, but through the separate saveTrialOrder call, and
        // returns a Void payload.
        return mobileService.saveTrialOrder(OkHttpUtil.getJsonBody(gson.toJson(orderBean)))
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<Void>> saveTrialReport(TrialReport trialReport) {
        // Serializes the TrialReport with Gson.
        return mobileService.saveTrialReport(OkHttpUtil.getJsonBody(gson.toJson(trialReport)))
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<Void>> saveLotteryRecord(LotteryRecord lotteryRecord) {
        // Serializes the LotteryRecord and sends it through the service's saveLotteryPrize call;
        // the response carries no payload.
        return mobileService.saveLotteryPrize(OkHttpUtil.getJsonBody(gson.toJson(lotteryRecord)))
                .compose(RxSchedulersHelper.io_main());
    }
}
