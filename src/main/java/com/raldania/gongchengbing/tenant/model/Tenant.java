/*
 * Holds one listing as public fields and turns them into display text, flags, a status and a share
 * link. The derived getters read those fields plus a few shared sources: the login session for the
 * contact check, the singleton category-attribute table for attribute names, string resources for
 * payment labels, and the site base for share links. XGetAttr builds on XGetAttrName. XGetStatus
 * and XGetTip check the deal flags before the check_status helpers. Many getters return a fixed
 * fallback label when a field is empty or zero.
 */
package com.raldania.gongchengbing.tenant.model;

import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.model.KeyValue;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.source.resource.CategoryAttrSelect;
import com.raldania.gongchengbing.gcb.source.resource.model.Attr;
import com.raldania.gongchengbing.gcb.source.resource.model.CategoryAttr;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.machine.model.AreaTree;
import com.raldania.library.utils.XString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Tenant extends XModel {

    public int id;
    public String code;              // 系统内部编号
    public String title;             // 求租标题
    public int price;                // 预算
    public int duration_day;         // 天
    public String payment_method;    // 结算方式
    public String demand_num;        // 需求量
    public boolean is_price_negotiated;// 是否接受面议
    public int area_id;
    public String area_name;
    public AreaTree area_tree;
    public String start_date;        // 预期进场时间
    /**
     * A brand_id of 0 means no brand restriction; XGetBrandName shows the unrestricted label for
     * it, and model_id 0 is handled the same way.
     */
    public int brand_id;
    public String brand_name;

    public int model_id;//设备型号ID
    public String model_name;

    public int category_id;
    public String category_name;

    /**
     * JSON object text whose keys are attribute keys and whose values are value ids, decoded by
     * XGetAttrName.
     */
    public String attr_value;

    public String unit;
    public String unit_name;

    public boolean is_completed;     // 是否成交
    public String check_status;       // 状态  -unchecked = 待审核;-commit_check = 待审核;-published = 已发布;-checking = 审核中;-check_failed = 审核失败
    public boolean is_unshelved;     // 是否已下架
    public boolean is_tran_abnormal; // 交易是否异常
    public boolean is_read;
    public boolean can_set_unshelved;// 是否能设置为已完成
    public boolean can_re_shelve;    //  能否重新上架

    public int refresh_count;        // 刷新次数
    /**
     * GetAddTime and GetModifyTime both return this field, so callers of either get the last
     * refresh time.
     */
    public String refresh_time;      // 刷新时间
    public int member_id;
    public String contact;           // 联系人
    public String phone;             // 联系电话
    public boolean is_expired;       // 是否过期
    public String remark;            // 描述
    public String call_right;        // 联系权限
    public String member_character; // 用户类型
    public int browse_count;         // 浏览次数

    /**
     * Server-supplied rows; when this is null or empty, xGetShowInfo builds its own rows instead.
     */
    public ArrayList<KeyValue> show_info;

    public String mobile_share_url;
    public String modify_time;
    public int score;

    public boolean can_edit;
    public boolean today_is_refreshed;

    public String address;



    /**
     * PROVIDER is the call_right value that IsSupplierUse matches; the unit constants pick the
     * price suffix in XGetUnit.
     */
    public static final String MEMBER = "member";
    public static final String PROVIDER = "provider";
    public static final String UNIT_BY_DAY = "per_machine_day";
    public static final String UNIT_BY_MONTH = "per_month";


    /**
     * Payment-method codes that XGetPayWay maps to string resources.
     */
    public static final String CASH = "cash";
    public static final String AFTER_END = "after_end";
    public static final String NEGOTITATED = "negotiated";

    public static final String ALL = "all";

    /**
     * check_status values, grouped into under-review, failed and published by the three status
     * helpers below.
     */
    public static final String STATUS_UNCHECKED = "unchecked";
    public static final String STATUS_COMMIT_CHECK = "commit_check";
    public static final String STATUS_PUBLISHED = "published";
    public static final String STATUS_CHECKING = "checking";
    public static final String STATUS_FAILED = "check_failed";


    @Override
    public int GetId() {
        return id;
    }

    @Override
    public String GetAddTime() {
        return refresh_time;
    }

    @Override
    public String GetModifyTime() {
        return refresh_time;
    }

    public String GetListTitle() {
        return title;
    }

    public String GetDetailTitle() {
        return title;
    }

    /**
     * Returns true only when call_right equals PROVIDER after trimming. It also writes the trimmed
     * value back into call_right, so the field changes as a side effect.
     */
    public boolean IsSupplierUse() {
        boolean b = false;
        if (XString.IsEmpty(call_right)) {
            b = false;
        } else {
            call_right = call_right.trim();
            b = call_right.equals(PROVIDER);
        }
        return b;
    }

    /**
     * Expects a non-null check_status; unchecked, commit_check and checking all count as under
     * review.
     */
    public boolean IsChecking() {
        return check_status.equals(STATUS_UNCHECKED)||
                check_status.equals(STATUS_COMMIT_CHECK)||
                check_status.equals(STATUS_CHECKING);
    }
    /**
     * Tests for an empty status before comparing, so a null status yields false here rather than
     * failing.
     */
    public boolean IsCheckFailed(){
        return !XString.IsEmpty(check_status)&& check_status.equals(STATUS_FAILED);
    }
    public boolean IsPub() {
        return check_status.equals(STATUS_PUBLISHED);
    }




    /**
     * Returns show_info when it has at least one entry. Otherwise it builds two rows, the full
     * area name and the duration; for example, duration_day 30 gives "30天".
     */
    public ArrayList<KeyValue> xGetShowInfo() {
        if (show_info != null && show_info.size() >= 1) {
            return show_info;
        }
        ArrayList<KeyValue> results = new ArrayList<>();
        results.add(new KeyValue("施工地点", xGetFullAreaName()));
        results.add(new KeyValue("工期", duration_day + "天"));
        return results;
    }

    /**
     * Keeps area_name unless the tree has a non-empty province, city and county, which are then
     * joined with two spaces as "P  C  X". A missing county at any level falls back to area_name.
     */
    public String xGetFullAreaName() {
        String name = area_name;
        if (area_tree == null) {
            return name;
        }
        String province = area_tree.xGetProvince();
        if (XString.IsEmpty(province)) {
            return name;
        }
        String city = area_tree.xGetCity();
        if (XString.IsEmpty(city)) {
            return name;
        }
        String county = area_tree.xGetCounty();
        if (!XString.IsEmpty(county)) {
            name = province + "  " + city + "  " + county;
        }
        return name;
    }

    public String xGetDes() {
        if (XString.IsEmpty(remark)) {
            return "暂无简介";
        }
        return remark;
    }

    /**
     * Masks the middle four digits of an 11-digit run, so 12345678901 becomes 123****8901. A phone
     * without such a run is returned unchanged, and an empty phone gives a fixed asterisk
     * placeholder.
     */
    public String xGetContactPhone() {
        if (XString.IsEmpty(phone)) {
            return "***********";
        } else {
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
    }

    public String XGetRefreshTimeBefore() {
        return XTime.timeForShowBefore(refresh_time, true);
    }

    public String XGetViewInfo() {
        return browse_count + " 人查看";
    }

    /**
     * A zero price counts as negotiable even when the flag is false, so XGetPrice shows the
     * negotiable label instead of 0.
     */
    public boolean XIsPriceNegotiated() {
        return is_price_negotiated || (price == 0);
    }

    public String XGetPrice() {
        if (XIsPriceNegotiated()) {
            return "面议";
        } else {
            return String.valueOf(price);
        }
    }

    /**
     * The monthly suffix covers empty, per_month and unrecognised units; only UNIT_BY_DAY gives
     * the other suffix.
     */
    public String XGetUnit() {
        if (XString.IsEmpty(unit)) {
            return " 元/月";
        }
        if (unit.equals(UNIT_BY_MONTH)) {
            return " 元/月";
        }
        if (unit.equals(UNIT_BY_DAY)) {
            return " 元/台班";
        }
        return " 元/月";
    }

    public String XGetDemandInfo() {
        return demand_num + "台";
    }

    public String XGetBrandName() {
        if (brand_id == 0) {
            return "不限";
        } else {
            return brand_name;
        }
    }

    public String XGetModelName() {
        if (model_id == 0) {
            return "不限";
        } else {
            return model_name;
        }
    }

    /**
     * Empty, negotiated and unrecognised codes all map to pay_way_3.
     */
    public String XGetPayWay() {
        if (XString.IsEmpty(payment_method)) {
            return L.S(R.string.pay_way_3);
        } else if (payment_method.equals(CASH)) {
            return L.S(R.string.pay_way_1);
        } else if (payment_method.equals(AFTER_END)) {
            return L.S(R.string.pay_way_2);
        } else if (payment_method.equals(NEGOTITATED)) {
            return L.S(R.string.pay_way_3);
        } else {
            return L.S(R.string.pay_way_3);
        }
    }

    /**
     * Joins each resolved pair as name:value, with "、" between pairs and none after the last;
     * {A:x, B:y} gives "A:x、B:y". Order follows HashMap iteration, so it is not fixed. Returns
     * null when nothing resolved.
     */
    public String XGetAttr() {
        HashMap<String, String> map = XGetAttrName();
        if (map == null || map.size() < 1) {
            return null;
        } else {
            String name = "";
            int index = 0;
            int count = map.size();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                index++;
                name += entry.getKey() + ":" + entry.getValue();
                if (index < count) {
                    name += "、";
                }
            }
            return name;
        }
    }

    public HashMap<String, String> XGetAttrName() {
        // Text shorter than three characters, such as "{}", returns null before any JSON parsing.
        if (attr_value == null || attr_value.length() < 3) {
            return null;
        }
        HashMap<String, String> map = JSON.parseObject(attr_value, HashMap.class);
        if (map == null) {
            return null;
        }
        // key_name..attr_id..value
        Map<Integer, CategoryAttr[]> attrMap = CategoryAttrSelect.singleton().getData();
        // Without loaded category data nothing can be resolved, so this returns null rather than
        // an empty map.
        if (attrMap == null || attrMap.size() < 1) {
            return null;
        }
        HashMap<String, String> results = new HashMap<>();

        for (Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            int attrId = 0;
            // A negative or unparsable value id stops the whole scan and returns the pairs
            // resolved so far, so later entries are dropped.
            try {
                attrId = XString.ToInt(entry.getValue());
                if (attrId < 0) {
                    return results;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return results;
            }
            // Every category is searched. The incoming key is lowercased and both keys are trimmed
            // before comparing. A key found in several categories is written each time, and the
            // last match wins for a given attribute name.
            for (Map.Entry<Integer, CategoryAttr[]> itemEntry : attrMap.entrySet()) {
                for (CategoryAttr item : itemEntry.getValue()) {
                    if (item.getAttr_key().trim().equals(entry.getKey().toLowerCase().trim())) {
                        for (Attr a : item.getAttr_values()) {
                            if (a.getValue_id() == attrId) {
                                results.put(item.getAttr_name(), a.getValue_text());
                                // This break leaves only the value loop; the remaining attributes
                                // and categories are still scanned.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return results;
    }


    /**
     * Completed takes precedence over unshelved, and unshelved over abnormal; null means no tip
     * applies.
     */
    public String XGetTip() {
        String tip = null;
        if (is_completed) {
            tip = "该求租已成交";
        } else if (is_unshelved) {
            tip = "该求租已完成";
        } else if (is_tran_abnormal) {
            tip = "该求租可能存在异常情况，已自动关闭";
        }
        return tip;
    }

    /**
     * Contact is allowed only for a listing that is not abnormal, expired or completed and is not
     * owned by the logged-in member. When logged out, ownership is not checked.
     */
    public boolean XCanContact() {
        boolean self = false;
        if (Session.isLogin()) {
            int sessinuId = Session.GetSessionId();
            if (sessinuId == member_id) {
                self = true;
            }
        }
        return !is_tran_abnormal && !is_expired && !is_completed && !self;
    }

    /**
     * The first matching case wins, so a completed listing shows as completed whatever
     * check_status holds. The third argument is true only for completed, published and the final
     * fallback. Reaching IsChecking or IsPub needs a non-null check_status.
     */
    public TenantStatus XGetStatus() {
        if (is_completed) {
            return new TenantStatus("已成交", Color.parseColor("#18C325"), true);
        } else if (is_unshelved) {
            return new TenantStatus("已完成", Color.parseColor("#BAC1CC"), false);
        } else if (is_tran_abnormal) {
            return new TenantStatus("交易异常", Color.parseColor("#FF9500"), false);
        } else if (IsChecking()) {
            return new TenantStatus("审核中", Color.parseColor("#51A2E4"), false);
        } else if (IsCheckFailed()) {
            return new TenantStatus("发布失败", Color.parseColor("#F46254"), false);
        } else if (IsPub()) {
            return new TenantStatus("已发布", Color.parseColor("#87D068"), true);
        } else {
            return new TenantStatus("已完成", Color.parseColor("#BAC1CC"), true);
        }
    }

    public String XGetStartDate() {
        // The result comes only from slicing the raw string. Values of up to 10 characters are
        // trimmed; longer ones keep their first 10 characters, so "yyyy-MM-dd HH:mm:ss" keeps
        // "yyyy-MM-dd". An empty start_date gives "".
        String show = "";
        if (XString.IsEmpty(start_date)) {
            return show;
        }
        try {
            XTime.format(start_date, "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (start_date.length() < 11) {
            show = start_date.trim();
        } else {
            show = start_date.substring(0, 10);
        }
        return show;
    }

    // 每次只判断，今天，或者以后的时间
    public static boolean startWorkingDateIsRight(String date) {
        // Compares by day: a date that formats the same as today passes, as does any later
        // instant. A past day or a parse failure gives false.
        boolean isright = false;
        try {
            SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sformat.parse(date);
            Date now = new Date(System.currentTimeMillis());
            if (sformat.format(now).equals(sformat.format(d)) || (d.after(now))) {
                isright = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isright;
    }


    /**
     * Prefers the server-provided link; otherwise builds the site base plus "/tenant/" plus id, so
     * id 42 gives base/tenant/42.
     */
    public String XGetShareUrl() {
        if (XString.IsEmpty(mobile_share_url)) {
            return HttpIndex.getMSite() + "/tenant/" + id;
        } else {
            return mobile_share_url;
        }
    }

}
