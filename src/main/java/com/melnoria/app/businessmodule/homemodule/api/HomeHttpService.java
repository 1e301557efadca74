/*
 * Gives the home module one shared client for its server calls: each public method turns its
 * arguments into what a HomeApi method takes and returns that method's Observable of
 * CommonBaseResponse without changing it. HomeApi is built from the Retrofit instance held by
 * FCRetrofitManager when getInstance first constructs the singleton. Calls that carry a body build
 * an org.json JSONObject, serialise it and wrap it in a UTF-8 JSON RequestBody. Paged lists send a
 * page number with either Config.PAGE_SIZE or a size the caller gives. The image upload sends
 * multipart form parts instead. No state is kept beyond the singleton and the api proxy.
 */
package com.melnoria.app.businessmodule.homemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.melnoria.app.businessmodule.commonmodule.bean.UploadImageBean;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementData;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementDetailData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.CashBaseInfoData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.DepositData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.IncomeBalanceData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.PurchaseRechargeData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RechargeRecordData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RecommendRewardData;
import com.melnoria.app.businessmodule.homemodule.index.bean.HomeData;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.ExpressBean;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.PickUpCartData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayPasswordStatusBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseListData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.AnnualIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.DailyIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.MonthlyIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderUpgradeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.SaleIncomeData;
import com.melnoria.app.businessmodule.homemodule.team.beans.PurchaseRecordBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamMembersListBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.TransactionRecordsBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.WarehouseInventoryListBean;
import com.melnoria.app.modules.main.bean.MessageNumberBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method delegates to the shared api proxy, so instances differ only in identity;
 * getInstance hands out one.
 */
public class HomeHttpService {
    /**
     * Set once, by the first getInstance call, and never cleared.
     */
    private static HomeHttpService instance;
    /**
     * Static, but assigned only in the private constructor. It is therefore null until getInstance
     * has run once, and every method below dereferences it.
     */
    private static HomeApi api;

    /**
     * The whole check runs under the class lock. Two threads that arrive first at the same time
     * therefore get the same object, and the constructor, and so the Retrofit create call, runs
     * only once.
     */
    public static HomeHttpService getInstance() {
        synchronized (HomeHttpService.class) {
            if (instance == null) {
                instance = new HomeHttpService();
            }
            return instance;
        }
    }

    /**
     * Retrofit's create returns a proxy that implements HomeApi. Each call on it below maps to the
     * endpoint declared on that interface.
     */
    private HomeHttpService() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(HomeApi.class);
    }

    /**
     * The no-argument calls like this one add nothing of their own. Any query or header comes from
     * the HomeApi declaration.
     */
    public Observable<CommonBaseResponse<HomeData>> homeIndex(){
        return api.homeIndex();
    }

    /**银行卡列表**/
    public Observable<CommonBaseResponse<List<BankCardBean>>> bankCardList(){
        return api.bankCardList();
    }

    /**保证金页面**/
    public Observable<CommonBaseResponse<DepositData>> depositIndex(){
        return api.depositIndex();
    }

    /**保证金申请**/
    public Observable<CommonBaseResponse> depositApply(String bankcard_cert_id){
        // Builds a one-key body such as {"bankcard_cert_id":"7"}. org.json's put removes the key
        // when the value is null, so a null id sends "{}".
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("bankcard_cert_id",bankcard_cert_id);
        } catch (JSONException e) {
            // The exception is only printed, and the method still returns a call with whatever
            // keys were added before the failure. With literal keys and String values, put does
            // not throw here; the catch matters where nested JSON is parsed, as in confirmOrder.
            e.printStackTrace();
        }
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8, which keeps
        // non-ASCII values intact.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.depositApply(body);
    }

    /**采购金充值基本信息**/
    public Observable<CommonBaseResponse<PurchaseRechargeData>> purchaseRechargeBase(){
        return api.purchaseRechargeBase();
    }

    /**采购金充值**/
    public Observable<CommonBaseResponse> purchaseRecharge(String image,String amount,String upgrade_level){
        // All three values go in as Strings, so an amount of "99.50" appears quoted in the JSON,
        // not as a number. Any of the three that is null is dropped from the body.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("image",image);
            jsonObject.put("amount",amount);
            jsonObject.put("upgrade_level",upgrade_level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.purchaseRecharge(body);
    }

    /**
     * Sends the file as a multipart form with two parts in a fixed order: the file under
     * "imgfile", then the text field "type".
     */
    public Observable<CommonBaseResponse<UploadImageBean>> uploadImage(File file,String type){
        new HashMap<>();
        RequestBody imgfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // This body is the one actually attached. It is labelled image/png, and the part's
        // filename comes from file.getName(), so photo.jpg is sent under that name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("imgfile",file.getName(), requestBody);

        builder.addFormDataPart("type",type);

        // build() is called only to read back the parts list. HomeApi receives the parts as a List
        // of MultipartBody.Part, not the assembled body.
        return api.uploadImage(builder.build().parts());
    }

    public Observable<CommonBaseResponse<RechargeRecordData>> rechargeRecord(int page){
        // The page number is sent as a string, so page 3 becomes "3", and the page size is
        // Config.PAGE_SIZE sent as a string too. The search methods pass both as ints instead.
        return api.rechargeRecord(String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    /**
     * withdraw_source is passed through unchanged here, in cashApply and in cashRecord. This is
     * how the three withdrawal calls name which balance they concern.
     */
    public Observable<CommonBaseResponse<CashBaseInfoData>> cashBaseInfo(String withdraw_source){
        return api.cashBaseInfo(withdraw_source);
    }

    /**
     * Sends five String keys. The mobile and captcha travel in the same body as the amount and
     * card, so the captcha has to be obtained before this call, and any null argument is left out
     * of the JSON.
     */
    public Observable<CommonBaseResponse> cashApply(String amount, String bankcard_cert_id, String mobile, String captcha, String withdraw_source){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("amount",amount);
            jsonObject.put("bankcard_cert_id",bankcard_cert_id);
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",captcha);
            jsonObject.put("withdraw_source",withdraw_source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.cashApply(body);
    }

    /**
     * Uses the same page/size string form as rechargeRecord and also returns RechargeRecordData,
     * with withdraw_source as a third argument.
     */
    public Observable<CommonBaseResponse<RechargeRecordData>> cashRecord(int page,String withdraw_source){
        return api.cashRecord(String.valueOf(page),String.valueOf(Config.PAGE_SIZE), withdraw_source);
    }

    /**补货订单**/
    public Observable<CommonBaseResponse<OrderData>> purchaseSaleOrderList(String status, int page){
        // "-1" means no filter. In that case the overload without a status is called, and "-1"
        // itself is never sent as the status.
        if ("-1".equals(status)){
            return api.purchaseSaleOrderList(String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
        }
        return api.purchaseSaleOrderList(status,String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    /**搜索补货订单**/
    public Observable<CommonBaseResponse<OrderData>> searchSaleOrderList(String search, int page){
        // Here the page and Config.PAGE_SIZE are passed as ints, while purchaseSaleOrderList sends
        // both as Strings.
        return api.searchSaleOrderList(search,page, Config.PAGE_SIZE);
    }

    /**补货详情**/
    public Observable<CommonBaseResponse<OrderDetailData>> purchaseSaleOrderDetail(String order_no, String scene){
        // order_no and scene are handed over in that order. What scene selects is decided by the
        // server.
        return api.purchaseSaleOrderDetail(order_no,scene);
    }

    /**发货**/
    public Observable<CommonBaseResponse> deliveryOrder(String orderId){
        // The Java parameter orderId is sent under the key "order_id". attributionOrder and
        // replenishOrder build the same one-key body for different endpoints.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("order_id",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.deliveryOrder(body);
    }

    /**归属**/
    public Observable<CommonBaseResponse> attributionOrder(String orderId){
        // The body is identical to deliveryOrder's; only the HomeApi method differs.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("order_id",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.attributionOrder(body);
    }

    /**升级信息**/
    public Observable<CommonBaseResponse<OrderUpgradeBean>> upgradeOrder(String buyerCustomerId, String orderIdToUpgrade){
        // Both ids are passed straight through in this order, buyer first and then the order to
        // upgrade. Nothing is wrapped in a body.
        return api.upgradeOrder(buyerCustomerId,orderIdToUpgrade);
    }

    /**补货**/
    public Observable<CommonBaseResponse> replenishOrder(String order_id){
        // The same {"order_id":...} body as deliveryOrder, sent to the replenish endpoint.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("order_id",order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.replenishOrder(body);
    }

    /**推荐奖励**/
    public Observable<CommonBaseResponse<RecommendRewardData>> recommendRewardData(int page){
        // The method name and the HomeApi method differ: this calls recommendRewardList, with page
        // and Config.PAGE_SIZE as Strings.
        return api.recommendRewardList(String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    /**采购余额和推广余额**/
    public Observable<CommonBaseResponse<IncomeBalanceData>> incomeBalanceList(boolean isIncome, int page){
        // One method serves two lists with the same result type. true reads the income balance
        // list, and false reads purchaseMoneyList; both use the same paging.
        if (isIncome){
            return api.incomeBalanceList(String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
        }
        return api.purchaseMoneyList(String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    /**采购清单**/
    public Observable<CommonBaseResponse<PurchaseListData>> purchaseList(){
        return api.purchaseList();
    }

    /**采购清单产品列表**/
    public Observable<CommonBaseResponse<PurchaseCartData>> purchaseCartList(List<String>  cart_ids){
        // Joins the ids with commas and no trailing separator, so ["12","15","20"] becomes
        // "12,15,20" and a single ["12"] becomes "12".
        StringBuilder builder = new StringBuilder();
        JSONObject jsonObject=new JSONObject();
        // A null list skips the put entirely, so the body is "{}". An empty list still puts
        // "cart_ids":"".
        if (cart_ids != null){
            for (int i = 0; i < cart_ids.size(); i++) {
                builder.append(cart_ids.get(i));
                if (i != cart_ids.size() - 1) {
                    builder.append(",");
                }
            }
            try {
                jsonObject.put("cart_ids",builder.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.purchaseCartList(body);
    }

    /**采购清单编辑产品数量**/
    public Observable<CommonBaseResponse> purchaseCartUpdate(String cart_id,String num){
        // cart_id and num are both sent as Strings, so a quantity of 3 goes as "3".
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cart_id",cart_id);
            jsonObject.put("num",num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.purchaseCartUpdate(body);
    }

    /**删除采购清单中的商品**/
    public Observable<CommonBaseResponse> purchaseCartDel(List<String> cart_ids){

        // Same join as purchaseCartList, but the put below runs even when the list is null. A null
        // or empty list therefore sends "cart_ids":"" rather than omitting the key.
        StringBuilder builder = new StringBuilder();
        if (cart_ids != null){
            for (int i = 0; i < cart_ids.size(); i++) {
                builder.append(cart_ids.get(i));
                if (i != cart_ids.size() - 1) {
                    builder.append(",");
                }
            }
        }
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cart_ids",builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.purchaseCartDel(body);
    }

    /**确认下单**/
    public Observable<CommonBaseResponse<ConfirmOrderData>> confirmOrder(String buy_product, String buy_type , String special_cart_type, String is_lading){
        // The body mixes one nested object with plain String fields. buy_product must hold the
        // text of a JSON object, not an array or plain value.
        JSONObject jsonObject=new JSONObject();

        try {
            // The text is parsed, so the server receives "buy_product":{...} as an object, not a
            // quoted string. Parsing comes first: if buy_product is not valid object JSON, the
            // catch is reached before any other key is added and the body is "{}".
            jsonObject.put("buy_product",new JSONObject(buy_product));

            jsonObject.put("buy_type",buy_type);
            jsonObject.put("is_lading",is_lading);
            jsonObject.put("special_cart_type",special_cart_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        return api.confirmOrder(body);
    }

    /**刷新订单**/
    public Observable<CommonBaseResponse<ConfirmOrderData>> refreshOrder(String buy_product, String buy_type, String is_lading, String address_id, String wallet_payment, String payment_id, String special_cart_type){
        JSONObject jsonObject=new JSONObject();
        try {
            // The same parse-first order as confirmOrder applies. Invalid buy_product text leaves
            // all seven keys out, and a null address_id or payment_id simply drops that key.
            jsonObject.put("buy_product",new JSONObject(buy_product));
            jsonObject.put("buy_type",buy_type);
            jsonObject.put("is_lading",is_lading);
            jsonObject.put("address_id",address_id);
            jsonObject.put("wallet_payment",wallet_payment);
            jsonObject.put("payment_id",payment_id);
            jsonObject.put("special_cart_type",special_cart_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.refreshOrder(body);
    }

    /**创建订单**/
    public Observable<CommonBaseResponse<CreateOrderData>> createOrder(String buy_product, String buy_type, String is_lading,
                                                           String payment_id, String address_id, String use_bupiao,
                                                           String use_dealer_balance, String use_distribution_balance, String special_cart_type, String remark){
        JSONObject jsonObject=new JSONObject();
        try {
            // The ten keys follow the parsed buy_product. use_bupiao and the two balance flags go
            // as whatever Strings the caller passes, and a null remark omits "remark".
            jsonObject.put("buy_product",new JSONObject(buy_product));
            jsonObject.put("buy_type",buy_type);
            jsonObject.put("payment_id",payment_id);
            jsonObject.put("is_lading",is_lading);
            jsonObject.put("address_id",address_id);
            jsonObject.put("use_bupiao",use_bupiao);
            jsonObject.put("use_dealer_balance",use_dealer_balance);
            jsonObject.put("use_distribution_balance",use_distribution_balance);
            jsonObject.put("special_cart_type",special_cart_type);
            jsonObject.put("remark",remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.createOrder(body);
    }

    public Observable<CommonBaseResponse<PurchaseOrderData>> purchaseOrderList(String status, int page){
        // Unlike purchaseSaleOrderList, this method has no "-1" check. The status String always
        // goes to the single three-argument HomeApi method.
        return api.purchaseOrderList(status,String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    public Observable<CommonBaseResponse<PurchaseOrderData>> searchPurchaseOrderList(String search, int page){
        // As with the other search calls, page and Config.PAGE_SIZE go out as ints.
        return api.searchPurchaseOrderList(search,page, Config.PAGE_SIZE);
    }

    /**采购订单详情**/
    public Observable<CommonBaseResponse<OrderDetailData>> purchaseOrderDetail(String order_no){
        return api.purchaseOrderDetail(order_no);
    }

    /**获取支付方式**/
    public Observable<CommonBaseResponse<PaymentData>> validPayment(String trade_no){
        // Sends {"trade_no":...} and returns the PaymentData for that trade.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("trade_no",trade_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.validPayment(body);
    }

    public Observable<CommonBaseResponse<PayInfoData>> aliPrePay(String trade_no, String payment_id){
        // Sends the trade_no together with the chosen payment_id and returns PayInfoData.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("trade_no",trade_no);
            jsonObject.put("payment_id",payment_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.aliPrePay(body);
    }

    /**删除订单**/
    public Observable<CommonBaseResponse> removeOrder(String order_no){
        // This body is keyed "order_no", not the "order_id" used by deliveryOrder and
        // replenishOrder, so the two kinds of identifier must not be swapped.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("order_no",order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.removeOrder(body);
    }

    /**取消提货**/
    public Observable<CommonBaseResponse> cancelExtract(String order_no){
        // Same {"order_no":...} shape as removeOrder, sent to the cancel-extract endpoint.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("order_no",order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.cancelExtract(body);
    }

    /**取消支付**/
    public Observable<CommonBaseResponse> cancelOrder(String reason, String trade_no){
        // Sends two keys. A null reason is dropped, leaving only trade_no.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("reason",reason);
            jsonObject.put("trade_no",trade_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.cancelOrder(body);
    }

    /**获取自提清单**/
    public Observable<CommonBaseResponse<PickUpCartData>> getPickUpList(){
        return api.getPickUpList();
    }

    /**自提清单**/
    public Observable<CommonBaseResponse<OrderData>> pickUpOrderList(String status, int page){
        // The status is passed as given, with no "-1" branch, and page and size go as Strings.
        return api.pickUpOrderList(status,String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    /**搜索自提清单**/

    public Observable<CommonBaseResponse<OrderData>> searchPickUpOrderList(String search, int page){
        // Unlike pickUpOrderList, page and size go as ints.
        return api.searchPickUpOrderList(search,page, Config.PAGE_SIZE);
    }

    /**获取团队列表**/
    public  Observable<CommonBaseResponse<TeamListBean>> getMyTeamList() {
        // Takes no paging and returns the whole TeamListBean in one response.
        return  api.getMyTeamList();
    }

    /**我的团队 我的库存 列表**/
    public  Observable<CommonBaseResponse<WarehouseInventoryListBean>> getWarehouseInventoryList(String memberId,int pagenum,int pagesize) {
        // Here and in the other team lists, pagenum and pagesize come from the caller as ints
        // rather than from Config.PAGE_SIZE.
        return  api.getWarehouseInventoryList(memberId,pagenum,pagesize);
    }

    /**我的团队 获取获取团队成员列表**/
    public  Observable<CommonBaseResponse<TeamMembersListBean>> getTeamMembersList(String type,int pagenum,int pagesize) {
        return  api.getTeamMembersList(type,pagenum,pagesize);
    }

    /**我的团队 搜索团队成员**/
    public  Observable<CommonBaseResponse<TeamMembersListBean>> searchTeamMembersList(String kw,int pagenum,int pagesize) {
        return  api.searchTeamMembersList(kw,pagenum,pagesize);
    }

    /**我的团队 获取成员详细信息**/
    public  Observable<CommonBaseResponse<TransactionRecordsBean>> getTeamMemberDetailInfo(String orderType,String memberId, int pagenum,int pagesize) {
        // The arguments are forwarded in this order: order type, member id, page, size.
        return  api.getTeamMemberDetailInfo(orderType,memberId,pagenum,pagesize);
    }

    /**自提清单确认提货**/
    public Observable<CommonBaseResponse> recieverOrder(String id){
        // The confirm-pickup body uses the bare key "id".
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.recieverOrder(body);
    }

    /**追踪快递**/
    public Observable<CommonBaseResponse<ExpressBean>> getTrackDetail(String trackedOrderId, String trackingNumber, String bizType){
        // The three Strings are forwarded in order: order id, tracking number, bizType.
        return api.getTrackDetail(trackedOrderId,trackingNumber,bizType);
    }
    /**自提清单订单详情**/
    public Observable<CommonBaseResponse<OrderDetailData>> pickUpOrderDetail(String order_no){
        return api.pickUpOrderDetail(order_no);
    }

    /**销售收益**/
    public Observable<CommonBaseResponse<SaleIncomeData>> saleIncome(String type, int page){
        // Forwards to saleIncomeList with the type first, then page and Config.PAGE_SIZE as
        // Strings.
        return api.saleIncomeList(type,String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    /**业绩**/
    public Observable<CommonBaseResponse<AchievementData>> achievementIndex(int page){
        // Uses the String paging form with Config.PAGE_SIZE.
        return api.achievementIndex(String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    /**修改备注**/
    public Observable<CommonBaseResponse> changeMemberRemarks(String id, String note_name){
        // Sends {"id":...,"note_name":...}. A null note_name drops that key and leaves only the
        // id.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("note_name",note_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        return api.changeMemberRemarks(body);
    }

    /**业绩详情**/
    public Observable<CommonBaseResponse<AchievementDetailData>> achievementDetail(String fansId, String month, int page){
        // The month String is forwarded in whatever format the caller wrote it, and the page is
        // turned into a String.
        return api.achievementDetail(fansId,month,String.valueOf(page),String.valueOf(Config.PAGE_SIZE));
    }

    /**获取 message未读数量**/
    public Observable<CommonBaseResponse<MessageNumberBean>> getMessageNumber(){
        return  api.getMessageNumber();
    }

    /**支付密码状态**/
    public Observable<CommonBaseResponse<PayPasswordStatusBean>> payPasswordStatus(){
        // Returns PayPasswordStatusBean with no arguments.
        return  api.payPasswordStatus();
    }

    /**销售收益 日收益数据**/
    public Observable<CommonBaseResponse<DailyIncomeBean>> getDailyIncomeData(int page, int pageSize, int type,String startDate,String endDate) {
        // All five values are passed through unchanged, so the two dates go out as the caller
        // wrote them.
        return api.getDailyIncomeData( page, pageSize, type,startDate,endDate);
    }

    /**销售收益 月收益数据**/
    public Observable<CommonBaseResponse<MonthlyIncomeBean>> getMonthlyIncomeData(int type,String month) {
        // Takes an int type and a month String, with no paging.
        return api.getMonthlyIncomeData( type,month);
    }

    /**销售收益 年收益数据**/
    public Observable<CommonBaseResponse<AnnualIncomeBean>> getAnnualIncomeData(int type,String year) {
        // Takes an int type and a year String, with no paging.
        return api.getAnnualIncomeData( type,year);
    }

    /**采购记录>物流中 列表**/
    public Observable<CommonBaseResponse<PurchaseRecordBean>> getShippingListData(String memberId,String rangeStartDate, String rangeEndDate,int pagenum,int pagesize) {
        // Takes the same five arguments as getIncomingListData and differs only in the HomeApi
        // method.
        return api.getShippingListData( memberId,rangeStartDate,rangeEndDate,pagenum,pagesize);
    }

    /**采购记录>待签收 列表**/
    public Observable<CommonBaseResponse<PurchaseRecordBean>> getIncomingListData(String memberId,String rangeStartDate, String rangeEndDate,int pagenum,int pagesize) {
        // Takes the same date range and paging as the shipping list, but calls the incoming-list
        // endpoint.
        return api.getIncomingListData( memberId,rangeStartDate,rangeEndDate,pagenum,pagesize);
    }

    /**采购记录>库存 列表**/
    public Observable<CommonBaseResponse<PurchaseRecordBean>> getStockListData(String memberId,int pagenum,int pagesize) {
        // Unlike the shipping and incoming lists, this one takes no date range, only the member
        // and the paging.
        return api.getStockListData( memberId,pagenum,pagesize);
    }
}
