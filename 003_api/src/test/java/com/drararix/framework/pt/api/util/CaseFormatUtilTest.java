/*
 * Checks the name conversions between camel case and underscore form, for single strings and for
 * map keys, including which keys the map conversion drops.
 */
package com.drararix.framework.pt.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CaseFormatUtilTest {

    @Test
    void convertsNamesBetweenCamelAndUnderscore() {
        assertEquals("user_name", CaseFormatUtil.caseLowerUnderscore("userName"));
        assertEquals("userName", CaseFormatUtil.caseHump("user_name"));
        assertEquals("UserName", CaseFormatUtil.caseUpperCamel("user_name"));
        assertEquals("super_2_dep_did", CaseFormatUtil.assembleSuperDepKeyDid(2));
    }

    @Test
    void leavesNamesAlreadyInTheTargetFormOrMixed() {
        // Strings that mix both forms, or that already have the target form, are expected back
        // unchanged rather than converted again.
        assertEquals("user_Name", CaseFormatUtil.caseLowerUnderscore("user_Name"));
        assertEquals("User_name", CaseFormatUtil.caseHump("User_name"));
        assertEquals("userName", CaseFormatUtil.caseHump("userName"));
    }

    @Test
    void convertsMapKeysAndDropsSqlAndAuditKeys() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_name", "a");
        // As the expectations below show, a key with a double underscore and both audit keys,
        // whatever their letter case, are removed rather than converted.
        map.put("custom__field", "b");
        map.put("CREATE_USER", "c");
        map.put("update_user", "d");
        Map result = CaseFormatUtil.convertMapCaseHump(map);
        assertEquals(Map.of("userName", "a"), result);
        assertEquals(Map.of("user_name", 1, "dep_did", 2),
                CaseFormatUtil.caseLowerUnderscore(Map.of("userName", 1, "depDid", 2)));
    }
}
