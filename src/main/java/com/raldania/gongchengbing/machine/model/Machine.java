/*
 * Data model for one machine listing, filled from server responses, with helpers that turn raw
 * fields into display text, colors, image maps and selector results. Status strings come in two
 * sets: machine_status tracks review and shelf state, and working_condition tracks availability,
 * which the status-id helpers map to positions 0 to 2. Most getters fall back to a raw field or a
 * fixed label when a value is empty or cannot be parsed. Area text comes from AreaTree only when
 * all three levels resolve.
 */
package com.raldania.gongchengbing.machine.model;

import android.graphics.Color;

import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.model.ImageData;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.model.IntString;
import com.raldania.gongchengbing.gcb.model.KeyValue;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorResult;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.library.utils.XString;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class Machine extends XModel {
    /**
     * Values compared with machine_status; getMyMachineStatus, isShelved, isFailed and isChecking
     * compare against the same literals written inline.
     */
    public static final String MACHINE_STATUS_PUBLISHED = "published";
    public static final String MACHINE_STATUS_FAILED = "failed";
    public static final String MACHINE_STATUS_SHELVED = "shelved";
    public static final String MACHINE_STATUS_UN_SHELVED = "unshelved";

    /**
     * Values of working_condition; getStatusByID and XGetStatusPos map them to ids 0 (default), 1
     * (leisure) and 2 (working).
     */
    public static final String STATUS_DEFAULT = "default_condition";
    public static final String STATUS_LEISURE = "leisure";
    public static final String STATUS_WORKING = "working";
    /**
     * Compared with price_type in priceIsNego.
     */
    public static final String NEGOTITAION = "negotiation";

    public static final String MACHINE_STATUS_UNCHECKED = "unchecked";

    public static final String CUSTOM="custom";

    /**
     * Initialised to empty so a new Machine falls into the default branches of the status helpers.
     */
    public String machine_status = "";

    /**
     * Concatenates brand, model and category with no separator; the detail title below is built
     * the same way.
     */
    public String GetListTitle() {
        return brand_name + model_name + category_name;
    }

    public String GetDetailTitle() {
        return brand_name + model_name + category_name;
    }
    /**
     * Reformats factory_date through XTime.format to a year-only pattern; a ParseException returns
     * the raw string unchanged.
     */
    public String GetFactoryDateYear() {
        try {
            return XTime.format(factory_date,"yyyy年");

        } catch (ParseException e) {
            return factory_date;
        }
    }
    /**
     * Same fallback as above with a year-and-month pattern; xGetShowInfo uses it for its
     * factory-date row.
     */
    public String GetFactoryDateYearMon() {
        try {
            return XTime.format(factory_date,"yyyy年MM月");

        } catch (ParseException e) {
            return factory_date;
        }
    }

    /**
     * A listing counts as negotiable when price_type says so, when there are no price entries, or
     * when every entry's amount is 0. Example: amounts [0, 0] give true, while [0, 300] give false
     * because the running AND turns false at the second entry.
     */
    public boolean priceIsNego() {
        if (price_type.equals(NEGOTITAION)){
            return true;
        }
        if (price==null||price.length<1){
            return true;
        }
        boolean res=true;
        for (PriceM priceM:price) {
            res=res&&priceM.getAmount()==0;
        }
        return res;
    }


    public int id;
    public String code;
    public int category_id;
    public String category_name;
    public String description;
    public String working_condition;
    public String contact_name;
    public String contact_phone;
    /**
     * Several price entries may exist; priceIsNego and XGetPrice read this array.
     */
    public PriceM[] price;
    public String price_type;
    public String factory_date;
    public ImageRes[] images;
    public int model_id;
    public String model_name;
    public int brand_id;
    public String brand_name;

    /**
     * When set, xGetFullAreaName tries it before area_name.
     */
    public AreaTree area_tree;
    /**
     * Server-supplied info rows; if non-empty, xGetShowInfo returns this same list instead of
     * building one.
     */
    public ArrayList<KeyValue> show_info;

    public int area_id;
    public String area_name;

    public int browse_count;
    public String refresh_time;
    public String modify_time;
    public int member_id;
    public boolean is_belong_to_provider;
    public String failed_reason;
    public String mobile_share_url;

    public boolean is_member_ever_got_phone_today;
    public  boolean is_favorite;
    public  boolean is_complaint;


    /**
     * Returns an empty string, not null, when there are no images or the first slot is null.
     */
    public String getMainImageUrl() {
        return images == null || images.length < 1 ? "" : (images[0] == null ? "" : images[0].url);
    }

    /**
     * Builds six rows in a fixed order from xGetFullAreaName, category_name,
     * GetFactoryDateYearMon, xGetBrandName, xGetModelName and xGetStatusName.
     */
    public ArrayList<KeyValue> xGetShowInfo() {

        if (show_info != null && show_info.size() >= 1) {
            return show_info;
        }
        ArrayList<KeyValue> data = new ArrayList<>();
        data.add(new KeyValue("所在地", xGetFullAreaName()));
        data.add(new KeyValue("机械类型", category_name));
        data.add(new KeyValue("出厂时间", GetFactoryDateYearMon()));
        data.add(new KeyValue("品牌", xGetBrandName()));
        data.add(new KeyValue("型号", xGetModelName()));
        data.add(new KeyValue("状态", xGetStatusName()));
        return data;
    }

    public String xGetDes() {
        return XString.IsEmpty(description) ? "暂无简介" : description;
    }

    public String xGetBrowseCount() {
        return browse_count + "人查看";
    }

    public String xGetRefreshTime() {
        return XTime.timeForShowBefore(refresh_time, true);
    }

    /**
     * An empty or null brand is shown as a fixed placeholder label, as is an empty model below.
     */
    public String xGetBrandName() {
        return XString.IsEmpty(brand_name) ? "其他" : brand_name;
    }

    public String xGetModelName() {
        return XString.IsEmpty(model_name) ? "其他" : model_name;
    }

    /**
     * Uses the area tree only when province, city and county all resolve, joining them with two
     * spaces. If any level is missing it falls back to area_name, which may itself be null.
     */
    public String xGetFullAreaName() {
        if (area_tree == null) {
            return area_name;
        }
        String province = area_tree.xGetProvince();
        if (XString.IsEmpty(province)) {
            return area_name;
        }
        String city = area_tree.xGetCity();
        if (XString.IsEmpty(city)) {
            return area_name;
        }
        String county = area_tree.xGetCounty();
        if (XString.IsEmpty(county)) {
            return area_name;
        }
        return province + "  " + city + "  " + county;

    }

    /**
     * A null condition is switched as an empty string, because switching on a null String throws.
     * Empty and unknown values get the same label as working.
     */
    public String xGetStatusName() {
        String workingCondition;
        switch (working_condition == null ? "" : working_condition) {
            case STATUS_DEFAULT:
                workingCondition = "休息";
                break;
            case STATUS_WORKING:
                workingCondition = "忙碌";
                break;
            case STATUS_LEISURE:
                workingCondition = "待租";
                break;
            default:
                workingCondition = "忙碌";
                break;
        }
        return workingCondition;
    }

    /**
     * Masks the middle four of the first eleven consecutive digits, for example 12345678901
     * becomes 123****8901. An empty phone gives eleven asterisks.
     */
    public String xGetContactPhone() {
        return XString.IsEmpty(contact_phone) ? "***********" : contact_phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Created on demand by getStatusData and shared by all instances.
     */
    static ArrayList<IntString> statusData;


    /**
     * Inverse of the id column in getStatusData; ids other than 1 or 2 give the default condition.
     */
    public static String getStatusByID(int id) {
        String status;
        switch (id) {
            case 0:
                status = STATUS_DEFAULT;
                break;
            case 1:
                status = STATUS_LEISURE;
                break;
            case 2:
                status = STATUS_WORKING;
                break;
            default:
                status = STATUS_DEFAULT;
                break;
        }
        return status;
    }

    /**
     * Built on the first call, with the same list returned afterwards, so changes a caller makes
     * are seen by later callers. Ids 0, 1 and 2 match getStatusByID.
     */
    public static ArrayList<IntString> getStatusData() {
        if (statusData == null) {
            statusData = new ArrayList<>();
            statusData.add(new IntString(0, "休息"));
            statusData.add(new IntString(1, "待租"));
            statusData.add(new IntString(2, "忙碌"));
        }
        return statusData;
    }

    /**
     * Returns the position in getStatusData for the current condition; empty or unrecognised
     * values give 1, the leisure slot.
     */
    public int XGetStatusPos() {

        if (XString.IsEmpty(working_condition)) {
            return 1;
        }
        switch (working_condition) {
            case STATUS_DEFAULT:
                return 0;
            case STATUS_WORKING:
                return 2;
            case STATUS_LEISURE:
            default:
                return 1;
        }


    }


    /**
     * Keys the first image as imageMain and the rest by index, so three images give imageMain,
     * image1 and image2. Returns null, not an empty map, when there are no images.
     */
    public HashMap<String, ImageRes> XGetMachineImageResult() {
        if (images == null || images.length <= 0) {
            return null;
        }
        HashMap<String, ImageRes> data = new HashMap<>();
        data.put("imageMain", images[0]);

        if (images.length > 1) {
            for (int i = 1; i < images.length; i++) {
                data.put("image" + i, images[i]);
            }
        }
        return data;
    }

    /**
     * Parses year and month only and requires the result to be strictly before now. For example,
     * "2015-06" parses to 1 June 2015 at midnight, which is before now, so the result is true; a
     * later month gives false. Null or unparseable input is caught and yields false.
     */
    public static boolean factoryDateIsRight(String factory_date) {
        boolean b = false;
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("yyyy-MM");
            Date dateFactory = sdf.parse(factory_date);

            Date dateCurrent = new Date(System.currentTimeMillis());

            b = dateFactory.before(dateCurrent) ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * An empty pattern returns refresh_time as is; a formatting failure is printed and also falls
     * back to the raw value.
     */
    public String getRefreshTime(String patent) {
        if (XString.IsEmpty(patent)) {
            return this.refresh_time;
        } else {
            try {
                return XTime.format(this.refresh_time, patent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.refresh_time;
    }

    /**
     * Same pattern handling and fallback as getRefreshTime, applied to modify_time.
     */
    public String getModifyTime(String patent) {
        if (XString.IsEmpty(patent)) {
            return this.modify_time;
        } else {
            try {
                return XTime.format(this.modify_time, patent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.modify_time;
    }

    /**
     * Only failed and shelved get their own labels; published, unchecked, unshelved and any other
     * value share a third label.
     */
    public String getMyMachineStatus() {
        String text;
        if (machine_status.equals("failed")) {
            text = "审核失败";
        } else if (machine_status.equals("shelved")) {
            text = "已上架";
        } else {
            text = "审核中";
        }
        return text;
    }

    public boolean isShelved() {
        return !XString.IsEmpty(machine_status) && machine_status.equals("shelved");
    }

    public boolean isFailed() {
        return !XString.IsEmpty(machine_status) && machine_status.equals("failed");
    }

    /**
     * Groups the three statuses treated as still in review; failed and shelved are excluded.
     */
    public boolean isChecking() {
        return machine_status.equals("published") || machine_status.equals("unchecked") || machine_status.equals("unshelved");
    }

    public String getBrowseInfo() {
        return browse_count + " 人查看";
    }

    /**
     * Returns at least one element: with no images it holds a single empty ImageData, otherwise
     * one entry per image copying only its url.
     */
    public ImageData[] XGetImageData() {
        ImageData[] data;
        if (images == null || images.length == 0) {
            data = new ImageData[]{new ImageData()};
        } else {
            data = new ImageData[images.length];
            for (int i = 0; i < data.length; i++) {
                ImageData imageData = new ImageData();
                imageData.url = images[i].url;
                data[i] = imageData;
            }
        }

        return data;
    }

    /**
     * Copies only brand, category and model names and ids into the SelectorResult.
     */
    public SelectorResult makeSelectorResult() {
        SelectorResult result = new SelectorResult();

        result.setBrandName(brand_name);
        result.setCategoryName(category_name);
        result.setMachineModelName(model_name);

        result.setBrandId(brand_id);
        result.setCategoryId(category_id);
        result.setMachineModelId(model_id);

        return result;
    }

    /**
     * Expects a full date-time pattern, unlike factoryDateIsRight's year-month. Any value that
     * does not parse, such as "2015-06", yields null.
     */
    public Date XGetFactoryDate() {
        if (XString.IsEmpty(factory_date)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.parse(factory_date);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns a new list, so adding or removing entries leaves the price array untouched; the
     * PriceM objects themselves are shared.
     */
    public ArrayList<PriceM> XGetPrice() {
        ArrayList<PriceM> price = new ArrayList<>();
        if (this.price != null && this.price.length > 0) {
            for (PriceM p : this.price) {
                price.add(p);
            }
        }
        return price;

    }

    /**
     * Shelved and failed each get a distinct color; empty and every other status use one default
     * color.
     */
    public int XGetStatusColor() {

        return XString.IsEmpty(machine_status) ? Color.parseColor("#077B9D") : (machine_status.equals("shelved") ? Color.parseColor("#18C325") : (machine_status.equals("failed") ? Color.parseColor("#F46254") : Color.parseColor("#077B9D")));
    }

    /**
     * An empty reason is replaced by a fixed default message.
     */
    public String XGetFailedReason() {

        return XString.IsEmpty(failed_reason) ? "虚假机械或机械信息不规范" : failed_reason;
    }

    @Override
    public int GetId() {
        return id;
    }

    /**
     * Both time overrides report refresh_time; only getModifyTime reads modify_time.
     */
    @Override
    public String GetModifyTime() {
        return refresh_time;
    }

    @Override
    public String GetAddTime() {
        return refresh_time;
    }


    /**
     * When the server gave no share link, builds one from the HttpIndex mobile site root plus
     * /machine/ and the id.
     */
    public String XGetShareUrl() {
        return XString.IsEmpty(mobile_share_url) ? HttpIndex.getMSite() + "/machine/" + id : mobile_share_url;
    }


}
