/*
 * Implements MachineRepo by issuing HTTP calls through XOkGo against fixed endpoints and passing
 * parsed results to XApiCallBack. Each request wraps the caller's callback in ApiAbsCallBack and
 * overrides only onSuccess, leaving other outcomes to that class. All list methods funnel through
 * getListMachine, which parses a ListMachine and reports an empty page as an error. Writes such as
 * post, update and favouriting ignore the response body and hand back a placeholder model, so
 * callers learn only that the request succeeded.
 */
package com.raldania.gongchengbing.machine.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.PostRequest;
import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.model.MultiImageRes;
import com.raldania.gongchengbing.gcb.model.PointStatus;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.util.XJson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MachineApi implements MachineRepo {
    /**
     * Base resource path; detail, update and edit URLs append /id and optional suffixes.
     */
    private static final String URL = "https://i.machine-market.example/machine";
    private static final String URL_IMAGE = "https://i.machine-market.example/machine/upload-img";
    private static final String URL_IMAGE_MULTI = "https://i.machine-market.example/machine/upload-multi-img";

    /**
     * Provider and member bases end in a slash and get the id plus /machine appended.
     */
    private static final String URL_PROVIDER = "https://i.machine-market.example/provider/";
    private static final String URL_MEMBER = "https://i.machine-market.example/member/";
    private static final String URL_MY = "https://i.machine-market.example/my/machine";
    private static final String URL_MY_FAV = "https://i.machine-market.example/my/favorite-machine";
    private static final String URL_CONTACT_MACHINE = "https://i.machine-market.example/my/contact-machine/";

    @Override
    public void getList(ArrayList<HttpParam> httpParam, XApiCallBack<Machine> callBack) {
        getListMachine(URL, httpParam, callBack);
    }

    @Override
    public void getMemberList(int memberId, ArrayList<HttpParam> httpParam, XApiCallBack<Machine> callBack) {
        String url = URL_MEMBER + memberId + "/machine";
        getListMachine(url, httpParam, callBack);
    }

    @Override
    public void getMyList(ArrayList<HttpParam> httpParam, XApiCallBack<Machine> callBack) {
        getListMachine(URL_MY, httpParam, callBack);
    }

    @Override
    public void getProviderList(int providerId, ArrayList<HttpParam> httpParam, XApiCallBack<Machine> callBack) {
        String url = URL_PROVIDER + providerId + "/machine";
        getListMachine(url, httpParam, callBack);
    }


    /**
     * A null body or zero items goes to onError as the empty error rather than to onSuccess, so an
     * empty page reaches callers as an error.
     */
    public void getListMachine(String url, ArrayList<HttpParam> httpParam, XApiCallBack<Machine> callBack) {
        XOkGo.get(url, httpParam).execute(new ApiAbsCallBack<Machine>(callBack) {
            @Override
            public void onSuccess(ApiResult responseM) {

                ListMachine data = responseM.GetResponseResult(ListMachine.class);
                if (data == null || data.getData() == null || data.getData().length < 1) {
                    callBack.onError(ApiError.getEmptyError());
                } else {
                    callBack.onSuccess(data);
                }

            }
        });
    }

    /**
     * Parses the detail into MachineProviderAdapter rather than Machine; a null parse result
     * becomes the empty error.
     */
    @Override
    public void getById(int id, XApiCallBack<MachineProviderAdapter> callBack) {
        XOkGo.get(URL + "/" + id).execute(new ApiAbsCallBack<MachineProviderAdapter>(callBack) {
            @Override
            public void onSuccess(ApiResult responseM) {
                MachineProviderAdapter machteryDetail = responseM.GetResponseResult(MachineProviderAdapter.class);
                if (machteryDetail == null) {
                    callBack.onError(ApiError.getEmptyError());
                } else {
                    callBack.onSuccess(machteryDetail);
                }
            }
        });
    }


    /**
     * Creates via POST to the base URL. The anonymous XModel only defers GetId to its parent, so
     * no id from the response reaches the caller.
     */
    @Override
    public void post(ArrayList<HttpParam> httpParam, XApiCallBack callback) {
        XOkGo.post(URL, httpParam).execute(new ApiAbsCallBack<XModel>(callback) {
            @Override
            public void onSuccess(ApiResult responseM) {
                XModel data = new XModel() {
                    @Override
                    public int GetId() {
                        return super.GetId();
                    }
                };
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Sends a PUT to /id and returns the same kind of placeholder result as post.
     */
    @Override
    public void update(int id, ArrayList<HttpParam> httpParam, XApiCallBack callback) {
        String url = URL + "/" + id;
        XOkGo.put(url, httpParam).execute(new ApiAbsCallBack<XModel>(callback) {
            @Override
            public void onSuccess(ApiResult responseM) {
                callback.onSuccess(new XModel() {
                    @Override
                    public int GetId() {
                        return super.GetId();
                    }
                });
            }
        });
    }

    /**
     * Sends the file as the multipart field image and parses one ImageRes from the reply.
     */
    @Override
    public void postImage(File file, XApiCallBack<ImageRes> callBack) {
        XOkGo.post(URL_IMAGE).params("image", file)
                .execute(new ApiAbsCallBack<ImageRes>(callBack) {

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ImageRes data = apiResult.GetResponseResult(ImageRes.class);
                        if (data == null) {
                            callBack.onError(ApiError.getEmptyError());
                            return;
                        }
                        callBack.onSuccess(data);
                    }
                });

    }


    /**
     * Adds each file under its own key and also appends that key to keys[]. The false flag adds a
     * value instead of replacing, so keys a and b send keys[]=a and keys[]=b.
     */
    @Override
    public void postMultiImage(HashMap<String, File> fileHashMap, XApiCallBack<MultiImageRes> callBack) {
        PostRequest request = XOkGo.post(URL_IMAGE_MULTI);
        Iterator<HashMap.Entry<String, File>> set = fileHashMap.entrySet().iterator();
        // Kept so the response handler reads back exactly the keys that were uploaded.
        Set<String> pathSet = fileHashMap.keySet();
        while (set.hasNext()) {
            Map.Entry<String, File> entry = set.next();
            String key = entry.getKey();
            File file = entry.getValue();
            request.params(key, file);

            request.params("keys[]", key,false);
        }

        request.execute(new ApiAbsCallBack<MultiImageRes>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // Serialises the ApiResult back to JSON and reads its xGcbJsonResult field, a JSON
                // string that holds one object per upload key with path and url.
                JSONObject jsonObject = JSON.parseObject(XJson.EncodeJsonString(apiResult));
                if (jsonObject == null) {
                    callBack.onError(ApiError.getEmptyError());
                    return;
                }
                String xGcbJsonResult = (String) jsonObject.get("xGcbJsonResult");

                JSONObject dataObject = JSON.parseObject(xGcbJsonResult);
                if (dataObject == null) {
                    callBack.onError(ApiError.getEmptyError());
                    return;
                }
                MultiImageRes data = new MultiImageRes();
                data.imgs = new HashMap<>();
                // Looks up each uploaded key, so for keys a and b the inner object must contain
                // entries a and b.
                for (String key : pathSet) {
                    JSONObject jsonItem = (JSONObject) dataObject.get(key);
                    ImageRes imageRes = new ImageRes();
                    imageRes.path = (String) jsonItem.get("path");
                    imageRes.url = (String) jsonItem.get("url");
                    data.imgs.put(key, imageRes);
                }

                callBack.onSuccess(data);
            }
        });
    }

    @Override
    public void getMyFavList(ArrayList<HttpParam> httpParam, XApiCallBack<Machine> callBack) {
        getListMachine(URL_MY_FAV, httpParam, callBack);
    }

    /**
     * POSTs machine_id to the favourites endpoint; on success returns an empty Machine.
     */
    @Override
    public void favMachine(int machineId, XApiCallBack<Machine> callBack) {
        XOkGo.post(URL_MY_FAV).params("machine_id", machineId).execute(new ApiAbsCallBack<Machine>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Machine());
            }
        });
    }

    /**
     * DELETE by id under the favourites path, with the same empty Machine result.
     */
    @Override
    public void deleteFavMachine(int deleteId, XApiCallBack<Machine> callBack) {
        String url = URL_MY_FAV + "/" + deleteId;
        XOkGo.delete(url).execute(new ApiAbsCallBack<Machine>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Machine());
            }
        });
    }

    /**
     * An id below 1 is treated like a missing body and reported as the empty error.
     */
    @Override
    public void getEditMachine(int machineId, XApiCallBack<Machine> callBack) {
        String url = URL + "/" + machineId + "/edit";
        XOkGo.get(url).execute(new ApiAbsCallBack<Machine>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                Machine data = apiResult.GetResponseResult(Machine.class);
                if (data == null || data.id < 1) {
                    callBack.onError(ApiError.getEmptyError());
                    return;
                }
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * GETs with the machine id and parses the result as PointStatus; a null result becomes the
     * empty error.
     */
    @Override
    public void contactMachine(int machineId, XApiCallBack<PointStatus> pointStatusXApiCallBack) {
        String url = URL_CONTACT_MACHINE + machineId;
        XOkGo.get(url).execute(new ApiAbsCallBack<PointStatus>(pointStatusXApiCallBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                PointStatus data = apiResult.GetResponseResult(PointStatus.class);
                if (data == null) {
                    pointStatusXApiCallBack.onError(ApiError.getEmptyError());
                    return;
                }
                pointStatusXApiCallBack.onSuccess(data);
            }
        });
    }

}
