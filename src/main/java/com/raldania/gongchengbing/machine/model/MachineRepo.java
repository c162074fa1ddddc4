/*
 * Declares machine data operations as asynchronous calls. Each method returns void and delivers
 * its result through an XApiCallBack typed by the expected payload. List queries take caller-built
 * HttpParam lists, such as those from MachineApiHelper or MachinePost.xGetHttpParams, and
 * single-item actions take an id.
 */
package com.raldania.gongchengbing.machine.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.model.MultiImageRes;
import com.raldania.gongchengbing.gcb.model.PointStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public interface MachineRepo {

    void getList(ArrayList<HttpParam> httpParams, XApiCallBack<Machine> cb);

    /**
     * Yields the machine wrapped with its provider and its favorite and phone-viewed flags.
     */
    void getById(int id, XApiCallBack<MachineProviderAdapter> cb);

    void getMemberList(int id, ArrayList<HttpParam> httpParams, XApiCallBack<Machine> cb);

    void getProviderList(int pid, ArrayList<HttpParam> httpParams, XApiCallBack<Machine> cb);

    void getMyFavList(ArrayList<HttpParam> httpParams, XApiCallBack<Machine> cb);

    void favMachine(int id, XApiCallBack<Machine> cb);

    void deleteFavMachine(int id, XApiCallBack<Machine> cb);

    /**
     * The callback receives a PointStatus rather than a machine.
     */
    void contactMachine(int id, XApiCallBack<PointStatus> cb);

    void getMyList(ArrayList<HttpParam> httpParams, XApiCallBack<Machine> cb);

    void getEditMachine(int id, XApiCallBack<Machine> cb);

    void update(int id, ArrayList<HttpParam> httpParams, XApiCallBack cb);

    void post(ArrayList<HttpParam> httpParams, XApiCallBack cb);

    void postImage(File file, XApiCallBack<ImageRes> cb);

    /**
     * Uploads several files in one call, each under its map key.
     */
    void postMultiImage(HashMap<String, File> imgs, XApiCallBack<MultiImageRes> cb);

}
