package com.raldania.gongchengbing.message.model;

import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.library.utils.XString;

public class Subscribe extends XModel {

    public int id;
    public int category_id;
    public String category_name;
    public int area_id;
    public String area_name;
    public int member_id;
    public String entity_type;
    public int unread_count;

    public String updateInfo;

    public String getUpdateInfo() {
        // For example, 0 gives "暂无更新" and 5 gives "5条更新".
        return unread_count == 0 ? "暂无更新" : unread_count + "条更新";
    }

    /**
     * area_id 为 0 且无名称时显示全国
     */
    public String getArea_name(){
        // 全国 appears only when both the name is empty and area_id is 0. A non-zero id keeps the
        // empty name.
        return XString.IsEmpty(area_name) && area_id == 0 ? "全国" : area_name;
    }
}
