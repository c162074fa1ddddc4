/*
 * Holds what a user enters to publish a machine listing and flattens it into HTTP parameters for
 * submission. xGetHttpParams reads the public fields when it is called, so they must be set before
 * calling it. It renames several fields to the server's keys, such as status to working_condition
 * and des to description. Prices and images go out as list-valued parameters.
 */
package com.raldania.gongchengbing.machine.model;

import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.util.XJson;

import java.util.ArrayList;
import java.util.HashMap;

public class MachinePost {

    public int id;
    public int category_id;
    public int brand_id;
    public int model_id;
    public int area_id;
    public String factoryDate;
    public String status;
    public String des;
    public String contactName;
    public String contactPhone;
    public double latitude;
    public double longitude;
    public String price_type;
    public ArrayList<PriceM> priceMs;
    public ArrayList<String> images;
    /**
     * Starts as an empty map so entries can be put without a null check; xGetHttpParams does not
     * read it.
     */
    public HashMap<String, ImageRes> imageResult = new HashMap<>();


    public ArrayList<HttpParam> xGetHttpParams() {

        ArrayList<HttpParam> httpParams = new ArrayList<>();

        // 基本信息
        httpParams.add(new HttpParam("category_id", category_id));
        httpParams.add(new HttpParam("brand_id", brand_id));
        httpParams.add(new HttpParam("model_id", model_id));
        httpParams.add(new HttpParam("area_id", area_id));
        httpParams.add(new HttpParam("factory_date", factoryDate));
        httpParams.add(new HttpParam("working_condition", status));
        httpParams.add(new HttpParam("description", des));

        // 联系信息
        httpParams.add(new HttpParam("contact_name", contactName));
        httpParams.add(new HttpParam("contact_phone", contactPhone));
        // Coordinates are sent as decimal strings, e.g. 30.5 becomes "30.5".
        httpParams.add(new HttpParam("latitude", String.valueOf(latitude)));
        httpParams.add(new HttpParam("longitude", String.valueOf(longitude)));

        // 价格
        httpParams.add(new HttpParam("price_type", price_type));
        ArrayList<String> prices = new ArrayList<>();
        // priceMs must be non-null here; each PriceM is encoded to its own JSON string, and the
        // list of strings becomes a single price parameter.
        for (PriceM priceM : priceMs) {
            prices.add(XJson.EncodeJsonString(priceM));
        }
        httpParams.add(new HttpParam("price", prices));

        // 图片
        httpParams.add(new HttpParam("images", images));

        return httpParams;
    }
}
