/*
 * Converts a splash-ad list between a JSON string and Java objects: a top-level status and desc
 * plus an ad_list of SplashBean items, each holding a nested image_list of SplashImgBean.
 * jsonToBean copies each key only when it is present, so absent keys keep the field defaults.
 * beanToJson writes every field back under the same key names, so its output can be read again by
 * jsonToBean. Both methods catch JSONException, print its stack trace and still return a value
 * instead of throwing.
 */
package com.raldania.library.splash.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动广告实体对象
 *
 */

public class SplashListBean extends BaseBean {

    /**
     * Stays -9999 when the parsed JSON has no "status" key, which lets callers tell a missing
     * status from a real one such as 0.
     */
    public int status = -9999;
    public String desc = "";
    /**
     * Filled by jsonToBean and read by beanToJson; starts empty so beanToJson emits an empty array
     * when nothing was parsed.
     */
    public ArrayList<SplashBean> ad_list = new ArrayList<SplashBean>();

    @Override
    public SplashListBean jsonToBean(String json) {
        // Parsing stops at the first JSONException, for example a wrong type under a present key,
        // but fields and ads already set before that point are kept.
        try {
            JSONObject jso = new JSONObject(json);
            if (jso.has("status")) {
                this.status = jso.getInt("status");
            }
            if (jso.has("desc")) {
                this.desc = jso.getString("desc");
            }
            if (jso.has("ad_list")) {
                JSONArray ad_list = jso.getJSONArray("ad_list");
                // Parsed ads are appended, so calling jsonToBean twice on one bean leaves the ads
                // of both calls in ad_list, in input order.
                for (int i = 0; i < ad_list.length(); i++) {
                    SplashBean itemBean = new SplashBean();
                    JSONObject itemobj = ad_list.getJSONObject(i);
                    if (itemobj.has("id")) {
                        itemBean.id = itemobj.getLong("id");
                    }
                    if (itemobj.has("name")) {
                        itemBean.name = itemobj.getString("name");
                    }
                    if (itemobj.has("ad_src")) {
                        itemBean.ad_src = itemobj.getString("ad_src");
                    }
                    if (itemobj.has("keep_time")) {
                        itemBean.keep_time = itemobj.getInt("keep_time");
                    }
                    if (itemobj.has("valid_start")) {
                        itemBean.valid_start = itemobj.getLong("valid_start");
                    }
                    if (itemobj.has("valid_end")) {
                        itemBean.valid_end = itemobj.getLong("valid_end");
                    }
                    if (itemobj.has("ad_type")) {
                        itemBean.ad_type = itemobj.getInt("ad_type");
                    }
                    if (itemobj.has("view_style")) {
                        itemBean.view_style = itemobj.getInt("view_style");
                    }
                    // An ad without "image_list" keeps whatever image_list the new SplashBean
                    // starts with.
                    if (itemobj.has("image_list")) {
                        JSONArray image_list = itemobj.getJSONArray("image_list");
                        for (int j = 0; j < image_list.length(); j++) {
                            SplashImgBean imgBean = new SplashImgBean();
                            JSONObject imgobj = image_list.getJSONObject(j);
                            if (imgobj.has("img_src")) {
                                imgBean.img_src = imgobj.getString("img_src");
                            }
                            if (imgobj.has("img_format")) {
                                imgBean.img_format = imgobj.getString("img_format");
                            }
                            if (imgobj.has("format_desc")) {
                                imgBean.format_desc = imgobj.getString("format_desc");
                            }
                            itemBean.image_list.add(imgBean);
                        }
                    }
                    if (itemobj.has("img_data_size")) {
                        itemBean.img_data_size = itemobj.getLong("img_data_size");
                    }
                    // The ad is added only after all of its keys are read, so an ad whose parse
                    // throws midway is not added.
                    this.ad_list.add(itemBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns this rather than a new object, so the call can be chained directly after the
        // constructor.
        return this;
    }

    @Override
    public String beanToJson() {
        // Stays empty if serialization throws, so callers get "" instead of partial JSON.
        String result = "";
        try {
            JSONObject jso = new JSONObject();
            jso.put("status", status);
            jso.put("desc", desc);
            JSONArray ad_list = new JSONArray();
            // Each ad is written with all its fields, whether or not they were present in the JSON
            // that was parsed.
            for (int i = 0; i < this.ad_list.size(); i++) {
                SplashBean itemBean = this.ad_list.get(i);
                JSONObject itemobj = new JSONObject();
                itemobj.put("id", itemBean.id);
                itemobj.put("name", itemBean.name);
                itemobj.put("ad_src", itemBean.ad_src);
                itemobj.put("keep_time", itemBean.keep_time);
                itemobj.put("valid_start", itemBean.valid_start);
                itemobj.put("valid_end", itemBean.valid_end);
                itemobj.put("ad_type", itemBean.ad_type);
                itemobj.put("view_style", itemBean.view_style);
                JSONArray image_list = new JSONArray();
                for (int j = 0; j < itemBean.image_list.size(); j++) {
                    SplashImgBean imgBean = itemBean.image_list.get(j);
                    JSONObject imgobj = new JSONObject();
                    imgobj.put("img_src", imgBean.img_src);
                    imgobj.put("img_format", imgBean.img_format);
                    imgobj.put("format_desc", imgBean.format_desc);
                    image_list.put(imgobj);
                }
                // An ad with no images still gets an empty "image_list" array rather than a
                // missing key.
                itemobj.put("image_list", image_list);
                itemobj.put("img_data_size", itemBean.img_data_size);
                ad_list.put(itemobj);
            }
            jso.put("ad_list", ad_list);
            result = jso.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Holds the compact JSON text from toString, or "" after a JSONException.
        return result;
    }
}
