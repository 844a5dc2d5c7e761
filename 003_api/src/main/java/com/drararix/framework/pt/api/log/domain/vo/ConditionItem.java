/*
 * Builds one filter or sort condition for a field through chained calls: key(code) creates the
 * item, then an operator method records an Opr code in opr and its operand in value, value1 or
 * inValue. Each successful operator call returns the same item, so `ConditionItem.key("x").gt(5)`
 * yields an item with opr GT and value 5. A later operator call overwrites opr and the operand it
 * sets. The list operators accept varargs or a single Collection and store a deduplicated array.
 */
package com.drararix.framework.pt.api.log.domain.vo;

import com.drararix.commons.ex.BizException;

import io.swagger.annotations.ApiOperation;

import lombok.Data;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Data
public class ConditionItem<T> implements Serializable {
    /**
     * 字段名称
     */
    private String code;
    /**
     * 操作符
     */
    private String opr;
    /**
     * 值
     */
    private Object value;

    /**
     * Second operand, set only by ba, while the first bound goes in value.
     */
    private Object value1;

    /**
     * Operand list for in, nin, jsonContains and arrayIntersect, kept without duplicates in
     * first-seen order.
     */
    private Object[] inValue;

    public ConditionItem() {
    }

    /**
     * Package-private, so code in other packages creates items through key or the public
     * no-argument constructor.
     */
    ConditionItem(String code) {
        this.code = code;
    }

    public static ConditionItem key(String code) {
        return new ConditionItem(code);
    }

    public ConditionItem eq(T value) {
        // A null operand becomes an ISNULL test with value set to a single space, so eq(null)
        // never produces EQ with a null value.
        if (value == null) {
            setOpr(Opr.ISNULL);
            setValue(" ");
        } else {
            setOpr(Opr.EQ);
            setValue(value);
        }
        return this;
    }

    public ConditionItem isNull() {
        setOpr(Opr.ISNULL);
        setValue(" ");
        return this;
    }

    public ConditionItem isNotNull() {
        setOpr(Opr.ISNOTNULL);
        setValue(" ");
        return this;
    }

    public ConditionItem like(T value) {
        setOpr(Opr.LIKE);
        setValue(value);
        return this;
    }

    public ConditionItem nlike(T value) {
        setOpr(Opr.NLIKE);
        setValue(value);
        return this;
    }

    public ConditionItem gt(T value) {
        setOpr(Opr.GT);
        setValue(value);
        return this;
    }


    public ConditionItem ne(T value) {
        // Mirrors eq: ne(null) becomes an ISNOTNULL test.
        if (value == null) {
            setOpr(Opr.ISNOTNULL);
            setValue(" ");
        } else {
            setOpr(Opr.NE);
            setValue(value);
        }
        return this;
    }


    @ApiOperation(value = "表单数据添加")
    public ConditionItem in(T... value) {
        setOpr(Opr.IN);
        setInValue(value);

        // A single Collection argument is unpacked, so in(List.of(1, 2)) and in(1, 2) store the
        // same array.
        if (value != null && value.length == 1 && value[0] instanceof Collection) {
            Collection col = (Collection) value[0];
            setInValue(col.toArray());
        }
        Object[] arr = getInValue();
        // A null or empty operand list throws BizException. opr has already been set to IN when
        // this happens.
        if (arr == null || arr.length == 0) {
            throw new BizException("in params can't be empty");
        }

        if (arr != null && arr.length > 0) {
            // distinct keeps the first occurrence of each element in order, so in(3, 1, 3) stores
            // [3, 1].
            Stream<Object> stream = Arrays.stream(arr).distinct();
            List<Object> collect = stream.collect(Collectors.toList());
            Object[] array = collect.toArray();
            setInValue(array);

        }
        return this;
    }


    /**
     * With a null or empty argument list this returns the item without touching opr, so the item
     * keeps whatever opr it already had. Otherwise it delegates to in with the original arguments,
     * which repeats the unpacking and deduplication.
     */
    public ConditionItem inIgnoreNull(T... value) {
        setInValue(value);

        if (value != null && value.length == 1 && value[0] instanceof Collection) {
            Collection col = (Collection) value[0];
            setInValue(col.toArray());
        }
        Object[] arr = getInValue();
        if (arr == null || arr.length == 0) {
            return this;
        }

        return in(value);
    }

    public ConditionItem nin(T... value) {
        setOpr(Opr.NIN);
        setInValue(value);

        if (value != null && value.length == 1 && value[0] instanceof Collection) {
            Collection col = (Collection) value[0];
            setInValue(col.toArray());
        }
        Object[] arr = getInValue();
        if (arr == null || arr.length == 0) {
            // The same empty-list rule as in applies, with its own message.
            throw new BizException("not in params can't be empty");
        }


        if (arr != null && arr.length > 0) {
            Stream<Object> stream = Arrays.stream(arr).distinct();
            List<Object> collect = stream.collect(Collectors.toList());
            Object[] array = collect.toArray();
            setInValue(array);

        }
        return this;
    }


    //>=
    public ConditionItem goe(T value) {
        setOpr(Opr.GOE);
        setValue(value);
        return this;
    }

    //<
    public ConditionItem lt(T value) {
        setOpr(Opr.LT);
        setValue(value);
        return this;
    }

    //<=
    public ConditionItem loe(T value) {
        setOpr(Opr.LOE);
        setValue(value);
        return this;
    }

    //between
    public ConditionItem ba(T value1, T value2) {
        // Records between as two operands: value1 goes into value and value2 into value1.
        setOpr(Opr.BA);
        setValue(value1);
        setValue1(value2);
        return this;
    }

    public ConditionItem lately(T value) {
        setOpr(Opr.LATELY);
        setValue(value);
        return this;
    }

    public ConditionItem desc() {
        // Marks a sort item: opr is ORDERBY, and value carries the direction constant Opr.DESC or
        // Opr.ASC.
        setOpr(Opr.ORDERBY);
        setValue(Opr.DESC);
        return this;
    }

    public ConditionItem asc() {
        setOpr(Opr.ORDERBY);
        setValue(Opr.ASC);
        return this;
    }

    public ConditionItem jsonContains(T... value) {
        setOpr(Opr.JSON_CONTAINS);
        setInValue(value);

        if (value != null && value.length == 1 && value[0] instanceof Collection) {
            Collection col = (Collection) value[0];
            setInValue(col.toArray());
        }
        Object[] arr = getInValue();
        // Unlike in, a null or empty operand list returns null instead of throwing, so callers
        // must check the result before chaining.
        if (arr == null) {
            return null;
        }

        if (arr != null && arr.length == 0) {
            return null;
        }


        if (arr != null && arr.length > 0) {
            Stream<Object> stream = Arrays.stream(arr).distinct();
            List<Object> collect = stream.collect(Collectors.toList());
            Object[] array = collect.toArray();
            setInValue(array);

        }
        return this;
    }


    public ConditionItem arrayIntersect(T... value) {
        setOpr(Opr.ARRAY_INTERSECT);
        setInValue(value);

        if (value != null && value.length == 1 && value[0] instanceof Collection) {
            Collection col = (Collection) value[0];
            setInValue(col.toArray());
        }
        Object[] arr = getInValue();
        // As with jsonContains, a null or empty list yields null. opr has already been changed to
        // ARRAY_INTERSECT when this happens.
        if (arr == null || arr.length == 0) {
            return null;
        }


        Stream<Object> stream = Arrays.stream(arr).distinct();
        List<Object> collect = stream.collect(Collectors.toList());
        Object[] array = collect.toArray();
        setInValue(array);
        return this;
    }


}
