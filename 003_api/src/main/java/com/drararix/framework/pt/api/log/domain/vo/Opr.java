package com.drararix.framework.pt.api.log.domain.vo;

/**
 * Holds the uppercase operator codes that ConditionItem writes into its opr field.
 */
public class Opr {
    public static final String EQ = "EQ";
    public static final String NE = "NE";
    public static final String GT = "GT";
    public static final String GOE = "GOE"; // >=
    public static final String LT = "LT";
    public static final String LOE = "LOE"; // <=
    public static final String ISNULL = "ISNULL";
    public static final String ISNOTNULL = "ISNOTNULL";
    public static final String IN = "IN";
    public static final String NIN = "NIN";
    public static final String BA = "BA"; // between
    public static final String LATELY = "LATELY";
    /**
     * ORDERBY marks a sort item rather than a filter. DESC and ASC are not operators: they are
     * stored as the value of an ORDERBY item.
     */
    public static final String ORDERBY = "ORDERBY";
    public static final String DESC = "DESC";
    public static final String ASC = "ASC";

    public static final String LIKE = "LIKE";
    public static final String NLIKE = "NLIKE";

    /**
     * JSON_CONTAINS and ARRAY_INTERSECT are set by methods that take a list of operands and store
     * them in inValue.
     */
    public static final String JSON_CONTAINS = "JSON_CONTAINS";

    public static final String ARRAY_INTERSECT = "ARRAY_INTERSECT";

}
