/*
 * Network implementation of SearchResultRepo that posts the query under the parameter "text"
 * through XOkGo. searchAll calls the combined endpoint and decodes an AllResult. searchMachine and
 * searchTenant append the page number to their category endpoint and share search, which decodes a
 * ListSearchResult. Empty or undecodable responses are passed to the caller's onError as the empty
 * error.
 */
package com.raldania.gongchengbing.search.model;

import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;

import java.util.ArrayList;

public class SearchApi implements SearchResultRepo {

    /**
     * Base endpoints; the two category endpoints get "/" and the page number appended on each
     * request.
     */
    static String URL_BOTH = "https://api.app.example/search-both";
    static String URL_MACHINE = "https://api.app.example/search-machine";
    static String URL_TENANT = "https://api.app.example/search-tenant";

    @Override
    public void searchAll(String query, final XApiCallBack<AllResult> callBack) {
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("text",query));
        XOkGo.post(URL_BOTH,params)
                .execute(new ApiAbsCallBack<AllResult>(callBack) {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        AllResult allResult = apiResult.GetResponseResult(AllResult.class);
                        // A response that decodes to null becomes the empty error, so onSuccess
                        // here never receives null.
                        if (allResult == null){
                            callBack.onError(ApiError.getEmptyError());
                        }else{
                            callBack.onSuccess(allResult);
                        }


                    }
                });
    }

    @Override
    public void searchMachine(String query,int page, XApiCallBack<SearchResult> callBack) {
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("text",query));
        // The page goes into the path: page 2 posts to URL_MACHINE followed by "/2".
        search(URL_MACHINE+"/"+page, params, callBack);
    }

    @Override
    public void searchTenant(String query,int page, XApiCallBack<SearchResult> callBack) {
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("text",query));
        search(URL_TENANT+"/"+page, params, callBack);
    }

    private void search(String url, ArrayList<HttpParam> params, final XApiCallBack<SearchResult> callBack){
        XOkGo.post(url, params)
                .execute(new ApiAbsCallBack<SearchResult>(callBack) {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ListSearchResult listSearchResult = apiResult.GetResponseResult(ListSearchResult.class);
                        // A null response, null data or zero entries all count as empty; only a
                        // list with at least one entry reaches onSuccess.
                        if(listSearchResult == null || listSearchResult.getData() == null || listSearchResult.getData().length < 1){
                            callBack.onError(ApiError.getEmptyError());
                        }else{
                            callBack.onSuccess(listSearchResult);
                        }

                    }
                });
    }
}
