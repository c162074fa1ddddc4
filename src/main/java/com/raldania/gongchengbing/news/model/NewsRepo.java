/*
 * Declares paged fetching of news and cases, with type HOME_GHE or LIST_GHE.
 */
package com.raldania.gongchengbing.news.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;

public interface NewsRepo {

    int HOME_GHE = 1;
    int LIST_GHE = 2;

    void getNews(int type, int page, XApiCallBack<News> callBack);

    void getCases(int type, int page, XApiCallBack<Case> callBack);

}
