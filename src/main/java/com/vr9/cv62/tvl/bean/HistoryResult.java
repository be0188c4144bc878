package com.vr9.cv62.tvl.bean;

/**
 * One calculator history entry: the formula as typed and the text shown as its result
 * (for example "1＋2×3" and "=7.0").
 */
public class HistoryResult {
    public String formula = "";
    public String result = "";

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
