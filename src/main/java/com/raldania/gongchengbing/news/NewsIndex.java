/*
 * Supplies the news repository; each call creates a new NewsApi instance.
 */
package com.raldania.gongchengbing.news;

import com.raldania.gongchengbing.news.model.NewsApi;
import com.raldania.gongchengbing.news.model.NewsRepo;

public class NewsIndex {
    public static NewsRepo getNewsRepo(){
        return new NewsApi();
    }
}
