/*
 * Declares the reactive contract for the app's server calls: logins and mobile binding, user
 * profiles, moments and comments, goods, cart and orders, lottery, trials, scores, addresses,
 * questions, info pages, feedback and version lookups. Every method returns a Flowable whose item
 * is a RespStatus wrapper, so callers subscribe to get a result and read the status before the
 * payload. Paged lists come back wrapped in CommonList and plain lists as List. Calls with no
 * payload are typed Void or left as raw RespStatus. The interface itself holds no state.
 */
package com.lanvaro.bbs.domain.repository;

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

import io.reactivex.Flowable;

import java.util.List;

/**
 * Most list queries start with a type and contentType pair. Where these are boxed Integer the
 * caller may pass null, and where they are int a value is required, so check the parameter kind
 * before reusing arguments across methods.
 */
public interface MobileRepository {
    /**
     * loginByPwd bundles its credentials in a LoginParams object, while login takes the mobile and
     * code as separate strings; both yield LoginData.
     */
    Flowable<RespStatus<LoginData>> loginByPwd(LoginParams params);

    Flowable<RespStatus<LoginData>> login(String mobile, String code);

    Flowable<RespStatus<RespMessage>> sendCheckCode(String mobile, int type);

    Flowable<RespStatus<LoginData>> loginByWx(String token);

    Flowable<RespStatus<LoginData>> loginByQQ(String token);

    /**
     * bindMobile takes a bindToken beside the mobile and check code and returns LoginData, so a
     * successful bind gives the same result type as a login.
     */
    Flowable<RespStatus<LoginData>> bindMobile(String mobile, String checkCode, String bindToken);

    /**
     * Returns RespStatus of Void, so success can only be read from the status itself.
     */
    Flowable<RespStatus<Void>> deleteUser(String uuid);

    Flowable<RespStatus<InviteData>> getInviteCode();

    Flowable<RespStatus<RespMessage>> saveInviteCode(String code);

    Flowable<RespStatus<UserInfo>> getUserInfo(String uuid);

    /**
     * Takes eleven filters, all reference types, so any of them may be null at the signature
     * level. Five adjacent String parameters (ranges through endTime) cannot be told apart by the
     * compiler, so swapping two of them still compiles.
     */
    Flowable<RespStatus<CommonList<MomentBean>>> getMomentList(Integer type, Integer contentType, String ranges, String sortType, String category, String beginTime, String endTime, Boolean hasImage, Boolean hasVideo, String queryText, String game);

    Flowable<RespStatus<CommonList<MomentBean>>> getHot(Integer type, Integer hot);

    Flowable<RespStatus<CommonList<MomentBean>>> getFollowMoments(Integer type, Integer follow, String search);

    /**
     * Unlike the moment queries, this takes primitive ints, so type and contentType cannot be left
     * null.
     */
    Flowable<RespStatus<CommonList<MomentComment>>> getCommentMeList(int type, int contentType, String hot);

    Flowable<RespStatus<CommonList<CircleBean>>> getCircleList(Integer type, Integer contentType, String hotType);

    Flowable<RespStatus<CommonList<GameType>>> getGameTypes(Integer type, Integer contentType, Integer itemType);

    Flowable<RespStatus<String>> getUserSig();

    Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsList(Integer type, Integer contentType, String game, String style, String word, String hot);

    /**
     * Takes int where getGoodsList takes Integer, so only getGoodsList accepts a null type or
     * contentType.
     */
    Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsListByCategory(int type, int contentType, String category);

    Flowable<RespStatus<CommonList<GoodsBean>>> getMallGoods(Integer type, Integer contentType, String ranges, String sortType, String category, String queryText);

    Flowable<RespStatus<CommonList<GoodsCategory>>> getMallCategories(Integer type, Integer contentType, String hot);

    /**
     * getGoodsCategories is overloaded: this form filters by type, contentType and hot, and the
     * next takes only a uuid. Any one-argument call resolves to the uuid form.
     */
    Flowable<RespStatus<CommonList<GoodsCategory>>> getGoodsCategories(Integer type, Integer contentType, String hot);

    Flowable<RespStatus<CommonList<GoodsCategory>>> getGoodsCategories(String uuid);

    /**
     * A single uuid still yields a CommonList, so callers take the item out of the list rather
     * than receiving one bean.
     */
    Flowable<RespStatus<CommonList<GoodsBean>>> getGoodsDetail(String uuid);

    /**
     * Takes eight filters, all boxed or String, so any may be null. minRate and maxRate are
     * separate Integers, and nothing in the signature ties one to the other.
     */
    Flowable<RespStatus<CommonList<GameConfig>>> getGameConfigs(Integer type, Integer contentType, String queryText, String system, Integer typeId, Integer minRate, Integer maxRate, String hot);

    /**
     * Returns the saved GameConfig as the payload rather than Void.
     */
    Flowable<RespStatus<GameConfig>> saveGameConfig(GameConfig item);

    Flowable<RespStatus<LotteryResult>> startDraw();

    Flowable<RespStatus<CommonList<LotteryPrize>>> getLotteryPrizes(int type, int contentType);

    Flowable<RespStatus<LotteryCount>> getLotteryCount();

    Flowable<RespStatus<Void>> saveLotteryRecord(LotteryRecord item);

    Flowable<RespStatus<CommonList<LotteryRecord>>> getLotteryWinners(int type, int contentType);

    Flowable<RespStatus<CommonList<LotteryRecord>>> getLotteryRecord(int type, int contentType);

    Flowable<RespStatus<CommonList<QuestionBean>>> getQuestions(Integer type, Integer contentType, String queryText, Integer myQuestion, Integer myAnswer, String left);

    /**
     * Returns a plain List without the CommonList wrapper that the paged queries use.
     */
    Flowable<RespStatus<List<QuestionCategory>>> getQuestionCategories(String queryText);

    /**
     * The raw RespStatus here, and on the other untyped calls, means any payload reads as Object
     * without a cast.
     */
    Flowable<RespStatus> editUserInfo(UserInfo item);

    Flowable<RespStatus> follow(String item);

    Flowable<RespStatus> signIn();

    Flowable<RespStatus<CommonList<ScoreRecord>>> getSignRecord();

    Flowable<RespStatus<CommonList<ScoreRecord>>> getScoreRecord(int type, int contentType);

    /**
     * Overload of getScoreRecord that adds timeRange and appType; the two-argument form above has
     * neither.
     */
    Flowable<RespStatus<CommonList<ScoreRecord>>> getScoreRecord(int type, int contentType, String timeRange, String appType);

    Flowable<RespStatus> saveScore(String item);

    /**
     * All four parameters are primitive or String; tab is text while view is an int.
     */
    Flowable<RespStatus<CommonList<FollowBean>>> getFollowList(int type, int contentType, String tab, int view);

    Flowable<RespStatus<LogisticsBean>> getLogistics(String uuid, String other);

    /**
     * Orders can be created from a single SettleGoods or from a SettleShoppingCar; both return raw
     * RespStatus.
     */
    Flowable<RespStatus> createOrderFromGoods(SettleGoods order);

    Flowable<RespStatus> createOrderFromShoppingCar(SettleShoppingCar item);

    Flowable<RespStatus<OrderBean>> getOrderDetail(String uuid);

    Flowable<RespStatus<CommonList<OrderBean>>> getOrderList(int type, int contentType, String timeRange);

    Flowable<RespStatus<CommonList<TrialGoods>>> getTrialGoods(Integer type, Integer contentType, String ranges);

    Flowable<RespStatus<Void>> saveTrialRecord(TrialRecord item);

    Flowable<RespStatus<CommonList<TrialRecord>>> getTrialRecords(int type, int contentType);

    Flowable<RespStatus<Void>> saveTrialReport(TrialReport item);

    /**
     * Trial orders take an OrderBean directly and return Void, unlike the two order-creation calls
     * above.
     */
    Flowable<RespStatus<Void>> saveTrialOrder(OrderBean order);

    Flowable<RespStatus> delShoppingCar(String item);

    Flowable<RespStatus> saveShoppingCar(ShoppingCarItem item);

    Flowable<RespStatus<CommonList<ShoppingCarItem>>> getShoppingCar(int type, int contentType);

    Flowable<RespStatus<Void>> saveReport(ReportBean item);

    Flowable<RespStatus> likeAndComment(MomentComment item);

    /**
     * The boxed Integer type lets a caller pass null here.
     */
    Flowable<RespStatus> favorite(String item, Integer type);

    /**
     * Typed RespStatus of Object, which differs from the raw RespStatus used by follow and
     * favorite.
     */
    Flowable<RespStatus<Object>> likeGameConfig(String item);

    Flowable<RespStatus> saveMoment(MomentBean item);

    /**
     * deleteMoment is overloaded: this form adds a permanently flag and returns raw RespStatus,
     * while the one-argument form returns RespStatus of Void.
     */
    Flowable<RespStatus> deleteMoment(String uuid, boolean permanently);

    /**
     * Shares the RemoteVersion result and a boxed Integer type argument with getLastVersion.
     */
    Flowable<RespStatus<RemoteVersion>> getFirmwareVersion(Integer type);

    Flowable<RespStatus<CommonList<MomentBean>>> getUserPublish(int type, int contentType, String hot);

    Flowable<RespStatus<CommonList<FavoriteBean>>> getFavoriteList(int type, int contentType, int score);

    Flowable<RespStatus<CommonList<RecommBean>>> getRecommList(int type, int contentType, String tag);

    /**
     * Like getGoodsDetail, a single uuid yields a CommonList rather than one bean.
     */
    Flowable<RespStatus<CommonList<MomentBean>>> getMomentDetail(String uuid);

    /**
     * getAddressList takes an int aCnt, while getAllAddress takes no argument; both return a plain
     * List.
     */
    Flowable<RespStatus<List<AddressBean>>> getAddressList(int aCnt);

    Flowable<RespStatus<List<AddressBean>>> getAllAddress();

    Flowable<RespStatus> saveAddress(AddressBean item);

    Flowable<RespStatus> delAddress(String item);

    Flowable<RespStatus<CommonList<UserInfo>>> getUserInfoByName(Integer type, Integer contentType, String ranges);

    Flowable<RespStatus<CommonList<SurveyBean>>> getSurveys(int type, int contentType);

    /**
     * Takes no arguments and returns a plain List, with no paging wrapper.
     */
    Flowable<RespStatus<List<NoticeBean>>> getNotices();

    Flowable<RespStatus<Void>> deleteMoment(String uuid);

    Flowable<RespStatus> saveOrder(OrderBean item);

    Flowable<RespStatus> saveFeedback(Feedback item);

    Flowable<RespStatus<CommonList<InfoItem>>> getInfoList(Integer type, Integer contentType, String queryText, String game, String hot);

    /**
     * Returns one InfoBean directly, unlike the detail calls that wrap a single item in
     * CommonList.
     */
    Flowable<RespStatus<InfoBean>> getInfoDetail(String uuid);

    Flowable<RespStatus<List<InfoCategory>>> getInfoCategories();

    Flowable<RespStatus<RemoteVersion>> getLastVersion(Integer type);

    /**
     * Takes seven filters. hidden is a boxed Integer, so it can be left null like the rest.
     */
    Flowable<RespStatus<CommonList<Feedback>>> getFeedbackList(Integer type, Integer contentType, String queryText, String label, String ranges, String game, Integer hidden);
}
