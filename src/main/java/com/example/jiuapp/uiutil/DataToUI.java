/*
 * Converts server responses into the display beans used by the screens. The inputs are either raw
 * JSON strings, parsed through GsonUtil or a new Gson, or response objects that were already
 * parsed. It covers goods detail, sale listings, user info, addresses, order previews, brand
 * series, and sale and buy order details. Each call builds fresh beans. Server image paths are
 * appended to UrlParamUtil.baseImgUrl, money goes through MoneyUtil.changeToYuan, and buyer or
 * seller names mostly go through MaskNameOrPhone. The two logistics paths also call
 * LogisticsBean's static setLogisticState, so that status lives in class-wide state shared across
 * calls and not only in the returned bean.
 */
package com.example.jiuapp.uiutil;

import com.example.jiuapp.activity.BuyDetailHasCancelActivity;
import com.example.jiuapp.activity.LogisticsBean;
import com.example.jiuapp.resbean.BrandSeriesRes;
import com.example.jiuapp.resbean.GetDefaultedAddressRes;
import com.example.jiuapp.resbean.GoodsDetailResBean;
import com.example.jiuapp.resbean.GoodsSaleResBean;
import com.example.jiuapp.resbean.HasSaleOrderDetailRes;
import com.example.jiuapp.resbean.PrepareOrderRes;
import com.example.jiuapp.resbean.SaleOrderDetailRes;
import com.example.jiuapp.resbean.SelectCountResBean;
import com.example.jiuapp.resbean.UserInfoResBean;
import com.example.jiuapp.resbean.WaitSendOrderDetailRes;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uibean.AddressListBeanRes;
import com.example.jiuapp.uibean.AttrUtilBean;
import com.example.jiuapp.uibean.BuyOrderDetailBean;
import com.example.jiuapp.uibean.BuyerBean;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.uibean.OderDetailBean;
import com.example.jiuapp.uibean.OrderInfoProgressBean;
import com.example.jiuapp.uibean.PrePareOrderUI;
import com.example.jiuapp.uibean.UserBean;
import com.example.jiuapp.util.EmptyUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder of static converters only; its one piece of static data is the pair of stage tables
 * used by parseWaitSendOrderDetail, and nothing here keeps state between calls.
 */
public class DataToUI {

    //商品详情
    public static GoodsDetailBean parseGoodsDetailBean(String result) {
        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
        // The JSON is parsed with a new Gson through GsonUtil; data and both picture lists must be
        // present, since a null makes the loops below throw a NullPointerException.
        GoodsDetailResBean resBean = GsonUtil.fromJson(result, GoodsDetailResBean.class);
        GoodsDetailResBean.DataBean dataBean = resBean.getData();

        //轮播图
        for (int i = 0; i < dataBean.getHeadPic().size(); i++) {
            // Each head picture path is joined onto baseImgUrl in server order, so a path "a.jpg"
            // becomes baseImgUrl followed by "a.jpg".
            goodsDetailBean.bannerList.add(UrlParamUtil.baseImgUrl + dataBean.getHeadPic().get(i));
        }
        // The numeric id becomes a string by concatenation with "". The price below is prefixed
        // with "¥" after changeToYuan.
        goodsDetailBean.goodsId = dataBean.getId() + "";
        //商品标题
        goodsDetailBean.goodsTitle = dataBean.getName();
        //商品价格
        goodsDetailBean.price = "¥" + MoneyUtil.changeToYuan(dataBean.getPrice());
        //商品销量
        goodsDetailBean.saleCount = dataBean.getSales()+"";


        //商品信息图片
        for (int i = 0; i < dataBean.getDetailPic().size(); i++) {
            goodsDetailBean.goodsInfo.add(UrlParamUtil.baseImgUrl + dataBean.getDetailPic().get(i));
        }

        // The cover uses the same baseImgUrl prefix as the banner and detail pictures.
        goodsDetailBean.goodsImgUrl = UrlParamUtil.baseImgUrl + dataBean.getCover();
        goodsDetailBean.goodsTitle = dataBean.getName();

        //商品品牌相关id
        goodsDetailBean.goodsBrandId = dataBean.getBrandId();
        //商品品牌相关
        goodsDetailBean.goodsBrand = dataBean.getBrandName();
        //商品库存
        goodsDetailBean.kuCun = dataBean.getStock();
        // Must run after kuCun is assigned because it embeds that value; a stock of 12 gives
        // "最大库存: 12瓶".
        goodsDetailBean.kuCunInfo = "最大库存: " + goodsDetailBean.kuCun + "瓶";

        return goodsDetailBean;
    }

    //返回购买列表
    public static List<GoodsDetailBean.GoodsSaleBean> parseSaleDetail(String result) {
        List<GoodsDetailBean.GoodsSaleBean> saleBeanList = new ArrayList<>();

        // This overload takes raw JSON and returns one sale row per record; an empty data list
        // gives an empty list, while a null one throws.
        GoodsSaleResBean saleResBean = GsonUtil.fromJson(result, GoodsSaleResBean.class);
        for (int i = 0; i < saleResBean.getData().size(); i++) {
            GoodsSaleResBean.DataBean dataBean = saleResBean.getData().get(i);
            // Each row masks the seller name, prefixes the avatar path with baseImgUrl and appends
            // "瓶" to the count, so a quantity of 3 shows as "3瓶".
            GoodsDetailBean.GoodsSaleBean saleBean = new GoodsDetailBean.GoodsSaleBean();
            //  userName		否	string	买家名 名字做了裁剪"123****89"格式
            saleBean.name = MaskNameOrPhone.maskNameOrPhone(dataBean.getUserName());
            //  avatar			否	string	用户头像
            saleBean.headUrl = UrlParamUtil.baseImgUrl + dataBean.getAvatar();
            //  salePrice			否	string	出售金额，在界面中要做两位处理，因为有可能是:[0.01]
            saleBean.priceStr = "¥" + MoneyUtil.changeToYuan(dataBean.getSalePrice());
            //  saleQuantity		否	string	出售数量
            saleBean.countStr = dataBean.getSaleQuantity() + "瓶";

            saleBeanList.add(saleBean);
        }


        return saleBeanList;
    }

    //选择产品视图返回数据
    public static GoodsDetailBean parseSelectCount(String result) {
        GoodsDetailBean bean = new GoodsDetailBean();
        // Only selectPriceStr is filled on the fresh GoodsDetailBean, so every other field keeps
        // its default and callers should read just that one.
        SelectCountResBean selectCountResBean = GsonUtil.fromJson(result, SelectCountResBean.class);

        //获取最后的合计
        // 	totalPrice			否	int	最后总价
        bean.selectPriceStr = "¥" + MoneyUtil.changeToYuan(selectCountResBean.getData().getTotalPrice());

        return bean;
    }

    //实例化用户信息
    public static UserBean parseUserInfo(String result) {
        // getData() must be non-null; the phone is assigned directly while the other user fields
        // go through UserBean's setters.
        UserInfoResBean resBean = GsonUtil.fromJson(result, UserInfoResBean.class);
        UserBean userBean = new UserBean();
        userBean.phone = resBean.getData().getPhone();
        userBean.setNickName(resBean.getData().getNickName());
        userBean.setHeadUrl(resBean.getData().getAvatar());
        String  gender=resBean.getData().getGender();
        // The gender string is mapped to UserBean's numbers: "UNKOWN" gives -1, "MALE" gives 1,
        // and anything else gives 0. A null gender throws here.
        if (gender.equals("UNKOWN")){
            userBean.setSex(-1);
        }else if (gender.equals("MALE")){
            userBean.setSex(1);
        }else {
            userBean.setSex(0);
        }
        userBean.setBirthDay(resBean.getData().getBirthday());

        return userBean;
    }

    public static ArrayList<AddressBean> parseAddressData(String result) {
        ArrayList<AddressBean> addressBeanList = new ArrayList<>();
        // A new Gson parses the string, the same way GsonUtil.fromJson does; data and records must
        // both be present.
        Gson gson = new Gson();

        AddressListBeanRes addressListBeanRes = gson.fromJson(result, AddressListBeanRes.class);

        List<AddressListBeanRes.DataBean.RecordsBean> recordsBeanList = addressListBeanRes.getData().getRecords();
        for (int i = 0; i < recordsBeanList.size(); i++) {
            AddressListBeanRes.DataBean.RecordsBean resBean = recordsBeanList.get(i);
            // One AddressBean is built per record in server order; isCheck carries the record's
            // defaulted flag, and the id is turned into a string.
            AddressBean addressBean = new AddressBean();
            //是否为默认
            addressBean.isCheck = resBean.isDefaulted();
            //名字
            addressBean.name = resBean.getName();
            //电话
            addressBean.phone = resBean.getPhone();
            //住址
            addressBean.detail = resBean.getDetails();
            //区域
            addressBean.areaText = resBean.getPlace();
            //地址id
            addressBean.addressId = resBean.getId() + "";
            //纬度
            addressBean.lat = resBean.getLatitude();
            //经度
            addressBean.lng = resBean.getLongitude();

            addressBeanList.add(addressBean);
        }

        return addressBeanList;
    }

    //获取默认地址
    public static AddressBean parseDefaultedAddress(GetDefaultedAddressRes addressRes) {
        // With no default address on the server this returns null rather than an empty bean, so
        // callers must null-check the result.
        if (addressRes.getData() == null) {
            return null;
        }
        AddressBean addressBean = new AddressBean();
        addressBean.name = addressRes.getData().getName();
        addressBean.phone = addressRes.getData().getPhone();
        addressBean.detail = addressRes.getData().getDetails();
        // The area text comes from getRegion here, while parseAddressData reads it from getPlace.
        addressBean.areaText = addressRes.getData().getRegion();
        addressBean.addressId = addressRes.getData().getId() + "";
        addressBean.lat = addressRes.getData().getLatitude();
        addressBean.lng = addressRes.getData().getLongitude();

        return addressBean;
    }

    //返回订单列表
    public static PrePareOrderUI parsePrePareOrder(PrepareOrderRes response) {
        // getData() must be non-null because every field below is read from it.
        PrepareOrderRes.DataBean dataBean = response.getData();

        // The buyer avatar is left as an empty string with no baseImgUrl prefix. orderId is the
        // bid turned into a string, and outTime is the pay time turned into a string.
        PrePareOrderUI orderUI = new PrePareOrderUI();
        //头像
        orderUI.buyerLogo = "";
        //订单id
        orderUI.orderId = dataBean.getBid() + "";
        //商品logo
        orderUI.goodsLogo = UrlParamUtil.baseImgUrl + dataBean.getProductCover();
        //商品标题
        orderUI.goodsName = dataBean.getBrandName();
        //商品描述
        orderUI.goodsDesc = dataBean.getProductName();
        //商品数量
        orderUI.goodsCount = dataBean.getProductQuantity();
        //商品总价
        orderUI.totalPrice = MoneyUtil.changeToYuan(dataBean.getTotalPrice());
        //过期时间
        orderUI.outTime = dataBean.getPayTime() + "";
        //创建时间
        orderUI.orderCreateTime = dataBean.getCreateTime();
        // cancel the buy information bean
        List<PrepareOrderRes.DataBean.HangOrderVOListBean> hangOrderVOListBeans = dataBean.getHangOrderVOList();

        // Seller rows are built only for a non-empty hang order list; otherwise sellerList keeps
        // whatever PrePareOrderUI starts it with.
        if (EmptyUtil.isNotEmpty(hangOrderVOListBeans)) {
            List<GoodsDetailBean.GoodsSaleBean> sellerBeans = new ArrayList<>();
            for (int i = 0; i < hangOrderVOListBeans.size(); i++) {
                PrepareOrderRes.DataBean.HangOrderVOListBean hangOrder = hangOrderVOListBeans.get(i);

                GoodsDetailBean.GoodsSaleBean goodsSaleBean = new GoodsDetailBean.GoodsSaleBean();
                goodsSaleBean.headUrl = UrlParamUtil.baseImgUrl + hangOrder.getAvatar();
                goodsSaleBean.name = MaskNameOrPhone.maskNameOrPhone(hangOrder.getUserName());
                goodsSaleBean.priceStr = "¥" + MoneyUtil.changeToYuan(hangOrder.getSalePrice());
                // Counts here carry an "x" prefix, so a quantity of 2 shows as "x2瓶", unlike the
                // plain "2瓶" rows in parseSaleDetail(String).
                goodsSaleBean.countStr = "x" + hangOrder.getSaleQuantity() + "瓶";
                // The per-seller total goes into selectPriceStr without the "¥" prefix that
                // priceStr gets.
                goodsSaleBean.selectPriceStr = MoneyUtil.changeToYuan(hangOrder.getTotalPrice());

                sellerBeans.add(goodsSaleBean);
            }
            if (sellerBeans.size() > 0) {
                orderUI.sellerList = sellerBeans;
            }
        }

        return orderUI;
    }

    //把请求的品牌数据 转换为UI需要显示的数据
    public static List<AttrUtilBean> parseSeries(BrandSeriesRes brandSeriesRes) {

        // A null or empty data list gives an empty result; brands keep server order.
        List<BrandSeriesRes.DataBean> dataBeans = brandSeriesRes.getData();
        List<AttrUtilBean> attrUtilBeanList = new ArrayList<>();
        if (EmptyUtil.isNotEmpty(dataBeans)) {

            for (int i = 0; i < dataBeans.size(); i++) {
                BrandSeriesRes.DataBean dataBean = dataBeans.get(i);

                // The fee is divided by 100 before it is stored, so 1500 becomes 15.
                AttrUtilBean opstionListBean = new AttrUtilBean();
                //名字
                opstionListBean.optionName = dataBean.getName();
                //id
                opstionListBean.id = dataBean.getId();
                //费用
                opstionListBean.fee = dataBean.getFee()/100;

                opstionListBean.logo = UrlParamUtil.baseImgUrl + dataBean.getLogo();

                // Each brand's attribute list must be non-null; items are appended in server
                // order.
                List<BrandSeriesRes.DataBean.SeriesAttrVOListBean> optionList = dataBean.getSeriesAttrVOList();

                for (int j = 0; j < optionList.size(); j++) {
                    AttrUtilBean.ItemBean itemBean = new AttrUtilBean.ItemBean();
                    itemBean.optionName = optionList.get(j).getAttrValue();
                    itemBean.optionUnit = optionList.get(j).getAttrUnit();
                    itemBean.selectToast = optionList.get(j).getAttrDictName();
                    itemBean.id = optionList.get(j).getAttrDictId();
                    // seq is copied as given and no sorting by it happens here.
                    itemBean.seq = optionList.get(j).getSeq();
                    opstionListBean.itemBeanList.add(itemBean);
                }
                attrUtilBeanList.add(opstionListBean);
            }
        }

        return attrUtilBeanList;
    }

    //卖出订单详情
    public static OderDetailBean parseSaleDetail(SaleOrderDetailRes detailRes){
        // This overload builds a sale order detail from a parsed response. The raw stage string is
        // handed to setOrderType, and toUserPrice is made a string by concatenation with "". Data
        // and product must both be present.
        OderDetailBean detailBean =  new OderDetailBean();


        //状态
        detailBean.setOrderType(detailRes.getData().getStage());


        //商品logo
        detailBean.goodsLogoUrl = UrlParamUtil.baseImgUrl+detailRes.getData().getProduct().getCover();
        //商品标题
        detailBean.goodsName = detailRes.getData().getProduct().getBrandName();
        //商品描述
        detailBean.goodsDesc = detailRes.getData().getProduct().getName();

        //商品价格
        detailBean.gooodsPrice = MoneyUtil.changeToYuan(detailRes.getData().getProduct().getSalePrice());
        //到手金额
        detailBean.toUserPrice =  ""+MoneyUtil.changeToYuan(detailRes.getData().getProduct().getIncomePrice());
        //合计
        detailBean.goodsTotalPrice = MoneyUtil.changeToYuan(detailRes.getData().getProduct().getTotalPrice());
        //商品数量
        detailBean.commitCount =  detailRes.getData().getProduct().getTotalQuantity();
        //商品剩余
        detailBean.surplusCount = detailRes.getData().getProduct().getSurplusQuantity();
        //商品已出售
        detailBean.hasSaleCount = detailRes.getData().getProduct().getSaleQuantity();

        //商品订单提交时间
        detailBean.commitTime = detailRes.getData().getCreateTime();
        //商品订单号
        detailBean.orderNumber = detailRes.getData().getBid();

        SaleOrderDetailRes.DataBean.CompanyAddressBean addressBean = detailRes.getData().getCompanyAddress();
        // The company address is optional here; topostageContact joins contact and phone with two
        // spaces, so contact "A" and phone "1" give "A  1".
        if (EmptyUtil.isNotEmpty(addressBean)){
            //加邮的地址和联系人
            detailBean.topostageContact = addressBean.getContact()+"  "+addressBean.getPhone();
            detailBean.toUserName = addressBean.getContact();
            detailBean.toUserPhone = addressBean.getPhone();
            detailBean.topostageAddress =addressBean.getAddress();
        }

        return detailBean;
    }

    //以售订单详情
    public static OderDetailBean parseHasSaleDetail(HasSaleOrderDetailRes orderDetailRes){
        // A sold order detail adds the close reason, close time and expiry to the fields
        // parseSaleDetail fills. orderNumber and orderId both take the same bid.
        OderDetailBean detailBean =  new OderDetailBean();


        //状态
        detailBean.setOrderType(orderDetailRes.getData().getStage());
        //取消原因
        detailBean.closeReason = orderDetailRes.getData().getCloseReason();
        //取消时间
        detailBean.closeTime = orderDetailRes.getData().getCloseTime();


        //商品logo
        detailBean.goodsLogoUrl = UrlParamUtil.baseImgUrl+orderDetailRes.getData().getProduct().getCover();
        //商品标题
        detailBean.goodsName = orderDetailRes.getData().getProduct().getBrandName();
        //商品描述
        detailBean.goodsDesc = orderDetailRes.getData().getProduct().getName();

        //商品价格
        detailBean.gooodsPrice = MoneyUtil.changeToYuan(orderDetailRes.getData().getProduct().getSalePrice());
        //到手金额
        detailBean.toUserPrice =  ""+ MoneyUtil.changeToYuan(orderDetailRes.getData().getProduct().getIncomePrice());
        //合计
        detailBean.goodsTotalPrice = MoneyUtil.changeToYuan(orderDetailRes.getData().getProduct().getTotalPrice());
        //商品数量
        detailBean.commitCount =  orderDetailRes.getData().getProduct().getTotalQuantity();
        //商品剩余
        detailBean.surplusCount = orderDetailRes.getData().getProduct().getSurplusQuantity();
        //商品已出售
        detailBean.hasSaleCount = orderDetailRes.getData().getProduct().getTotalQuantity();

        //商品订单提交时间
        detailBean.commitTime = orderDetailRes.getData().getCreateTime();

        //过期时间
        detailBean.outTime = orderDetailRes.getData().getExpireTime();

        //商品订单号
        detailBean.orderNumber = orderDetailRes.getData().getBid();
        //  setOrderId
        detailBean.orderId = orderDetailRes.getData().getBid();

        // Unlike parseSaleDetail, this path reads the company address without a presence check, so
        // the response must carry one.
        HasSaleOrderDetailRes.DataBean.CompanyAddressBean addressBean = orderDetailRes.getData().getCompanyAddress();

        detailBean.topostageContact = addressBean.getContact()+"  "+addressBean.getPhone();
        detailBean.toUserName = addressBean.getContact();
        detailBean.toUserPhone = addressBean.getPhone();
        detailBean.topostageAddress =addressBean.getAddress();

        //物流单号  logisticSource  logisticNumber
        HasSaleOrderDetailRes.DataBean.LogisticsBean logisticsBean = orderDetailRes.getData().getLogistics();

        // The logistics part is optional; without it, logisticsList stays as OderDetailBean
        // creates it and the source and number are not set.
        if (EmptyUtil.isNotEmpty(logisticsBean)){
            List<HasSaleOrderDetailRes.DataBean.LogisticsBean.ItemsBean> itemsBeanList = logisticsBean.getItems();
            // The status goes to LogisticsBean's static state, not into detailBean, so it is
            // shared with every other reader of that class.
            LogisticsBean.setLogisticState(logisticsBean.getStatus());
            // A null item list skips the rows but still sets the carrier name and tracking number
            // below.
            if (itemsBeanList != null) {


                for (int i = 0; i < itemsBeanList.size(); i++) {
                    HasSaleOrderDetailRes.DataBean.LogisticsBean.ItemsBean itemsBean = itemsBeanList.get(i);
                    LogisticsBean logisticsItem = new LogisticsBean();
                    logisticsItem.time = itemsBean.getTime();
                    logisticsItem.stateDesc = itemsBean.getContent();
                    // Tracking rows are appended in server order, each holding a time and a
                    // content text.
                    detailBean.logisticsList.add(logisticsItem);
                }
            }
            detailBean.logisticSource = logisticsBean.getName();
            detailBean.logisticNumber = logisticsBean.getTrackingNo();
        }

        return detailBean;
    }


    //以售买家信息
    public static List<BuyerBean> parseBuyerInfo(SaleOrderDetailRes saleOrderDetailRes){
        List<BuyerBean> buyerBeanList = new ArrayList<>();
        List<SaleOrderDetailRes.DataBean.DealOrdersBean> beanList = saleOrderDetailRes.getData().getDealOrders();
        // A missing deal order list gives an empty list, not null.
        if (beanList == null){
            return buyerBeanList;
        }


        for (int i =0;i<beanList.size();i++){
            SaleOrderDetailRes.DataBean.DealOrdersBean dataBean =beanList.get(i);
            BuyerBean buyerBean = new BuyerBean();
            buyerBean.userLogo = UrlParamUtil.baseImgUrl+dataBean.getAvatar();
            // Buyer nicknames are masked, and the count is turned into a string.
            buyerBean.userName = MaskNameOrPhone.maskNameOrPhone(dataBean.getNickName());
            buyerBean.buyCount = dataBean.getProductQuantity()+"";
            buyerBean.orderId = dataBean.getBid();
            // The raw stage string is passed to setBuyState, which derives the buyer's state from
            // it.
            buyerBean.setBuyState(dataBean.getStage());
            buyerBeanList.add(buyerBean);

        }
        return buyerBeanList;

    }


    //以售买家信息
    public static List<BuyerBean> parseHasSaleOrderBuyerInfo(HasSaleOrderDetailRes orderDetailRes){

        HasSaleOrderDetailRes.DataBean.BuyUserBean buyUserBean = orderDetailRes.getData().getBuyUser();
        // Returns a one-element list when a buyer is present and null otherwise, unlike
        // parseBuyerInfo, which returns an empty list; getUserBean() must be non-null.
        if (EmptyUtil.isNotEmpty(buyUserBean)) {

            List<BuyerBean> buyerBeanList = new ArrayList<>();
            BuyerBean buyerBean = new BuyerBean();
            buyerBean.userLogo = UrlParamUtil.baseImgUrl + buyUserBean.getUserBean().getAvatar();
            buyerBean.userName = MaskNameOrPhone.maskNameOrPhone(buyUserBean.getUserBean().getNickName());
            buyerBean.buyTime = buyUserBean.getTime();
            buyerBean.setBuyState(buyUserBean.getStage());
            buyerBeanList.add(buyerBean);

            return buyerBeanList;
        }
        return null;
    }


    //买出订单详情
    private static final String[] BUY_STAGES = {"", "WAIT_PAY", "WAIT_SEND", "WAIT_SIGN", "FINISHED", "AFTER_SALE", "CANCEL"};
    /**
     * BUY_STATES runs in step with BUY_STAGES, so index i labels stage i. Index 0 is an empty
     * placeholder that the matching loop skips, because every string starts with "".
     */
    private static final String[] BUY_STATES = {"", "待支付", "待发货", "待签收", "已完成", "售后/申诉", "已取消"};

    /**
     * Builds a buy order detail: the address, goods, refund and cancel info, matched seller
     * orders, the progress log, logistics and the order info block.
     */
    public static BuyOrderDetailBean parseWaitSendOrderDetail(WaitSendOrderDetailRes waitSendOrderDetailRes){

        BuyOrderDetailBean buyOrderDetailBean = new BuyOrderDetailBean();
        WaitSendOrderDetailRes.DataBean dataBean = waitSendOrderDetailRes.getData();
        // Both data and its address info must be present, because the address is read below
        // without a check.
        WaitSendOrderDetailRes.DataBean.AddressInfoVOBean addressInfoVOBean = dataBean.getAddressInfoVO();

        // saleAfter is only ever set to true here, so without feedback it keeps
        // BuyOrderDetailBean's default.
        if (dataBean.isHasFeedback()){
            //有售后反馈
            buyOrderDetailBean.saleAfter = true;
        }

        buyOrderDetailBean.orderId = dataBean.getBid();
        buyOrderDetailBean.oldOrderId = dataBean.getOldBid();
        //地址

        if(EmptyUtil.isNotEmpty(addressInfoVOBean.getFullAddress())){
            // Literal "null" text inside the full address is removed, so "AnullB" becomes "AB"; a
            // null or empty full address leaves detail untouched.
            buyOrderDetailBean.addressBean.detail = addressInfoVOBean.getFullAddress().replace("null","");
        }


        //收件人名字
        buyOrderDetailBean.addressBean.name = addressInfoVOBean.getName();
        //收件人电话
        buyOrderDetailBean.addressBean.phone = addressInfoVOBean.getPhone();


        //商品logo
        buyOrderDetailBean.goodsBean.goodsLogo = UrlParamUtil.baseImgUrl+dataBean.getProductCover();
        //商品标题
        buyOrderDetailBean.goodsBean.goodsName = dataBean.getBrandName();
        //商品描述
        buyOrderDetailBean.goodsBean.goodsDesc = dataBean.getProductName();
        //商品价格
        buyOrderDetailBean.goodsBean.goodsPrice = MoneyUtil.changeToYuan(dataBean.getProductPrice());
        //商品数量
        buyOrderDetailBean.goodsBean.goodsCount = dataBean.getProductQuantity()+"";
        //商品总金额
        buyOrderDetailBean.goodsBean.totalPrice = MoneyUtil.changeToYuan(dataBean.getTotalPrice());
        //订单需付金额
        if (dataBean.getRefundInfoVO() != null){
            // The payable and paid amounts are filled only when refund info exists.
            buyOrderDetailBean.goodsBean.willPayPrice = MoneyUtil.changeToYuan(dataBean.getRefundInfoVO().getShouldPayment());
            //订单实付金额
            buyOrderDetailBean.goodsBean.realPayPrice = MoneyUtil.changeToYuan(dataBean.getRefundInfoVO().getActualPayment());
        }

        //取消类型
        buyOrderDetailBean.cancelBean.setCancelType(dataBean.getStage());

        if (dataBean.getMatchDealOrderVOList() != null){
            // Any non-null matched list, even an empty one, overrides the type that setCancelType
            // derived from the stage with 3.
            buyOrderDetailBean.cancelBean.cancelType = 3;
        }

        // The paid amount, refund amount and refund finish time are all read from the same refund
        // info object.
        if (dataBean.getRefundInfoVO() != null){
            //订单实付金额
            buyOrderDetailBean.cancelBean.payMoney = MoneyUtil.changeToYuan(dataBean.getRefundInfoVO().getActualPayment());
            //退款金额
            buyOrderDetailBean.cancelBean.backMoney = MoneyUtil.changeToYuan(dataBean.getRefundInfoVO().getAmount());
            //退款时间
            buyOrderDetailBean.cancelBean.backTime = dataBean.getRefundInfoVO().getFinishTime();
        }

        if (dataBean.getMatchDealOrderVOList() != null){
            for (int i = 0; i < dataBean.getMatchDealOrderVOList().size(); i++) {
                WaitSendOrderDetailRes.DataBean.MatchDealOrderVOListBean itemBean = dataBean.getMatchDealOrderVOList().get(i);
                BuyDetailHasCancelActivity.MatchOrderData matchOrderData = new BuyDetailHasCancelActivity.MatchOrderData();
                matchOrderData.logo = UrlParamUtil.baseImgUrl+itemBean.getAvatar();
                matchOrderData.sellerName = itemBean.getUserName();
                matchOrderData.count = itemBean.getProductQuantity();
                matchOrderData.price = MoneyUtil.changeToYuan(itemBean.getProductPrice());
                // The matched order's stage gives its list type (1 待支付 .. 6 已取消) and state text.
                for (int type = 1; type < BUY_STAGES.length; type++) {
                    // startsWith lets a stage with a suffix still match, so "WAIT_SEND_X" gives
                    // type 2. None of the six names is a prefix of another, so at most one index
                    // matches, while a null or unmatched stage leaves orderType and stateInfo
                    // unset.
                    if (itemBean.getStage() != null && itemBean.getStage().startsWith(BUY_STAGES[type])) {
                        matchOrderData.orderType = type;
                        matchOrderData.stateInfo = BUY_STATES[type];
                    }
                }
                // Matched orders are added to cancelBean.matchList in server order.
                matchOrderData.orderId = itemBean.getBid();
                buyOrderDetailBean.cancelBean.matchList.add(matchOrderData);
            }
        }




        //下单进度

        List<WaitSendOrderDetailRes.DataBean.DealOrderLogInfoListBean> progressList = dataBean.getDealOrderLogInfoList();

        // Progress rows keep server order, each holding a time and two text parts.
        if (EmptyUtil.isNotEmpty(progressList)){
            for (WaitSendOrderDetailRes.DataBean.DealOrderLogInfoListBean progressInfo : progressList){
                OrderInfoProgressBean orderInfoProgressBean = new OrderInfoProgressBean();
                //时间
                orderInfoProgressBean.time = progressInfo.getCreateTime();

                //info1   info2   数据格式待定  先以这个显示
                orderInfoProgressBean.info1 = progressInfo.getDescPrefix();
                // descPrefix and descSuffix are stored as given in info1 and info2.
                orderInfoProgressBean.info2 = progressInfo.getDescSuffix();

                buyOrderDetailBean.orderProgressBean.add(orderInfoProgressBean);
            }
        }

        //物流信息
        WaitSendOrderDetailRes.DataBean.LogisticsDTOBean dtoBean = dataBean.getLogisticsDTO();
        // Logistics rows are added only for a non-empty item list, but status, carrier name and
        // tracking number are still set whenever the logistics object exists.
        if (EmptyUtil.isNotEmpty(dtoBean)) {
            List<WaitSendOrderDetailRes.DataBean.LogisticsDTOBean.ItemsBean> itemsBeanList = dtoBean.getItems();
            if (EmptyUtil.isNotEmpty(itemsBeanList)) {
                for (WaitSendOrderDetailRes.DataBean.LogisticsDTOBean.ItemsBean logisticsInfo : itemsBeanList) {
                    LogisticsBean logisticsBean = new LogisticsBean();

                    logisticsBean.stateDesc = logisticsInfo.getContent();
                    logisticsBean.time = logisticsInfo.getTime();

                    buyOrderDetailBean.logisticsBeanList.add(logisticsBean);
                }
            }
            //状态
            LogisticsBean.setLogisticState(dtoBean.getStatus());
            // Reads LogisticsBean's static logisticStateDesc right after the static setter runs
            // with this status, so the setter call must stay first.
            buyOrderDetailBean.logisticStateInfo = LogisticsBean.logisticStateDesc;
            //来源
            buyOrderDetailBean.logisticSourceInfo = dtoBean.getName();
            //物流单号
            buyOrderDetailBean.logisticNumberInfo = dtoBean.getTrackingNo();
        }

        //订单信息
        buyOrderDetailBean.orderInfoBean.orderCreateTime = dataBean.getCreateTime();
        //订单编号orderNumber
        buyOrderDetailBean.orderInfoBean.orderNumber = dataBean.getBid();
        //支付方式
        buyOrderDetailBean.orderInfoBean.withPay =dataBean.getPayType();

        return buyOrderDetailBean;
    }


}
