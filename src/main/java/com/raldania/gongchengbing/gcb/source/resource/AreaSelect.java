/*
 * Keeps the local area table in step with the remote area resource, whose JSON is cached through
 * the base class. getAllProvince rebuilds the table from the parsed tree when fewer than 10
 * provinces are stored. Whenever a fresh payload is saved, afterDataSet runs that check on a
 * background AsyncTask. getAreaByParentId reads children and requests a refresh when it gets none
 * back.
 */
package com.raldania.gongchengbing.gcb.source.resource;

import android.os.AsyncTask;

import com.raldania.gongchengbing.gcb.source.area.AreaIndex;
import com.raldania.gongchengbing.gcb.source.area.model.Area;
import com.raldania.gongchengbing.gcb.source.area.model.AreaRepo;
import com.raldania.gongchengbing.gcb.source.resource.model.ResourceItem;

import java.util.ArrayList;

public class AreaSelect extends AbstractResourceSelect {
    private static final String URL = "https://i.resources.example/resources/areas";
    private static final String E_TAG = "area_e_tag";
    private static final String DB_KEY = "area";

    /**
     * Background task started by afterDataSet; it calls getAllProvince off the main thread.
     */
    Task task = new Task();

    private static AreaSelect instance;

    public static synchronized AreaSelect singleton() {
        if (instance == null) {
            instance = new AreaSelect();
        }
        return instance;
    }

    private AreaSelect() {
        super(E_TAG, DB_KEY, URL);
    }

    /**
     * Synchronized on the single instance, so the background task and other callers cannot rebuild
     * at the same time.
     */
    public synchronized ArrayList<Area> getAllProvince() {
        ArrayList<Area> areas = AreaIndex.getRepo().getAllProvince();
        // Example: 3 stored provinces is below 10, so the cached tree is parsed and written, and
        // provinces are queried again. If no tree is cached, a fetch is only started and the short
        // list is returned.
        if (areas == null || areas.size() < 10) { // 数据表为空 或者 小于10 的时候出问题了 需要重新统计
            ResourceItem[] areaSource = singleton().get();
            if (areaSource == null) {
                syncGet();
            } else {
                initData(areaSource);
                areas = AreaIndex.getRepo().getAllProvince();
            }
        }

        return areas;
    }

    public ArrayList<Area> getAreaByParentId(int parentID) {
        ArrayList<Area> areas = AreaIndex.getRepo().getByParentId(parentID);

        // A null result starts a refresh, but the caller still gets null on this call.
        if (areas == null) {
            syncGet();
        }
        return areas;
    }


    /**
     * Flattens the tree into Area rows. Top-level items get parent_id 0, their children get the
     * top-level item's id, and grandchildren get their parent's id. Levels below that are not
     * read.
     */
    private void initData(ResourceItem[] areaSource) {
        AreaRepo areaRepo = AreaIndex.getRepo();

        for (ResourceItem resourceItem : areaSource) {
            Area area = new Area();
            area.setId(resourceItem.getId());
            area.setName(resourceItem.getTitle());
            area.setParent_id(0);
            area.setLetter(resourceItem.getFull_letter());
            areaRepo.add(area);
            if (resourceItem.getChildren() != null && resourceItem.getChildren().length > 0) {
                for (ResourceItem child : resourceItem.getChildren()) { // 处理省 的子级数据

                    Area areaChild = new Area();
                    areaChild.setId(child.getId());
                    areaChild.setName(child.getTitle());
                    areaChild.setParent_id(resourceItem.getId());
                    areaChild.setLetter(child.getFull_letter());
                    areaRepo.add(areaChild);

                    if (child.getChildren() != null && child.getChildren().length > 0) {
                        for (ResourceItem tChild : child.getChildren()) { // 处理市 的子级数据
                            Area tAreaChild = new Area();
                            tAreaChild.setId(tChild.getId());
                            tAreaChild.setName(tChild.getTitle());
                            tAreaChild.setParent_id(child.getId());
                            tAreaChild.setLetter(tChild.getFull_letter());
                            areaRepo.add(tAreaChild);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void afterDataSet(String re) {
        try {
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class Task extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            AreaSelect.singleton().getAllProvince(); // 触发一下area的资源文件的初始化
            return null;
        }
    }
}
