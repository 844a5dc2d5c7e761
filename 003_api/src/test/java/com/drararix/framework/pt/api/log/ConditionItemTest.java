/*
 * Checks the fluent ConditionItem builder: key starts an item, and each operator method sets the
 * code, operator and values. eq and ne with null turn into null checks, in and nin drop duplicate
 * values, and an empty in or nin is refused unless a lenient form is used. Also checks that symbol
 * and task status lookups match exact, case-sensitive values and give null otherwise.
 */
package com.drararix.framework.pt.api.log;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drararix.commons.ex.BizException;
import com.drararix.framework.pt.api.cal.commons.TaskStatusEnum;
import com.drararix.framework.pt.api.log.domain.vo.CompareSymbolEnum;
import com.drararix.framework.pt.api.log.domain.vo.ConditionItem;
import com.drararix.framework.pt.api.log.domain.vo.Opr;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConditionItemTest {

    @Test
    void buildsConditionsWithTheirOperators() {
        ConditionItem item = ConditionItem.key("cid").eq(5L);
        assertEquals("cid", item.getCode());
        assertEquals(Opr.EQ, item.getOpr());
        assertEquals(5L, item.getValue());
        // eq(null) and ne(null) become ISNULL and ISNOTNULL rather than comparing with null.
        assertEquals(Opr.ISNULL, ConditionItem.key("cid").eq(null).getOpr());
        assertEquals(Opr.ISNOTNULL, ConditionItem.key("cid").ne(null).getOpr());
        ConditionItem between = ConditionItem.key("age").ba(1, 9);
        assertEquals(Opr.BA, between.getOpr());
        assertEquals(9, between.getValue1());
        // desc stores the order direction as the value, not as the operator.
        assertEquals(Opr.DESC, ConditionItem.key("gmt").desc().getValue());
    }

    @Test
    void keepsDistinctInValuesFromArraysAndCollections() {
        // Duplicates are dropped and first-seen order is kept: a, b, a gives a, b.
        assertArrayEquals(new Object[]{"a", "b"}, ConditionItem.key("c").in("a", "b", "a").getInValue());
        ConditionItem nin = ConditionItem.key("c").nin(List.of(1, 1, 2));
        assertEquals(Opr.NIN, nin.getOpr());
        assertArrayEquals(new Object[]{1, 2}, nin.getInValue());
    }

    @Test
    void refusesEmptyInButLetsTheLenientFormsPass() {
        // An empty in or nin throws BizException whether it is given no varargs or an empty
        // collection.
        assertThrows(BizException.class, () -> ConditionItem.key("c").in());
        assertThrows(BizException.class, () -> ConditionItem.key("c").in(Collections.emptyList()));
        assertThrows(BizException.class, () -> ConditionItem.key("c").nin());
        ConditionItem lenient = ConditionItem.key("c");
        // inIgnoreNull with an empty list returns the same item unchanged, with no operator set.
        assertSame(lenient, lenient.inIgnoreNull(Collections.emptyList()));
        assertNull(lenient.getOpr());
        assertEquals(Opr.IN, ConditionItem.key("c").inIgnoreNull(3).getOpr());
        // jsonContains and arrayIntersect given nothing return null instead of an item.
        assertNull(ConditionItem.key("c").jsonContains());
        assertNull(ConditionItem.key("c").arrayIntersect(Collections.emptyList()));
    }

    @Test
    void looksUpSymbolsAndTaskStatuses() {
        assertEquals(CompareSymbolEnum.ISNOTNULL, CompareSymbolEnum.getByValue("isNotNull"));
        // Lookup is case-sensitive: isNotNull matches, ISNOTNULL does not.
        assertNull(CompareSymbolEnum.getByValue("ISNOTNULL"));
        assertNull(CompareSymbolEnum.getByValue(null));
        assertEquals(TaskStatusEnum.PAUSE, TaskStatusEnum.getEnum("pause"));
        assertNull(TaskStatusEnum.getEnum("paused"));
        // wait counts as executing and finish does not.
        assertTrue(TaskStatusEnum.isExec("wait"));
        assertFalse(TaskStatusEnum.isExec("finish"));
    }
}
