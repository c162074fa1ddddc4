/*
 * Implements NewsRepo with GET requests made through XOkGo, turning each reply into an
 * XApiCallBack result. Both methods send the page number and add a per-page count only for
 * HOME_GHE. The body is parsed into ListNews or ListCase, and an empty list is reported as an
 * error, so callers handle "nothing to show" on the same path as a failure.
 */
package com.raldania.gongchengbing.news.model;

import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class NewsApi implements NewsRepo {

    String newsUrl = "https://api.sample.example/article";//news
    String caseUrl = "https://api.sample.example/project-case";

    @Override
    public void getNews(int type, int page, final XApiCallBack<News> callBack) {
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("page", page));
        // HOME_GHE asks for 6 news items per page; any other type sends no count and leaves page
        // size to the server.
        if (type == HOME_GHE)
            params.add(new HttpParam("count_per_page", 6));
        XOkGo.get(newsUrl, params).execute(new ApiAbsCallBack<News>(callBack) {
            @Override
            public void onSuccess(ApiResult result, Call call, Response response) {
                // ApiAbsCallBack also receives callBack and provides isApiSuccess; when that is
                // false, the server's own code and message are passed on as an ApiError.
                if (isApiSuccess()) {
                    ListNews list = result.GetResponseResult(ListNews.class);
                    // A null result, a null array and a zero-length array all become the empty
                    // error, so onSuccess always gets at least one item.
                    if (list == null || list.getData() == null || list.getData().length < 1)
                        callBack.onError(ApiError.getEmptyError());
                    else callBack.onSuccess(list);
                } else callBack.onError(new ApiError(result.getXGcbJsonCode(), result.getXGcbJsonMessage()));
            }
        });

    }

    @Override
    public void getCases(int type, int page, final XApiCallBack<Case> callBack) {
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("page", page));
        // The home type asks for 3 cases per page, against 6 for news.
        if (type == HOME_GHE)
            params.add(new HttpParam("count_per_page", 3));
        XOkGo.get(caseUrl, params).execute(new ApiAbsCallBack<Case>(callBack) {
            @Override
            public void onSuccess(ApiResult result, Call call, Response response) {
                if (isApiSuccess()) {
                    ListCase list = result.GetResponseResult(ListCase.class);
                    // As with news, a missing or zero-length case array is turned into the empty
                    // error instead of a success.
                    if (list == null || list.getData() == null || list.getData().length < 1)
                        callBack.onError(ApiError.getEmptyError());
                    else callBack.onSuccess(list);
                } else callBack.onError(new ApiError(result.getXGcbJsonCode(), result.getXGcbJsonMessage()));
            }
        });
    }
}
