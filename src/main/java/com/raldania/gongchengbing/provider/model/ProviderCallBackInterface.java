/*
 * Callback shape for provider results: one success overload per result model, plus an error path.
 */
package com.raldania.gongchengbing.provider.model;

import com.raldania.gongchengbing.gcb.http.ApiError;

public interface ProviderCallBackInterface {
    void onSuccess(Provider data);

    void onSuccess(ListProvider data);

    void onError(ApiError apiError);
}
