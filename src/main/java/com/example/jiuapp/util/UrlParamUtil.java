/*
 * Turns each server call into an address and, where one is needed, a JSON body: address methods
 * append a fixed path, sometimes with an id, to baseUrl, and the matching xxxParam methods mostly
 * build a Gson JsonObject and return its text. Two private helpers share the common shapes: page()
 * starts each paged body with current and size, to which callers add filters, and address() maps
 * an AddressBean to the server's key names. The image prefix and protocol page addresses are fixed
 * from baseUrl when the class loads, while the address methods read baseUrl at each call. Request
 * objects with many fields are serialised whole with Gson rather than key by key.
 */
package com.example.jiuapp.util;

import com.example.jiuapp.fragment.HasSaleFragment;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uibean.CommitSaleAfaterContentReq;
import com.example.jiuapp.uibean.CommitSalePriceReq;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.uibean.SalePriceReq;
import com.example.jiuapp.uibean.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 接口地址和请求参数. 地址都是全路径(服务器地址取系统属性 jiuapp.server, 以 "/" 结尾);
 * xxxParam 方法返回 JSON 请求体, 不会返回 null. 金额单位都是分.
 */
public class UrlParamUtil {

    public static String baseUrl = System.getProperty("jiuapp.server", "http://localhost:8080/");
    /** 图片地址前缀, 服务器返回的图片都是相对路径 */
    public static String baseImgUrl = baseUrl + "img/";
    /** 用户协议 */
    public static String userProtocol = baseUrl + "page/user";
    /** 隐私政策 */
    public static String privateProtocol = baseUrl + "page/private";
    /** 买家须知 */
    public static String buyProtocol = baseUrl + "page/buy";
    /** 鉴别须知 */
    public static String identifyProtocol = baseUrl + "page/identify";

    /**
     * e.g. page(2, 20) gives {"current":2,"size":20}; the object is returned open so callers can
     * add filter keys before toString(). The numbers are not checked, so 0 or negatives are sent
     * as given.
     */
    private static JsonObject page(int current, int size) {
        JsonObject object = new JsonObject();
        object.addProperty("current", current);
        object.addProperty("size", size);
        return object;
    }

    /**
     * Renames the bean's fields to the server's keys: detail becomes details, areaText place, lat
     * latitude and lng longitude. A null bean yields an empty object, so toPayParam then nests
     * "addressAddVO":{} and addAddressToDetailParam returns "{}".
     */
    private static JsonObject address(AddressBean bean) {
        JsonObject object = new JsonObject();
        if (bean == null) {
            return object;
        }
        object.addProperty("name", bean.name);
        object.addProperty("phone", bean.phone);
        object.addProperty("details", bean.detail);
        object.addProperty("place", bean.areaText);
        object.addProperty("latitude", bean.lat);
        object.addProperty("longitude", bean.lng);
        return object;
    }

    //===================================登录======================================
    public static String login() {
        // Shared address for the five login bodies below, which differ in loginType (1 refresh
        // token, 2 phone and SMS code, 3 WeChat code, 4 Alipay auth code, 5 bind code) and the
        // keys sent with it.
        return baseUrl + "auth/login";
    }

    public static String loginByRefreshTokenParam(String refreshToken) {
        JsonObject object = new JsonObject();
        object.addProperty("loginType", 1);
        object.addProperty("refreshToken", refreshToken);
        // toString() gives compact JSON, e.g. {"loginType":1,"refreshToken":"abc"}.
        return object.toString();
    }

    public static String loginByPhoneParam(String phone, String code) {
        JsonObject object = new JsonObject();
        object.addProperty("loginType", 2);
        object.addProperty("phone", phone);
        object.addProperty("code", code);
        return object.toString();
    }

    /**
     * code 是微信授权返回的 code
     */
    public static String loginByWXParam(String code) {
        JsonObject object = new JsonObject();
        object.addProperty("loginType", 3);
        object.addProperty("code", code);
        return object.toString();
    }

    /**
     * authCode 是支付宝授权登录返回的 auth_code
     */
    public static String loginByZFBParam(String authCode) {
        JsonObject object = new JsonObject();
        object.addProperty("loginType", 4);
        object.addProperty("authCode", authCode);
        return object.toString();
    }

    /**
     * 第三方首次登录后绑定手机号: 手机号, 短信验证码(BOUND_PHONE), 绑定码
     */
    public static String loginByBindCode(String phone, String code, String bindCode) {
        JsonObject object = new JsonObject();
        object.addProperty("loginType", 5);
        object.addProperty("phone", phone);
        object.addProperty("code", code);
        // Carries the same bindCode key that UbindPhoneRes reads, next to the phone and its SMS
        // code.
        object.addProperty("bindCode", bindCode);
        return object.toString();
    }

    public static String loginOut() {
        return baseUrl + "auth/logout";
    }

    public static String getCode() {
        return baseUrl + "sms/code";
    }

    /**
     * scene: LOGIN / BOUND_PHONE / BOUND_WITHDRAWAL_ACCOUNT
     */
    public static String getCodeParam(String phone, String scene) {
        JsonObject object = new JsonObject();
        object.addProperty("phone", phone);
        // scene is sent as given; nothing here checks it is one of the three listed.
        object.addProperty("scene", scene);
        return object.toString();
    }

    public static String getAliPayAuthInfo() {
        return baseUrl + "user/alipay-auth-info";
    }

    //===================================用户======================================
    public static String getUserInfo() {
        return baseUrl + "user/info";
    }

    public static String uploadInfo() {
        // Same address as getUserInfo(); the address alone does not tell reading and updating
        // apart.
        return baseUrl + "user/info";
    }

    /**
     * UserBean 的 sex: 1 男, 0 女, 其他未知
     */
    public static String uploadInfoParam(UserBean userBean) {
        JsonObject object = new JsonObject();
        object.addProperty("nickName", userBean.getNickName());
        object.addProperty("avatar", userBean.getHeadUrl());
        // Only 1 and 0 have their own strings; any other sex, e.g. 2 or -1, goes to the last
        // branch and is sent as the unknown value.
        object.addProperty("gender", userBean.getSex() == 1 ? "MALE" : userBean.getSex() == 0 ? "FEMALE" : "UNKOWN");
        object.addProperty("birthday", userBean.getBirthDay());
        return object.toString();
    }

    public static String getBindState() {
        return baseUrl + "user/bind-state";
    }

    public static String realNameVerify() {
        return baseUrl + "user/real-name";
    }

    public static String realNameVerifyParam(String realName, String idNumber) {
        JsonObject object = new JsonObject();
        // The server keys are name and idCard; both values are sent as given, with no check here.
        object.addProperty("name", realName);
        object.addProperty("idCard", idNumber);
        return object.toString();
    }

    public static String toBindWx() {
        return baseUrl + "user/wx-bind";
    }

    public static String toBindWxParam(String code) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        return object.toString();
    }

    public static String zfbBind() {
        return baseUrl + "user/alipay-bind";
    }

    public static String zfbBindParam(String authCode) {
        JsonObject object = new JsonObject();
        // Same authCode key as loginByZFBParam but with no loginType.
        object.addProperty("authCode", authCode);
        return object.toString();
    }

    //===================================钱包======================================
    public static String getBanlance() {
        return baseUrl + "wallet/balance";
    }

    public static String getWithDrawalAccount() {
        return baseUrl + "wallet/account";
    }

    public static String toBindZfb() {
        // Same address as getWithDrawalAccount(); reading and binding the account share the path.
        return baseUrl + "wallet/account";
    }

    /**
     * 调用处传的是: 支付宝账号, 真实姓名, 短信验证码(BOUND_WITHDRAWAL_ACCOUNT)
     */
    public static String toBindZfbParam(String account, String name, String code) {
        JsonObject object = new JsonObject();
        object.addProperty("account", account);
        object.addProperty("name", name);
        object.addProperty("code", code);
        return object.toString();
    }

    public static String toWithDrawa() {
        return baseUrl + "wallet/withdraw";
    }

    /**
     * 提现: 金额(分), 提现账号, 账户姓名
     */
    public static String toWithDrawaParam(String amountFen, String account, String name) {
        JsonObject object = new JsonObject();
        object.addProperty("account", account);
        object.addProperty("name", name);
        // amountFen is a String, so amount goes out quoted, e.g. "1000" for 10 yuan, not as a JSON
        // number.
        object.addProperty("amount", amountFen);
        return object.toString();
    }

    /**
     * 账户明细(我的钱包), 分页
     */
    public static String getAccountFlowList() {
        return baseUrl + "wallet/flow";
    }

    public static String getAccountFlowListParam(int page, int size) {
        return page(page, size).toString();
    }

    //===================================地址======================================
    public static String getDefaultedAddress() {
        return baseUrl + "address/default";
    }

    public static String setAddress() {
        return baseUrl + "address";
    }

    public static String setAddressParams(AddressBean bean) {
        JsonObject object = address(bean);
        // Reads bean.isCheck directly, so although address() accepts null this method needs a
        // non-null bean.
        object.addProperty("defaulted", bean.isCheck);
        return object.toString();
    }

    public static String updateAddress() {
        return baseUrl + "address";
    }

    public static String updateAddressParams(AddressBean bean) {
        JsonObject object = address(bean);
        // Same body as setAddressParams plus id, which picks the address to change.
        object.addProperty("id", bean.addressId);
        object.addProperty("defaulted", bean.isCheck);
        return object.toString();
    }

    public static String deleteAddress(String addressId) {
        // The id is appended as is, e.g. "42" gives baseUrl + "address/42"; it is not URL-encoded.
        return baseUrl + "address/" + addressId;
    }

    /**
     * 收货地址列表(地址管理), 分页
     */
    public static String getAddressList() {
        return baseUrl + "address/list";
    }

    public static String getAddressListParam(int page, int size) {
        return page(page, size).toString();
    }

    //===================================首页、商品======================================
    public static String getBannerList() {
        return baseUrl + "banner";
    }

    public static String getBrandList() {
        return baseUrl + "brand/list";
    }

    public static String getBrandListParam(int page, int size) {
        return page(page, size).toString();
    }

    public static String brandSeries(String brandId) {
        // brandId sits in the path, e.g. "7" gives "brand/7/series".
        return baseUrl + "brand/" + brandId + "/series";
    }

    /**
     * 某个品牌的商品, 分页
     */
    public static String getBrandGoodsList() {
        return baseUrl + "product/list";
    }

    public static String getBrandGoodsListParam(String brandId, int page, int size) {
        JsonObject object = page(page, size);
        // e.g. brandId "7", page 1, size 10 gives {"current":1,"size":10,"brandId":"7"}, the id
        // staying a JSON string.
        object.addProperty("brandId", brandId);
        return object.toString();
    }

    public static String getHotRecommendList() {
        return baseUrl + "product/hot";
    }

    public static String getHotRecommendListParam(int page, int size) {
        return page(page, size).toString();
    }

    public static String goodsDetail(String goodsId) {
        return baseUrl + "product/" + goodsId;
    }

    /**
     * 旧的示例列表把它当请求体 POST 到 baseUrl
     */
    public static String goodsDetail() {
        // Overload of goodsDetail(String) that returns a body, not an address: always
        // {"current":1,"size":10}.
        return page(1, 10).toString();
    }

    public static String saleDetail(String goodsId) {
        // The product path of goodsDetail(String) with /sellers appended.
        return baseUrl + "product/" + goodsId + "/sellers";
    }

    public static String requestAddOrSub() {
        return baseUrl + "product/quote";
    }

    public static String requestAddOrSubParam(String goodsId, int count) {
        JsonObject object = new JsonObject();
        object.addProperty("productId", goodsId);
        // quantity is an int and goes out as a JSON number, while productId stays a string.
        object.addProperty("quantity", count);
        return object.toString();
    }

    //===================================买入======================================
    public static String prepareOrder() {
        return baseUrl + "buy-order/prepare";
    }

    public static String prepareOrderParam(GoodsDetailBean bean) {
        JsonObject object = new JsonObject();
        object.addProperty("productId", bean.goodsId);
        // Sends the bean's goodsId as productId and selectCount as quantity, the same keys
        // requestAddOrSubParam uses.
        object.addProperty("quantity", bean.selectCount);
        return object.toString();
    }

    public static String getDataFromPreOrder(String orderId) {
        return baseUrl + "buy-order/" + orderId + "/prepare";
    }

    public static String toPay() {
        return baseUrl + "buy-order/pay";
    }

    /**
     * 调用处(PayUtil)传的是: 收货地址, 订单id, 支付方式(1 余额 2 支付宝 3 微信)
     */
    public static String toPayParam(AddressBean addressBean, String orderId, int payMethod) {
        JsonObject object = new JsonObject();
        object.addProperty("buyOrderBid", orderId);
        // The pay method becomes a string by concatenation, e.g. 2 becomes "2".
        object.addProperty("payType", "" + payMethod);
        // The address is nested as an object from address(), empty when addressBean is null.
        object.add("addressAddVO", address(addressBean));
        return object.toString();
    }

    public static String getPayState(String orderId) {
        return baseUrl + "buy-order/" + orderId + "/pay-state";
    }

    public static String addAddressToDetail(String orderId) {
        return baseUrl + "buy-order/" + orderId + "/address";
    }

    public static String addAddressToDetailParam(AddressBean bean) {
        // The body is the bare address object, the same shape toPayParam nests under addressAddVO.
        return address(bean).toString();
    }

    /**
     * orderType: 1 待支付 2 待发货 3 待签收 4 已完成 5 售后 6 已取消
     */
    public static String getBuyList(int orderType) {
        return baseUrl + "buy-order/list/" + orderType;
    }

    public static String getBuyListParam(int page, int size, int orderType) {
        JsonObject object = page(page, size);
        // getBuyList and this method each take orderType, once for the path and once for the body;
        // different values make the two disagree.
        object.addProperty("orderType", orderType);
        return object.toString();
    }

    public static String toSendDetail(String orderId) {
        return baseUrl + "buy-order/" + orderId;
    }

    public static String toastToSend() {
        return baseUrl + "buy-order/remind";
    }

    public static String toastToSendParam(String orderId) {
        JsonObject object = new JsonObject();
        // The order id goes under the key bid.
        object.addProperty("bid", orderId);
        return object.toString();
    }

    public static String toSignIn(String orderId) {
        return baseUrl + "buy-order/" + orderId + "/sign";
    }

    public static String querySaleAfter(String orderId) {
        return baseUrl + "feedback/" + orderId;
    }

    public static String commitSaleAfaterContent() {
        return baseUrl + "feedback";
    }

    public static String commitSaleAfaterContentParam(CommitSaleAfaterContentReq req) {
        // Gson writes each non-null field of req under its Java field name, so that class's field
        // names are the API keys.
        return new Gson().toJson(req);
    }

    //===================================卖出======================================
    public static String querySalePrice() {
        return baseUrl + "product/guide-price";
    }

    public static String querySalePriceParam(SalePriceReq req) {
        // Same whole-object serialisation; null String fields are dropped while int fields such as
        // seriesId are always sent.
        return new Gson().toJson(req);
    }

    public static String commitSaleOrder() {
        return baseUrl + "hang-order";
    }

    public static String commitSaleOrderParam(CommitSalePriceReq req) {
        // A null productId in req is left out of the body rather than sent as null.
        return new Gson().toJson(req);
    }

    public static String getSaleOrderSate() {
        return baseUrl + "hang-order/list";
    }

    /**
     * false 出售中, true 已结束
     */
    public static String getSaleOrderSateParam(int page, int size, boolean isFinishedOrder) {
        JsonObject object = page(page, size);
        // e.g. page 1, size 10, true gives {"current":1,"size":10,"finished":true}.
        object.addProperty("finished", isFinishedOrder);
        return object.toString();
    }

    public static String querySaleDetail(String packageId) {
        return baseUrl + "hang-order/" + packageId;
    }

    public static String closeSaleOrderDetail(String packageId) {
        return baseUrl + "hang-order/" + packageId + "/close";
    }

    public static String getHasSaleList() {
        return baseUrl + "deal-order/list";
    }

    /**
     * hasSaleType: 1000 待邮寄 1001 待鉴定 1003 已售出 1004 已完成 1005 已关闭
     */
    public static String getHasSaleListParam(int page, int size, int hasSaleType) {
        JsonObject object = page(page, size);
        // WAIT_MAIL is the starting value, so it is sent both for the waiting-to-mail constant and
        // for any hasSaleType that matches none of the four checks below.
        String stage = "WAIT_MAIL";
        // Each check compares with a HasSaleFragment constant by value and swaps in the stage text
        // the server expects.
        if (hasSaleType == HasSaleFragment.ORDER_WAIT_AUTHTICATION) {
            stage = "WAIT_IDENTIFY";
        } else if (hasSaleType == HasSaleFragment.ORDER_HAS_SALE) {
            stage = "SOLD";
        } else if (hasSaleType == HasSaleFragment.ORDER_HAS_FINISH) {
            stage = "FINISHED";
        } else if (hasSaleType == HasSaleFragment.ORDER_HAS_CLOSE) {
            stage = "CLOSED";
        }
        object.addProperty("stage", stage);
        return object.toString();
    }

    public static String hasSaleOrderDetail(String orderId) {
        return baseUrl + "deal-order/" + orderId;
    }

    public static String putOrderNumber(String orderId) {
        // The order id sits in the path; the tracking number goes in the body from
        // putOrderNumberParam.
        return baseUrl + "deal-order/" + orderId + "/tracking-no";
    }

    public static String putOrderNumberParam(String orderNumber) {
        JsonObject object = new JsonObject();
        object.addProperty("trackingNo", orderNumber);
        return object.toString();
    }

    //===================================其他======================================
    public static String getUploadToken() {
        return baseUrl + "upload/token";
    }

    public static String test() {
        return baseUrl + "test";
    }

    public static String testParam() {
        JsonObject object = new JsonObject();
        // Stamped with System.currentTimeMillis(), so each call gives a different body.
        object.addProperty("time", System.currentTimeMillis());
        return object.toString();
    }
}
