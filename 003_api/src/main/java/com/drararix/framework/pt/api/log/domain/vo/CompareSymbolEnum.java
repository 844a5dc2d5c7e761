/*
 * Maps lowercase comparison keywords such as "eq", "in" or "isNotNull" to constants. getByValue
 * scans the constants in declaration order, and the match is case-sensitive.
 */
package com.drararix.framework.pt.api.log.domain.vo;

public enum CompareSymbolEnum {
    // 等于
    EQ("eq"),
    // 大于
    GT("gt"),
    // 大于等于
    GE("ge"),
    // 小于
    LT("lt"),
    // 小于等于
    LE("le"),
    //包含
    IN("in"),
    //不等于
    NE("ne"),
    // 不包含
    NIN("nin"),
    //模糊查询
    LIKE("like"),
    //不为空
    ISNOTNULL("isNotNull"),
    //为空
    ISNULL("isNull");



    /**
     * Returns null for a null argument or for any keyword without an exact match, so
     * getByValue("EQ") gives null and getByValue("eq") gives EQ.
     */
    public static CompareSymbolEnum getByValue(String compareType) {
        if (compareType == null) return null;
        for (CompareSymbolEnum compareEnum : CompareSymbolEnum.values()) {
            if (compareEnum.getCompareType().equals(compareType)) {
                return compareEnum;
            }
        }
        return null;
    }

    public String getCompareType() {
        return compareType;
    }

    CompareSymbolEnum(String compareType) {
        this.compareType = compareType;
    }
    private String compareType;
}
