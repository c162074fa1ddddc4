package com.raldania.gongchengbing.machine.model;

import com.raldania.gongchengbing.gcb.model.PriceUnit;

/**
 * One rental price of a machine: an amount and a server unit code such as "per_month". The x*
 * methods give the display forms; they are not bean getters, so JSON holds only amount and unit.
 */
public class PriceM {
    private int amount;
    private String unit;

    public PriceM() {
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The amount as text, e.g. "500".
     */
    public String xGetPrice() {
        return String.valueOf(amount);
    }

    /**
     * The unit label as PriceUnit lists it, e.g. "元/月"; an unknown or missing unit shows "元/月".
     */
    public String xGetUnitShow() {
        return "元/" + PriceUnit.getUnitNameByUnit(unit);
    }

    /**
     * Amount and unit together, e.g. "500元/月".
     */
    public String xShow() {
        return xGetPrice() + xGetUnitShow();
    }
}
