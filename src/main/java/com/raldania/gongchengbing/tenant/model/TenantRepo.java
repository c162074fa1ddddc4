/*
 * Tenant operations that answer asynchronously through an XApiCallBack instead of a return value,
 * implemented over HTTP by TenantApi. Tenant-typed callbacks serve writes and list queries alike,
 * while the detail call uses TenantDetail and the contact-point calls use PointStatus.
 */
package com.raldania.gongchengbing.tenant.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.PointStatus;

import java.util.ArrayList;

public interface TenantRepo
{
    void create(ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack);

    void editGet(int id, XApiCallBack<Tenant> callBack);

    void getById(int id, XApiCallBack<TenantDetail> callBack);

    void getList(ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack);

    void getMemberList(int userId, ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack);

    void getMyList(int page, XApiCallBack<Tenant> callBack);

    void deleteFavTenant(int tenantId, XApiCallBack<Tenant> callBack);

    void favTenant(int tenantId, XApiCallBack<Tenant> callBack);

    void update(int id, ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack);

    void refresh(int id, XApiCallBack<Tenant> callBack);

    /**
     * TenantApi sends is_gcb to the server as 1 or 0 in the path before the id.
     */
    void complete(int id, boolean is_gcb, XApiCallBack<Tenant> callBack);

    void cancel(int id, XApiCallBack<Tenant> callBack);

    void getMyFavList(ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack);

    void getProviderList(int provider, ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack);

    void checkPoint(int tenantId, XApiCallBack<PointStatus> callBack);

    void contactTenant(int tenantId, XApiCallBack<PointStatus> callBack);

}
