/*
 * Wraps each server call the screens need in a static method: it builds the endpoint and body
 * through UrlParamUtil, sends a GET, POST, PUT or DELETE through a fresh ChildOkHttpUtils, and
 * passes an HttpNetResponse bound to the caller's callback. Each anonymous HttpNetResponse
 * overrides dataToUI to turn the response type (first type argument) into the callback's type
 * (second), either unchanged or through a DataToUI parser. The class keeps no state, so calls are
 * independent and may run in any order. The one chained flow is zfbBind, which fetches an auth
 * string, runs the Alipay login, then posts the result.
 */
package com.example.jiuapp.uiutil;

import android.app.Activity;

import com.example.alipay2.AliPayUtil;
import com.example.jiuapp.impl.HttpNetResponse;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.BindStateRes;
import com.example.jiuapp.resbean.BrandSeriesRes;
import com.example.jiuapp.resbean.GetDefaultedAddressRes;
import com.example.jiuapp.resbean.GetWithDrawlAccountRes;
import com.example.jiuapp.resbean.HasSaleOrderDetailRes;
import com.example.jiuapp.resbean.PayResultRes;
import com.example.jiuapp.resbean.PrepareOrderRes;
import com.example.jiuapp.resbean.QuerySaleAfterDetailRes;
import com.example.jiuapp.resbean.SaleOrderDetailRes;
import com.example.jiuapp.resbean.SalePriceRes;
import com.example.jiuapp.resbean.WaitSendOrderDetailRes;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uibean.BuyOrderDetailBean;
import com.example.jiuapp.uibean.CommitSaleAfaterContentReq;
import com.example.jiuapp.uibean.CommitSalePriceReq;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.uibean.PrePareOrderUI;
import com.example.jiuapp.uibean.SalePriceReq;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.UrlParamUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UIHttp {

    /**
     * Fetches the default address with a GET; DataToUI.parseDefaultedAddress reshapes the
     * GetDefaultedAddressRes into the AddressBean the callback is typed for.
     */
    public static void getDefaultedAddress(Activity activity, final CommonInterface<AddressBean> addressBeanCommonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.getDefaultedAddress(), new HttpNetResponse<GetDefaultedAddressRes, AddressBean>(addressBeanCommonInterface) {
            @Override
            public AddressBean dataToUI(GetDefaultedAddressRes getDefaultedAddressRes) {
                return DataToUI.parseDefaultedAddress(getDefaultedAddressRes);
            }
        });
    }

    /**
     * Reads addressBean.addressId before any request is made, so a null addressBean throws here;
     * the id travels in the URL and the DELETE carries an empty string as its body.
     */
    public static void deleteAddress(Activity activity, AddressBean addressBean, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().delete(activity, UrlParamUtil.deleteAddress(addressBean.addressId), "", new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * Sends the goods details as the POST body and maps the reply through the same parser
     * getDataFromPreOder uses, so both calls hand the callback a PrePareOrderUI built the same
     * way.
     */
    public static void prePareOrder(Activity activity, GoodsDetailBean goodsDetailBean, final CommonInterface<PrePareOrderUI> prePareOrderUICommonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.prepareOrder(), UrlParamUtil.prepareOrderParam(goodsDetailBean),new HttpNetResponse<PrepareOrderRes, PrePareOrderUI>(prePareOrderUICommonInterface){
            @Override
            public PrePareOrderUI dataToUI(PrepareOrderRes prepareOrderRes) {
                return DataToUI.parsePrePareOrder(prepareOrderRes);
            }
        });
    }

    /**
     * GET counterpart of prePareOrder: the order id goes into the URL instead of a body, and the
     * PrepareOrderRes is parsed by the same DataToUI method.
     */
    public static void getDataFromPreOder(Activity activity, String orderId, final CommonInterface<PrePareOrderUI> prePareOrderUICommonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.getDataFromPreOrder(orderId), new HttpNetResponse<PrepareOrderRes, PrePareOrderUI>(prePareOrderUICommonInterface) {
            @Override
            public PrePareOrderUI dataToUI(PrepareOrderRes prepareOrderRes) {
                return DataToUI.parsePrePareOrder(prepareOrderRes);
            }
        });
    }

    /**
     * Posts the chosen address, order id and payMethod code together; the PayResultRes reaches the
     * callback unchanged because dataToUI returns its argument.
     */
    public static void toPay(Activity activity, AddressBean addressBean, String orderId, int payMethod, final CommonInterface<PayResultRes> commonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.toPay(), UrlParamUtil.toPayParam(addressBean, orderId, payMethod), new HttpNetResponse<PayResultRes, PayResultRes>(commonInterface) {
            @Override
            public PayResultRes dataToUI(PayResultRes payResultRes) {
                return payResultRes;
            }
        });
    }

    /**
     * Posts whatever UrlParamUtil.testParam builds to the test endpoint and hands back the raw
     * string reply.
     */
    public static void test(Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.test(), UrlParamUtil.testParam(), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * brandId is placed in the URL; the BrandSeriesRes is forwarded unchanged.
     */
    public static void brandSeries(String brandId, Activity activity, final CommonInterface<BrandSeriesRes> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.brandSeries(brandId), new HttpNetResponse<BrandSeriesRes, BrandSeriesRes>(commonInterface) {
            @Override
            public BrandSeriesRes dataToUI(BrandSeriesRes brandSeriesRes) {
                return brandSeriesRes;
            }
        });
    }

    public static void querySalePrice(SalePriceReq salePriceReq, Activity activity, final CommonInterface<SalePriceRes> commonInterface) {
        ChildOkHttpUtils childOkHttpUtils = new ChildOkHttpUtils();
        // Only this request turns isShowDialog off; every other method here leaves the
        // ChildOkHttpUtils default in place. The flag has to be set on this instance before post
        // is called, since each call works on its own new object.
        childOkHttpUtils.isShowDialog = false;
        childOkHttpUtils.post(activity, UrlParamUtil.querySalePrice(), UrlParamUtil.querySalePriceParam(salePriceReq), new HttpNetResponse<SalePriceRes, SalePriceRes>(commonInterface) {
            @Override
            public SalePriceRes dataToUI(SalePriceRes salePriceRes) {
                return salePriceRes;
            }
        });
    }

    /**
     * Posts the sale order built from commitSalePriceReq; the callback gets the reply as a raw
     * string, so any parsing is left to the caller.
     */
    public static void commitSaleOrder(final CommitSalePriceReq commitSalePriceReq, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.commitSaleOrder(), UrlParamUtil.commitSaleOrderParam(commitSalePriceReq), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });

    }

    /**
     * Looks up one sale package by packageId in the URL and forwards the SaleOrderDetailRes
     * unchanged.
     */
    public static void querySaleOrderDetail(String packageId, Activity activity, final CommonInterface<SaleOrderDetailRes> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.querySaleDetail(packageId), new HttpNetResponse<SaleOrderDetailRes, SaleOrderDetailRes>(commonInterface){
            @Override
            public SaleOrderDetailRes dataToUI(SaleOrderDetailRes saleOrderDetailRes) {
                return saleOrderDetailRes;
            }
        });
    }

    /**
     * Closes the package with a PUT whose body is an empty string; the package id is carried only
     * in the URL.
     */
    public static void closeSaleOrderDetail(String packageId, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().put(activity, UrlParamUtil.closeSaleOrderDetail(packageId), "", new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });

    }

    /**
     * Unlike toSignIn, the package id goes into the POST body built by toastToSendParam rather
     * than into the URL.
     */
    public static void toastToSend(String packageId, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.toastToSend(), UrlParamUtil.toastToSendParam(packageId), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * One of four methods here that reshape the reply: DataToUI.parseWaitSendOrderDetail turns the
     * WaitSendOrderDetailRes into a BuyOrderDetailBean.
     */
    public static void toSendDetail(String packageId, Activity activity, final CommonInterface<BuyOrderDetailBean> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.toSendDetail(packageId), new HttpNetResponse<WaitSendOrderDetailRes, BuyOrderDetailBean>(commonInterface) {
            @Override
            public BuyOrderDetailBean dataToUI(WaitSendOrderDetailRes waitSendOrderDetailRes) {
                return DataToUI.parseWaitSendOrderDetail(waitSendOrderDetailRes);
            }
        });
    }

    /**
     * Posts an empty body; packId is carried in the URL built by UrlParamUtil.toSignIn.
     */
    public static void toSignIn(String packId, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.toSignIn(packId), "", new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * Fetches after-sale details for packageId and forwards the response object unchanged.
     */
    public static void querySaleAfaterDetail(String packageId, Activity activity, final CommonInterface<QuerySaleAfterDetailRes> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.querySaleAfter(packageId), new HttpNetResponse<QuerySaleAfterDetailRes, QuerySaleAfterDetailRes>(commonInterface) {
            @Override
            public QuerySaleAfterDetailRes dataToUI(QuerySaleAfterDetailRes querySaleAfterDetailRes) {
                return querySaleAfterDetailRes;
            }
        });
    }

    /**
     * Posts the after-sale content request and passes the raw string reply to the callback.
     */
    public static void commitSaleAfaterContent(final CommitSaleAfaterContentReq commitSaleAfaterContentReq, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.commitSaleAfaterContent(), UrlParamUtil.commitSaleAfaterContentParam(commitSaleAfaterContentReq), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * Sends code in the POST body built by toBindWxParam; the reply reaches the callback as a raw
     * string.
     */
    public static void toBindWx(String code, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.toBindWx(), UrlParamUtil.toBindWxParam(code), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * Queries by orderId in the URL and forwards the HasSaleOrderDetailRes unchanged.
     */
    public static void queryHasSaleOrderDetail(String orderId, Activity activity, final CommonInterface<HasSaleOrderDetailRes> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.hasSaleOrderDetail(orderId), new HttpNetResponse<HasSaleOrderDetailRes, HasSaleOrderDetailRes>(commonInterface) {
            @Override
            public HasSaleOrderDetailRes dataToUI(HasSaleOrderDetailRes hasSaleOrderDetailRes) {
                return hasSaleOrderDetailRes;
            }
        });
    }

    /**
     * orderId selects the order in the URL while orderNumber goes into the PUT body.
     */
    public static void putOrderNumber(String orderId, String orderNumber, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().put(activity, UrlParamUtil.putOrderNumber(orderId), UrlParamUtil.putOrderNumberParam(orderNumber), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * Hands back the raw string reply; zfbBind parses it as JSON and reads its data field as the
     * Alipay auth string.
     */
    public static void getAliPayAuthInfo(Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.getAliPayAuthInfo(), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * Calls the loginOut endpoint with a GET and passes the raw reply string on.
     */
    public static void loginOut(Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.loginOut(), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * Three steps in sequence: fetch the auth string, run AliPayUtil.aliPayLogin with it, then
     * post the login result to the bind endpoint. listener only receives the final bind reply;
     * each later step starts from inside the previous step's success callback.
     */
    public static void zfbBind(Activity activity, final CommonInterface<String> listener) {
        getAliPayAuthInfo(activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Parses the whole reply; getString throws JSONException when the reply is not
                    // JSON or has no data field, which lands in the catch below.
                    JSONObject jsonObject = new JSONObject(s);
                    String authInfo = jsonObject.getString("data");
                    AliPayUtil.aliPayLogin(activity, authInfo, new com.example.alipay2.CommonInterface() {
                        @Override
                        public void onSuccess(Object o) {
                            // The Alipay login result arrives as Object and is cast to String
                            // before being put into the bind parameters, so the login must report
                            // a String.
                            new ChildOkHttpUtils().post(activity, UrlParamUtil.zfbBind(), UrlParamUtil.zfbBindParam((String) o), new HttpNetResponse<String, String>(listener) {
                                @Override
                                public String dataToUI(String s) {
                                    return s;
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    // Failure here only prints the stack trace; listener is not called on this
                    // path.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Forwards the BindStateRes unchanged.
     */
    public static void getBindState(Activity activity, final CommonInterface<BindStateRes> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.getBindState(), new HttpNetResponse<BindStateRes, BindStateRes>(commonInterface) {
            @Override
            public BindStateRes dataToUI(BindStateRes bindStateRes) {
                return bindStateRes;
            }
        });
    }

    /**
     * Posts realName and idNumber together in one body; the raw string reply goes to the callback.
     */
    public static void startRealNameVerify(final String realName, final String idNumber, Activity activity, final CommonInterface<String> stringCommonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.realNameVerify(), UrlParamUtil.realNameVerifyParam(realName, idNumber), new HttpNetResponse<String, String>(stringCommonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }


    /**
     * Delegates unchanged to startRealNameVerify, so both names send the same request.
     */
    public static void realNameVerify(final String realName, final String idNumber, Activity activity, final CommonInterface<String> stringCommonInterface) {
        startRealNameVerify(realName, idNumber, activity, stringCommonInterface);
    }


    /**
     * money is passed on as a string with no parsing or range check in this method; it is packed
     * with account and realName by toWithDrawaParam.
     */
    public static void toWithDrawa(String money, String account, String realName, Activity activity, final CommonInterface<String> stringCommonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.toWithDrawa(), UrlParamUtil.toWithDrawaParam(money, account, realName), new HttpNetResponse<String, String>(stringCommonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * Forwards the GetWithDrawlAccountRes unchanged.
     */
    public static void getWithDrawalAccount(Activity activity, final CommonInterface<GetWithDrawlAccountRes> commonInterface) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.getWithDrawalAccount(), new HttpNetResponse<GetWithDrawlAccountRes, GetWithDrawlAccountRes>(commonInterface) {
            @Override
            public GetWithDrawlAccountRes dataToUI(GetWithDrawlAccountRes getWithDrawlAccountRes) {
                return getWithDrawlAccountRes;
            }
        });
    }

    /**
     * Posts alipayId, name and authSign directly, whereas zfbBind first obtains its value from
     * AliPayUtil.aliPayLogin.
     */
    public static void toBindZfb(String alipayId, String name, String authSign, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.toBindZfb(), UrlParamUtil.toBindZfbParam(alipayId, name, authSign), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

    /**
     * orderId goes in the URL and the address fields in the PUT body built by
     * addAddressToDetailParam.
     */
    public static void addAddressToDetail(String orderId, AddressBean addressBean, Activity activity, final CommonInterface<String> commonInterface) {
        new ChildOkHttpUtils().put(activity, UrlParamUtil.addAddressToDetail(orderId), UrlParamUtil.addAddressToDetailParam(addressBean), new HttpNetResponse<String, String>(commonInterface) {
            @Override
            public String dataToUI(String s) {
                return s;
            }
        });
    }

}
