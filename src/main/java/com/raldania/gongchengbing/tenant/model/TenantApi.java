/*
 * Implements the tenant repository over HTTP through XOkGo. Each method builds an endpoint URL
 * from the base constants plus ids, sends a GET, POST, PUT or DELETE, and reports back through the
 * caller's XApiCallBack. Read calls parse the response into Tenant, TenantDetail, ListTenant or
 * PointStatus and turn a missing or empty body into ApiError.getEmptyError(). Write calls ignore
 * the body and pass back a newly constructed Tenant. All list queries share getListTenant and
 * differ only by URL and query parameters, and no state is kept between calls beyond the URL
 * constants.
 */
package com.raldania.gongchengbing.tenant.model;

import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.gongchengbing.gcb.model.PointStatus;

import java.util.ArrayList;

public class TenantApi implements TenantRepo {

    /**
     * Base tenant endpoint; item paths append an id directly, so id 42 gives .../tenant/42, and
     * editGet adds /edit after it.
     */
    private final static String URL = "https://api.example/tenant/";
    private final static String URL_MEMBER = "https://api.example/member/";
    private final static String URL_PROVIDER = "https://api.example/provider/";
    private final static String URL_REFRESH = "https://api.example/tenant/refresh/";
    private final static String URL_COMPLETE = "https://api.example/tenant/complete/";
    private final static String URL_CANCEL = "https://api.example/tenant/cancel/";

    /**
     * These two URLs have no trailing slash, so a caller that appends an id must insert the '/'
     * itself, as deleteFavTenant does.
     */
    private final static String URL_MY = "https://api.example/my/tenant";
    private final static String URL_MY_FAV = "https://api.example/my/favorite-tenant";

    /**
     * Point endpoints take the tenant id appended directly, as in .../check-tenant-contacted/42.
     */
    private final static String URL_POINT_CHECK = "https://api.example/my/check-tenant-contacted/";
    private final static String URL_POINT_CONTACT = "https://api.example/my/contact-tenant/";

    @Override
    public void create(ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack) {

        // Posts the form fields as given; on success the response body is not read and an empty
        // Tenant signals completion. The caller's callback is also handed to ApiAbsCallBack's
        // constructor.
        XOkGo.post(URL, httpParams).execute(new ApiAbsCallBack<Tenant>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Tenant());
            }

        });

    }

    @Override
    public void editGet(int id, XApiCallBack<Tenant> callBack) {

        String url = URL + id + "/edit";

        XOkGo.get(url).execute(new ApiAbsCallBack<Tenant>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {

                Tenant info = apiResult.GetResponseResult(Tenant.class);

                // A parsed Tenant with id 0 or below is treated like no data, so a body that
                // yields a default object reports the empty error instead of success.
                if (info != null && info.id >= 1) {
                    callBack.onSuccess(info);
                } else {
                    callBack.onError(ApiError.getEmptyError());
                }

            }
        });

    }


    @Override
    public void getById(int id, XApiCallBack<TenantDetail> callBack) {

        String url = URL + id;

        XOkGo.get(url).execute(new ApiAbsCallBack<TenantDetail>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {

                TenantDetail info = apiResult.GetResponseResult(TenantDetail.class);

                // The detail wrapper must carry a tenant; a response that has only provider or
                // flags still counts as empty.
                if (info == null || info.tenant == null) {
                    callBack.onError(ApiError.getEmptyError());
                } else {
                    callBack.onSuccess(info);
                }

            }
        });

    }

    @Override
    public void getList(ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack) {
        getListTenant(URL, httpParams, callBack);
    }

    @Override
    public void getMemberList(int userId, ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack) {
        String url = URL_MEMBER + userId + "/tenant";
        getListTenant(url, httpParams, callBack);
    }

    @Override
    public void getMyList(int page, XApiCallBack<Tenant> callBack) {
        // Only the page number is sent, e.g. page 2 requests GET .../my/tenant with page=2.
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("page", page));
        getListTenant(URL_MY, params, callBack);
    }

    @Override
    public void deleteFavTenant(int tenantId, XApiCallBack<Tenant> callBack) {
        // Unfavoriting puts the tenant id in the path, while favTenant sends it as the tenant_id
        // form field on the collection URL.
        String url = URL_MY_FAV + "/" + tenantId;

        XOkGo.delete(url).execute(new ApiAbsCallBack<Tenant>(callBack) {

            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Tenant());
            }

        });
    }

    @Override
    public void favTenant(int tenantId, XApiCallBack<Tenant> callBack) {

        XOkGo.post(URL_MY_FAV).params("tenant_id", tenantId).execute(new ApiAbsCallBack<Tenant>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Tenant());
            }
        });

    }

    @Override
    public void update(int id, ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack) {

        String url = URL + id;

        XOkGo.put(url, httpParams).execute(new ApiAbsCallBack<Tenant>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Tenant());
            }
        });

    }

    @Override
    public void refresh(int id, XApiCallBack<Tenant> callBack) {

        String url = URL_REFRESH + id;

        XOkGo.post(url).execute(new ApiAbsCallBack<Tenant>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Tenant());
            }
        });

    }

    @Override
    public void complete(int id, boolean is_gcb, XApiCallBack<Tenant> callBack) {

        // The flag becomes a path segment before the id: is_gcb true with id 42 gives
        // .../tenant/complete/1/42, and false gives .../complete/0/42.
        String url = URL_COMPLETE + (is_gcb ? 1 : 0) + "/" + id;

        XOkGo.post(url).execute(new ApiAbsCallBack<Tenant>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Tenant());
            }
        });
    }

    @Override
    public void cancel(int id, XApiCallBack<Tenant> callBack) {

        String url = URL_CANCEL + id;

        XOkGo.post(url).execute(new ApiAbsCallBack<Tenant>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Tenant());
            }
        });

    }

    @Override
    public void getMyFavList(ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack) {
        getListTenant(URL_MY_FAV, httpParams, callBack);
    }

    @Override
    public void getProviderList(int provider, ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack) {
        String url = URL_PROVIDER + provider + "/tenant";
        getListTenant(url, httpParams, callBack);
    }

    /**
     * Shared by every list query; it is public, so other code can reuse it with its own URL and
     * parameters.
     */
    public void getListTenant(String url, ArrayList<HttpParam> httpParams, XApiCallBack<Tenant> callBack) {
        XOkGo.get(url, httpParams).execute(new ApiAbsCallBack<Tenant>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                ListTenant info = apiResult.GetResponseResult(ListTenant.class);

                // A null result, a null data array or a zero-length array all become the empty
                // error, so callers see an empty page as an error rather than as a success with no
                // items.
                if (info == null || info.getData() == null || info.getData().length < 1) {
                    callBack.onError(ApiError.getEmptyError());
                } else {
                    // The whole ListTenant, not a single element, is passed to the Tenant-typed
                    // callback.
                    callBack.onSuccess(info);
                }

            }
        });
    }

    @Override
    public void checkPoint(int tenantId, XApiCallBack<PointStatus> callBack) {

        String url = URL_POINT_CHECK + tenantId;

        XOkGo.get(url).execute(new ApiAbsCallBack<PointStatus>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {

                PointStatus info = apiResult.GetResponseResult(PointStatus.class);
                // Only a null parse is rejected; the PointStatus fields are passed on unchecked.
                if (info == null) {
                    callBack.onError(ApiError.getEmptyError());
                } else {
                    callBack.onSuccess(info);
                }

            }
        });

    }

    @Override
    public void contactTenant(int tenantId, XApiCallBack<PointStatus> callBack) {

        String url = URL_POINT_CONTACT + tenantId;

        // Contacting also uses GET and parses the same PointStatus shape as checkPoint; only the
        // URL differs.
        XOkGo.get(url).execute(new ApiAbsCallBack<PointStatus>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {

                PointStatus info = apiResult.GetResponseResult(PointStatus.class);
                if (info == null) {
                    callBack.onError(ApiError.getEmptyError());
                } else {
                    callBack.onSuccess(info);
                }

            }
        });

    }
}
