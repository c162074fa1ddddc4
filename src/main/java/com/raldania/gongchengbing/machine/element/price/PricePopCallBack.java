/*
 * Receives the price rows the popup confirms, in row order, each with a positive amount.
 */
package com.raldania.gongchengbing.machine.element.price;

import com.raldania.gongchengbing.machine.model.PriceM;

import java.util.ArrayList;

public interface PricePopCallBack {
    /**
     * 返回选择结果
     * @param priceMs
     */
    public void onSelect(ArrayList<PriceM> priceMs);
}
