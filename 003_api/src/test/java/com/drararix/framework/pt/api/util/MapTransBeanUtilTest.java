/*
 * Checks conversion between maps and beans. Underscore or field-name keys are matched to declared
 * fields, inherited ones included, with each value coerced to its field's type, and beans are
 * turned back into maps without null fields. It also checks the field lookup helpers over a class
 * and its ancestors.
 */
package com.drararix.framework.pt.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drararix.commons.ex.BizException;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MapTransBeanUtilTest {

    public static class Base {
        private Long cid;

        public Long getCid() {
            return cid;
        }

        public void setCid(Long cid) {
            this.cid = cid;
        }
    }

    /**
     * Fixture bean; most of its fields have no setter, yet the tests expect them to be filled.
     */
    public static class Emp extends Base {
        private String empName;
        private Integer age;
        private Double rate;
        private BigDecimal salary;
        private LocalDate dateOfJoin;
        private LocalDateTime gmtCreate;
        private Map ext;
        private int level;

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public Integer getAge() {
            return age;
        }

        public LocalDate getDateOfJoin() {
            return dateOfJoin;
        }
    }

    /**
     * Nested class that shares the simple name Emp but has a different field, so lookups must tell
     * the two Emp classes apart.
     */
    public static class Other {
        public static class Emp {
            private String title;
        }
    }

    /**
     * Builds a map from alternating key and value arguments; an odd count runs past the array end,
     * and a repeated key keeps its last value.
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    void mapsUnderscoreRowsToBeansWithCoercion() {
        // The empty map and the null entry produce no bean, which is why only two results come
        // back from four rows.
        List<Emp> list = MapTransBeanUtil.batchMap2Bean(Arrays.asList(
                row("emp_name", "Li", "age", "31", "rate", 1.5, "salary", "12.30", "cid", 7,
                        "date_of_join", "2023/5/6", "gmt_create", "2023-05-06", "ext", "{\"a\":1}", "level", 3),
                Collections.emptyMap(), null,
                row("emp_name", "Wu", "date_of_join", "2023-07", "age", "NaN", "salary", "",
                        "gmt_create", Timestamp.valueOf("2023-07-01 10:20:30.5"))), Emp.class);

        assertEquals(2, list.size());
        Emp li = list.get(0);
        assertEquals("Li", li.empName);
        assertEquals(31, li.age);
        assertEquals(1.5, li.rate);
        assertEquals(new BigDecimal("12.30"), li.salary);
        assertEquals(7L, li.getCid());
        assertEquals(LocalDate.of(2023, 5, 6), li.dateOfJoin);
        // A date-only string for a date-time field becomes one second past midnight, not midnight;
        // the primitive level keeps its default 0 although the row held 3.
        assertEquals(LocalDateTime.of(2023, 5, 6, 0, 0, 1), li.gmtCreate);
        assertEquals(1, li.ext.get("a"));
        assertEquals(0, li.level);
        Emp wu = list.get(1);
        // A year-month string maps to the first day of that month, and the Timestamp keeps its
        // half second as 500,000,000 nanoseconds.
        assertEquals(LocalDate.of(2023, 7, 1), wu.dateOfJoin);
        assertEquals(LocalDateTime.of(2023, 7, 1, 10, 20, 30, 500_000_000), wu.gmtCreate);
        LocalDateTime gmtCreate = LocalDateTime.of(2023, 7, 1, 10, 20);
        assertEquals(gmtCreate, MapTransBeanUtil.mapTransToBean(row("gmt_create", gmtCreate), Emp.class).gmtCreate);
        // Unparseable numbers such as NaN, and the empty string, become null instead of failing.
        assertNull(wu.age);
        assertNull(wu.salary);
        assertTrue(MapTransBeanUtil.batchMap2Bean(null, Emp.class).isEmpty());
    }

    @Test
    void readsKeysByFieldNameOrHumpForm() {
        // With the extra true flag, the field-name key wins over its underscore twin, so the value
        // comes from empName and the other key is ignored.
        Emp byName = MapTransBeanUtil.batchMap2Bean(List.of(row("empName", "Li", "emp_name", "x")), Emp.class, true).get(0);
        assertEquals("Li", byName.empName);
        assertEquals("Li", MapTransBeanUtil.mapToBean(row("empName", "Li"), Emp.class).empName);
        assertEquals("Li", MapTransBeanUtil.mapTransToBean(row("emp_name", "Li"), Emp.class).empName);
    }

    @Test
    void refusesValuesThatDoNotFitTheFieldType() {
        // A Double for the Long field is refused with BizException rather than truncated, and so
        // is a null map.
        assertThrows(BizException.class,
                () -> MapTransBeanUtil.batchMap2Bean(List.of(row("cid", 3.0)), Emp.class));
        assertThrows(BizException.class, () -> MapTransBeanUtil.mapTransToBean(null, Emp.class));
        // Bad JSON for the Map field only leaves that field null; the other fields are still
        // filled.
        Emp bad = MapTransBeanUtil.mapTransToBean(row("ext", "not json", "emp_name", "Li"), Emp.class);
        assertNull(bad.ext);
        assertEquals("Li", bad.empName);
    }

    @Test
    void turnsBeansIntoMapsWithoutNulls() {
        Emp emp = new Emp();
        emp.setEmpName("Li");
        emp.setCid(9L);
        Map<String, Object> low = MapTransBeanUtil.bean2Map(emp, true);
        // Null fields are left out, and so is the primitive level at 0; true gives underscore keys
        // and false gives field names.
        assertEquals(Map.of("emp_name", "Li", "cid", 9L), low);
        assertEquals(Map.of("empName", "Li", "cid", 9L), MapTransBeanUtil.bean2Map(emp, false));
        // The batch form uses field-name keys; an all-null bean gives an empty map, and a null
        // list gives an empty list.
        List<Map<String, Object>> maps = MapTransBeanUtil.batchBean2Map(List.of(emp, new Emp()));
        assertEquals(Map.of("empName", "Li", "cid", 9L), maps.get(0));
        assertTrue(maps.get(1).isEmpty());
        assertTrue(MapTransBeanUtil.batchBean2Map(null).isEmpty());
    }

    @Test
    void collectsFieldsOfTheClassAndItsAncestors() {
        assertTrue(FieldUtil.getAllFieldNames(Emp.class).containsAll(List.of("empName", "cid")));
        assertEquals("cid", FieldUtil.getField(Emp.class, "cid").getName());
        assertNull(FieldUtil.getField(Emp.class, "nothing"));
        assertTrue(FieldUtil.getFieldMap(Emp.class).containsKey("cid"));
        assertFalse(FieldUtil.getFieldMap(Emp.class).containsKey("serialVersionUID"));
        assertEquals("x", MapTransBeanUtil.mapTransToBean(row("title", "x"), Other.Emp.class).title);
    }
}
